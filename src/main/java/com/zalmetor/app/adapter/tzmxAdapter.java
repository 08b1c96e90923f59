/*
 * Binds STT records: note, time, and a signed, coloured amount per row.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.graphics.Color;

import com.zalmetor.app.R;
import com.zalmetor.app.bean.xfqmxBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;


public class tzmxAdapter extends CommonAdapter<xfqmxBean.DataBean> {
    public tzmxAdapter(Context context, int layoutId, List<xfqmxBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, xfqmxBean.DataBean model, int position) {
        holder.setText(R.id.mark, model.getMark())
                .setText(R.id.create_time, model.getCreate_time());
        // An is_inc of "1" shows the amount in red with a minus sign; any other value shows it in
        // green with a plus. The field must not be null.
        if (model.getIs_inc().equals("1")) {
            holder.setTextColor(R.id.zt_num, Color.parseColor("#FF6565"));
            holder.setText(R.id.zt_num, "-" + model.getZt_num() + "STT");
        } else {
            holder.setTextColor(R.id.zt_num, Color.parseColor("#1DD9AD"));
            holder.setText(R.id.zt_num, "+" + model.getZt_num() + "STT");
        }
    }
}
