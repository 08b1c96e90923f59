package com.zalmetor.app.activity;

import com.zalmetor.app.base.TitleBarActivity;

public class VipSearchResultActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "唯品会";
    }
}
