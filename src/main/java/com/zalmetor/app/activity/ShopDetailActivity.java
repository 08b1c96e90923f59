package com.zalmetor.app.activity;

import com.zalmetor.app.base.TitleBarActivity;

public class ShopDetailActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "店铺主页";
    }
}
