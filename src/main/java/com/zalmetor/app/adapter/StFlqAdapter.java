/*
 * Binds ticket list entries to rows with their title, price plus "元", gift ticket count and a
 * remote image.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.ticketListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class StFlqAdapter extends CommonAdapter<ticketListBean.DataBean.ListBean> {
    private Context mContext;
    public StFlqAdapter(Context context, int layoutId, List<ticketListBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        mContext=context;

    }

    @Override
    protected void convert(ViewHolder holder, ticketListBean.DataBean.ListBean item, int pos) {
        holder.setText(R.id.tv_title, item.getNames());
        holder.setText(R.id.tv_qian, item.getRmb()+"元");
        // No check for zero here, so a ticket value "0" still shows "赠送0张福利券".
        holder.setText(R.id.tv_quan, "赠送"+item.getTicket()+"张福利券");

        ImageView imv=holder.itemView.findViewById(R.id.imv);
        Glide.with(mContext).load(item.getTmp_img()).into(imv);


    }
}
