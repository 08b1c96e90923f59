/*
 * Shows a paged list of getTrvelListBean.DataBean entries and lets the user submit a code, typed
 * into teEwm or filled in by a QR scan. request() posts the token and mPage and appends the
 * returned page to mlist, which hylbAdapter renders. The refresh/load-more listener drives mPage:
 * load-more increments it, refresh resets it and clears the list, and failed, rejected or empty
 * pages roll it back. Tapping confirm sends the code through saomiao(), and a success reloads the
 * list from page 1. The scan button starts ZXing's IntentIntegrator, and onActivityResult writes
 * the decoded text into teEwm without submitting it.
 */
package com.zalmetor.app.my;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmetor.app.R;
import com.zalmetor.app.adapter.hylbAdapter;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.getTrvelListBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShangWulvyouActvity extends BaseActivity implements View.OnClickListener {


    private EditText teEwm;
    private ImageView imvEwm;
    private TextView tvQd;
    private RecyclerView rvHylb;
    private LinearLayout bgHead;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout tvRightIcon;
    private SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number shared by request(), the listener and saomiao(); it is only decremented
     * when above 1, so it never goes below 1.
     */
    private int mPage = 1;
    private hylbAdapter mHylbAdapter;
    /**
     * Shared with mHylbAdapter and changed only in place, by addAll and clear, followed by a
     * notify.
     */
    private List<getTrvelListBean.DataBean> mlist;
    private static final int REQUEST_CODE_SCAN = 0;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_shang_wulvyou_actvity);
        // The first page is requested here; its callbacks use mlist, mHylbAdapter and
        // refreshLayout, which initView assigns.
        request();
        initView();
    }

    @Override
    protected void initData() {
        // Relies on refreshLayout, which initView has already looked up during initUI.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the call so request() sends the next page; the callbacks lower it
                // again if that page fails or is empty.
                mPage++;

                //加载更多的请求也放入这里
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before the request makes page 1 replace the old rows, and the notify
                // removes them from the screen at once.
                mPage = 1;
                mlist.clear();
                mHylbAdapter.notifyDataSetChanged();
                request();
            }
        });

    }

    @Override
    protected void initListener() {

    }

    private void request() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(this,"token",""));
        params.put("page", mPage);
        HttpUtils.post("https://www.shop.example//app.php/User/getTrvelList", params, new TextHttpResponseHandler() {


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("BaseActivity", "onSuccess: ===========" + responseString);
                // Rolling back means the next load-more asks for the same page again.
                if (mPage != 1) {
                    mPage--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so whichever spinner started the request is
                // stopped.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e("BaseActivity", "onSuccess: ===========" + responseString);
                    JSONObject result = new JSONObject(responseString);
                    if (result.optInt("code") == 0) {
                        // A missing or empty "data" leaves mPage and the list as they are.
                        if (result.optString("data").isEmpty() || result.optString("data").equals("")) {

                        } else {
                            // Gson maps the whole response onto getTrvelListBean; getData() holds
                            // this page's entries.
                            getTrvelListBean bean = new Gson().fromJson(responseString, getTrvelListBean.class);

                            // Example: load-more moves mPage to 4 and the list comes back empty,
                            // so mPage returns to 3, the no-more-records toast shows, and the next
                            // load-more requests 4 again.
                            if (bean.getData() == null || bean.getData().size() == 0) {
                                if (mPage != 1) {
                                    mPage--;
                                }
                                showToast("暂无更多记录");
                            } else {
                                mlist.addAll(bean.getData());
                                mHylbAdapter.notifyDataSetChanged();
                            }

                        }

                    } else if (mPage != 1) {
                        // A non-zero code rolls the page back silently, with no toast.
                        mPage--;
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

    private void initView() {
        bgHead = findViewById(R.id.bg_head);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvRightIcon = findViewById(R.id.tv_right_icon);
        teEwm = findViewById(R.id.te_ewm);
        imvEwm = findViewById(R.id.imv_ewm);
        tvQd = findViewById(R.id.tv_qd);
        rvHylb = findViewById(R.id.rv_hylb);
        tvTitle.setText("商务旅游");
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(this);
        imvEwm.setOnClickListener(this);
        rvHylb.setLayoutManager(new LinearLayoutManager(this));
        mlist = new ArrayList<>();
        mHylbAdapter = new hylbAdapter(this, R.layout.hylb_item, mlist);
        rvHylb.setAdapter(mHylbAdapter);
        refreshLayout = findViewById(R.id.refresh_layout);
        tvQd.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_left) {
            finish();
        } else if (i == R.id.imv_ewm) {
            // Opens ScanActivity as the capture screen with orientation unlocked; the scanned text
            // comes back through onActivityResult.
            new IntentIntegrator(ShangWulvyouActvity.this)
                    .setOrientationLocked(false)//是否自动旋转
                    .setCaptureActivity(ScanActivity.class)//设置扫描界面的Activity
                    .initiateScan();
        } else if (i == R.id.tv_qd) {
            // Only a non-empty code is submitted; otherwise a toast asks for the invitation code.
            if (teEwm.getText().toString() == null || teEwm.getText().toString().equals("")) {
                showToast("请输入邀请码");
            } else {
                saomiao();
            }
        }

    }

    //邀请码扫描
    private void saomiao() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(this,"token",""));
        // The field text is sent as typed, with no trimming, so surrounding spaces reach the
        // server.
        params.put("code", teEwm.getText().toString());
        HttpUtils.post("https://www.shop.example//app.php/User/scanTrvelcode", params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("BaseActivity", "onSuccess: ===========" + responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // A code submission also stops both refresh spinners when it finishes.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e("BaseActivity", "onSuccess: ===========" + responseString);
                    JSONObject result = new JSONObject(responseString);
                    // On success the server's message is shown and the list is rebuilt from page
                    // 1. Clearing first keeps the reload from duplicating rows.
                    if (result.optInt("code") == 0) {
                        showToast(result.optString("msg"));
                        mPage = 1;
                        mlist.clear();
                        mHylbAdapter.notifyDataSetChanged();
                        request();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        //获取扫描结果
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            //返回的文本内容
            String contents = result.getContents();
            // getContents is null when the scan is cancelled, which empties the field. The code is
            // not sent until the confirm button is tapped.
            teEwm.setText(contents);
        }
    }
}
