/*
 * Shows each home shortcut item as an icon, loaded from the fixed server prefix plus the item's
 * icon path, together with its name.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.SetBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HomeIconAdapter extends CommonAdapter<SetBean.Item> {

    public HomeIconAdapter(Context context, int layoutId, List<SetBean.Item> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, SetBean.Item item, int position) {
        ImageView imageView= viewHolder.getView(R.id.service_icon);
        // The relative icon path goes onto the server prefix, and dontAnimate skips the fade so
        // reused cells switch icons at once.
        Glide.with(mContext)
                .load("https://www.mall-server.example/"+item.icon)
               .dontAnimate()
                .into(imageView);
        viewHolder.setText(R.id.service_name,item.name);
    }
}
