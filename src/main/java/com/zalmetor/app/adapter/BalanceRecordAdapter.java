/*
 * Fills each row of a list with one bonus log entry: its description, creation time and amount.
 * The sign field picks the styling. Exactly "-" gives a red amount with a minus, and any other
 * value gives a green amount with a plus; both end in 元.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.graphics.Color;

import com.zalmetor.app.R;
import com.zalmetor.app.bean.getBounusLogBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 余额记录适配器类
 */
public class BalanceRecordAdapter extends CommonAdapter<getBounusLogBean.DataBean> {
    public BalanceRecordAdapter(Context context, int layoutId, List<getBounusLogBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, getBounusLogBean.DataBean dataBean, int position) {
        holder.setText(R.id.exp, dataBean.getExp())
                .setText(R.id.create_time, dataBean.getCreate_time());
        // For bonus_money "12.5", sign "-" shows "-12.5元", while "+" or an empty sign shows
        // "+12.5元".
        if (dataBean.getSign().equals("-")) {
            holder.setTextColor(R.id.fh_num, Color.parseColor("#FF6565"))
                    .setText(R.id.fh_num, "-"+dataBean.getBonus_money() + "元");
        } else {
            holder.setTextColor(R.id.fh_num, Color.parseColor("#1DD9AD"))
                    .setText(R.id.fh_num, "+"+dataBean.getBonus_money() + "元");
        }
    }
}
