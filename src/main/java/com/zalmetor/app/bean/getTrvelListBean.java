/*
 * Plain data for a parsed reply whose data is a list of DataBean rows, each holding four raw
 * String values; with no setters, the fields are filled reflectively and stay null when absent.
 */
package com.zalmetor.app.bean;

import java.util.List;

/** The answer of User/getTrvelList: the business-travel list. */
public class getTrvelListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String avatar;
        private String nickname;
        private String trvel_code;
        private String is_tiyan_trvel;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTrvel_code() {
            return trvel_code;
        }

        public String getIs_tiyan_trvel() {
            return is_tiyan_trvel;
        }
    }
}
