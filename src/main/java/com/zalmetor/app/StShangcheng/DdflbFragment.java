/*
 * Lists orders of type "1" in a pull-to-refresh RecyclerView, ten per page, and opens a detail
 * screen for a tapped row. onCreateView calls initView to set up the views and adapter, asks for
 * page 1, then sends refresh and load-more to request. The request callbacks all work on the
 * shared mPage, mList and adapter. A non-empty page is appended, while an empty, rejected or
 * failed reply moves mPage back one. onFinish ends both spinners. DdflqFragment posts to the same
 * endpoint with type "2".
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

public class DdflbFragment extends BaseLazyFragment {


    private View view;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvFlb;
    private StDdFlbAdapter mStFlbAdapter;
    /**
     * Backing list of the adapter. Its rows are added and cleared in place, each time followed by
     * notifyDataSetChanged.
     */
    private List<orderListBean.DataBean.ListBean> mList;
    /**
     * Current page number. It only ever drops back while above 1.
     */
    private int mPage = 1;
    private String TAG = "DdflbFragment";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dd_flb, container, false);
        // The views and list must exist before request runs, since its callbacks touch
        // refreshLayout, mList and the adapter.
        initView();
        request();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the call. An empty or failed reply moves it back, so
                // the next load-more retries the same page.
                mPage++;
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Starting again at page 1 with an empty list means the old rows disappear now and
                // the reply fills the list from the top.
                mPage = 1;
                mList.clear();
                mStFlbAdapter.notifyDataSetChanged();
                request();
            }
        });
        return view;
    }

    private void request() {
        RequestParams params=new RequestParams();
        // The token saved in preferences goes with each call, or an empty string when none is
        // stored.
        params.put("token",SPUtils.getStringData(getContext(),"token",""));
        params.put("page",mPage);
        // Type "1" chooses this list from the shared order endpoint. The adapter and the detail
        // intent get the same "1".
        params.put("type","1");
        params.put("limit",10);
        HttpUtils.post("https://www.mall.example//app.php/JlSt/getStOrderList",params,new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Failure is logged, and a load-more's page is stepped back.
                Log.e(TAG, "onSuccess: ===========" + responseString);
                if (mPage!=1){
                    mPage--;
                }
            }

            @Override
            public void onFinish() {
                // Called after both success and failure, so whichever indicator began the call is
                // closed.
                super.onFinish();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onStart() {
                // No work at start beyond the base class.
                super.onStart();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e(TAG, "onSuccess: ===========" + responseString);
                    JSONObject jsonObject = new JSONObject(responseString);
                    // Only code 0 is handled. Other codes step a load-more's page back and show no
                    // message.
                    if (jsonObject.optInt("code") == 0) {
                        // optString returns "" for a missing key and "null" for a null one, so a
                        // reply without data is ignored.
                        if (!(jsonObject.optString("data").isEmpty()||jsonObject.optString("data").equals("")||jsonObject.isNull("data"))){
                            Gson gson = new Gson();
                            // Gson maps the full reply text onto the bean whose data holds the
                            // list.
                            orderListBean bean = gson.fromJson(responseString, orderListBean.class);
                            if (bean.getData().getList()!=null&&bean.getData().getList().size()!=0){
                                // Rows from the new page are added after the existing ones.
                                mList.addAll(bean.getData().getList());
                                mStFlbAdapter.notifyDataSetChanged();
                            }else {
                                // For example, load-more raises mPage from 2 to 3 and the list
                                // comes back empty, so mPage returns to 2 and the no-more-records
                                // toast appears. On page 1 only the toast is shown.
                                if (mPage!=1){
                                    mPage--;
                                }
                                showToast("暂无更多记录");
                            }
                        }
                    } else if (mPage!=1){
                        mPage--;
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON only prints the stack trace, leaving list and page
                    // unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    //初始化
    private void initView() {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        rvFlb = view.findViewById(R.id.rv_flb);
        rvFlb.setLayoutManager(new LinearLayoutManager(getContext()));
        mList = new ArrayList<>();
        // The pager makes this view anew when the page comes back, so the new list starts again
        // from page 1.
        mPage = 1;
        // The "1" given to the adapter matches the type sent in request.
        mStFlbAdapter = new StDdFlbAdapter(getContext(), R.layout.flb_dd_item, mList,"1");
        rvFlb.setAdapter(mStFlbAdapter);
        mStFlbAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // mList and the adapter share indexes, so the clicked position picks the right
                // row.
                orderListBean.DataBean.ListBean listBean = mList.get(position);
                Intent intent = new Intent(getContext(), SttDdXqActivity.class);
                Bundle bundle = new Bundle();
                // The row is put in a Bundle as a Serializable under "listBean", and "type" "1"
                // marks which list it came from.
                bundle.putSerializable("listBean", listBean);
                intent.putExtra("listBean", bundle);
                intent.putExtra("type", "1");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long presses are not consumed.
                return false;
            }
        });
    }
    @Override
    protected void lazyload() {

    }
}
