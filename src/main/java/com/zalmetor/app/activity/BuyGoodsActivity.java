package com.zalmetor.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalmetor.app.R;
import com.zalmetor.app.adapter.BuyGoodsAdapter;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.BuyCarBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The order screen of the goods mall: the items chosen in the cart, or bought at once from the
 * goods screen ("buyCarBean", with the area "type"), each with its specs, quantity and price.
 */
public class BuyGoodsActivity extends BaseActivity {

    private List<BuyCarBean> buyCarBeans = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_buy_goods);
        ((TextView) findViewById(R.id.tv_title)).setText("确认订单");
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        List<BuyCarBean> list = (List<BuyCarBean>) getIntent().getSerializableExtra("buyCarBean");
        if (list != null) {
            buyCarBeans.addAll(list);
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new BuyGoodsAdapter(this, R.layout.item_buy_goods, buyCarBeans));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
