package com.zalmetor.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zalmetor.app.activity.NewsActivity;
import com.zalmetor.app.bean.HomeGridBean;

/** Opens what a tapped banner or grid entry links to. */
public class RouterUtils {

    public void routerChange(Context context, HomeGridBean bean) {
        if (!TextUtils.isEmpty(bean.href)) {
            NewsActivity.actionStart(context, bean.href, bean.title);
        }
    }
}
