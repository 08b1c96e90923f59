/*
 * Screen that only supplies a fixed heading to its title-bar base class.
 */
package com.zalmetor.app.activity;

import com.zalmetor.app.base.TitleBarActivity;

public class JdSearchRestultActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "京东";
    }
}
