package com.zalmetor.app.bean;

/** A row of the cart (Shopcart/getShopcartList), with its check mark on the cart screen. */
public class MallGoodsCarListBean {

    public String id;
    public String user_id;
    public String goods_id;
    public String goods_num;
    public String goods_name;
    public String img;
    public String tmp_img;
    public String old_price;
    public String price;
    public String clicknum;
    public String inventory;
    public String sales_volume;
    public String virtual_volume;
    public String sku_str;
    public String sku_arr;
    public String postage;
    public String goods_sku;
    public String deduction_point;
    public String merchant_id;
    public boolean ischeck;
}
