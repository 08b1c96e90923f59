package com.zalmetor.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmetor.app.R;
import com.zalmetor.app.bean.GoodsDetailBean;

import java.util.List;

/**
 * The SKU picker: one row per attribute with its values. A tap chooses a value of that row (and
 * drops the row's earlier choice); a tap on the chosen value drops it. The choices are reported
 * to the SKUInterface, each entry being the very String of the attribute's value_list.
 */
public class GoodsAttrsAdapter extends RecyclerView.Adapter<GoodsAttrsAdapter.AttrHolder> {

    private Context mContext;
    /** The attributes shown, one per row. */
    private List<GoodsDetailBean.SkuArr> attrs;
    /** The values offered for each row, by the same index. */
    private List<GoodsDetailBean.SkuArr> offered;
    private String[] selected;
    private SKUInterface skuInterface;

    public GoodsAttrsAdapter(Context context, List<GoodsDetailBean.SkuArr> attrs, List<GoodsDetailBean.SkuArr> offered) {
        mContext = context;
        this.attrs = attrs;
        this.offered = offered;
        selected = new String[attrs.size()];
        for (int i = 0; i < selected.length; i++) {
            selected[i] = "";
        }
    }

    public void setSKUInterface(SKUInterface skuInterface) {
        this.skuInterface = skuInterface;
    }

    @Override
    public AttrHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttrHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_attrs, parent, false));
    }

    @Override
    public void onBindViewHolder(AttrHolder holder, final int position) {
        holder.name.setText(attrs.get(position).attribute_name);
        holder.values.removeAllViews();
        for (final String value : offered.get(position).value_list) {
            TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_goods_attr_value, holder.values, false);
            tv.setText(value);
            boolean chosen = value == selected[position];
            tv.setTextColor(chosen ? Color.WHITE : Color.parseColor("#333333"));
            tv.setBackgroundColor(chosen ? Color.parseColor("#DA9976") : Color.parseColor("#F2F2F2"));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean uncheck = value == selected[position];
                    selected[position] = uncheck ? "" : value;
                    notifyDataSetChanged();
                    if (skuInterface != null) {
                        if (uncheck) {
                            skuInterface.uncheckAttribute(selected.clone());
                        } else {
                            skuInterface.selectedAttribute(selected.clone());
                        }
                    }
                }
            });
            holder.values.addView(tv);
        }
    }

    @Override
    public int getItemCount() {
        return attrs.size();
    }

    static class AttrHolder extends RecyclerView.ViewHolder {
        TextView name;
        LinearLayout values;

        AttrHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.attr_name);
            values = itemView.findViewById(R.id.attr_values);
        }
    }
}
