/*
 * A TitleBarActivity whose only own code returns the fixed title "我的收藏".
 */
package com.zalmetor.app.my;

import com.zalmetor.app.base.TitleBarActivity;

public class CollectionActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "我的收藏";
    }
}
