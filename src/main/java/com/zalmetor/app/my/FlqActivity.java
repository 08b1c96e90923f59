package com.zalmetor.app.my;

import com.zalmetor.app.base.TitleBarActivity;

public class FlqActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "福利券";
    }
}
