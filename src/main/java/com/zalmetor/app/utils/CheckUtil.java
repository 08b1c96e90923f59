package com.zalmetor.app.utils;

import android.text.TextUtils;

public class CheckUtil {

    /** An 11-digit mainland mobile number, starting with 1. */
    public static boolean isMobile(String phone) {
        return !TextUtils.isEmpty(phone) && phone.trim().matches("1[3-9]\\d{9}");
    }
}
