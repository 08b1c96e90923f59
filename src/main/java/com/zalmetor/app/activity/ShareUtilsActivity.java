/*
 * Shows a share panel for images whose URLs arrive in the intent, and hands the images to another
 * app. onCreate reads the URL list and an optional text, then starts Glide loads that fill imgList
 * in the background. A tap on a share button checks that the target package is installed and calls
 * share with a type code from 0 to 3. share saves the bitmaps to files through saveImgs, and on a
 * new thread builds an intent naming that package's activity, copies the text to the clipboard,
 * starts the intent and closes the panel. imgList is filled by Glide callbacks and read by share,
 * so a share uses whatever bitmaps have arrived by the time of the tap.
 */
package com.zalmetor.app.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalmetor.app.R;
import com.zalmetor.app.common.T;
import com.zalmetor.app.utils.ImgUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareUtilsActivity extends Activity {

    /**
     * Set in onCreate to a directory under external storage; share appends each saved file name to
     * it to form the image path.
     */
    String storePath = "";
    List<String> urlList = new ArrayList<>();
    List<Bitmap> imgList = new ArrayList<>();
    /**
     * Copied to the clipboard just before the share intent starts; it stays empty only if reading
     * the extras throws, while a missing key makes getString return null.
     */
    private String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // A touch outside the window finishes the activity.
        this.setFinishOnTouchOutside(true);
        // The window fills the screen in both directions.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);

        // The trailing slash lets share join this path directly to a bare file name.
        storePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + "tkysave/";
        // This read sits outside the try, so the intent must carry the "bitmap" bundle with a
        // "urls" list.
        urlList = getIntent().getBundleExtra("bitmap").getStringArrayList("urls");
        try {
            content = getIntent().getExtras().getString("content");
        } catch (Exception ignore) {
        }
        // Returns an empty list at once; Glide adds bitmaps to it as each load completes.
        imgList = getBitmap();
    }

    /**
     * Each share button first checks with getLaunchIntentForPackage that the matching package is
     * installed, and shows a toast and returns if it is not. The type codes are: copy_friends_btn
     * gives 0, copy_friends_cicle_btn gives 1, copy_friends_qq gives 2 and copy_friends_cicle_zone
     * gives 3.
     */
    @OnClick({R.id.copy_friends_cicle_btn, R.id.copy_friends_qq,
            R.id.copy_friends_cicle_zone, R.id.copy_friends_btn,
            R.id.share_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy_friends_cicle_btn: // 朋友圈
                if (getPackageManager()
                        .getLaunchIntentForPackage("com.tencent.mm") == null) {
                    T.showShort(this, "请安装微信客户端");
                    return;
                }
                // Only type 1 goes through a confirmation dialog; share runs only from its
                // positive button, and the negative button just dismisses it.
                CustomDialog.Builder wxBuilder = new CustomDialog.Builder(this);
                wxBuilder.setMessage("");
                wxBuilder.setTitle("");
                wxBuilder.setPositiveButton("打开微信",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                share(1, imgList);
                            }
                        });
                wxBuilder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                CustomDialog pd = wxBuilder.create();
                pd.show();
                break;
            case R.id.copy_friends_btn: // 微信好友
                if (getPackageManager()
                        .getLaunchIntentForPackage("com.tencent.mm") == null) {
                    T.showShort(this, "请安装微信客户端");
                    return;
                }
                share(0, imgList);
                break;
            case R.id.copy_friends_qq: // QQ好友
                if (getPackageManager()
                        .getLaunchIntentForPackage("com.tencent.mobileqq") == null) {
                    T.showShort(this, "请安装QQ客户端");
                    return;
                }
                share(2, imgList);
                break;
            case R.id.copy_friends_cicle_zone: // QQ 空间
                if (getPackageManager()
                        .getLaunchIntentForPackage("com.qzone") == null) {
                    T.showShort(this, "请安装QQ空间客户端");
                    return;
                }
                share(3, imgList);
                break;
            case R.id.share_box: // 空白关闭
            case R.id.tv_left: // 关闭
                finish();
                break;
        }
    }

    /**
     * Returns with a toast when no bitmaps have loaded yet. Otherwise the bitmaps are written to
     * files on the calling thread before the new thread starts, so urls holds only the names that
     * were saved.
     */
    private void share(final int type, List<Bitmap> list) {
        if (list.size() <= 0) {
            T.showShort(this, "未选择分享图片");
            return;
        }

        final List<String> urls = saveImgs(list);
        new Thread(new Runnable() {
            @Override
            public void run() {
                ComponentName comp = null;
                Intent intent = new Intent();
                // Picks the receiving activity by type: 0 and 1 are two activities in
                // com.tencent.mm, 2 is in com.tencent.mobileqq, and 3 is in com.qzone.
                if (type == 0 || type == 1) {
                    if (type == 0) {
                        comp = new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.tools.ShareImgUI");
                    } else if (type == 1) {
                        comp = new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                    }
                } else if (type == 2) {
                    comp = new ComponentName("com.tencent.mobileqq",
                            "com.tencent.mobileqq.activity.JumpActivity");
                } else if (type == 3) {
                    comp = new ComponentName("com.qzone",
                            "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
                }
                intent.setType("image/*");
                ArrayList<Uri> imageUris = new ArrayList<>();
                // Types 0 and 1 get content URIs from NewShareActivity.getImageContentUri for the
                // full file; types 2 and 3 get a Uri parsed from the raw path string.
                for (int i = 0; i < urls.size(); i++) {
                    if (type == 0 || type == 1) {
                        imageUris.add(NewShareActivity.getImageContentUri(getApplicationContext(),
                                new File(storePath + urls.get(i))));
                    } else {
                        imageUris.add(Uri.parse(storePath + urls.get(i)));
                    }
                }

                // Type 1 with more than one saved image switches the component to LauncherUI and
                // sets only FLAG_ACTIVITY_NEW_TASK, with no action and no image stream. For
                // example, 3 saved images open LauncherUI with no URIs, while 1 saved image is
                // sent with ACTION_SEND_MULTIPLE to ShareToTimeLineUI.
                if (type != 1) {
                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                } else {
                    if (urls.size() > 1) {
                        comp = new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.LauncherUI");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                    }
                }
                intent.setComponent(comp);
                intent.putExtra("Kdescription", "");
                // The text is copied on every share, whatever the type, before the other app is
                // started.
                ClipboardManager clipboardManager = (ClipboardManager) ShareUtilsActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", content);
                clipboardManager.setPrimaryClip(clipData);
                startActivity(intent);
                // The panel closes right after the intent starts, whichever app receives it.
                finish();
            }
        }).start();
    }

    /**
     * The name adds the millisecond time and the index as numbers before adding ".jpg", so at time
     * 1000 the indices 0, 1 and 2 give 1000.jpg, 1001.jpg and 1002.jpg. Names whose save returns
     * false are left out, so the result can be shorter than the input.
     */
    private List<String> saveImgs(List<Bitmap> list) {
        List<String> savedNames = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String file = System.currentTimeMillis() + i + ".jpg";
            boolean isSave = ImgUtils.saveImageToGallery2(this, list.get(i), file);
            if (isSave) {
                savedNames.add(file);
            }
        }
        return savedNames;
    }

    // The returned list fills asynchronously as Glide delivers each bitmap
    private List<Bitmap> getBitmap() {
        // Bitmaps are added in the order their loads finish, which need not match the order of
        // urlList.
        final List<Bitmap> list = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            Glide.with(this).load(urlList.get(i)).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    list.add(resource);
                }
            });
        }
        return list;
    }
}
