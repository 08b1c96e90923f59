/*
 * Binds exchange offers: a title, a price in yuan, and a ticket cost that is hidden when it is
 * zero. The image comes from the item's URL or falls back to a bundled icon.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.stShopGoldExchangeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;


public class dhhjAdapter extends CommonAdapter<stShopGoldExchangeBean.DataBean.ListBean> {
    private Context mContext;

    public dhhjAdapter(Context context, int layoutId, List<stShopGoldExchangeBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, stShopGoldExchangeBean.DataBean.ListBean model, int position) {
        holder.setText(R.id.tv_title, model.getNames())
                .setText(R.id.tv_rmb, model.getRmb()+"元")
                .setText(R.id.tv_quan,"消耗"+model.getTicket()+"张福利券");
        // A ticket cost of "0" hides the cost line. Visibility is set both ways because a recycled
        // row may still carry the earlier state.
        if(model.getTicket().equals("0")){
            holder.itemView.findViewById(R.id.tv_quan).setVisibility(View.GONE);
        }else{
            holder.itemView.findViewById(R.id.tv_quan).setVisibility(View.VISIBLE);
        }
        // A null or empty image URL loads the bundled item_log icon instead, so a recycled row
        // never keeps an earlier picture.
        if(model.getTmp_img()!=null && !model.getTmp_img().equals("")){
            Glide.with(mContext)
                    .load(model.getTmp_img())
                    .into((ImageView) holder.itemView.findViewById(R.id.imv));
        }else {
            Glide.with(mContext).load(R.mipmap.item_log).into((ImageView) holder.itemView.findViewById(R.id.imv));
        }

    }
}
