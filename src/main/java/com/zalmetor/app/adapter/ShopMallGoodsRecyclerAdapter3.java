/*
 * Binds mall goods rows like the deducted-price list, and adds a struck-through old price and a
 * view count. The unit on the points badge depends on the type code given at construction. mType
 * is compared with equals on every bind, so it must not be null.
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

public class ShopMallGoodsRecyclerAdapter3 extends CommonAdapter<ShopMallGoodsBean> {

    Drawable drawable;
    /**
     * Type code set once in the constructor and read in convert to pick the badge unit.
     */
    private String mType;

    public ShopMallGoodsRecyclerAdapter3(Context context, int layoutId, List<ShopMallGoodsBean> datas,String type) {
        super(context, layoutId, datas);
        mType=type;
    }

    @Override
    protected void convert(final ViewHolder holder, final ShopMallGoodsBean item, int position) {
        ImageView imageView = holder.getView(R.id.image);
        Glide.with(mContext).load("https://www.mall.example/" + item.img).into(imageView);

        TextView yuanjia = holder.itemView.findViewById(R.id.yuanjia);
        // Strikes through the original price.
        yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Shows old_price after a full-width ￥ sign, and clicknum between the view-count label and
        // "次".
        holder.setText(R.id.yuanjia, "￥"+item.old_price)
                .setText(R.id.tv_liulan,"浏览量："+item.clicknum+"次");

        TextView textView = holder.getView(R.id.title_child);
        textView.setText(item.goods_name);
        holder.setVisible(R.id.fx_jf, false);
        holder.setVisible(R.id.fx_lb, false);
        // The points badge shows only when is_gift_goods is exactly "N". Type "35" uses the 共享值
        // suffix, which has a trailing space. Every other type, including "12", "37" and "36",
        // uses STT.
        if ("N".equals(item.is_gift_goods)) {
            holder.setVisible(R.id.fx_jf, true);
            if (mType.equals("12")) {
                holder.setText(R.id.fx_jf, item.give_point + "STT");
            } else if (mType.equals("37")) {
                holder.setText(R.id.fx_jf, item.give_point + "STT");
            } else if (mType.equals("35")) {
                holder.setText(R.id.fx_jf, item.give_point + "共享值 ");
            } else if (mType.equals("36")) {
                holder.setText(R.id.fx_jf, item.give_point + "STT");
            } else {
                holder.setText(R.id.fx_jf, item.give_point + "STT");
            }

        } else {
            holder.setVisible(R.id.fx_lb, true);
        }
        // txt_dk is shown again on each bind and hidden only for a deduction_point of exactly "0".
        holder.setVisible(R.id.txt_dk, true);
        if ("0".equals(item.deduction_point)) {
            holder.setVisible(R.id.txt_dk, false);
        }
        String price = item.price;
        try {
            // Two decimals of price minus deduction_money: "50" and "5.5" give "44.50". On a parse
            // failure or null the raw price is kept.
            price = String.format("%.2f", Double.parseDouble(item.price) - Double.parseDouble(item.deduction_money));
        } catch (Exception e) {
        }

        holder.setText(R.id.tx2, "¥" + price);
        holder.setText(R.id.tx5, "销量:" + item.sales_volume);

        if ((mType.equals("12") || mType.equals("37") || mType.equals("36")) && !item.add_other_buy_way.equals("1")
                && !item.add_other_buy_way.equals("2")) {
            item.add_other_buy_way.equals("3");
        }

    }
}
