package com.zalmetor.app.config;

/**
 * App settings read by the screens.
 */
public class Constants {

    /** The user's share of a commission, applied to the commission shown on goods. */
    public static final double GXZBS = 1;

    public static final String agreement = "https://www.shop.example/article/agreement";
    public static final String privacy = "https://www.shop.example/article/privacy";
    public static final String about_us = "https://www.shop.example/article/about_us";
    public static final String agreement_privacy = "https://www.shop.example/article/agreement_privacy";

    /** "1": an invite code is required at registration; "2": optional, asked for later. */
    public static final String invite_code = "2";
    /** "1": check whether the account is bound to WeChat. */
    public static final String check_wechat = "0";
    /** "1": SMS codes through MobSDK; "2": the server sends them. */
    public static final String sms_type = "2";
    public static final String mob_template = "";

    public static final String shouru = "收入";

    /** The pay methods of the last JlSt/pay_list answer, comma separated. */
    public static String pay_methods = "";
}
