/*
 * Process-wide holder: onCreate creates and registers the WeChat API object, and static fields
 * keep the application instance and the two user beans for any screen to read or replace.
 */
package com.zalmetor.app;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalmetor.app.bean.UserBean;
import com.zalmetor.app.bean.UserInfoBean;

/**
 * The application: registers with WeChat and keeps the logged-in user.
 */
public class CaiNiaoApplication extends Application {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Null until onCreate has run; it is set there and then shared by every caller.
     */
    public static IWXAPI api;
    private static CaiNiaoApplication instance;
    /**
     * Null until a caller passes a bean to setUserBean.
     */
    private static UserBean userBean;
    private static UserInfoBean userInfoBean;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }

    public static CaiNiaoApplication getInstance() {
        return instance;
    }

    public static UserBean getUserBean() {
        return userBean;
    }

    public static void setUserBean(UserBean bean) {
        userBean = bean;
    }

    public static UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public static void setUserInfoBean(UserInfoBean bean) {
        userInfoBean = bean;
    }
}
