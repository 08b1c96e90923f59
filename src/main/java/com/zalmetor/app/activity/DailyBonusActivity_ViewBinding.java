/*
 * Connects a DailyBonusActivity to its layout. The constructor looks up each required view under a
 * root view and stores it in the activity's fields. It also attaches click listeners that all
 * forward to the activity's single onViewClicked handler, which tells the views apart by id. Views
 * that only receive clicks are kept in this object's own fields, so unbind can later detach their
 * listeners and drop every reference, including the activity's fields. The binding is built once
 * on the UI thread and can be unbound only once.
 */
package com.zalmetor.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetor.app.R;
import com.zalmetor.app.widget.CircleImageView;

public class DailyBonusActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value marks the binding as
   * already released.
   */
  private DailyBonusActivity target;

  /**
   * Each viewXxx field holds a clicked view only so unbind can remove its listener later. Eight
   * are kept, one per click target.
   */
  private View viewTxtQd;

  private View viewTxtQdOne;

  private View viewTxtInfo;

  private View viewImgBack;

  private View viewLlInfo;

  private View viewTxtGw;

  private View viewTxtTuijian;

  private View viewTxtRecord;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required-view lookups fail.
   */
  @UiThread
  public DailyBonusActivity_ViewBinding(DailyBonusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields and listeners are bound in a fixed order. A missing id or a view of the wrong class
   * makes the Utils lookup throw, with the quoted field or method named in the error, and any
   * fields assigned before that point stay set.
   */
  @UiThread
  public DailyBonusActivity_ViewBinding(final DailyBonusActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description strings are used only to build the error message when a lookup fails.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    target.txtGroupName = Utils.findRequiredViewAsType(source, R.id.txt_group_name, "field 'txtGroupName'", TextView.class);
    target.txtOne = Utils.findRequiredViewAsType(source, R.id.txt_one, "field 'txtOne'", TextView.class);
    // For views that are both fields and click targets, one lookup serves both: castView checks
    // the type of the view already found instead of searching again.
    view = Utils.findRequiredView(source, R.id.txt_qd, "field 'txtQd' and method 'onViewClicked'");
    target.txtQd = Utils.castView(view, R.id.txt_qd, "field 'txtQd'", TextView.class);
    viewTxtQd = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable step it posts to the view
    // has run. It then passes the clicked view itself on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_qdone, "field 'txtQdOne' and method 'onViewClicked'");
    target.txtQdOne = Utils.castView(view, R.id.txt_qdone, "field 'txtQdOne'", TextView.class);
    viewTxtQdOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lineOne to lineseven fields are bound from the iv_one to iv_seven ids, so here the field
    // names and ids do not match.
    target.lineOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'lineOne'", ImageView.class);
    target.txtTwo = Utils.findRequiredViewAsType(source, R.id.txt_two, "field 'txtTwo'", TextView.class);
    target.lineTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'lineTwo'", ImageView.class);
    target.txtThree = Utils.findRequiredViewAsType(source, R.id.txt_three, "field 'txtThree'", TextView.class);
    target.lineThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'lineThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_info, "field 'txtInfo' and method 'onViewClicked'");
    target.txtInfo = Utils.castView(view, R.id.txt_info, "field 'txtInfo'", TextView.class);
    viewTxtInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtFour = Utils.findRequiredViewAsType(source, R.id.txt_four, "field 'txtFour'", TextView.class);
    target.lineFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'lineFour'", ImageView.class);
    target.txtFive = Utils.findRequiredViewAsType(source, R.id.txt_five, "field 'txtFive'", TextView.class);
    target.lineFive = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'lineFive'", ImageView.class);
    target.txtSix = Utils.findRequiredViewAsType(source, R.id.txt_six, "field 'txtSix'", TextView.class);
    target.lineSix = Utils.findRequiredViewAsType(source, R.id.iv_six, "field 'lineSix'", ImageView.class);
    target.txtSeven = Utils.findRequiredViewAsType(source, R.id.txt_seven, "field 'txtSeven'", TextView.class);
    target.lineseven = Utils.findRequiredViewAsType(source, R.id.iv_seven, "field 'lineseven'", ImageView.class);
    target.qd_txt = Utils.findRequiredViewAsType(source, R.id.qd_txt, "field 'qd_txt'", TextView.class);
    // img_back, ll_info, txt_gw, txt_tuijian and txt_record get a listener but no activity field,
    // so the only reference to each lives in this binding.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onViewClicked'");
    viewLlInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_gw, "method 'onViewClicked'");
    viewTxtGw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tuijian, "method 'onViewClicked'");
    viewTxtTuijian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_record, "method 'onViewClicked'");
    viewTxtRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears target before anything else, so a second call hits the null check and throws instead of
   * touching fields that are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    DailyBonusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released even if the activity object
    // outlives its layout.
    target.civHead = null;
    target.tvUsername = null;
    target.txtNum = null;
    target.txtGroupName = null;
    target.txtOne = null;
    target.txtQd = null;
    target.txtQdOne = null;
    target.lineOne = null;
    target.txtTwo = null;
    target.lineTwo = null;
    target.txtThree = null;
    target.lineThree = null;
    target.txtInfo = null;
    target.txtFour = null;
    target.lineFour = null;
    target.txtFive = null;
    target.lineFive = null;
    target.txtSix = null;
    target.lineSix = null;
    target.txtSeven = null;
    target.lineseven = null;
    target.qd_txt = null;

    // Each listener is an anonymous class that holds the activity, so it must be removed from its
    // view. Otherwise the view would keep the activity reachable after unbinding.
    viewTxtQd.setOnClickListener(null);
    viewTxtQd = null;
    viewTxtQdOne.setOnClickListener(null);
    viewTxtQdOne = null;
    viewTxtInfo.setOnClickListener(null);
    viewTxtInfo = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLlInfo.setOnClickListener(null);
    viewLlInfo = null;
    viewTxtGw.setOnClickListener(null);
    viewTxtGw = null;
    viewTxtTuijian.setOnClickListener(null);
    viewTxtTuijian = null;
    viewTxtRecord.setOnClickListener(null);
    viewTxtRecord = null;
  }
}
