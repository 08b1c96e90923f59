/*
 * Attaches a SetActivity to its layout. The constructor stores four views on activity fields:
 * tvLeft, tvTitle, tvTb and tv_yqm_box. It also sends clicks from thirteen views to the single
 * onViewClicked method, which has to tell them apart by the clicked view's id. unbind nulls the
 * four fields and removes all thirteen listeners; it must come after the constructor and can
 * succeed only once.
 */
package com.zalmetor.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetor.app.R;

public class SetActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses this to reject a second call.
     */
    private SetActivity target;

    /**
     * Each of these View fields holds one clicked view so unbind can detach its listener; eleven
     * of them have no matching field on the activity, so these are the only references the binding
     * keeps.
     */
    private View tvLeftView;

    private View tvTbView;

    private View tvAddressView;

    private View tvSevenView;

    private View tvEightView;

    private View tvNineView;

    private View tvTenView;

    private View tvPhoneView;

    private View tvZfbView;

    private View tvLogOffView;

    private View tvXyView;

    private View tvZcView;

    private View tvYqmView;

    /**
     * Uses the window's decor view as the search root, so the content view must be set before this
     * runs.
     */
    @UiThread
    public SetActivity_ViewBinding(SetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        // One local variable is reused for every lookup that also gets a listener.
        View view;
        // tv_left is both a field and a click source, so it is found once, cast to TextView,
        // stored on the activity and kept here.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvTitle is only stored as a field and gets no click listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tb, "field 'tvTb' and method 'onViewClicked'");
        target.tvTb = Utils.castView(view, R.id.tv_tb, "field 'tvTb'", TextView.class);
        tvTbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_yqm_box is stored as a plain View with no listener, unlike tv_yqm further down, which
        // only gets a listener.
        target.tv_yqm_box = Utils.findRequiredView(source, R.id.tv_yqm_box, "field 'tv_yqm_box'");
        // From here on, each view only gets a click listener and no activity field, so a missing
        // id still throws, with the method named in the message.
        view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_seven, "method 'onViewClicked'");
        tvSevenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_eight, "method 'onViewClicked'");
        tvEightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nine, "method 'onViewClicked'");
        tvNineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ten, "method 'onViewClicked'");
        tvTenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
        tvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zfb, "method 'onViewClicked'");
        tvZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_log_off goes to the same onViewClicked as every other view; its handling depends
        // entirely on the id check there.
        view = Utils.findRequiredView(source, R.id.tv_log_off, "method 'onViewClicked'");
        tvLogOffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onViewClicked'");
        tvXyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zc, "method 'onViewClicked'");
        tvZcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yqm, "method 'onViewClicked'");
        tvYqmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the four activity fields and all thirteen listeners; calling it again throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        SetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before anything else so that the guard above catches a repeated call.
        this.target = null;

        // Only the four views that were stored on the activity are nulled there; the other nine
        // exist only in this binding's fields.
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvTb = null;
        target.tv_yqm_box = null;

        // Each stored view has its listener set to null before the reference is dropped, so no
        // click can reach the activity after unbind.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvTbView.setOnClickListener(null);
        tvTbView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        tvSevenView.setOnClickListener(null);
        tvSevenView = null;
        tvEightView.setOnClickListener(null);
        tvEightView = null;
        tvNineView.setOnClickListener(null);
        tvNineView = null;
        tvTenView.setOnClickListener(null);
        tvTenView = null;
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        tvZfbView.setOnClickListener(null);
        tvZfbView = null;
        tvLogOffView.setOnClickListener(null);
        tvLogOffView = null;
        tvXyView.setOnClickListener(null);
        tvXyView = null;
        tvZcView.setOnClickListener(null);
        tvZcView = null;
        tvYqmView.setOnClickListener(null);
        tvYqmView = null;
    }
}
