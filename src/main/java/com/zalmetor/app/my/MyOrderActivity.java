/*
 * Lists the user's orders in pages of ten, optionally narrowed by the string passed as extra "se".
 * initData reads that extra and makes the first request. Refresh and load-more then set page and
 * call getOrderList again, and its callback shares orders and page with them. After each
 * successful answer the empty view appears when no rows remain.
 */
package com.zalmetor.app.my;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmetor.app.R;
import com.zalmetor.app.adapter.FxAdapter;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.FxBean;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's orders with their earnings, ten a page, pulled to refresh and pushed for more; given
 * an order number as extra "se", only that order.
 */
public class MyOrderActivity extends BaseActivity {

    /** The kind of order the list shows; the order adapters read it. */
    public static int CURRENT_ORDER_TYPE;

    private SmartRefreshLayout refreshLayout;
    /**
     * Placeholder shown in place of rows; it is toggled only after a successful answer.
     */
    private View emptyView;
    /**
     * Sent as search with every request; it stays "" unless the intent carries "se".
     */
    private String se = "";
    /**
     * Page last requested, starting at 1.
     */
    private int page = 1;
    /**
     * Rows handed to FxAdapter in initUI; each answer edits the list and then notifies the
     * adapter.
     */
    private List<FxBean> orders = new ArrayList<>();
    private FxAdapter adapter;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_order);
        ((TextView) findViewById(R.id.tv_title)).setText("我的订单");
        refreshLayout = findViewById(R.id.refresh_layout);
        emptyView = findViewById(R.id.diy_empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new FxAdapter(this, R.layout.item_my_order, orders);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        if (getIntent().getStringExtra("se") != null) {
            se = getIntent().getStringExtra("se");
        }
        getOrderList();
    }

    /**
     * Needs refreshLayout from initUI, so initUI must run first.
     */
    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only the counter resets; the old rows stay until the page-1 answer clears them.
                page = 1;
                getOrderList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before asking and lowered again if that page comes back empty.
                page++;
                getOrderList();
            }
        });
    }

    /** Asks for page `page` of the orders; page 1 replaces the list, later pages add. */
    private void getOrderList() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("search", se);
        requestParams.put("page", page);
        requestParams.put("limit", 10);
        // No token is put here, so HttpUtils.post adds the stored one when there is one.
        HttpUtils.post("https://www.shop-api.example//app.php?c=Tbk&a=getOrderList", requestParams, new onOKJsonHttpResponseHandler<FxBean>(new TypeToken<Response<FxBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Network errors and bodies Gson cannot parse both end here, showing one message
                // and leaving the rows untouched.
                showToast(getString(R.string.error_network));
            }

            @Override
            public void onSuccess(int statusCode, Response<FxBean> response) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (response.isSuccess()) {
                    if (page == 1) {
                        orders.clear();
                    }
                    List<FxBean> list = response.getData().list;
                    // For example, with page 2 shown a push asks for 3; an empty answer sets page
                    // back to 2 with a toast, and the next push asks for 3 again.
                    if (list.size() <= 0 && page > 1) {
                        page--;
                        showToast("暂无更多");
                    }
                    orders.addAll(list);
                    adapter.notifyDataSetChanged();
                    // Checked after the add, so an empty first page or a search that matches
                    // nothing shows the placeholder.
                    emptyView.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }
}
