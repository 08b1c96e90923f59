/*
 * Shows a paged list of team members fetched from the server, with a header of summary counts and
 * referrer details. initUI reads the list type and an optional keyword from the launching intent
 * and wires the search box. initData attaches the adapter to teamlists and starts both requests,
 * and initListener drives paging through the refresh layout. The fields page, type1, keyword and
 * hasdata together form the query: each tab click, search or pull-to-refresh resets page to 1.
 * getTeamList clears teamlists only on page 1, so load-more appends, and both response handlers
 * end the refresh or load-more spinner according to page.
 */
package com.zalmetor.app.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmetor.app.R;
import com.zalmetor.app.adapter.MyMarketAdapter;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.bean.TeamListBean;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;
import com.zalmetor.app.utils.UIUtils;
import com.zalmetor.app.widget.AutoClearEditText;
import com.zalmetor.app.widget.CircleImageView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class MyMarketActivity extends BaseActivity {

    /**
     * ButterKnife.bind in initUI fills these annotated fields; until then they are null.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_keyword)
    AutoClearEditText tv_keyword;

    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.one_person_tv)
    TextView onePersonTv;
    @BindView(R.id.two_person_tv)
    TextView twoPersonTv;
    @BindView(R.id.fans_num_today)
    TextView fans_num_today;
    @BindView(R.id.fans_num_yesterday)
    TextView fans_num_yesterday;
    @BindView(R.id.mListView)
    ListView mListView;

    @BindView(R.id.daoshi)
    View daoshi;
    @BindView(R.id.referrer_avatar)
    CircleImageView referrer_avatar;
    @BindView(R.id.referrer_nickname)
    TextView referrer_nickname;
    @BindView(R.id.referrer_phone)
    TextView referrer_phone;
    @BindView(R.id.imv_smrz)
    ImageView imv_smrz;
    private MyMarketAdapter myMarketAdapter;
    /**
     * One-based page sent as "p". Load-more raises it, while refresh, search and tab clicks reset
     * it to 1, and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Picks which list the server is asked for and which list of the response is copied: "t1",
     * "t2", "today" or "yesterday". initUI overwrites it from the intent, which can make it null.
     */
    private String type1 = "t1";
    /**
     * Sent as the "search" parameter; every tab click empties it.
     */
    private String keyword = "";
    private String TAG = "MyMarketActivity";

    /**
     * Gates load-more. While false, onLoadMore only ends the spinner; onRefresh sets it back to
     * true.
     */
    private boolean hasdata = true;
    /**
     * Passed to MyMarketAdapter at construction; getTeamList changes this same list in place and
     * then calls notifyDataSetChanged.
     */
    private List<TeamListBean.Teamlist> teamlists = new ArrayList<>();
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * selectView stores the tab index plus one here, so 1 or 2.
     */
    private int select = 1;

    @Override
    protected void initUI() {
        // The layout must be inflated before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_my_market);
        ButterKnife.bind(this);
        // getStringExtra gives null when the extra is absent; getTeamList then falls back to "t1".
        type1 = getIntent().getStringExtra("type");
        if(getIntent().hasExtra("keyword")){
            tv_keyword.setText(getIntent().getStringExtra("keyword"));
            keyword=getIntent().getStringExtra("keyword");
        }

        // The keyboard action only hides the keyboard and stores the trimmed keyword. Unlike the
        // search button it neither resets page nor sends a request, so the new keyword takes
        // effect at the next refresh or load-more. Returning false leaves the default action
        // handling in place.
        tv_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (!TextUtils.isEmpty(tv_keyword.getText().toString().trim())) {
                    InputMethodManager imm = (InputMethodManager) tv_keyword.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getComeActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    keyword = tv_keyword.getText().toString().trim();
                } else {
                    showToast("请输入搜索内容");
                }
                return false;
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only text shows a prompt toast and sends nothing.
                if (!TextUtils.isEmpty(tv_keyword.getText().toString().trim())) {
                    // Resetting to page 1 first makes the response replace the list instead of
                    // appending to it.
                    page=1;
                    InputMethodManager imm = (InputMethodManager) tv_keyword.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getComeActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    keyword = tv_keyword.getText().toString().trim();
                    getTeamList();
                } else {
                    showToast("请输入搜索内容");
                }
            }
        });
    }

    @Override
    protected void initData() {
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("我的粉丝");
        // The adapter must exist before getTeamList runs, because its success handler calls
        // notifyDataSetChanged on it.
        myMarketAdapter = new MyMarketAdapter(getComeActivity(), R.layout.my_marke_item, teamlists);
        mListView.setAdapter(myMarketAdapter);
        getTeamList();

        getTeamMsg();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more asks for the next page, for example page 2 becomes 3 and the request
                // carries p=3.
                if (hasdata) {
                    page++;
                    getTeamList();
                } else {
                    // Ends the load-more spinner after 1000 ms without a request.
                    refreshlayout.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1 and reopens load-more.
                page = 1;
                hasdata = true;
                getTeamList();
            }
        });
    }

    /**
     * Fetches the header summary: total, first- and second-level counts and today's and
     * yesterday's counts. When is_referrer is "Y" it also fills the referrer's avatar, name, phone
     * and badge.
     */
    private void getTeamMsg() {
        HttpUtils.post("https://www.shop.example//app.php?c=User&a=getTeamMsg_new", new RequestParams(), new onOKJsonHttpResponseHandler<TeamListBean>(new TypeToken<Response<TeamListBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<TeamListBean> response) {
                // The image loader refuses a closed screen, so an answer that comes after it
                // closed is dropped.
                if (isDestroyed()) {
                    return;
                }
                if (response.isSuccess()) {
                    TeamListBean teamListBean = response.getData();
                    if (teamListBean != null) {
                        numTv.setText(teamListBean.fans_num);
                        onePersonTv.setText(teamListBean.getTeam1_num());
                        twoPersonTv.setText(teamListBean.getTeam2_num());
                        fans_num_today.setText(teamListBean.fans_num_today);
                        fans_num_yesterday.setText(teamListBean.fans_num_yesterday);

                        // The referrer block is filled only for exactly "Y"; for any other value
                        // those views keep what the layout gives them.
                        if ("Y".equals(teamListBean.is_referrer)) {
                            Glide.with(MyMarketActivity.this).load(teamListBean.referrer_avatar).dontAnimate().placeholder(R.mipmap.app_icon).into(referrer_avatar);
                            referrer_nickname.setText(teamListBean.referrer_nickname);
                            referrer_phone.setText(teamListBean.referrer_phone);

                            // A verify_status of "2" shows fs_ysm, and any other value shows
                            // fs_wsm.
                            if(teamListBean.verify_status.equals("2")){
                                Glide.with(MyMarketActivity.this).load(R.mipmap.fs_ysm).into(imv_smrz);
                            }else {
                                Glide.with(MyMarketActivity.this).load(R.mipmap.fs_wsm).into(imv_smrz);
                            }
                        }
                    }
                } else {
                    showToast(response.getMsg());
                }
                // Runs on failure replies too, so the list redraws from teamlists either way.
                myMarketAdapter.notifyDataSetChanged();
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            // Like getTeamList's handler, this ends the refresh or load-more spinner by page;
            // initData starts both requests together.
            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
                if (refreshLayout != null) {
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            // A failure of this request leaves the header as it is and shows no message.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * 团队列表
     */
    private void getTeamList() {
        // For example, after two load-mores on "t2" with keyword "ab", the request sends p=3,
        // per=6, type=t2, search=ab.
        RequestParams params = new RequestParams();
        params.put("p", page + "");
        params.put("per",6);

        // Covers the null that initUI stores when the intent has no "type" extra.
        if (type1 == null) {
            type1 = "t1";
        }
        params.put("type", type1);
        params.put("search", keyword);
        Log.d("asdhashdahs", "getTeamList: " + page);
        HttpUtils.post("https://www.shop.example//app.php?c=User&a=getTeamList_new", params, new onOKJsonHttpResponseHandler<TeamListBean>(new TypeToken<Response<TeamListBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<TeamListBean> response) {
                if (response.isSuccess()) {
                    TeamListBean teamListBean = response.getData();
                    Log.e(TAG, "onSuccess: ====" + response);
                    if (teamListBean != null) {

                        // Page 1 replaces the list and later pages append to it, so a refresh
                        // never duplicates rows.
                        if (page == 1) {
                            teamlists.clear();
                        }
                        // Only the response list that matches type1 is copied. An empty list adds
                        // nothing, so a load-more past the end leaves the shown rows unchanged.
                        if (type1.equals("today") && teamListBean.getTeam_list_today().size() > 0) {
                            teamlists.addAll(teamListBean.getTeam_list_today());
                        }
                        if (type1.equals("yesterday") && teamListBean.getTeam_list_yesterday().size() > 0) {
                            teamlists.addAll(teamListBean.getTeam_list_yesterday());
                        }
                        if (type1.equals("t1") && teamListBean.getTeamlist1().size() > 0) {
                            teamlists.addAll(teamListBean.getTeamlist1());
                            Log.i("请求",teamlists.toString());
                        }
                        if (type1.equals("t2") && teamListBean.getTeamlist2().size() > 0) {
                            teamlists.addAll(teamListBean.getTeamlist2());
                        }
                    }
                } else {
                    showToast(response.getMsg());
                }
                // Runs after failure replies too, redrawing from teamlists and resizing the list.
                myMarketAdapter.notifyDataSetChanged();
                setListvHeight();
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
                if (refreshLayout != null) {
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // onFinish still runs after this and reads page to pick which spinner to end.
                showToast(getString(R.string.error_network));
                // A failed load-more steps the page back, so the next one asks for the same page
                // again. onFinish then sees the earlier page, so the load-more spinner ends here.
                if (page != 1) {
                    page--;
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Clearing the search box first means every click, back included, drops the typed text.
     * one_person_tv and lv_3 choose "t1", two_person_tv and lv_4 "t2", lv_1 "today" and lv_2
     * "yesterday". Each choice empties keyword and resets page, and the reload goes through
     * selectView.
     */
    @OnClick({R.id.tv_left, R.id.one_person_tv, R.id.two_person_tv, R.id.lv_1, R.id.lv_2, R.id.lv_3, R.id.lv_4})
    public void onViewClicked(View view) {
        tv_keyword.setText("");
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.one_person_tv:
            case R.id.lv_3:
                type1 = "t1";
                keyword = "";
                page = 1;
                selectView(0);
                break;
            case R.id.two_person_tv:
            case R.id.lv_4:
                type1 = "t2";
                keyword = "";
                page = 1;
                selectView(1);
                break;
            case R.id.lv_1:
                type1 = "today";
                keyword = "";
                page = 1;
                selectView(0);
                break;
            case R.id.lv_2:
                type1 = "yesterday";
                keyword = "";
                page = 1;
                selectView(1);
                break;
        }
    }

    /**
     * autoRefresh starts a refresh through the layout, which reaches onRefresh and so resets
     * hasdata and calls getTeamList. Scrolling to the top first shows the refresh header.
     */
    private void selectView(int i) {
        refreshLayout.scrollTo(0,0);
        refreshLayout.autoRefresh();
        select = i + 1;
    }
    /**
     * Estimates the height as 130 dp per row plus one divider between each pair of rows. If
     * dp2px(130) is 390 px, 6 rows with 2 px dividers give 6*390 + 2*5 = 2350 px, written into the
     * list's current LayoutParams.
     */
    public void setListvHeight() {

        int count = myMarketAdapter.getCount();
        int height_per_item = UIUtils.dp2px(130.0F);

        ViewGroup.LayoutParams params = mListView.getLayoutParams();
        //总高度
        int totalHeight = height_per_item * count + (mListView.getDividerHeight()) * (myMarketAdapter.getCount() - 1);
        params.height = totalHeight;
    }
    /**
     * Measures each row by building it through the adapter with unspecified specs and sums the
     * measured heights, then adds the dividers. For example, rows of 120, 150 and 130 px with a 2
     * px divider give 400 + 2*2 = 404 px. It returns early while the adapter does not exist.
     */
    public void setHeightofListView() {

        if (myMarketAdapter == null)
            return;
        int totalHeight = 0;
        for (int i = 0; i < myMarketAdapter.getCount(); i++) {
            View listItem = myMarketAdapter.getView(i, null, mListView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = mListView.getLayoutParams();
        params.height = totalHeight + (mListView.getDividerHeight() * (myMarketAdapter.getCount() - 1));
        //mListView.getDividerHeight()获取子项间分隔符占用的高度
        //params.height最后得到整个ListView完整显示需要的高度
        mListView.setLayoutParams(params);
        // Setting the params alone does not re-measure; requestLayout makes the new height take
        // effect.
        mListView.requestLayout();
    }
}
