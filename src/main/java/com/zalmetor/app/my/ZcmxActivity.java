/*
 * Lists the user's log records page by page in a RecyclerView, with pull-to-refresh and load-more.
 * initData looks up the views, builds the list and adapter, posts the request for page 1, then
 * attaches the refresh listener. Load-more advances mPage, and refresh resets it to 1 and empties
 * the list; both then call request. Its handler appends the returned rows and notifies the
 * adapter, and it steps mPage back when a page yields nothing. onFinish stops both refresh
 * animations, whichever gesture started the request.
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
import com.zalmetor.app.adapter.ZcmxRvAdapter;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.getVsLogBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 共享值明细
* */
public class ZcmxActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The 1-based number of the last page requested; request sends it as is.
     */
    private int mPage = 1;
    private LinearLayout bgHead;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout tvRightIcon;
    private RecyclerView zcmxRv;
    /**
     * Passed to the adapter at creation; the handlers add to it or clear it in place, then call
     * notifyDataSetChanged.
     */
    private List<getVsLogBean.DataBean> mList;
    private ZcmxRvAdapter mZcmxRvAdapter;
    private SmartRefreshLayout refreshLayout;
    private String TAG = "ZcmxActivity";

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_zcmx);
    }

    @Override
    protected void initData() {
        // initView has to come first, because request's handlers use refreshLayout, mList and the
        // adapter that initView creates.
        initView();
        request();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. If that page comes back empty, fails
                // or gets a non-zero code, the response handler steps it back.
                mPage++;
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                // Old rows are cleared and the adapter notified before page 1 is fetched, so the
                // new rows are not appended after the stale ones.
                mList.clear();
                mZcmxRvAdapter.notifyDataSetChanged();
                request();
            }
        });
    }

    private void request() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(ZcmxActivity.this, "token", ""));
        params.put("page", mPage);
        HttpUtils.post("https://www.app-server.example//app.php/User/getVsLog", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both are stopped because the same handler serves refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Log.e(TAG, "onSuccess: ===========" + s);
                // A failed page is given back, so the next load-more asks for it again: a
                // load-more from 2 to 3 that fails leaves mPage at 2, and the next one requests 3.
                if (mPage != 1) {
                    mPage--;
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Log.e(TAG, "onSuccess: ===========" + s);
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("code") == 0) {
                        // With code 0 but a missing or empty data field, optString yields an empty
                        // string and the list is left as it is.
                        if (jsonObject.optString("data").isEmpty() || jsonObject.optString("data").equals("")) {
                        } else {
                            Gson gson = new Gson();
                            // The whole reply is parsed again with Gson, and getData yields the
                            // page's rows.
                            getVsLogBean bean = gson.fromJson(s, getVsLogBean.class);
                            if (bean.getData() != null && bean.getData().size() != 0) {
                                mList.addAll(bean.getData());
                                mZcmxRvAdapter.notifyDataSetChanged();
                            } else {
                                // An empty page means the last page was already passed, so the
                                // page number is stepped back; on page 1 only the toast shows.
                                if (mPage != 1) {
                                    mPage--;
                                }
                                showToast("暂无更多记录");
                            }
                        }
                    } else {
                        // Any non-zero code also gives the page back, without a message.
                        if (mPage != 1) {
                            mPage--;
                        }
                    }

                } catch (JSONException e) {
                    // A reply that is not JSON is only printed, and the list is not touched.
                    e.printStackTrace();
                }
            }
        });
    }

    private void initView() {
        bgHead = findViewById(R.id.bg_head);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvRightIcon = findViewById(R.id.tv_right_icon);
        refreshLayout = findViewById(R.id.refresh_layout);
        zcmxRv = findViewById(R.id.zcmx_rv);

        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("共享值明细");
        tvLeft.setOnClickListener(this);
        zcmxRv.setLayoutManager(new LinearLayoutManager(ZcmxActivity.this));
        mList = new ArrayList<>();
        mZcmxRvAdapter = new ZcmxRvAdapter(ZcmxActivity.this, R.layout.zcmx_rv_item, mList);
        zcmxRv.setAdapter(mZcmxRvAdapter);
    }

    @Override
    protected void initListener() {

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
