/*
 * Shows each gold-move order as a card with its order number, grams of gold, product name, locked
 * output, remaining output, produced output and a product image. End status "2" selects the in-use
 * style, and any other value selects the expired one. Both branches write the same text colors and
 * the same four icons, so recycled cards don't carry styles over from an earlier order.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.goldMoveListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HjFlbLbAdapter extends CommonAdapter<goldMoveListBean.DataBean.ListBean> {

    /**
     * Holds the constructor's context under the same name as the base adapter's context; Glide is
     * started with it here.
     */
    private Context mContext;
    public HjFlbLbAdapter(Context context, int layoutId, List<goldMoveListBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, goldMoveListBean.DataBean.ListBean dataBean, int i) {
        viewHolder.setText(R.id.no,"订单编号："+dataBean.getNo())
                .setText(R.id.day_st,"黄金克数："+dataBean.getGold())
                .setText(R.id.st_bag_name,dataBean.getGood_name())
                .setText(R.id.total_st,"总产量："+dataBean.getLock_st())
                .setText(R.id.surplus_days,"剩余产量："+dataBean.getSurplus_st())
                .setText(R.id.zsfs,"已产出："+dataBean.getAlready_re_st());
        // The image value is loaded as given, with no server prefix, so it must already be
        // something Glide can load. The view is looked up through itemView instead of the holder's
        // cache.
        Glide.with(mContext)
                .load(dataBean.getImg())
                .into((ImageView) viewHolder.itemView.findViewById(R.id.img));
        // An exact string match: only "2" counts as in use.
        switch (dataBean.getEnd_status()){
            case "2":
                viewHolder.setText(R.id.status,"使用中")
                        .setTextColor(R.id.status, Color.parseColor("#FF0B45"))
                        .setTextColor(R.id.day_st,Color.parseColor("#666666"))
                        .setTextColor(R.id.total_st,Color.parseColor("#666666"))
                        .setTextColor(R.id.surplus_days,Color.parseColor("#666666"))
                        .setTextColor(R.id.zsfs,Color.parseColor("#666666"))
                        .setImageResource(R.id.imv_day_st,R.mipmap.hjks)
                        .setImageResource(R.id.imv_total_st,R.mipmap.zongchanliang)
                        .setImageResource(R.id.imv_surplus_days,R.mipmap.sycl)
                        .setImageResource(R.id.imv_zsfs,R.mipmap.ycc_log);
                break;
            default:
                // Grey text and the _no icon variants mark an expired order, and the
                // produced-output row is included.
                viewHolder.setText(R.id.status,"已失效")
                        .setTextColor(R.id.status,Color.parseColor("#999999"))
                        .setTextColor(R.id.day_st,Color.parseColor("#999999"))
                        .setTextColor(R.id.total_st,Color.parseColor("#999999"))
                        .setTextColor(R.id.surplus_days,Color.parseColor("#999999"))
                        .setTextColor(R.id.zsfs,Color.parseColor("#999999"))
                        .setImageResource(R.id.imv_day_st,R.mipmap.hjks_no)
                        .setImageResource(R.id.imv_total_st,R.mipmap.zongchanliang_no)
                        .setImageResource(R.id.imv_surplus_days,R.mipmap.sycl_no)
                        .setImageResource(R.id.imv_zsfs,R.mipmap.ycc_log_no);
                break;
        }
    }
}
