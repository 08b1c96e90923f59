/*
 * Signs a user in with a phone number and password. Taps reach ViewOnClicked, which opens
 * registration, password recovery or a policy page, or passes the two field values to getData.
 * getData validates them and posts them, and on a zero result code stores the session in SPUtils,
 * ACache and the application's UserBean, registers the uid as push alias with JPush and MobPush,
 * then closes. The static activity field exposes the live instance to other code and is cleared
 * when that instance is destroyed.
 */
package com.zalmetor.app.login.v2;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.mob.pushsdk.MobPush;
import com.zalmetor.app.CaiNiaoApplication;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.NewsActivity;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.UserBean;
import com.zalmetor.app.common.ACache;
import com.zalmetor.app.common.CommonUtils;
import com.zalmetor.app.common.LogUtils;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.common.T;
import com.zalmetor.app.config.Constants;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.utils.CheckUtil;

import cz.msebera.android.httpclient.Header;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_psd)
    EditText et_psd;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.btn_login)
    Button btnLogin;

    private ACache mAcache;
    /**
     * Points at the most recent instance; it is set in initUI and cleared in onDestroy.
     */
    public static Activity activity;
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_phone_login_step2);
        ButterKnife.bind(this);
        activity = this;
    }

    @Override
    protected void initData() {
        // The cache must exist before a login can succeed, because the success handler writes to
        // it.
        mAcache = ACache.get(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refilled on every resume from the "phone" preference that this screen and
        // FastRegisterActivity save after success, so returning from registration shows the new
        // number; any text the user typed is replaced.
        et_account.setText(SPUtils.getStringData(this, "phone", ""));
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so an older instance being
        // destroyed after a newer one has started does not drop the newer one.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.btn_login, R.id.img_back, R.id.tv_forgot, R.id.tv_register, R.id.v2_tv_shengming, R.id.v2_tv_xieyi})
    public void ViewOnClicked(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.tv_forgot:
                openActivity(RetrievePasswordActivity.class);
                break;
            case R.id.btn_login:
                // Values come from the base class's getTextEditValue and go straight to getData.
                getData(getTextEditValue(et_account), getTextEditValue(et_psd));
                break;
            case R.id.v2_tv_xieyi:
                NewsActivity.actionStart(this, Constants.agreement, "用户协议");
                break;
            case R.id.v2_tv_shengming:
                NewsActivity.actionStart(this, Constants.privacy, "隐私政策");
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in the order network, phone format, blank password, and each shows a message and
     * returns before any request. The password check trims, but the untrimmed psd is what gets
     * sent.
     */
    private void getData(String userName, String psd) {
        if (!CommonUtils.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }

        if (!CheckUtil.isMobile(userName)) {
            T.showShort(this, "请输入正确的手机号");
            return;
        }
        if ("".equals(psd.trim())) {
            T.showShort(this, "请输入密码");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("account", userName);
        params.put("pwd", psd);
        HttpUtils.post("https://www.api-host.example//app.php?c=UserAccount&a=login", params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LogUtils.e("BaseActivity", "onSuccess()--" + responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // optInt reads the code as a number, so both 0 and "0" take the success
                    // branch.
                    int resultCode = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    // Other fields use opt getters, so an absent one becomes an empty string
                    // instead of throwing; only a body that is not valid JSON reaches the catch.
                    final String uid = jsonObject.optString("uid");
                    String groupId = jsonObject.optString("group_id");
                    String token = jsonObject.optString("token");
                    if (resultCode == 0) {
                        // The stored phone comes from the field's current text, while the cache's
                        // accout entry uses the validated userName.
                        SPUtils.saveStringData(LoginActivity.this, "phone", et_account.getText().toString());
                        mAcache.put("token", token);
                        mAcache.put("group_id", groupId);
                        mAcache.put("accout", userName);
                        SPUtils.saveStringData(LoginActivity.this, "token", token);
                        CaiNiaoApplication.setUserBean(new UserBean(uid, groupId, token));
                        SPUtils.saveStringData(LoginActivity.this, "token", token);
                        SPUtils.saveStringData(LoginActivity.this, "uid", uid);
                        // Both push services get the uid as alias; the JPush result is only
                        // printed, so a failed alias does not stop the login.
                        JPushInterface.setAlias(LoginActivity.this, uid, new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {
                                if (i == 0) {
                                    System.out.println("jpush alias@@@@@别名设置成功");
                                }
                            }
                        });
                        MobPush.setAlias(uid);
                        // Stores "1" under the "is" preference along with the session data.
                        SPUtils.saveStringData(LoginActivity.this, "is", "1");
                        finishPreActivity();
                        finish();
                    } else {
                        ToastUtils.showShortToast(LoginActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON shows a generic server error message.
                    showToast("服务器错误");
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Transport failures are only logged; the user sees no message beyond the dialog
                // closing in onFinish.
                LogUtils.e("BaseActivity", "onFailure()--" + responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();

            }
        });
    }
}
