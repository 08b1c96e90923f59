package com.zalmetor.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmetor.app.R;
import com.zalmetor.app.adapter.ShopRecyclerAdapter;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.bean.TaobaoGuestBean;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;
import com.zalmetor.app.utils.MyRecyclerView;
import com.zalmetor.app.widget.AutoClearEditText;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of one platform (pType "t" 淘宝, "j" 京东, "p" 拼多多, "v" 唯品会) whose titles hold the
 * searched text, started with the extras content, type and pType; ten a page, pulled to refresh
 * and pushed for more, in the order of the chosen tab (综合, 销量, 价格, 佣金). The platform tabs
 * and the search button search again; the right icon brings the list back to its top.
 */
public class SearchResultActivity extends BaseActivity {

    LinearLayout bg_head;
    AutoClearEditText tvTitle;
    TextView tv_left;
    TextView tv_search;
    TextView tv_zero;
    TextView tv_one;
    TextView tv_two;
    TextView tv_three;
    RadioGroup rg_type;
    TextView tv_tb;
    TextView tv_jd;
    TextView tv_pdd;
    TextView tv_vip;
    View diy_empty;
    View loading_img;
    MyRecyclerView recyclerView;
    ImageView rightIcon;
    SmartRefreshLayout refreshLayout;

    private String content = "";
    private String pType = "t";
    private int sort = 0;
    private int page = 1;
    private List<TaobaoGuestBean.TaobaoGuesChildtBean> goods = new ArrayList<>();
    private ShopRecyclerAdapter adapter;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        adapter = new ShopRecyclerAdapter(this, R.layout.item_search_goods, goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            content = extras.getString("content", "");
            pType = extras.getString("pType", "t");
        }
        tvTitle.setText(content);
        if ("j".equals(pType)) {
            rg_type.check(R.id.tv_jd);
        } else if ("p".equals(pType)) {
            rg_type.check(R.id.tv_pdd);
        } else if ("v".equals(pType)) {
            rg_type.check(R.id.tv_vip);
        } else {
            rg_type.check(R.id.tv_tb);
        }
        showSort();
        getGoodsList();
    }

    @Override
    protected void initListener() {
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content = getTextEditValue(tvTitle);
                page = 1;
                getGoodsList();
            }
        });
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.tv_jd:
                        pType = "j";
                        break;
                    case R.id.tv_pdd:
                        pType = "p";
                        break;
                    case R.id.tv_vip:
                        pType = "v";
                        break;
                    default:
                        pType = "t";
                        break;
                }
                page = 1;
                getGoodsList();
            }
        });
        final TextView[] tabs = {tv_zero, tv_one, tv_two, tv_three};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sort = index;
                    showSort();
                    page = 1;
                    getGoodsList();
                }
            });
        }
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getGoodsList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getGoodsList();
            }
        });
    }

    /** The chosen order tab in the main colour. */
    private void showSort() {
        TextView[] tabs = {tv_zero, tv_one, tv_two, tv_three};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == sort ? getResources().getColor(R.color.app_main_color) : Color.parseColor("#333333"));
        }
    }

    /** Asks for page `page` of the platform's goods holding the text; page 1 replaces the list. */
    private void getGoodsList() {
        if (page == 1) {
            loading_img.setVisibility(View.VISIBLE);
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put("keyword", content);
        requestParams.put("pType", pType);
        requestParams.put("sort", sort);
        requestParams.put("page", page);
        requestParams.put("limit", 10);
        HttpUtils.post("https://www.shop-api.example//app.php?c=Tbk&a=getGoodsList", requestParams, new onOKJsonHttpResponseHandler<TaobaoGuestBean>(new TypeToken<Response<TaobaoGuestBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                loading_img.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showToast(getString(R.string.error_network));
            }

            @Override
            public void onSuccess(int statusCode, Response<TaobaoGuestBean> response) {
                loading_img.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (response.isSuccess()) {
                    if (page == 1) {
                        goods.clear();
                    }
                    List<TaobaoGuestBean.TaobaoGuesChildtBean> list = response.getData().list;
                    if (list.size() <= 0 && page > 1) {
                        page--;
                        showToast("暂无更多");
                    }
                    goods.addAll(list);
                    adapter.notifyDataSetChanged();
                    diy_empty.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                recyclerView.scrollToPosition(0);
                break;
        }
    }
}
