/*
 * Shows a locked balance figure and a paged list of detail records, both fetched from the server.
 * initData binds the views and then fires two separate POSTs: sdtzRed() writes the "lock_zt" value
 * into tvSdtz, and request() appends one page of xfqmxBean.DataBean records to mList, which
 * tzmxAdapter renders. mPage is shared between request() and the refresh/load-more listener.
 * Load-more raises it before requesting, refresh resets it to 1 and clears the list, and failed,
 * rejected or empty pages lower it again. Both response callbacks use objects that initView
 * creates, so initView has to run first.
 */
package com.zalmetor.app.my;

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
import com.zalmetor.app.adapter.tzmxAdapter;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.xfqmxBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SdTzActivity extends BaseActivity implements View.OnClickListener {


    private TextView tvSdtz;
    private LinearLayout bgHead;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout tvRightIcon;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvSdtzMingxi;
    private tzmxAdapter mTzmxAdapter;
    /**
     * Backing list shared with mTzmxAdapter; pages are appended and cleared in place and the
     * adapter is notified, so this list object must not be replaced by a new one.
     */
    private List<xfqmxBean.DataBean> mList;
    /**
     * 1-based page number sent with each detail request; it is only ever decremented when above 1,
     * so it never drops below 1.
     */
    private int mPage = 1;
    private String TAG = "SdTzActivity";

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_sd_tz);
    }

    @Override
    protected void initData() {
        // initView comes first because it creates mList, the adapter, tvSdtz and refreshLayout,
        // all of which the two response callbacks touch.
        initView();
        sdtzRed();
        request();
    }

    //锁定stt
    private void sdtzRed() {
        RequestParams params = new RequestParams();
        // On code 0 the response's "data" is read as a nested object and its "lock_zt" text is
        // shown; any other code shows the server's "msg" as a toast.
        params.put("token", SPUtils.getStringData(SdTzActivity.this, "token", ""));
        params.put("type", "2");
        HttpUtils.post("https://www.shop.example//app.php/User/ztNumber", params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e(TAG, "onSuccess: ===========" + responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e(TAG, "onSuccess: ===========" + responseString);
                    JSONObject result = new JSONObject(responseString);
                    if (result.optInt("code") == 0) {
                        // optString returns the object's JSON text, which is parsed again; a
                        // missing "data" gives "" and new JSONObject("") throws, which is caught
                        // below, so tvSdtz keeps its old text.
                        JSONObject object = new JSONObject(result.optString("data"));
                        tvSdtz.setText(object.optString("lock_zt"));
                    } else {
                        showToast(result.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    //锁定STT明细，分页加载
    private void request() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(SdTzActivity.this, "token", ""));
        params.put("page", mPage);
        params.put("type","2");
        HttpUtils.post("https://www.shop.example//app.php/User/getZtLog", params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e(TAG, "onSuccess: ===========" + responseString);
                // A failed page is asked for again by the next load-more.
                if (mPage != 1) {
                    mPage--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows both success and failure, so both spinners are stopped
                // whichever gesture started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e(TAG, "onSuccess: ===========" + responseString);
                    JSONObject result = new JSONObject(responseString);
                    if (result.optInt("code") == 0) {
                        // A missing or empty "data" field changes nothing: mPage keeps its value
                        // and no rows are added.
                        if (result.optString("data").isEmpty() || result.optString("data").equals("")) {

                        } else {
                            // Gson maps the whole response onto xfqmxBean, whose getData() holds
                            // this page's records.
                            xfqmxBean mxBean = new Gson().fromJson(responseString, xfqmxBean.class);
                            // Example: load-more moves to page 3 and the server returns no
                            // records, so mPage falls back to 2 and the next load-more asks for
                            // page 3 again. On page 1 it stays 1 and the toast still shows.
                            if (mxBean.getData() == null || mxBean.getData().size() == 0) {
                                if (mPage != 1) {
                                    mPage--;
                                }
                                showToast("暂无更多记录");
                            } else {
                                // Rows are appended, so pages pile up in arrival order until a
                                // refresh clears them.
                                mList.addAll(mxBean.getData());
                                mTzmxAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // A non-zero code is handled like a failure: the page is rolled back but
                        // no message is shown.
                        if (mPage != 1) {
                            mPage--;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the call so request() sends the next page; the callbacks undo this
                // if that page fails or comes back empty.
                mPage++;

                //加载更多的请求也放入这里
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 replaces the old rows instead of adding to them. The notify empties the
                // RecyclerView at once, before the new response arrives.
                mPage = 1;
                mList.clear();
                mTzmxAdapter.notifyDataSetChanged();
                request();
            }
        });
    }

    private void initView() {
        bgHead=findViewById(R.id.bg_head);
        tvLeft=findViewById(R.id.tv_left);
        tvTitle=findViewById(R.id.tv_title);
        tvRight=findViewById(R.id.tv_right);
        refreshLayout = findViewById(R.id.refresh_layout);
        tvRightIcon=findViewById(R.id.tv_right_icon);
        rvSdtzMingxi = findViewById(R.id.rv_sdtz_mingxi);
        rvSdtzMingxi.setLayoutManager(new LinearLayoutManager(this));
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("锁定STT");
        tvLeft.setOnClickListener(this);
        mList=new ArrayList<>();
        // The adapter holds the same mList instance, so the addAll and clear calls above reach it
        // after notifyDataSetChanged.
        mTzmxAdapter=new tzmxAdapter(this, R.layout.xfq_mx_item, mList);
        rvSdtzMingxi.setAdapter(mTzmxAdapter);
        tvSdtz=findViewById(R.id.tv_sdtz) ;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;

        }
    }
}
