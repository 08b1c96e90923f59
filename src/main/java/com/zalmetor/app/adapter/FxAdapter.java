/*
 * Binds each order to a row showing the order number, status, title, time, profit, order price and
 * rate, plus a product image. Each optional field is written on every bind, either with its value
 * or with a fallback, so recycled rows stay consistent. Whether the rate column is visible depends
 * on the static MyOrderActivity.CURRENT_ORDER_TYPE, read on each bind. A change to that value
 * therefore shows only on rows bound after the change.
 */
package com.zalmetor.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.FxBean;
import com.zalmetor.app.my.MyOrderActivity;
import com.zalmetor.app.widget.LoadingDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FxAdapter extends CommonAdapter<FxBean> {

    /**
     * Holds the same context passed to the constructor, and Glide is started with it.
     */
    private Context context;

    private List<FxBean> dataList = new ArrayList<FxBean>();

    //保留两位小数
    DecimalFormat df = new DecimalFormat("0.00");
    final LoadingDialog loadingDialog;

    public FxAdapter(Context context, int layoutId, List<FxBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
        loadingDialog = LoadingDialog.createDialog(context);
        loadingDialog.setMessage("查询中...");
        // 点击对话框外部时不消失
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(ViewHolder viewHolder, final FxBean order, int position) {
        viewHolder.setText(R.id.tv_name, "订单号:" + order.order_num);
        viewHolder.setText(R.id.tv_stu, order.status_zh);
        viewHolder.getView(R.id.order_num).setVisibility(View.GONE);
        viewHolder.setText(R.id.title_child, order.title);//商品名称
        viewHolder.setText(R.id.tv_date, order.add_time);//时间
        // A missing amount empties its view, so a recycled row never shows an earlier order's.
        if (order.profit_price != null) {
            viewHolder.setText(R.id.tv_one, order.profit_price);//收益
        } else {
            viewHolder.setText(R.id.tv_one, "");
        }
        if (order.order_price != null) {
            viewHolder.setText(R.id.tv_two, order.order_price);
        } else {
            viewHolder.setText(R.id.tv_two, "");
        }
        // A null rate and an empty rate both show "0%".
        if (order.rate != null) {
            if (!TextUtils.isEmpty(order.rate)) {
                // The stored rate is divided by 10 and shown with two decimals; for example, "125"
                // becomes "12.50%".
                viewHolder.setText(R.id.tv_three, new StringBuffer().append(df.format(Float.valueOf(order.rate) / 10.0f)).append("%").toString());
            } else {
                viewHolder.setText(R.id.tv_three, "0%");
            }
        } else {
            viewHolder.setText(R.id.tv_three, "0%");
        }

        // Order types above 1 hide the rate with INVISIBLE, which keeps its space so the row
        // layout does not shift.
        if (MyOrderActivity.CURRENT_ORDER_TYPE > 1) {
            viewHolder.getView(R.id.tv_three).setVisibility(View.INVISIBLE);
        } else {
            viewHolder.getView(R.id.tv_three).setVisibility(View.VISIBLE);
        }


        // Strings starting with "http" load as given. Anything else is appended to the server
        // prefix and shows no_banner while loading.
        if (order.img != null && order.img.startsWith("http")) {
            Glide.with(context)
                    .load(order.img)
                    .dontAnimate()
                    .into((ImageView) viewHolder.getView(R.id.shop_image));
        } else {
            Glide.with(context)
                    .load("https://www.mall-server.example/" + order.img)
                    .placeholder(R.drawable.no_banner)
                    .dontAnimate()
                    .into((ImageView) viewHolder.getView(R.id.shop_image));
        }


        // The copy control is hidden on every bind in this list, like order_num above.
        viewHolder.getView(R.id.txt_copy1).setVisibility(View.GONE);

    }


}
