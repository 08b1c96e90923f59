/*
 * Binds DialogActivity3: three text fields (ss, ss2, txt_ok) and six click targets, all forwarding
 * to onViewClicked through debounced listeners. The clicked views are kept here so unbind can
 * strip their listeners. After unbind, the binding cannot be reused.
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

public class DialogActivity3_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which sets it to null as a spent marker.
   */
  private DialogActivity3 target;

  private View viewTxtOk;

  private View viewTxtCancle;

  private View viewImgT;

  private View viewImgD;

  private View viewImgP;

  private View viewImgV;

  /**
   * Uses the window's decor view as root, so call it only after setContentView.
   */
  @UiThread
  public DialogActivity3_ViewBinding(DialogActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogActivity3_ViewBinding(final DialogActivity3 target, View source) {
    this.target = target;

    View view;
    target.ss = Utils.findRequiredViewAsType(source, R.id.ss, "field 'ss'", TextView.class);
    target.ss2 = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'ss2'", TextView.class);
    // txt_ok is both a field and a click target, so one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_ok, "field 'txt_ok' and method 'onViewClicked'");
    target.txt_ok = Utils.castView(view, R.id.txt_ok, "field 'txt_ok'", TextView.class);
    viewTxtOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining five targets are found without a type check, because only their clicks are
    // used.
    view = Utils.findRequiredView(source, R.id.txt_cancle, "method 'onViewClicked'");
    viewTxtCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_t, "method 'onViewClicked'");
    viewImgT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_d, "method 'onViewClicked'");
    viewImgD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_p, "method 'onViewClicked'");
    viewImgP = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_v, "method 'onViewClicked'");
    viewImgV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call fails at the null check, since target is cleared before the fields.
    DialogActivity3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ss = null;
    target.ss2 = null;
    // Dropping txt_ok along with the two text fields leaves the activity with no references into
    // the layout.
    target.txt_ok = null;

    // Each anonymous listener references the activity, so removing it stops the view from keeping
    // the activity reachable.
    viewTxtOk.setOnClickListener(null);
    viewTxtOk = null;
    viewTxtCancle.setOnClickListener(null);
    viewTxtCancle = null;
    viewImgT.setOnClickListener(null);
    viewImgT = null;
    viewImgD.setOnClickListener(null);
    viewImgD = null;
    viewImgP.setOnClickListener(null);
    viewImgP = null;
    viewImgV.setOnClickListener(null);
    viewImgV = null;
  }
}
