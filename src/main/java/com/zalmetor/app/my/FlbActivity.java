/*
 * Shows a paged list of bag records from a server in a pull-to-refresh RecyclerView and opens a
 * detail screen for a tapped row. initUI binds the views, builds FlbLbAdapter over mList and sends
 * the first request. initListener registers refresh and load-more handlers, which change mPage and
 * call request again. Each request posts the token, mPage and a limit of 10, and a successful
 * reply appends data.list to mList. A tap copies the row's fields into intent extras for
 * FlbXiangQingActivity.
 */
package com.zalmetor.app.my;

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
import com.zalmetor.app.adapter.FlbLbAdapter;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.getBagListBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FlbActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout bgHead;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout tvRightIcon;
    private RecyclerView rvFlbMingxi;
    private SmartRefreshLayout refreshLayout;

    private FlbLbAdapter mFlbLbAdapter;
    private List<getBagListBean.DataBean.ListBean> mList;
    /**
     * 1-based page index. Load-more raises it before requesting, and a failed, nonzero-code or
     * empty reply lowers it again unless it is 1. Refresh resets it to 1.
     */
    private int mPage = 1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_flb);
        initView();
        // The first page is requested right after initView, because request and its handler use
        // refreshLayout, mList and the adapter set there.
        request();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mPage++;
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh empties the list before asking for page 1 again, so the reply replaces
                // the rows instead of being appended after them.
                mPage = 1;
                mList.clear();
                mFlbLbAdapter.notifyDataSetChanged();
                request();
            }
        });
    }

    private void request() {
        RequestParams params=new RequestParams();
        params.put("token", SPUtils.getStringData(this,"token",""));
        params.put("page",mPage);
        params.put("limit",10);
        HttpUtils.post("https://www.shop.example//app.php/NewApi/getBagList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Log.e("BaseActivity", "onSuccess: ===========" + s);
                // Example: a load-more from page 2 asks for page 3. If that request fails, mPage
                // returns to 2, so the next load-more retries page 3. On page 1 nothing is undone.
                if (mPage != 1) {
                    mPage -= 1;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the spinner of whichever
                // gesture started the call stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Log.e("BaseActivity", "onSuccess: ===========" + s);
                    JSONObject json = new JSONObject(s);
                    // A nonzero code steps the page back and leaves the list as it is, with no
                    // message shown.
                    if(json.optInt("code") != 0){
                        if (mPage != 1) {
                            mPage -= 1;
                        }
                        return;
                    }
                    // A missing or empty data field returns without changing mPage or the list.
                    if (json.optString("data").isEmpty()||json.optString("data").equals("")){
                        return;
                    }
                        getBagListBean gsonBean = new Gson().fromJson(s, getBagListBean.class);
                        // Rows come from data.list. An empty list means there are no more records,
                        // so the page step is undone and a toast is shown.
                        if (gsonBean.getData() != null && gsonBean.getData().getList().size() != 0) {
                            mList.addAll(gsonBean.getData().getList());
                            mFlbLbAdapter.notifyDataSetChanged();
                        } else {
                            if (mPage != 1) {
                                mPage -= 1;
                            }
                            showToast("暂无更多记录");
                        }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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

        tvTitle.setText("福利包");
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(this);

        rvFlbMingxi.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        // The adapter is built over mList, which the code fills and clears in place and then
        // notifies, so the list object must not be swapped.
        mFlbLbAdapter = new FlbLbAdapter(this,R.layout.flb_st_item,mList);
        rvFlbMingxi.setAdapter(mFlbLbAdapter);
        mFlbLbAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(FlbActivity.this,FlbXiangQingActivity.class);
                getBagListBean.DataBean.ListBean listBean = mList.get(position);
                intent.putExtra("st_bag_bid",listBean.getSt_bag_bid());
                intent.putExtra("day_st",listBean.getDay_st());
                intent.putExtra("total_st",listBean.getTotal_st());
                intent.putExtra("surplus_days",listBean.getSurplus_days());
                intent.putExtra("no",listBean.getNo());
                intent.putExtra("type_name",listBean.getType_name());
                intent.putExtra("create_time",listBean.getCreate_time());
                intent.putExtra("end_status",listBean.getEnd_status());
                intent.putExtra("end_status_name",listBean.getEnd_status_name());
                intent.putExtra("st_bag_name",listBean.getSt_bag_name());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only tv_left is registered, so a press here just closes the screen.
        switch (v.getId()){
            case R.id.tv_left:
                finish();
                break;
        }
    }
}
