/*
 * Binds DialogActivity2. It fills the ss and ss2 text fields, then hooks seven clickable views to
 * onViewClicked. Each clicked view is kept here so unbind can take its listener off again. Fields
 * are bound first, then click targets, and unbind releases all of these references and can run
 * only once.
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

public class DialogActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards to mark the binding as spent.
   */
  private DialogActivity2 target;

  private View viewTxtCancle;

  private View viewTxtOk;

  private View viewImgT;

  private View viewImgD;

  private View viewImgP;

  private View viewImgV;

  private View viewClose;

  /**
   * Searches from the decor view, so the content view must already be set.
   */
  @UiThread
  public DialogActivity2_ViewBinding(DialogActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogActivity2_ViewBinding(final DialogActivity2 target, View source) {
    this.target = target;

    View view;
    target.ss = Utils.findRequiredViewAsType(source, R.id.ss, "field 'ss'", TextView.class);
    // The txt_tip view is bound to the field ss2, so the id and field name do not match.
    target.ss2 = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'ss2'", TextView.class);
    // None of the seven click targets is also a field. Each is found once, stored, and given a
    // debounced listener that hands the clicked view to onViewClicked, which picks the action by
    // id.
    view = Utils.findRequiredView(source, R.id.txt_cancle, "method 'onViewClicked'");
    viewTxtCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // txt_ok is bound even though the activity hides it: a view set to GONE is still in the
    // layout, so the required lookup succeeds.
    view = Utils.findRequiredView(source, R.id.txt_ok, "method 'onViewClicked'");
    viewTxtOk = view;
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
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws on a second call, because target is set to null before the rest is cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    DialogActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ss = null;
    target.ss2 = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // anonymous listener holds.
    viewTxtCancle.setOnClickListener(null);
    viewTxtCancle = null;
    viewTxtOk.setOnClickListener(null);
    viewTxtOk = null;
    viewImgT.setOnClickListener(null);
    viewImgT = null;
    viewImgD.setOnClickListener(null);
    viewImgD = null;
    viewImgP.setOnClickListener(null);
    viewImgP = null;
    viewImgV.setOnClickListener(null);
    viewImgV = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
