package com.zalmetor.app.activity;

import com.zalmetor.app.base.TitleBarActivity;

public class TbSearchResultActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "淘宝";
    }
}
