/*
 * Shows a paged list fetched from the server. request posts the stored token with the current page
 * and a limit of 10, appends any returned items to mList and refreshes the adapter. The
 * pull-to-refresh layout drives mPage: refresh resets it to 1 and load-more advances it. initView
 * must run before request and before the listener is set up, since both use the refresh layout,
 * list and adapter it creates.
 */
package com.zalmetor.app.StShangcheng;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.cloudStore.STShopDetailsActivity;
import com.zalmetor.app.adapter.SthjFlbAdapter;
import com.zalmetor.app.base.BaseLazyFragment;
import com.zalmetor.app.bean.stShopGoldListBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single-column list of the gold welfare packs, loaded 10 per page; a tap opens the detail screen
 * with type "3".
 */
public class hjflbFragment extends BaseLazyFragment {

    private View view;
    private RecyclerView rvFlb;
    private List<stShopGoldListBean.DataBean.ListBean> mList;
    private SthjFlbAdapter mSthjFlbAdapter;
    /**
     * 1-based page number sent with each request; it moves before the response arrives and is
     * stepped back if a later page comes back empty.
     */
    private int mPage = 1;
    private String TAG = "hjflbFragment";
    private SmartRefreshLayout refreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_flb, container, false);
        initView();
        request();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; the empty-page branch in request undoes this.
                mPage = mPage + 1;
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                // Emptied before the reload so that page 1 replaces the old rows instead of
                // following them.
                mList.clear();
                request();
            }
        });
        return view;
    }

    private void request() {
        RequestParams params = new RequestParams();
        // Falls back to an empty token when none is stored.
        params.put("token", SPUtils.getStringData(getContext(), "token", ""));
        params.put("page", mPage);
        params.put("limit", 10);
        HttpUtils.post("https://shop.example//app.php/NewApi/stShopGoldList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e(TAG, "onSuccess: ======黄金福利包=====" + responseString);
                    JSONObject jsonObject = new JSONObject(responseString);
                    // Only code 0 with a non-empty "data" field is parsed; any other response
                    // leaves both the list and mPage unchanged.
                    if (jsonObject.optInt("code") == 0) {
                        if (!jsonObject.optString("data").isEmpty()) {
                            stShopGoldListBean hjflb = new Gson().fromJson(responseString, stShopGoldListBean.class);
                            if (hjflb.getData().getList() != null && hjflb.getData().getList().size() != 0) {
                                mList.addAll(hjflb.getData().getList());
                                mSthjFlbAdapter.notifyDataSetChanged();
                            } else {
                                // An empty page does not count. For example, if load-more asked
                                // for page 3 and got nothing, mPage drops back to 2 so the next
                                // load-more asks for 3 again; page 1 stays at 1.
                                if (mPage != 1) {
                                    mPage = mPage - 1;
                                }
                                showToast("暂无更多商品");
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e(TAG, "onFailure: ===========" + responseString);
            }

            @Override
            public void onFinish() {
                // Runs after either success or failure, so both the refresh and the load-more
                // spinners stop whatever the outcome.
                super.onFinish();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void initView() {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        rvFlb = view.findViewById(R.id.rv_flb);
        rvFlb.setLayoutManager(new LinearLayoutManager(getContext()));
        mList = new ArrayList<>();
        mSthjFlbAdapter = new SthjFlbAdapter(getContext(), R.layout.hjflb_item, mList);
        rvFlb.setAdapter(mSthjFlbAdapter);
        mSthjFlbAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                stShopGoldListBean.DataBean.ListBean bean = mList.get(position);
                Intent intent = new Intent(getContext(), STShopDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The tapped item is wrapped in a Bundle under "listBean", and that Bundle is
                // itself the intent extra of the same name, so the detail screen must unwrap it
                // twice.
                bundle.putSerializable("listBean", bean);
                intent.putExtra("listBean", bundle);
                intent.putExtra("type", "3");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void lazyload() {

    }
}
