/*
 * Shows the user's coupon balance and a paged list of coupon records. initData first finds the
 * views and builds the list adapter over mList. It then sends two independent POSTs, each carrying
 * the stored token: xfqRed fills the balance text, and request fetches page mPage of records and
 * appends them to mList. initListener ties pull-to-refresh and load-more to request, so it needs
 * initView to have run first, because it touches refreshLayout, mList and mXfqAdapter. mPage is
 * state shared between them: the listener moves it forward, and the request callbacks move it back
 * when a page brings nothing.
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
import com.zalmetor.app.adapter.XfqAdapter;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.consumerCouponListBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaoFeiQuanActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout bgHead;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView xiaoFeiQuan;
    private SmartRefreshLayout refreshLayout;
    private TextView tvRight;
    private FrameLayout tvRightIcon;
    private RecyclerView rvXiaofeiquanMingxi;
    /**
     * The adapter is built over this same list, so request and onRefresh change it in place and
     * then call notifyDataSetChanged rather than handing over a new list.
     */
    private List<consumerCouponListBean.DataBean> mList;
    private XfqAdapter mXfqAdapter;
    /**
     * Page last asked for, starting at 1; it never drops below 1 because every decrement is
     * guarded by mPage != 1.
     */
    private int mPage = 1;
    private String TAG = "XiaoFeiQuanActivity";
    @Override
    protected void initUI() {
         setContentView(R.layout.activity_xiao_fei_quan);
    }

    @Override
    protected void initData() {
        // Views must be found first, because the callbacks of both requests write into
        // xiaoFeiQuan, mXfqAdapter and refreshLayout.
        initView();
        xfqRed();
        request();
    }

    private void xfqRed() {
        RequestParams params = new RequestParams();
        // The token saved in shared preferences is sent, or an empty string if none is stored.
        params.put("token", SPUtils.getStringData(this, "token", ""));
        HttpUtils.post("https://www.mall.example//app.php/User/getConsumerCoupon", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e(TAG, "onSuccess: ===========" + responseString);
                    JSONObject jsonObject = new JSONObject(responseString);

                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        // The data value is shown as text with 元 appended, e.g. data 12.5 gives
                        // 12.5元.
                        xiaoFeiQuan.setText(jsonObject.optString("data")+"元");

                    } else {
                        showToast(jsonObject.optString("msg"));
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

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                // A failure is only logged, so the balance text keeps whatever the layout gave it.
                Log.e(TAG, "onSuccess: ===========" + responseString);
            }
        });
    }

    private void request() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(this, "token", ""));
        // onLoadMore raises mPage before calling here, so this asks for the next page; on first
        // load and on refresh it is 1.
        params.put("page",mPage);
        HttpUtils.post("https://www.mall.example//app.php/User/getConsumerCouponList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e(TAG, "onSuccess: ===========" + responseString);
                    JSONObject jsonObject = new JSONObject(responseString);
                    int code = jsonObject.optInt("code");
                    // The check comes down to data being non-empty as a string; with code 0 and
                    // empty data nothing changes, mPage included.
                    if (code == 0 && !(jsonObject.optString("data").isEmpty() && jsonObject.optString("data").equals(""))) {
                        consumerCouponListBean bean =
                                new Gson().fromJson(responseString,consumerCouponListBean.class);
                        if(bean.getData() != null &&
                                bean.getData().size() != 0){
                            // Rows are appended, not replaced, so pages build up in order until a
                            // refresh clears mList.
                            mList.addAll(bean.getData());
                            mXfqAdapter.notifyDataSetChanged();
                        }else {
                            // An empty page undoes the load-more step, e.g. on page 3 a load-more
                            // asks for 4, gets nothing, and mPage returns to 3, so the next
                            // load-more asks for 4 again.
                            if(mPage != 1){
                                mPage --;
                            }
                            showToast("暂无更多记录");
                        }

                    } else if (code != 0) {
                        // A non-zero code likewise rolls the page back, but without a toast.
                        if(mPage != 1){
                            mPage --;
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                Log.e(TAG, "onSuccess: ===========" + responseString);
                // A failed page is asked for again by the next load-more.
                if(mPage != 1){
                    mPage --;
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the refresh or load-more indicator always
                // stops, whichever one started the call.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                  mPage ++;
                  request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                  // Refresh restarts at page 1 and empties the list before asking, so the reloaded
                  // first page is not appended after old rows.
                  mPage = 1;
                  mList.clear();
                  mXfqAdapter.notifyDataSetChanged();
                  request();
            }
        });
    }

    private void initView() {
        bgHead = findViewById(R.id.bg_head);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        xiaoFeiQuan = findViewById(R.id.xiao_fei_quan);
        refreshLayout = findViewById(R.id.refresh_layout);
        tvRight = findViewById(R.id.tv_right);
        tvRightIcon = findViewById(R.id.tv_right_icon);
        rvXiaofeiquanMingxi = findViewById(R.id.rv_xiaofeiquan_mingxi);

        rvXiaofeiquanMingxi.setLayoutManager(new LinearLayoutManager(this));
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("消费券");

        tvLeft.setOnClickListener(this);
        mList = new ArrayList<>();
        mXfqAdapter = new XfqAdapter(this,R.layout.xfq_mx_item,mList);
        rvXiaofeiquanMingxi.setAdapter(mXfqAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_left:
                finish();
                break;
        }
    }
}
