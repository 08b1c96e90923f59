/*
 * A TitleBarActivity whose only own code returns the fixed title "我的问题".
 */
package com.zalmetor.app.my;

import com.zalmetor.app.base.TitleBarActivity;

public class MyMessageActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "我的问题";
    }
}
