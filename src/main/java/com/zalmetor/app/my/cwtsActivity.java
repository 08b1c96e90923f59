/*
 * Screen with a button that posts to the becomePushingHands endpoint. On code 0 it opens
 * WsTsActivity with the server's data and closes itself. initUI styles the status bar, inflates
 * the layout and wires the views; only the back image and the mfsqcwts text get the click
 * listener. The request sends just the saved token, and a rejection shows the server's message.
 */
package com.zalmetor.app.my;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.utils.StatusBarManager;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class cwtsActivity extends BaseActivity implements  View.OnClickListener{

    private ImageView cwtsBreak;
    private ImageView cwtsTitle;
    private ImageView cwtsBackLog;
    private ImageView tsqy;
    private TextView mfsqcwts;

    @Override
    protected void initUI() {
        StatusBarManager.translucentStatusBarAndImmersive(this);
        StatusBarManager.darkStatusBar(this);//黑色状态字体
        setContentView(R.layout.activity_cwts);
        // initView runs here, right after the layout is set, since findViewById needs the inflated
        // views.
        initView();
    }

    private void initView() {
        cwtsBreak = findViewById(R.id.cwts_break);
        cwtsTitle = findViewById(R.id.cwts_title);
        cwtsBackLog = findViewById(R.id.cwts_back_log);
        tsqy = findViewById(R.id.tsqy);
        mfsqcwts = findViewById(R.id.mfsqcwts);

        // Only these two views get the click listener; the other images are looked up but get no
        // listener here.
        cwtsBreak.setOnClickListener(this);
        mfsqcwts.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cwts_break:
                finish();
                break;
            case R.id.mfsqcwts:
                ApplyPusher();
                break;
        }
    }

    @Override
    protected void initListener() {

    }

    /*
   * 成为推手
   *
   * */
    private void ApplyPusher() {
        RequestParams params = new RequestParams();
        // The request carries only the saved token, which is empty when none is stored.
        params.put("token", SPUtils.getStringData(cwtsActivity.this, "token", ""));
        HttpUtils.post("https://www.app-server.example//app.php/User/becomePushingHands", params, new TextHttpResponseHandler() {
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
                // A failed request is only logged, and the user sees no message.
                Log.e("BaseActivity", "onSuccess: ===========" + s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Log.e("BaseActivity", "onSuccess: ===========" + s);
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("code") == 0) {
                        // data is passed on as a raw string, whatever JSON type it holds.
                        String data = jsonObject.optString("data");
                        Intent intent=new Intent( cwtsActivity.this, WsTsActivity.class);
                        intent.putExtra("data",data);
                        startActivity(intent);
                        // finish removes this screen, so going back from WsTsActivity skips it.
                        finish();
                    } else {
                        showToast(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only a reply that is not JSON produces the generic server-error toast.
                    showToast("服务器错误");
                }
            }
        });
    }

}
