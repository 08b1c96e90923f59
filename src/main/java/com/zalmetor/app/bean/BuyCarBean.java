/*
 * Carries one item to buy between screens as a Serializable: its ids, name, image, prices,
 * postage, count, points and chosen attribute values.
 */
package com.zalmetor.app.bean;

import java.io.Serializable;
import java.util.List;

/** An item handed to the order screen: from the cart, or bought at once from the goods. */
public class BuyCarBean implements Serializable {

    /**
     * Fields with a setter but no getter are still written out when the object is serialized, so
     * they reach the receiving side even though this class never reads them.
     */
    private String id;
    private String goods_id;
    private String goods_name;
    private String img;
    private String merchant_id;
    private String old_price;
    private String postage;
    /**
     * num and price are text, so any total must parse them first, and a non-numeric value fails at
     * that parse.
     */
    private String num;
    private String price;
    private String deduction_point;
    /**
     * Selectbean is Serializable, so the chosen values travel with the item, provided the list
     * itself is a serializable List such as ArrayList.
     */
    private List<Selectbean> selectbeans;

    public void setId(String id) {
        this.id = id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDeduction_point(String deduction_point) {
        this.deduction_point = deduction_point;
    }

    public List<Selectbean> getSelectbeans() {
        return selectbeans;
    }

    public void setSelectbeans(List<Selectbean> selectbeans) {
        this.selectbeans = selectbeans;
    }
}
