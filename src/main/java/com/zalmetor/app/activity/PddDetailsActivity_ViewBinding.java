/*
 * Looks up the views of a product-details screen in the activity's layout and stores them in
 * fields of PddDetailsActivity, then attaches click listeners that all forward to the activity's
 * single onViewClicked(View) handler. The constructor does all lookups and listener wiring in one
 * pass, so every field is set before any click can arrive. For each of the 15 clickable views the
 * binding keeps its own reference, and unbind() later uses it to remove the listener. unbind() may
 * succeed only once; it clears the activity's fields, detaches every listener and drops its own
 * reference to the activity.
 */
package com.zalmetor.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalmetor.app.R;
import com.zalmetor.app.utils.MyScrollView;
import com.youth.banner.Banner;

public class PddDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; set to null by unbind(), which is how a second unbind()
     * call is detected.
     */
    private PddDetailsActivity target;

    /**
     * These 15 references exist only so unbind() can remove the listeners; clickable views with no
     * matching activity field (ll_home, txt_tobuy, commis, copy_friends_qq,
     * copy_friends_cicle_zone) are reachable only through them.
     */
    private View tvLeftView;
    private View txtLeftView;
    private View zzView;
    private View lllVipView;
    private View tvFinishView;
    private View copyTaobaoBtnView;
    private View copyFriendsCicleBtnView;
    private View copyFriendsBtnView;
    private View txtFinishView;
    private View llRightView;
    private View llHomeView;
    private View txtTobuyView;
    private View commisView;
    private View copyFriendsQqView;
    private View copyFriendsCicleZoneView;

    /**
     * Binds against the window's decor view, so the lookup covers the whole activity layout; the
     * content view must already be set, or the required lookups fail.
     */
    @UiThread
    public PddDetailsActivity_ViewBinding(PddDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup uses a Utils.findRequired* call, so a missing id throws immediately with the
     * quoted description instead of leaving a null field; a layout change that drops any of these
     * ids breaks this constructor.
     */
    @UiThread
    public PddDetailsActivity_ViewBinding(final PddDetailsActivity target, View source) {
        // Stored so unbind() can reach the activity after construction; the listeners capture the
        // final parameter directly.
        this.target = target;

        target.headView = Utils.findRequiredViewAsType(source, R.id.bg_head2, "field 'headView'", LinearLayout.class);
        // Reused scratch variable: holds each clickable view just long enough to cast it, store it
        // and attach its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        // castView checks the already-found view against the expected class, so one lookup serves
        // both the typed field and the listener.
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // The debouncing listener suppresses rapid repeated taps before doClick runs; every
        // handler in this constructor calls the same onViewClicked, which must tell buttons apart
        // by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'homeBanner'", Banner.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
        target.afterCouponTv = Utils.findRequiredViewAsType(source, R.id.after_coupon_tv, "field 'afterCouponTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_left, "field 'txt_left' and method 'onViewClicked'");
        target.txt_left = Utils.castView(view, R.id.txt_left, "field 'txt_left'", TextView.class);
        txtLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txt_left5 = Utils.findRequiredViewAsType(source, R.id.txt_left5, "field 'txt_left5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_zz, "field 'zz' and method 'onViewClicked'");
        // Stored as a plain View with no cast, so any widget type with this id works.
        target.zz = view;
        zzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lll_vip, "field 'lll_vip' and method 'onViewClicked'");
        // Cast to ImageView, so the layout element with this id must be an ImageView or a
        // subclass.
        target.lll_vip = Utils.castView(view, R.id.lll_vip, "field 'lll_vip'", ImageView.class);
        lllVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.share_fl = Utils.findRequiredViewAsType(source, R.id.share_fl, "field 'share_fl'", FrameLayout.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.title_share_tv = Utils.findRequiredViewAsType(source, R.id.title_share_tv, "field 'title_share_tv'", TextView.class);
        target.tv_for_share = Utils.findRequiredViewAsType(source, R.id.tv_for_share, "field 'tv_for_share'", TextView.class);
        target.after_coupon_share_tv = Utils.findRequiredViewAsType(source, R.id.after_coupon_share_tv, "field 'after_coupon_share_tv'", TextView.class);
        target.price_share_tv = Utils.findRequiredViewAsType(source, R.id.price_share_tv, "field 'price_share_tv'", TextView.class);
        target.erweima_tv = Utils.findRequiredViewAsType(source, R.id.erweima_tv, "field 'erweima_tv'", ImageView.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
        // Stored as a plain View and, unlike its neighbours, given no click listener.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        // Kept as an untyped View like zz above; only its click behaviour and visibility-level use
        // depend on it.
        target.tvFinish = view;
        tvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_taobao_btn, "field 'copyTaobaoBtn' and method 'onViewClicked'");
        target.copyTaobaoBtn = Utils.castView(view, R.id.copy_taobao_btn, "field 'copyTaobaoBtn'", TextView.class);
        copyTaobaoBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_friends_cicle_btn, "field 'copyFriendsCicleBtn' and method 'onViewClicked'");
        target.copyFriendsCicleBtn = Utils.castView(view, R.id.copy_friends_cicle_btn, "field 'copyFriendsCicleBtn'", TextView.class);
        copyFriendsCicleBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_friends_btn, "field 'copyFriendsBtn' and method 'onViewClicked'");
        target.copyFriendsBtn = Utils.castView(view, R.id.copy_friends_btn, "field 'copyFriendsBtn'", TextView.class);
        copyFriendsBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_finish, "field 'txtFinish' and method 'onViewClicked'");
        target.txtFinish = Utils.castView(view, R.id.txt_finish, "field 'txtFinish'", TextView.class);
        txtFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.hh = Utils.findRequiredViewAsType(source, R.id.hh, "field 'hh'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
        target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", TextView.class);
        llRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.storeSoldNum = Utils.findRequiredViewAsType(source, R.id.store_sold_num, "field 'storeSoldNum'", TextView.class);
        target.hh2 = Utils.findRequiredViewAsType(source, R.id.hh2, "field 'hh2'", TextView.class);
        target.webDetail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'webDetail'", WebView.class);
        target.txt_coupon = Utils.findRequiredViewAsType(source, R.id.txt_coupon, "field 'txt_coupon'", TextView.class);
        // Bound only for its click; the activity gets no field for this view, so llHomeView is the
        // only reference used to detach the listener.
        view = Utils.findRequiredView(source, R.id.ll_home, "method 'onViewClicked'");
        llHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern as ll_home: the click handler is the only binding, and txtTobuyView is kept
        // solely for unbind().
        view = Utils.findRequiredView(source, R.id.txt_tobuy, "method 'onViewClicked'");
        txtTobuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commis, "method 'onViewClicked'");
        commisView = view;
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
        // Last of the listener-only bindings; after this the constructor has assigned all 15
        // listener-holder fields, which unbind() dereferences without null checks.
        view = Utils.findRequiredView(source, R.id.copy_friends_cicle_zone, "method 'onViewClicked'");
        copyFriendsCicleZoneView = view;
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
        // Copied to a local before the field is cleared so the rest of the method can still reach
        // the activity.
        PddDetailsActivity target = this.target;
        // A second unbind() finds target already null and throws instead of silently doing
        // nothing, since the view-holder fields below would also already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the state reads as unbound even if a later step throws.
        this.target = null;

        // Nulls all 38 view fields assigned in the constructor so the activity no longer holds on
        // to its views after unbind.
        target.headView = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.homeBanner = null;
        target.titleTv = null;
        target.storeNameTv = null;
        target.afterCouponTv = null;
        target.priceTv = null;
        target.refreshLayout = null;
        target.scrollView = null;
        target.tvShare = null;
        target.txt_left = null;
        target.txt_left5 = null;
        target.zz = null;
        target.llShare = null;
        target.lll_vip = null;
        target.tv_num = null;
        target.share_fl = null;
        target.iv = null;
        target.title_share_tv = null;
        target.tv_for_share = null;
        target.after_coupon_share_tv = null;
        target.price_share_tv = null;
        target.erweima_tv = null;
        target.txtDesc = null;
        target.vLine = null;
        target.detail = null;
        target.tvFinish = null;
        target.copyTaobaoBtn = null;
        target.copyFriendsCicleBtn = null;
        target.copyFriendsBtn = null;
        target.txtFinish = null;
        target.hh = null;
        target.llRight = null;
        target.storeSoldNum = null;
        target.hh2 = null;
        target.webDetail = null;
        target.txt_coupon = null;

        // Each listener captures the activity, so a view left with its listener would keep the
        // activity reachable; removing the listener and then dropping the view reference breaks
        // both links.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        txtLeftView.setOnClickListener(null);
        txtLeftView = null;
        zzView.setOnClickListener(null);
        zzView = null;
        lllVipView.setOnClickListener(null);
        lllVipView = null;
        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
        copyTaobaoBtnView.setOnClickListener(null);
        copyTaobaoBtnView = null;
        copyFriendsCicleBtnView.setOnClickListener(null);
        copyFriendsCicleBtnView = null;
        copyFriendsBtnView.setOnClickListener(null);
        copyFriendsBtnView = null;
        txtFinishView.setOnClickListener(null);
        txtFinishView = null;
        llRightView.setOnClickListener(null);
        llRightView = null;
        llHomeView.setOnClickListener(null);
        llHomeView = null;
        txtTobuyView.setOnClickListener(null);
        txtTobuyView = null;
        commisView.setOnClickListener(null);
        commisView = null;
        copyFriendsQqView.setOnClickListener(null);
        copyFriendsQqView = null;
        // Last detach; after this the binding holds no views and no activity, and any later
        // unbind() call fails at the null check above.
        copyFriendsCicleZoneView.setOnClickListener(null);
        copyFriendsCicleZoneView = null;
    }
}
