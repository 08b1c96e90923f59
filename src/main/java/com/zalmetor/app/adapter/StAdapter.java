/*
 * Binds wallet log entries, showing the exp text and the creation time. The amount is shown with
 * its sign and wallet type, in red for debits and green for everything else.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.graphics.Color;

import com.zalmetor.app.R;
import com.zalmetor.app.bean.getNewLogsBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class StAdapter extends CommonAdapter<getNewLogsBean.DataBean.ListBean> {


    public StAdapter(Context context, int layoutId, List<getNewLogsBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, getNewLogsBean.DataBean.ListBean item, int position) {
        holder.setText(R.id.mark, item.getExp()).setText(R.id.create_time, item.getCreate_time());
        // getSign must not be null. Any value other than "-" is shown as a credit with a "+".
        if (item.getSign().equals("-")) {
            holder.setTextColor(R.id.zt_num, Color.parseColor("#FF6565")).setText(R.id.zt_num, "-" + item.getNum() + item.getWallet_type());
        } else {
            holder.setTextColor(R.id.zt_num, Color.parseColor("#1DD9AD")).setText(R.id.zt_num, "+" + item.getNum() + item.getWallet_type());
        }

    }

}
