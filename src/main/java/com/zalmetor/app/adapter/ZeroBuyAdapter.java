/*
 * Binds zero-cost products in a BaseQuickAdapter: image, title, final price after coupon and
 * subsidy, struck-through original price, sales volume, coupon value and subsidy.
 */
package com.zalmetor.app.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.ZeroBuyBean;
import com.zalmetor.app.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.List;


public class ZeroBuyAdapter extends BaseQuickAdapter<ZeroBuyBean.Item, BaseViewHolder> {
    /**
     * One decimal, used for volumes counted in units of ten thousand.
     */
    DecimalFormat df = new DecimalFormat("0.0");

    public ZeroBuyAdapter(int layoutResId, @Nullable List<ZeroBuyBean.Item> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZeroBuyBean.Item model) {

        ImageView imv = holder.getView(R.id.image);
        Glide.with(mContext)
                .load(model.pict_url)
                .placeholder(R.drawable.no_banner)
                .dontAnimate()
                .into(imv);
        TextView textView = (TextView) holder.getView(R.id.title_child);
        textView.setText(model.goods_name);

        // Final price minus coupon minus subsidy, e.g. 29.9 − 10 − 5 = 14.9, shown as "¥14.90". A
        // result of zero or below shows "¥0.00".
        Double aDouble = StringUtils.doStringToDouble(model.zk_final_price) - StringUtils.doStringToDouble(model.coupon_amount) - Double.parseDouble(model.subsidy_amount);
        if (aDouble > 0) {
            holder.setText(R.id.tx2, "¥"+String.format("%.2f",aDouble));
        } else {
            holder.setText(R.id.tx2, "¥0.00");
        }
        TextView tv_marketprice = (TextView) holder.getView(R.id.tx2_2);
        tv_marketprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_marketprice.setText("¥" + model.zk_final_price);
        TextView tv_yh = (TextView) holder.getView(R.id.tx3);
        TextView tv_volume = (TextView) holder.getView(R.id.tx2_3);
        double d = Double.parseDouble(model.volume);
        // Volumes under 1000 show as given. Larger ones are divided by 10000 with one decimal, so
        // 15000 shows "1.5" and 1200 shows "0.1" before the unit.
        if (d < 1000) {
            tv_volume.setText("销量"+model.volume);
        } else {
            tv_volume.setText("销量" + df.format(d / 10000) + "万");
        }


        // ".00" is stripped and the rest parsed as a Double, so "10.00" is shown as "¥10.0".
        tv_yh.setText("¥" + Double.valueOf(model.coupon_amount.replace(".00", "")));
        holder.setText(R.id.tx4, "共享值:" + model.subsidy_amount);
    }
}
