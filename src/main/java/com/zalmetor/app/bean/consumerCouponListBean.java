/*
 * Puts the coupon lines straight under data, one DataBean per line, with amount, time, mark and
 * type all kept as text, and has no code or msg of its own.
 */
package com.zalmetor.app.bean;

import java.util.List;

/** The answer of User/getConsumerCouponList: the consumer-coupon log. */
public class consumerCouponListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * coupon_money is text, so a sum of lines must parse each value first.
         */
        private String coupon_money;
        private String create_time;
        private String mark;
        private String type;

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMark() {
            return mark;
        }

        public String getType() {
            return type;
        }
    }
}
