/*
 * Shows a figure fetched from the server and a paged list of record rows. Both requests send the
 * stored token and type "1". initData finds the views and builds the adapter first, then fires the
 * figure request and the first page request. Their callbacks write into views and into mList, so
 * they depend on initView having run. Pull-to-refresh and load-more share mPage: refresh resets it
 * to 1 and clears the list, and load-more increments it. A page that brings no rows is undone, so
 * mPage keeps pointing at the last page that loaded.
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

//即时STT
public class JsTzActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout bgHead;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout tvRightIcon;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvJstzMingxi;
    /**
     * 1-based number of the page last requested. It is sent as "page" and changes only through
     * load-more, refresh and the rollbacks in request's callbacks.
     */
    private int mPage = 1;
    /**
     * Holds rows from every page loaded since the last refresh, in arrival order. It is the list
     * handed to the adapter, so each change to it is followed by a notify call.
     */
    private List<xfqmxBean.DataBean> mList;
    private tzmxAdapter mTzmxAdapter;
    private TextView tvJstz;
    private String TAG = "JsTzActivity";

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_js_tz);
    }

    @Override
    protected void initData() {
        // initView must come first, because the callbacks of both requests write to tvJstz,
        // refreshLayout, mList and the adapter, which initView creates.
        initView();
        JstzRed();
        request();
    }

    private void JstzRed() {
        RequestParams params = new RequestParams();
        // The token is read from shared storage with "" as the fallback, so the request is still
        // sent when no token is stored.
        params.put("token", SPUtils.getStringData(this, "token", ""));
        params.put("type", "1");
        HttpUtils.post("https://www.shop.example//app.php/User/ztNumber", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Log.e(TAG, "onSuccess: ===========" + s);
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt returns 0 when "code" is absent, so a body without it takes the
                    // success branch.
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        // "data" holds a JSON object that is parsed again from its string form. If
                        // it is missing or not an object, this throws JSONException, which the
                        // catch below only logs, and tvJstz keeps its text.
                        JSONObject data = new JSONObject(jsonObject.optString("data"));
                        tvJstz.setText(data.optString("use_zt"));
                    } else {
                        showToast(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Log.e(TAG, "onSuccess: ===========" + s);
            }

        });
    }

    private void request() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(this, "token", ""));
        // mPage is read when the parameters are built, so onLoadMore's increment has to happen
        // before this call.
        params.put("page", mPage);
        params.put("type", "1");
        HttpUtils.post("https://www.shop.example//app.php/User/getZtLog", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the refresh or load-more spinner stops
                // whichever action started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Log.e(TAG, "onSuccess: ===========" + s);
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        // optString gives "" when "data" is absent, so an empty or missing payload
                        // ends here without touching the list or mPage.
                        if (jsonObject.optString("data").isEmpty() || jsonObject.optString("data").equals("")) {

                            return;
                        }
                        // Gson maps the whole response body, not just "data", onto xfqmxBean, and
                        // getData returns its row list.
                        xfqmxBean mxBean = new Gson().fromJson(s, xfqmxBean.class);
                        if (mxBean.getData() != null && mxBean.getData().size() != 0) {
                            mList.addAll(mxBean.getData());
                            mTzmxAdapter.notifyDataSetChanged();

                        } else {
                            // For an empty page, if mPage is 3 after a load-more, it drops back to
                            // 2, so the next load-more asks for 3 again. Page 1 is never lowered.
                            if (mPage != 1) {
                                mPage--;
                            }
                            showToast("暂无更多记录");
                        }
                    } else {
                        // A non-zero code is handled like an empty page: the page number is
                        // undone, but no message is shown.
                        if (mPage != 1) {
                            mPage--;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Log.e(TAG, "onSuccess: ===========" + s);
                // A failed page is asked for again by the next load-more.
                if (mPage != 1) {
                    mPage--;
                }
            }

        });
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advance before request(), which reads mPage when it builds its parameters.
                mPage++;
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clearing and notifying before the request removes the old rows at once, so page
                // 1 is not appended after stale data.
                mPage = 1;
                mList.clear();
                mTzmxAdapter.notifyDataSetChanged();
                request();
            }
        });
    }

    private void initView() {
        bgHead = findViewById(R.id.bg_head);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvJstz = findViewById(R.id.tv_jstz);
        refreshLayout = findViewById(R.id.refresh_layout);
        tvRightIcon = findViewById(R.id.tv_right_icon);
        rvJstzMingxi = findViewById(R.id.rv_jstz_mingxi);
        // A RecyclerView draws nothing until it has a layout manager; here it is a vertical linear
        // list.
        rvJstzMingxi.setLayoutManager(new LinearLayoutManager(this));
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("即使STT");
        tvLeft.setOnClickListener(JsTzActivity.this);
        mList = new ArrayList<>();
        // The adapter gets the row layout and mList itself; request later fills mList and notifies
        // the adapter.
        mTzmxAdapter = new tzmxAdapter(this, R.layout.xfq_mx_item, mList);
        rvJstzMingxi.setAdapter(mTzmxAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only tv_left is registered with this listener, and it closes the screen.
            case R.id.tv_left:
                finish();
                break;
        }
    }

}
