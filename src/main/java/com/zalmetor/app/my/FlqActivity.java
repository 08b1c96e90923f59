/*
 * Shows a paged list of log entries together with a wallet figure taken from the same answer.
 * Refresh and load-more both run request, which posts page, limit 10, type "2" and the stored
 * token. Its handler fills tvFlq, appends rows, and closes both indicators in onFinish whatever
 * the outcome.
 */
package com.zalmetor.app.my;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmetor.app.R;
import com.zalmetor.app.adapter.FlqAdapter;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.getNewLogsBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利券: the welfare coupons held and their log (NewApi/getNewLogs type 2), shown through FlqAdapter.
 */
public class FlqActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvFlq;
    private SmartRefreshLayout refreshLayout;
    /**
     * Rows handed to the adapter; refresh empties it before the request, and each non-empty answer
     * extends it.
     */
    private List<getNewLogsBean.DataBean.ListBean> mList = new ArrayList<>();
    private FlqAdapter mFlqAdapter;
    /**
     * Page last requested, from 1; load-more raises it before asking, and an empty answer lowers
     * it unless it is already 1.
     */
    private int mPage = 1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_flq);
        ((TextView) findViewById(R.id.tv_title)).setText("福利券");
        findViewById(R.id.tv_left).setOnClickListener(this);
        tvFlq = findViewById(R.id.tv_flq);
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView rvFlq = findViewById(R.id.rv_flq);
        rvFlq.setLayoutManager(new LinearLayoutManager(this));
        mFlqAdapter = new FlqAdapter(this, R.layout.xfq_mx_item, mList);
        rvFlq.setAdapter(mFlqAdapter);
    }

    @Override
    protected void initData() {
        request();
    }

    /**
     * Uses refreshLayout, so initUI must have run before this.
     */
    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                // Rows are dropped before the answer arrives, so the list is empty while the
                // refresh is in flight.
                mList.clear();
                request();
            }
        });
    }

    private void request() {
        RequestParams params = new RequestParams();
        // Setting the token here means HttpUtils.post finds one and adds none of its own.
        params.put("token", SPUtils.getStringData(this, "token", ""));
        params.put("page", mPage);
        params.put("limit", 10);
        params.put("type", "2");
        HttpUtils.post("https://www.shop.example//app.php/NewApi/getNewLogs", params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                getNewLogsBean bean = new Gson().fromJson(s, getNewLogsBean.class);
                // With no data object, neither the wallet text nor the rows change.
                if (bean.getData() == null) {
                    return;
                }
                tvFlq.setText(bean.getData().getWallet_num());
                // For example, page 4 coming back empty sets mPage back to 3 and shows the toast;
                // on page 1 the toast shows and mPage stays 1.
                if (bean.getData().getList().size() == 0) {
                    if (mPage != 1) {
                        mPage--;
                    }
                    showToast("暂无更多记录");
                } else {
                    mList.addAll(bean.getData().getList());
                    mFlqAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_left) {
            finish();
        }
    }
}
