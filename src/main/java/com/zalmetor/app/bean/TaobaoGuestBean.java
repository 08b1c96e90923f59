package com.zalmetor.app.bean;

import java.util.List;

/**
 * The goods of a platform search (Tbk/getGoodsList): the answer's data holds them in list.
 */
public class TaobaoGuestBean {

    public List<TaobaoGuesChildtBean> list;

    /** One goods: its title, picture, shop, prices, coupon, commission and sales. */
    public static class TaobaoGuesChildtBean {
        private String title;
        private String pict_url;
        private String shop_name;
        /** "1" or "B": a Tmall shop. */
        private String user_type;
        private String zk_final_price;
        private String coupon_amount;
        private String commission_rate;
        private double commission;
        private String volume;

        public String getTitle() {
            return title;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public String getCommission_rate() {
            return commission_rate;
        }

        public double getCommission() {
            return commission;
        }

        public String getVolume() {
            return volume;
        }
    }
}
