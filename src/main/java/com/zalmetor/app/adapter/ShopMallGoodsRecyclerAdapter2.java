/*
 * Binds mall goods rows that show a reward badge, a deduction marker and a deducted price. Each
 * step resets the views it owns before setting them, so a recycled row keeps nothing from the item
 * it showed before.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.ShopMallGoodsBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopMallGoodsRecyclerAdapter2 extends CommonAdapter<ShopMallGoodsBean> {

    Drawable drawable;


    public ShopMallGoodsRecyclerAdapter2(Context context, int layoutId, List<ShopMallGoodsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, final ShopMallGoodsBean item, int position) {
        ImageView imageView = holder.getView(R.id.image);
        Glide.with(mContext).load("https://www.mall.example/" + item.img).into(imageView);
        TextView textView = holder.getView(R.id.title_child);
        textView.setText(item.goods_name);

        // Both badges are hidden first, then exactly one is shown. The points badge appears when
        // is_gift_goods is exactly "N"; the other badge appears for any other value, including
        // null.
        holder.setVisible(R.id.fx_jf, false);
        holder.setVisible(R.id.fx_lb, false);
        if ("N".equals(item.is_gift_goods)) {
            holder.setVisible(R.id.fx_jf, true);
            holder.setText(R.id.fx_jf, item.give_point + "积分");
        } else {
            holder.setVisible(R.id.fx_lb, true);
        }
        // txt_dk stays visible unless deduction_point is exactly "0"; a null value keeps it
        // visible.
        holder.setVisible(R.id.txt_dk, true);
        if ("0".equals(item.deduction_point)) {
            holder.setVisible(R.id.txt_dk, false);
        }
        String price = item.price;
        // The shown price is price minus deduction_money, to two decimals: "99.9" and "10" give
        // "89.90". If either value is null or fails to parse, the raw price string stays.
        try {
            price = String.format("%.2f", Double.parseDouble(item.price) - Double.parseDouble(item.deduction_money));
        } catch (Exception e) {
        }

        holder.setText(R.id.tx2, "¥" + price);
        holder.setText(R.id.tx5, "销量:" + item.sales_volume);
    }
}
