package com.zalmetor.app.activity;

import com.zalmetor.app.base.TitleBarActivity;

public class ScoreActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "积分记录";
    }
}
