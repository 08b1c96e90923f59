/*
 * Binds each mall goods item to a recycled row. It loads the image from a fixed base address plus
 * the item's img path, then shows the name, the price with a ¥ prefix and the sales count. Last it
 * fills the buy button from the item's gift flag, custom_time and group_name.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.ShopMallGoodsBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopMallGoodsRecyclerAdapter extends CommonAdapter<ShopMallGoodsBean> {

    Drawable drawable;


    public ShopMallGoodsRecyclerAdapter(Context context, int layoutId, List<ShopMallGoodsBean> datas) {
        super(context, layoutId, datas);
    }



    @Override
    protected void convert(ViewHolder holder, final ShopMallGoodsBean item, int position) {
        final ImageView imageView = holder.getView(R.id.image);
        Glide.with(mContext).load("https://www.mall.example/" + item.img).dontAnimate().into(imageView);
        TextView textView = holder.getView(R.id.title_child);
        textView.setText(item.goods_name);
        holder.setText(R.id.tx2, "¥" + item.price);
        TextView old_price = holder.getView(R.id.tx2_2);
        // The old-price field is struck through. It is left empty in this list.
        old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        old_price.setText("");
        holder.setText(R.id.tx5, "销量:" + item.sales_volume);

        try {
            String is_gift_goods = item.is_gift_goods;
            String custom_time = item.custom_time;
            String group_name = item.group_name;

            // Only an exact "Y" counts as a gift; null or any other value gets the plain buy
            // label. For a gift, custom_time "0" gives the lifetime wording, while "30" gives
            // "30天" plus the group name.
            if ("Y".equals(is_gift_goods)) {
                if ("0".equals(custom_time)) {
                    holder.setText(R.id.txt_buy, "享终生" + group_name + "权益");
                } else {
                    holder.setText(R.id.txt_buy, custom_time + "天" + group_name + "权益");
                }
            } else {
                holder.setText(R.id.txt_buy, "购买商品");
            }
        } catch (Exception e) {
            // Any exception in the branch above falls back to the plain buy label, so txt_buy is
            // set on every bind.
            holder.setText(R.id.txt_buy, "购买商品");
        }
    }
}
