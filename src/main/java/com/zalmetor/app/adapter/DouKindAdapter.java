/*
 * Fills an item view for each child category with its name and an icon loaded from the fixed
 * server prefix plus the child's icon path.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.ShopTabsChildBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class DouKindAdapter extends CommonAdapter<ShopTabsChildBean> {

    public DouKindAdapter(Context context, int layoutId, List<ShopTabsChildBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder viewHolder, ShopTabsChildBean child, int position) {

        viewHolder.setText(R.id.txt_name,child.getName());
        // The icon path is appended without checking for an absolute URL, unlike the image
        // handling in FxAdapter.
        Glide.with(mContext)
                .load("https://www.mall-server.example/"+child.getIcon())
                .into((ImageView) viewHolder.getView(R.id.img_icon));

    }


}
