/*
 * Binds the cart screen's views to MallGoodsCartActivity fields and sends clicks on the back,
 * check-all and checkout views to its onClick. The one-argument constructor searches the
 * activity's decor view. The two-argument constructor looks up each id, which fails through Utils
 * if a required view is missing or has the wrong type, and keeps the three clickable views so
 * unbind can detach their listeners. unbind nulls the activity's fields and these listeners, and a
 * second call throws IllegalStateException.
 */
package com.zalmetor.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetor.app.R;

public class MallGoodsCartActivity_ViewBinding implements Unbinder {
    private MallGoodsCartActivity target;

    private View viewTvLeft;
    private View viewAllischeck;
    private View viewJifengoodcartButton;

    @UiThread
    public MallGoodsCartActivity_ViewBinding(MallGoodsCartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallGoodsCartActivity_ViewBinding(final MallGoodsCartActivity target, View source) {
        this.target = target;

        View view;
        target.tv_alljifen = Utils.findRequiredViewAsType(source, R.id.jifengoodcart_alljifen, "field 'tv_alljifen'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
        target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
        viewTvLeft = view;
        // Each doClick passes the clicked view to onClick, which switches on its id; the
        // debouncing listener filters rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.jifengoodcart_allischeck, "field 'iv_allcheck' and method 'onClick'");
        target.iv_allcheck = Utils.castView(view, R.id.jifengoodcart_allischeck, "field 'iv_allcheck'", ImageView.class);
        viewAllischeck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.jifengoodcart_button, "field 'jifengoodcart_button' and method 'onClick'");
        target.jifengoodcart_button = Utils.castView(view, R.id.jifengoodcart_button, "field 'jifengoodcart_button'", TextView.class);
        viewJifengoodcartButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.jifengoodcart_listview, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MallGoodsCartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here makes any later unbind fail at the check above.
        this.target = null;

        target.tv_alljifen = null;
        target.tv_title = null;
        target.tv_left = null;
        target.iv_allcheck = null;
        target.jifengoodcart_button = null;
        target.listView = null;

        // Detaching the listeners stops clicks from reaching an activity whose fields are now
        // null.
        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewAllischeck.setOnClickListener(null);
        viewAllischeck = null;
        viewJifengoodcartButton.setOnClickListener(null);
        viewJifengoodcartButton = null;
    }
}
