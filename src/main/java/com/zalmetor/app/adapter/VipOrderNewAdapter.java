/*
 * Shows a list of VIP orders and opens the ordered product's detail screen when a row is tapped.
 * Rows stay empty until setData supplies the list. getView binds each row through a cached
 * ViewHolder, and its click listener calls getVipDetail with the row's goods id. getVipDetail
 * posts that id and, on response code 0, turns the first entry of data.list into a VIPBean for
 * VipDetailsActivity. One LoadingDialog made in the constructor is shared by every detail request;
 * it is shown when a request starts and dismissed when it finishes.
 */
package com.zalmetor.app.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.VipDetailsActivity;
import com.zalmetor.app.bean.VIPBean;
import com.zalmetor.app.bean.VipOrderBean;
import com.zalmetor.app.common.T;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.my.MyOrderActivity;
import com.zalmetor.app.widget.LoadingDialog;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;


public class VipOrderNewAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, so getCount returns 0 until setData is called.
     */
    private List<VipOrderBean> dataList = new ArrayList<>();
    private Context context;
    /**
     * Formats amounts with exactly two decimals and half-even rounding, e.g. "3.456" becomes
     * "3.46" and "5" becomes "5.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Created once per adapter with the constructor's context and reused by every getVipDetail
     * call.
     */
    final LoadingDialog loadingDialog;

    public VipOrderNewAdapter(Context context) {
        this.context = context;
        loadingDialog = LoadingDialog.createDialog(context);
        loadingDialog.setMessage("查询中...");
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * A null list is swapped for an empty one so getCount never fails. A non-null list is kept by
     * reference, so later changes to it appear only after another notifyDataSetChanged.
     */
    public void setData(List<VipOrderBean> dataList) {
        if (dataList == null) {
            this.dataList = new ArrayList<>();
        } else {
            this.dataList = dataList;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position; ids are not stable across setData calls.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        // Inflates and looks up the child views only when no recycled view is offered; the holder
        // is stored as the view's tag so a reused view skips the lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_order_new, null);
            viewHolder.tv_name = view.findViewById(R.id.tv_name);
            viewHolder.tv_stu = view.findViewById(R.id.tv_stu);
            viewHolder.title_child = view.findViewById(R.id.title_child);
            viewHolder.tv_date = view.findViewById(R.id.tv_date);
            viewHolder.tv_one = view.findViewById(R.id.tv_one);
            viewHolder.tv_two = view.findViewById(R.id.tv_two);
            viewHolder.txt_code = view.findViewById(R.id.order_num);
            viewHolder.tv_three = view.findViewById(R.id.tv_three);
            viewHolder.txt_copy1 = view.findViewById(R.id.txt_copy1);
            viewHolder.shop_image = view.findViewById(R.id.shop_image);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        final VipOrderBean model = dataList.get(position);
        // tv_name is cleared on every bind and never filled from the order.
        viewHolder.tv_name.setText("");
        viewHolder.tv_stu.setText(model.getOrdersubstatusname());
        viewHolder.txt_code.setText("订单号:" + model.getOrdersn());
        viewHolder.title_child.setText(model.getGoodsname());
        // ordertime is read as a number of milliseconds since the epoch and formatted in the
        // device's default time zone.
        viewHolder.tv_date.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date((long) (Double.valueOf(model.getOrdertime()) * 1))));
        // A missing amount empties its view, so a recycled row never shows an earlier order's.
        if (model.getCommission() != null) {
            viewHolder.tv_one.setText(df.format(Float.valueOf(model.getCommission())) + "共享值");
        } else {
            viewHolder.tv_one.setText("");
        }
        if (model.getCommissiontotalcost() != null) {
            viewHolder.tv_two.setText(df.format(Float.valueOf(model.getCommissiontotalcost())));
        } else {
            viewHolder.tv_two.setText("");
        }
        // CURRENT_ORDER_TYPE is a static field of MyOrderActivity, read at bind time, so a change
        // shows only on rows bound afterwards. INVISIBLE keeps the view's space in the layout.
        if (MyOrderActivity.CURRENT_ORDER_TYPE > 1) {
            viewHolder.tv_three.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tv_three.setVisibility(View.VISIBLE);
        }
        // Thumbnails that already start with "http" load as they are. Any other value, null
        // included, is appended to a fixed site base and gets a placeholder.
        if (model.getGoodsthumb() != null && model.getGoodsthumb().startsWith("http")) {
            Glide.with(context)
                    .load(model.getGoodsthumb())
                    .dontAnimate()
                    .into(viewHolder.shop_image);
        } else {
            Glide.with(context)
                    .load("https://www.shop.example/" + model.getGoodsthumb())
                    .placeholder(R.drawable.no_banner)
                    .dontAnimate()
                    .into(viewHolder.shop_image);

        }
        // Set again on every bind so that a recycled row copies the order number of the order it
        // now shows.
        viewHolder.txt_copy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(
                        Context.CLIPBOARD_SERVICE);
                cm.setText(model.getOrdersn());
                T.showShort(context, "订单号已复制");
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The goods id is read from dataList at click time, using the position captured
                // when this row was last bound.
                getVipDetail(dataList.get(position).getGoodsid());
            }
        });
        return view;
    }

    private void getVipDetail(String goodsid) {
        RequestParams params = new RequestParams();
        params.put("goods_id", goodsid);
        HttpUtils.post("https://www.shop.example//app.php?c=Vip&a=getGoodsDetail",
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart and onFinish bracket the request, so the dialog is dismissed
                        // after success and after failure alike.
                        loadingDialog.show();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String result) {
                        try {
                            int errno = new JSONObject(result).getInt("code");
                            if (errno == 0) {
                                JSONObject data = new JSONObject(result).getJSONObject("data");
                                // Only the first product in data.list is used. An empty list
                                // throws JSONException, which is caught and printed, so nothing
                                // opens and no message is shown.
                                JSONObject jsonObject = data.getJSONArray("list").getJSONObject(0);
                                Intent intent = new Intent(context, VipDetailsActivity.class);
                                Gson gson = new Gson();
                                Bundle bundle = new Bundle();
                                // The VIPBean goes into a Bundle under "goods", and that Bundle is
                                // itself the "goods" extra, so the receiver must unwrap both
                                // levels.
                                bundle.putSerializable("goods", gson.fromJson(jsonObject.toString(), VIPBean.class));
                                intent.putExtra("goods", bundle);
                                context.startActivity(intent);
                            } else {
                                T.showShort(context, "暂未查到该商品，或已下架");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // Only a failure with a response body shows a message, the raw body text;
                        // other failures end silently once the dialog closes.
                        if (responseString != null) {
                            T.showShort(context, responseString);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingDialog.dismiss();
                    }

                });
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row.
     */
    static class ViewHolder {
        ImageView shop_image;
        TextView tv_name, tv_stu, title_child, tv_date, tv_one, tv_two, txt_code, tv_three,txt_copy1;

    }
}
