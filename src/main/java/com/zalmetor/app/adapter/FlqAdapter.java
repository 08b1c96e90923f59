/*
 * Lists wallet-change log entries: a remark, a time, and a signed amount followed by the wallet
 * type text, colored by direction.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.graphics.Color;

import com.zalmetor.app.R;
import com.zalmetor.app.bean.getNewLogsBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FlqAdapter extends CommonAdapter<getNewLogsBean.DataBean.ListBean> {
    public FlqAdapter(Context context, int layoutId, List<getNewLogsBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, getNewLogsBean.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.mark,listBean.getExp())
                .setText(R.id.create_time,listBean.getCreate_time());
        // Only a "-" sign gives red text with a minus; any other sign gives green with a plus. For
        // example, num "5", type "A" and sign "+" show "+5A".
        if (listBean.getSign().equals("-")){
            holder.setTextColor(R.id.zt_num, Color.parseColor("#FF6565"))
                    .setText(R.id.zt_num,"-"+listBean.getNum()+listBean.getWallet_type());
        }else {
            holder.setTextColor(R.id.zt_num, Color.parseColor("#1DD9AD"))
                    .setText(R.id.zt_num,"+"+listBean.getNum()+listBean.getWallet_type());
        }

    }

}
