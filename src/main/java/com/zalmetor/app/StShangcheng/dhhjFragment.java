/*
 * Shows a two-column grid of gold-exchange items with pull-to-refresh and load-more, plus a line
 * of text filled from a separate gold-config request. onCreateView inflates the layout and wires
 * the views in initView. It then fires the config request and the first page request. After that,
 * the refresh listener drives further page requests. mPage and mList are shared between the
 * listener and the request callbacks: the listener moves mPage and clears mList, while the
 * callbacks append rows and step mPage back. Tapping an item opens STShopDetailsActivity with that
 * row.
 */
package com.zalmetor.app.StShangcheng;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.cloudStore.STShopDetailsActivity;
import com.zalmetor.app.adapter.dhhjAdapter;
import com.zalmetor.app.base.BaseLazyFragment;
import com.zalmetor.app.bean.stShopGoldExchangeBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class dhhjFragment extends BaseLazyFragment {

    /**
     * Root of the inflated layout; initView finds every child view in it, so it is assigned before
     * initView runs.
     */
    private View view;
    private RecyclerView rvFlb;
    private TextView tvHjjg;
    private List<stShopGoldExchangeBean.DataBean.ListBean> mList;
    private dhhjAdapter mDhhjAdapter;
    /**
     * Page number sent with the next list request, starting at 1, with ten rows asked for per
     * page; for example, after two load-mores that each return rows it is 3.
     */
    private int mPage = 1;
    private SmartRefreshLayout refreshLayout;
    private ScrollView scrollview;
    private String TAG = "dhhjFragment";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dh_hj, container, false);
        // initView must run before the listener is set below and before any response arrives,
        // because it assigns refreshLayout, mList and the adapter that those use.
        initView();
        // The config text is fetched only here, once per created view; a pull-to-refresh reruns
        // request() but not hjjg().
        hjjg();
        request();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request; request() steps it back if that page comes
                // back empty or fails, so the next load-more asks for it again.
                mPage = mPage + 1;
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                // The list is emptied, and the adapter told, before page 1 is fetched, so the
                // refreshed page replaces the old rows.
                mList.clear();
                mDhhjAdapter.notifyDataSetChanged();
                request();

            }
        });
        return view;
    }

    /**
     * Posts the stored token to the gold-config endpoint. On code 0 with a non-empty data field,
     * it shows data's gold_price_msg in tvHjjg; a non-zero code shows the server's msg as a toast.
     */
    private void hjjg() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(getContext(), "token", ""));
        HttpUtils.post("https://shop.example//app.php/NewApi/goldConfig", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e(TAG, "onSuccess: ======福利包=====" + responseString);
                    JSONObject jsonObject = new JSONObject(responseString);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    if (code == 0 ) {
                        if (!jsonObject.optString("data").isEmpty() || !jsonObject.optString("data").equals("")) {
                            // optString turns the data object back into JSON text, which is parsed
                            // again here so its fields can be read.
                            JSONObject data = new JSONObject(jsonObject.optString("data"));
                            tvHjjg.setText(data.optString("gold_price_msg"));
                        }
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e(TAG, "onSuccess: ===========" + responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both hjjg and request end the refresh and load-more animations in onFinish,
                // which the library calls after either onSuccess or onFailure, so the spinner
                // stops whatever the outcome.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Posts the token, mPage and a limit of 10 to the exchange-list endpoint. Rows from a code-0
     * reply are appended to mList; an empty page or a non-zero code steps mPage back unless it is
     * 1.
     */
    private void request() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(getContext(), "token", ""));
        params.put("page", mPage);
        params.put("limit", 10);
        HttpUtils.post("https://shop.example//app.php/NewApi/stShopGoldExchange", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e(TAG, "onSuccess: ======福利包=====" + responseString);
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.optInt("code") == 0) {
                        // optString returns an empty string when data is missing, so parsing is
                        // skipped for a response without data; isNull skips a null one too.
                        if (!jsonObject.isNull("data") && (!jsonObject.optString("data").isEmpty() || !jsonObject.optString("data").equals(""))) {
                            // The whole response body, not just data, is mapped onto
                            // stShopGoldExchangeBean, whose getData().getList() holds the rows.
                            stShopGoldExchangeBean dhBean = new Gson().fromJson(responseString, stShopGoldExchangeBean.class);
                            if (dhBean.getData().getList() != null && dhBean.getData().getList().size() != 0) {
                                // Rows are appended, not replaced; onRefresh clears mList
                                // beforehand, so page 1 after a refresh starts from an empty list.
                                mList.addAll(dhBean.getData().getList());
                                mDhhjAdapter.notifyDataSetChanged();
                            } else {
                                // Example: on page 3 a load-more sets mPage to 4; if page 4 is
                                // empty, mPage goes back to 3 and a toast is shown, while the rows
                                // already shown stay. A refresh that returns no rows leaves mPage
                                // at 1 and the list empty.
                                if (mPage != 1) {
                                    mPage = mPage - 1;
                                }
                                showToast("暂无更多商品");
                            }
                        }
                    } else if (mPage != 1) {
                        mPage = mPage - 1;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e(TAG, "onSuccess: ===========" + responseString);
                // A failed load-more steps its page back, so the next one asks for it again.
                if (mPage != 1) {
                    mPage = mPage - 1;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }


    private void initView() {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        rvFlb = view.findViewById(R.id.rv_flb);
        tvHjjg = view.findViewById(R.id.tv_hjjg);
        scrollview = view.findViewById(R.id.scrollview);
        // Focus is placed on the scroll view and the RecyclerView is made non-focusable, so the
        // list does not take focus when the layout is first shown.
        scrollview.setFocusable(true);
        scrollview.setFocusableInTouchMode(true);
        scrollview.requestFocus();
        rvFlb.setFocusable(false);
        rvFlb.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mList = new ArrayList<>();
        mDhhjAdapter = new dhhjAdapter(getContext(), R.layout.dhhj_item, mList);
        rvFlb.setAdapter(mDhhjAdapter);
        mDhhjAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // position indexes mList, the list given to the adapter, so the tapped row's bean
                // is read straight from it.
                stShopGoldExchangeBean.DataBean.ListBean bean = mList.get(position);
                Intent intent = new Intent(getContext(), STShopDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The bean goes into a Bundle under "listBean", and that Bundle goes into the
                // intent under the same key, so the receiving activity reads the Bundle first.
                // type "4" marks this list, while flbFragment sends "1" and flqFragment sends "2".
                bundle.putSerializable("listBean", bean);
                intent.putExtra("listBean", bundle);
                intent.putExtra("type", "4");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });

    }

    /**
     * All loading starts from onCreateView, so this lazy-load hook does nothing here.
     */
    @Override
    protected void lazyload() {

    }
}
