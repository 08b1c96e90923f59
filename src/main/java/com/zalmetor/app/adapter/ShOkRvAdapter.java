/*
 * Adapts a list of ShOkBean to a RecyclerView through CommonAdapter, which inflates layoutId for
 * each row and then calls convert with the row's holder, item and position.
 */
package com.zalmetor.app.adapter;

import android.content.Context;

import com.zalmetor.app.bean.ShOkBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/** The rows of the agent gift record pages. */
public class ShOkRvAdapter extends CommonAdapter<ShOkBean> {

    public ShOkRvAdapter(Context context, int layoutId, List<ShOkBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShOkBean item, int position) {
    }
}
