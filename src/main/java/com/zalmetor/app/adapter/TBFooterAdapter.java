/*
 * Binds product entries to rows. Each row shows a picture, a title led by a platform label image,
 * the price after the coupon, a commission amount, and a delete overlay. The delete button passes
 * the row's bind-time position to a registered OnDeleteClickLister and then hides the overlay.
 * Tapping the overlay itself only hides it.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.TaobaoGuestBean;
import com.zalmetor.app.config.Constants;
import com.zalmetor.app.utils.StringUtils;
import com.zalmetor.app.utils.VerticalImageSpan;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TBFooterAdapter extends CommonAdapter<TaobaoGuestBean.TaobaoGuesChildtBean> {
    /**
     * Null until setOnDeleteClickListener is called; while it is null, delete taps do nothing and
     * the overlay stays visible.
     */
    private OnDeleteClickLister mDeleteClickListener;

    public TBFooterAdapter(Context context, int layoutId, List<TaobaoGuestBean.TaobaoGuesChildtBean> datas) {
        super(context, layoutId, datas);
    }

/**
 * Reassigned on every bind, so these two fields only ever hold the last row's label and title.
 */
Drawable drawable;
    SpannableString  spannableString;
    @Override
    protected void convert(ViewHolder holder, TaobaoGuestBean.TaobaoGuesChildtBean item, int pos) {
        ImageView itemImgOne = holder.getView(R.id.image);
        Glide.with(mContext).load(item.getPict_url()).placeholder(R.mipmap.icon_defult_boy).dontAnimate().into(itemImgOne);

        // The four leading spaces make room for the label. The span covers only index 0, so the
        // label replaces the first space and the other three separate it from the title.
        spannableString= new SpannableString("    "+item.getTitle());
        // A user_type of exactly "1" picks label_tm; anything else, null included, picks label_tb.
        if("1".equals(item.getUser_type())){
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tm);
        }else {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tb);
        }

        // A drawable from getDrawable has empty bounds, and the image span draws within them, so
        // without this the label would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView)holder.getView(R.id.title_child)).setText(spannableString);

        ((TextView)holder.getView(R.id.tx2)).setText(String.format("%.2f", (StringUtils.doStringToDouble(item.getZk_final_price()) - StringUtils.doStringToDouble(item.getCoupon_amount()))));
        // Just above, tx2 shows zk_final_price minus coupon_amount, each converted by
        // StringUtils.doStringToDouble, with two decimals: 29.9 and 5 give "24.90". Here the
        // commission is scaled by Constants.GXZBS and shown with two decimals and "元".
        holder.setText(R.id.tx4,String.format("%.2f",item.getCommission()* Constants.GXZBS)+"元");
        // The tag carries this row's position to the click handler, which passes it on to the
        // listener.
        holder.getView(R.id.iv_delect).setTag(pos);
        final View del_item = holder.getView(R.id.del_item);
        holder.getView(R.id.iv_delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick(view, (Integer) view.getTag());
                    del_item.setVisibility(View.GONE);
                }
            }
        });
        del_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                del_item.setVisibility(View.GONE);
            }
        });
    }

    // 删除事件点击接口
    public interface OnDeleteClickLister {
        /**
         * Receives the tapped delete view and the position read from its tag.
         */
        void onDeleteClick(View v, int pos);
    }

    // 删除按钮点击的监听器
    public void setOnDeleteClickListener(OnDeleteClickLister mDeleteClickListener) {
        this.mDeleteClickListener = mDeleteClickListener;
    }
}
