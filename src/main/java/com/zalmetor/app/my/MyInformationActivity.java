/*
 * A TitleBarActivity whose only own code returns the fixed title "基本信息".
 */
package com.zalmetor.app.my;

import com.zalmetor.app.base.TitleBarActivity;

public class MyInformationActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "基本信息";
    }
}
