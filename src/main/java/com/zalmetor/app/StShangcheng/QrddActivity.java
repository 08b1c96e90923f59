/*
 * Shows an order confirmation screen for one item passed in through the intent, under a type code
 * from "1" to "4". The type decides which bean is read, which rows are visible and which server
 * calls run. On start it binds views and loads the default delivery address; initData then fills
 * labels, fetches the allowed payment methods and, for some types, loads rule HTML into a WebView.
 * The confirm button first creates an order, keeping the returned order id and pay_method, and
 * then requests payment. Alipay results come back through a Handler, while WeChat requests are
 * sent and the screen closes.
 */
package com.zalmetor.app.StShangcheng;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundLinearLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalmetor.app.CaiNiaoApplication;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.AddressActivity;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.AddressBean;
import com.zalmetor.app.bean.MessageEvent;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.bean.ShopActicleBean;
import com.zalmetor.app.bean.baoListBean;
import com.zalmetor.app.bean.getNewLogsBean;
import com.zalmetor.app.bean.stShopGoldExchangeBean;
import com.zalmetor.app.bean.stShopGoldListBean;
import com.zalmetor.app.bean.ticketListBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.config.Constants;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;
import com.tencent.mm.opensdk.modelpay.PayReq;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so that one onClick switch serves the back, address, confirm and
 * deduction views that initView registers.
 */
public class QrddActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout bgHead;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout tvRightIcon;
    private TextView tvName;
    private TextView tvCall;
    private RoundLinearLayout shxx;
    private TextView tvShxx;
    private ImageView qrddImv;
    private TextView qrddTitle;
    private TextView qrddJj;
    private ImageView jia;
    private TextView qrddFlq;
    private TextView qrddNumber;
    private TextView tvSpzj;
    private TextView tvDqflq;
    private TextView tvFlq;
    private LinearLayout llSdstt;
    private ImageView imvSdstt;
    private TextView tvYf;
    private TextView tvGjj;
    private TextView tvHj;
    private TextView tvQrzf;
    private TextView tvSdsttdk;
    private RadioGroup rgBox;
    private RadioButton rbPayYe;
    private RadioButton rbPayWx;
    private RadioButton rbPayZfb;
    private RadioButton rbPaySt;
    /**
     * Payment method key sent with each create and pay request. It starts as balance to match
     * rb_pay_ye, changes when the radio listener runs, and is overwritten by the pay_method the
     * server returns when an order is created.
     */
    private String pay_method = "balance";
    private LinearLayout llZhu;
    private WebView webview;
    /**
     * Also sent as id_di when a type 1 or 2 order is created, so the server applies the toggle
     * state shown on screen.
     */
    private String id_di = "2";//地方STT选择1是点击，2是未点击
    /**
     * Bean for type 1. It carries the rmb and st prices, their deduction amounts and their
     * deduction messages, which the pay listener and the deduction toggle read.
     */
    private baoListBean.DataBean.ListBean mListBean;
    /**
     * Quantity from the intent. In this class it only feeds the item count label and is not sent
     * in any request.
     */
    private int mNumber;
    private String mType;
    private RelativeLayout rlSdstt;
    /**
     * Delivery address. It stays null until getList finds a default entry or the address picker
     * returns one, and confirm refuses to proceed while it is null.
     */
    private AddressBean addressBean;
    private RelativeLayout rlSt;
    private TextView tvSt;
    /**
     * Bean for type 2. The deduction toggle reads it for every type other than 1.
     */
    private ticketListBean.DataBean.ListBean mQuanListBean;
    /**
     * Order id from the last successful create call. Empty means no order exists yet, so confirm
     * creates one; otherwise confirm re-requests payment for the same order. It is reset to empty
     * only after an Alipay status of 9000.
     */
    private String order_num = "";
    /**
     * pay_methods holds the raw list of allowed method keys from getBalance, also copied to the
     * static Constants.pay_methods.
     */
    private String pay_methods, give_point;
    private RelativeLayout rlHjsl;
    private TextView tvHjsl;
    /**
     * Bean for type 3, shown with its gold_num and sent as good_id.
     */
    private stShopGoldListBean.DataBean.ListBean mHjListBean;
    /**
     * Bean for type 4, whose st value is shown as the ST cost row.
     */
    private stShopGoldExchangeBean.DataBean.ListBean mDhhjListBean;

    /**
     * Reads the type code and the matching bean from the "listBean" bundle before initView, so
     * later code can rely on the bean for its type. getList then starts the address fetch in the
     * background.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_qrdd);
        mType = getIntent().getStringExtra("type");
        // Strings are compared with equals, so the extra must be exactly "1" to "4". For those
        // values only the matching bean is set and the other three stay null.
        if (mType.equals("1")) {
            mListBean = (baoListBean.DataBean.ListBean) getIntent().getBundleExtra("listBean").get("listBean");
        } else if(mType.equals("2")){
            mQuanListBean = (ticketListBean.DataBean.ListBean) getIntent().getBundleExtra("listBean").get("listBean");
        } else if(mType.equals("3")){
            mHjListBean = (stShopGoldListBean.DataBean.ListBean) getIntent().getBundleExtra("listBean").get("listBean");
        } else if(mType.equals("4")){
            mDhhjListBean = (stShopGoldExchangeBean.DataBean.ListBean) getIntent().getBundleExtra("listBean").get("listBean");
        }
        // Defaults to 1 when the extra is absent.
        mNumber = getIntent().getIntExtra("number", 1);
        initView();
        getList();
    }

    /**
     * Sets row visibility for the type, fills price and ticket labels from its bean, starts the
     * type's requests and registers the pay-method listener. Prices are strings shown as received,
     * with a unit suffix appended.
     */
    @Override
    protected void initData() {
        // Type 1 shows the deduction row and the llZhu area, then loads both the rule HTML and the
        // payment methods.
        if (mType.equals("1")) {
            jia.setVisibility(View.VISIBLE);
            qrddFlq.setVisibility(View.VISIBLE);
            rlSdstt.setVisibility(View.VISIBLE);
            rlSt.setVisibility(View.GONE);
            rlHjsl.setVisibility(View.GONE);
            llZhu.setVisibility(View.VISIBLE);
            Glide.with(QrddActivity.this).load(mListBean.getImg()).into(qrddImv);
            qrddTitle.setText(mListBean.getNames());
            qrddJj.setText(mListBean.getRmb() + "元");
            qrddFlq.setText(mListBean.getTicket() + "张福利券");
            tvFlq.setText(mListBean.getTicket());
            tvSpzj.setText(mListBean.getRmb() + "元");
            tvSdsttdk.setText(mListBean.getRmb_di_stt_msg());
            getRule();
            getBalance();
            tvGjj.setText("共" + mNumber + "件");
            tvHj.setText(mListBean.getRmb() + "元");
            // Only a ticket string of exactly "0" hides the plus icon and the ticket label. Any
            // other text, including "0.00", keeps them visible.
            if (mListBean.getTicket().equals("0")) {
                jia.setVisibility(View.GONE);
                qrddFlq.setVisibility(View.GONE);
            } else {
                jia.setVisibility(View.VISIBLE);
                qrddFlq.setVisibility(View.VISIBLE);
            }
        }else if(mType.equals("2")){
            jia.setVisibility(View.GONE);
            qrddFlq.setVisibility(View.GONE);
            rlSdstt.setVisibility(View.GONE);
            rlSt.setVisibility(View.GONE);
            rlHjsl.setVisibility(View.GONE);
            llZhu.setVisibility(View.GONE);
            Glide.with(QrddActivity.this).load(mQuanListBean.getImg()).into(qrddImv);
            qrddTitle.setText(mQuanListBean.getNames());
            qrddJj.setText(mQuanListBean.getRmb() + "元");
            tvFlq.setText("+" + mQuanListBean.getTicket() + "张福利券");
            tvSpzj.setText(mQuanListBean.getRmb() + "元");
            getBalance();
            tvGjj.setText("共" + mNumber + "件");
            tvHj.setText(mQuanListBean.getRmb() + "元");
        }else if(mType.equals("3")){
            jia.setVisibility(View.VISIBLE);
            qrddFlq.setVisibility(View.VISIBLE);
            llZhu.setVisibility(View.GONE);
            rlSt.setVisibility(View.GONE);
            rlHjsl.setVisibility(View.VISIBLE);
            Glide.with(QrddActivity.this).load(mHjListBean.getImg()).into(qrddImv);
            qrddTitle.setText(mHjListBean.getNames());
            qrddJj.setText(mHjListBean.getRmb() + "元");
            qrddFlq.setText(mHjListBean.getTicket() + "张福利券");
            tvSpzj.setText(mHjListBean.getRmb() + "元");
            tvHjsl.setText(mHjListBean.getGold_num() + "克");
            tvFlq.setText("-" + mHjListBean.getTicket() + "张");
            tvHj.setText(mHjListBean.getRmb() + "元");
            getBalance();
        }else if(mType.equals("4")){
            jia.setVisibility(View.GONE);
            qrddFlq.setVisibility(View.VISIBLE);
            rlSdstt.setVisibility(View.GONE);
            llZhu.setVisibility(View.GONE);
            rlHjsl.setVisibility(View.GONE);
            rlSt.setVisibility(View.VISIBLE);
            tvQrzf.setText("确认兑换");
            Glide.with(QrddActivity.this).load(mDhhjListBean.getImg()).into(qrddImv);
            tvSt.setText("-" + mDhhjListBean.getSt() + "ST");
            qrddTitle.setText(mDhhjListBean.getNames());
            qrddJj.setText(mDhhjListBean.getRmb() + "元");
            qrddFlq.setText("消耗" + mDhhjListBean.getTicket() + "张福利券");
            tvSpzj.setText(mDhhjListBean.getRmb() + "元");
            tvFlq.setText("-" + mDhhjListBean.getTicket() + "张福利券");
            tvHj.setText(mDhhjListBean.getRmb() + "元");
            getRule();
            getBalance();
        }
        // Every change resets the deduction toggle to off, because the total shown after toggling
        // depends on pay_method. Types 1 and 2 also redraw prices in yuan, or in ST with the
        // matching deduction message for st. Types 3 and 4 only update pay_method. The check()
        // calls in getBalance also land here.
        rgBox.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_pay_ye:
                        pay_method = "balance";
                        id_di = "2";
                        Glide.with(QrddActivity.this).load(R.mipmap.unsel_check).into(imvSdstt);
                        if (mType.equals("1")) {
                            qrddJj.setText(mListBean.getRmb() + "元");
                            tvSpzj.setText(mListBean.getRmb() + "元");
                            tvHj.setText(mListBean.getRmb() + "元");
                            tvSdsttdk.setText(mListBean.getRmb_di_stt_msg());
                        }else if(mType.equals("2")){
                            qrddJj.setText(mQuanListBean.getRmb() + "元");
                            tvSpzj.setText(mQuanListBean.getRmb() + "元");
                            tvHj.setText(mQuanListBean.getRmb() + "元");
                            tvSdsttdk.setText(mQuanListBean.getRmb_di_stt_msg());
                        }
                        break;
                    case R.id.rb_pay_wx:
                        pay_method = "wxpay";
                        id_di = "2";
                        Glide.with(QrddActivity.this).load(R.mipmap.unsel_check).into(imvSdstt);
                        if (mType.equals("1")) {
                            qrddJj.setText(mListBean.getRmb() + "元");
                            tvSpzj.setText(mListBean.getRmb() + "元");
                            tvHj.setText(mListBean.getRmb() + "元");
                            tvSdsttdk.setText(mListBean.getRmb_di_stt_msg());
                        }else if(mType.equals("2")){
                            qrddJj.setText(mQuanListBean.getRmb() + "元");
                            tvSpzj.setText(mQuanListBean.getRmb() + "元");
                            tvHj.setText(mQuanListBean.getRmb() + "元");
                            tvSdsttdk.setText(mQuanListBean.getRmb_di_stt_msg());
                        }
                        break;
                    case R.id.rb_pay_zfb:
                        pay_method = "alipay";
                        id_di = "2";
                        Glide.with(QrddActivity.this).load(R.mipmap.unsel_check).into(imvSdstt);
                        if (mType.equals("1")) {
                            qrddJj.setText(mListBean.getRmb() + "元");
                            tvSpzj.setText(mListBean.getRmb() + "元");
                            tvHj.setText(mListBean.getRmb() + "元");
                            tvSdsttdk.setText(mListBean.getRmb_di_stt_msg());
                        }else if(mType.equals("2")){
                            qrddJj.setText(mQuanListBean.getRmb() + "元");
                            tvSpzj.setText(mQuanListBean.getRmb() + "元");
                            tvHj.setText(mQuanListBean.getRmb() + "元");
                            tvSdsttdk.setText(mQuanListBean.getRmb_di_stt_msg());
                        }
                        break;
                    // For st, getSt() of "120" shows "120ST" in the price, subtotal and total
                    // labels.
                    case R.id.rb_pay_st:
                        pay_method = "st";
                        id_di = "2";
                        Glide.with(QrddActivity.this).load(R.mipmap.unsel_check).into(imvSdstt);
                        if (mType.equals("1")) {
                            qrddJj.setText(mListBean.getSt() + "ST");
                            tvSpzj.setText(mListBean.getSt() + "ST");
                            tvHj.setText(mListBean.getSt() + "ST");
                            tvSdsttdk.setText(mListBean.getSt_di_stt_msg());
                        }else if(mType.equals("2")){
                            qrddJj.setText(mQuanListBean.getSt() + "ST");
                            tvSpzj.setText(mQuanListBean.getSt() + "ST");
                            tvHj.setText(mQuanListBean.getSt() + "ST");
                            tvSdsttdk.setText(mQuanListBean.getSt_di_stt_msg());
                        }
                        break;
                }
            }
        });
    }

    /**
     * Fetches a fixed article and shows its HTML content in the WebView, with the loading dialog
     * covering the request. A failed request only shows a toast and leaves the WebView empty.
     */
    private void getRule() {
        RequestParams params = new RequestParams();
        params.put("article_id", 51);
        HttpUtils.post("https://www.shop.example//app.php?c=Article&a=getArticleMsg", params, new onOKJsonHttpResponseHandler<ShopActicleBean>(new TypeToken<Response<ShopActicleBean>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                showToast(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Response<ShopActicleBean> response) {
                // isSuccess chooses between rendering and a toast. A success without article_msg
                // renders nothing.
                if (response.isSuccess()) {
                    ShopActicleBean.ArticleAsg article_msg = response.getData().getArticle_msg();
                    if (article_msg != null) {
                        Log.e("BaseActivity", "onSuccess: =====" + article_msg.getContent());
                        // The wrapper forces images to the full WebView width and removes body
                        // margins, so the article fits the screen width.
                        String html_h = "<html><head><style>img{width:100% !important;}</style></head><body style='margin:0;padding:0'>";
                        String html_b = "</body></html>";
                        String cotent_html = html_h + article_msg.getContent() + html_b;
                        // With a null base URL, relative paths inside the content do not resolve
                        // against the server.
                        webview.loadDataWithBaseURL(null, cotent_html, "text/html", "utf-8", null);
                    }
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Asks the server which payment methods the type allows, plus the user's balance and ST. It
     * then shows only the listed radio buttons, preselects one and writes both amounts into the
     * button labels. No loading dialog is shown.
     */
    private void getBalance() {
        RequestParams params = new RequestParams();
        params.put("type", mType);
        HttpUtils.post("https://www.shop.example//app.php/JlSt/pay_list", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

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
                    JSONObject object = new JSONObject(responseString);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    // getJSONObject throws when data is missing. The catch below then runs before
                    // the code check, so no toast appears and the buttons stay as they were.
                    JSONObject data = object.getJSONObject("data");
                    if (0 == code) {
                        Constants.pay_methods = data.getString("pay_methods");
                        pay_methods = Constants.pay_methods;
                        // Balance, WeChat and Alipay buttons are hidden first and shown again by
                        // substring match; the ST button is only ever made visible here. For
                        // example, "balance,st" shows rbPayYe and rbPaySt.
                        rbPayZfb.setVisibility(View.GONE);
                        rbPayWx.setVisibility(View.GONE);
                        rbPayYe.setVisibility(View.GONE);
                        if (pay_methods.contains("alipay")) {
                            rbPayZfb.setVisibility(View.VISIBLE);
                        }
                        if (pay_methods.contains("wxpay")) {
                            rbPayWx.setVisibility(View.VISIBLE);
                        }
                        if (pay_methods.contains("balance")) {
                            rbPayYe.setVisibility(View.VISIBLE);
                        }
                        if (pay_methods.contains("st")) {
                            rbPaySt.setVisibility(View.VISIBLE);
                        }
                        // A price of exactly "0.00" hides both third-party options for types 1 and
                        // 2, leaving balance or ST if listed.
                        if (mType.equals("1")){
                            if (mListBean.getRmb().equals("0.00")) {
                                rbPayZfb.setVisibility(View.GONE);
                                rbPayWx.setVisibility(View.GONE);
                            }
                        }else if(mType.equals("2")){
                            if (mQuanListBean.getRmb().equals("0.00")) {
                                rbPayZfb.setVisibility(View.GONE);
                                rbPayWx.setVisibility(View.GONE);
                            }
                        }
                        // Each matching prefix calls check(), and the four keys start with
                        // different letters, so only one can match and the first-listed method is
                        // selected. For example, "wxpay,balance" checks rb_pay_wx, which fires the
                        // listener and sets pay_method to wxpay.
                        if (pay_methods.startsWith("alipay")) {
                            rgBox.check(R.id.rb_pay_zfb);
                        }
                        if (pay_methods.startsWith("wxpay")) {
                            rgBox.check(R.id.rb_pay_wx);
                        }
                        if (pay_methods.startsWith("balance")) {
                            rgBox.check(R.id.rb_pay_ye);
                        }
                        if (pay_methods.startsWith("st")) {
                            rgBox.check(R.id.rb_pay_st);
                        }
                        // Both amounts are inserted as strings from data. getString throws if
                        // either key is missing; the catch runs after the buttons are already set.
                        String balance = "<font color=\'#333333\' size=\'14\'>余额 </font><font color=\'#999999\' size=\'10\'>(剩余余额:" + data.getString("balance") + "元)</font>";
                        rbPayYe.setText(Html.fromHtml(balance));
                        String st = "<font color=\'#333333\' size=\'14\'>ST </font><font color=\'#999999\' size=\'10\'>(剩余ST:" + data.getString("st") + "ST)</font>";
                        rbPaySt.setText(Html.fromHtml(st));
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Listeners are attached in initView and initData instead.
     */
    @Override
    protected void initListener() {

    }

    /**
     * Binds every view field once. initData and all callbacks assume these fields are set, so it
     * must run before them, as initUI arranges.
     */
    private void initView() {
        bgHead = findViewById(R.id.bg_head);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvRightIcon = findViewById(R.id.tv_right_icon);
        tvName = findViewById(R.id.tv_name);
        tvCall = findViewById(R.id.tv_call);
        tvTitle.setText("确认订单");
        tvLeft.setVisibility(View.VISIBLE);
        shxx = findViewById(R.id.shxx);
        tvShxx = findViewById(R.id.tv_shxx);
        qrddImv = findViewById(R.id.qrdd_imv);
        rlHjsl = findViewById(R.id.rl_hjsl);
        tvHjsl = findViewById(R.id.tv_hjsl);
        qrddTitle = findViewById(R.id.qrdd_title);
        qrddJj = findViewById(R.id.qrdd_jj);
        jia = findViewById(R.id.jia);
        qrddFlq = findViewById(R.id.qrdd_flq);
        qrddNumber = findViewById(R.id.qrdd_number);
        tvSpzj = findViewById(R.id.tv_spzj);
        tvDqflq = findViewById(R.id.tv_dqflq);
        tvFlq = findViewById(R.id.tv_flq);
        llSdstt = findViewById(R.id.ll_sdstt);
        imvSdstt = findViewById(R.id.imv_sdstt);
        tvYf = findViewById(R.id.tv_yf);
        tvGjj = findViewById(R.id.tv_gjj);
        tvHj = findViewById(R.id.tv_hj);
        tvQrzf = findViewById(R.id.tv_qrzf);
        tvLeft.setOnClickListener(this);
        shxx.setOnClickListener(this);
        tvSdsttdk = findViewById(R.id.tv_sdsttdk);
        rgBox = findViewById(R.id.rg_box);
        rbPayYe = findViewById(R.id.rb_pay_ye);
        rbPayWx = findViewById(R.id.rb_pay_wx);
        rbPayZfb = findViewById(R.id.rb_pay_zfb);
        tvQrzf.setOnClickListener(this);
        llSdstt.setOnClickListener(this);
        rlSdstt = findViewById(R.id.rl_sdstt);
        rbPaySt = findViewById(R.id.rb_pay_st);
        llZhu = findViewById(R.id.ll_zhu);
        webview = findViewById(R.id.webview);
        // The gray background and 75% text zoom make the rule HTML render smaller and blend with
        // the page colour.
        webview.setBackgroundColor(Color.parseColor("#F2F2F2"));
        webview.getSettings().setTextZoom(75);
        rlSt = findViewById(R.id.rl_st);
        tvSt = findViewById(R.id.tv_st);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            // Opens the address picker with type "2". Its result arrives in onActivityResult under
            // request code 1.
            case R.id.shxx:
                Intent intent = new Intent(QrddActivity.this, AddressActivity.class);
                intent.putExtra("type", "2");
                startActivityForResult(intent, 1);
                break;
            // Confirm needs an address. Types 1 and 2 use getOrderId with getpPayMoneyForm, and
            // types 3 and 4 use getOrderId2 with getpPayMoneyForm2. A non-empty order_num skips
            // creation, so a retry pays the same order instead of creating another.
            case R.id.tv_qrzf:
                if (addressBean == null) {
                    showToast("请选择收货地址");
                    return;
                }
                if (mType.equals("1") || mType.equals("2")) {
                    if (!"".equals(order_num)) {
                        getpPayMoneyForm(order_num);
                    } else {
                        getOrderId();
                    }
                } else if (mType.equals("3") || mType.equals("4")) {
                    if (!"".equals(order_num)) {
                        getpPayMoneyForm2(order_num);
                    } else {
                        getOrderId2();
                    }
                }
                break;
            case R.id.ll_sdstt:
                // Toggles the deduction. When on, the total is price minus deduction to two places:
                // rmb "10.00" with rmb_di "2.50" shows "7.50元". Both fields must parse as numbers,
                // or parseDouble throws NumberFormatException.
                if (id_di.equals("1")) {
                    id_di = "2";
                    Glide.with(QrddActivity.this).load(R.mipmap.unsel_check).into(imvSdstt);

                    // Turning the toggle off restores the undiscounted total in the current
                    // currency. Neither branch changes labels other than the total.
                    if (mType.equals("1")) {
                        if (pay_method.equals("st")) {
                            tvHj.setText(mListBean.getSt() + "ST");
                        } else {
                            tvHj.setText(mListBean.getRmb() + "元");
                        }
                    }else{
                        if (pay_method.equals("st")) {
                            tvHj.setText(mQuanListBean.getSt() + "ST");
                        } else {
                            tvHj.setText(mQuanListBean.getRmb() + "元");
                        }
                    }
                } else if (id_di.equals("2")) {
                    id_di = "1";
                    Glide.with(QrddActivity.this).load(R.mipmap.duihao_ok).into(imvSdstt);

                    // Turning the toggle on with st: an st of "100" and st_di of "30" give
                    // "70.00ST".
                    if (mType.equals("1")) {
                        if (pay_method.equals("st")) {
                            tvHj.setText(String.format("%.2f", Double.parseDouble(mListBean.getSt()) - Double.parseDouble(mListBean.getSt_di())) + "ST");
                        } else {
                            tvHj.setText(String.format("%.2f", Double.parseDouble(mListBean.getRmb()) - Double.parseDouble(mListBean.getRmb_di())) + "元");
                        }
                    }else{
                        if (pay_method.equals("st")) {
                            tvHj.setText(String.format("%.2f", Double.parseDouble(mQuanListBean.getSt()) - Double.parseDouble(mQuanListBean.getSt_di())) + "ST");
                        } else {
                            tvHj.setText(String.format("%.2f", Double.parseDouble(mQuanListBean.getRmb()) - Double.parseDouble(mQuanListBean.getRmb_di())) + "元");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Requests payment for an order from getOrderId2 or a retry. On code 0, alipay and wxpay pass
     * the returned pay_parameters to the matching SDK. Any other method is treated as already
     * paid, so the screen shows a toast and closes.
     */
    private void getpPayMoneyForm2(String order_id) {
        RequestParams params = new RequestParams();
        params.put("order_id", order_id);
        params.put("pay_method", pay_method);
        HttpUtils.post("https://www.shop.example//app.php/NewApi/stBuyGoldPay", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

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
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    Log.d("alipaygo", "" + responseString);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    if (0 == code) {
                        // pay_method is read when the response arrives; by then getOrderId2 has
                        // replaced it with the server's value.
                        if (pay_method.equals("alipay")) {
                            payZFB(object.getJSONObject("data").getString("pay_parameters"));
                        } else if (pay_method.equals("wxpay")) {
                            payWX(object.getJSONObject("data").getString("pay_parameters"));
                        } else {
                            showToast("购买成功");
                            finish();
                        }
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as getpPayMoneyForm2 but against the pay endpoint for types 1 and 2. The
     * pay_method sent is the one the server returned when the order was created.
     */
    private void getpPayMoneyForm(String order_id) {
        RequestParams params = new RequestParams();
        params.put("order_id", order_id);
        params.put("pay_method", pay_method);
        HttpUtils.post("https://www.shop.example//app.php/JlSt/stBuyPay", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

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
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    Log.d("alipaygo", "" + responseString);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    if (0 == code) {
                        if (pay_method.equals("alipay")) {
                            payZFB(object.getJSONObject("data").getString("pay_parameters"));
                        } else if (pay_method.equals("wxpay")) {
                            payWX(object.getJSONObject("data").getString("pay_parameters"));
                        } else {
                            showToast("购买成功");
                            finish();
                        }
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * PayTask.payV2 blocks while the Alipay flow runs, so it is called on a new thread. The result
     * map returns to the main thread through zfbHandle as message 1. The second argument asks the
     * SDK to show its loading UI.
     */
    private void payZFB(String data) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(QrddActivity.this);
                Map<String, String> result = alipay.payV2(data, true);
                // 将支付结果回调回handler
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                zfbHandle.sendMessage(msg);
            }
        };
        Thread alipayThread = new Thread(payRunnable);
        alipayThread.start();
    }

    /**
     * Created without a Looper argument, so it runs on the thread that builds the activity, where
     * views and finish() may be used. The result map is turned into JSON through Gson to read memo
     * and resultStatus. If a key is missing, an error toast shows and the screen stays open.
     */
    private Handler zfbHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                Gson gson = builder.create();
                JSONObject message = new JSONObject(gson.toJson(msg.obj));
                showToast(message.getString("memo"));
                // resultStatus arrives as a string, and getInt converts "9000" to 9000. Only that
                // value posts pay_success and clears order_num, but both branches close the
                // screen.
                if (message.getInt("resultStatus") == 9000) {
                    EventBus.getDefault().post(new MessageEvent("pay_success"));
                    order_num = "";
                    finish();
                } else {
                    finish();
                }
            } catch (JSONException e) {
                showToast("支付发生错误");
            }
        }
    };

    /**
     * Copies the seven fields of the pay_parameters JSON into a PayReq and sends it on a new
     * thread through the application's static api object. This activity does not receive the
     * WeChat result.
     */
    private void payWX(String data) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                try {
                    JSONObject object = new JSONObject(data);
                    request.appId = object.getString("appid");
                    request.partnerId = object.getString("partnerid");
                    request.prepayId = object.getString("prepayid");
                    request.packageValue = object.getString("package");
                    request.nonceStr = object.getString("noncestr");
                    request.timeStamp = object.getString("timestamp");
                    request.sign = object.getString("sign");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                CaiNiaoApplication.api.sendReq(request);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        // finish() runs right after the thread starts, without waiting for the request to be sent.
        finish();
    }

    /**
     * Creates an order for type 1 or 2 from the item id, address id, pay_method and deduction
     * state. The server's order_id and pay_method replace the local values before getpPayMoneyForm
     * runs, so payment uses what the server decided.
     */
    private void getOrderId() {
        RequestParams params = new RequestParams();
        params.put("type", mType);//1代币购买，2 福利购买
        if (mType.equals("1")){
            params.put("good_id", mListBean.getId());//商品ID
        }else{
            params.put("good_id", mQuanListBean.getId());//商品ID
        }
        // addressBean is non-null here because onClick returns early without one.
        params.put("address_id", addressBean.id);//地址id
        params.put("pay_method", pay_method);
        // "1" when the deduction toggle is on, "2" otherwise.
        params.put("id_di", id_di);
        HttpUtils.post("https://www.shop.example//app.php/JlSt/subStBuy", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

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
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e("BaseActivity", "onSuccess: ====" + responseString);
                    JSONObject object = new JSONObject(responseString);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    if (0 == code) {
                        // data is read as a string and parsed again; a value that is not an object
                        // throws and is caught, which leaves order_num empty.
                        JSONObject data = new JSONObject(object.optString("data"));
                        order_num = data.optString("order_id");
                        pay_method = data.optString("pay_method");
                        getpPayMoneyForm(order_num);
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Creates an exchange order for types 3 and 4, mapping type 3 to server type 1 and type 4 to
     * server type 2. No deduction state is sent. With code 0 and empty data, the exchange is
     * complete without payment and the screen closes; otherwise payment continues in
     * getpPayMoneyForm2.
     */
    private void getOrderId2() {
        RequestParams params = new RequestParams();
        if (mType.equals("3")){
            params.put("type", "1");//兑换类型1=金子兑换，2=福利券兑换
            params.put("good_id", mHjListBean.getId());//商品ID
        }else if(mType.equals("4")){
            params.put("type", "2");//兑换类型1=金子兑换，2=福利券兑换
            params.put("good_id", mDhhjListBean.getId());//商品ID
        }
        params.put("address_id", addressBean.id);//地址id
        params.put("pay_method", pay_method);
        HttpUtils.post("https://www.shop.example//app.php/NewApi/stExchangeGoldSub", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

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
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e("BaseActivity", "onSuccess: ====" + responseString);
                    JSONObject object = new JSONObject(responseString);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    if (0 == code) {
                        // optString returns an empty string when data is absent, which takes this
                        // branch.
                        if ((object.optString("data") == null) || (object.optString("data").equals(""))) {
                            showToast(msg);
                            finish();
                        } else {
                            JSONObject data = new JSONObject(object.optString("data"));
                            order_num = data.optString("order_id");
                            pay_method = data.optString("pay_method");
                            getpPayMoneyForm2(order_num);
                        }
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Refreshes the ticket count each time the screen returns to the foreground, for example after
     * the address picker closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        flqye();
    }

    /**
     * Loads the first page of up to 10 logs of type "2" and shows only wallet_num from the
     * response in tvDqflq. Failures are only logged.
     */
    private void flqye() {
        RequestParams params = new RequestParams();
        // The token is read through SPUtils, with "" as the fallback.
        params.put("token", SPUtils.getStringData(this, "token", ""));
        params.put("page", "1");
        params.put("limit", 10);
        params.put("type", "2");
        HttpUtils.post("https://www.shop.example//app.php/NewApi/getNewLogs", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("BaseActivity", "onSuccess: ===========" + responseString);
            }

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
                    Log.e("BaseActivity", "onSuccess: ===========" + responseString);
                    JSONObject object = new JSONObject(responseString);
                    int code = object.optInt("code");
                    if (0 == code) {
                        // Empty or absent data leaves the label as it is.
                        if (object.optString("data").isEmpty() || object.optString("data").equals("")) {

                        } else {
                            // Gson maps the full response text, not the parsed object, to
                            // getNewLogsBean.
                            getNewLogsBean bean = new Gson().fromJson(responseString, getNewLogsBean.class);
                            tvDqflq.setText("（当前福利券：" + bean.getData().getWallet_num() + "张）");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the address list and shows the default entry's name, masked phone and full address.
     * With no default entry, or on failure, addressBean and the labels keep their current values.
     */
    private void getList() {
        RequestParams params = new RequestParams();
        HttpUtils.post("https://www.shop.example//app.php?c=ConsigneeAddress&a=getAddressList", params, new TextHttpResponseHandler() {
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
                    JSONObject object = new JSONObject(responseString);
                    if (object.getInt("code") == 0) {
                        GsonBuilder builder = new GsonBuilder();
                        builder.serializeNulls();
                        Gson gson = builder.create();
                        JSONArray ja = object.getJSONObject("data").getJSONArray("list");
                        // Stops at the first entry marked "Y", so if several are marked the
                        // earliest in the list wins.
                        for (int i = 0; i < ja.length(); i++) {
                            if ("Y".equals(ja.getJSONObject(i).getString("is_default"))) {
                                addressBean = gson.fromJson(ja.getJSONObject(i).toString(), AddressBean.class);
                                String phone = addressBean.contact_number + "";
                                // Masks the middle four of eleven digits: "12345678901" becomes
                                // "123****8901". A value without eleven consecutive digits is
                                // shown unchanged.
                                String newPhone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                                tvName.setText(addressBean.consignee);
                                tvCall.setText(newPhone);
                                tvShxx.setText(addressBean.province + addressBean.city + addressBean.county + addressBean.detail_address);
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Accepts only RESULT_OK for request code 1. The chosen AddressBean is read from the "address"
     * extra and shown with the same masking as getList, replacing any default.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            addressBean = (AddressBean) data.getExtras().get("address");

            String phone = addressBean.contact_number + "";
            String newPhone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tvName.setText(addressBean.consignee);
            tvCall.setText(newPhone);
            tvShxx.setText(addressBean.province + addressBean.city + addressBean.county + addressBean.detail_address);
        }
    }
}
