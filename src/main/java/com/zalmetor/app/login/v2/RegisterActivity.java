/*
 * Drives phone-number sign-up in two steps, with the int field step as the switch. While step is
 * 1, btnAction posts the number to the server and, if the reply code is "109", requests an SMS
 * code. Once a code has been sent, step is raised and btnAction instead validates the code and
 * opens FastRegisterActivity. The code comes either from the Mob SMSSDK or from a server endpoint,
 * chosen by Constants.sms_type in codeAction. An SMSSDK event handler is registered in initData
 * and removed in onDestroy. Two text watchers toggle btnAction from the typed input, and a
 * 60-second TimeCount blocks the resend link tvCode while it runs.
 */
package com.zalmetor.app.login.v2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.NewsActivity;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.common.ACache;
import com.zalmetor.app.common.LogUtils;
import com.zalmetor.app.common.T;
import com.zalmetor.app.config.Constants;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.utils.CheckUtil;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Phone-number registration screen. The first press of btnAction checks the number with the server
 * and sends an SMS code. Every later press verifies the entered code and opens FastRegisterActivity.
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.btn_action)
    Button btnAction;
    @BindView(R.id.ll_code)
    LinearLayout llCoce;
    private ACache mAcache;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Sign-up stage, 1 until a code request is accepted; sendCode or submitPrivacyGrantResult then
     * increments it, and ViewOnClicked only tests whether it equals 1.
     */
    private int step = 1;
    @BindView(R.id.tv_code)
    TextView tvCode;
    /**
     * Countdown for the resend link; created in initUI and started each time a code request is
     * accepted.
     */
    private TimeCount time;
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);
        // 60000 ms in total with 1000 ms ticks gives a 60-second countdown that updates tvCode
        // about once per second.
        time = new TimeCount(60000, 1000);
        mAcache = ACache.get(this);
        // The button starts disabled and the code row hidden. The phone watcher enables the button
        // once a valid number is typed, and the row is shown only after a code is sent.
        btnAction.setEnabled(false);
        llCoce.setVisibility(View.GONE);
    }

    private String TAG = "RegisterActivity";
    /**
     * Kept as a field so onDestroy can unregister the same handler that initData registered.
     */
    EventHandler eh =null;

    @Override
    protected void initData() {
         eh=new EventHandler(){
            @Override
            public void afterEvent(int event, int result, Object data) {
                // SMSSDK reports each event with a result code; any value other than -1 is treated
                // as an error, with data cast to Throwable and passed to processError.
                if (result != -1) {
                    ((Throwable)data).printStackTrace();
                    processError(data);
                }
            }
        };
        SMSSDK.registerEventHandler(eh);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy means the handler is not left registered with
        // SMSSDK after the activity is gone.
        SMSSDK.unregisterEventHandler(eh);
        super.onDestroy();
    }
    /**
     * Expects the throwable's message to be a JSON object; when its "detail" string is non-empty
     * it is shown as a toast, otherwise nothing is shown. A message that is not JSON, or data that
     * is not a Throwable, lands in the catch and is only logged.
     */
    private void processError(Object data) {
        try {
            Throwable throwable = (Throwable)data;
            throwable.printStackTrace();
            JSONObject errorJson = new JSONObject(throwable.getMessage());
            String des = errorJson.optString("detail");
            int status = errorJson.optInt("status");

            if(!TextUtils.isEmpty(des)) {
                showToast(des);
                return;
            }
        } catch (Exception e) {
            Log.w(TAG, "", e);
        }
    }

    @Override
    protected void initListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A number made only of spaces trims to "" and disables the button, as does any
                // number CheckUtil.isMobile rejects.
                if("".equals(s.toString().trim())||!CheckUtil.isMobile(s.toString().trim())){
                    btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                    btnAction.setEnabled(false);
                }else{
                    btnAction.setBackgroundResource(R.drawable.input_btn_hover);
                    btnAction.setEnabled(true);
                }
            }
        });
        // This watcher drives the same button as the phone watcher, so whichever field was edited
        // last decides its state. Typing a code enables the button even if the phone field is now
        // invalid, which is why nextAction checks the number again.
        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if("".equals(s.toString().trim())){
                    btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                    btnAction.setEnabled(false);
                }else{
                    btnAction.setBackgroundResource(R.drawable.input_btn_hover);
                    btnAction.setEnabled(true);
                }
            }
        });
    }

    /**
     * First step: posts the trimmed phone to the server and, on a reply whose "code" is "109",
     * goes on to codeAction to request an SMS code. Any other code shows a toast that the number
     * is in use. A body that is not JSON, or an HTTP failure, is only logged, so the user sees no
     * message in either case.
     */
    private void getData() {
        String phone = etPhone.getText().toString().trim();
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        HttpUtils.post("https://www.shop.example//app.php?c=MobSms&a=mobPhoneLogin", params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // The dialog opened here is closed in onFinish, which runs after either success or
                // failure.
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtils.e(TAG, "onFailure()--" + error.toString());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    Log.e(TAG, "onSuccess: ==" + result);
                    // The check is against the string "109"; a numeric 109 in the JSON still
                    // matches because optString converts it to "109".
                    if ("109".equalsIgnoreCase(code)) {
                        codeAction();
                    } else {
                        showToast("该手机号码已被使用");
                    }
                } catch (JSONException e) {
                    LogUtils.i(TAG, e.toString());
                }
            }
        });
    }

    /**
     * One handler serves all five clickable views, and the view id selects the action.
     */
    @OnClick({R.id.btn_action,R.id.img_back,R.id.v2_tv_xieyi,R.id.v2_tv_shengming,R.id.tv_code})
    public void ViewOnClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_action:
                // A step of 1 means no code has been sent yet, so the press checks the number; any
                // later value validates the entered code.
                if(step==1){
                    getData();
                }else{
                    nextAction();
                }
                break;
            case R.id.img_back:
                finish();
                break;
            // The resend link calls codeAction directly, skipping the server check that getData
            // makes first. TimeCount keeps it unclickable while counting down.
            case R.id.tv_code:
                codeAction();
                break;
            case R.id.v2_tv_shengming:
                NewsActivity.actionStart(this, Constants.privacy,"隐私政策");
                break;
            case R.id.v2_tv_xieyi:
                NewsActivity.actionStart(this, Constants.agreement,"用户协议");
                break;
        }
    }

    /**
     * "1" goes through MobSDK and SMSSDK, and "2" goes through the server endpoint in sendCode.
     * Any other value of Constants.sms_type sends nothing.
     */
    public void codeAction(){
        String phone = etPhone.getText().toString().trim();
        Log.e(TAG, "codeAction: ======" + Constants.sms_type);
        switch (Constants.sms_type){
            case "1":
                this.submitPrivacyGrantResult(phone);
                break;
            case "2":
                this.sendCode(phone);
                break;
        }
    }

    /**
     * Each tick makes tvCode unclickable and shows the seconds left. Finishing restores the
     * default label and makes tvCode clickable again.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @SuppressLint("NewApi")
        @Override
        public void onFinish() {// 计时完毕时触发
            tvCode.setText(getResources().getString(R.string.get_verification_code));
            tvCode.setClickable(true);
        }

        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            tvCode.setClickable(false);
            // Seconds come from integer division; for example, 45300 ms left shows 45.
            tvCode.setText("倒计时" + millisUntilFinished / 1000 + getResources().getString(R.string.seconds_after));
        }
    }
    /**
     * Sends the phone and code for server validation. Only code 0 opens FastRegisterActivity, passing
     * phone, code and data.status. A missing "msg", "code" or "data.status" throws JSONException,
     * which is printed, so nothing opens.
     */
    public void checkSMS(String phone,String code){
        // Posts the phone and code to the validation endpoint, with the loading dialog covering
        // the request.
        RequestParams params = new RequestParams();
        params.put("phone",phone);
        params.put("code", code);
        HttpUtils.post("https://www.shop.example//app.php?c=UserAccount&a=smsValidation", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The toast shows the raw response body as its message.
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // If the activity returned by getComeActivity is already destroyed, the reply is
                // dropped, so no toast or navigation follows.
                if (getComeActivity().isDestroyed()) {
                    return;
                }

                try {
                    // The response string is parsed again for each field read. "msg" is shown
                    // before the code is checked, so it appears on both acceptance and rejection.
                    T.showShort(getComeActivity(), new JSONObject(responseString).getString("msg"));
                    if (new JSONObject(responseString).getInt("code") == 0) {
                        JSONObject dataJson=  new JSONObject(responseString).getJSONObject("data");
                        Bundle data = new Bundle();
                        // The bundle takes the phone and code from the fields at reply time rather
                        // than from the phone and code arguments, so an edit made while the
                        // request ran is what gets passed on.
                        data.putString("phone", getTextEditValue(etPhone));
                        data.putString("code", getTextEditValue(etYzm));
                        data.putString("status",dataJson.getString("status"));
                        openActivity(FastRegisterActivity.class,data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Server-side SMS path: posts the phone and, on reply code 0, moves the screen to code entry.
     * Unlike getData and checkSMS, it shows no loading dialog.
     */
    public void sendCode(String phone){
        RequestParams params = new RequestParams();
        params.put("phone",phone);
        HttpUtils.post("https://www.shop.example//app.php?c=SmsAliyun&a=Send", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (getComeActivity().isDestroyed()) {
                    return;
                }
                try {
                    T.showShort(getComeActivity(), new JSONObject(responseString).getString("msg"));
                    if (new JSONObject(responseString).getInt("code") == 0) {
                        // This is the same stage switch as in submitPrivacyGrantResult: it shows
                        // the code row, starts the countdown, relabels the button and disables it
                        // until the code watcher sees text, then advances step past 1.
                        llCoce.setVisibility(View.VISIBLE);
                        ToastUtils.showLongToast(RegisterActivity.this, "验证码已经发出，请注意查收");
                        time.start();
                        btnAction.setText("下一步");
                        btnAction.setEnabled(false);
                        btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                        step++;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    // 提交用户隐私授权确认的方法
    private void submitPrivacyGrantResult(String phone) {
        // Submits a granted privacy decision to MobSDK, and only when that completes is the UI
        // switched to code entry and SMSSDK asked for a code. The switch happens before the code
        // request's outcome is known; SDK errors for that request come back through the handler
        // eh.
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
                // 隐私协议授权结果提交成功，随后获取验证码
                llCoce.setVisibility(View.VISIBLE);
                time.start();
                btnAction.setText("下一步");
                btnAction.setEnabled(false);
                btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                step++;
                // An empty Constants.mob_template selects the overload without a template;
                // otherwise the template id is passed. Both calls use the country code "86".
                if("".equals(Constants.mob_template)){
                    SMSSDK.getVerificationCode("86",phone);
                }else{
                    SMSSDK.getVerificationCode(Constants.mob_template,"86",phone);
                }
                ToastUtils.showLongToast(RegisterActivity.this, "验证码已经发出，请注意查收");
            }

            @Override
            public void onFailure(Throwable t) {
                // 隐私协议授权结果提交失败
                showToast("获取验证码失败！");
            }

        });
    }

    /**
     * Checks the inputs before validation because the shared button can be enabled by the code
     * field alone. The checks run in order: empty phone, then empty code, then bad phone format.
     * Each stops with its own toast before checkSMS runs.
     */
    public void nextAction() {
        if (TextUtils.isEmpty(getTextEditValue(etPhone))) {
            showToast("请输入您的手机号");
            return;
        }

        if (TextUtils.isEmpty(getTextEditValue(etYzm))) {
            showToast("请输入验证码");
            return;
        }
        if (!CheckUtil.isMobile(getTextEditValue(etPhone))) {
            showToast("手机号码格式步正确");
            return;
        }
        checkSMS(getTextEditValue(etPhone), getTextEditValue(etYzm));
    }
}
