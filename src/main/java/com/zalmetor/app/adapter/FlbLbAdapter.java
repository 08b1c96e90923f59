/*
 * Renders each bag order as a card with its order number, name, daily output, total output and
 * remaining days. The end status picks one of two styles: "2" for in use, and any other value for
 * expired. Both branches write the same set of text colors and icons, so a recycled card never
 * keeps the style of a previous order.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.graphics.Color;

import com.zalmetor.app.R;
import com.zalmetor.app.bean.getBagListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FlbLbAdapter extends CommonAdapter<getBagListBean.DataBean.ListBean> {

    public FlbLbAdapter(Context context, int layoutId, List<getBagListBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, getBagListBean.DataBean.ListBean dataBean, int i) {
        // Each label is a fixed prefix followed by the raw value as the bean returns it, with no
        // number formatting.
        viewHolder.setText(R.id.no,"订单编号："+dataBean.getNo())
                .setText(R.id.day_st,"日产量："+dataBean.getDay_st())
                .setText(R.id.st_bag_name,dataBean.getSt_bag_name())
                .setText(R.id.total_st,"总产量："+dataBean.getTotal_st())
                .setText(R.id.surplus_days,"剩余时间："+dataBean.getSurplus_days());
        // A string switch compares contents exactly, so only "2" is active; a value such as " 2"
        // or "3" falls to default.
        switch (dataBean.getEnd_status()){
            case "2":
                viewHolder.setText(R.id.status,"使用中")
                        .setTextColor(R.id.status,Color.parseColor("#FF0B45"))
                        .setTextColor(R.id.day_st,Color.parseColor("#666666"))
                        .setTextColor(R.id.total_st,Color.parseColor("#666666"))
                        .setTextColor(R.id.surplus_days,Color.parseColor("#666666"))
                        .setImageResource(R.id.imv_day_st,R.mipmap.richanliang)
                        .setImageResource(R.id.imv_total_st,R.mipmap.zongchanliang)
                        .setImageResource(R.id.imv_surplus_days,R.mipmap.shijianb);
                break;
            default:
                // Grey #999999 text and the _no icon variants mark an expired order.
                viewHolder.setText(R.id.status,"已失效")
                        .setTextColor(R.id.status,Color.parseColor("#999999"))
                        .setTextColor(R.id.day_st,Color.parseColor("#999999"))
                        .setTextColor(R.id.total_st,Color.parseColor("#999999"))
                        .setTextColor(R.id.surplus_days,Color.parseColor("#999999"))
                        .setImageResource(R.id.imv_day_st,R.mipmap.richanliang_no)
                        .setImageResource(R.id.imv_total_st,R.mipmap.zongchanliang_no)
                        .setImageResource(R.id.imv_surplus_days,R.mipmap.shijianb_no);
                break;
        }
    }
}
