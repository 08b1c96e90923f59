/*
 * Shows a QR code and its text, both built from the "data" string in the launching intent, and
 * lets the user save a picture of the QR area to storage. initUI reads the extra and binds the
 * views, and initData then draws the code, so initView must have run before initData. Tapping save
 * copies the QR layout into an ImageView and saves from that view, asking for storage access first
 * if needed. A permission result with request code 1 then does the save.
 */
package com.zalmetor.app.my;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.utils.SaveImgUtil;

/**
 * 我是推手
 */
public class WsTsActivity extends BaseActivity implements View.OnClickListener{

    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout tvRightIcon;
    private LinearLayout bgHead;
    private RelativeLayout rlEwm;
    private ImageView imgSavePic;
    private TextView tvYqm;
    private ImageView imvEwm;
    private TextView tvBctp;
    private TextView tvFxsj;
    /**
     * The raw value of the intent extra "data". It is both the QR content and the visible invite
     * text, and it is null if the extra is absent.
     */
    private  String mData;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_ws_ts);
        mData = getIntent().getStringExtra("data");
        initView();
    }

    @Override
    protected void initData() {
        // Encodes mData into a 400-pixel QR bitmap. It writes into imvEwm and tvYqm, which
        // initView sets, so initUI must run first.
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(mData,
                400);
        imvEwm.setImageBitmap(bitmap);
        tvYqm.setText(mData);
    }

    private void initView() {
        bgHead = findViewById(R.id.bg_head);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        rlEwm = findViewById(R.id.rl_ewm);
        tvRightIcon = findViewById(R.id.tv_right_icon);
        imgSavePic = findViewById(R.id.img_save_pic);
        tvYqm = findViewById(R.id.tv_yqm);
        imvEwm = findViewById(R.id.imv_ewm);
        tvBctp = findViewById(R.id.tv_bctp);
        tvFxsj = findViewById(R.id.tv_fxsj);

        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(this);
        tvTitle.setText("我是推手");
        tvBctp.setOnClickListener(this);
        tvFxsj.setOnClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view's id. initView registers only the back, save and share
        // views.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_bctp:
                //显示出来ImageView
                imgSavePic.setVisibility(View.VISIBLE);
                // Enabling and building the drawing cache renders rlEwm into a bitmap that
                // getDrawingCache returns. createBitmap turns it into the bitmap shown in
                // imgSavePic.
                rlEwm.setDrawingCacheEnabled(true);
                rlEwm.buildDrawingCache();
                Bitmap bitmap = Bitmap.createBitmap(rlEwm.getDrawingCache());

                Log.e("BaseActivity", "onViewClicked: bitmap" + bitmap);
                imgSavePic.setImageBitmap(bitmap);
                //保存图片
                String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"};
//进行权限申请
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) { //表示未授权时
                    //进行授权
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 1);
                } else {
                    // This branch runs only when write access is already granted. Otherwise the
                    // request above uses code 1, which onRequestPermissionsResult matches to save
                    // later.
                    SaveImgUtil saveImgUtil = new SaveImgUtil(this);
                    //保存布局为图片
                    saveImgUtil.SaveBitmapFromView(imgSavePic);
                }
                //最后隐藏掉ImageView
                imgSavePic.setVisibility(View.GONE);
                break;
            case R.id.tv_fxsj:
                // Sharing is not implemented and only shows a toast.
                showToast("暂未开放");
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Re-checks the permission itself instead of reading grantResults, so a denial or any
        // other request code does nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first tap only asked for storage: save the picture it made once that is granted.
        if (requestCode == 1 && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            new SaveImgUtil(this).SaveBitmapFromView(imgSavePic);
        }
    }
}
