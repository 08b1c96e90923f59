/*
 * Binds welfare package entries to rows. The row shows the title, a gift and output line built
 * from the bag_res sub-object, the price in yuan, the ticket count, the STT gift, personal and
 * platform purchase limits, and an image loaded with Glide.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.baoListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 福利包
 */
public class StFlbAdapter extends CommonAdapter<baoListBean.DataBean.ListBean> {
    private Context mContext;
    public StFlbAdapter(Context context, int layoutId, List<baoListBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        mContext=context;

    }

    @Override
    protected void convert(ViewHolder holder, baoListBean.DataBean.ListBean item, int pos) {
        holder.setText(R.id.tv_title, item.getNames());

        // With name A, active_st 100, release_st 2 and release_day 30, this reads "赠送A(100ST
        // 产出2ST/30天)". bag_res must be present, since it is read here and on two more lines.
        holder.setText(R.id.tv_chanchu, "赠送"+item.getBag_res().getName()+"("+item.getBag_res().getActive_st()+"ST 产出"+item.getBag_res().getRelease_st()+"ST/"+item.getBag_res().getRelease_day()+"天)");

        holder.setText(R.id.tv_qian, item.getRmb()+"元");
        holder.setText(R.id.tv_quan, item.getTicket()+"张福利券");
        holder.setText(R.id.tv_stt, "赠送"+item.getBag_res().getLock_stt()+"STT");
        holder.setText(R.id.tv_grxg, "个人限购："+item.getBag_res().getCount_person_msg());
        holder.setText(R.id.tv_ptxg, "平台限购："+item.getBag_res().getCount_all_msg());

        // Only the exact string "0" hides the ticket text and plus icon. Both views are reset on
        // every bind so recycled rows show the right state.
        if(item.getTicket().equals("0")){
            holder.itemView.findViewById(R.id.tv_quan).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.imv_jia).setVisibility(View.GONE);
        }else{
            holder.itemView.findViewById(R.id.tv_quan).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.imv_jia).setVisibility(View.VISIBLE);
        }

        ImageView imv = holder.itemView.findViewById(R.id.imv);
        Glide.with(mContext).load(item.getTmp_img()).into(imv);


    }
}
