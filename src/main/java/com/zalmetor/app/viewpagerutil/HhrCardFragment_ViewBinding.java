/*
 * Fills and clears the view fields of HhrCardFragment. The constructor looks up five views in the
 * inflated layout by id and stores them on the fragment, and unbind sets them back to null. The
 * fragment gets an instance from ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView.
 */
package com.zalmetor.app.viewpagerutil;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetor.app.R;

public class HhrCardFragment_ViewBinding implements Unbinder {
    private HhrCardFragment target;

    @UiThread
    public HhrCardFragment_ViewBinding(HhrCardFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes this lookup throw, and the field name
        // goes into the message.
        target.imgIsNow = Utils.findRequiredViewAsType(source, R.id.img_isNow, "field 'imgIsNow'", ImageView.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_inviteCode, "field 'tvInviteCode'", TextView.class);
        target.tvValues = Utils.findRequiredViewAsType(source, R.id.tv_values, "field 'tvValues'", TextView.class);
        target.tvDividends = Utils.findRequiredViewAsType(source, R.id.tv_dividends, "field 'tvDividends'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HhrCardFragment target = this.target;
        // Because target is cleared first, a second unbind fails here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIsNow = null;
        target.tvInviteCode = null;
        target.tvValues = null;
        target.tvDividends = null;
        target.tvDays = null;
    }
}
