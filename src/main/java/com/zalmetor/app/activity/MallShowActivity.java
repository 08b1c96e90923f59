package com.zalmetor.app.activity;

import com.zalmetor.app.base.TitleBarActivity;

public class MallShowActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "权益说明";
    }
}
