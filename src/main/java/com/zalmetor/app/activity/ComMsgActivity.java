/*
 * Its only code hands a fixed heading to the title-bar base class.
 */
package com.zalmetor.app.activity;

import com.zalmetor.app.base.TitleBarActivity;

public class ComMsgActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "系统消息";
    }
}
