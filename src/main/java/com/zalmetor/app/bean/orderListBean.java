/*
 * Plain data for a parsed page of orders: the root wraps a DataBean whose list holds ListBean
 * entries, each with a nested ShopBean. No class has setters, so fields are filled reflectively
 * and read through getters; ListBean and ShopBean are Serializable, so an entry can be handed on
 * whole with Java serialization.
 */
package com.zalmetor.app.bean;

import java.io.Serializable;
import java.util.List;

/** JlSt/getStOrderList: a page of the user's welfare-pack (type 1) or coupon-goods (type 2) orders. */
public class orderListBean {

    /**
     * Null if nothing fills it; then getData().getList() throws, so callers check both levels.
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
         * Serialization reaches through the shop field, which is why ShopBean implements
         * Serializable too: a nested field whose type is not serializable would make writing an
         * entry fail with NotSerializableException.
         */
        public static class ListBean implements Serializable {

            private String no;
            /**
             * The two price fields, like every value here, are raw Strings, so any arithmetic
             * needs parsing first and a null check for a missing key.
             */
            private String price;
            private String price_real;
            private String pay_method;
            private String pay_method_unit;
            private String ticket;
            private String status_id;
            private String lock_zt_num;
            private String lock_stt;
            private String st_bag_name;
            private String consignee;
            private String contact_number;
            private String address;
            private String trade_no;
            private String pay_time;
            private String express_number;
            private String express_company;
            /**
             * Null when the order carries no shop object, so readers check it before calling its
             * getters.
             */
            private ShopBean shop;

            public String getNo() {
                return no;
            }

            public String getPrice() {
                return price;
            }

            public String getPrice_real() {
                return price_real;
            }

            public String getPay_method() {
                return pay_method;
            }

            public String getPay_method_unit() {
                return pay_method_unit;
            }

            public String getTicket() {
                return ticket;
            }

            public String getStatus_id() {
                return status_id;
            }

            public String getLock_zt_num() {
                return lock_zt_num;
            }

            public String getLock_stt() {
                return lock_stt;
            }

            public String getSt_bag_name() {
                return st_bag_name;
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
                 * No serialVersionUID is declared here or in ListBean, so Java derives one from
                 * the class shape; adding or removing a field changes it, and entries written
                 * before can then no longer be read back.
                 */
                private String img;
                private String names;
                private String rmb;

                public String getImg() {
                    return img;
                }

                public String getNames() {
                    return names;
                }

                public String getRmb() {
                    return rmb;
                }
            }
        }
    }
}
