package com.zalmetor.app.base;

import android.view.View;
import android.widget.TextView;

import com.zalmetor.app.R;

/**
 * A screen that shows only its title bar, for the screens that have no content of their own here.
 */
public abstract class TitleBarActivity extends BaseActivity {

    /** The title shown in the bar. */
    protected abstract String title();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_title_bar);
        ((TextView) findViewById(R.id.tv_title)).setText(title());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
