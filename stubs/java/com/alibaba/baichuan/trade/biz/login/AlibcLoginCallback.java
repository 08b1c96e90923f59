package com.alibaba.baichuan.trade.biz.login;

/** Stand-in for Baichuan's sign-in callback (see AlibcLogin). */
public interface AlibcLoginCallback {

    void onSuccess(int code, String userId, String nick);

    void onFailure(int code, String msg);
}
