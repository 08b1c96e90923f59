/*
 * Shows the details of one order, using one of three bean shapes chosen by the "type" intent
 * extra. initUI reads that extra and unpacks the "listBean" Bundle into the matching field, then
 * binds every view. initData hides or shows rows for that order kind and fills in their text;
 * types "1" and "2" are handed to flbflq. In every branch a status id picks the status icon and
 * label, and the contact number is masked before display. Three rows copy the order number,
 * payment number or express number, as currently shown, to the clipboard.
 */
package com.zalmetor.app.StShangcheng;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.getGoldOrderListBean;
import com.zalmetor.app.bean.getStGoldListBean;
import com.zalmetor.app.bean.orderListBean;

/**
 * Listeners are registered in initView, so the class handles only clicks on the back label and the
 * three copy rows.
 */
public class SttDdXqActivity extends BaseActivity implements View.OnClickListener {

    private TextView qrddFlq;
    private TextView qrddJj;
    private TextView qrddNumber;
    private TextView qrddTitle;
    private ImageView qrddImv;
    private TextView tvName;
    private TextView tvCall;
    private TextView tvShdz;
    private ImageView jia;
    private LinearLayout bgHead;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout tvRightIcon;
    private ImageView imvDfh;
    private TextView tvDfh;
    private TextView tvSpdj;
    private TextView tvGmsl;
    private TextView tvSjje;
    private LinearLayout llDdbbFz;
    private TextView tvDdbh;
    private LinearLayout llZfbhFz;
    private TextView tvZfbh;
    private TextView tvZffs;
    private TextView tvGmsj;
    private TextView tvKdgs;
    private LinearLayout llKddhFz;
    private TextView tvKddh;
    /**
     * Holds the order for types "1" and "2"; only one of the three bean fields is filled for a
     * given mType, and the other two stay null.
     */
    private orderListBean.DataBean.ListBean mListBean;
    /**
     * Holds the order for type "3".
     */
    private getGoldOrderListBean.DataBean.ListBean mHjflbListBean;
    /**
     * Raw "type" extra; every branch in initUI, initData and flbflq compares it against the
     * strings "1" to "4".
     */
    private String mType;
    /**
     * Holds the order for type "4".
     */
    private getStGoldListBean.DataBean.ListBean mDhhjListBean;
    private RelativeLayout rlFlqzk;
    private TextView tvFlqzk;
    private TextView tvSdsttzk;
    private TextView tvZsflb;
    private TextView tvKhstt;
    private TextView tvKhflq;
    private RelativeLayout rlFlq;
    private RelativeLayout rlHjdj;
    private RelativeLayout rlGmshjj;
    private RelativeLayout rlHjsl;
    private RelativeLayout rlZssdst;
    private RelativeLayout rlZssdstt;
    private RelativeLayout rlSpdj;
    private RelativeLayout rlSdsttZk;
    private RelativeLayout rlZsflq;
    private RelativeLayout rlKhstt;
    private RelativeLayout rlKhflq;
    private RelativeLayout rlGmsl;
    private RelativeLayout rlDhsl;
    private TextView tvFlq;
    private TextView tvGmshjj;
    private TextView tvHjsl;
    private TextView tvZssdst;
    private TextView tvZssdstt;
    private TextView tvHjdj;
    private RelativeLayout rlSt;
    private TextView tvSt;
    private TextView tvDhsl;

    @Override
    protected void initUI() {
        // The layout must be inflated before initView, because every findViewById there looks up
        // this content view.
        setContentView(R.layout.activity_stt_dd_xq);
        // Any value other than "1" to "4" loads no bean, and initData then matches no branch, so
        // the views keep their layout defaults.
        mType = getIntent().getStringExtra("type");
        if (mType.equals("1") || mType.equals("2")){
            // All three branches read the same Bundle key, "listBean", and cast it to a different
            // class. The sender must therefore put the bean class that matches its type.
            Bundle bundle = getIntent().getBundleExtra("listBean");
            mListBean = (orderListBean.DataBean.ListBean) bundle.get("listBean");
        }else if (mType.equals("3")){
            Bundle bundle = getIntent().getBundleExtra("listBean");
            mHjflbListBean = (getGoldOrderListBean.DataBean.ListBean) bundle.get("listBean");
        }else if (mType.equals("4")){
            Bundle bundle = getIntent().getBundleExtra("listBean");
            mDhhjListBean = (getStGoldListBean.DataBean.ListBean) bundle.get("listBean");
        }
        // Runs last so that initData, which only dereferences the view fields, finds them already
        // bound.
        initView();
    }

    @Override
    protected void initData() {
        // Types "1" and "2" share one bean class. Here they only hide the gold and exchange rows;
        // flbflq then handles what differs between them.
        if (mType.equals("1") || mType.equals("2")){
            rlFlq.setVisibility(View.GONE);
            rlHjdj.setVisibility(View.GONE);
            rlGmshjj.setVisibility(View.GONE);
            rlHjsl.setVisibility(View.GONE);
            rlZssdst.setVisibility(View.GONE);
            rlZssdstt.setVisibility(View.GONE);
            // Both this line and the previous one hide the same row.
            rlZssdstt.setVisibility(View.GONE);
            rlSpdj.setVisibility(View.VISIBLE);
            rlDhsl.setVisibility(View.GONE);
            rlGmsl.setVisibility(View.VISIBLE);
            rlSt.setVisibility(View.GONE);
            flbflq();
        }else if (mType.equals("3")){
            // Type "3" shows the ticket, gold price, gold amount and the two lock rows, and hides
            // every discount row used by types "1" and "2".
            rlDhsl.setVisibility(View.GONE);
            rlGmsl.setVisibility(View.VISIBLE);
            rlSpdj.setVisibility(View.VISIBLE);
            rlHjdj.setVisibility(View.GONE);
            rlFlqzk.setVisibility(View.GONE);
            rlSdsttZk.setVisibility(View.GONE);
            rlZsflq.setVisibility(View.GONE);
            rlKhstt.setVisibility(View.GONE);
            rlKhflq.setVisibility(View.GONE);
            rlFlq.setVisibility(View.VISIBLE);
            rlGmshjj.setVisibility(View.VISIBLE);
            rlHjsl.setVisibility(View.VISIBLE);
            rlSt.setVisibility(View.GONE);
            rlZssdst.setVisibility(View.VISIBLE);
            rlZssdstt.setVisibility(View.VISIBLE);
            rlZssdstt.setVisibility(View.VISIBLE);
            tvFlq.setText(mHjflbListBean.getTicket());
            tvGmshjj.setText(mHjflbListBean.getGold_price());
            tvHjsl.setText(mHjflbListBean.getGold());
            tvZssdst.setText(mHjflbListBean.getLock_st());
            tvZssdstt.setText(mHjflbListBean.getLock_stt());
            // For this type, status "1" shows the first icon with "未支付", "2" the same icon with
            // "未发货", and "3" the second icon with "已发货". Any other id leaves the icon and label as
            // the layout defines them.
            switch (mHjflbListBean.getStatus_id()){
                case "1":
                    Glide.with(this).load(R.mipmap.dfh_log).into(imvDfh);
                    tvDfh.setText("未支付");
                    break;
                case "2":
                    Glide.with(this).load(R.mipmap.dfh_log).into(imvDfh);
                    tvDfh.setText("未发货");
                    break;
                case "3":
                    Glide.with(this).load(R.mipmap.yfh_log).into(imvDfh);
                    tvDfh.setText("已发货");
                    break;
            }
            tvName.setText(mHjflbListBean.getConsignee());
            String phone = mHjflbListBean.getContact_number();
            // Keeps the first three and last four digits of each run of eleven digits and masks
            // the middle four. For example, 13812345678 becomes 138****5678. A number without such
            // a run is shown unchanged.
            String newPhone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tvCall.setText(newPhone);
            tvShdz.setText("收货地址：" + mHjflbListBean.getAddress());

            Glide.with(this).load(mHjflbListBean.getShop().getImg()).into(qrddImv);
            qrddTitle.setText(mHjflbListBean.getShop().getNames());
            // Appends "元" to the shop price for the header line. The price row below shows the
            // same value without the suffix.
            qrddJj.setText(mHjflbListBean.getShop().getRmb()+"元");
            qrddFlq.setText(mHjflbListBean.getShop().getTicket()+"张福利券");
            tvSpdj.setText(mHjflbListBean.getShop().getRmb());
            // Types "3" and "4" show getPrice as is, while flbflq appends a unit from the bean to
            // getPrice_real.
            tvSjje.setText(mHjflbListBean.getPrice());
            tvDdbh.setText(mHjflbListBean.getNo());
            tvZfbh.setText(mHjflbListBean.getTrade_no());
            tvZffs.setText(mHjflbListBean.getPay_method());
            tvGmsj.setText(mHjflbListBean.getPay_time());
            tvKddh.setText(mHjflbListBean.getExpress_number());
            tvKdgs.setText(mHjflbListBean.getExpress_company());
        }else if (mType.equals("4")){
            // Type "4" hides the discount rows and the purchase rows. It shows the gold price,
            // ticket, st and exchange-amount rows, with rlDhsl taking the place of rlGmsl.
            rlFlqzk.setVisibility(View.GONE);
            rlSdsttZk.setVisibility(View.GONE);
            rlZsflq.setVisibility(View.GONE);
            rlKhstt.setVisibility(View.GONE);
            rlKhflq.setVisibility(View.GONE);
            rlGmshjj.setVisibility(View.GONE);
            rlHjsl.setVisibility(View.GONE);
            rlZssdst.setVisibility(View.GONE);
            rlZssdstt.setVisibility(View.GONE);
            rlZssdstt.setVisibility(View.GONE);
            rlSpdj.setVisibility(View.GONE);
            rlHjdj.setVisibility(View.VISIBLE);
            rlFlq.setVisibility(View.VISIBLE);
            rlSt.setVisibility(View.VISIBLE);
            rlDhsl.setVisibility(View.VISIBLE);
            rlGmsl.setVisibility(View.GONE);
            tvHjdj.setText(mDhhjListBean.getGold_price());
            tvFlq.setText(mDhhjListBean.getTicket());
            tvSt.setText(mDhhjListBean.getSt());
            tvDhsl.setText(mDhhjListBean.getGold());
            // Here the numbering is shifted against types "1" to "3". Status "1" already means
            // "未发货" and "2" means "已发货", and there is no unpaid case.
            switch (mDhhjListBean.getStatus_id()){
                case "1":
                    Glide.with(this).load(R.mipmap.dfh_log).into(imvDfh);
                    tvDfh.setText("未发货");
                    break;
                case "2":
                    Glide.with(this).load(R.mipmap.yfh_log).into(imvDfh);
                    tvDfh.setText("已发货");
                    break;
            }
            tvName.setText(mDhhjListBean.getConsignee());
            String phone = mDhhjListBean.getContact_number();
            String newPhone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tvCall.setText(newPhone);
            tvShdz.setText("收货地址：" + mDhhjListBean.getAddress());

            Glide.with(this).load(mDhhjListBean.getShop().getImg()).into(qrddImv);
            qrddTitle.setText(mDhhjListBean.getShop().getNames());
            qrddJj.setText(mDhhjListBean.getShop().getRmb()+"元");
            // Unlike type "3", the ticket count is prefixed with "消耗". For example, a shop ticket
            // of "2" shows "消耗2张福利券".
            qrddFlq.setText("消耗"+mDhhjListBean.getShop().getTicket()+"张福利券");
            // rlSpdj was hidden above, so this text is filled but not displayed for this type.
            tvSpdj.setText(mDhhjListBean.getShop().getRmb());
            tvSjje.setText(mDhhjListBean.getPrice());
            tvDdbh.setText(mDhhjListBean.getNo());
            tvZfbh.setText(mDhhjListBean.getTrade_no());
            tvZffs.setText(mDhhjListBean.getPay_method());
            tvGmsj.setText(mDhhjListBean.getPay_time());
            tvKddh.setText(mDhhjListBean.getExpress_number());
            tvKdgs.setText(mDhhjListBean.getExpress_company());
        }

    }

    /**
     * Completes the screen for types "1" and "2" from mListBean. Type "1" shows the four discount
     * rows and the header ticket text, while type "2" shows only the rlKhflq row. The status,
     * address, shop and payment fields below are filled the same way for both types.
     */
    private void flbflq() {
        if (mType.equals("1")){
            rlFlqzk.setVisibility(View.VISIBLE);
            rlSdsttZk.setVisibility(View.VISIBLE);
            rlZsflq.setVisibility(View.VISIBLE);
            rlKhstt.setVisibility(View.VISIBLE);
            rlKhflq.setVisibility(View.GONE);
            // With a ticket of "5", the header reads "5张福利券" and the discount row reads "-5张".
            qrddFlq.setText(mListBean.getTicket()+"张福利券");
            tvFlqzk.setText("-" + mListBean.getTicket() + "张");
            // The lock count is shown as a negative STT amount. For example, a count of "10" shows
            // "-10STT".
            tvSdsttzk.setText("-" + mListBean.getLock_zt_num() +"STT");
            tvZsflb.setText(mListBean.getSt_bag_name());
            tvKhstt.setText(mListBean.getLock_stt()+"个");
            // The check is a string comparison, so only the exact text "0" hides the plus sign and
            // ticket text. A value such as "0.0" would still show them.
            if (mListBean.getTicket().equals("0")){
                jia.setVisibility(View.GONE);
                qrddFlq.setVisibility(View.GONE);
            }else{
                jia.setVisibility(View.VISIBLE);
                qrddFlq.setVisibility(View.VISIBLE);
            }
        }else{
            // Type "2" never shows the plus sign or header ticket text, whatever the ticket count.
            // Its tickets appear only in rlKhflq.
            jia.setVisibility(View.GONE);
            qrddFlq.setVisibility(View.GONE);
            rlFlqzk.setVisibility(View.GONE);
            rlSdsttZk.setVisibility(View.GONE);
            rlZsflq.setVisibility(View.GONE);
            rlKhstt.setVisibility(View.GONE);
            rlKhflq.setVisibility(View.VISIBLE);
            tvKhflq.setText(mListBean.getTicket()+"张");
        }
        // Uses the same status mapping as type "3": "1" is unpaid, "2" not shipped, "3" shipped.
        // Other ids leave the layout defaults.
        switch (mListBean.getStatus_id()){
            case "1":
                Glide.with(this).load(R.mipmap.dfh_log).into(imvDfh);
                tvDfh.setText("未支付");
                break;
            case "2":
                Glide.with(this).load(R.mipmap.dfh_log).into(imvDfh);
                tvDfh.setText("未发货");
                break;
            case "3":
                Glide.with(this).load(R.mipmap.yfh_log).into(imvDfh);
                tvDfh.setText("已发货");
                break;
        }
        tvName.setText(mListBean.getConsignee());
        String phone = mListBean.getContact_number();
        String newPhone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        tvCall.setText(newPhone);
        tvShdz.setText("收货地址：" + mListBean.getAddress());

        Glide.with(this).load(mListBean.getShop().getImg()).into(qrddImv);
        qrddTitle.setText(mListBean.getShop().getNames());
        qrddJj.setText(mListBean.getShop().getRmb()+"元");
        tvSpdj.setText(mListBean.getShop().getRmb());
        // String concatenation of the real price and its unit. For example, "100" and a unit "元"
        // show "100元", and no separator is added.
        tvSjje.setText(mListBean.getPrice_real() + mListBean.getPay_method_unit());
        tvDdbh.setText(mListBean.getNo());
        tvZfbh.setText(mListBean.getTrade_no());
        tvZffs.setText(mListBean.getPay_method());
        tvGmsj.setText(mListBean.getPay_time());
        tvKddh.setText(mListBean.getExpress_number());
        tvKdgs.setText(mListBean.getExpress_company());
    }

    /**
     * Binds every view field from the layout inflated in initUI. It also sets the title and
     * registers this activity as the click listener for the back label and the three copy rows.
     */
    private void initView() {

        bgHead = findViewById(R.id.bg_head);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvRightIcon = findViewById(R.id.tv_right_icon);
        imvDfh = findViewById(R.id.imv_dfh);
        tvDfh = findViewById(R.id.tv_dfh);
        tvName = findViewById(R.id.tv_name);
        tvCall = findViewById(R.id.tv_call);
        tvShdz = findViewById(R.id.tv_shdz);
        qrddImv = findViewById(R.id.qrdd_imv);
        qrddTitle = findViewById(R.id.qrdd_title);
        qrddJj = findViewById(R.id.qrdd_jj);
        jia = findViewById(R.id.jia);
        qrddFlq = findViewById(R.id.qrdd_flq);
        qrddNumber = findViewById(R.id.qrdd_number);
        tvSpdj = findViewById(R.id.tv_spdj);
        rlFlqzk = findViewById(R.id.rl_flqzk);
        tvFlqzk = findViewById(R.id.tv_flqzk);
        rlSdsttZk = findViewById(R.id.rl_sdstt_zk);
        tvSdsttzk = findViewById(R.id.tv_sdsttzk);
        rlZsflq = findViewById(R.id.rl_zsflq);
        tvZsflb = findViewById(R.id.tv_zsflb);
        rlKhstt = findViewById(R.id.rl_khstt);
        tvKhstt = findViewById(R.id.tv_khstt);
        rlKhflq = findViewById(R.id.rl_khflq);
        tvKhflq = findViewById(R.id.tv_khflq);
        tvGmsl = findViewById(R.id.tv_gmsl);
        tvSjje = findViewById(R.id.tv_sjje);
        llDdbbFz = findViewById(R.id.ll_ddbb_fz);
        tvDdbh = findViewById(R.id.tv_ddbh);
        llZfbhFz = findViewById(R.id.ll_zfbh_fz);
        tvZfbh = findViewById(R.id.tv_zfbh);
        tvZffs = findViewById(R.id.tv_zffs);
        tvGmsj = findViewById(R.id.tv_gmsj);
        tvKdgs = findViewById(R.id.tv_kdgs);
        llKddhFz = findViewById(R.id.ll_kddh_fz);
        tvKddh = findViewById(R.id.tv_kddh);

        // These views are the type-specific rows that initData shows or hides per mType.
        rlFlq = findViewById(R.id.rl_flq);
        tvFlq = findViewById(R.id.tv_flq);
        rlGmshjj = findViewById(R.id.rl_gmshjj);
        tvGmshjj = findViewById(R.id.tv_gmshjj);
        rlHjsl = findViewById(R.id.rl_hjsl);
        tvHjsl = findViewById(R.id.tv_hjsl);
        rlZssdst = findViewById(R.id.rl_zssdst);
        tvZssdst = findViewById(R.id.tv_zssdst);
        rlZssdstt = findViewById(R.id.rl_zssdstt);
        tvZssdstt = findViewById(R.id.tv_zssdstt);
        rlSpdj = findViewById(R.id.rl_spdj);
        rlHjdj = findViewById(R.id.rl_hjdj);
        tvHjdj = findViewById(R.id.tv_hjdj);
        rlSt = findViewById(R.id.rl_st);
        tvSt = findViewById(R.id.tv_st);
        rlGmsl = findViewById(R.id.rl_gmsl);
        rlDhsl = findViewById(R.id.rl_dhsl);
        tvDhsl = findViewById(R.id.tv_dhsl);

        // The back label is made visible here because onClick finishes the activity when it is
        // tapped.
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("订单详情");

        tvLeft.setOnClickListener(this);
        llDdbbFz.setOnClickListener(this);
        llKddhFz.setOnClickListener(this);
        llZfbhFz.setOnClickListener(this);
    }

    /**
     * Left empty; click listeners are already set in initView.
     */
    @Override
    protected void initListener() {

    }

    /**
     * Each copy case reads the text the view currently holds, so it copies whatever initData
     * wrote, including an empty value for a field the bean left empty.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_ddbb_fz:
                // Uses the android.content ClipboardManager and its setText, which replaces the
                // current clipboard content with plain text.
                ClipboardManager orderNoClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                orderNoClipboard.setText(tvDdbh.getText().toString());
                showToast("复制成功");
                break;
            case R.id.ll_zfbh_fz:
                // Same pattern as the order-number case, applied to the payment-number view.
                ClipboardManager tradeNoClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                tradeNoClipboard.setText(tvZfbh.getText().toString());
                showToast("复制成功");
                break;
            case R.id.ll_kddh_fz:
                // Same pattern again, applied to the express-number view.
                ClipboardManager expressNoClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                expressNoClipboard.setText(tvKddh.getText().toString());
                showToast("复制成功");
                break;

        }
    }
}
