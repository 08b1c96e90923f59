package com.zalmetor.app.activity;

import com.zalmetor.app.base.TitleBarActivity;

public class TeamInComeActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "市场收益";
    }
}
