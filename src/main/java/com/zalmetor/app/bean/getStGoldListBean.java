/*
 * Models a page of gold-exchange orders in the same three levels as getGoldOrderListBean: wrapper,
 * data, one ListBean per order with a nested ShopBean. Its orders carry st and status_name and
 * lack the lock and pay-unit fields of the gold-pack orders. Only getters exist, and the wrapper
 * has no code or msg of its own.
 */
package com.zalmetor.app.bean;

import java.io.Serializable;
import java.util.List;

/** NewApi/getStGoldList: a page of the user's gold-exchange orders. */
public class getStGoldListBean {

    /**
     * Reached through getData().getList(); each step returns what was parsed, which can be null.
     */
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
         * Serializable so that one order can be handed whole to another screen; shop's type
         * implements it too, or writing an order with a shop would throw NotSerializableException.
         */
        public static class ListBean implements Serializable {

            /**
             * All values are text: price, gold and gold_price need a parse before arithmetic, and
             * status_id and st are compared as strings.
             */
            private String no;
            private String price;
            private String pay_method;
            private String ticket;
            private String st;
            private String gold;
            private String gold_price;
            private String status_id;
            /**
             * status_name arrives with the order, so a screen can show it without mapping
             * status_id itself.
             */
            private String status_name;
            private String consignee;
            private String contact_number;
            private String address;
            private String trade_no;
            private String pay_time;
            private String express_number;
            private String express_company;
            /**
             * getShop returns the nested goods as parsed, so it may be null for an order that has
             * no shop object.
             */
            private ShopBean shop;

            public String getNo() {
                return no;
            }

            public String getPrice() {
                return price;
            }

            public String getPay_method() {
                return pay_method;
            }

            public String getTicket() {
                return ticket;
            }

            public String getSt() {
                return st;
            }

            public String getGold() {
                return gold;
            }

            public String getGold_price() {
                return gold_price;
            }

            public String getStatus_id() {
                return status_id;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getContact_number() {
                return contact_number;
            }

            public String getAddress() {
                return address;
            }

            public String getTrade_no() {
                return trade_no;
            }

            public String getPay_time() {
                return pay_time;
            }

            public String getExpress_number() {
                return express_number;
            }

            public String getExpress_company() {
                return express_company;
            }

            public ShopBean getShop() {
                return shop;
            }

            /** The goods the order is for. */
            public static class ShopBean implements Serializable {

                /**
                 * rmb and ticket belong to the goods and sit apart from the order's own price and
                 * ticket.
                 */
                private String img;
                private String names;
                private String rmb;
                private String ticket;

                public String getImg() {
                    return img;
                }

                public String getNames() {
                    return names;
                }

                public String getRmb() {
                    return rmb;
                }

                public String getTicket() {
                    return ticket;
                }
            }
        }
    }
}
