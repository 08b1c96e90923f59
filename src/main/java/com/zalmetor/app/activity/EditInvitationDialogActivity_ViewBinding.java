/*
 * Connects EditInvitationDialogActivity to its layout. It stores the input field and the decline
 * label on the activity and sends clicks on the confirm, decline and close views to the activity's
 * onViewClicked through debounced listeners. The three clicked views are kept here so that unbind,
 * called once, can clear the activity's fields and detach every listener.
 */
package com.zalmetor.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetor.app.R;

public class EditInvitationDialogActivity_ViewBinding implements Unbinder {
  private EditInvitationDialogActivity target;

  private View viewArgNoOk;

  private View viewArgOk;

  private View viewClose;

  @UiThread
  public EditInvitationDialogActivity_ViewBinding(EditInvitationDialogActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInvitationDialogActivity_ViewBinding(final EditInvitationDialogActivity target,
      View source) {
    this.target = target;

    View view;
    target.etFour = Utils.findRequiredViewAsType(source, R.id.et_four, "field 'etFour'", EditText.class);
    view = Utils.findRequiredView(source, R.id.arg_noOk, "field 'arg_noOk' and method 'onViewClicked'");
    target.arg_noOk = Utils.castView(view, R.id.arg_noOk, "field 'arg_noOk'", TextView.class);
    viewArgNoOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Confirm and close are bound for clicks only, so the activity has no fields for them and only
    // this object keeps their views.
    view = Utils.findRequiredView(source, R.id.arg_ok, "method 'onViewClicked'");
    viewArgOk = view;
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

  @Override
  @CallSuper
  public void unbind() {
    EditInvitationDialogActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFour = null;
    target.arg_noOk = null;

    viewArgNoOk.setOnClickListener(null);
    viewArgNoOk = null;
    viewArgOk.setOnClickListener(null);
    viewArgOk = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
