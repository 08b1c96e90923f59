/*
 * A TitleBarActivity whose only own code returns the fixed title "我的足迹".
 */
package com.zalmetor.app.my;

import com.zalmetor.app.base.TitleBarActivity;

public class FootPrintActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "我的足迹";
    }
}
