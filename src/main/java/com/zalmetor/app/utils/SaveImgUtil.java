/*
 * Draws a view into a bitmap and writes it as a PNG into the shared pictures directory. It then
 * asks the media scanner to index the file and shows a toast with the result. The constructor's
 * context is kept for the broadcast and the toasts.
 */
package com.zalmetor.app.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Saves what a view shows as a picture in the phone's pictures folder. */
public class SaveImgUtil {

    private final Context context;

    public SaveImgUtil(Context context) {
        this.context = context;
    }

    public void SaveBitmapFromView(View view) {
        // A view just made visible is not laid out until the next frame: measure it here.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            // Unspecified specs let the view take its natural size, and layout then gives it those
            // bounds so draw has an area to paint.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Math.max(1, ...) keeps createBitmap from getting a zero width or height, which it
        // rejects.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The scan broadcast and the success toast run only when opening and writing the
            // stream threw no IOException.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            Toast.makeText(context, "图片已保存", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
