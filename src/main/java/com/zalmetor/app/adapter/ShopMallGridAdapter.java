/*
 * Grid adapter for category cells in an AbsListView. Each cell shows the category image, loaded
 * from a fixed base address plus img, with the app icon shown if loading fails, and the category
 * name. It also holds a single TextView reference that callers set and read; convert never uses
 * it.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.MallCatbean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class ShopMallGridAdapter extends CommonAdapter<MallCatbean> {
    /**
     * Starts null and changes only through setTextView.
     */
    private TextView textView = null;

    public ShopMallGridAdapter(Context context, int layoutId, List<MallCatbean> datas) {
        super(context, layoutId, datas);
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void convert(ViewHolder holder, final MallCatbean mallCatbean, int position) {
        final ImageView imageView = holder.getView(R.id.service_icon);
        // error() swaps in the app icon when the load fails, so no cell is left blank.
        Glide.with(mContext).load("https://www.mall.example/" + mallCatbean.img).error(R.mipmap.app_icon).dontAnimate().into(imageView);
        holder.setText(R.id.service_name, mallCatbean.cat_name);

    }

}
