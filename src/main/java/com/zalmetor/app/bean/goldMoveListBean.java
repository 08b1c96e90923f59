/*
 * Plain data for a parsed reply, nested as root, then DataBean, then a list of ListBean entries.
 * No class has setters, so the fields are filled reflectively, for example by a JSON parser, and
 * only read back through getters.
 */
package com.zalmetor.app.bean;

import java.util.List;

/** The answer of NewApi/goldMoveList: the gold packs the user owns. */
public class goldMoveListBean {

    /**
     * Stays null if nothing fills it, and then getData().getList() throws, so callers guard both
     * levels.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the reply carries no list, so callers check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Each value, whether an amount, a status field or the image reference, is a raw
             * String, unparsed and unchecked, and is null when its key is absent.
             */
            private String already_re_st;
            private String create_time;
            private String end_status;
            private String end_status_name;
            private String gold;
            private String good_name;
            private String img;
            private String lock_st;
            private String no;
            private String surplus_st;
            private String type_name;

            public String getAlready_re_st() {
                return already_re_st;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getEnd_status() {
                return end_status;
            }

            public String getEnd_status_name() {
                return end_status_name;
            }

            public String getGold() {
                return gold;
            }

            public String getGood_name() {
                return good_name;
            }

            public String getImg() {
                return img;
            }

            public String getLock_st() {
                return lock_st;
            }

            public String getNo() {
                return no;
            }

            public String getSurplus_st() {
                return surplus_st;
            }

            public String getType_name() {
                return type_name;
            }
        }
    }
}
