/*
 * Builds the goods list of one category and area type, keeping two pieces of state that the
 * refresh listener, the load-more listener and the response callback all share: the goods rows and
 * the page counter. onCreateView only wires the adapter and listeners. The first request comes
 * from lazyload, and every later one comes from a pull or push, all through getGoodsList. That
 * method turns mType into a type_area value and posts. Its callback stops both indicators, then
 * replaces or extends the rows. mType also travels with every tap into the details and cart
 * screens.
 */
package com.zalmetor.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.MallGoodsCartActivity;
import com.zalmetor.app.activity.MallGoodsDetailsActivity;
import com.zalmetor.app.adapter.ShopMallGoodsRecyclerAdapter3;
import com.zalmetor.app.base.BaseLazyFragment;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.bean.ShopMallGoodsBean;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * One category page of the mall tab: the goods of the category given as "pid" in the arguments,
 * ten a page, pulled to refresh and pushed for more. A tap opens the goods; the cart icon opens
 * the cart of the same area type, the right icon brings the list back to its top.
 */
public class ShopMallFragment extends BaseLazyFragment {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ImageView rightIcon;

    private Unbinder unbinder;
    /**
     * Area type, "35" unless the one-argument constructor set it; getGoodsList maps it to
     * type_area, and the adapter, detail intent and cart intent all receive it.
     */
    private String mType = "35";
    private String pid = "";
    /**
     * Page last asked for, counting from 1; load-more raises it before the request and an empty
     * answer lowers it again.
     */
    private int page = 1;
    /**
     * Rows handed to the adapter at creation; item taps read it by adapter position, and each
     * answer edits it before notifyDataSetChanged.
     */
    private List<ShopMallGoodsBean> goods = new ArrayList<>();
    private ShopMallGoodsRecyclerAdapter3 adapter;

    public ShopMallFragment() {
    }

    /**
     * The system recreates fragments through the no-argument constructor, so a type given here
     * does not survive recreation and mType falls back to "35".
     */
    public ShopMallFragment(String type) {
        mType = type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_mall, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without arguments pid stays ""; with arguments that lack "pid", Bundle.getString returns
        // null.
        if (getArguments() != null) {
            pid = getArguments().getString("pid");
        }
        adapter = new ShopMallGoodsRecyclerAdapter3(getContext(), R.layout.item_shop_mall_goods, goods, mType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getContext(), MallGoodsDetailsActivity.class);
                intent.putExtra("goods_id", goods.get(position).goods_id);
                intent.putExtra("type", mType);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only the counter resets here; the old rows stay visible until the page-1 answer
                // clears them.
                page = 1;
                getGoodsList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised first so getGoodsList asks for the next page.
                page++;
                getGoodsList();
            }
        });
        return view;
    }

    /**
     * The first request of the page is made here rather than in onCreateView.
     */
    @Override
    protected void lazyload() {
        getGoodsList();
    }

    /** Asks for page `page` of the category's goods; page 1 replaces the list, later pages add. */
    private void getGoodsList() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cat_id", pid);
        requestParams.put("page", page);
        requestParams.put("limit", 10);
        // Maps "35" to type_area "0", "12" to "1", "36" to "3" and "37" to "2"; any other mType
        // sends no type_area at all.
        if (mType.equals("35")) {
            requestParams.put("type_area", "0");
        } else if (mType.equals("12")) {
            requestParams.put("type_area", "1");
        } else if (mType.equals("36")) {
            requestParams.put("type_area", "3");
        } else if (mType.equals("37")) {
            requestParams.put("type_area", "2");
        }
        HttpUtils.post("https://www.mall.example//app.php?c=Goods&a=getGoodsList", requestParams, new onOKJsonHttpResponseHandler<ShopMallGoodsBean>(new TypeToken<Response<ShopMallGoodsBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Both indicators are closed because the call may have come from either a refresh
                // or a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Response<ShopMallGoodsBean> response) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (response.isSuccess()) {
                    // Clearing on the page-1 answer, not on the pull, keeps rows on screen while
                    // the refresh is in flight.
                    if (page == 1) {
                        goods.clear();
                    }
                    List<ShopMallGoodsBean> list = response.getData().list;
                    // An empty later page undoes the raise. For example, page 3 coming back empty
                    // sets page to 2 and shows the toast, so the next push asks for 3 again. An
                    // empty page 1 simply leaves the list cleared.
                    if (list.size() <= 0 && page > 1) {
                        page--;
                        showToast("暂无更多");
                    }
                    goods.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Top icon scrolls to the first row; cart icon opens the cart with the same mType; any other
     * id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                recyclerView.scrollToPosition(0);
                break;
            case R.id.cart_icon:
                Intent intent = new Intent(getContext(), MallGoodsCartActivity.class);
                intent.putExtra("type", mType);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView.
        unbinder.unbind();
    }
}
