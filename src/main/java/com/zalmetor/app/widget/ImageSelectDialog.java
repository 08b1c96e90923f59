package com.zalmetor.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Asks where a picture comes from (the camera or the album) and hands the picture's file path to its
 * listener. The camera writes its photo where the dialog asks (a new picture in the media store);
 * the camera's or the album's answer comes back to a small fragment the dialog adds to its screen.
 */
public class ImageSelectDialog extends Dialog {

    public interface onImageSelectDialogListener {
        void onImageSelectResult(String path);
    }

    private final Context owner;
    private onImageSelectDialogListener listener;

    public ImageSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        owner = context;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(item("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Uri photo = owner.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photo);
                pick(intent, photo);
            }
        }));
        layout.addView(item("从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                pick(intent, null);
            }
        }));
        layout.addView(item("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(layout);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private TextView item(String text, View.OnClickListener click) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, 40, 0, 40);
        item.setOnClickListener(click);
        return item;
    }

    public ImageSelectDialog setOnImageSelectDialogListener(onImageSelectDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts the camera or the album; photo is where the camera writes, null for the album. */
    private void pick(Intent intent, Uri photo) {
        PickFragment fragment = new PickFragment();
        fragment.dialog = this;
        fragment.photo = photo;
        ((FragmentActivity) owner).getSupportFragmentManager().beginTransaction()
                .add(fragment, "image_select").commitNow();
        fragment.startActivityForResult(intent, 1);
    }

    /** Copies the picked picture to a file of the app's and hands its path on. */
    void onPicked(Context context, Uri uri) {
        File file = new File(context.getCacheDir(), "select_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return;
        }
        if (listener != null) {
            listener.onImageSelectResult(file.getAbsolutePath());
        }
    }

    public static class PickFragment extends Fragment {
        ImageSelectDialog dialog;
        Uri photo;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Uri picked = photo != null ? photo : data == null ? null : data.getData();
            if (dialog != null && resultCode == Activity.RESULT_OK && picked != null) {
                dialog.onPicked(getActivity(), picked);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
