/*
 * Shows a paged, pull-to-refresh list that it fetches by POST, ten rows at a time, with the stored
 * token. mPage and mList are shared by the refresh listeners, the response handler and the item
 * click. A refresh resets to page 1 and clears the list. A load-more raises mPage first, and the
 * handler lowers it again when a reply fails or comes back empty. Each successful page is appended
 * to mList and the adapter is told to redraw. Tapping a row copies its fields into Intent extras
 * and opens HjFlbXiangQingActivity.
 */
package com.zalmetor.app.st;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmetor.app.R;
import com.zalmetor.app.adapter.HjFlbLbAdapter;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.goldMoveListBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HjflbActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout bgHead;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout tvRightIcon;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvFlbMingxi;
    private HjFlbLbAdapter mFlbLbAdapter;
    /**
     * The adapter was built on this same list instance, so the code changes it in place and calls
     * notifyDataSetChanged. Assigning a new list would leave the adapter showing the old one.
     */
    private List<goldMoveListBean.DataBean.ListBean> mList;
    /**
     * Page number of the last request, starting at 1. Example: with pages 1 and 2 loaded, mPage is
     * 2. A load-more sets it to 3, and an empty reply steps it back to 2, so the next load-more
     * asks for page 3 again.
     */
    private int mPage = 1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_hjflb);
        // initView must run first, because the response handler uses refreshLayout, mList and
        // mFlbLbAdapter, which it creates.
        initView();
        request();
    }


    private void request() {
        RequestParams params = new RequestParams();
        // The token is read from SharedPreferences through SPUtils, and an empty string is sent if
        // none is stored. The page size of 10 is fixed here.
        params.put("token", SPUtils.getStringData(this, "token", ""));
        params.put("page", mPage);
        params.put("limit", 10);
        HttpUtils.post("https://www.app-host.example//app.php/NewApi/goldMoveList", params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("BaseActivity", "onSuccess: ===========" + responseString);
                // A failed load-more steps its page back, so the next one asks for it again.
                if (mPage != 1) {
                    mPage--;
                }
            }

            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after either success or failure. The handler cannot tell whether a
                // refresh or a load-more started the request, so it stops both indicators.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e("BaseActivity", "onSuccess: ===========" + responseString);
                    JSONObject jsonObject = new JSONObject(responseString);
                    int code = jsonObject.optInt("code");
                    // Only code 0 with a non-empty data field is parsed. Any other reply leaves
                    // the list as it is and shows nothing; a non-zero code steps a load-more's
                    // page back.
                    if (code == 0 && (!jsonObject.optString("data").isEmpty() || !jsonObject.optString("data").equals(""))) {
                        goldMoveListBean bean = new Gson().fromJson(responseString, goldMoveListBean.class);
                        // A reply with no data or an empty list counts as the end of the list. On
                        // page 1 the toast still shows and the list stays empty.
                        if (bean.getData() == null || bean.getData().getList().size() == 0) {
                            if (mPage != 1) {
                                mPage--;
                            }
                            showToast("暂无更多记录");
                        } else {
                            // Rows are appended, not replaced. A page-1 reply starts from an empty
                            // list only because onRefresh cleared it before sending.
                            mList.addAll(bean.getData().getList());
                            mFlbLbAdapter.notifyDataSetChanged();
                        }
                    } else if (code != 0 && mPage != 1) {
                        mPage--;
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is only logged, and mPage and the list stay as
                    // they were.
                    e.printStackTrace();
                }

            }


        });
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request goes out. The response handler undoes it
                // on failure, on a non-zero code or on an empty page.
                mPage++;
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;//刷新初始页数
                // Clearing before the request makes the old rows disappear at once and keeps the
                // page-1 reply from being appended after stale rows.
                mList.clear();
                mFlbLbAdapter.notifyDataSetChanged();
                request();
            }
        });
    }

    private void initView() {
        bgHead = findViewById(R.id.bg_head);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvRightIcon = findViewById(R.id.tv_right_icon);
        refreshLayout = findViewById(R.id.refresh_layout);
        rvFlbMingxi = findViewById(R.id.rv_flb_mingxi);
        tvTitle.setText("黄金福利包");
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(this);
        rvFlbMingxi.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        // hj_flb_st_item is the row layout the adapter inflates for every entry of mList.
        mFlbLbAdapter = new HjFlbLbAdapter(this, R.layout.hj_flb_st_item, mList);

        rvFlbMingxi.setAdapter(mFlbLbAdapter);
        mFlbLbAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                // The click position i is used directly as an index into mList, the list the
                // adapter was built on.
                Intent intent = new Intent(HjflbActivity.this, HjFlbXiangQingActivity.class);
                goldMoveListBean.DataBean.ListBean listBean = mList.get(i);
                // Keys do not follow the getter names: day_st carries getGold, total_st carries
                // getLock_st, and surplus_days carries getSurplus_st. Any change here must match
                // the getStringExtra reads in the detail screen.
                intent.putExtra("day_st", listBean.getGold());
                intent.putExtra("total_st", listBean.getLock_st());
                intent.putExtra("surplus_days", listBean.getSurplus_st());
                intent.putExtra("no",listBean.getNo());
                intent.putExtra("type_name", listBean.getType_name());
                intent.putExtra("create_time", listBean.getCreate_time());
                intent.putExtra("end_status",listBean.getEnd_status());
                intent.putExtra("end_status_name",listBean.getEnd_status_name());
                intent.putExtra("st_bag_name", listBean.getGood_name());
                intent.putExtra("img", listBean.getImg());
                intent.putExtra("already_re_st",listBean.getAlready_re_st());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the left header button is registered with this listener.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }
}
