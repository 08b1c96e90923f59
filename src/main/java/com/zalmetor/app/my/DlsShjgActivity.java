/*
 * Shows a static review-result screen titled "审核结果", whose only action is a back button that
 * closes it.
 */
package com.zalmetor.app.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;

/**
 * 审核结果
 */
public class DlsShjgActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout bgHead;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout tvRightIcon;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_dls_shjg);
        initView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Binds the header views, sets the title and makes the back button visible. No data is loaded
     * into this screen.
     */
    private void initView() {
        bgHead = findViewById(R.id.bg_head);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);

        tvTitle.setText("审核结果");
        tvRight = findViewById(R.id.tv_right);
        tvRightIcon = findViewById(R.id.tv_right_icon);


        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener.
        if (v.getId() == R.id.tv_left) {
            finish();
        }
    }
}
