/*
 * Shows the details of one bag record using only the strings passed in the starting intent, with
 * no network call. initView binds the views and fills the text fields from the extras that
 * FlbActivity puts in. It then styles the status row, the titles and the icons from end_status. A
 * copy control puts the number shown from the no extra on the clipboard.
 */
package com.zalmetor.app.my;

import android.content.ClipboardManager;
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

public class FlbXiangQingActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout bgHead;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout tvRightIcon;
    private ImageView imvSy;
    private TextView tvSyz;
    private TextView tvFlbTitle;
    private ImageView imvDaySt;
    private TextView tvRcl;
    private ImageView imvTotalSt;
    private TextView tvZcl;
    private ImageView imvSurplusDays;
    private TextView tvSysj;
    private TextView tvFz;
    private TextView tvDdbh;
    private TextView tvDdlx;
    private TextView tvHdsj;
    private Intent mIntent;
    private TextView tvRclTitle;
    private TextView tvZclTitle;
    private TextView tvSysjTitle;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_flb_xiang_qing);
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
        tvHdsj = findViewById(R.id.tv_hdsj);
        tvRclTitle = findViewById(R.id.tv_rcl_title);
        tvZclTitle = findViewById(R.id.tv_zcl_title);
        tvSysjTitle = findViewById(R.id.tv_sysj_title);
        tvTitle.setText("福利包详情");
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(this);
        // tv_fz shares the activity's click handler with the back control.
        tvFz.setOnClickListener(this);
        mIntent=getIntent();
        // Each value is read with getStringExtra under the same key that FlbActivity used, so a
        // key renamed on only one side leaves that field empty.
        tvFlbTitle.setText(mIntent.getStringExtra("st_bag_name"));
        tvRcl.setText(mIntent.getStringExtra("day_st"));
        tvZcl.setText(mIntent.getStringExtra("total_st"));
        tvSysj.setText(mIntent.getStringExtra("surplus_days"));
        tvDdbh.setText(mIntent.getStringExtra("no"));
        tvDdlx.setText(mIntent.getStringExtra("type_name"));
        tvHdsj.setText(mIntent.getStringExtra("create_time"));
        // end_status picks one of two looks. "2" gives the in-use text, #333333 titles and the
        // normal icons, and any other value gives the expired text, #999999 titles and the icons
        // whose names end in _no.
        String endS = mIntent.getStringExtra("end_status");
        switch (endS) {
            case "2":
                tvSyz.setText("使用中");
                tvSyz.setTextColor(Color.parseColor("#333333"));
                tvRclTitle.setTextColor(Color.parseColor("#333333"));
                tvZclTitle.setTextColor(Color.parseColor("#333333"));
                tvSysjTitle.setTextColor(Color.parseColor("#333333"));
                // Glide loads local mipmap resources here. Both branches set the same four image
                // views and three titles, so every one is styled whichever branch runs.
                Glide.with(this).load(R.mipmap.shiyongzhong_log).into(imvSy);
                Glide.with(this).load(R.mipmap.richanliang).into(imvDaySt);
                Glide.with(this).load(R.mipmap.zongchanliang).into(imvTotalSt);
                Glide.with(this).load(R.mipmap.shijianb).into(imvSurplusDays);
                break;
            default:
                tvSyz.setText("已失效");
                tvSyz.setTextColor(Color.parseColor("#999999"));
                tvRclTitle.setTextColor(Color.parseColor("#999999"));
                tvZclTitle.setTextColor(Color.parseColor("#999999"));
                tvSysjTitle.setTextColor(Color.parseColor("#999999"));
                Glide.with(this).load(R.mipmap.ysx_log).into(imvSy);
                Glide.with(this).load(R.mipmap.richanliang_no).into(imvDaySt);
                Glide.with(this).load(R.mipmap.zongchanliang_no).into(imvTotalSt);
                Glide.with(this).load(R.mipmap.shijianb_no).into(imvSurplusDays);
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_left:
                finish();
                break;
                // Copies whatever tvDdbh shows, which initView set from the no extra, and confirms
                // with a toast.
                case R.id.tv_fz:
                // This is the android.content ClipboardManager, whose setText stores plain text.
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
               cmb.setText(tvDdbh.getText().toString());
                showToast("复制成功");
                break;
        }
    }
}
