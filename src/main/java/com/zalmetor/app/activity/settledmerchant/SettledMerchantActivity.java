package com.zalmetor.app.activity.settledmerchant;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmetor.app.R;
import com.zalmetor.app.activity.FeedBackActivity;
import com.zalmetor.app.base.BaseActivity;

/**
 * Shop and merchant settlement: applying goes to the business cooperation form.
 */
public class SettledMerchantActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_click_apply)
    TextView tvClickApply;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_settled_merchant);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("店铺商家入驻");
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_left, R.id.tv_click_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_click_apply:
                Intent intent = new Intent(this, FeedBackActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }
}
