/*
 * Shows the signed-in user's membership level and the requirements of twelve levels, both taken
 * from the server. initUI inflates the layout and binds every view through initView; initData then
 * sends two independent POST requests, each carrying the stored token. The first response fills
 * the user's own summary line, picks the level badge image and shows or hides the hint views from
 * agent_level. The second is parsed with Gson into the full level table and written row by row
 * into the v1 to v12 views. Both handlers write into fields that initView assigns, so the views
 * must be bound before either request is sent.
 */
package com.zalmetor.app.activity;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.levelBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.my.DaiLiShangActivity;
import com.zalmetor.app.utils.StatusBarManager;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyVipActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Back arrow; onClick finishes the screen when it is tapped.
     */
    private ImageView vipBreak;
    private LinearLayout lin1;
    private LinearLayout lin2;
    private TextView goDls;
    private ImageView imvTsdj;
    /**
     * Shown together with goDls only when the first response carries an agent_level other than
     * "0".
     */
    private RelativeLayout rlShixiao;
    private ImageView imvMyVipLog;
    private TextView tvMyVipYqm;
    private TextView tvMyVipGxz;
    private TextView tvMyVipYxfh;
    private TextView tvMyVipLjsy;
    /**
     * Level table rows: row 1 has only Gxz and Yxfh views, while rows 2 to 12 also have a Zt view,
     * which is why the Zt loop in requestVIPred starts at list index 1.
     */
    private TextView v1Gxz;
    private TextView v1Yxfh;

    private TextView v2Gxz;
    private TextView v2Zt;
    private TextView v2Yxfh;
    private TextView v3Gxz;
    private TextView v3Zt;
    private TextView v3Yxfh;
    private TextView v4Gxz;
    private TextView v4Zt;
    private TextView v4Yxfh;
    private TextView v5Gxz;
    private TextView v5Zt;
    private TextView v5Yxfh;
    private TextView v6Gxz;
    private TextView v6Zt;
    private TextView v6Yxfh;
    private TextView v7Gxz;
    private TextView v7Zt;
    private TextView v7Yxfh;
    private TextView v8Gxz;
    private TextView v8Zt;
    private TextView v8Yxfh;
    private TextView v9Gxz;
    private TextView v9Zt;
    private TextView v9Yxfh;
    private TextView v10Gxz;
    private TextView v10Zt;
    private TextView v10Yxfh;
    private TextView v11Gxz;
    private TextView v11Zt;
    private TextView v11Yxfh;
    private TextView v12Gxz;
    private TextView v12Zt;
    private TextView v12Yxfh;


    /**
     * Left empty because initView attaches the click listeners itself, right after binding the
     * views.
     */
    @Override
    protected void initListener() {
    }

    /**
     * The status bar is set up, then the layout is inflated, then the views are bound; initView
     * must come after setContentView, since findViewById returns null before the layout exists.
     */
    @Override
    protected void initUI() {
        //设置全透明
        StatusBarManager.translucentStatusBarAndImmersive(this);
        //设置状态栏黑色文字
        StatusBarManager.darkStatusBar(this);
        setContentView(R.layout.activity_my_vip);
        initView();
    }

    @Override
    protected void initData() {
        // Sent back to back without waiting; each response writes only its own views, so they may
        // arrive in either order.
        request();
        requestVIPred();

    }

    /**
     * Loads the user's own level summary; the token comes from SPUtils, with an empty string as
     * the default when none is stored.
     */
    private void request() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(this, "token", ""));
        HttpUtils.post("https://www.mall.example//app.php/User/getUserLevel", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failed request is only logged, so the summary views keep whatever the layout
                // shows by default.
                Log.e("BaseActivity", "onSuccess: ===========" + responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The image loader refuses a closed screen, so an answer that comes after it
                // closed is dropped.
                if (isDestroyed()) {
                    return;
                }
                try {
                    Log.e("BaseActivity", "onSuccess: ===========" + responseString);
                    // A body that is not valid JSON throws here and lands in the catch below,
                    // leaving every view unchanged.
                    JSONObject jsonObj = new JSONObject(responseString);
                    // optInt yields 0 when "code" is absent or not numeric, so only an explicit
                    // non-zero code reaches the toast branch.
                    int code = jsonObj.optInt("code");
                    if (code == 0) {
                        // optString turns a nested object into its JSON text, so this accepts data
                        // as either an object or a JSON string; a missing key gives "", which
                        // makes the constructor throw JSONException.
                        JSONObject data = new JSONObject(jsonObj.optString("data"));
                        tvMyVipYqm.setText("邀请码：" + data.optString("auth_code"));
                        tvMyVipGxz.setText(data.optString("valueSharing"));
                        // Units are appended to the raw strings: day "30" shows as 30天 and bouns
                        // "12.5" shows as 12.5元.
                        tvMyVipYxfh.setText(data.optString("day") + "天");
                        tvMyVipLjsy.setText(data.optString("bouns") + "元");

                        // Compared as strings: "0" loads the pthy_log image and "1" to "12" load
                        // vip1 to vip12. Any other value, including "" when the key is missing,
                        // matches no case and leaves the badge untouched.
                        switch (data.optString("user_level")) {
                            case "0":
                                Glide.with(MyVipActivity.this).load(R.mipmap.pthy_log).into(imvMyVipLog);

                                break;
                            case "1":
                                Glide.with(MyVipActivity.this).load(R.mipmap.vip1).into(imvMyVipLog);
                                break;
                            case "2":
                                Glide.with(MyVipActivity.this).load(R.mipmap.vip2).into(imvMyVipLog);
                                break;
                            case "3":
                                Glide.with(MyVipActivity.this).load(R.mipmap.vip3).into(imvMyVipLog);
                                break;
                            case "4":
                                Glide.with(MyVipActivity.this).load(R.mipmap.vip4).into(imvMyVipLog);
                                break;
                            case "5":
                                Glide.with(MyVipActivity.this).load(R.mipmap.vip5).into(imvMyVipLog);
                                break;
                            case "6":
                                Glide.with(MyVipActivity.this).load(R.mipmap.vip6).into(imvMyVipLog);
                                break;
                            case "7":
                                Glide.with(MyVipActivity.this).load(R.mipmap.vip7).into(imvMyVipLog);
                                break;
                            case "8":
                                Glide.with(MyVipActivity.this).load(R.mipmap.vip8).into(imvMyVipLog);
                                break;
                            case "9":
                                Glide.with(MyVipActivity.this).load(R.mipmap.vip9).into(imvMyVipLog);
                                break;
                            case "10":
                                Glide.with(MyVipActivity.this).load(R.mipmap.vip10).into(imvMyVipLog);
                                break;
                            case "11":
                                Glide.with(MyVipActivity.this).load(R.mipmap.vip11).into(imvMyVipLog);
                                break;
                            case "12":
                                Glide.with(MyVipActivity.this).load(R.mipmap.vip12).into(imvMyVipLog);
                                break;
                        }
                        // Any agent_level other than exactly "0" shows both views, including ""
                        // when the key is absent; for example "2" gives VISIBLE and "0" gives
                        // GONE.
                        if (!(data.optString("agent_level").equals("0"))) {
                            rlShixiao.setVisibility(View.VISIBLE);
                            goDls.setVisibility(View.VISIBLE);

                        } else {
                            rlShixiao.setVisibility(View.GONE);
                            goDls.setVisibility(View.GONE);

                        }

                    } else {
                        // For a non-zero code only the server's msg is shown; the summary views
                        // are not changed.
                        showToast(jsonObj.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    /**
     * Loads the requirements of every level and fills the twelve table rows, using the same token
     * as request.
     */
    private void requestVIPred() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(this, "token", ""));
        HttpUtils.post("https://www.mall.example//app.php/User/level", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Failure is only logged; the table keeps the layout's default text.
                Log.e("BaseActivity", "onSuccess: ===========" + responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                try {
                    Log.e("BaseActivity", "onSuccess: ===========" + responseString);
                    // The body is parsed twice: this JSONObject reads only code, and Gson below
                    // maps the whole body into levelBean.
                    JSONObject jsonObj = new JSONObject(responseString);
                    int code = jsonObj.optInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        // The rows below rely on data holding at least twelve entries in level
                        // order, index 0 for v1 through index 11 for v12. With fewer entries,
                        // list.get throws IndexOutOfBoundsException, which the JSONException
                        // handler does not catch.
                        levelBean levelBean = gson.fromJson(responseString, com.zalmetor.app.bean.levelBean.class);
                        //请求到所有的Vip 等级信息
                        List<com.zalmetor.app.bean.levelBean.DataBean> list = levelBean.getData();
                        // For example, a send_start_number of 500 on the first entry shows
                        // 共享值≥500共享值 in row 1.
                        v1Gxz.setText("共享值≥" + list.get(0).getSend_start_number() + "共享值");
                        v2Gxz.setText("共享值≥" + list.get(1).getSend_start_number() + "共享值");
                        v3Gxz.setText("共享值≥" + list.get(2).getSend_start_number() + "共享值");
                        v4Gxz.setText("共享值≥" + list.get(3).getSend_start_number() + "共享值");
                        v5Gxz.setText("共享值≥" + list.get(4).getSend_start_number() + "共享值");
                        v6Gxz.setText("共享值≥" + list.get(5).getSend_start_number() + "共享值");
                        v7Gxz.setText("共享值≥" + list.get(6).getSend_start_number() + "共享值");
                        v8Gxz.setText("共享值≥" + list.get(7).getSend_start_number() + "共享值");
                        v9Gxz.setText("共享值≥" + list.get(8).getSend_start_number() + "共享值");
                        v10Gxz.setText("共享值≥" + list.get(9).getSend_start_number() + "共享值");
                        v11Gxz.setText("共享值≥" + list.get(10).getSend_start_number() + "共享值");
                        v12Gxz.setText("共享值≥" + list.get(11).getSend_start_number() + "共享值");


                        // For example, a send_days of 30 shows 有效分红30天.
                        v1Yxfh.setText("有效分红" + list.get(0).getSend_days() + "天");
                        v2Yxfh.setText("有效分红" + list.get(1).getSend_days() + "天");
                        v3Yxfh.setText("有效分红" + list.get(2).getSend_days() + "天");
                        v4Yxfh.setText("有效分红" + list.get(3).getSend_days() + "天");
                        v5Yxfh.setText("有效分红" + list.get(4).getSend_days() + "天");
                        v6Yxfh.setText("有效分红" + list.get(5).getSend_days() + "天");
                        v7Yxfh.setText("有效分红" + list.get(6).getSend_days() + "天");
                        v8Yxfh.setText("有效分红" + list.get(7).getSend_days() + "天");
                        v9Yxfh.setText("有效分红" + list.get(8).getSend_days() + "天");
                        v10Yxfh.setText("有效分红" + list.get(9).getSend_days() + "天");
                        v11Yxfh.setText("有效分红" + list.get(10).getSend_days() + "天");
                        v12Yxfh.setText("有效分红" + list.get(11).getSend_days() + "天");

                        // Each row joins two fields: son_vip_num 3 and son_vip_level 1 give
                        // 直推3个V1.
                        v2Zt.setText("直推" + list.get(1).getSon_vip_num() + "个V" + list.get(1).getSon_vip_level());
                        v3Zt.setText("直推" + list.get(2).getSon_vip_num() + "个V" + list.get(2).getSon_vip_level());
                        v4Zt.setText("直推" + list.get(3).getSon_vip_num() + "个V" + list.get(3).getSon_vip_level());
                        v5Zt.setText("直推" + list.get(4).getSon_vip_num() + "个V" + list.get(4).getSon_vip_level());
                        v6Zt.setText("直推" + list.get(5).getSon_vip_num() + "个V" + list.get(5).getSon_vip_level());
                        v7Zt.setText("直推" + list.get(6).getSon_vip_num() + "个V" + list.get(6).getSon_vip_level());
                        v8Zt.setText("直推" + list.get(7).getSon_vip_num() + "个V" + list.get(7).getSon_vip_level());
                        v9Zt.setText("直推" + list.get(8).getSon_vip_num() + "个V" + list.get(8).getSon_vip_level());
                        v10Zt.setText("直推" + list.get(9).getSon_vip_num() + "个V" + list.get(9).getSon_vip_level());
                        v11Zt.setText("直推" + list.get(10).getSon_vip_num() + "个V" + list.get(10).getSon_vip_level());
                        v12Zt.setText("直推" + list.get(11).getSon_vip_num() + "个V" + list.get(11).getSon_vip_level());


                    } else {
                        // A non-zero code shows the server's msg, and the table rows stay as they
                        // were.
                        showToast(jsonObj.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    /**
     * Binds every view used by the two response handlers and registers the two clickable views. It
     * must run after setContentView.
     */
    private void initView() {
        vipBreak = findViewById(R.id.vip_break);
        lin1 = findViewById(R.id.lin1);
        lin2 = findViewById(R.id.lin2);
        goDls = findViewById(R.id.go_dls);
        imvTsdj = findViewById(R.id.imv_tsdj);
        rlShixiao = findViewById(R.id.rl_shixiao);
        imvMyVipLog = findViewById(R.id.imv_my_vip_log);
        tvMyVipYqm = findViewById(R.id.tv_my_vip_yqm);
        tvMyVipGxz = findViewById(R.id.tv_my_vip_gxz);
        tvMyVipYxfh = findViewById(R.id.tv_my_vip_yxfh);
        tvMyVipLjsy = findViewById(R.id.tv_my_vip_ljsy);
        // Html.fromHtml renders the <u> part underlined, so that part of the hint looks like a
        // link; tapping it is handled in onClick under go_dls.
        goDls.setText(Html.fromHtml("提示：您当前已升为更高级别，请前往（<u>个人中心-代理商</u>）查看"));

        // Only these two views get this activity as their listener, so onClick sees only their
        // ids.
        vipBreak.setOnClickListener(this);
        goDls.setOnClickListener(this);

        // Row 1 binds no Zt view, in line with the field declarations and the Zt loop that skips
        // list index 0.
        v1Gxz = findViewById(R.id.v1_gxz);
        v1Yxfh = findViewById(R.id.v1_yxfh);

        v2Gxz = findViewById(R.id.v2_gxz);
        v2Zt = findViewById(R.id.v2_zt);
        v2Yxfh = findViewById(R.id.v2_yxfh);
        v3Gxz = findViewById(R.id.v3_gxz);
        v3Zt = findViewById(R.id.v3_zt);
        v3Yxfh = findViewById(R.id.v3_yxfh);
        v4Gxz = findViewById(R.id.v4_gxz);
        v4Zt = findViewById(R.id.v4_zt);
        v4Yxfh = findViewById(R.id.v4_yxfh);
        v5Gxz = findViewById(R.id.v5_gxz);
        v5Zt = findViewById(R.id.v5_zt);
        v5Yxfh = findViewById(R.id.v5_yxfh);
        v6Gxz = findViewById(R.id.v6_gxz);
        v6Zt = findViewById(R.id.v6_zt);
        v6Yxfh = findViewById(R.id.v6_yxfh);
        v7Gxz = findViewById(R.id.v7_gxz);
        v7Zt = findViewById(R.id.v7_zt);
        v7Yxfh = findViewById(R.id.v7_yxfh);
        v8Gxz = findViewById(R.id.v8_gxz);
        v8Zt = findViewById(R.id.v8_zt);
        v8Yxfh = findViewById(R.id.v8_yxfh);
        v9Gxz = findViewById(R.id.v9_gxz);
        v9Zt = findViewById(R.id.v9_zt);
        v9Yxfh = findViewById(R.id.v9_yxfh);
        v10Gxz = findViewById(R.id.v10_gxz);
        v10Zt = findViewById(R.id.v10_zt);
        v10Yxfh = findViewById(R.id.v10_yxfh);
        v11Gxz = findViewById(R.id.v11_gxz);
        v11Zt = findViewById(R.id.v11_zt);
        v11Yxfh = findViewById(R.id.v11_yxfh);
        v12Gxz = findViewById(R.id.v12_gxz);
        v12Zt = findViewById(R.id.v12_zt);
        v12Yxfh = findViewById(R.id.v12_yxfh);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id; an id not listed here does nothing.
        switch (v.getId()) {
            case R.id.vip_break:
                // Closes this screen, which is what the back arrow does.
                finish();
                break;

            case R.id.go_dls:
                // Opens DaiLiShangActivity through BaseActivity's openActivity; this is reached
                // from the hint text, which is visible only when agent_level is not "0".
                openActivity(DaiLiShangActivity.class);
                break;
        }
    }
}
