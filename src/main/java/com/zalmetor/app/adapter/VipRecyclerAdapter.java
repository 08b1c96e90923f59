/*
 * Binds VIP products in a RecyclerView: image, title with a VIP label drawn in front, VIP price,
 * struck-through market price, discount, commission and shop name. The one convert method does all
 * the binding for each row.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.VIPBean;
import com.zalmetor.app.config.Constants;
import com.zalmetor.app.utils.VerticalImageSpan;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;


public class VipRecyclerAdapter extends CommonAdapter<VIPBean> {
    /**
     * Reused as scratch fields; each convert call replaces both values before using them.
     */
    SpannableString spannableString;
    Drawable drawable;
    /**
     * No decimals with half-even rounding, so 12.5 gives "12" and 13.5 gives "14".
     */
    DecimalFormat df = new DecimalFormat("0");
    public VipRecyclerAdapter(Context context, int layoutId, List<VIPBean> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(ViewHolder holder, VIPBean goodsBean, int position) {

        ImageView imv = holder.getView(R.id.image);
        Glide.with(mContext)
                .load(goodsBean.getGoodsThumbUrl())
                .error(R.drawable.no_banner)
                .dontAnimate()
                .into(imv);
        // The four leading spaces make room for the label; the span covers only the first
        // character, which the image replaces.
        spannableString = new SpannableString("    " +  goodsBean.getGoodsName());
        drawable = mContext.getResources().getDrawable(R.mipmap.label_vip);
        // An ImageSpan draws nothing until its drawable has bounds, so they are set to the
        // drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = holder.getView(R.id.title_child);
        textView.setText(spannableString);
        holder.setText(R.id.tx2, goodsBean.getVipPrice());
        TextView tv_marketprice = holder.getView(R.id.tx2_2);
        // Strikes through the market price to show it is the pre-discount price.
        tv_marketprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_marketprice.setText("¥" + goodsBean.getMarketPrice());
        TextView tv_yh = holder.getView(R.id.tx3);
        tv_yh.setText("¥"+df.format(Float.valueOf(goodsBean.getMarketPrice())-Float.valueOf(goodsBean.getVipPrice())).replace(".00",""));

        double rate = Double.parseDouble(goodsBean.getVipPrice()) / Double.parseDouble(tv_marketprice.getText().toString().replace("¥",""));
        // Discount is multiplied by ten and shown with one decimal and a suffix, so "0.85" becomes
        // "8.5".
        tv_yh.setText(String.format("%.1f",Double.parseDouble(goodsBean.getDiscount())*10) + "折");
        // Commission is scaled by Constants.GXZBS and rounded to a whole number; a null commission
        // shows "0".
        holder.setText(R.id.tx4, (goodsBean.getCommission() == null ? "0" : df.format(Double.valueOf(goodsBean.getCommission())*Constants.GXZBS)) + "元");
        holder.setText(R.id.tx5, "销量:" + 10000);
        // The sales text is filled but always hidden.
        holder.setVisible(R.id.tx5, false);
        // If storeInfo has no storeName, the shop name is emptied, so a recycled row never shows
        // an earlier product's shop.
        try {
            holder.setText(R.id.shop_name, goodsBean.storeInfo.getString("storeName"));
        } catch (Exception e) {
            holder.setText(R.id.shop_name, "");
        }
    }
}
