/*
 * Shows a paged list of log entries with a current amount at the top. initUI binds the views and
 * loads page one. Pull-to-refresh resets the page and the list, and load-more raises the page;
 * both then call request. request posts the token, page, a limit of 10 and a fixed type, and its
 * reply updates the amount text and appends entries to mList, which the adapter shares. No loading
 * dialog is shown.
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
import com.zalmetor.app.adapter.StAdapter;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.getNewLogsBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StShangChengMingxiActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout bgHead;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout tvRightIcon;
    private TextView tvDqst;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvStMingxi;
    /**
     * One-based page cursor; it goes up on load-more and back down when a later page comes back
     * empty, fails or gets a non-zero code.
     */
    private int mPage = 1;
    /**
     * Shared with StAdapter and only changed in place, so the adapter always sees the current
     * rows.
     */
    private List<getNewLogsBean.DataBean.ListBean> mList;
    private StAdapter mStAdapter;
    /**
     * Amount from the latest reply, kept as a string and shown unchanged.
     */
    private String mNum;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_st_shang_cheng);
        initView();
        request();
    }


    private void request() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(this, "token", ""));
        params.put("page",mPage);
        params.put("limit",10);
        // The type value is constant, so the page number is the only parameter that differs
        // between calls.
        params.put("type","3");
        HttpUtils.post("https://www.api-server.example//app.php/NewApi/getNewLogs", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are ended because this handler does not know which gesture
                // started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e("BaseActivity", "onSuccess: ===========" + responseString);
                    JSONObject object = new JSONObject(responseString);
                    if (object.optInt("code") == 0) {
                        // The code goes on only when "data" exists, is not a JSON null and is not
                        // an empty string.
                        if ((!object.optString("data").isEmpty() || !object.optString("data").equals(""))
                                && !object.isNull("data")) {
                            Gson gson = new Gson();
                            getNewLogsBean bean = gson.fromJson(responseString, getNewLogsBean.class);
                            // The amount is updated from every reply before the list is checked,
                            // so an empty later page still refreshes it.
                            mNum = bean.getData().getWallet_num();
                            tvDqst.setText(mNum);
                            // The adapter is notified only when rows were added, which is enough
                            // because an empty page leaves mList unchanged. Otherwise the page is
                            // stepped back and a toast is shown.
                            if (bean.getData() == null || bean.getData().getList().size() == 0) {
                                if (mPage != 1) {
                                    mPage--;
                                }
                                showToast("暂无更多记录");
                            } else {
                                mList.addAll(bean.getData().getList());
                                mStAdapter.notifyDataSetChanged();
                            }

                        }
                    } else {
                        // A non-zero code undoes a load-more step without any message.
                        if (mPage != 1) {
                            mPage--;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Failures are logged, with no toast, and step the page back so the next load-more
                // asks for it again; onFinish still stops the refresh indicators.
                Log.e("BaseActivity", "onSuccess: ===========" + responseString);
                if (mPage != 1) {
                    mPage--;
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
                mPage++;
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to the first page and clears the shared list before requesting, so the
                // fresh page replaces the old rows.
                mPage=1;
                mList.clear();
                mStAdapter.notifyDataSetChanged();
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
        tvDqst = findViewById(R.id.tv_dqst);
        refreshLayout = findViewById(R.id.refresh_layout);
        rvStMingxi = findViewById(R.id.rv_st_mingxi);
        tvTitle.setText("ST商城明细");
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(this);
        mList = new ArrayList<>();
        rvStMingxi.setLayoutManager(new LinearLayoutManager(this));
        // Built over mList, so rows added in the callback appear after notifyDataSetChanged.
        mStAdapter = new StAdapter(this, R.layout.xfq_mx_item, mList);
        rvStMingxi.setAdapter(mStAdapter);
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
