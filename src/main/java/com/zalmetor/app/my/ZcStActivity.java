/*
 * Sends ST to another account: it shows a rule article in the WebView, quotes the fee for the
 * typed amount and submits the transfer. Each edit that leaves the amount non-blank posts a fee
 * request, and its reply fills the fee and expected-deduction labels. The tv_qb click writes into
 * that same field, so it triggers the same request. The confirm click checks both fields, disables
 * itself and sets mTransferring before posting the transfer. The transfer's onFinish clears both,
 * and the fee handler reads the flag so it cannot re-enable the button mid-transfer.
 */
package com.zalmetor.app.my;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.bean.ShopActicleBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 转出ST
* */
public class ZcStActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout bgHead;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout tvRightIcon;
    private EditText etZczh;
    private EditText etZcsl;
    private TextView tvQrzc;
    private TextView tvQb;
    private TextView tvSxf;
    private TextView tvYjdz;
    private WebView webview;

    private String mNum;
    private boolean mTransferring;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_zc_st);
        // Amount handed in by the caller: a numeric string, which the tv_qb click parses with
        // Double.parseDouble, or null when the caller's balance has not loaded.
        mNum = getIntent().getStringExtra("num");
        // initView must run before getRule, because getRule's success handler writes into the
        // WebView that initView looks up.
        initView();
        getRule();
    }

    private void initView() {
        bgHead = findViewById(R.id.bg_head);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvRightIcon = findViewById(R.id.tv_right_icon);
        tvTitle.setText("转出ST");
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(this);
        etZczh = findViewById(R.id.et_zczh);
        etZcsl = findViewById(R.id.et_zcsl);
        tvQrzc = findViewById(R.id.tv_qrzc);
        tvQb = findViewById(R.id.tv_qb);
        tvSxf = findViewById(R.id.tv_sxf);
        tvYjdz = findViewById(R.id.tv_yjdz);

        tvQrzc.setOnClickListener(this);
        tvQb.setOnClickListener(this);

        etZcsl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The fee is requested only when the amount has non-whitespace text, so clearing
                // the field sends nothing and the fee labels keep their last values.
                if (!s.toString().trim().equals("") && !s.toString().trim().isEmpty()) {
                    shouxufei();
                }
            }
        });

        webview = findViewById(R.id.webview);
        webview.setBackgroundColor(Color.parseColor("#F2F2F2"));
        WebSettings webSettings = webview.getSettings();
        webSettings.setTextZoom(75);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    private void getRule() {
        RequestParams params = new RequestParams();
        params.put("article_id", 50);
        // The TypeToken gives the handler the generic type Response<ShopActicleBean>, so it can
        // parse the reply into that type.
        HttpUtils.post("https://www.app-server.example//app.php?c=Article&a=getArticleMsg", params, new onOKJsonHttpResponseHandler<ShopActicleBean>(new TypeToken<Response<ShopActicleBean>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                // The dialog opened here is closed in onFinish, which the handler runs after
                // success and failure alike.
                showLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Response<ShopActicleBean> response) {
                if (response.isSuccess()) {
                    ShopActicleBean.ArticleAsg article_msg = response.getData().getArticle_msg();
                    if (article_msg != null) {
                        Log.e("BaseActivity", "onSuccess: =====" + article_msg.getContent());
                        // The inline style forces every image to the page width and the zero body
                        // margin removes the default border, so content fits the WebView without
                        // sideways scrolling.
                        String body = "<html><head>"
                                + "<style>img{width:100% !important;}</style></head><body style='margin:0;padding:0'>"
                                + article_msg.getContent() + "</body></html>";

                        // The HTML is handed over as a string rather than fetched, with no base
                        // URL for relative references.
                        webview.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
                    }
                } else {
                    showToast(response.getMsg());
                }

            }
        });
    }

    /*
     * 转出费
     * */
    private void shouxufei() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(this, "token", ""));
        // The amount goes as typed, unvalidated, and the server computes the fee from it.
        params.put("num", etZcsl.getText().toString());
        HttpUtils.post("https://www.app-server.example//app.php/NewApi/sransferRate", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            // Without the mTransferring check, a fee reply landing after the confirm click would
            // re-enable the button that onClick disabled.
            @Override
            public void onFinish() {
                super.onFinish();
                // The confirm button stays disabled while a transfer is still pending.
                tvQrzc.setEnabled(!mTransferring);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // A failed fee request is only logged, and the fee labels keep whatever they last
                // showed.
                Log.e("BaseActivity", "onSuccess: ===========" + s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Log.e("BaseActivity", "onSuccess: ===========" + s);
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt returns 0 when code is absent, so a reply without that key takes the
                    // success branch.
                    if (jsonObject.optInt("code") == 0) {
                        // data is read as a string and parsed again; a missing or non-object value
                        // throws JSONException, which is caught below.
                        JSONObject data = new JSONObject(jsonObject.optString("data"));
                        // rate_num goes into the fee label and get_num into the expected-deduction
                        // label; for example, rate_num 2 shows 手续费：2ST.
                        tvSxf.setText("手续费：" + data.optString("rate_num") + "ST");
                        tvYjdz.setText("预计扣除：" + data.optString("get_num") + "ST");
                    } else {
                        showToast(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_qb:
                if (mNum != null) {
                    // Only the integer part of the caller's amount is used: mNum 123.9 parses to
                    // 123.9, the cast drops the fraction and the field shows 123. Setting the text
                    // fires the TextWatcher, which requests the fee for that amount.
                    etZcsl.setText("" + (int) Double.parseDouble(mNum));
                }
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_qrzc:
                String phone = etZczh.getText().toString();
                String num = etZcsl.getText().toString();
                // Only an exactly empty field is rejected; a value made of spaces passes and is
                // sent as is.
                if (phone == null || phone.equals("")) {
                    showToast("请输入转出账号");
                    return;
                }
                if (num == null || num.equals("")) {
                    showToast("请输入转出数量");
                    return;
                }
                // Disabling the button and setting the flag before the request keeps a second tap
                // from sending a duplicate transfer.
                tvQrzc.setEnabled(false);
                mTransferring = true;
                zhuanchu(phone, num);
                break;
        }
    }

    private void zhuanchu(String phone, String num) {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(this, "token", ""));
        params.put("phone", phone);
        params.put("num", num);
        HttpUtils.post("https://www.app-server.example//app.php/NewApi/subTransfer", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs once the request ends, whatever the result, so the flag and button are
                // restored even after a failure or an unparseable reply.
                mTransferring = false;
                tvQrzc.setEnabled(true);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Log.e("BaseActivity", "onSuccess: ===========" + s);
                showToast("转账失败");
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Log.e("BaseActivity", "onSuccess: ===========" + s);
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("code") == 0) {
                        showToast("转账成功");
                        // On code 0 the screen closes after the success toast, so the user returns
                        // to the previous screen.
                        finish();
                    } else {
                        tvQrzc.setEnabled(true);
                        showToast(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
