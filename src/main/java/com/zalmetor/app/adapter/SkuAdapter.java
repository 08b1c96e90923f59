/*
 * Shows one spec-tag row per SkuBean: CommonAdapter inflates layoutId for each entry of datas and
 * convert writes that entry's value into the tag.
 */
package com.zalmetor.app.adapter;

import android.content.Context;

import com.zalmetor.app.R;
import com.zalmetor.app.bean.SkuBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/** The spec tags of an ordered item, one value each. */
public class SkuAdapter extends CommonAdapter<SkuBean> {

    public SkuAdapter(Context context, int layoutId, List<SkuBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SkuBean skuBean, int position) {
        // Only value is shown, so two attributes with the same value give two identical tags, and
        // attribute_name never appears.
        holder.setText(R.id.txt_sku, skuBean.value);
    }
}
