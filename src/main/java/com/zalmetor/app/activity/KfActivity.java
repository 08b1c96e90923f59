/*
 * Title-bar screen whose only code returns its fixed heading.
 */
package com.zalmetor.app.activity;

import com.zalmetor.app.base.TitleBarActivity;

public class KfActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "客服";
    }
}
