/*
 * Shows a card fetched for the stored token: a time label, an image, the card code as text and as
 * a QR image, and whether the card has been used. initUI finds the views before initData runs, so
 * the request's callback can write into them. initData starts the request and then sets up the
 * header and click listeners. When the server reports the card as used, the copy action is
 * disabled and the QR image is greyed. A non-zero response code shows the server's message and
 * closes the screen.
 */
package com.zalmetor.app.my;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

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

//六天五晚旅游
public class LvyouActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout bgHead;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout tvRightIcon;
    private TextView fuzhi;
    private ImageView imvLvyouka;
    private ImageView imvShiyong;
    private TextView tvTime;
    private TextView tvXfewm;
    private ImageView imvEwm;
    private ImageView yshiyong;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_lvyou);
        // Finding the views here rather than in initData means every field is set before request's
        // callback can touch them.
        initView();
    }

    @Override
    protected void initData() {
        request();
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("六天五晚旅游");
        // Both tvLeft and fuzhi send their clicks to onClick below, which switches on the view id.
        tvLeft.setOnClickListener(LvyouActivity.this);
        fuzhi.setOnClickListener(LvyouActivity.this);
    }

    private void request() {

        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(this, "token", ""));
        HttpUtils.post("https://www.shop.example//app.php/User/Trvel", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Log.e("BaseActivity", "onSuccess: ===========" + s);
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt yields 0 when "code" is missing, which counts as success here.
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        // optString returns "" for a missing "data", so the screen then keeps its
                        // layout defaults.
                        if (jsonObject.optString("data").isEmpty() || jsonObject.optString("data").equals("")) {

                            return;
                        }
                        // Parsing the string form again throws JSONException when "data" is not an
                        // object, and the catch only logs it.
                        JSONObject data = new JSONObject(jsonObject.optString("data"));
                        tvTime.setText("获得时间：" + data.optString("verify_succ_time") + "（注册会员获得）");
                        String is_tiyan_trvel = data.optString("is_tiyan_trvel");
                        Glide.with(LvyouActivity.this).load(data.optString("img")).into(imvLvyouka);
                        // syncEncodeQRCode builds a 400-pixel square bitmap of trvel_code on the
                        // calling thread. The same code is shown as text in fuzhi so it can be
                        // copied.
                        imvEwm.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(data.optString("trvel_code"), 400));
                        fuzhi.setText(data.optString("trvel_code"));
                        // Only "0" and "1" are handled. Any other value, including "" when the
                        // field is absent, leaves the markers, colors and QR image as they were.
                        if (is_tiyan_trvel.equals("0")) {
                            yshiyong.setVisibility(View.GONE);
                            // In the unused state the copy text is clickable and drawn in the dark
                            // color.
                            fuzhi.setEnabled(true);
                            fuzhi.setTextColor(Color.parseColor("#ff333333"));
                            tvXfewm.setTextColor(Color.parseColor("#ff333333"));
                            Glide.with(LvyouActivity.this).load(R.mipmap.no_shiyong).into(imvShiyong);
                        } else if (is_tiyan_trvel.equals("1")) {//已使用，二维码置灰
                            yshiyong.setVisibility(View.VISIBLE);
                            // A disabled view delivers no clicks, so the copy branch in onClick
                            // cannot run for a used card.
                            fuzhi.setEnabled(false);
                            fuzhi.setTextColor(Color.parseColor("#DDDDDD"));
                            tvXfewm.setTextColor(Color.parseColor("#DDDDDD"));
                            Glide.with(LvyouActivity.this).load(R.mipmap.yi_shiyong).into(imvShiyong);
                            // With saturation set to 0, the matrix maps each pixel of the QR
                            // bitmap to its grey level.
                            ColorMatrix cm = new ColorMatrix();
                            cm.setSaturation(0); //饱和度
                            ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
                            imvEwm.setColorFilter(grayColorFilter);
                        }
                    } else {
                        // Any non-zero code shows the server message and closes the screen instead
                        // of leaving an empty card on display.
                        showToast(jsonObject.optString("msg"));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Log.e("BaseActivity", "onSuccess: ===========" + s);
            }

        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.fuzhi:
                // The clipboard service comes from the application context, and the copied text is
                // whatever request last wrote into fuzhi.
                ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(fuzhi.getText().toString());
                showToast("复制成功");
                break;
        }
    }

    private void initView() {
        bgHead = findViewById(R.id.bg_head);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvRightIcon = findViewById(R.id.tv_right_icon);
        fuzhi = findViewById(R.id.fuzhi);
        imvLvyouka = findViewById(R.id.imv_lvyouka);
        imvShiyong = findViewById(R.id.imv_shiyong);
        tvTime = findViewById(R.id.tv_time);
        tvXfewm = findViewById(R.id.tv_xfewm);
        imvEwm = findViewById(R.id.imv_ewm);
        yshiyong = findViewById(R.id.yshiyong);
    }
}
