package com.ali.auth.third.ui;

/**
 * Stand-in for the Taobao sign-in SDK's web sign-in screen, a sign-in service that can't be had
 * here. Only its static token is read; no Taobao sign-in happens, so it stays empty.
 */
public class LoginWebViewActivity {

    public static String token = "";
}
