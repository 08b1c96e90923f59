package com.zalmetor.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.config.Constants;
import com.zalmetor.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * Settings: Taobao authorisation, the Alipay account, the inviter, the agreements and log-off.
 */
public class SetActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tb)
    TextView tvTb;
    @BindView(R.id.tv_yqm_box)
    View tv_yqm_box;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("设置");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 淘宝授权状态
        whetherBinding("whetherBindingTaobao", new Binding() {
            @Override
            public void onBinding(boolean bound) {
                tvTb.setText(bound ? "解除授权" : "淘宝授权");
            }
        });
        // 未绑定邀请人时才可填写
        whetherBinding("whetherBindingAuthCode", new Binding() {
            @Override
            public void onBinding(boolean bound) {
                tv_yqm_box.setVisibility(bound ? View.GONE : View.VISIBLE);
            }
        });
    }

    private interface Binding {
        void onBinding(boolean bound);
    }

    private void whetherBinding(String action, final Binding binding) {
        HttpUtils.post("https://www.shop.example//app.php?c=User&a=" + action, new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    if (object.optInt("code") == 0) {
                        binding.onBinding("Y".equals(object.getJSONObject("data").optString("is_binding")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    @OnClick({R.id.tv_left, R.id.tv_tb, R.id.tv_address, R.id.tv_seven, R.id.tv_eight, R.id.tv_nine,
            R.id.tv_ten, R.id.tv_phone, R.id.tv_zfb, R.id.tv_log_off, R.id.tv_xy, R.id.tv_zc, R.id.tv_yqm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_tb:
                openActivity("解除授权".equals(tvTb.getText().toString()) ? UnBindTaoBao.class : BindTaoBao.class);
                break;
            case R.id.tv_address:
                openActivity(AddressActivity.class);
                break;
            case R.id.tv_zfb: //支付宝账号
                openActivity(BindActivity.class);
                break;
            case R.id.tv_log_off:
                openActivity(logOffActivity.class);
                break;
            case R.id.tv_xy:
                NewsActivity.actionStart(this, Constants.agreement, "用户协议");
                break;
            case R.id.tv_zc:
                NewsActivity.actionStart(this, Constants.privacy, "隐私政策");
                break;
            case R.id.tv_yqm:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                openActivity(EditInvitationDialogActivity.class, bundle);
                break;
        }
    }
}
