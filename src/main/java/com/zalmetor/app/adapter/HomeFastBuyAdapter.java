/*
 * Binds each item to a list cell with a thumbnail, a title led by a platform badge, the sales
 * count, a short title, the final price and the struck-through original price, a coupon amount,
 * and a share earning. The drawable field is reassigned on every bind and used only within that
 * bind.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.HaoDanBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.config.Constants;
import com.zalmetor.app.utils.RoundImageView2;
import com.zalmetor.app.utils.VerticalImageSpan;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class HomeFastBuyAdapter extends CommonAdapter<HaoDanBean> {

    //保留两位小数
    DecimalFormat df = new DecimalFormat("0.00");
    Drawable drawable;
    public HomeFastBuyAdapter(Context context, int layoutId, List<HaoDanBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HaoDanBean bean, int position) {
        RoundImageView2 imageView= holder.getView(R.id.image);

        // The "_310x310.jpg" suffix is appended to the picture URL before loading, with no_banner
        // shown until the load finishes.
        Glide.with(mContext)
                .load(bean.itempic+"_310x310.jpg")
                .placeholder(R.drawable.no_banner)
                .dontAnimate()
                .into(imageView);


        // The four leading spaces make room for the badge: the span covers only the first
        // character, so the title follows the remaining three spaces.
        SpannableString ss = new SpannableString("    "+bean.itemtitle);

//判断是否天猫
        if("B".equals(bean.shoptype)||"1".equals(bean.shoptype)){
            // Shop type "B" or "1" picks the label_tm badge; every other value, including null,
            // picks label_tb.
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tm);
        }else{
            drawable =
                    mContext.getResources().getDrawable(R.mipmap.label_tb);
        }
        // The bounds must be set before the drawable goes into the span; otherwise it would draw
        // at zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ss.setSpan( new VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        TextView textView= holder.getView(R.id.title_child);
        textView.setText(ss);
        //销量
        if(bean.itemsale!=null) {
            // Below 10000 the raw count is shown. From 10000 up it is divided by 10000, shown with
            // one decimal and "万"; for example, 12345 gives "销量1.2万".
            if (Integer.parseInt(bean.itemsale) < 10000) {
                holder.setText(R.id.tx5,"销量"+ bean.itemsale);
            } else {
                holder.setText(R.id.tx5, "销量" + String.format("%.1f", Float.parseFloat(bean.itemsale) / 10000) + "万");
            }
        }else{
            holder.setText(R.id.tx5,"");
        }
        holder.setText(R.id.title_sort, bean.itemshorttitle);

        holder.setText(R.id.tx2, bean.itemendprice);
        TextView tx2=holder.getView(R.id.tx2_2);
        tx2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tx2.setText("¥" + bean.itemprice);

        holder.setVisible(R.id.miaosha_icon, true);
        // The sales text set above ends up hidden. The coupon text below drops a ".00" substring,
        // so "5.00" shows "¥5". The share earning is tkmoney times the saved rate over 100
        // (formatted to two decimals), times Constants.GXZBS, shown with two decimals.
        holder.setVisible(R.id.tx5, false);
        ((TextView)holder.getView(R.id.tx3)).setText("¥" + bean.couponmoney.replace(".00", "")+"");
    //分享赚
                holder.setText(R.id.tx4, df.format(Double.valueOf(bean.tkmoney).doubleValue()*Double.parseDouble(df.format((float) SPUtils.getIntData(mContext,"rate",0)/100))*Constants.GXZBS)+"元");
                    }

                }
