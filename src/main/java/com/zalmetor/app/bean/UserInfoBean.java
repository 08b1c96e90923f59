/*
 * Mirrors the nested answer: user_detail carries the profile (id, avatar, nickname) and user_msg
 * the account (level, phone, payout account, code), each nested class matching one object of the
 * answer.
 */
package com.zalmetor.app.bean;

/**
 * The data of U/getUserMsg: the user's details and account.
 */
public class UserInfoBean {

    public UserDetail user_detail;
    public UserMsg user_msg;

    public static class UserDetail {
        public String user_id;
        public String avatar;
        public String nickname;
    }

    public static class UserMsg {
        public String group_id;
        public String is_forever;
        public String phone;
        public String group_icon;
        public String alipay_account;
        public String auth_code;
    }
}
