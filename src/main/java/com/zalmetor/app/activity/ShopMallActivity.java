package com.zalmetor.app.activity;

import com.zalmetor.app.base.TitleBarActivity;

public class ShopMallActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "购物专享";
    }
}
