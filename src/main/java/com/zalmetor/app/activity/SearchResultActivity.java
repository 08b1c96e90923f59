package com.zalmetor.app.activity;

import com.zalmetor.app.base.TitleBarActivity;

public class SearchResultActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "搜索结果";
    }
}
