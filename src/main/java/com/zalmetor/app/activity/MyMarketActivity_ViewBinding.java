/*
 * Connects MyMarketActivity to its layout. The constructor finds each annotated view under a root
 * view and assigns it to the activity's field with a type check. For the seven clickable views it
 * installs a debouncing listener that forwards to onViewClicked. unbind undoes all of this by
 * clearing each field and detaching and dropping each listener, and a second call throws
 * IllegalStateException.
 */
package com.zalmetor.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalmetor.app.R;
import com.zalmetor.app.widget.AutoClearEditText;
import com.zalmetor.app.widget.CircleImageView;

public class MyMarketActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards, which is how unbind detects a repeated call.
   */
  private MyMarketActivity target;

  /**
   * Each view that got a click listener is kept in one of these fields so unbind can remove its
   * listener. lv_1 to lv_4 have no activity field, so these are their only references here.
   */
  private View view2131297851;

  private View view2131297173;

  private View view2131298037;

  private View view2131297091;

  private View view2131297092;

  private View view2131297093;

  private View view2131297094;

  @UiThread
  public MyMarketActivity_ViewBinding(MyMarketActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMarketActivity_ViewBinding(final MyMarketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error when the view is missing, and the description string names
    // the field and method in that message.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning it.
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131297851 = view;
    // The debouncing listener swallows rapid repeat clicks, so a double tap on a tab calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tv_keyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tv_keyword'", AutoClearEditText.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one_person_tv, "field 'onePersonTv' and method 'onViewClicked'");
    target.onePersonTv = Utils.castView(view, R.id.one_person_tv, "field 'onePersonTv'", TextView.class);
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_person_tv, "field 'twoPersonTv' and method 'onViewClicked'");
    target.twoPersonTv = Utils.castView(view, R.id.two_person_tv, "field 'twoPersonTv'", TextView.class);
    view2131298037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fans_num_today = Utils.findRequiredViewAsType(source, R.id.fans_num_today, "field 'fans_num_today'", TextView.class);
    target.fans_num_yesterday = Utils.findRequiredViewAsType(source, R.id.fans_num_yesterday, "field 'fans_num_yesterday'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    // daoshi is assigned as a plain View, so no cast is needed.
    target.daoshi = Utils.findRequiredView(source, R.id.daoshi, "field 'daoshi'");
    target.referrer_avatar = Utils.findRequiredViewAsType(source, R.id.referrer_avatar, "field 'referrer_avatar'", CircleImageView.class);
    target.referrer_nickname = Utils.findRequiredViewAsType(source, R.id.referrer_nickname, "field 'referrer_nickname'", TextView.class);
    target.referrer_phone = Utils.findRequiredViewAsType(source, R.id.referrer_phone, "field 'referrer_phone'", TextView.class);
    target.imv_smrz = Utils.findRequiredViewAsType(source, R.id.imv_smrz, "field 'imv_smrz'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // These four views only get a listener; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.lv_1, "method 'onViewClicked'");
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_2, "method 'onViewClicked'");
    view2131297092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_3, "method 'onViewClicked'");
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_4, "method 'onViewClicked'");
    view2131297094 = view;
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
    MyMarketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail fast.
    this.target = null;

    // Nulling the fields stops the activity from keeping its views after unbind.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tv_search = null;
    target.tv_keyword = null;
    target.numTv = null;
    target.onePersonTv = null;
    target.twoPersonTv = null;
    target.fans_num_today = null;
    target.fans_num_yesterday = null;
    target.mListView = null;
    target.daoshi = null;
    target.referrer_avatar = null;
    target.referrer_nickname = null;
    target.referrer_phone = null;
    target.imv_smrz = null;
    target.refreshLayout = null;

    // Each listener captures target, so detaching them lets the activity be released along with
    // the views.
    view2131297851.setOnClickListener(null);
    view2131297851 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131298037.setOnClickListener(null);
    view2131298037 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
  }
}
