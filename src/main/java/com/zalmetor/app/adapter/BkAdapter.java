/*
 * Renders each hot-selling product card in a RecyclerView and wires its buttons to copy text, save
 * images, share or open details. Row taps open PromotionDetailsActivity with the goods id. Most
 * actions first check the stored token and send the user to MainActivity's login if it is empty.
 * The chosen card goes into the shared items field, which the network chain reads later.
 * isbindReld checks Taobao binding, getGoodsMsgRequest loads details into data and images, and
 * getTkl fetches a share code into spTkl before copying it or calling share(). A reply uses
 * whichever card was chosen last.
 */
package com.zalmetor.app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalmetor.app.MainActivity;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.BindTaoBao;
import com.zalmetor.app.activity.PromotionDetailsActivity;
import com.zalmetor.app.activity.ShareUtilsActivity;
import com.zalmetor.app.activity.TaskBigImgActivity;
import com.zalmetor.app.bean.BkBean;
import com.zalmetor.app.bean.PromotionDetailsBean;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;
import com.zalmetor.app.utils.BitmapUtils;
import com.zalmetor.app.utils.ImgUtils;
import com.zalmetor.app.utils.RelativeDateFormat;
import com.zalmetor.app.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 爆款商品列表适配器
 */
public class BkAdapter extends CommonAdapter<BkBean.BKItem> {
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Parses create_time for the relative time label; text that does not fit this pattern is shown
     * unchanged.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Card chosen by the most recent action. getTkl and share read it when their responses arrive,
     * not when the request starts.
     */
    public BkBean.BKItem items = null;
    /**
     * Last goods detail payload loaded by getGoodsMsgRequest.
     */
    PromotionDetailsBean data = null;
    /**
     * Detail image URLs; each successful getGoodsMsgRequest appends to this list.
     */
    List<String> images = new ArrayList<>();
    /**
     * Share code from the last successful getTkl; share() puts it into the shared text with every
     * ¥ removed.
     */
    String spTkl = "";
    /**
     * Goods id of the last card whose code was copied through the plain copy path.
     */
    String goodId = "";

    public BkAdapter(Context context, int layoutId, List<BkBean.BKItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final BkBean.BKItem item, int position) {
        ((TextView) holder.getView(R.id.txt_content)).setText(item.goods_name);

        // The second and third loads both target good_img. Glide replaces an earlier request on
        // the same view, so good_img ends up showing sola_image, with icon_defult_boy while it
        // loads.
        Glide.with(mContext).load(R.mipmap.app_icon).dontAnimate().into((ImageView) holder.getView(R.id
                .img_head));
        Glide.with(mContext).load(R.mipmap.app_icon).dontAnimate().into((ImageView) holder.getView(R.id
                .good_img));
        Glide.with(mContext).load(item.sola_image).dontAnimate().placeholder(R.mipmap.icon_defult_boy).into((ImageView) holder.getView(R.id
                .good_img));

        holder.setText(R.id.good_txt, item.title);

        // A non-empty couponmoney makes the coupon block visible.
        if (!"".equals(item.couponmoney)) {
            holder.getView(R.id.good_item).setVisibility(View.VISIBLE);
        }
        // Drops ".00" so whole amounts show bare: "5.00" becomes "¥5", while "5.50" stays "¥5.50".
        holder.setText(R.id.tx3, "¥" + item.couponmoney.toString().replace(".00", ""));
        holder.setText(R.id.good_price, "¥" + item.itemendprice);
        holder.setText(R.id.tx4, "已分享" + item.volume);
        holder.setText(R.id.txt_nickname, "好物商城");

        try {
            // RelativeDateFormat turns the parsed Date into the label.
            holder.setText(R.id.txt_time, RelativeDateFormat.format(format.parse(item.create_time)));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.setText(R.id.txt_time, item.create_time);
        }
        holder.setText(R.id.txt_share_num, item.volume);
        try {
            // Reward = (zk_final_price − coupon_amount) × rate% × commission_rate%, with rate read
            // from SPUtils and defaulting to 50. Example: 100 − 20 = 80, × 0.5 = 40, × 10 / 100 =
            // 4, formatted "4.00" and trimmed to "最高奖:¥4".
            holder.setText(R.id.txt_high_yj, "最高奖:¥" + String.format("%.2f", (((StringUtils.doStringToDouble(item.zk_final_price)) - StringUtils.doStringToDouble(item.coupon_amount))) * (SPUtils.getIntData
                    (mContext, "rate", 50) / 100f) * Double.valueOf(item.commission_rate) / 100.00f).replace(".00", ""));
        } catch (NumberFormatException e) {
            // Only an empty or non-numeric commission_rate gets here. It then counts as 0, so the
            // reward shows "¥0".
            holder.setText(R.id.txt_high_yj, "最高奖:¥" + String.format("%.2f", (StringUtils.doStringToDouble(item.zk_final_price)) * (SPUtils.getIntData
                    (mContext, "rate", 50) / 100f) * StringUtils.doStringToDouble(item.commission_rate) / 100.0f).replace(".00", ""));
        }

        holder.getView(R.id.txt_coupon_amount).setVisibility(View.GONE);
        holder.setText(R.id.txt_desc, item.description);
        // list holds every image URL for the card, even though the grid shows at most four.
        final GridView view = holder.getView(R.id.item_grid);
        final List list = new ArrayList<>();
        // The empty listener still makes ll_shequ clickable, so taps inside it are consumed there
        // and do not reach the row listener below.
        holder.getView(R.id.ll_shequ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.getView(R.id.txt_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored token means not logged in. The cast requires the adapter's
                // context to be a MainActivity, or it throws ClassCastException.
                if (TextUtils.isEmpty(SPUtils.getStringData(mContext, "token", ""))) {
                    ((MainActivity) mContext).gotoLogin();
                    return;
                }
                // items must be set before getTkl, which reads items.goods_id. The false, false
                // flags copy the code with the "复制成功" toast and record goodId.
                items = item;
                getTkl(false, false);

            }
        });

        // Falls back to the single pict_url when small_images is null, so the grid gets at least
        // one entry.
        if (item.small_images!=null) {
            list.addAll(item.small_images);
        }else{
            list.add(item.pict_url);
        }

        // Grid width is two thirds of BitmapUtils.getScreenWith; 1080 gives 1080 × 2 / 3 = 720 in
        // integer arithmetic.
        view.setLayoutParams(new LinearLayout.LayoutParams(BitmapUtils.getScreenWith(mContext) * 2 / 3, LinearLayout.LayoutParams
                .WRAP_CONTENT));
        // Only the first four URLs reach the grid; with six images, positions 0 to 3 are shown.
        view.setAdapter(new GridVIewAdapter(mContext, R.layout.shequ_item_grid, list.size() > 4 ?
                list.subList(0, 4) : list, 0));
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the full list, not just the four shown, so the tapped position picks the
                // same URL in the viewer. Each entry must be a String or the cast throws.
                ArrayList<String> urls = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    urls.add((String) list.get(i));
                }
                Intent intent = new Intent(mContext, TaskBigImgActivity.class);
                intent.putStringArrayListExtra("paths", urls);
                intent.putExtra("title", "图片");
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The details screen receives the goods id under the key num_iid.
                bundle.putString("num_iid", item.goods_id);
                Intent intent = new Intent(mContext, PromotionDetailsActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        holder.getView(R.id.txt_share_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("sharenum",item.toString());
                if (TextUtils.isEmpty(SPUtils.getStringData(mContext, "token", ""))) {
                    ((MainActivity) mContext).gotoLogin();
                    return;
                }
                items = item;
                // Sharing needs a bound Taobao account. isbindReld either starts
                // getGoodsMsgRequest, then getTkl, then share(), or opens BindTaoBao.
                isbindReld(item.goods_id);
            }
        });
        holder.getView(R.id.tool_box).setVisibility(View.VISIBLE);
        holder.getView(R.id.lv_wa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SPUtils.getStringData(mContext, "token", ""))) {
                    ((MainActivity) mContext).gotoLogin();
                    return;
                }
                items = item;
                // Copies only the goods name, with no network call.
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", items.goods_name);
                cm.setPrimaryClip(mClipData);
                ToastUtils.showShortToast(mContext, "文案已复制");
            }
        });


        holder.getView(R.id.lv_kl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SPUtils.getStringData(mContext, "token", ""))) {
                    ((MainActivity) mContext).gotoLogin();
                    return;
                }
                items = item;
                // The false, true flags copy the code alone with the "淘口令已复制" toast and leave
                // goodId unchanged.
                getTkl(false, true);

            }
        });
        holder.getView(R.id.lv_sc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other buttons, saving images needs no login.
                items = item;
                final List<Bitmap> bitmaps = new ArrayList<>();
                ArrayList<String> listImgs = new ArrayList<String>();
                if (items.small_images!=null) {
                    listImgs.addAll(items.small_images);
                }else{
                    listImgs.add(items.pict_url);
                }
                // Each image is fetched as a Bitmap asynchronously and saved to the gallery when
                // ready. The toast below appears as soon as the requests start, before any save
                // finishes.
                for (int i = 0; i < listImgs.size(); i++) {
                    Glide.with(mContext).load(listImgs.get(i)).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            bitmaps.add(resource);
                            ImgUtils.saveImageToGallery(mContext, resource);

                        }
                    });
                }

                ToastUtils.showShortToast(mContext, "素材已保存至相册");
            }
        });
        // Returning true consumes the long press on the title text, so no further long-click
        // handling runs for it.
        holder.getView(R.id.txt_content).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * Asks the server whether the user has bound a Taobao account; the request carries no
     * parameters.
     */
    private void isbindReld(final String mId) {
        String mUrl = "https://www.shop-api.example/" + "/app.php?c=User&a=whetherBindingTbRid";
        RequestParams infos = new RequestParams();

        HttpUtils.postUpload(mUrl, infos, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // An is_binding of "Y" goes on to fetch details for sharing. Any other value,
                    // including a missing field read as "", opens BindTaoBao. A body without a
                    // data object throws JSONException, which is only printed.
                    JSONObject jsonDatas = jsonObject.getJSONObject("data");
                    String data = jsonDatas.optString("is_binding");
                    if ("Y".equals(data)) {
                        getGoodsMsgRequest(true, mId);
                    } else {
                        Intent intent = new Intent(mContext, BindTaoBao.class);
                        mContext.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Opens ShareUtilsActivity with the card's image URLs in a Bundle under "bitmap" and the goods
     * name plus share code as text; returns early when no card has been chosen.
     */
    private void share() {
        if (items == null) {
            return;
        }
        Bundle bundle = new Bundle();
        if (items != null) {
            // Same image rule as the grid: small_images when present, otherwise pict_url alone.
            ArrayList<String> listImgs = new ArrayList<String>();
            if (items.small_images!=null) {
                listImgs.addAll(items.small_images);
            }else{
                listImgs.add(items.pict_url);
            }
            bundle.putStringArrayList("urls", listImgs);
        }
        Intent intent = new Intent(mContext, ShareUtilsActivity.class);
        intent.putExtra("bitmap", bundle);


        // String.replace removes every ¥, so a code "¥abc¥" appears as "abc" inside the
        // parentheses.
        intent.putExtra("content", items.goods_name + "\n-----------------------\n复制这条信息(" + spTkl.replace("¥", "") + ")\n打开【手机Tao宝】即可查看");
        mContext.startActivity(intent);
    }

    /**
     * Loads details for mId into data and images, then calls getTkl with the same share flag and
     * onlyTky set to false.
     */
    private void getGoodsMsgRequest(final Boolean share, String mId) {
        String mUrl = "https://www.shop-api.example/" + "/app.php?c=Tbk&a=getGoodsMsg";
        RequestParams infos = new RequestParams();
        //内部类进行网络请求从服务器获取商品详情数据
        infos.put("num_iid", mId);
        // The TypeToken makes the handler parse the reply as a Response wrapping
        // PromotionDetailsBean.
        HttpUtils.post(mUrl, infos, new onOKJsonHttpResponseHandler<PromotionDetailsBean>(new TypeToken<Response<PromotionDetailsBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.d("taokeyunfail7", String.valueOf(responseString));
                ToastUtils.showShortToast(mContext, responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Response<PromotionDetailsBean> response) {
                // A failed reply shows its msg as a toast. A success with null data stops without
                // requesting a code.
                if (response.isSuccess()) {
                    data = response.getData();
                    if (data != null) {
                        PromotionDetailsBean.SmallImagesBean smallImages = data.getSmall_images();
                        if (smallImages != null) {
                            // small_images arrives as an Object: a List is appended whole, a
                            // single String is added alone, and any other type adds nothing. When
                            // the SmallImagesBean itself is null, pict_url is added instead.
                            Object images1 = smallImages.getSmall_images();
                            if (images1 != null) {
                                if (images1 instanceof List){
                                    images.addAll((List)images1);

                                }else if (images1 instanceof String){
                                    images.add((String)images1);
                                }
                            }
                        } else {
                            images.add(data.getPict_url());
                        }
                        getTkl(share, false);
                    }
                } else {
                    Log.d("taokeyunfail8", response.getMsg());
                    ToastUtils.showShortToast(mContext, response.getMsg());
                }

            }
        });
    }

    /**
     * 生成分享链接
     */
    private void getTkl(final Boolean share, final Boolean onlyTky) {
        // Requests a share code for items.goods_id, so items must be non-null before the call.
        // With code 0 it stores data.new_tbk_pwd in spTkl. share true then hands off to share();
        // otherwise the code goes to the clipboard, and onlyTky picks the toast and whether goodId
        // changes. A nonzero code shows "非淘宝客商品".
        String mUrl = "https://www.shop-api.example/" + "/app.php?c=Tbk&a=getTkl";
        final RequestParams infos = new RequestParams();

        infos.put("num_iid", items.goods_id);
        HttpUtils.post(mUrl, infos, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.d("taokeyunfail9", String.valueOf(responseString));
                ToastUtils.showShortToast(mContext, responseString);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // optInt gives 0 when code is absent, so such a body takes the success path. A
                    // missing data object or new_tbk_pwd then throws JSONException, which is only
                    // printed.
                    int code = jsonObject.optInt("code");
                    String message = jsonObject.optString("msg");
                    if (code == 0) {
                        JSONObject jsonData = jsonObject.getJSONObject("data");
                        spTkl = jsonData.getString("new_tbk_pwd");
                        if (share) {
                            share();
                        } else {
                            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context
                                    .CLIPBOARD_SERVICE);

                            if (onlyTky) {
                                ClipData mClipData = ClipData.newPlainText("Label", spTkl);
                                cm.setPrimaryClip(mClipData);
                                ToastUtils.showShortToast(mContext, "淘口令已复制");
                            }else {
                                ClipData mClipData = ClipData.newPlainText("Label", spTkl);
                                Log.d("taokeyunfail9", String.valueOf(items.description));
                                cm.setPrimaryClip(mClipData);
                                ToastUtils.showShortToast(mContext, "复制成功");
                                goodId = items.goods_id;
                            }
                        }
                    } else {
                        ToastUtils.showShortToast(mContext, "非淘宝客商品");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
