package com.alibaba.baichuan.trade.biz.login;

/**
 * Stand-in for Alibaba Baichuan's Taobao sign-in, a sign-in service that can't be had here. Showing
 * the sign-in answers, as the SDK does when it can't reach Taobao, that it failed; no one is ever
 * signed in, so the session holds no user.
 */
public class AlibcLogin {

    /** The signed-in Taobao user. */
    public static class Session {
        public String userid;
    }

    private static final AlibcLogin instance = new AlibcLogin();
    private final Session session = new Session();

    public static AlibcLogin getInstance() {
        return instance;
    }

    public void showLogin(AlibcLoginCallback callback) {
        callback.onFailure(-1, "淘宝授权服务不可用");
    }

    public Session getSession() {
        return session;
    }
}
