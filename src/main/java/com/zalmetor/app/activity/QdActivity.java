package com.zalmetor.app.activity;

import com.zalmetor.app.base.TitleBarActivity;

public class QdActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "领取红包";
    }
}
