/*
 * Connects a ShopKindFragment to its inflated layout. The constructor finds eight views under the
 * source view and assigns them to the fragment's fields. Clicks on six of those views go to the
 * fragment's single onViewClicked handler. Each clicked view is also kept in a private field so
 * that unbind can later remove its listener. The constructor runs first, and unbind may run only
 * once, since a second call throws.
 */
package com.zalmetor.app.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalmetor.app.R;
import com.zalmetor.app.utils.DrawableCenterTextView;

public class ShopKindFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bound views. unbind sets it to null and uses that null as the
     * sign that bindings were already cleared.
     */
    private ShopKindFragment target;

    /**
     * These views carry click listeners and are kept only so unbind can remove them. The
     * fragment's own fields are cleared separately.
     */
    private View view2131297278;
    private View view2131296943;
    private View view2131298292;
    private View view2131298304;
    private View view2131297725;
    private View view2131298313;

    /**
     * Runs on the UI thread. If a required view is missing from source or has the wrong type, the
     * lookup throws with the quoted field description in its message. So the layout must contain
     * all eight ids.
     */
    @UiThread
    public ShopKindFragment_ViewBinding(final ShopKindFragment target, View source) {
        this.target = target;

        View view;
        // recyclerView and refreshLayout get no listener, so neither has a matching private field
        // here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // One lookup serves both the field and the listener. The description names both, so a
        // failure message shows which binding needed the view.
        view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
        target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        view2131297278 = view;
        // The anonymous listener captures target, so this view keeps the fragment reachable until
        // unbind removes the listener. Repeated clicks are debounced before they reach the
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All six views call this same handler, which must tell them apart by the clicked
                // view, for example by its id.
                target.onViewClicked(clicked);
            }
        });
        // Repeats the rightIcon pattern for jiageSt, xiaoliangSt, yongjinSt, tuiguangSt and
        // zonghe, each cast to DrawableCenterTextView.
        view = Utils.findRequiredView(source, R.id.jiage_st, "field 'jiageSt' and method 'onViewClicked'");
        target.jiageSt = Utils.castView(view, R.id.jiage_st, "field 'jiageSt'", DrawableCenterTextView.class);
        view2131296943 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.xiaoliang_st, "field 'xiaoliangSt' and method 'onViewClicked'");
        target.xiaoliangSt = Utils.castView(view, R.id.xiaoliang_st, "field 'xiaoliangSt'", DrawableCenterTextView.class);
        view2131298292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.yongjin_st, "field 'yongjinSt' and method 'onViewClicked'");
        target.yongjinSt = Utils.castView(view, R.id.yongjin_st, "field 'yongjinSt'", DrawableCenterTextView.class);
        view2131298304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tuiguang_st, "field 'tuiguangSt' and method 'onViewClicked'");
        target.tuiguangSt = Utils.castView(view, R.id.tuiguang_st, "field 'tuiguangSt'", DrawableCenterTextView.class);
        view2131297725 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.zonghe, "field 'zonghe' and method 'onViewClicked'");
        target.zonghe = Utils.castView(view, R.id.zonghe, "field 'zonghe'", DrawableCenterTextView.class);
        view2131298313 = view;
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
        // Copies target into a local because the field is cleared before the fragment's fields are
        // reset through it.
        ShopKindFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field first means a second call stops at the check above. Without it, that
        // call would fail on the already nulled listener views below.
        this.target = null;

        // Nulls all eight fragment fields so the fragment no longer reaches the views after
        // teardown.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.rightIcon = null;
        target.jiageSt = null;
        target.xiaoliangSt = null;
        target.yongjinSt = null;
        target.tuiguangSt = null;
        target.zonghe = null;

        // Removing each listener breaks the link from view to fragment held by the anonymous
        // listener. The six remove-then-null pairs can run in any order.
        view2131297278.setOnClickListener(null);
        view2131297278 = null;
        view2131296943.setOnClickListener(null);
        view2131296943 = null;
        view2131298292.setOnClickListener(null);
        view2131298292 = null;
        view2131298304.setOnClickListener(null);
        view2131298304 = null;
        view2131297725.setOnClickListener(null);
        view2131297725 = null;
        view2131298313.setOnClickListener(null);
        view2131298313 = null;
    }
}
