/*
 * Holds an envelope whose data part is a list of DataBean rows held directly, not an object that
 * wraps a list as in the other envelopes. Each accessor only reads or writes its field, and
 * nothing is validated, sorted or copied.
 */
package com.zalmetor.app.bean;

import java.util.List;

public class levelBean {

    private int code;
    private String msg;
    /**
     * Callers iterate getData() itself; it is null until setData is called, and an empty list is
     * stored as given.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested with only string fields, so numbers such as vip_level, send_days or
     * son_vip_num come back as stored text and need parsing before comparison: compared as text,
     * "10" comes before "9".
     */
    public static class DataBean {

        private String id;
        private String vip_level;
        private String send_start_number;
        private String send_days;
        /**
         * son_vip_level and son_vip_num are separate fields, and nothing links them to the
         * vip_level of the same row.
         */
        private String son_vip_level;
        private String son_vip_num;
        private String create_time;
        private String update_time;

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getSon_vip_level() {
            return son_vip_level;
        }

        public void setSon_vip_level(String son_vip_level) {
            this.son_vip_level = son_vip_level;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }


        public String getSon_vip_num() {
            return son_vip_num;
        }

        public void setSon_vip_num(String son_vip_num) {
            this.son_vip_num = son_vip_num;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVip_level() {
            return vip_level;
        }

        public void setVip_level(String vip_level) {
            this.vip_level = vip_level;
        }

        public String getSend_start_number() {
            return send_start_number;
        }

        public void setSend_start_number(String send_start_number) {
            this.send_start_number = send_start_number;
        }

        public String getSend_days() {
            return send_days;
        }

        public void setSend_days(String send_days) {
            this.send_days = send_days;
        }
    }
}
