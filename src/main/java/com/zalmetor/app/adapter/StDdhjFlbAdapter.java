/*
 * Fills the same kind of order row as the plain order adapter, but from gold order list entries.
 * With type "1" the price is the shop's rmb value plus "元", and the ticket text comes from the
 * shop's ticket field. In any other mode the price is the order's price and pay-method unit, and
 * the ticket views are hidden. The shop image is loaded with Glide, and status ids "1" to "3" set
 * a coloured label.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.getGoldOrderListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class StDdhjFlbAdapter extends CommonAdapter<getGoldOrderListBean.DataBean.ListBean> {
    private Context mContext;
    /**
     * Mode flag compared with "1" on every bind; must not be null.
     */
    private final String mType;

    public StDdhjFlbAdapter(Context context, int layoutId, List<getGoldOrderListBean.DataBean.ListBean> datas, String type) {
        super(context, layoutId, datas);
        mType=type;
        mContext=context;
    }

    @Override
    protected void convert(ViewHolder holder, getGoldOrderListBean.DataBean.ListBean item, int pos) {
        boolean isSucZc = mType.equals("1");
        if(isSucZc){
            holder.setText(R.id.no, "订单编号："+item.getNo());
            holder.setText(R.id.shop_name, item.getShop().getNames());
            holder.setText(R.id.price, item.getShop().getRmb()+"元");
            holder.setText(R.id.ticket, item.getShop().getTicket()+"张福利券");
            // Visibility is decided by the order's own ticket field, not the shop's field shown
            // just above. With order ticket "0" and shop ticket "2", the "2张福利券" text is hidden.
            if(item.getTicket().equals("0")){
                holder.itemView.findViewById(R.id.ticket).setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.imv_jia).setVisibility(View.GONE);
            }else{
                holder.itemView.findViewById(R.id.ticket).setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.imv_jia).setVisibility(View.VISIBLE);
            }


        }else{
            holder.setText(R.id.no, "订单编号："+item.getNo());
            holder.setText(R.id.shop_name, item.getShop().getNames());
            // Outside type "1" the price comes from the order, not the shop, so the two modes can
            // show different prices for the same entry.
            holder.setText(R.id.price, item.getPrice()+item.getPay_method_unit());
            holder.itemView.findViewById(R.id.ticket).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.imv_jia).setVisibility(View.GONE);
        }

        ImageView img= holder.itemView.findViewById(R.id.img);

        Glide.with(mContext).load(item.getShop().getImg()).into(img);


        // Only ids "1", "2" and "3" set a label; any other id leaves the status view as it was
        // when the row was last bound.
        switch (item.getStatus_id()) {
            case "1":
                holder.setTextColor(R.id.status, Color.parseColor("#FF0B45"));
                holder.setText(R.id.status, "未支付");


                break;
            case "2":
                holder.setTextColor(R.id.status, Color.parseColor("#FF0B45"));
                holder.setText(R.id.status, "未发货");
                break;
            case "3":
                holder.setTextColor(R.id.status, Color.parseColor("#02D06D"));
                holder.setText(R.id.status, "已发货");
                break;
        }




    }
}
