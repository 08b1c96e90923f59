/*
 * Attaches the five share panel views of ShareUtilsActivity to its onViewClicked and detaches them
 * in unbind. No activity fields are set, so the View fields here hold the only references used to
 * remove the listeners. The constructor must run before unbind, and unbind succeeds only once.
 */
package com.zalmetor.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetor.app.R;

public class ShareUtilsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is what makes a second unbind throw.
     */
    private ShareUtilsActivity target;

    private View copyFriendsCicleBtnView;

    private View copyFriendsQqView;

    private View shareBoxView;

    private View copyFriendsCicleZoneView;

    private View copyFriendsBtnView;

    /**
     * Searches the window's decor view, so the activity must already have set its layout.
     */
    @UiThread
    public ShareUtilsActivity_ViewBinding(ShareUtilsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareUtilsActivity_ViewBinding(final ShareUtilsActivity target, View source) {
        this.target = target;

        // Each view is required, so a missing id throws here, with the handler named in the
        // message.
        View view;
        view = Utils.findRequiredView(source, R.id.copy_friends_cicle_btn, "method 'onViewClicked'");
        copyFriendsCicleBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_friends_qq, "method 'onViewClicked'");
        copyFriendsQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_friends_cicle_zone, "method 'onViewClicked'");
        copyFriendsCicleZoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_friends_btn, "method 'onViewClicked'");
        copyFriendsBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // share_box clicks reach the same handler as the share buttons, and that handler finishes
        // the activity for this id.
        view = Utils.findRequiredView(source, R.id.share_box, "method 'onViewClicked'");
        shareBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Removes all five click listeners; calling it again throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShareUtilsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Listeners are removed through the stored views, and each one is removed exactly once.
        copyFriendsCicleBtnView.setOnClickListener(null);
        copyFriendsCicleBtnView = null;
        copyFriendsQqView.setOnClickListener(null);
        copyFriendsQqView = null;
        copyFriendsCicleZoneView.setOnClickListener(null);
        copyFriendsCicleZoneView = null;
        copyFriendsBtnView.setOnClickListener(null);
        copyFriendsBtnView = null;
        shareBoxView.setOnClickListener(null);
        shareBoxView = null;
    }
}
