/*
 * Shows the user's current and locked balances along with a history of log entries that is fetched
 * ten at a time. The first load, pull-to-refresh and load-more all use the same request method.
 * request reads mPage, appends each non-empty page to mList (the list behind the adapter) and
 * updates the balance labels from the same reply. Whenever a page after the first yields nothing,
 * mPage is stepped back. The header buttons go back, open ZcStActivity with the current balance as
 * the extra num, or open HjflbActivity.
 */
package com.zalmetor.app.my;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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
import com.zalmetor.app.st.HjflbActivity;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StActivity extends BaseActivity implements View.OnClickListener {


    private TextView tvLeft;
    private TextView tvDqst;
    private TextView tvFlb;
    private TextView tvZcst;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvStMingxi;
    private List<getNewLogsBean.DataBean.ListBean> mList;
    private StAdapter mStAdapter;
    private TextView tvSdst;
    /**
     * One-based number of the page the next request asks for. It never drops below 1, because each
     * step back skips page 1.
     */
    private int mPage = 1;
    /**
     * Wallet balance from the latest successful reply, or null until one arrives. It is passed on
     * to ZcStActivity.
     */
    private String mNum;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_st);
        // initView has to run before request, because the reply handler writes into the views,
        // mList and the adapter that initView creates.
        initView();
        request();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        // refreshLayout is found in initView, so this setup has to run after initView.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. It is stepped back if that page comes
                // back empty, fails or gets a non-zero code.
                mPage++;
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again at page 1 and clears the rows right away, so the list shows
                // only the new reply instead of appending it to the old data.
                mPage = 1;
                mList.clear();
                mStAdapter.notifyDataSetChanged();
                request();
            }
        });

    }

    /**
     * Posts a request for one page using the current mPage, with 10 rows per page and type 1.
     */
    private void request() {

        RequestParams requestParams = new RequestParams();
        requestParams.put("token", SPUtils.getStringData(this, "token", ""));
        requestParams.put("page", mPage);
        requestParams.put("limit", 10);
        requestParams.put("type", "1");

        HttpUtils.post("https://www.shop.example//app.php/NewApi/getNewLogs", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are closed no matter which one started the load. onFinish runs
                // after both success and failure.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Log.e("BaseActivity", "onSuccess: ===========" + s);
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("code") == 0) {

                        // A reply with code 0 but no data field returns here, leaving mPage, the
                        // labels and the list unchanged.
                        if (jsonObject.optString("data").isEmpty() || jsonObject.optString("data").equals("")) {

                            return;

                        }

                        Gson gson = new Gson();
                        // Gson parses the whole body again into the bean. The JSONObject above is
                        // used only for the code and data checks.
                        getNewLogsBean bean = gson.fromJson(s, getNewLogsBean.class);
                        if (bean.getData() != null) {
                            mNum = bean.getData().getWallet_num();
                            tvDqst.setText(mNum);
                            tvSdst.setText(bean.getData().getLock_num());
                        }

                        // An empty page steps mPage back so the next load-more asks for the same
                        // page. For example, if page 3 comes back empty, mPage returns to 2, and
                        // the next pull increments it and requests page 3 again.
                        if (bean.getData() == null || bean.getData().getList().size()==0) {
                            if (mPage!=1) {
                                mPage--;
                            }
                            showToast("暂无更多记录");
                        }else {

                            // New rows are added after the existing ones; only a refresh clears
                            // the list.
                            mList.addAll(bean.getData().getList());
                            mStAdapter.notifyDataSetChanged();
                        }

                    } else {
                        // A non-zero code steps the page back the same way an empty page does, but
                        // shows no message.
                        if (mPage!=1) {
                            mPage--;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Log.e("BaseActivity", "onSuccess: ===========" + s);
                // A failure also steps the page back, so the page that failed is requested again
                // on the next load-more.
                if (mPage!=1) {
                    mPage--;
                }
            }
        });
    }

    private void initView() {
        tvLeft = findViewById(R.id.tv_left);
        tvZcst = findViewById(R.id.tv_zcst);
        tvDqst = findViewById(R.id.tv_dqst);
        refreshLayout = findViewById(R.id.refresh_layout);
        rvStMingxi = findViewById(R.id.rv_st_mingxi);
        tvFlb = findViewById(R.id.tv_flb);

        tvSdst = findViewById(R.id.tv_sdst);//锁定数量

        tvLeft.setOnClickListener(this);
        tvZcst.setOnClickListener(this);
        tvFlb.setOnClickListener(this);

        // The list is created before the adapter is built over it. request adds to this same
        // instance and refresh clears it.
        mList=new ArrayList<>();
        rvStMingxi.setLayoutManager(new LinearLayoutManager(this));
        mStAdapter = new StAdapter(this, R.layout.xfq_mx_item,mList);
        rvStMingxi.setAdapter(mStAdapter);


    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {

            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_zcst:
                Intent intent = new Intent(StActivity.this, ZcStActivity.class);
                // mNum is null if no reply has succeeded yet, and in that case the extra carries
                // null.
                intent.putExtra("num",mNum);
                startActivity(intent);
                break;
            case R.id.tv_flb:
                openActivity(HjflbActivity.class);
                break;


        }


    }

}
