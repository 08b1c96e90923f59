package com.zalmetor.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.TeamListBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/** The rows of my market: a fan's avatar, name, phone, registration time and member level. */
public class MyMarketAdapter extends CommonAdapter<TeamListBean.Teamlist> {

    public MyMarketAdapter(Context context, int layoutId, List<TeamListBean.Teamlist> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TeamListBean.Teamlist item, int position) {
        holder.setText(R.id.tv_name, item.name).setText(R.id.tv_phone, item.phone).setText(R.id.tv_time, item.register_time)
                .setText(R.id.txt_group_name, item.group_name);
        ImageView head = holder.getView(R.id.civ_head);
        Glide.with(mContext).load(item.avatar).placeholder(R.mipmap.app_icon).error(R.mipmap.app_icon).dontAnimate().into(head);
    }
}
