/*
 * Its only code returns a fixed heading for the title-bar base class.
 */
package com.zalmetor.app.activity;

import com.zalmetor.app.base.TitleBarActivity;

public class InComeActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "收益详情";
    }
}
