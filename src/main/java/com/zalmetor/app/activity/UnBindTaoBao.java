package com.zalmetor.app.activity;

import com.zalmetor.app.base.TitleBarActivity;

public class UnBindTaoBao extends TitleBarActivity {

    @Override
    protected String title() {
        return "解除授权";
    }
}
