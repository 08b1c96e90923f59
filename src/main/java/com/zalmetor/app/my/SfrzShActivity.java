/*
 * Shows the outcome of an identity check by fetching the user's verify status once and switching
 * which views are visible. initUI sets the layout and binds all fields, and initListener sets up
 * the header and the retry button. initData's single POST then drives the screen. Status "0" and
 * "1" show the same pending layout, and "2" shows the passed layout with name, ID number and both
 * card images. "3" shows the failed layout with the reason and a retry button. Any other value, a
 * failure or an empty "data" leaves the layout as inflated. Retry opens SmrzActivity and closes
 * this screen.
 */
package com.zalmetor.app.my;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class SfrzShActivity extends BaseActivity implements View.OnClickListener {


    private TextView tvSfzdq;
    private ImageView imvShLog;
    private LinearLayout bgHead;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout tvRightIcon;
    private TextView tvShDd;
    private TextView tvShz;
    private TextView tvRzsb;
    private TextView tvRztg;
    private TextView tvCxrz;
    private LinearLayout llSmrzxx;
    private TextView tvName;
    private TextView tvSfzh;
    private ImageView imvZhengmain;
    private ImageView imvFanmain;
    /**
     * Last verify_status string from the server; it is written and read only inside the success
     * callback.
     */
    private String mverifyStatus;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_sfrz_sh);
        // Binding here, right after setContentView, fills every view field as soon as the layout
        // exists.
        initView();
    }

    @Override
    protected void initData() {
        // The status is requested once; this screen has no refresh, so it shows the state as of
        // its creation.
        getuserVerifyStatus();

    }

    @Override
    protected void initListener() {
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(this);
        tvCxrz.setOnClickListener(this);
        tvTitle.setText("认证结果");
    }

    private void getuserVerifyStatus() {
        final RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(SfrzShActivity.this, "token", ""));
        HttpUtils.post("https://www.shop.example//app.php/User/userVerifyStatusAndSubUser", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, final String responseString, Throwable throwable) {
                // A failed request is only logged, so the screen keeps its inflated layout.
                Log.e("BaseActivity", "onSuccess: ===========" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e("BaseActivity", "onSuccess: ===========" + responseString);
                    JSONObject result = new JSONObject(responseString);
                    if (result.optInt("code") == 0) {
                        // An empty or missing "data" leaves every view unchanged.
                        if (result.optString("data").isEmpty() || result.optString("data").equals("")) {

                        } else {
                            JSONObject jsonData = new JSONObject(result.optString("data"));
                            //  0：未审核（室中）  1：审核中  2：审核成功   3：审核失败
                            mverifyStatus = jsonData.optString("verify_status");
                            // Statuses "0" and "1" render identically: pending icon and the two
                            // pending texts, with the result texts, reason, retry button and info
                            // block hidden.
                            if (mverifyStatus.equals("0")) {
                                Glide.with(SfrzShActivity.this).load(R.mipmap.shz_log).into(imvShLog);
                                tvShz.setVisibility(View.VISIBLE);
                                tvShDd.setVisibility(View.VISIBLE);
                                tvRzsb.setVisibility(View.GONE);
                                tvRztg.setVisibility(View.GONE);
                                tvSfzdq.setVisibility(View.GONE);
                                tvCxrz.setVisibility(View.GONE);
                                llSmrzxx.setVisibility(View.GONE);
                            } else if (mverifyStatus.equals("1")) {
                                Glide.with(SfrzShActivity.this).load(R.mipmap.shz_log).into(imvShLog);
                                tvShz.setVisibility(View.VISIBLE);
                                tvShDd.setVisibility(View.VISIBLE);
                                tvRzsb.setVisibility(View.GONE);
                                tvRztg.setVisibility(View.GONE);
                                tvSfzdq.setVisibility(View.GONE);
                                tvCxrz.setVisibility(View.GONE);
                                llSmrzxx.setVisibility(View.GONE);
                            } else if (mverifyStatus.equals("2")) {
                                // Status "2": passed icon and text, and the info block is shown
                                // with details from verify_info.
                                Glide.with(SfrzShActivity.this).load(R.mipmap.rztg_log).into(imvShLog);
                                tvShz.setVisibility(View.GONE);
                                tvShDd.setVisibility(View.GONE);
                                tvRzsb.setVisibility(View.GONE);
                                tvRztg.setVisibility(View.VISIBLE);
                                tvSfzdq.setVisibility(View.GONE);
                                tvCxrz.setVisibility(View.GONE);
                                llSmrzxx.setVisibility(View.VISIBLE);
                                // verify_info is parsed as its own JSON object. If it is missing,
                                // new JSONObject("") throws and the catch below leaves the info
                                // block visible but unfilled.
                                String verify_info = jsonData.optString("verify_info");
                                JSONObject jsonObject = new JSONObject(verify_info);
                                tvName.setText(jsonObject.optString("card_name"));
                                tvSfzh.setText(jsonObject.optString("card_number"));
                                // Glide loads the two card image URLs asynchronously into the
                                // front and back image views.
                                Glide.with(SfrzShActivity.this).load(jsonObject.optString("id_card_front")).into(imvZhengmain);
                                Glide.with(SfrzShActivity.this).load(jsonObject.optString("id_card_backend")).into(imvFanmain);
                            } else if (mverifyStatus.equals("3")) {
                                // Status "3": failed icon and text, the reason from "verify_why",
                                // and the retry button that onClick handles.
                                Glide.with(SfrzShActivity.this).load(R.mipmap.rzsb_log).into(imvShLog);
                                tvShz.setVisibility(View.GONE);
                                tvShDd.setVisibility(View.GONE);
                                tvRzsb.setVisibility(View.VISIBLE);
                                tvRztg.setVisibility(View.GONE);
                                tvSfzdq.setVisibility(View.VISIBLE);
                                tvCxrz.setVisibility(View.VISIBLE);
                                tvSfzdq.setText(jsonData.optString("verify_why"));
                                llSmrzxx.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed; visibility changes made before the failing
                    // line stay on screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
            }


        });
    }

    private void initView() {
        bgHead = findViewById(R.id.bg_head);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvRightIcon = findViewById(R.id.tv_right_icon);
        imvShLog = findViewById(R.id.imv_sh_log);
        tvShDd = findViewById(R.id.tv_sh_dd);
        tvShz = findViewById(R.id.tv_shz);
        tvRzsb = findViewById(R.id.tv_rzsb);
        tvRztg = findViewById(R.id.tv_rztg);
        tvSfzdq = findViewById(R.id.tv_sfzdq);
        tvCxrz = findViewById(R.id.tv_cxrz);
        llSmrzxx = findViewById(R.id.ll_smrzxx);
        tvName = findViewById(R.id.tv_name);
        tvSfzh = findViewById(R.id.tv_sfzh);
        imvZhengmain = findViewById(R.id.imv_zhengmain);
        imvFanmain = findViewById(R.id.imv_fanmain);
    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_left) {
            finish();
        } else if (i == R.id.tv_cxrz) {
            // finish() after opening the form means pressing back from it skips this result
            // screen.
            openActivity(SmrzActivity.class);
            finish();
        }
    }
}
