package com.lljjcoder.style.citylist.Toast;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the city-picker library's toast helper, which no registry serves. */
public class ToastUtils {

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
