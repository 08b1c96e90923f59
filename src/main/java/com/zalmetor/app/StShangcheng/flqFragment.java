/*
 * Shows a vertical, paginated list fetched from getStGoogsList with type 2, with pull-to-refresh
 * and load-more. onCreateView inflates the layout, sets up the list in initView and requests the
 * first page. It then sets the refresh listener, which changes mPage or clears mList before each
 * request. The response callback appends rows or steps mPage back, and a tapped row opens
 * STShopDetailsActivity carrying its bean.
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
import com.zalmetor.app.adapter.StFlqAdapter;
import com.zalmetor.app.base.BaseLazyFragment;
import com.zalmetor.app.bean.ticketListBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class flqFragment extends BaseLazyFragment {

    /**
     * Root of the inflated layout; initView finds the refresh layout and list inside it.
     */
    private View view;
    private RecyclerView rvFlq;
    private List<ticketListBean.DataBean.ListBean> mList;
    private StFlqAdapter mStFlqAdapter;
    /**
     * Page number sent with the next request; ten rows are asked for per page, so page 3 covers
     * rows 21 to 30.
     */
    private int mPage = 1;
    private String TAG = "flqFragment";
    private SmartRefreshLayout refreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_flq, container, false);
        // initView runs first because it assigns refreshLayout, mList and the adapter that the
        // listener and the callbacks rely on.
        initView();
        request();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request; an empty or failed response steps it back,
                // so the next load-more repeats that page.
                mPage = mPage + 1;
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                // The list is emptied, and the adapter told, before page 1 is fetched.
                mList.clear();
                mStFlqAdapter.notifyDataSetChanged();
                request();

            }
        });
        return view;
    }

    /**
     * Posts the token, mPage, type 2 and a limit of 10 to the same endpoint flbFragment uses with
     * type 1.
     */
    private void request() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(getContext(), "token", ""));
        params.put("page", mPage);
        params.put("type", 2);
        params.put("limit", 10);
        HttpUtils.post("https://shop.example//app.php/JlSt/getStGoogsList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // Any non-zero code shows no message; the list keeps its current rows and a
                    // load-more's page is stepped back. A missing or null data is skipped.
                    if (jsonObject.optInt("code") == 0) {
                        if (!jsonObject.isNull("data") && (!jsonObject.optString("data").isEmpty() || !jsonObject.optString("data").equals(""))) {
                            // The whole body is mapped onto ticketListBean, whose
                            // getData().getList() holds the rows.
                            ticketListBean flq = new Gson().fromJson(responseString, ticketListBean.class);
                            if (flq.getData().getList() != null && flq.getData().getList().size() != 0) {
                                // New rows go after those already shown; onRefresh clears mList
                                // first, so a refreshed page 1 is not added twice.
                                mList.addAll(flq.getData().getList());
                                mStFlqAdapter.notifyDataSetChanged();
                            } else {
                                // Example: on page 2 a load-more sets mPage to 3; an empty page 3
                                // sets it back to 2 and shows the toast, while the shown rows
                                // remain. When mPage is 1 it stays 1.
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
                // onFinish runs after both success and failure, so the refresh and load-more
                // animations always end once a request completes.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }


    private void initView() {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        rvFlq = view.findViewById(R.id.rv_flq);
        // One item per row in a vertical list.
        rvFlq.setLayoutManager(new LinearLayoutManager(getContext()));
        mList = new ArrayList<>();
        // The pager makes this view anew when the page comes back, so the new list starts again
        // from page 1.
        mPage = 1;
        // The adapter is given mList, the same list onItemClick reads from by position.
        mStFlqAdapter = new StFlqAdapter(getContext(), R.layout.flq_item, mList);
        rvFlq.setAdapter(mStFlqAdapter);
        mStFlqAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                ticketListBean.DataBean.ListBean bean = mList.get(position);
                Intent intent = new Intent(getContext(), STShopDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The bean goes into a Bundle, which is placed in the intent under the same
                // "listBean" key. type "2" is this list's value; flbFragment sends "1" and
                // dhhjFragment sends "4".
                bundle.putSerializable("listBean", bean);
                intent.putExtra("listBean", bundle);
                intent.putExtra("type", "2");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });

    }

    /**
     * Loading starts from onCreateView, so this lazy-load hook is left empty.
     */
    @Override
    protected void lazyload() {

    }
}
