package com.zalmetor.app.activity;

import com.zalmetor.app.base.TitleBarActivity;

public class MyShopMallOrderActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "订单";
    }
}
