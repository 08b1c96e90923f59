package com.zalmetor.app.bean;

import java.util.List;

/**
 * One of the user's orders (Tbk/getOrderList): the answer's data is an FxBean whose list holds
 * the orders.
 */
public class FxBean {

    public String order_num;
    public String status_zh;
    public String title;
    public String add_time;
    public String profit_price;
    public String order_price;
    /** The commission rate in tenths of a percent. */
    public String rate;
    public String img;
    public List<FxBean> list;
}
