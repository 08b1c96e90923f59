/*
 * Binds SnBean rows with the first product picture, a title prefixed with the vip label, the
 * price, a struck-through copy of the same price and the commission amount. It also fills a
 * discount field and then hides it, and shows monthly sales and the supplier name.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.SnBean;
import com.zalmetor.app.config.Constants;
import com.zalmetor.app.utils.VerticalImageSpan;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class SnRecyclerAdapter extends CommonAdapter<SnBean> {

    Drawable drawable;
    SpannableString spannableString;
    /**
     * The pattern "0" rounds to a whole number with no decimals.
     */
    DecimalFormat df = new DecimalFormat("0");

    public SnRecyclerAdapter(Context context, int layoutId, List<SnBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final SnBean item, int position) {
        final ImageView imageView = holder.getView(R.id.image);
        // Reads pictureUrl index 0, so the list must be non-empty.
        Glide.with(mContext).load(item.commodityInfo.pictureUrl.get(0).picUrl).error(R.drawable.no_banner).dontAnimate().into(imageView);
        spannableString = new SpannableString("    " + item.commodityInfo.commodityName);
        drawable = mContext.getResources().getDrawable(R.mipmap.label_vip);

        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = holder.getView(R.id.title_child);
        textView.setText(spannableString);
        // tx2 and the struck-through tx2_2 both show commodityPrice; only tx2_2 gets the ¥ sign.
        holder.setText(R.id.tx2, item.commodityInfo.commodityPrice);
        TextView old_price = holder.getView(R.id.tx2_2);
        old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        old_price.setText("¥" + item.commodityInfo.commodityPrice);
        TextView coupon = holder.getView(R.id.tx3);
        try {
            // First sets the whole-number difference snPrice minus commodityPrice. The next line
            // reads that back, divides it by the old price and multiplies by 10. With snPrice 120
            // and commodityPrice 100 this gives "¥20", then "2.0折". An exception skips the rest,
            // including the hide.
            coupon.setText("¥" + df.format(Float.valueOf(item.commodityInfo.snPrice + "") - Float.valueOf(item.commodityInfo.commodityPrice + "")).replace(".00", ""));
            coupon.setText(String.format("%.1f", Double.valueOf(Double.parseDouble(coupon.getText().toString().replace("¥", "")) / Double.parseDouble(old_price.getText().toString().replace("¥", ""))) * 10) + "折");
            coupon.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        // A null commission shows "0元". Otherwise commission times GXZBS is shown rounded to a
        // whole number.
        holder.setText(R.id.tx4, df.format(item.commission == null ? 0 : Double.valueOf(item.commission) * Constants.GXZBS) + "元");
        holder.setText(R.id.tx5, "销量:" + item.commodityInfo.monthSales);
        //商家名称
        try {
            holder.setText(R.id.shop_name, item.commodityInfo.supplierName);
        } catch (Exception e) {
        }

    }
}
