/*
 * Fetches the user's figures from the getMili endpoint and writes them into four labels. initData
 * must look up the views before calling mlzRed, since its success handler writes to the TextViews.
 * With code 0 and a data object, number, jc_money, mili_number and share_money fill the labels.
 * Failures, non-zero codes and unparseable replies leave the labels unchanged, and only the back
 * view gets a click listener.
 */
package com.zalmetor.app.my;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

/*
* 显示轮数与分红数据
* */
public class mlzActivity extends BaseActivity implements View.OnClickListener {

    private ImageView zichanBreak;
    private RelativeLayout lun;
    private TextView tvLun;
    private TextView tvJcj;
    private TextView tvMyMlz;
    private TextView tvYfh;
    private TextView tvMlzfhgz;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_mlz);
    }

    @Override
    protected void initData() {
        initView();
        mlzRed();
    }

    private void mlzRed() {
        RequestParams params = new RequestParams();
        // Sends only the saved token, which is empty when none is stored.
        params.put("token", SPUtils.getStringData(this, "token", ""));
        HttpUtils.post("https://www.app-server.example//app.php/User/getMili", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Log.e("BaseActivity", "onSuccess: ===========" + s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Log.e("BaseActivity", "onSuccess: ===========" + s);
                    JSONObject jsonObject = new JSONObject(s);
                    // A non-zero code has no else branch, so the screen stays as it is and shows
                    // no message.
                    if (jsonObject.optInt("code") == 0) {
                        // This branch is taken only when data is absent or an empty string, since
                        // optString gives an empty string for both; the server's msg is then
                        // shown.
                        if (jsonObject.optString("data").isEmpty() && jsonObject.optString("data").equals("")) {
                            showToast(jsonObject.optString("msg"));
                        } else {
                            // data is parsed as a JSON object from its string form; a non-object
                            // value throws JSONException, which is caught below.
                            JSONObject data = new JSONObject(jsonObject.optString("data"));
                            // The round count gets a 轮 suffix, so number 3 shows as 3轮.
                            tvLun.setText(data.optString("number") + "轮");
                            // The other three values are shown exactly as the server sent them,
                            // with no formatting.
                            tvJcj.setText(data.optString("jc_money"));
                            tvMyMlz.setText(data.optString("mili_number"));
                            tvYfh.setText(data.optString("share_money"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void initView() {
        zichanBreak = findViewById(R.id.zichan_break);
        lun = findViewById(R.id.lun);
        zichanBreak.setOnClickListener(this);
        tvLun = findViewById(R.id.tv_lun);
        tvJcj = findViewById(R.id.tv_jcj);
        tvMyMlz = findViewById(R.id.tv_my_mlz);
        tvYfh = findViewById(R.id.tv_yfh);
        tvMlzfhgz = findViewById(R.id.tv_mlzfhgz);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zichan_break:
                finish();
                break;
        }
    }
}
