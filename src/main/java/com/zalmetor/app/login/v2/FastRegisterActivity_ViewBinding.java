/*
 * Connects FastRegisterActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each view by id, fails at once with the quoted field or method
 * description if a required id is missing, and routes clicks on the submit button, both document
 * links and the back image through debounced listeners into ViewOnClicked. Clickable views are
 * kept in fields so unbind can detach their listeners, and unbind may run only once.
 */
package com.zalmetor.app.login.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetor.app.R;

public class FastRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Activity being filled; unbind clears it, which also marks the binding as used up.
     */
    private FastRegisterActivity target;

    /**
     * Views are kept only so unbind can remove the listener from the same object later.
     */
    private View view2131296413;
    private View view2131298206;
    private View view2131298204;
    private View view2131296762;

    @UiThread
    public FastRegisterActivity_ViewBinding(FastRegisterActivity target) {
        // Lookups start from the window's decor view, so the layout must already be set;
        // FastRegisterActivity binds right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FastRegisterActivity_ViewBinding(final FastRegisterActivity target, View source) {
        this.target = target;

        View view;
        target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
        target.etPswtwo = Utils.findRequiredViewAsType(source, R.id.et_pswtwo, "field 'etPswtwo'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etFour = Utils.findRequiredViewAsType(source, R.id.et_four, "field 'etFour'", EditText.class);
        // The login button is both a field and a click source, so it is found once as a plain
        // View, cast to Button for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'ViewOnClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view2131296413 = view;
        // DebouncingOnClickListener ignores further taps on any debounced view until the current
        // click has been handled, so a quick double tap does not start two bind requests.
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
        view = Utils.findRequiredView(source, R.id.img_back, "method 'ViewOnClicked'");
        view2131296762 = view;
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
        FastRegisterActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and listeners drops the references between the activity and its views
        // once unbinding is done.
        target.etPsw = null;
        target.etPswtwo = null;
        target.tvPhone = null;
        target.etFour = null;
        target.btnLogin = null;

        view2131296413.setOnClickListener(null);
        view2131296413 = null;
        view2131298206.setOnClickListener(null);
        view2131298206 = null;
        view2131298204.setOnClickListener(null);
        view2131298204 = null;
        view2131296762.setOnClickListener(null);
        view2131296762 = null;
    }
}
