package com.zalmetor.app.bean;

import java.util.List;

/**
 * A goods of a category's list (Goods/getGoodsList); the answer's data is a ShopMallGoodsBean
 * whose list holds the goods.
 */
public class ShopMallGoodsBean {

    public String goods_id;
    public String img;
    public String goods_name;
    public String price;
    public String old_price;
    public String sales_volume;
    public String clicknum;
    public String is_gift_goods;
    public String custom_time;
    public String group_name;
    public String give_point;
    public String deduction_point;
    public String deduction_money;
    public String add_other_buy_way;
    public List<ShopMallGoodsBean> list;
}
