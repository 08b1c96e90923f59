/*
 * Connects LoginActivity's fields and click handler to its layout: the account and password inputs
 * and the login button are assigned, and six views (login, back, the two policy links, register
 * and forgot-password) get debounced listeners that all call ViewOnClicked, which switches on the
 * clicked view's id. Required lookups fail at bind time with the quoted description if an id is
 * missing from the layout. unbind reverses this once, detaching each listener and nulling the
 * fields, and calling it again throws.
 */
package com.zalmetor.app.login.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetor.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Views are kept only so unbind can detach the listeners from the same objects.
     */
    private View view2131296413;
    private View view2131296762;
    private View view2131298206;
    private View view2131298204;
    private View view2131297907;
    private View view2131297808;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Lookups start from the decor view, so the layout must already be set; LoginActivity
        // binds right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
        target.et_psd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'et_psd'", EditText.class);
        // Found once and used both as the btnLogin field, after a checked cast to Button, and as a
        // click source.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'ViewOnClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view2131296413 = view;
        // The debounced listener drops a repeat tap that arrives before the first is handled,
        // which limits duplicate login posts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ViewOnClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'ViewOnClicked'");
        view2131296762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ViewOnClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.v2_tv_xieyi, "method 'ViewOnClicked'");
        view2131298206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ViewOnClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.v2_tv_shengming, "method 'ViewOnClicked'");
        view2131298204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ViewOnClicked(clicked);
            }
        });
        // Register and forgot-password have no field here; they exist only as click sources.
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'ViewOnClicked'");
        view2131297907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ViewOnClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forgot, "method 'ViewOnClicked'");
        view2131297808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ViewOnClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_account = null;
        target.et_psd = null;
        target.btnLogin = null;

        // Listeners are removed from the same view objects captured at bind time, then the
        // references are dropped.
        view2131296413.setOnClickListener(null);
        view2131296413 = null;
        view2131296762.setOnClickListener(null);
        view2131296762 = null;
        view2131298206.setOnClickListener(null);
        view2131298206 = null;
        view2131298204.setOnClickListener(null);
        view2131298204 = null;
        view2131297907.setOnClickListener(null);
        view2131297907 = null;
        view2131297808.setOnClickListener(null);
        view2131297808 = null;
    }
}
