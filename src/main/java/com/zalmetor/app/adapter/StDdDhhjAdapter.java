/*
 * Binds exchange order rows. Each row shows the order number, the shop item's name, its price and
 * ticket cost, and its image. The quantity controls are hidden, the ticket line depends on the
 * order's ticket value, and the status text is coloured by status id.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.getStGoldListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class StDdDhhjAdapter extends CommonAdapter<getStGoldListBean.DataBean.ListBean> {

    /**
     * 上下文
     */
    private Context mContext;


    public StDdDhhjAdapter(Context context, int layoutId, List<getStGoldListBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        // Stores the context in this class's own field, which hides the inherited mContext; Glide
        // below uses this one.
        this.mContext = context;

    }

    @Override
    protected void convert(ViewHolder holder, getStGoldListBean.DataBean.ListBean bean, int position) {
        holder.setText(R.id.no, "订单编号：" + bean.getNo());
        holder.setText(R.id.shop_name, bean.getShop().getNames());
        holder.setText(R.id.price, bean.getShop().getRmb() + "元");
        holder.setText(R.id.ticket, "消耗" + bean.getShop().getTicket() + "张福利券");

        // The quantity controls are never shown in this list.
        holder.itemView.findViewById(R.id.imv_jia).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.tv_shulaing).setVisibility(View.GONE);
        // Visibility is set both ways because rows are recycled. It is keyed on the order's ticket
        // value, while the text above uses the shop's ticket value.
        if (bean.getTicket().equals("0")) {
            holder.itemView.findViewById(R.id.ticket).setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(R.id.ticket).setVisibility(View.VISIBLE);
        }

        Glide.with(mContext).load(bean.getShop().getImg()).into((ImageView) holder.itemView.findViewById(R.id.img));


        int statusStyle;
        // Maps the status id to a style: "1" becomes 0 (red), "2" becomes 1 (green), and anything
        // else becomes -1.
        switch (bean.getStatus_id()) {
            case "1":
                statusStyle = 0;
                break;
            case "2":
                statusStyle = 1;
                break;
            //缺省值
            default:
                statusStyle = -1;
                break;
        }

        switch (statusStyle) {
            case 0:
                holder.setTextColor(R.id.status, Color.parseColor("#FF0B45"))
                        .setText(R.id.status, bean.getStatus_name());
                break;
            case 1:
                holder.setTextColor(R.id.status, Color.parseColor("#02D06D"))
                        .setText(R.id.status, bean.getStatus_name());
                break;
            // For style -1 the status view is not touched, so it keeps whatever it showed before.
            default:
                break;
        }


    }
}
