/*
 * Connects RegisterActivity to its layout. The constructor looks up each required view by id,
 * stores the five widgets in the activity's fields and routes clicks on five views to
 * ViewOnClicked. The views that carry listeners are kept in their own fields so unbind can detach
 * those listeners and clear every reference. unbind may run only once.
 */
package com.zalmetor.app.login.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetor.app.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewTvCode;

  private View viewBtnAction;

  private View viewImgBack;

  private View viewXieyi;

  private View viewShengming;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before binding; RegisterActivity.initUI calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the description string to name the
    // field and method in the error; castView checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'ViewOnClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap does not run ViewOnClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewOnClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'ViewOnClicked'");
    target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", Button.class);
    viewBtnAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewOnClicked(clicked);
      }
    });
    // These three views take no click listener, so they are bound by type alone and need no stored
    // view reference.
    target.llCoce = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCoce'", LinearLayout.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // img_back and the two policy links are bound only for clicks; the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'ViewOnClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewOnClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v2_tv_xieyi, "method 'ViewOnClicked'");
    viewXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewOnClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v2_tv_shengming, "method 'ViewOnClicked'");
    viewShengming = view;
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
    RegisterActivity target = this.target;
    // target is cleared first, so a second call finds null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.btnAction = null;
    target.llCoce = null;
    target.etYzm = null;
    target.etPhone = null;

    // Each listener is detached before its stored view is dropped, so those views stop holding
    // listeners that call back into the activity.
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewBtnAction.setOnClickListener(null);
    viewBtnAction = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewXieyi.setOnClickListener(null);
    viewXieyi = null;
    viewShengming.setOnClickListener(null);
    viewShengming = null;
  }
}
