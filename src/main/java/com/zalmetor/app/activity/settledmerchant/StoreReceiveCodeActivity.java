/*
 * Activity that shows the store receive-code layout; its data and listener setup steps do nothing.
 */
package com.zalmetor.app.activity.settledmerchant;

import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;

public class StoreReceiveCodeActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_store_receive_code);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


}
