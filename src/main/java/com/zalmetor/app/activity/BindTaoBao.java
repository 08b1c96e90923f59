/*
 * Title-bar screen whose only code returns its fixed heading.
 */
package com.zalmetor.app.activity;

import com.zalmetor.app.base.TitleBarActivity;

public class BindTaoBao extends TitleBarActivity {

    @Override
    protected String title() {
        return "淘宝授权";
    }
}
