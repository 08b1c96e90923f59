/*
 * Shows a savings summary and a paged list of log entries, both fetched with the stored token and
 * type "3". initData binds the views, requests page mPage of getZtLog and, separately, the three
 * summary figures from ztNumber. Pull-to-refresh resets to page 1 and clears the list, load-more
 * moves to the next page, and each reply appends to mList, which the adapter displays. Both
 * refresh indicators are stopped in onFinish, so they end whether the request succeeds or fails.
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

public class CxTzActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout bgHead;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout tvRightIcon;
    private RecyclerView rvCxtzMingxi;
    private SmartRefreshLayout refreshLayout;
    private TextView tvCxtz;
    private TextView tvCxtzbj;
    private TextView tvCxtzlx;
    /**
     * Handed to the adapter in initView; replies append to it, refresh clears it, and each change
     * is followed by notifyDataSetChanged.
     */
    private List<xfqmxBean.DataBean> mList;
    private tzmxAdapter mTzmxAdapter;
    /**
     * 1-based page sent to getZtLog. Load-more increments it before the request, and an empty,
     * failed or non-zero reply rolls it back so the next load-more asks for that page again.
     */
    private int mPage = 1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_cx_tz);
    }

    /**
     * initView must run first, because both request callbacks write to views, mList and the
     * adapter that it creates.
     */
    @Override
    protected void initData() {
        initView();
        request();
        cxtzRed();
    }

    /**
     * Fetches the summary. On code 0 the "data" string is parsed as a nested JSON object and three
     * keys fill the text views; otherwise the server "msg" is shown as a toast.
     */
    private void cxtzRed() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(this, "token", ""));
        params.put("type", "3");
        HttpUtils.post("https://www.app.example//app.php/User/ztNumber", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("BaseActivity", "onSuccess: ===========" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e("BaseActivity", "onSuccess: ===========" + responseString);
                    JSONObject object = new JSONObject(responseString);
                    int code = object.optInt("code");
                    if (code == 0) {
                        // If "data" is absent, optString gives an empty string, the JSONObject
                        // constructor throws JSONException, and the catch below only prints it,
                        // leaving the texts unchanged.
                        JSONObject jsonObject = new JSONObject(object.optString("data"));

                        // Note the mapping: tvCxtzlx gets the proceeds value and tvCxtzbj gets the
                        // "all_save_zt" total.
                        tvCxtz.setText(jsonObject.optString("save_zt"));
                        tvCxtzlx.setText(jsonObject.optString("save_zt_proceeds"));
                        tvCxtzbj.setText(jsonObject.optString("all_save_zt"));
                    } else {
                        showToast(object.optString("msg"));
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
            public void onFinish() {
                super.onFinish();

            }
        });

    }

    /**
     * Posts the current mPage. Results are appended rather than replacing the list, so pages
     * accumulate in the order their replies arrive.
     */
    private void request() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(this, "token", ""));
        params.put("page", mPage);
        params.put("type", "3");
        HttpUtils.post("https://www.app.example//app.php/User/getZtLog", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("BaseActivity", "onSuccess: ===========" + responseString);
                // A failed page is asked for again by the next load-more.
                if (mPage != 1) {
                    mPage--;
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e("BaseActivity", "onSuccess: ===========" + responseString);
                    JSONObject object = new JSONObject(responseString);
                    int code = object.optInt("code");
                    // A non-zero code or an empty "data" adds nothing and shows no toast; a
                    // non-zero code steps mPage back like an empty page.
                    if (code == 0 && (!object.optString("data").isEmpty() || !object.optString("data").equals(""))) {
                        // The whole response is parsed a second time with Gson; only the bean's
                        // data list is used.
                        xfqmxBean mxBean = new Gson().fromJson(responseString, xfqmxBean.class);
                        // Example: load-more on page 3 returns an empty list, so mPage drops back
                        // to 2 and the toast shows, and the next load-more asks for 3 again. An
                        // empty page 1 keeps mPage at 1 but still shows the toast.
                        if (mxBean.getData() == null || mxBean.getData().size() == 0) {
                            if (mPage != 1) {
                                mPage--;
                            }
                            showToast("暂无更多记录");
                        } else {
                            mList.addAll(mxBean.getData());
                            mTzmxAdapter.notifyDataSetChanged();
                        }
                    } else if (code != 0) {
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

            @Override
            public void onFinish() {
                super.onFinish();
                // Both calls are made whichever gesture started the request, so a single onFinish
                // handles refresh and load-more alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initListener() {
        // Load-more raises mPage before requesting. The rollback paths in request undo that when
        // nothing comes back.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mPage++;
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The list is cleared before the request, so if page 1 fails the screen stays
                // empty until the next refresh.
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
        tvRightIcon = findViewById(R.id.tv_right_icon);
        rvCxtzMingxi = findViewById(R.id.rv_cxtz_mingxi);
        refreshLayout = findViewById(R.id.refresh_layout);
        tvCxtz = findViewById(R.id.tv_cxtz);
        tvCxtzbj = findViewById(R.id.tv_cxtzbj);
        tvCxtzlx = findViewById(R.id.tv_cxtzlx);

        //明细列表
        rvCxtzMingxi.setLayoutManager(new LinearLayoutManager(this));
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("储蓄STT");
        tvLeft.setOnClickListener(this);

        // The list is created here, before any request can reply, so the callbacks always find it
        // non-null.
        mList = new ArrayList<>();
        mTzmxAdapter = new tzmxAdapter(this, R.layout.xfq_mx_item, mList);
        rvCxtzMingxi.setAdapter(mTzmxAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener.
        if (v.getId() == R.id.tv_left) {
            finish();
        }
    }
}
