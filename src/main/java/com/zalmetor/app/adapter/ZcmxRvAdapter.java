package com.zalmetor.app.adapter;

import android.content.Context;
import android.graphics.Color;

import com.zalmetor.app.R;
import com.zalmetor.app.bean.getVsLogBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;


public class ZcmxRvAdapter extends CommonAdapter<getVsLogBean.DataBean> {
    public ZcmxRvAdapter(Context context, int layoutId, List<getVsLogBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, getVsLogBean.DataBean model, int position) {
        holder.setText(R.id.mark, model.getMark())
                .setText(R.id.create_time, model.getCreate_time())
                .setText(R.id.tv_yxq, "有效期(天)" + model.getBonus_day() + "/" + model.getAll_bonus_day());
        // Type "1" is shown red as a deduction and anything else green as a credit. Type must be
        // non-null.
        if (model.getType().equals("1")) {
            holder.setTextColor(R.id.vs_num, Color.parseColor("#FF6565"));
            holder.setText(R.id.vs_num, "-" + model.getVs_num() + "共享值");
        } else {
            holder.setTextColor(R.id.vs_num, Color.parseColor("#1DD9AD"));
            holder.setText(R.id.vs_num, "+" + model.getVs_num() + "共享值");
        }
        // Bonus_end "1" greys all four texts of the row. It must be non-null. Otherwise mark gets
        // back the layout's colour, as the row may be recycled from an ended one; the time and
        // validity texts are grey in the layout and vs_num was coloured above.
        if (model.getBonus_end().equals("1")) {
            holder.setTextColor(R.id.mark, Color.parseColor("#999999"));
            holder.setTextColor(R.id.create_time, Color.parseColor("#999999"));
            holder.setTextColor(R.id.vs_num, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_yxq, Color.parseColor("#999999"));
        } else {
            holder.setTextColor(R.id.mark, Color.parseColor("#333333"));
        }
    }
}
