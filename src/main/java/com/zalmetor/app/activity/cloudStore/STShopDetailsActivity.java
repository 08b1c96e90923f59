/*
 * Shows the detail page for one shop item passed in by an earlier screen, and hands that item on
 * to QrddActivity when the buy button is tapped. The "type" extra, "1" to "4", picks which of four
 * bean classes initUI reads from the "listBean" bundle. The same string then chooses the branch
 * that fills the views in initData and the bean forwarded in onClick. initView must run before
 * initData, because it looks up every view that initData writes to. Item descriptions arrive as
 * HTML fragments, which getHtmlData wraps into a full page for the WebView.
 */
package com.zalmetor.app.activity.cloudStore;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.StShangcheng.QrddActivity;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.baoListBean;
import com.zalmetor.app.bean.stShopGoldExchangeBean;
import com.zalmetor.app.bean.stShopGoldListBean;
import com.zalmetor.app.bean.ticketListBean;

public class STShopDetailsActivity extends BaseActivity implements View.OnClickListener {
    private String TAG = "STShopDetailsActivity";
    /**
     * Only the bean that matches mType is set; the other three stay null, so each branch below
     * must read only its own bean.
     */
    private baoListBean.DataBean.ListBean mListBean;
    private ticketListBean.DataBean.ListBean mQuanListBean;
    private stShopGoldListBean.DataBean.ListBean mHjListBean;
    private stShopGoldExchangeBean.DataBean.ListBean mDhhjListBean;
    //来的页面类型
    private String mType;
    private ImageView imgAdd;
    private TextView tvShopMoney;
    private TextView tvFlq;
    private TextView tvName;
    private TextView tvZsflbcc;
    private TextView tvZsstt;
    private TextView tvGrxg;
    private TextView tvPtxg;
    private TextView tvZhuyi;
    private ImageView imvShShop;
    private WebView webDetail;
    private ScrollView refreshLayout;
    private ImageView imvBreak;
    private TextView tvLjgm;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_stshop_details);
        // An mType outside "1" to "4" leaves every bean null, and initData and onClick then match
        // none of their branches.
        mType = getIntent().getStringExtra("type");
        if (mType.equals("1")) {
            // Each branch reads the same bundle key and casts to the bean class for its type, so
            // the sender must put a bean of the matching class under "listBean".
            Bundle bundle = getIntent().getBundleExtra("listBean");
            mListBean = (baoListBean.DataBean.ListBean) bundle.get("listBean");
        } else if (mType.equals("2")) {
            Bundle bundle = getIntent().getBundleExtra("listBean");
            mQuanListBean = (ticketListBean.DataBean.ListBean) bundle.get("listBean");
        } else if (mType.equals("3")) {
            Bundle bundle = getIntent().getBundleExtra("listBean");
            mHjListBean = (stShopGoldListBean.DataBean.ListBean) bundle.get("listBean");
        } else if (mType.equals("4")) {
            Bundle bundle = getIntent().getBundleExtra("listBean");
            mDhhjListBean = (stShopGoldExchangeBean.DataBean.ListBean) bundle.get("listBean");
        }
        // Views are looked up here, after setContentView, so they exist by the time initData fills
        // them.
        initView();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initData() {
        WebSettings wsetting = webDetail.getSettings();
        // Makes the WebView honor the viewport meta tag that getHtmlData adds, and fits the page
        // to the screen width when it is first shown.
        wsetting.setUseWideViewPort(true);
        wsetting.setLoadWithOverviewMode(true);
        wsetting.setAllowFileAccess(true);
        wsetting.setLoadsImagesAutomatically(true);
        wsetting.setDefaultTextEncodingName("utf-8");
        // Types "1" and "3" show the gift, output and purchase-limit rows; types "2" and "4" hide
        // them.
        if (mType.equals("1")) {
            imgAdd.setVisibility(View.VISIBLE);
            tvZsflbcc.setVisibility(View.VISIBLE);
            tvZsstt.setVisibility(View.VISIBLE);
            tvGrxg.setVisibility(View.VISIBLE);
            tvPtxg.setVisibility(View.VISIBLE);
            Glide.with(STShopDetailsActivity.this).load(mListBean.getImg()).into(imvShShop);
            tvShopMoney.setText(mListBean.getRmb() + "元");
            tvFlq.setText(mListBean.getTicket() + "张福利券");
            tvName.setText(mListBean.getNames());
            // Builds the gift line from the bag_res fields; with name X, active_st 100, release_st
            // 2 and release_day 50 it reads "赠送X(100ST 产出2ST/50天)".
            tvZsflbcc.setText("赠送" + mListBean.getBag_res().getName() + "(" + mListBean.getBag_res().getActive_st() + "ST 产出" + mListBean.getBag_res().getRelease_st() + "ST/" + mListBean.getBag_res().getRelease_day() + "天)");
            tvZsstt.setText("赠送" + mListBean.getBag_res().getLock_stt() + "STT");
            tvGrxg.setText("个人限购：" + mListBean.getBag_res().getCount_person_msg());
            tvPtxg.setText("平台限购：" + mListBean.getBag_res().getCount_all_msg());
            tvZhuyi.setText(mListBean.getName_info());
            // The WebView is filled only when content is non-null and non-empty; otherwise nothing
            // is loaded into it.
            if (mListBean.getContent() != null && !mListBean.getContent().equals("")) {
                Log.e(TAG, "initData:===== " + mListBean.getContent());
                // Inline style is inserted into every "<img" tag, so "<img src=a>" becomes "<img
                // style='width:100%;height:auto' src=a>", which stretches pictures to the page
                // width. The null base URL leaves relative links with no host to resolve against.
                webDetail.loadDataWithBaseURL(null, getHtmlData(mListBean.getContent().replaceAll("<img", "<img style='width:100%;height:auto'")), "text/html", "utf-8", null);
            }
            // A ticket count of "0" hides both the voucher text and the plus icon, overriding the
            // imgAdd visibility set at the top of this branch.
            if (mListBean.getTicket().equals("0")) {
                tvFlq.setVisibility(View.GONE);
                imgAdd.setVisibility(View.GONE);
            } else {
                tvFlq.setVisibility(View.VISIBLE);
                imgAdd.setVisibility(View.VISIBLE);
            }
        } else if (mType.equals("2")) {
            imgAdd.setVisibility(View.GONE);
            tvZsflbcc.setVisibility(View.GONE);
            tvZsstt.setVisibility(View.GONE);
            tvGrxg.setVisibility(View.GONE);
            tvPtxg.setVisibility(View.GONE);
            Glide.with(STShopDetailsActivity.this).load(mQuanListBean.getImg()).into(imvShShop);
            tvShopMoney.setText(mQuanListBean.getRmb() + "元");
            tvFlq.setText(mQuanListBean.getTicket() + "张福利券");
            tvName.setText(mQuanListBean.getNames());
            tvZhuyi.setText(mQuanListBean.getName_info());
            if (mQuanListBean.getContent() != null && !mQuanListBean.getContent().equals("")) {
                Log.e(TAG, "initData:===== " + mQuanListBean.getContent());
                webDetail.loadDataWithBaseURL(null, getHtmlData(mQuanListBean.getContent().replaceAll("<img", "<img style='width:100%;height:auto'")), "text/html", "utf-8", null);
            }
        } else if (mType.equals("3")) {
            // imgAdd is not set here; the ticket check below decides its visibility for this type.
            tvZsflbcc.setVisibility(View.VISIBLE);
            tvZsstt.setVisibility(View.VISIBLE);
            tvGrxg.setVisibility(View.VISIBLE);
            tvPtxg.setVisibility(View.VISIBLE);
            Glide.with(STShopDetailsActivity.this).load(mHjListBean.getImg()).into(imvShShop);
            tvShopMoney.setText(mHjListBean.getRmb() + "元");
            tvFlq.setText(mHjListBean.getTicket() + "张福利券");
            tvName.setText(mHjListBean.getNames());
            // For this type, both this row and tvZhuyi show getName_info.
            tvZsflbcc.setText(mHjListBean.getName_info());
            tvZsstt.setText("赠送" + mHjListBean.getLock_stt() + "STT");
            // Shows used against maximum: service_count_person 3 and max_count_person 5 give
            // "个人限购：3/5". The platform row below follows the same pattern.
            tvGrxg.setText("个人限购：" + mHjListBean.getService_count_person() + "/" + mHjListBean.getMax_count_person());
            tvPtxg.setText("平台限购：" + mHjListBean.getService_count_all() + "/" + mHjListBean.getMax_count_all());
            tvZhuyi.setText(mHjListBean.getName_info());
            if (mHjListBean.getContent() != null && !mHjListBean.getContent().equals("")) {
                webDetail.loadDataWithBaseURL(null, getHtmlData(mHjListBean.getContent().replaceAll("<img", "<img style='width:100%;height:auto'")), "text/html", "utf-8", null);
            }
            if (mHjListBean.getTicket().equals("0")) {
                tvFlq.setVisibility(View.GONE);
                imgAdd.setVisibility(View.GONE);
            } else {
                tvFlq.setVisibility(View.VISIBLE);
                imgAdd.setVisibility(View.VISIBLE);
            }
        } else if (mType.equals("4")) {
            imgAdd.setVisibility(View.GONE);
            tvZsflbcc.setVisibility(View.GONE);
            tvZsstt.setVisibility(View.GONE);
            tvGrxg.setVisibility(View.GONE);
            tvPtxg.setVisibility(View.GONE);
            Glide.with(STShopDetailsActivity.this).load(mDhhjListBean.getImg()).into(imvShShop);
            tvShopMoney.setText(mDhhjListBean.getRmb() + "元");
            // For exchange items the ticket count is a cost, so the text starts with "消耗" and the
            // button text becomes "立即兑换".
            tvFlq.setText("消耗" + mDhhjListBean.getTicket() + "张福利券");
            tvName.setText(mDhhjListBean.getNames());
            tvZhuyi.setText(mDhhjListBean.getName_info());
            tvLjgm.setText("立即兑换");
            if (mDhhjListBean.getContent() != null && !mDhhjListBean.getContent().equals("")) {
                webDetail.loadDataWithBaseURL(null, getHtmlData(mDhhjListBean.getContent().replaceAll("<img", "<img style='width:100%;height:auto'")), "text/html", "utf-8", null);
            }
            // Unlike types "1" and "3", only the voucher text depends on the ticket count here;
            // imgAdd stays hidden from the top of this branch.
            if (mDhhjListBean.getTicket().equals("0")) {
                tvFlq.setVisibility(View.GONE);
            } else {
                tvFlq.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Wraps a fragment in a full HTML page. Its viewport meta tag fixes the width to the device
     * and turns off user zoom, and its CSS caps images at 100% width with automatic height. For
     * the body "<p>a</p>", the result is the head string, then "<p>a</p>", then "</body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>";
        return head + bodyHTML + "</body></html>";
    }

    @Override
    protected void initListener() {

    }

    /**
     * Only the back image and the buy button get click listeners, and both are routed to onClick.
     */
    private void initView() {
        imvShShop = findViewById(R.id.imv_sh_shop);
        tvShopMoney = findViewById(R.id.tv_shop_money);
        imgAdd = findViewById(R.id.img_add);
        tvFlq = findViewById(R.id.tv_flq);
        tvName = findViewById(R.id.tv_name);
        tvZsflbcc = findViewById(R.id.tv_zsflbcc);
        tvZsstt = findViewById(R.id.tv_zsstt);
        tvGrxg = findViewById(R.id.tv_grxg);
        tvPtxg = findViewById(R.id.tv_ptxg);
        tvZhuyi = findViewById(R.id.tv_zhuyi);
        webDetail = findViewById(R.id.web_detail);
        imvBreak = findViewById(R.id.imv_break);
        imvBreak.setOnClickListener(this);
        refreshLayout = findViewById(R.id.refresh_layout);
        tvLjgm = findViewById(R.id.tv_ljgm);
        tvLjgm.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_break:
                finish();
                break;
            case R.id.tv_ljgm:
                // Passes the bean chosen by mType under the same "listBean" bundle key that initUI
                // reads, plus "number" 1. The type string goes along because the class of the
                // bundled bean depends on it.
                Intent intent = new Intent(this, QrddActivity.class);
                Bundle bundle = new Bundle();
                if (mType.equals("1")) {
                    bundle.putSerializable("listBean", mListBean);
                } else if (mType.equals("2")) {
                    bundle.putSerializable("listBean", mQuanListBean);
                } else if (mType.equals("3")) {
                    bundle.putSerializable("listBean", mHjListBean);
                } else if (mType.equals("4")) {
                    bundle.putSerializable("listBean", mDhhjListBean);
                }
                intent.putExtra("listBean", bundle);
                intent.putExtra("number", 1);
                intent.putExtra("type", mType);
                startActivity(intent);
                // This screen closes once the order screen starts, so going back from QrddActivity
                // does not return here.
                finish();
                break;
        }
    }

}
