/*
 * Screen that only supplies a fixed heading to its title-bar base class.
 */
package com.zalmetor.app.activity;

import com.zalmetor.app.base.TitleBarActivity;

public class BindActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "绑定账号";
    }
}
