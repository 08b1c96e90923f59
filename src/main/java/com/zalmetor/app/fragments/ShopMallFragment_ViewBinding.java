/*
 * Connects a ShopMallFragment to its inflated layout. Three views are assigned to fragment fields,
 * and clicks on right_icon and cart_icon both go to the fragment's onViewClicked. The two clicked
 * views are held privately so that unbind can remove their listeners after clearing the fields.
 * unbind throws if called a second time.
 */
package com.zalmetor.app.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalmetor.app.R;

public class ShopMallFragment_ViewBinding implements Unbinder {
    private ShopMallFragment target;

    /**
     * Views whose listeners unbind removes.
     */
    private View view2131297278;
    private View view2131296437;

    @UiThread
    public ShopMallFragment_ViewBinding(final ShopMallFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
        target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        view2131297278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // cart_icon is looked up only for its listener, so the fragment gets no field for it and
        // unbind nulls nothing on the fragment for it.
        view = Utils.findRequiredView(source, R.id.cart_icon, "method 'onViewClicked'");
        view2131296437 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopMallFragment target = this.target;
        // A null target means unbind already ran. Throwing here stops a second pass from calling
        // methods on the view fields, which are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.rightIcon = null;

        // Removing each listener releases the fragment that the anonymous listener captured.
        view2131297278.setOnClickListener(null);
        view2131297278 = null;
        view2131296437.setOnClickListener(null);
        view2131296437 = null;
    }
}
