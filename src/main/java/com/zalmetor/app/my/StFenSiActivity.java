/*
 * Shows a paged, searchable list of team members along with team summary figures: a member count,
 * two activity values and a star-level badge. initUI binds the views and makes the first request
 * behind a loading dialog. initListener wires pull-to-refresh and load-more, and the search button
 * resets paging and requests again. All three paths go through request, which sends the current
 * keyword, mPage and the stored token; its callback fills the header views and appends rows to
 * mList, the same list the adapter was built over. mPage is shared state: callers change it before
 * calling request, and the callback steps it back when a later page yields nothing.
 */
package com.zalmetor.app.my;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmetor.app.R;
import com.zalmetor.app.adapter.StFenSiAdapter;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.stTeamBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.widget.AutoClearEditText;
import com.zalmetor.app.widget.LoadingDialog;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StFenSiActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "StFenSiActivity";
    private LinearLayout bgHead;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout tvRightIcon;
    private TextView tvRen;
    private TextView tvGrhyd;
    private TextView tvTdhyd;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView stfsRv;
    private StFenSiAdapter mStAdapter;
    /**
     * One-based page number sent as "page". Load-more raises it before requesting, and refresh and
     * search reset it to 1. The callback lowers it again when a page after the first returns no
     * rows, fails or carries a non-zero code, so the next load-more asks for that page again.
     */
    private int mPage = 1;
    /**
     * Backing list handed to the adapter in initView. It is changed in place with clear and
     * addAll, followed by notifyDataSetChanged, so swapping in a new list object would leave the
     * adapter showing the old one.
     */
    private List<stTeamBean.DataBean.TeamListBean> mList;
    private ImageView imvDengji;
    private AutoClearEditText tvKeyword;
    private RoundTextView tvSearch;
    private LoadingDialog loadingDialog;
    /**
     * Refreshed from the input box on every request; it is sent only when non-empty.
     */
    private String search = "";

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_st_fen_si);
        // Must run before request, because request reads tvKeyword and its callback writes to
        // views and mList created here.
        initView();
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createDialog(this);
            loadingDialog.setMessage("正在加载..");
        }
        // Dismissed in onFinish, which runs after both success and failure.
        loadingDialog.show();
        request();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; if that page comes back empty or fails, the callback
                // lowers it again.
                mPage++;
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                // The old rows are cleared before the request so that page one replaces them
                // rather than following them. The adapter is notified at once so it holds no
                // positions for removed items.
                mList.clear();
                mStAdapter.notifyDataSetChanged();
                request();
            }
        });
    }

    private void request() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(this, "token", ""));
        params.put("page", mPage);
        params.put("limit", 10);
        // The box is read on every call, so a typed but unsubmitted keyword also filters a refresh
        // or load-more. An empty box sends no search field, which gives the unfiltered list.
        search = tvKeyword.getText().toString();
        if (search != null && !search.equals("")) {
            Log.e(TAG, "request: ");
            params.put("search", search);
        }
        HttpUtils.post("https://www.api-server.example//app.php/NewApi/stTeam", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are ended because this handler does not know whether a refresh
                // or a load-more started the call.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e(TAG, "onSuccess: ===========" + responseString);
                    JSONObject object = new JSONObject(responseString);
                    // A non-zero code leaves the list untouched and only undoes a load-more step.
                    if (object.optInt("code") == 0) {
                        // Goes on only when "data" is present, not null and not empty; optString
                        // returns an empty string for a missing key and "null" for a JSON null.
                        if (!object.isNull("data") && (!object.optString("data").isEmpty() || !object.optString("data").equals(""))) {
                            Gson gson = new Gson();
                            stTeamBean bean = gson.fromJson(responseString, stTeamBean.class);
                            stTeamBean.DataBean data = bean.getData();
                            // The header figures are rewritten from every page's reply, so the
                            // latest reply wins; for example, a team_num of 25 shows as 25
                            // followed by the unit character.
                            tvRen.setText(data.getRes().getTeam_num()+"人");
                            tvGrhyd.setText(data.getRes().getOne_activity());
                            tvTdhyd.setText(data.getRes().getTeam_activity());
                            // The star level arrives as a string from "0" to "4", each mapped to
                            // its own badge image. Any other value leaves the badge as it was.
                            switch (data.getRes().getStar_level()) {
                                case "0":
                                    Glide.with(StFenSiActivity.this).load(R.mipmap.fsqiongtong).into(imvDengji);
                                    break;
                                case "1":
                                    Glide.with(StFenSiActivity.this).load(R.mipmap.fsbaiyin).into(imvDengji);
                                    break;
                                case "2":
                                    Glide.with(StFenSiActivity.this).load(R.mipmap.fshuangjin).into(imvDengji);
                                    break;
                                case "3":
                                    Glide.with(StFenSiActivity.this).load(R.mipmap.fszuanshi).into(imvDengji);
                                    break;
                                case "4":
                                    Glide.with(StFenSiActivity.this).load(R.mipmap.fswangzhe).into(imvDengji);
                                    break;
                            }
                            // An empty team_list marks the end. On page 3, for example, mPage
                            // drops back to 2 so the next load-more asks for 3 again, and a toast
                            // is shown; on page 1 the counter stays at 1.
                            if (bean.getData() == null || bean.getData().getTeam_list().size() == 0) {
                                if (mPage != 1) {
                                    mPage--;
                                }
                                showToast("暂无更多记录");
                            } else {
                                mList.addAll(bean.getData().getTeam_list());
                            }
                            // Called on both branches, so an empty page also triggers a redraw of
                            // the unchanged list.
                            mStAdapter.notifyDataSetChanged();
                        }
                    } else if (mPage != 1) {
                        mPage--;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e(TAG, "onFailure: ===========" + responseString);
                // A network failure undoes a load-more step in the same way and shows a toast;
                // onFinish still closes the dialog and the indicators.
                if (mPage != 1) {
                    mPage--;
                }
                showToast("网络异常");
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void initView() {
        bgHead = findViewById(R.id.bg_head);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvRightIcon = findViewById(R.id.tv_right_icon);
        tvRen = findViewById(R.id.tv_ren);
        tvGrhyd = findViewById(R.id.tv_grhyd);
        tvTdhyd = findViewById(R.id.tv_tdhyd);
        refreshLayout = findViewById(R.id.refresh_layout);
        stfsRv = findViewById(R.id.stfs_rv);
        tvTitle.setText("ST粉丝");
        tvLeft.setVisibility(View.VISIBLE);
        // Only the back text and the search button use this activity as their click listener.
        tvLeft.setOnClickListener(this);
        mList = new ArrayList<>();
        stfsRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this list, which is why later code mutates mList instead of
        // reassigning it.
        mStAdapter = new StFenSiAdapter(this, R.layout.st_fs_item, mList);
        stfsRv.setAdapter(mStAdapter);
        imvDengji = findViewById(R.id.imv_dengji);
        tvKeyword = findViewById(R.id.tv_keyword);
        tvSearch = findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_search:
                // An empty box only shows a toast, so a search never runs blank. A pull-to-refresh
                // with an empty box still loads the unfiltered list.
                if (tvKeyword.getText().toString() == null || tvKeyword.getText().toString().equals("")) {
                    showToast("请输入搜索内容");
                } else {
                    // The search starts from page 1 with an empty list so the filtered results
                    // replace what was shown. The dialog is created on demand here, with the same
                    // message as in initUI.
                    mPage = 1;
                    if (loadingDialog == null) {
                        loadingDialog = LoadingDialog.createDialog(this);
                        loadingDialog.setMessage("正在加载..");
                    }
                    loadingDialog.show();
                    mList.clear();
                    mStAdapter.notifyDataSetChanged();
                    request();
                }
                break;
            default:
                break;
        }
    }
}
