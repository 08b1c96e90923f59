/*
 * Shows a dialog-styled activity where the user enters either a referral phone number or an
 * invitation code and sends it to the server. onCreate binds the views and reads an optional type
 * extra that can change the decline button's label. onViewClicked then validates and submits
 * through getData, closes, or declines. getData chooses the request field by input length and
 * posts it, and the response decides whether the dialog finishes.
 */
package com.zalmetor.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalmetor.app.R;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.common.T;
import com.zalmetor.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class EditInvitationDialogActivity extends Activity {

    @BindView(R.id.et_four)
    EditText etFour;
    @BindView(R.id.arg_noOk)
    TextView arg_noOk;
    /**
     * Defaults to 1 and is set from the "type" extra. A value of 2 relabels the decline button,
     * and only 1 makes declining store a flag.
     */
    int type = 1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_dialog3);
        // The window is full width but only as tall as its content, so the activity looks like a
        // dialog, and a touch outside it finishes the activity.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        setFinishOnTouchOutside(true);
        Bundle extra=getIntent().getExtras();
        if(extra!=null&&extra.containsKey("type")){
            type=extra.getInt("type");
            if(type==2){
                arg_noOk.setText("下次再说");
            }
        }
    }
    @OnClick({R.id.arg_ok, R.id.arg_noOk, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.arg_ok:
                // Rejects empty or whitespace-only input with a toast before any request is built.
                if (TextUtils.isEmpty(etFour.getText().toString().trim())) {
                    T.showShort(this, "邀请码/手机号不能为空");
                } else {
                    getData();

                }
                break;
            case R.id.close:
                finish();
                break;
            case R.id.arg_noOk:
                // Only type 1 records has_parent as true before closing. The close button finishes
                // without saving anything.
                if(this.type==1){
                    SPUtils.saveBoolean(this,"has_parent",true);
                }
                finish();
                break;
        }
    }

    private void getData() {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(etFour.getText().toString().trim())) {
            // The trimmed length selects the field. Exactly 11 is sent as referrer_phone. Other
            // lengths above 8, such as 9 or 12, are rejected as a bad phone number. Lengths 6 to 8
            // are sent as auth_code, for example ABC123, and 5 or less is rejected as too short.
            if (etFour.getText().toString().trim().length() > 8) {
                if (etFour.getText().toString().trim().length() != 11) {
                    T.showShort(this, "手机号格式不正确");
                    return;
                } else {
                    params.put("referrer_phone", etFour.getText().toString().trim());
                }
            } else if(etFour.getText().toString().trim().length() > 5) {

                params.put("auth_code", etFour.getText().toString().trim());
            }else{
                T.showShort(this, "邀请码长度不能小于6位");
                return;
            }
        }

        HttpUtils.post("https://www.shop.example//app.php?c=User&a=bingAuthCode", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("邀请码", "onFailure: ===========" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e("邀请码", "onSuccess: ===========" + responseString);
                    JSONObject jobj = new JSONObject(responseString);
                    // A code of 0 means success: the server's msg is shown and the dialog closes.
                    // Any other code shows msg and leaves the input for another try.
                    int code = jobj.optInt("code");
                    String tipStr=jobj.optString("msg");
                    if(code==0) {
                        ToastUtils.showShortToast(EditInvitationDialogActivity.this,tipStr);
                        EditInvitationDialogActivity.this.finish();
                    }else{
                        ToastUtils.showShortToast(EditInvitationDialogActivity.this,tipStr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
