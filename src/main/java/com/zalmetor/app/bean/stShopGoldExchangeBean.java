/*
 * Plain data for a parsed page of goods: the root wraps a DataBean whose list holds ListBean
 * entries. There are no setters, so fields are filled reflectively and read through getters, and
 * ListBean is Serializable so an entry can be passed on whole.
 */
package com.zalmetor.app.bean;

import java.io.Serializable;
import java.util.List;

/** NewApi/stShopGoldExchange: a page of the goods gold is exchanged for (kind 4). */
public class stShopGoldExchangeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Holds only String fields, so Java serialization of an entry needs no further work;
         * prices and counts stay raw text for readers to parse, and img and tmp_img are both kept
         * exactly as given.
         */
        public static class ListBean implements Serializable {

            private String id;
            private String names;
            private String img;
            private String tmp_img;
            private String rmb;
            private String st;
            private String ticket;
            private String name_info;
            private String content;

            public String getId() {
                return id;
            }

            public String getNames() {
                return names;
            }

            public String getImg() {
                return img;
            }

            public String getTmp_img() {
                return tmp_img;
            }

            public String getRmb() {
                return rmb;
            }

            public String getSt() {
                return st;
            }

            public String getTicket() {
                return ticket;
            }

            public String getName_info() {
                return name_info;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
