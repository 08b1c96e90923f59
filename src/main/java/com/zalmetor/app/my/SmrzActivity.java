/*
 * Collects a real-name verification, made up of a name, an ID card number and photos of the card's
 * front and back, and uploads it to the server. Tapping either photo view records the wanted side
 * in isZm, checks storage and camera permissions, and opens an image picker. The picker's callback
 * stores that side's path and form part and shows a preview. The confirm button checks the four
 * inputs in order and calls submitVerification only when all are present. A success code opens the
 * review screen and closes this one; any other code shows the server's message.
 */
package com.zalmetor.app.my;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.zalmetor.app.widget.ImageSelectDialog;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class SmrzActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout bgHead;
    /**
     * 返回
     */
    private TextView tvLeft;
    /**
     * 实名认证
     */
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout tvRightIcon;
    /**
     * 姓名
     */
    private EditText name;
    /**
     * 身份证号
     */
    private EditText sfzh;
    /**
     * 身份证正面照
     */
    private ImageView imvPszm;
    /**
     * 身份证反面照
     */
    private ImageView imvPsfm;
    /**
     * 确认保存
     */
    private TextView smrzOk;
    /**
     * True when the next picker result is for the front photo and false for the back. It is set on
     * each tap before the picker opens and read in the picker's callback.
     */
    private boolean isZm;
    /**
     * Local file paths of the chosen front and back photos, which are the files submitVerification
     * sends. Both stay null until a photo is picked for that side.
     */
    private String zmpath;
    private String fmpath;
    /**
     * These parts are only read as "photo chosen" checks in onClick. The upload in
     * submitVerification sends the files at zmpath and fmpath.
     */
    private MultipartBody.Part zm = null;
    private MultipartBody.Part psfm = null;
    private String TAG = "SmrzActivity";

    @Override
    protected void initUI() {

        // initView looks up views in this layout, so the layout has to be set before initData
        // runs.
        setContentView(R.layout.activity_smrz);

    }

    @Override
    protected void initData() {

        initView();

    }

    private void initView() {
        bgHead = findViewById(R.id.bg_head);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvRightIcon = findViewById(R.id.tv_right_icon);
        name = findViewById(R.id.name);
        sfzh = findViewById(R.id.sfzh);
        imvPszm = findViewById(R.id.imv_pszm);
        imvPsfm = findViewById(R.id.imv_psfm);
        smrzOk = findViewById(R.id.smrz_ok);

        tvTitle.setText("实名认证");
        tvLeft.setVisibility(View.VISIBLE);

        tvLeft.setOnClickListener(this);
        imvPszm.setOnClickListener(this);
        imvPsfm.setOnClickListener(this);
        smrzOk.setOnClickListener(this);

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {

            case R.id.tv_left:
                finish();


                break;
            case R.id.imv_pszm:
                // The flag is set before the permission check because the picker callback reads it
                // to decide which path and preview to fill.
                isZm = true;
                permision(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"});


                break;
            case R.id.imv_psfm:
                isZm = false;

                permision(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"});

                break;
            case R.id.smrz_ok:

                // Both checks only test for an empty string, so a name made only of spaces passes
                // and is sent.
                if (name.getText().toString().isEmpty() || name.getText().toString().equals("")) {
                    showToast("请输入您的姓名");
                    return;
                }
                if (sfzh.getText().toString().isEmpty() || sfzh.getText().toString().equals("")) {

                    showToast("请输入您的身份证号");
                    return;
                }
                // A non-null part means its path was set too, because the picker callback assigns
                // both together. submitVerification depends on this, since new File(null)
                // throws NullPointerException.
                if (zm == null) {
                    showToast("请拍摄身份证正面");
                    return;
                }
                if (psfm == null) {

                    showToast("请拍摄身份证反面");

                    return;
                }


                submitVerification();


                break;

        }


    }

    /**
     * Builds the upload form and posts it. Both file paths must be non-null here, which the checks
     * in onClick ensure.
     */
    private void submitVerification() {

        try {
            RequestParams requestParams = new RequestParams();
            requestParams.put("token", SPUtils.getStringData(SmrzActivity.this, "token", ""));
            requestParams.put("truename", name.getText().toString());
            requestParams.put("card_number", sfzh.getText().toString());

            // Adding a File to RequestParams throws FileNotFoundException when the file does not
            // exist. In that case no request is sent and control goes to the catch below, which
            // only logs.
            requestParams.put("id_card_front", new File(zmpath));
            requestParams.put("id_card_backend", new File(fmpath));

            Log.e(TAG, "submitVerification: " + "zmpath===" + zmpath + "==" + "fmpath===" + fmpath);

            HttpUtils.postUpload("https://www.shop.example//app.php/User/check", requestParams, new TextHttpResponseHandler() {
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

                        Log.e(TAG, "onSuccess: ===========" + s);
                        JSONObject jsonObject = new JSONObject(s);


                        // optInt returns 0 when the code field is absent, so a reply without a
                        // code also takes this success branch.
                        if (jsonObject.optInt("code") == 0) {

                            // Calling finish after opening the next screen removes this form from
                            // the back stack, so Back does not return to it.
                            openActivity(SfrzShActivity.class);

                            finish();


                        } else {

                            showToast(jsonObject.optString("msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                    // Network or server errors are only logged, so the form keeps its inputs and
                    // can be submitted again.
                    Log.e(TAG, "onFailure: ===========" + s);
                }
            });


        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG, "submitVerification: 上传失败");
        }


    }

    /**
     * Opens the image picker when all the given permissions are held. Otherwise it asks for them
     * with request code 1, and in that case this method does not open the picker.
     */
    private void permision(String[] perms) {

        if (EasyPermissions.hasPermissions(this, perms)) {
            //已有权限，弹出图片选择框
            new ImageSelectDialog(getComeActivity(), R.style.ActionSheetDialogStyle).setOnImageSelectDialogListener(new ImageSelectDialog.onImageSelectDialogListener() {
                @Override
                public void onImageSelectResult(String s) {
                    // An empty or null path, such as from a cancelled choice, leaves the previous
                    // photo, path and part for that side unchanged.
                    if (s == null || "".equals(s)) {
                        return;
                    }

                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), new File(s));

                    if (isZm) {
                        zm = MultipartBody.Part.createFormData("img_front", new File(s).getName(), requestFile);
                        zmpath = s;
                        // Glide loads the chosen file into the tapped ImageView as a preview.
                        Glide.with(SmrzActivity.this).load(new File(s)).into(imvPszm);
                    } else {
                        psfm = MultipartBody.Part.createFormData("img_back", new File(s).getName(), requestFile);
                        fmpath = s;
                        Glide.with(SmrzActivity.this).load(new File(s)).into(imvPsfm);
                    }

                }
            }).show();
        } else {

            EasyPermissions.requestPermissions(this, "此操作需要获取手机的权限", 1, perms);
        }


    }

}
