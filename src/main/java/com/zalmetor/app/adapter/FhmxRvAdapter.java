/*
 * Shows one bonus-log entry per row: its description, its time, and a signed amount in yuan that
 * is colored by direction.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.graphics.Color;

import com.zalmetor.app.R;
import com.zalmetor.app.bean.getBounusLogBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FhmxRvAdapter extends CommonAdapter<getBounusLogBean.DataBean> {

    public FhmxRvAdapter(Context context, int layoutId, List<getBounusLogBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, getBounusLogBean.DataBean dataBean, int position) {
        viewHolder.setText(R.id.exp,dataBean.getExp())
                .setText(R.id.create_time,dataBean.getCreate_time());
        // Only a sign of exactly "-" counts as a deduction, shown red with a leading minus; any
        // other sign is shown green with a plus. For example, bonus money "12.5" with sign "-"
        // displays "-12.5元".
        if (dataBean.getSign().equals("-")){
            viewHolder.setTextColor(R.id.fh_num, Color.parseColor("#FF6565"))
                    .setText(R.id.fh_num,"-"+dataBean.getBonus_money()+"元");
        }else {
            viewHolder.setTextColor(R.id.fh_num, Color.parseColor("#1DD9AD"))
                    .setText(R.id.fh_num,"+"+dataBean.getBonus_money()+"元");
        }
    }
}
