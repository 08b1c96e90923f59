package com.zalmetor.app.bean;

import java.util.List;

/**
 * A goods of Goods/getGoodsMsg: its details, its pictures and its priced SKU combinations.
 */
public class GoodsDetailBean {

    public GoodsMsg goodsMsg;
    public List<Img> imglist;
    public List<SkuList> skulist;

    public static class GoodsMsg {
        public String goods_id;
        public String goods_name;
        public String price;
        public String old_price;
        public String img;
        public String sales_volume;
        public String store_id;
        public String store_img;
        public String store_name;
        public String merchant_id;
        public String postage;
        public String deduction_point;
        public String deduction_money;
        public String give_point;
        public String is_sku;
        public String is_gift_goods;
        public String group_name;
        public String custom_time;
        public String content;
        public List<SkuArr> sku_arr;
    }

    public static class Img {
        public String img;
    }

    /** An attribute (颜色, 尺码 ...) with the values it offers. */
    public static class SkuArr {
        public String attribute_id;
        public String attribute_name;
        public List<String> value_list;

        public SkuArr() {
        }
    }

    /** One combination: sku is its JSON text, [{"attribute_id":3,"value":"红"}]. */
    public static class SkuList {
        public String sku;
        public String price;
        public String deduction_point;
        public String img;
    }
}
