/*
 * Connects logOffActivity's fields and clicks to its layout. tvLeft and tvTitle are looked up and
 * cast, and tv_left, logoff_btn and no_btn each get a debouncing listener that forwards to
 * onViewClicked. The views with listeners are kept in fields so unbind can detach them, and unbind
 * also nulls the target's fields. A second unbind throws because target is already null.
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

public class logOffActivity_ViewBinding implements Unbinder {
  private logOffActivity target;

  private View tvLeftView;

  private View logoffBtnView;

  private View noBtnView;

  @UiThread
  public logOffActivity_ViewBinding(logOffActivity target) {
    // Uses the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public logOffActivity_ViewBinding(final logOffActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logoff_btn, "method 'onViewClicked'");
    logoffBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_btn, "method 'onViewClicked'");
    noBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    logOffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold
    // target.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    logoffBtnView.setOnClickListener(null);
    logoffBtnView = null;
    noBtnView.setOnClickListener(null);
    noBtnView = null;
  }
}
