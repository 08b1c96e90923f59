/*
 * Holds the user's ids and token plus optional profile fields, all public so that callers read and
 * change them directly.
 */
package com.zalmetor.app.bean;

/**
 * The logged-in user as the app keeps it in CaiNiaoApplication.
 */
public class UserBean {

    public String user_id;
    public String group_id;
    public String token;
    public String avatar;
    public String nickname;
    public String is_forever;

    /**
     * Leaves avatar, nickname and is_forever null, for when only the ids and token are known.
     */
    public UserBean(String user_id, String group_id, String token) {
        this.user_id = user_id;
        this.group_id = group_id;
        this.token = token;
    }

    /**
     * Chains to the three-argument form, then adds the profile fields.
     */
    public UserBean(String user_id, String group_id, String token, String avatar, String nickname, String is_forever) {
        this(user_id, group_id, token);
        this.avatar = avatar;
        this.nickname = nickname;
        this.is_forever = is_forever;
    }
}
