/*
 * A TitleBarActivity whose only own code returns the fixed title "提现".
 */
package com.zalmetor.app.my;

import com.zalmetor.app.base.TitleBarActivity;

public class PutForwardActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return "提现";
    }
}
