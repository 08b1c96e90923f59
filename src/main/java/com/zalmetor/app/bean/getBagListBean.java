/*
 * Holds an envelope of an int code, a message and a DataBean listing ListBean records. Every
 * accessor only stores or returns its field, so unset references read as null and code reads as 0.
 * ListBean here does not implement Serializable, so its instances cannot go through Java
 * serialization, unlike the list items in baoListBean and stShopGoldListBean.
 */
package com.zalmetor.app.bean;

import java.util.List;

public class getBagListBean {

    /**
     * 0 by default, so an unset code cannot be told apart from an explicit 0.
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
         * Stored by reference without a copy; it stays null until setList is called.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static nested, so a ListBean can be built without a DataBean; every one of its fields is
         * a string.
         */
        public static class ListBean {

            private String id;
            private String total_st;
            /**
             * type and type_name are independent: setType does not update type_name, and the same
             * holds for end_status and end_status_name.
             */
            private String type;
            private String create_time;
            /**
             * day_st, total_st and surplus_days are text, so a value such as "30" has to be parsed
             * before any sum or day arithmetic.
             */
            private String day_st;
            private String st_bag_bid;
            private String st_bag_name;
            private String surplus_days;
            private String no;
            private String end_status;
            private String type_name;
            private String end_status_name;

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public String getEnd_status() {
                return end_status;
            }

            public void setEnd_status(String end_status) {
                this.end_status = end_status;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getEnd_status_name() {
                return end_status_name;
            }

            public void setEnd_status_name(String end_status_name) {
                this.end_status_name = end_status_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getDay_st() {
                return day_st;
            }

            public void setDay_st(String day_st) {
                this.day_st = day_st;
            }

            public String getSt_bag_bid() {
                return st_bag_bid;
            }

            public void setSt_bag_bid(String st_bag_bid) {
                this.st_bag_bid = st_bag_bid;
            }

            public String getSt_bag_name() {
                return st_bag_name;
            }

            public void setSt_bag_name(String st_bag_name) {
                this.st_bag_name = st_bag_name;
            }

            public String getSurplus_days() {
                return surplus_days;
            }

            public void setSurplus_days(String surplus_days) {
                this.surplus_days = surplus_days;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTotal_st() {
                return total_st;
            }

            public void setTotal_st(String total_st) {
                this.total_st = total_st;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
