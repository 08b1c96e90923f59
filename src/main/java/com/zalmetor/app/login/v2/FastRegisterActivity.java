/*
 * Finishes a quick registration for a phone number passed in by the launching screen: the user
 * enters a password twice plus an invite field, and a valid form is posted to the account
 * endpoint. Text watchers on the three inputs keep the submit button enabled only while both
 * password fields hold non-blank text. bindPhone checks the form and hands off to actBind, which
 * classifies the invite entry, checks connectivity and sends the request. A success response
 * stores the token and uid in both ACache and SPUtils and sets the application's UserBean, then
 * closes this screen and the previous one.
 */
package com.zalmetor.app.login.v2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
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

import org.json.JSONException;
import org.json.JSONObject;

/***
 * //一键注册/登录/绑定
 */
public class FastRegisterActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_pswtwo)
    EditText etPswtwo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_four)
    EditText etFour;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Disk-backed cache obtained in initUI; the success handler writes token, group_id and accout
     * into it, so initUI must run before any request is sent.
     */
    private ACache mAcache;
    /**
     * Number taken from the launching intent's "phone" extra; it is shown read-only and sent as
     * the request's phone parameter, and it is null if the extra is absent.
     */
    private String phone;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_once_login_bind);
        ButterKnife.bind(this);
        mAcache = ACache.get(this);
        // Starts disabled until afterTextChanged sees both password fields filled.
        btnLogin.setEnabled(false);
    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText(phone);
        // Prefills the invite field with any code saved under "inviteCode", defaulting to empty
        // text.
        etFour.setText(SPUtils.getStringData(this, "inviteCode", ""));
        // When Constants.invite_code is "1" the invite is mandatory; the hint says so and
        // bindPhone enforces the same flag.
        if ("1".equals(Constants.invite_code)) {
            etFour.setHint("点此输入邀请码(必填)");
        } else {
            etFour.setHint("点此输入邀请码(选填)");
        }
    }

    @Override
    protected void initListener() {
        // All three fields share this activity as watcher, so edits to the invite field also
        // re-run afterTextChanged, though only the two password fields decide the button state.
        etPsw.addTextChangedListener(this);
        etPswtwo.addTextChangedListener(this);
        etFour.addTextChangedListener(this);
    }

    /**
     * Dispatches by view id; these four ids must match the views given listeners in the binding
     * class.
     */
    @OnClick({R.id.img_back, R.id.v2_tv_xieyi, R.id.v2_tv_shengming, R.id.btn_login})
    public void ViewOnClicked(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.v2_tv_xieyi:
                NewsActivity.actionStart(this, Constants.agreement, "用户协议");
                break;
            case R.id.v2_tv_shengming:
                NewsActivity.actionStart(this, Constants.privacy, "隐私政策");
                break;
            case R.id.btn_login:
                bindPhone();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every edit in any watched field. Whitespace-only input counts as empty, so "  "
     * in either password field keeps the button disabled with the idle background.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!"".equals(etPsw.getText().toString().trim()) && !"".equals(etPswtwo.getText().toString().trim())) {
            btnLogin.setBackgroundResource(R.drawable.input_btn_hover);
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setBackgroundResource(R.drawable.once_login_bind);
            btnLogin.setEnabled(false);
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown: blank password, blank
     * confirmation, mismatch after trimming, then a blank invite when it is mandatory. For example
     * "abc " and "abc" compare equal because both sides are trimmed.
     */
    public void bindPhone() {

        if (TextUtils.isEmpty(etPsw.getText().toString().trim())) {
            T.showShort(this, "请输入密码");
        } else if (TextUtils.isEmpty(etPswtwo.getText().toString().trim())) {
            T.showShort(this, "请输再次确认");
        } else if (!etPswtwo.getText().toString().trim().equals(etPsw.getText().toString().trim())) {
            T.showShort(this, "抱歉！两次输入密码不一致");
        } else if ("1".equals(Constants.invite_code) && TextUtils.isEmpty(etFour.getText().toString().trim())) {
            T.showShort(this, "请输入邀请码");
        } else {
            actBind();
        }
    }

    private void actBind() {
        // Both password copies go to the server; auth_code is always sent, possibly empty, and for
        // a six-to-eight character entry it is replaced below with the untrimmed text.
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("pwd1", etPsw.getText().toString().trim());//第一次密码
        params.put("pwd2", etPswtwo.getText().toString().trim());//第二次密码
        params.put("auth_code", etFour.getText().toString().trim());//邀请码
        // An empty invite skips classification entirely, which can only happen when the invite is
        // optional.
        if (!TextUtils.isEmpty(etFour.getText().toString().trim())) {
            // longer than 8 characters is taken as the referrer's phone number
            if (etFour.getText().toString().trim().length() > 8) {
                // An entry longer than 8 trimmed characters must pass CheckUtil.isMobile on the
                // untrimmed text, otherwise the request is abandoned with a format message.
                if (!CheckUtil.isMobile(etFour.getText().toString())) {
                    showToast("手机号格式不正确");
                    return;
                }
                params.put("referrer_phone", etFour.getText().toString());//邀请人手机号
            } else if (etFour.getText().toString().trim().length() > 5) {
                params.put("auth_code", etFour.getText().toString());//邀请码
            } else {
                showToast("邀请码长度不能小于6位");
                return;
            }
        }
        // Connectivity is checked only after validation, so form errors are still reported while
        // offline.
        if (!CommonUtils.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }
        LogUtils.d("BaseActivity", "bind phone: " + phone);
        // The loading dialog's lifetime is tied to this handler: onStart shows it and onFinish,
        // which follows either onSuccess or onFailure, closes it.
        HttpUtils.post("https://www.api-host.example//app.php?c=UserAccount&a=loginMobPhone", params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog("正在跳转登录...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform default charset.
                String result = new String(responseBody);
                LogUtils.d("BaseActivity", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String resultCode = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    // The code is compared as a string, so a string "0" or a numeric 0 (which
                    // optString turns into "0") means success; any other value shows the server's
                    // msg.
                    if ("0".equalsIgnoreCase(resultCode)) {
                        showToast("绑定成功");
                        // This "phone" preference is the value LoginActivity puts into its account
                        // field on resume.
                        SPUtils.saveStringData(FastRegisterActivity.this, "phone", phone);
                        // getString throws if token or uid is missing; the phone preference is
                        // already stored by then, and the catch below only logs.
                        mAcache.put("token", jsonObject.getString("token"));
                        // group_id is fixed at "1" for accounts set up here rather than read from
                        // the response.
                        mAcache.put("group_id", "1");
                        mAcache.put("accout", phone);
                        CaiNiaoApplication.setUserBean(new UserBean(jsonObject.getString("uid"), "1", jsonObject.getString("token")));
                        SPUtils.saveStringData(FastRegisterActivity.this, "token", jsonObject.getString("token"));
                        SPUtils.saveStringData(FastRegisterActivity.this, "uid", jsonObject.getString("uid"));
                        finishPreActivity();
                        finish();
                    } else {
                        showToast(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.d("BaseActivity", e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Shows the throwable's message, which can be null; the status code is not shown.
                showToast(error.getMessage());
            }
        });


    }
}
