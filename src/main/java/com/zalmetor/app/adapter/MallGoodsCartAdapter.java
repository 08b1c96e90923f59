package com.zalmetor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.MallGoodsCarListBean;

import java.util.List;

/**
 * The cart's rows: check mark, picture, name, chosen specs, price, quantity with minus and plus,
 * and delete. Taps go to the SubClickListener as "ischeck" (after the row's mark is flipped),
 * "jian", "jia" and "del".
 */
public class MallGoodsCartAdapter extends BaseAdapter {

    public interface SubClickListener {
        void OntopicClickListener(View v, String str, boolean onposition, int position);
    }

    private Context mContext;
    private List<MallGoodsCarListBean> mDatas;
    private SubClickListener subClickListener;

    public MallGoodsCartAdapter(Context context, List<MallGoodsCarListBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setsubClickListener(SubClickListener listener) {
        subClickListener = listener;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mall_goods_cart, parent, false);
        }
        final MallGoodsCarListBean bean = mDatas.get(position);
        ImageView check = convertView.findViewById(R.id.cart_check);
        check.setImageResource(bean.ischeck ? R.mipmap.sel_check : R.mipmap.unsel_check);
        Glide.with(mContext).load("https://www.mall.example/" + bean.img).error(R.drawable.no_banner).dontAnimate()
                .into((ImageView) convertView.findViewById(R.id.good_img));
        ((TextView) convertView.findViewById(R.id.good_txt)).setText(bean.goods_name);
        ((TextView) convertView.findViewById(R.id.cart_sku)).setText(bean.sku_str);
        ((TextView) convertView.findViewById(R.id.good_price)).setText("¥" + bean.price);
        ((TextView) convertView.findViewById(R.id.num_tv)).setText(bean.goods_num);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.ischeck = !bean.ischeck;
                notifyDataSetChanged();
                send(v, "ischeck", position);
            }
        });
        convertView.findViewById(R.id.jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(v, "jian", position);
            }
        });
        convertView.findViewById(R.id.jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(v, "jia", position);
            }
        });
        convertView.findViewById(R.id.del_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(v, "del", position);
            }
        });
        return convertView;
    }

    private void send(View v, String str, int position) {
        if (subClickListener != null) {
            subClickListener.OntopicClickListener(v, str, mDatas.get(position).ischeck, position);
        }
    }
}
