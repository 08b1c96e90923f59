/*
 * Binds consumption coupon records: note, time, and a signed, coloured coupon amount per row.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.graphics.Color;

import com.zalmetor.app.R;
import com.zalmetor.app.bean.consumerCouponListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;


public class XfqAdapter extends CommonAdapter<consumerCouponListBean.DataBean> {
    public XfqAdapter(Context context, int layoutId, List<consumerCouponListBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, consumerCouponListBean.DataBean model, int position) {
        holder.setText(R.id.mark, model.getMark())
                .setText(R.id.create_time, model.getCreate_time());
        // Type "1" is an outgoing record, red with a minus sign; any other type is green with a
        // plus. Type must not be null.
        if (model.getType().equals("1")) {
            holder.setTextColor(R.id.zt_num, Color.parseColor("#FF6565"));
            holder.setText(R.id.zt_num, "-" + model.getCoupon_money() + "消费券");
        } else {
            holder.setTextColor(R.id.zt_num, Color.parseColor("#1DD9AD"));
            holder.setText(R.id.zt_num, "+" + model.getCoupon_money() + "消费券");
        }
    }
}
