/*
 * A TitleBarActivity whose only own code returns the fixed title "邀请注册".
 */
package com.zalmetor.app.my;

import com.zalmetor.app.base.TitleBarActivity;

public class MyShareUrlActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "邀请注册";
    }
}
