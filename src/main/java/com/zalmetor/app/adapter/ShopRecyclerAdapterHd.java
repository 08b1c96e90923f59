/*
 * Binds rows for HaoDan goods and makes each row open the promotion detail screen when tapped. It
 * shows the image, a title with a shop-type label, the price after the coupon, the struck-through
 * list price, the coupon and a computed share amount. It also shows sales and the shop name.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.PromotionDetailsActivity;
import com.zalmetor.app.bean.HaoDanBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.config.Constants;
import com.zalmetor.app.utils.RoundImageView2;
import com.zalmetor.app.utils.VerticalImageSpan;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class ShopRecyclerAdapterHd extends CommonAdapter<HaoDanBean> {

    Drawable drawable;
    DecimalFormat df = new DecimalFormat("0.00");

    public ShopRecyclerAdapterHd(Context context, int layoutId, List<HaoDanBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, final HaoDanBean item, int position) {
        // Marks this holder as not recyclable, so RecyclerView does not hand its views to other
        // positions.
        holder.setIsRecyclable(false);
        final RoundImageView2 imageView = holder.getView(R.id.image);
        // The image URL is itempic with "_310x310.jpg" appended.
        Glide.with(mContext).load(item.itempic + "_310x310.jpg").placeholder(R.drawable.no_banner).dontAnimate().into(imageView);
        SpannableString spannableString = new SpannableString("    " + item.itemtitle);
        // A shoptype of "B" or "1" selects the tm label; anything else selects the tb label.
        if ("B".equals(item.shoptype) || "1".equals(item.shoptype)) {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tm);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tb);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = holder.getView(R.id.title_child);
        textView.setText(spannableString);

        // These parses sit outside any try, so itemprice and couponmoney must be numeric. The
        // shown price is price minus coupon in the 0.00 pattern: "59.9" and "10" give "49.90".
        float price = Float.parseFloat(item.itemprice);
        float couponmoney = Float.parseFloat(item.couponmoney);
        holder.setText(R.id.tx2, df.format(price - couponmoney));
        TextView old_price = holder.getView(R.id.tx2_2);
        old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        old_price.setText("¥" + item.itemprice);
        TextView coupon = holder.getView(R.id.tx3);
        coupon.setText("¥" + item.couponmoney.replace(".00", ""));
        try {
            // Multiplies the price after coupon by tkrates, divides by 100, then multiplies by the
            // stored rate divided by 100 and rounded to two decimals, and finally by GXZBS. With
            // 49.90, tkrates "20" and a stored rate of 50, this gives 9.98 × 0.50 = 4.99 before
            // GXZBS. A failure shows "共享值:0".
            holder.setText(R.id.tx4, df.format((price - couponmoney) * Double.valueOf(item.tkrates) / 100 * Double.parseDouble(df.format(SPUtils.getIntData(mContext, "rate", 0) / 100.0f)) * Constants.GXZBS)+"元");
        } catch (Exception e) {
            holder.setText(R.id.tx4, "共享值:0");
        }

        // itemsale must parse as an int. At 10000 or more it shows in 万 with one decimal, so
        // "25000" becomes "2.5万".
        if (Integer.parseInt(item.itemsale) < 10000) {
            holder.setText(R.id.tx5, "销量" + item.itemsale);
        } else {
            holder.setText(R.id.tx5, "销量" + String.format("%.1f", Float.parseFloat(item.itemsale) / 10000) + "万");
        }
//商家名称
        try {
            holder.setText(R.id.shop_name, item.shopname);
        } catch (Exception e) {
        }
        // Each bind sets a new listener that captures this item. The listener passes itemid as
        // "num_iid" and the whole bean, serialized, under "bean".
        holder.getView(R.id.swipe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    Intent intent = new Intent(mContext, PromotionDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("num_iid", item.itemid);
                    bundle.putSerializable("bean", item);
                    if (bundle != null) {
                        intent.putExtras(bundle);
                    }
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
