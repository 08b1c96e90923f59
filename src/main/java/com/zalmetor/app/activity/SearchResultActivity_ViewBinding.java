/*
 * Attaches a SearchResultActivity to the views in its layout and later detaches it. The
 * constructor finds each required view by id under the source view, casts it to the field's type
 * and stores it on the activity. It also sends clicks on the right icon to the activity's
 * onViewClicked. unbind reverses this by nulling those fields and removing the listener, so it
 * must follow the constructor and can succeed only once.
 */
package com.zalmetor.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalmetor.app.R;
import com.zalmetor.app.utils.MyRecyclerView;
import com.zalmetor.app.widget.AutoClearEditText;

public class SearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value here is how unbind detects that the bindings were already
     * cleared.
     */
    private SearchResultActivity target;

    /**
     * Kept separately so unbind can still reach the right icon to remove its listener after
     * target.rightIcon has been nulled.
     */
    private View rightIconView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set or
     * the first required lookup fails.
     */
    @UiThread
    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the exception thrown when the id is absent or the
        // view has another type.
        target.bg_head = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bg_head'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AutoClearEditText.class);
        target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.tv_zero = Utils.findRequiredViewAsType(source, R.id.tv_zero, "field 'tv_zero'", TextView.class);
        target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
        target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
        target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
        target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
        target.tv_tb = Utils.findRequiredViewAsType(source, R.id.tv_tb, "field 'tv_tb'", TextView.class);
        target.tv_jd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tv_jd'", TextView.class);
        target.tv_pdd = Utils.findRequiredViewAsType(source, R.id.tv_pdd, "field 'tv_pdd'", TextView.class);
        target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
        // diy_empty and loading_img are stored as plain View with no cast; loading_img is read
        // from the id loading_view.
        target.diy_empty = Utils.findRequiredView(source, R.id.diy_empty, "field 'diy_empty'");
        target.loading_img = Utils.findRequiredView(source, R.id.loading_view, "field 'loading_img'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
        View view;
        // right_icon is looked up once and serves both as the rightIcon field and as the click
        // source.
        view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
        target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        rightIconView = view;
        // The debouncing listener suppresses a click that arrives too soon after another before
        // calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * Clears the activity's view references and the click listener; a second call throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        SearchResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later call fail the guard above instead of running the
        // clearing again.
        this.target = null;

        target.bg_head = null;
        target.tvTitle = null;
        target.tv_left = null;
        target.tv_search = null;
        target.tv_zero = null;
        target.tv_one = null;
        target.tv_two = null;
        target.tv_three = null;
        target.rg_type = null;
        target.tv_tb = null;
        target.tv_jd = null;
        target.tv_pdd = null;
        target.tv_vip = null;
        target.diy_empty = null;
        target.loading_img = null;
        target.recyclerView = null;
        target.rightIcon = null;
        target.refreshLayout = null;

        // Goes through the stored view because target.rightIcon is already null at this point.
        rightIconView.setOnClickListener(null);
        rightIconView = null;
    }
}
