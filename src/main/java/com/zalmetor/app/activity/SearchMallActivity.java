package com.zalmetor.app.activity;

import com.zalmetor.app.base.TitleBarActivity;

public class SearchMallActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "搜索商品";
    }
}
