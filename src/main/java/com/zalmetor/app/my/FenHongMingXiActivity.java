/*
 * Lists paged account records from a server in a pull-to-refresh RecyclerView, and the intent
 * extra type chooses both the header title and the type parameter sent with each request. initView
 * reads that extra, binds the views and hands mList to FhmxRvAdapter. initData then loads the
 * first page and registers the refresh and load-more handlers. Each request posts the token, the
 * type and mPage, and onSuccess appends a parsed page to mList. mList, mPage and the adapter are
 * shared by the listeners and the response handler.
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
import com.zalmetor.app.adapter.FhmxRvAdapter;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.getBounusLogBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FenHongMingXiActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout bgHead;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout tvRightIcon;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView fhmxRv;
    /**
     * 1-based page index. Load-more increments it before requesting, a failed, nonzero-code or
     * empty page steps it back, and refresh resets it to 1.
     */
    private int mPage = 1;
    private FhmxRvAdapter mFhmxRvAdapter;
    private List<getBounusLogBean.DataBean> mList;
    private String TAG = "FenHongMingXiActivity";
    /**
     * Set once in initView from the intent. The title switch knows only "0" to "3", and any other
     * value leaves the title as the layout has it.
     */
    private String mType;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_fen_hong_ming_xi);
        initView();

    }

    @Override
    protected void initData() {
        // Relies on initUI having run first, because refreshLayout, mList and the adapter are set
        // in initView.
        request();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mPage++;
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 and empties the list before requesting, so the reply
                // replaces the rows instead of extending them. Notifying first clears the shown
                // rows at once.
                mPage = 1;
                mList.clear();
                mFhmxRvAdapter.notifyDataSetChanged();
                request();
            }
        });
    }
    private void request() {
        // Each call sends the saved token, mType and the current mPage, so callers change mPage
        // before they call.
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(this,"token",""));
        params.put("type",mType);
        params.put("page",mPage);
        HttpUtils.post("https://www.shop.example//app.php/User/getBounusLog", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Log.e(TAG, "onSuccess: ===========" + s);
                // A failed page is asked for again by the next load-more.
                if (mPage != 1) {
                    mPage -= 1;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so whichever spinner the user
                // started stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Log.e(TAG, "onSuccess: ===========" + s);
                    JSONObject json = new JSONObject(s);
                    // A nonzero code leaves the list as it is, with no message, and steps mPage
                    // back so the next load-more asks for that page again.
                    if(json.optInt("code") != 0){
                        if (mPage != 1) {
                            mPage -= 1;
                        }
                        return;
                    }
                    // A missing or empty data field ends here without touching mPage or the list.
                    if (json.optString("data").isEmpty()||json.optString("data").equals("")){
                        return;
                    }
                        getBounusLogBean gsonBean = new Gson().fromJson(s, getBounusLogBean.class);
                        // Example: a load-more from page 3 asks for page 4. If that page has no
                        // rows, mPage drops back to 3 and a no-more-records toast shows, so the
                        // next pull asks for page 4 again. On page 1, mPage stays at 1.
                        if (gsonBean.getData() != null && gsonBean.getData().size() != 0) {
                            mList.addAll(gsonBean.getData());
                            mFhmxRvAdapter.notifyDataSetChanged();
                        } else {
                            if (mPage != 1) {
                                mPage -= 1;
                            }
                            showToast("暂无更多记录");
                        }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void initView() {
       mType = getIntent().getStringExtra("type");
        bgHead = findViewById(R.id.bg_head);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvRightIcon = findViewById(R.id.tv_right_icon);
        refreshLayout = findViewById(R.id.refresh_layout);
        fhmxRv = findViewById(R.id.fhmx_rv);

        tvLeft.setVisibility(View.VISIBLE);
        switch (mType){
            case "0":
                tvTitle.setText("分红明细");
                break;
            case "1":
                tvTitle.setText("提现明细");
                break;
            case "2":
                tvTitle.setText("余额明细");
                break;
            case "3":
                tvTitle.setText("新余额明细");
                break;
        }

        tvLeft.setOnClickListener(this);
        fhmxRv.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        // The adapter is built over mList, which is later filled and cleared in place and then
        // notified, so mList must not be reassigned.
        mFhmxRvAdapter = new FhmxRvAdapter(this,R.layout.fhmx_rv_item,mList);
        fhmxRv.setAdapter(mFhmxRvAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        // Only tv_left gets this listener, and a press on it closes the screen.
        switch (v.getId()){
            case R.id.tv_left:
                finish();
                break;
        }
    }
}
