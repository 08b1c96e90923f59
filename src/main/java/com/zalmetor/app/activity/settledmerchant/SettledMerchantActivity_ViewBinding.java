/*
 * Binds SettledMerchantActivity's title and apply views from a root view into its fields and sends
 * taps on the left title text and the apply text to target.onViewClicked. It uses ButterKnife's
 * debouncing listener for those taps. unbind reverses all of this. The two stored View fields keep
 * the clickable views so their listeners can be detached later.
 */
package com.zalmetor.app.activity.settledmerchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetor.app.R;

public class SettledMerchantActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private SettledMerchantActivity target;

  /**
   * Keeps the tv_left view so unbind can remove its click listener.
   */
  private View view2131297851;

  private View view2131297761;

  @UiThread
  public SettledMerchantActivity_ViewBinding(SettledMerchantActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettledMerchantActivity_ViewBinding(final SettledMerchantActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing, so a bound
    // field is never left null.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131297851 = view;
    // Both clickable views call the same target.onViewClicked and pass the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_click_apply, "field 'tvClickApply' and method 'onViewClicked'");
    target.tvClickApply = Utils.castView(view, R.id.tv_click_apply, "field 'tvClickApply'", TextView.class);
    view2131297761 = view;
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
    SettledMerchantActivity target = this.target;
    // A binding can be released only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvClickApply = null;

    // Detaching the listeners drops their references to the activity before the views are
    // forgotten.
    view2131297851.setOnClickListener(null);
    view2131297851 = null;
    view2131297761.setOnClickListener(null);
    view2131297761 = null;
  }
}
