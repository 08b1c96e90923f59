/*
 * Binds members to rows: avatar, nickname, a code the user can copy, and a used/unused badge. Each
 * bind gives the code view a listener that copies this row's code to the clipboard and shows a
 * toast.
 */
package com.zalmetor.app.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.getTrvelListBean;
import com.zalmetor.app.widget.CircleImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;


public class hylbAdapter extends CommonAdapter<getTrvelListBean.DataBean> {
    private Context mContext;

    public hylbAdapter(Context context, int layoutId, List<getTrvelListBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final getTrvelListBean.DataBean model, int position) {

        CircleImageView circleImageView = holder.getView(R.id.imv);
        // app_icon fills the avatar while it loads and when loading fails.
        Glide.with(mContext)
                .load(model.getAvatar())
                .placeholder(R.mipmap.app_icon)
                .error(R.mipmap.app_icon)
                .dontAnimate()
                .into(circleImageView);
        holder.setText(R.id.tv_name,model.getNickname())
                .setText(R.id.tv_yqm,model.getTrvel_code());
        // Is_tiyan_trvel "0" marks the code unused in red; any other value marks it used in green.
        // The value must not be null.
        if(model.getIs_tiyan_trvel().equals("0")){
            holder.setText(R.id.tv_sy,"未使用")
                    .setTextColor(R.id.tv_sy, Color.parseColor("#FF6565"));
        }else {
            holder.setText(R.id.tv_sy,"已使用")
                    .setTextColor(R.id.tv_sy, Color.parseColor("#1DD9AD"));
        }
        TextView tv_yqm=holder.getView(R.id.tv_yqm);
        // The listener is replaced on every bind and captures this row's model, so a recycled row
        // copies the code it now shows.
        tv_yqm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(model.getTrvel_code());
                Toast.makeText(mContext,"复制成功",Toast.LENGTH_SHORT).show();
            }
        });

    }
}
