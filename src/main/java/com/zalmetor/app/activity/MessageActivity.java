package com.zalmetor.app.activity;

import com.zalmetor.app.base.TitleBarActivity;

public class MessageActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "消息";
    }
}
