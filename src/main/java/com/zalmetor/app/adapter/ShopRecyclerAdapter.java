/*
 * Binds guest goods rows. Each row gets an image, a title prefixed with a shop-type label image,
 * the price after the coupon, the struck-through final price and the coupon amount. It also shows
 * a computed yuan amount, the sales count and the shop name. The formula for the yuan amount
 * depends on which activity the adapter's context is.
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
import com.zalmetor.app.activity.HaoWuActivity;
import com.zalmetor.app.activity.SearchResultActivity;
import com.zalmetor.app.activity.TbSearchResultActivity;
import com.zalmetor.app.bean.TaobaoGuestBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.config.Constants;
import com.zalmetor.app.utils.StringUtils;
import com.zalmetor.app.utils.VerticalImageSpan;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopRecyclerAdapter extends CommonAdapter<TaobaoGuestBean.TaobaoGuesChildtBean> {

    Drawable drawable;
    SpannableString spannableString;

    public ShopRecyclerAdapter(Context context, int layoutId, List<TaobaoGuestBean.TaobaoGuesChildtBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final TaobaoGuestBean.TaobaoGuesChildtBean item, int position) {
        final ImageView imageView = holder.getView(R.id.image);
        Glide.with(mContext).load(item.getPict_url())
                .placeholder(R.mipmap.icon_defult_boy).dontAnimate().into(imageView);
        // The four leading spaces make room for the label. The span covers only index 0 to 1, so
        // the label image replaces the first space.
        spannableString = new SpannableString("    " + item.getTitle());
        // A user_type of "1" or "B" selects the tm label; anything else, including null, selects
        // the tb label.
        if ("1".equals(item.getUser_type()) || "B".equals(item.getUser_type())) {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tm);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tb);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = holder.getView(R.id.title_child);
        textView.setText(spannableString);
        // Price after coupon to two decimals: a final price of "59.90" and a coupon of "10.00"
        // give "49.90".
        holder.setText(R.id.tx2, String.format("%.2f", StringUtils.doStringToDouble(item.getZk_final_price()) -
                StringUtils.doStringToDouble(item.getCoupon_amount())));
        TextView old_price = holder.getView(R.id.tx2_2);
        old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        old_price.setText("¥" + item.getZk_final_price());


        TextView coupon = holder.getView(R.id.tx3);
        TextView zk_price = holder.getView(R.id.tx2);
        // Strips ".00" so "10.00" shows as "¥10", while "10.50" is left as is.
        coupon.setText("¥" + item.getCoupon_amount().replace(".00", ""));
        try {
            if (mContext instanceof SearchResultActivity || mContext instanceof HaoWuActivity || mContext instanceof TbSearchResultActivity) {
                // Uses commission_rate times the stored "rate" int (default 0), divided by
                // 1000000, times the price read back from tx2, times Constants.GXZBS. tx2 must
                // therefore be set before this line. With rate "2000", a stored rate of 50 and a
                // price of 49.90, the product before GXZBS is 4.99. A stored rate of 0 gives
                // "0.00元".
                holder.setText(R.id.tx4, String.format("%.2f", (Double.valueOf(item.getCommission_rate()) * SPUtils.getIntData(mContext,"rate", 0) / 1000000 * Double.valueOf(zk_price.getText().toString().replace("¥", ""))* Constants.GXZBS))
                        + "元");
            } else {

                 // Any other host multiplies commission by Constants.GXZBS.
                 holder.setText(R.id.tx4, String.format("%.2f", (Double.valueOf(item.getCommission()) * Constants.GXZBS))
                        + "元");

            }

        } catch (Exception e) {
            // Any null or unparsable value shows "0元".
            holder.setText(R.id.tx4, "0元");
        }
        // This sits outside a try, so volume must parse as an int. Counts under 10000 show as they
        // are; larger ones show in 万 with one decimal, so "12345" becomes "1.2万".
        if (Integer.parseInt(item.getVolume()) < 10000) {
            holder.setText(R.id.tx5, "销量" + item.getVolume());
        } else {
            holder.setText(R.id.tx5, "销量" + String.format("%.1f", Float.parseFloat(item.getVolume()) / 10000) + "万");
        }
        //商家名称
        try {
            // An empty shop name keeps the view's space but makes it invisible. A named shop
            // makes it visible again, as the row may be recycled from an unnamed one.
            if (!"".equals(item.getShop_name())) {
                holder.setText(R.id.shop_name, item.getShop_name());
                holder.setAlpha(R.id.shop_name, 1.00f);
            } else {
                holder.setAlpha(R.id.shop_name, 0.00f);
            }
        } catch (Exception e) {
        }

    }
}
