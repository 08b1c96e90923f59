/*
 * Shows a vertical, paginated list of goods fetched from getStGoogsList with type 1, with
 * pull-to-refresh and load-more. onCreateView inflates the layout, wires the views in initView and
 * requests page 1. It then sets the refresh listener, which moves mPage or clears mList before
 * calling request. The response callback appends rows to mList or steps mPage back, and tapping a
 * row opens STShopDetailsActivity with that row's bean.
 */
package com.zalmetor.app.StShangcheng;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.cloudStore.STShopDetailsActivity;
import com.zalmetor.app.adapter.StFlbAdapter;
import com.zalmetor.app.base.BaseLazyFragment;
import com.zalmetor.app.bean.baoListBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class flbFragment extends BaseLazyFragment {

    /**
     * Root of the inflated layout; initView looks up the refresh layout and list in it, so it is
     * assigned first.
     */
    private View view;
    private RecyclerView rvFlb;
    private List<baoListBean.DataBean.ListBean> mList;
    private StFlbAdapter mStFlbAdapter;
    /**
     * Page number sent with the next request, counting up from 1 with ten rows per page.
     */
    private int mPage = 1;
    private String TAG = "flbFragment";
    private SmartRefreshLayout refreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_flb, container, false);
        // initView has to run before the listener below and before request's callbacks, because it
        // sets refreshLayout, mList and the adapter they use.
        initView();
        request();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request; an empty or failed response steps it back,
                // so a repeated load-more asks for the same page.
                mPage = mPage + 1;
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                // The list is emptied, and the adapter told, before page 1 is fetched.
                mList.clear();
                mStFlbAdapter.notifyDataSetChanged();
                request();

            }
        });
        return view;
    }

    /**
     * Posts the token, mPage, type 1 and a limit of 10. flqFragment posts to the same endpoint
     * with type 2, so the two requests differ only in the type parameter.
     */
    private void request() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(getContext(), "token", ""));
        params.put("page", mPage);
        params.put("type", 1);
        params.put("limit", 10);
        HttpUtils.post("https://shop.example//app.php/JlSt/getStGoogsList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e(TAG, "onSuccess: ======福利包=====" + responseString);
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.optInt("code") == 0) {
                        // optString returns an empty string for a missing data field, so parsing
                        // is skipped in that case; isNull skips a null one too.
                        if (!jsonObject.isNull("data") && (!jsonObject.optString("data").isEmpty() || !jsonObject.optString("data").equals(""))) {
                            // The whole body is mapped onto baoListBean, with the rows under
                            // getData().getList().
                            baoListBean flb = new Gson().fromJson(responseString, baoListBean.class);
                            if (flb.getData().getList() != null && flb.getData().getList().size() != 0) {
                                // Rows are appended after those already shown; a refresh clears
                                // mList first, so page 1 is not added twice.
                                mList.addAll(flb.getData().getList());
                                mStFlbAdapter.notifyDataSetChanged();
                            } else {
                                // Example: a load-more from page 1 sets mPage to 2; if page 2 is
                                // empty, it goes back to 1 and the toast is shown, and the
                                // existing rows stay. On page 1 the value is left at 1.
                                if (mPage != 1) {
                                    mPage = mPage - 1;
                                }
                                showToast("暂无更多商品");
                            }
                        }
                    } else if (mPage != 1) {
                        mPage = mPage - 1;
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
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e(TAG, "onSuccess: ===========" + responseString);
                // A failed load-more steps its page back, so the next one asks for it again.
                if (mPage != 1) {
                    mPage = mPage - 1;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success or failure, so whichever gesture started the
                // request, its animation ends here.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }


    private void initView() {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        rvFlb = view.findViewById(R.id.rv_flb);
        // One item per row in a vertical list.
        rvFlb.setLayoutManager(new LinearLayoutManager(getContext()));
        mList = new ArrayList<>();
        mStFlbAdapter = new StFlbAdapter(getContext(), R.layout.flb_item, mList);
        rvFlb.setAdapter(mStFlbAdapter);
        mStFlbAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                baoListBean.DataBean.ListBean bean = mList.get(position);
                Intent intent = new Intent(getContext(), STShopDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The bean is placed in a Bundle, which is nested in the intent under the same
                // "listBean" key. type "1" is this list's value; dhhjFragment sends "4" and
                // flqFragment sends "2".
                bundle.putSerializable("listBean", bean);
                intent.putExtra("listBean", bundle);
                intent.putExtra("type", "1");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });

    }

    /**
     * Loading starts from onCreateView, so this lazy-load hook has nothing to do.
     */
    @Override
    protected void lazyload() {

    }
}
