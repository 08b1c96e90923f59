/*
 * Holds one order as public fields with no accessors, plus a list of OrderDetail2 lines and a list
 * of further beans of this same type. Because the class is Serializable, an instance can be
 * written out only if everything it references is serializable too.
 */
package com.zalmetor.app.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean implements Serializable {
    /**
     * Same type as the enclosing class, so one bean can hold a list of other order beans, each
     * with its own list; it stays null unless assigned.
     */
    public List<OrderDetailBean> list;
    public String id;
    public String title;
    public String img;
    public List<OrderDetail2> detail;
    public String refund_success_time;
    public String order_num;
    public String pay_time;
    public String pay_method;
    public String allprice;
    public String postage;
    //收货人
    public String consignee;
    //联系电话
    public String contact_number;
    //收货地址
    public String address;
    //备注
    public String remark;
    /**
     * A separate field from refund_success_time; nothing keeps the two values in step.
     */
    public String refund_success_time2;
    //物流公司
    public String logistics;
    //物流单号
    public String express_number;
    public String user_id;
    public String create_time;
    public String is_gift_goods;
    public String postcode;
    public String company;
    public String deduction_point;
    public String deduction_point_value;
    public String give_point;
    public String send_value;
    public String refund_express_number;
    public String type_area;
    public String refund_time;
    public String refund_fail_time;
    public String drawback_reason;
    public String drawback_refuse_reason;
    public String comment_time;
    public String finish_time;
    public String point;
    public String drawback_img;

    //发货时间
    public String deliver_time;
    public String status;

    /**
     * Not static, so each OrderDetail2 keeps a hidden reference to an OrderDetailBean: it has to
     * be built as outer.new OrderDetail2(), and serializing it also writes that enclosing order.
     */
    public class OrderDetail2 implements Serializable {
        public String order_num;
        public String num;
        public String clicknum;
        public String allprice;
        public String sales_volume;
        public String goods_id;
        public String all_give_point;
        public String order_id;
        public String give_point;
        public String is_gift_goods;
        public String order_detail_id;
        public String sku;
        public String img;
        public String goods_name;
        public String sku_str;
        public List<SkuBean> sku_arr;
        public String price;
        public String old_price;
    }
}
