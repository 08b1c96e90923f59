package com.zalmetor.app.my;

import com.zalmetor.app.base.TitleBarActivity;

public class MyOrderActivity extends TitleBarActivity {

    /** The kind of order the list shows; the order adapters read it. */
    public static int CURRENT_ORDER_TYPE;

    @Override
    protected String title() {
        return "我的订单";
    }
}
