/*
 * Binds gold shop entries to rows. The row shows the title, an info line, the price, the ticket
 * count, the STT and ST gifts, and the personal and platform purchase limits. The image falls back
 * to a bundled picture when the entry has no image URL.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.stShopGoldListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 黄金
 */
public class SthjFlbAdapter extends CommonAdapter<stShopGoldListBean.DataBean.ListBean> {
    private Context mContext;
    public SthjFlbAdapter(Context context, int layoutId, List<stShopGoldListBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        mContext=context;

    }

    @Override
    protected void convert(ViewHolder holder, stShopGoldListBean.DataBean.ListBean item, int pos) {
        holder.setText(R.id.tv_title, item.getNames());
        holder.setText(R.id.tv_chanchu, item.getName_info());
        holder.setText(R.id.tv_qian, item.getRmb()+"元");
        holder.setText(R.id.tv_quan, item.getTicket()+"张福利券");
        holder.setText(R.id.tv_stt, "赠送"+item.getLock_stt()+"STT");
        holder.setText(R.id.tv_st, "赠送"+item.getLock_st()+"ST");
        // Limits are shown as used over maximum. For example, service_count_person 2 and
        // max_count_person 5 give "个人限购：2/5".
        holder.setText(R.id.tv_grxg, "个人限购："+item.getService_count_person()+"/"+item.getMax_count_person());
        holder.setText(R.id.tv_ptxg, "平台限购："+item.getService_count_all()+"/"+item.getMax_count_all());

        // Only the exact text "0" hides the ticket text and plus icon. Both views are set every
        // time because rows are recycled.
        if(item.getTicket().equals("0")){
            holder.itemView.findViewById(R.id.tv_quan).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.imv_jia).setVisibility(View.GONE);
        }else{
            holder.itemView.findViewById(R.id.tv_quan).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.imv_jia).setVisibility(View.VISIBLE);
        }


        ImageView imv = holder.itemView.findViewById(R.id.imv);
        // A null or empty URL loads the bundled item_log instead. Skipping the load would let the
        // row keep the picture of an earlier item.
        if(item.getTmp_img()!=null&&!item.getTmp_img().equals("")){
            Glide.with(mContext).load(item.getTmp_img()).into(imv);
        }else{
            Glide.with(mContext).load(R.mipmap.item_log).into(imv);
        }


    }
}
