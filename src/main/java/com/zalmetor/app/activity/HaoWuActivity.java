/*
 * Title-bar screen that supplies nothing but its fixed heading.
 */
package com.zalmetor.app.activity;

import com.zalmetor.app.base.TitleBarActivity;

public class HaoWuActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "好物";
    }
}
