/*
 * Builds a read-only detail screen for one list entry, using only the string extras of the Intent
 * that started it (HjflbActivity fills them from a list row). All the work happens in initUI
 * through initView, and initData and initListener are left empty. The extras go into text views, a
 * remote image is loaded with Glide, and end_status chooses between an active and a greyed style
 * for the status label, the section titles and five icons. The copy button puts the shown order
 * number on the clipboard, and the left header button closes the screen.
 */
package com.zalmetor.app.st;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;

public class HjFlbXiangQingActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvSysj;
    private TextView tvSysjTitle;
    private ImageView imvSy;
    private TextView tvSyz;
    private TextView tvFlbTitle;
    private ImageView imvDaySt;
    private TextView tvRcl;
    private TextView tvRclTitle;
    private ImageView imvTotalSt;
    private TextView tvZcl;
    private TextView tvZclTitle;
    private TextView tvFz;
    private TextView tvDdbh;
    private TextView tvDdlx;
    private TextView tvHdsj;
    private LinearLayout bgHead;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout tvRightIcon;
    private ImageView imvSurplusDays;
    private TextView tvAlreadyReSt;
    private ImageView imvAlreadyReSt;
    private TextView tvAlreadyReStTitle;
    /**
     * Kept only so initView can read the extras; no other method uses it.
     */
    private Intent mIntent;
    /**
     * Shows the remote image from the "img" extra. It is separate from the five status icons,
     * which come from bundled mipmaps.
     */
    private ImageView img;

    @Override
    protected void initUI() {
        // The layout must be set before initView, because every findViewById there looks up views
        // in this layout.
        setContentView(R.layout.activity_hj_flb_xiang_qing);
        initView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    private void initView() {
        bgHead = findViewById(R.id.bg_head);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvRightIcon = findViewById(R.id.tv_right_icon);
        imvSy = findViewById(R.id.imv_sy);
        tvSyz = findViewById(R.id.tv_syz);
        tvFlbTitle = findViewById(R.id.tv_flb_title);
        imvDaySt = findViewById(R.id.imv_day_st);
        tvRcl = findViewById(R.id.tv_rcl);
        imvTotalSt = findViewById(R.id.imv_total_st);
        tvZcl = findViewById(R.id.tv_zcl);
        imvSurplusDays = findViewById(R.id.imv_surplus_days);
        tvSysj = findViewById(R.id.tv_sysj);
        tvFz = findViewById(R.id.tv_fz);
        tvDdbh = findViewById(R.id.tv_ddbh);
        tvDdlx = findViewById(R.id.tv_ddlx);
        img = findViewById(R.id.img);
        tvHdsj = findViewById(R.id.tv_hdsj);
        tvRclTitle = findViewById(R.id.tv_rcl_title);
        tvZclTitle = findViewById(R.id.tv_zcl_title);
        tvSysjTitle = findViewById(R.id.tv_sysj_title);
        imvAlreadyReSt = findViewById(R.id.imv_already_re_st);
        tvAlreadyReStTitle = findViewById(R.id.tv_already_re_st_title);
        tvAlreadyReSt = findViewById(R.id.tv_already_re_st);
        tvTitle.setText("黄金福利包详情");
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(this);
        tvFz.setOnClickListener(this);

        // The extra keys match those put by HjflbActivity's item click. getStringExtra returns
        // null for a missing key or for a value put as a non-String type, and setText(null) then
        // shows an empty field.
        mIntent = getIntent();

        tvFlbTitle.setText(mIntent.getStringExtra("st_bag_name"));
        tvRcl.setText(mIntent.getStringExtra("day_st"));
        tvZcl.setText(mIntent.getStringExtra("total_st"));
        tvSysj.setText(mIntent.getStringExtra("surplus_days"));
        tvDdbh.setText(mIntent.getStringExtra("no"));
        tvDdlx.setText(mIntent.getStringExtra("type_name"));
        tvHdsj.setText(mIntent.getStringExtra("create_time"));
        tvAlreadyReSt.setText(mIntent.getStringExtra("already_re_st"));
        Glide.with(this).load(mIntent.getStringExtra("img")).into(img);
        // end_status is compared as text, so only the exact string "2" gives the active style. Any
        // other value, such as "1", "02" or an empty string, falls to the greyed default. The
        // extra must be present, because a switch on a null String throws NullPointerException.
        String end_status = mIntent.getStringExtra("end_status");
        switch (end_status) {
            case "2":
                tvSyz.setText("使用中");
                // The active style uses dark text for the status label and all four section
                // titles, to match the coloured icons loaded below.
                tvSyz.setTextColor(Color.parseColor("#333333"));
                tvRclTitle.setTextColor(Color.parseColor("#333333"));
                tvZclTitle.setTextColor(Color.parseColor("#333333"));
                tvSysjTitle.setTextColor(Color.parseColor("#333333"));
                tvAlreadyReStTitle.setTextColor(Color.parseColor("#333333"));
                // Each of the five icons has an active mipmap here and a matching "_no" variant in
                // the default branch, so a new icon needs both.
                Glide.with(this).load(R.mipmap.shiyongzhong_log).into(imvSy);
                Glide.with(this).load(R.mipmap.hjks).into(imvDaySt);
                Glide.with(this).load(R.mipmap.zongchanliang).into(imvTotalSt);
                Glide.with(this).load(R.mipmap.sycl).into(imvSurplusDays);
                Glide.with(this).load(R.mipmap.ycc_log).into(imvAlreadyReSt);

                break;
            default:
                // Any value other than "2" lands here, so a new status from the server shows as
                // this greyed, expired-style state unless it gets its own case.
                tvSyz.setText("已失效");
                tvSyz.setTextColor(Color.parseColor("#999999"));
                tvRclTitle.setTextColor(Color.parseColor("#999999"));
                tvZclTitle.setTextColor(Color.parseColor("#999999"));
                tvSysjTitle.setTextColor(Color.parseColor("#999999"));
                tvAlreadyReStTitle.setTextColor(Color.parseColor("#999999"));
                Glide.with(this).load(R.mipmap.ysx_log).into(imvSy);
                Glide.with(this).load(R.mipmap.hjks_no).into(imvDaySt);
                Glide.with(this).load(R.mipmap.zongchanliang_no).into(imvTotalSt);
                Glide.with(this).load(R.mipmap.sycl_no).into(imvSurplusDays);
                Glide.with(this).load(R.mipmap.ycc_log_no).into(imvAlreadyReSt);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only tv_fz and tv_left are registered with this listener in initView, so those are the
        // only ids that reach the switch.
        int id = view.getId();
        switch (id) {
            case R.id.tv_fz:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever tvDdbh currently shows, which is the "no" extra or empty if that
                // was missing, and replaces the previous clipboard content.
                cmb.setText(tvDdbh.getText().toString());
             showToast("复制成功");
            break;
            case R.id.tv_left:
                finish();

                break;
            default:
                break;
        }
    }
}
