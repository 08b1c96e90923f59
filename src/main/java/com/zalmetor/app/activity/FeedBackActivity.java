/*
 * The heading comes from the int "type" extra: only 2 picks the second title, and a missing or
 * other value gives the first.
 */
package com.zalmetor.app.activity;

import com.zalmetor.app.base.TitleBarActivity;

/** Type 1: feedback; type 2: business cooperation. */
public class FeedBackActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return getIntent().getIntExtra("type", 1) == 2 ? "商务合作" : "意见反馈";
    }
}
