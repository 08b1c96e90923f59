/*
 * Connects EditAddressActivity to its layout. The constructor looks up each required view under a
 * root view and stores it in the activity's fields. Clicks on six of those views go to the
 * activity's single onViewClicked handler through debounced listeners. The clicked views are also
 * kept in this object's own fields so that unbind can later detach their listeners. unbind may run
 * only once after binding: it nulls the activity's view fields and then clears each listener.
 */
package com.zalmetor.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetor.app.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View viewTvLeft;

  private View viewTvRight;

  private View viewBtnDelete;

  private View viewTxtAddressOne;

  private View viewSelAddr;

  /**
   * Kept only so unbind can detach its listener, because save is bound as a click method alone and
   * has no field on the activity.
   */
  private View viewBtnSave;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description when the id is absent, so a
    // layout without tv_left fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // Every listener calls the same onViewClicked, so the activity must tell the sources apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only looked up and cast to their types; they get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", EditText.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", EditText.class);
    target.txtAddressTwo = Utils.findRequiredViewAsType(source, R.id.txt_address_two, "field 'txtAddressTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The first address field is clickable as well as editable, so taps on it also reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.txt_address_one, "field 'txtAddressOne' and method 'onViewClicked'");
    target.txtAddressOne = Utils.castView(view, R.id.txt_address_one, "field 'txtAddressOne'", EditText.class);
    viewTxtAddressOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sel_addr, "field 'sel_addr' and method 'onViewClicked'");
    target.sel_addr = Utils.castView(view, R.id.sel_addr, "field 'sel_addr'", TextView.class);
    viewSelAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewBtnSave = view;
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
    EditAddressActivity target = this.target;
    // A second unbind finds target already null and throws instead of running again on cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tv_right = null;
    target.tvTitle = null;
    target.txtName = null;
    target.txtPhone = null;
    target.txtAddressTwo = null;
    target.btnDelete = null;
    target.txtAddressOne = null;
    target.sel_addr = null;
    target.cbDefault = null;

    // The stored views are still non-null here because the constructor set all six, so each
    // listener can be removed.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewTxtAddressOne.setOnClickListener(null);
    viewTxtAddressOne = null;
    viewSelAddr.setOnClickListener(null);
    viewSelAddr = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
