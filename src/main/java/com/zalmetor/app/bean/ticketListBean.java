/*
 * A data holder shaped like a response envelope: a message, an integer code and a DataBean that
 * wraps a list of ListBean entries. Nothing here parses, validates or computes; each accessor
 * stores or returns the field reference as given. A reader reaches an entry through getData() and
 * then getList(), so either step can yield null when nothing was set. Only the innermost entry
 * type is Serializable, so single entries can be handed on through Java serialization while the
 * wrapper objects cannot.
 */
package com.zalmetor.app.bean;

import java.io.Serializable;
import java.util.List;

public class ticketListBean {

    /**
     * Text that comes with code; null until setMsg is called.
     */
    private String msg;
    /**
     * Primitive int, so an instance that was never set reads 0 rather than null, and 0 cannot be
     * told apart from an explicit 0.
     */
    private int code;
    /**
     * Holds the list wrapper; stays null if setData is never called, so getData().getList() can
     * throw NullPointerException.
     */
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

    /**
     * Static nested, so it can be created without an outer ticketListBean instance.
     */
    public static class DataBean {
        /**
         * The list reference is stored and returned as is, so a caller that changes the returned
         * list changes this object's contents.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * The only Serializable type in this file. Every field is a String, so Java serialization
         * of an entry succeeds without further work, but DataBean and the outer class do not
         * implement Serializable.
         */
        public static class ListBean implements Serializable{

            /**
             * Every field is a String, including ones that may carry figures; callers must parse
             * them and handle null, empty or non-numeric text themselves.
             */
            private String id;
            private String name_info;
            private String names;
            private String img;
            private String rmb;
            private String rmb_di;
            private String rmb_di_stt;
            private String st_di_stt;
            private String rmb_di_stt_msg;
            private String st_di_stt_msg;
            private String ticket;
            private String content;
            private String tmp_img;
            private String st;
            private String st_di;
            /**
             * Accessors are declared in no particular order relative to the fields and do no
             * checks, so null and empty values pass straight through.
             */
            public String getSt() {
                return st;
            }

            public void setSt(String st) {
                this.st = st;
            }

            public String getSt_di_stt_msg() {
                return st_di_stt_msg;
            }

            public void setSt_di_stt_msg(String st_di_stt_msg) {
                this.st_di_stt_msg = st_di_stt_msg;
            }


            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getRmb_di_stt() {
                return rmb_di_stt;
            }

            public void setRmb_di_stt(String rmb_di_stt) {
                this.rmb_di_stt = rmb_di_stt;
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

            public String getRmb() {
                return rmb;
            }

            public void setRmb(String rmb) {
                this.rmb = rmb;
            }

            public String getSt_di() {
                return st_di;
            }

            public void setSt_di(String st_di) {
                this.st_di = st_di;
            }

            public String getRmb_di() {
                return rmb_di;
            }

            public void setRmb_di(String rmb_di) {
                this.rmb_di = rmb_di;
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

            public String getSt_di_stt() {
                return st_di_stt;
            }

            public void setSt_di_stt(String st_di_stt) {
                this.st_di_stt = st_di_stt;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRmb_di_stt_msg() {
                return rmb_di_stt_msg;
            }

            public void setRmb_di_stt_msg(String rmb_di_stt_msg) {
                this.rmb_di_stt_msg = rmb_di_stt_msg;
            }
        }
    }
}
