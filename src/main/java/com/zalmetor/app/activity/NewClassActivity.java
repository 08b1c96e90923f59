package com.zalmetor.app.activity;

import com.zalmetor.app.base.TitleBarActivity;

public class NewClassActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "新手课堂";
    }
}
