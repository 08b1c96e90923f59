/*
 * Binds each cart entry to a recycled row showing a remote image, the name, the quantity and the
 * price, plus a nested, wrapping list of the entry's selected attribute values. On every bind it
 * builds a fresh flexbox layout manager and a new SkuAdapter over newly made SkuBean copies. The
 * inner list therefore never keeps items from an entry the row showed earlier.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.BuyCarBean;
import com.zalmetor.app.bean.Selectbean;
import com.zalmetor.app.bean.SkuBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BuyGoodsAdapter extends CommonAdapter<BuyCarBean> {
    public BuyGoodsAdapter(Context context, int layoutId, List<BuyCarBean> datas) {
        super(context, layoutId, datas);
    }

    @Override

    protected void convert(ViewHolder holder, BuyCarBean bean, int position) {
        ImageView img_shop = holder.getView(R.id.img_shop);
        // The relative image path is joined to the fixed server prefix. A failed load falls back
        // to no_banner, and dontAnimate skips the fade when rows are reused.
        Glide.with(mContext)
                .load("https://www.mall-server.example/" + bean.getImg())
                .error(R.drawable.no_banner)
                .dontAnimate()
                .into(img_shop);
        holder.setText(R.id.txt_name, bean.getGoods_name());
        holder.setText(R.id.txt_num, "X" + bean.getNum());
        holder.setText(R.id.txt_price, "¥" + bean.getPrice());
        TextView txt_old_price = holder.getView(R.id.txt_old_price);
        // setFlags replaces the paint's whole flag set with the strike-through flag rather than
        // adding it to the existing flags.
        txt_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        RecyclerView sku_recy = holder.getView(R.id.sku_recy);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP);
        manager.setFlexWrap(FlexWrap.WRAP);// 按正常方向换行
        manager.setFlexDirection(FlexDirection.ROW);
        sku_recy.setLayoutManager(manager);
        // Each selected value becomes a SkuBean with id 0 and an empty name, because the inner
        // rows need only the value. An empty selection gives an empty inner list.
        List<SkuBean> list = new ArrayList<>();
        for (int i = 0; i < bean.getSelectbeans().size(); i++) {
            SkuBean skuBean = new SkuBean();
            skuBean.attribute_id = 0;
            skuBean.attribute_name = "";
            skuBean.value = ((Selectbean) bean.getSelectbeans().get(i)).getValue();
            list.add(skuBean);
        }
        // A new adapter is attached on each bind, replacing the one left from the row's previous
        // entry.
        SkuAdapter skuAdapter =new SkuAdapter(mContext, R.layout.item_sku2, list);
        sku_recy.setAdapter(skuAdapter);
        skuAdapter.notifyDataSetChanged();
    }
}
