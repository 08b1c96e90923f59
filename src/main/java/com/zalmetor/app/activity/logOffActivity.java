/*
 * Offers account cancellation. The back text and the "no" button close the screen. The cancel
 * button opens a confirmation dialog, and its positive choice shows a notice that staff will
 * handle the request within seven working days, then closes the screen. getData sends the login
 * token to the logout endpoint and, on any reply that parses as JSON, clears stored credentials
 * and opens the login screen. mAcache, set in initData, is the cache that getData clears.
 */
package com.zalmetor.app.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.auth.third.ui.LoginWebViewActivity;
import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.common.ACache;
import com.zalmetor.app.common.CommonUtils;
import com.zalmetor.app.common.LogUtils;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class logOffActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    private ACache mAcache;
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_log_off);
        ButterKnife.bind(this);
        ParallaxHelper.disableParallaxBack(this);
    }

    @Override
    protected void initData() {
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("注销账号");
        // mAcache is set only here, so getData skips clearing the cache if it runs before
        // initData.
        mAcache = ACache.get(this);
    }

    @Override
    protected void initListener() {

    }
    @OnClick({R.id.tv_left,   R.id.logoff_btn, R.id.no_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.logoff_btn:
                confirmLogOff();
                break;
            case R.id.no_btn:
                finish();
                break;
        }
    }
    public void confirmLogOff() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("示例商城");
        builder.setMessage("您确定要注销账号吗？");
        // Cancelling only closes the dialog and leaves this screen open.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showToast("工作人员会在7个工作日内进行处理~~");
                finish();
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void getData() {
        // Without a network the user sees the error string and no request is made.
        if (!CommonUtils.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }
        RequestParams params = new RequestParams();
        params.put("token", LoginWebViewActivity.token);
        HttpUtils.post("https://www.shop.example//app.php?c=User&a=loginout", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog opened here is closed in onFinish, which runs after both
                // success and failure.
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    int code = json.optInt("code");
                    json.optString("msg");
                    if (null != mAcache) {
                        // Both branches clear the same keys, so the outcome does not depend on
                        // code. token, group_id, accout and password are emptied in the cache, and
                        // token is emptied in shared preferences.
                        if (code == 0) {
                            mAcache.put("token", "");
                            mAcache.put("group_id", "");
                            mAcache.put("accout", "");
                            mAcache.put("password", "");
                            SPUtils.saveStringData(getComeActivity(), "token", "");
                        } else {
                            mAcache.put("token", "");
                            mAcache.put("group_id", "");
                            mAcache.put("accout", "");
                            mAcache.put("password", "");
                            SPUtils.saveStringData(getComeActivity(), "token", "");
                        }
                    }
                    // Runs whether or not mAcache was set; only a reply that is not valid JSON
                    // stops the move to the login screen.
                    gotoLogin();
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // A failed request is only logged, and the user stays on this screen.
                LogUtils.e("BaseActivity", "onFailure()--" + s);
            }
        });
    }
}
