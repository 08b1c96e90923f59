package com.zalmetor.app.activity;

import com.zalmetor.app.base.TitleBarActivity;

public class PddSearchResultActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "拼多多";
    }
}
