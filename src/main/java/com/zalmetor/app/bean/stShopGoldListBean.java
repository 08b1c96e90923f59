/*
 * Holds an envelope of an int code, a message and a DataBean whose list carries ListBean items.
 * ListBean is Serializable and static nested, so items can be serialized without the envelope,
 * which is not Serializable itself. All item fields are strings and each accessor only stores or
 * returns its field, so nothing here parses, checks or fills in defaults.
 */
package com.zalmetor.app.bean;

import java.io.Serializable;
import java.util.List;

public class stShopGoldListBean {

    /**
     * 0 until setCode runs, the same as an explicit zero.
     */
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stored by reference and null until setList runs.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Being static, it carries no hidden reference to DataBean, which lets it serialize on its
         * own.
         */
        public static class ListBean implements Serializable {

            private String id;
            private String ticket;
            /**
             * max_count_all and max_count_person are text, so a limit such as "100" has to be
             * parsed before it is compared with service_count_all; compared as strings, "100"
             * sorts before "20".
             */
            private String max_count_all;
            private String max_count_person;
            /**
             * lock_st and lock_stt differ by one letter but are two separate fields with their own
             * accessors; setLock_st never changes lock_stt, so check which one a caller reads.
             */
            private String lock_st;
            private String img;
            private String rmb;
            private String service_count_all;
            private String content;
            /**
             * img and tmp_img are two independent strings; setting one leaves the other unchanged.
             */
            private String tmp_img;
            private String names;
            /**
             * gold_num and rmb are kept as text too, so a sum over list items needs each one
             * parsed first, and a null or non-numeric value makes Integer.parseInt throw
             * NumberFormatException.
             */
            private String gold_num;
            private String lock_stt;
            private String name_info;
            private String service_count_person;

            public String getGold_num() {
                return gold_num;
            }

            public void setGold_num(String gold_num) {
                this.gold_num = gold_num;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getService_count_person() {
                return service_count_person;
            }

            public void setService_count_person(String service_count_person) {
                this.service_count_person = service_count_person;
            }

            public String getName_info() {
                return name_info;
            }

            public void setName_info(String name_info) {
                this.name_info = name_info;
            }

            public String getTicket() {
                return ticket;
            }

            public void setTicket(String ticket) {
                this.ticket = ticket;
            }

            public String getMax_count_person() {
                return max_count_person;
            }

            public void setMax_count_person(String max_count_person) {
                this.max_count_person = max_count_person;
            }

            public String getLock_st() {
                return lock_st;
            }

            public void setLock_st(String lock_st) {
                this.lock_st = lock_st;
            }

            public String getRmb() {
                return rmb;
            }

            public void setRmb(String rmb) {
                this.rmb = rmb;
            }

            public String getService_count_all() {
                return service_count_all;
            }

            public void setService_count_all(String service_count_all) {
                this.service_count_all = service_count_all;
            }


            /**
             * These accessors belong to lock_stt and are distinct from getLock_st and setLock_st
             * above.
             */
            public String getLock_stt() {
                return lock_stt;
            }

            public void setLock_stt(String lock_stt) {
                this.lock_stt = lock_stt;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTmp_img() {
                return tmp_img;
            }

            public void setTmp_img(String tmp_img) {
                this.tmp_img = tmp_img;
            }

            public String getNames() {
                return names;
            }

            public void setNames(String names) {
                this.names = names;
            }

            public String getMax_count_all() {
                return max_count_all;
            }

            public void setMax_count_all(String max_count_all) {
                this.max_count_all = max_count_all;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
