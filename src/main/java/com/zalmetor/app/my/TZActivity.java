/*
 * Shows five figures from one request and links to three detail screens. initUI only sets the
 * layout. initData binds the views and then sends the request, so the views exist before the
 * callback writes into them. The reply's nested data object fills the five text views. A non-zero
 * code shows the server's msg as a toast, and a network failure is only logged.
 */
package com.zalmetor.app.my;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class TZActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout bgHead;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout tvRightIcon;
    private TextView tvJstz;
    private TextView tvSdtz;
    private TextView tvCxtz;
    private TextView tvCxtzbj;
    private TextView tvCxtzlx;
    private LinearLayout llJstz;

    private String TAG = "TZActivity";
    private LinearLayout llSdtz;
    private LinearLayout llCxtz;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_t_z);
    }

    @Override
    protected void initData() {
        // Views are bound first because the success callback writes straight into the text fields.
        initView();
        request();
    }

    private void request() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(this, "token", ""));
        params.put("type", "0");
        HttpUtils.post("https://www.api-server.example//app.php/User/ztNumber", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e(TAG, "onSuccess: ===========" + responseString);
                    JSONObject object = new JSONObject(responseString);
                    if (object.optInt("code") == 0) {
                        // The nested data is read back as text and parsed again. A missing value,
                        // or a JSON null, gives text that is not an object, so a JSONException is
                        // thrown; it is caught and printed, and the views keep their old text.
                        JSONObject data = new JSONObject(object.optString("data"));
                        // optString turns each field into text and returns an empty string for a
                        // missing key, so an absent figure shows as blank.
                        tvJstz.setText(data.optString("use_zt"));
                        tvSdtz.setText(data.optString("lock_zt"));
                        tvCxtz.setText(data.optString("save_zt"));
                        tvCxtzbj.setText(data.optString("all_save_zt"));
                        tvCxtzlx.setText(data.optString("save_zt_proceeds"));
                    } else {
                        // The server's own message is shown as it comes; an absent msg yields an
                        // empty toast text.
                        showToast(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failure only writes to the log; the views keep their layout defaults and no
                // retry is made.
                Log.e(TAG, "onSuccess: ===========" + responseString);
            }
        });
    }

    private void initView() {
        bgHead = findViewById(R.id.bg_head);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvJstz = findViewById(R.id.tv_jstz);
        tvSdtz = findViewById(R.id.tv_sdtz);
        tvCxtz = findViewById(R.id.tv_cxtz);
        tvCxtzbj = findViewById(R.id.tv_cxtzbj);
        tvCxtzlx = findViewById(R.id.tv_cxtzlx);
        tvRightIcon = findViewById(R.id.tv_right_icon);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("STT");
        tvLeft.setOnClickListener(this);
        llJstz = findViewById(R.id.ll_jstz);
        llSdtz = findViewById(R.id.ll_sdtz);
        llCxtz = findViewById(R.id.ll_cxtz);
        // Each of the three rows opens its own detail activity through onClick.
        llJstz.setOnClickListener(this);
        llSdtz.setOnClickListener(this);
        llCxtz.setOnClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_jstz:
                openActivity(JsTzActivity.class);
                break;
            case R.id.ll_sdtz:
                openActivity(SdTzActivity.class);
                break;
            case R.id.ll_cxtz:
                openActivity(CxTzActivity.class);
                break;
            // The back text, made visible in initView, closes this screen.
            case R.id.tv_left:
                finish();
                break;
        }
    }
}
