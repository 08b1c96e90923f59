/*
 * Binds team member entries to rows. Name, team number and the two activity values go into text
 * views, and Glide loads the avatar into a CircleImageView. A star-level badge is chosen from five
 * bundled images keyed "0" to "4".
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.stTeamBean;
import com.zalmetor.app.widget.CircleImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class StFenSiAdapter extends CommonAdapter<stTeamBean.DataBean.TeamListBean> {
    private Context mContext;
    public StFenSiAdapter(Context context, int layoutId, List<stTeamBean.DataBean.TeamListBean> datas) {
        super(context, layoutId, datas);
        mContext=context;

    }

    @Override
    protected void convert(ViewHolder holder, stTeamBean.DataBean.TeamListBean item, int pos) {


        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_fsrs, item.getTeam_num());
        holder.setText(R.id.tv_grhyd, item.getOne_activity());
        holder.setText(R.id.tv_tdhyd, item.getTeam_activity());

        CircleImageView imv = holder.itemView.findViewById(R.id.imv);

        // The app icon serves as both the placeholder and the error image. A failed load therefore
        // looks the same as one still in progress.
        Glide.with(mContext).load(item.getAvatar()).placeholder(R.mipmap.app_icon).error(R.mipmap.app_icon).dontAnimate().into(imv);

        ImageView dj = holder.itemView.findViewById(R.id.imv_dengji);
        // Switching on a String throws if the level is null. A level outside "0" to "4" loads
        // nothing, so a recycled row keeps the badge of the member it showed before.
        switch (item.getStar_level()) {
            case "0":
                Glide.with(mContext).load(R.mipmap.fsqiongtong).into(dj);
                break;
            case "1":
                Glide.with(mContext).load(R.mipmap.fsbaiyin).into(dj);
                break;
            case "2":
                Glide.with(mContext).load(R.mipmap.fshuangjin).into(dj);
                break;
            case "3":
                Glide.with(mContext).load(R.mipmap.fszuanshi).into(dj);
                break;
            case "4":
                Glide.with(mContext).load(R.mipmap.fswangzhe).into(dj);
                break;
        }


    }
}
