/*
 * Holds an envelope of an int code, a message and a DataBean whose list carries ListBean items,
 * each of which can link one BagResBean. Every accessor only stores or returns its field without
 * copying, checks or defaults, so unset references read as null and code reads as 0. ListBean and
 * BagResBean are Serializable and static nested, so either can be written out on its own, while
 * the envelope and DataBean are not Serializable. Field declarations are scattered between
 * methods, which has no effect on how the class behaves.
 */
package com.zalmetor.app.bean;

import java.io.Serializable;
import java.util.List;

public class baoListBean {

    /**
     * Defaults to 0 until setCode runs; no value is checked or mapped here.
     */
    private int code;
    private String msg;
    /**
     * Null until set, so callers reaching getData().getList() need to check both steps.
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

    public static class DataBean {
        /**
         * Stored by reference: setList keeps the caller's list rather than a copy.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Being static, a ListBean holds no hidden link to DataBean, which is why it can be
         * serialized even though DataBean is not Serializable.
         */
        public static class ListBean implements Serializable {
            /**
             * These accessors come before the names field they use; Java resolves fields
             * regardless of their order in the source.
             */
            public String getNames() {
                return names;
            }

            public void setNames(String names) {
                this.names = names;
            }

            private String name_info;
            private String ticket;
            /**
             * rmb, rmb_di, rmb_di_stt and rmb_di_stt_msg are four independent strings; setting one
             * never changes another, so callers have to keep them consistent themselves.
             */
            private String rmb;

            /**
             * The st group (st, st_di, st_di_stt, st_di_stt_msg) works the same way as the rmb
             * group: separate strings with no link between them.
             */
            private String st;
            private String id;
            private String names;
            private String rmb_di;
            private String st_di;
            private String img;
            private String rmb_di_stt;
            private String content;
            private String tmp_img;
            private String st_di_stt;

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

            /**
             * Declared after its accessors, like several fields here; field order does not matter
             * to Java.
             */
            private String st_di_stt_msg;
            private String rmb_di_stt_msg;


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

            public BagResBean getBag_res() {
                return bag_res;
            }

            public void setBag_res(BagResBean bag_res) {
                this.bag_res = bag_res;
            }

            /**
             * Holds at most one BagResBean per item and is null unless setBag_res is called, so
             * code that reads its fields must test for null first.
             */
            private BagResBean bag_res;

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

            /**
             * Serializable and static, so it serializes along with its ListBean or alone; all its
             * fields are strings, counts included, so a value like "3" has to be parsed before it
             * can be compared with max_count_person.
             */
            public static class BagResBean implements Serializable {
                public String getService_count_person() {
                    return service_count_person;
                }

                public void setService_count_person(String service_count_person) {
                    this.service_count_person = service_count_person;
                }

                public String getMax_count_person() {
                    return max_count_person;
                }

                public void setMax_count_person(String max_count_person) {
                    this.max_count_person = max_count_person;
                }

                public String getService_count_all() {
                    return service_count_all;
                }

                public void setService_count_all(String service_count_all) {
                    this.service_count_all = service_count_all;
                }

                private String active_st;
                private String id;
                private String release_day;
                private String release_st;
                private String name;
                /**
                 * max_count_all, max_count_person, service_count_all and service_count_person are
                 * each plain text, and no rule ties a service count to its maximum; any limit
                 * check belongs to the caller.
                 */
                private String max_count_all;
                /**
                 * count_person_msg and count_all_msg are text stored beside the count fields and
                 * are not built from them.
                 */
                private String count_person_msg;
                private String count_all_msg;
                private String max_count_person;
                private String bag_msg;
                private String service_count_all;
                private String service_count_person;
                /**
                 * lock_stt and lock_stt_msg are separate fields; updating one leaves the other as
                 * it was.
                 */
                private String lock_stt_msg;
                private String lock_stt;

                public String getActive_st() {
                    return active_st;
                }

                public void setActive_st(String active_st) {
                    this.active_st = active_st;
                }

                public String getRelease_st() {
                    return release_st;
                }

                public void setRelease_st(String release_st) {
                    this.release_st = release_st;
                }

                public String getBag_msg() {
                    return bag_msg;
                }

                public void setBag_msg(String bag_msg) {
                    this.bag_msg = bag_msg;
                }

                public String getLock_stt() {
                    return lock_stt;
                }

                public void setLock_stt(String lock_stt) {
                    this.lock_stt = lock_stt;
                }

                public String getCount_person_msg() {
                    return count_person_msg;
                }

                public void setCount_person_msg(String count_person_msg) {
                    this.count_person_msg = count_person_msg;
                }

                public String getCount_all_msg() {
                    return count_all_msg;
                }

                public void setCount_all_msg(String count_all_msg) {
                    this.count_all_msg = count_all_msg;
                }

                public String getMax_count_all() {
                    return max_count_all;
                }

                public void setMax_count_all(String max_count_all) {
                    this.max_count_all = max_count_all;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getRelease_day() {
                    return release_day;
                }

                public void setRelease_day(String release_day) {
                    this.release_day = release_day;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getLock_stt_msg() {
                    return lock_stt_msg;
                }

                public void setLock_stt_msg(String lock_stt_msg) {
                    this.lock_stt_msg = lock_stt_msg;
                }
            }
        }
    }
}
