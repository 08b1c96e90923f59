/*
 * Lists orders of type "2" in a pull-to-refresh RecyclerView, ten per page, and opens a detail
 * screen for a tapped row. onCreateView builds the views via initView, loads page 1 and routes
 * refresh and load-more to request. The callbacks share mPage, mList and the adapter. A page with
 * rows is appended, while an empty, rejected or failed reply drops mPage by one so it is asked for
 * again. onFinish stops whichever spinner is running. The endpoint is the one DdflbFragment uses
 * with type "1".
 */
package com.zalmetor.app.StShangcheng;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.zalmetor.app.adapter.StDdFlbAdapter;
import com.zalmetor.app.base.BaseLazyFragment;
import com.zalmetor.app.bean.orderListBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DdflqFragment extends BaseLazyFragment {


    private String TAG = "DdflqFragment";
    private View view;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvFlq;
    private StDdFlbAdapter mStFlbAdapter;
    /**
     * List behind the adapter. It is added to and cleared in place, and every change is followed
     * by notifyDataSetChanged.
     */
    private List<orderListBean.DataBean.ListBean> mList;
    /**
     * Page to request next. The step-back checks keep it at 1 or above.
     */
    private int mPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dd_flq, container, false);
        // initView has to come first: request's callbacks use refreshLayout, mList and the adapter
        // it sets up.
        initView();
        request();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the call. An empty or failed reply moves it back, so
                // the next load-more asks for that page again.
                mPage++;
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Going back to page 1 and clearing the list first makes old rows vanish while the
                // fresh page loads.
                mPage = 1;
                mList.clear();
                mStFlbAdapter.notifyDataSetChanged();
                request();
            }
        });
        return view;
    }

    //初始化
    private void initView() {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        rvFlq = view.findViewById(R.id.rv_flq);
        rvFlq.setLayoutManager(new LinearLayoutManager(getContext()));
        mList = new ArrayList<>();
        // The pager makes this view anew when the page comes back, so the new list starts again
        // from page 1.
        mPage = 1;
        // The adapter is given "2", the same value sent as type in request and as type to the
        // detail screen.
        mStFlbAdapter = new StDdFlbAdapter(getContext(), R.layout.flb_dd_item, mList,"2");
        rvFlq.setAdapter(mStFlbAdapter);
        mStFlbAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Clicked positions line up with mList because the adapter was built on it.
                orderListBean.DataBean.ListBean listBean = mList.get(position);
                Intent intent = new Intent(getContext(), SttDdXqActivity.class);
                Bundle bundle = new Bundle();
                // The row is passed as a Serializable inside a Bundle under "listBean", with
                // "type" "2" naming its source list.
                bundle.putSerializable("listBean", listBean);
                intent.putExtra("listBean", bundle);
                intent.putExtra("type", "2");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long presses are left unhandled.
                return false;
            }
        });
    }

    private void request() {
        RequestParams params = new RequestParams();
        // Each call carries the stored token, or an empty string if there is none.
        params.put("token", SPUtils.getStringData(getContext(), "token", ""));
        params.put("page", mPage);
        // Type "2" selects this list from the shared order endpoint.
        params.put("type", "2");
        params.put("limit", 10);
        HttpUtils.post("https://www.mall.example//app.php/JlSt/getStOrderList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Failure is logged, and a load-more's page is stepped back.
                Log.e(TAG, "onSuccess: ===========" + responseString);
                if (mPage != 1) {
                    mPage--;
                }
            }

            @Override
            public void onFinish() {
                // Runs whether the call succeeded or failed, so both indicators are closed.
                super.onFinish();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onStart() {
                // Nothing beyond the base class runs at start.
                super.onStart();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e(TAG, "onSuccess: ===========" + responseString);
                    JSONObject jsonObject = new JSONObject(responseString);
                    // Only code 0 is handled. Any other code leaves the list untouched, steps a
                    // load-more's page back and shows no message.
                    if (jsonObject.optInt("code") == 0) {
                        // A missing data key gives "" from optString and a null one "null", so
                        // such a reply is skipped.
                        if (!(jsonObject.optString("data").isEmpty() || jsonObject.optString("data").equals("") || jsonObject.isNull("data"))) {
                            Gson gson = new Gson();
                            // The whole reply is mapped by Gson onto the bean holding the rows.
                            orderListBean bean = gson.fromJson(responseString, orderListBean.class);
                            if (bean.getData().getList() != null && bean.getData().getList().size() != 0) {
                                // Rows of the new page are placed after those already shown.
                                mList.addAll(bean.getData().getList());
                                mStFlbAdapter.notifyDataSetChanged();
                            } else {
                                // For example, load-more moves mPage from 4 to 5 and the list is
                                // empty, so mPage is set back to 4 and the no-more-records toast
                                // shows. On page 1 the toast shows and the page stays put.
                                if (mPage != 1) {
                                    mPage--;
                                }
                                showToast("暂无更多记录");
                            }
                        }
                    } else if (mPage != 1) {
                        mPage--;
                    }
                } catch (JSONException e) {
                    // Text that cannot be parsed as JSON only prints the stack trace. The list and
                    // page are not touched.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void lazyload() {

    }
}
