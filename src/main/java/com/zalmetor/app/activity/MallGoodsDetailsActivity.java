/*
 * Shows one goods item loaded by its id, lets the user pick a quantity and, for goods with
 * attributes, one value per attribute, then either posts the item to the cart or opens the
 * checkout screen with a one-item list. initData reads the extras and starts a refresh. The
 * refresh listener checks for a stored token and calls getGoodsMsgRequest, whose success fills the
 * page and sets up the attribute adapter. The adapter reports choices through selectedAttribute
 * and uncheckAttribute, which rebuild the sku selection and look up the matching priced
 * combination. The click handler then reads goodnum, sku, nowPrice and nowPoint, so buy and add
 * taps only build an order once goodsDetailBean has loaded.
 */
package com.zalmetor.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalmetor.app.R;
import com.zalmetor.app.adapter.GoodsAttrsAdapter;
import com.zalmetor.app.adapter.SKUInterface;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.BuyCarBean;
import com.zalmetor.app.bean.GoodsDetailBean;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.bean.Selectbean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;
import com.zalmetor.app.utils.BannerImageLoader;
import com.zalmetor.app.utils.MyScrollView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.youth.banner.Banner;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The scroll callback drives the header fade, the SKU callbacks come from GoodsAttrsAdapter, and
 * the three IUiListener callbacks have empty bodies.
 */
public class MallGoodsDetailsActivity extends BaseActivity implements MyScrollView.OnScrollListener, IUiListener, SKUInterface {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.bg_head2)
    LinearLayout headView;
    @BindView(R.id.rb_detail)
    TextView rbDetail;
    @BindView(R.id.shop_logo)
    ImageView shop_logo;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.txt_merchant_name)
    TextView txtMerchantName;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_old_price)
    TextView txtOldPrice;
    @BindView(R.id.homeBanner)
    Banner homeBanner;
    @BindView(R.id.txt_detail)
    WebView txtDetail;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.tv_add_box)
    View tv_add_box;
    @BindView(R.id.tv_add_box2)
    View tv_add_box2;
    @BindView(R.id.tv_ok_box)
    View tv_ok_box;
    @BindView(R.id.tv_ok_box2)
    View tv_ok_box2;
    @BindView(R.id.rv_sku)
    RecyclerView rv_sku;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_num2)
    TextView tv_num2;
    @BindView(R.id.imv_jia)
    ImageView imv_jia;
    @BindView(R.id.imv_jian)
    ImageView imv_jian;
    @BindView(R.id.imv_jia2)
    ImageView imv_jia2;
    @BindView(R.id.imv_jian2)
    ImageView imv_jian2;
    @BindView(R.id.imv_delete)
    ImageView imv_delete;
    @BindView(R.id.sku_box)
    View sku_box;
    @BindView(R.id.is_gift_goods)
    LinearLayout is_gift_goods;
    @BindView(R.id.vip_time)
    TextView vip_time;
    @BindView(R.id.dk_jf)
    TextView dk_jf;
    @BindView(R.id.fx_jf)
    TextView fx_jf;
    @BindView(R.id.lin_jiajian)
    LinearLayout lin_jiajian;
    @BindView(R.id.sel_sku)
    View sel_sku;
    @BindView(R.id.tv_gg)
    TextView tv_gg;
    @BindView(R.id.tv_gg2)
    TextView tv_gg2;
    @BindView(R.id.gg_sku)
    TextView gg_sku;
    @BindView(R.id.up_name)
    TextView up_name;
    @BindView(R.id.sku_img)
    ImageView sku_img;
    @BindView(R.id.sku_price)
    TextView sku_price;
    @BindView(R.id.ll_mm)
    LinearLayout ll_mm;

    private ImageView iv_img;
    /**
     * Price of the fully chosen combination; selectedAttribute resets it to "" on each complete
     * choice and fills it only when a sku_list entry matches. Orders use it when is_sku is not
     * "N".
     */
    String nowPrice;
    /**
     * Deduction points of the matched combination, set together with nowPrice and read in the same
     * place.
     */
    String nowPoint;
    /**
     * The back button's background, taken in initData and recoloured by onScroll; the cast needs
     * the layout to give tv_left a shape background.
     */
    private GradientDrawable gradientDrawable;
    private boolean isCollect = false;

    /**
     * Stays null until a successful detail response; buy and add taps read it inside try blocks,
     * so before loading they only hide the button boxes.
     */
    private GoodsDetailBean goodsDetailBean;
    private GoodsAttrsAdapter adapter;

    private String goods_id = "";
    /**
     * Value of the "type" extra, passed on to the cart and checkout screens and mapped to
     * type_area in addToCar.
     */
    private String mType = "";
    /**
     * Base price from the last detail response; the SKU callbacks put it back into sku_price
     * before looking for a combination price.
     */
    private String price = "";
    /**
     * Quantity shared by both counter rows; it starts at 1, the minus buttons keep it at 1 or
     * more, and the code sets no upper bound.
     */
    private int goodnum = 1;
    /**
     * Current choice, one entry per matched attribute, each holding a single value; it is cleared
     * whenever the choice is incomplete, so buy and add taps see either an empty or a complete
     * list.
     */
    private List<GoodsDetailBean.SkuArr> sku = new ArrayList<>();
    /**
     * Attribute definitions from the server; buy and add taps compare their count with sku to
     * decide whether every attribute has been chosen.
     */
    private List<GoodsDetailBean.SkuArr> sku_arr = new ArrayList<>();
    /**
     * Priced combinations; each entry's sku text is compared as a whole string with the JSON built
     * from the current choice.
     */
    private List<GoodsDetailBean.SkuList> sku_list = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_mall_goods_detail);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏白底黑字
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initData() {
        // setCompoundDrawables uses the drawable's own bounds, so they are set first; with empty
        // bounds the icon would not show.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_back_while);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tvLeft.setCompoundDrawables(drawable, null, null, null);
        tvLeft.setVisibility(View.VISIBLE);
        gradientDrawable = (GradientDrawable) tvLeft.getBackground();
        tvTitle.setText("商品详情");
        homeBanner.setImageLoader(new BannerImageLoader());
        homeBanner.setDelayTime(3000);
        // The starting intent has to carry extras with goods_id and type; getExtras is read
        // without a null check.
        goods_id = getIntent().getExtras().getString("goods_id");
        mType = getIntent().getExtras().getString("type");
        refreshLayout.setEnableLoadMore(false);
        // The refresh this starts is handled by the listener set in initListener, which checks the
        // login and then loads the goods.
        refreshLayout.autoRefresh();
        tv_num.setText(""+goodnum);

        // Both plus buttons and both minus buttons change the one goodnum and write it to both
        // counters, so the page row and the picker row stay in step. Example: from 1, minus does
        // nothing, and plus twice shows 3 in both.
        imv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodnum++;
                tv_num.setText(""+goodnum);
                tv_num2.setText(""+goodnum);
            }
        });
        imv_jia2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodnum++;
                tv_num.setText(""+goodnum);
                tv_num2.setText(""+goodnum);
            }
        });
        imv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goodnum > 1) {
                    goodnum--;
                    tv_num.setText(""+goodnum);
                    tv_num2.setText(""+goodnum);
                }
            }
        });
        imv_jian2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goodnum > 1) {
                    goodnum--;
                    tv_num.setText(""+goodnum);
                    tv_num2.setText(""+goodnum);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (TextUtils.isEmpty(SPUtils.getStringData(getComeActivity(), "token", ""))) {
                    gotoLogin();
                    refreshlayout.finishRefresh();
                } else {
                    getGoodsMsgRequest();
                }
            }
        });
        // mutate gives this background its own state, so setting the alpha does not change other
        // views that share the same drawable. The header starts fully transparent, matching the
        // state onScroll sets below 100 px.
        headView.getBackground().mutate().setAlpha(0);
        tvTitle.setTextColor(Color.argb(0, 255, 255, 255));
        scrollView.setScrolListener(this);
    }

    /**
     * Each tap first hides all four button boxes, and the case then shows only those it needs, so
     * a box shown by one tap is gone after the next.
     */
    @OnClick({R.id.img_shop_tell, R.id.tv_car, R.id.level_info, R.id.txt_buy, R.id.tv_add, R.id.tv_ok, R.id.to_shop, R.id.sel_sku, R.id.tv_ok2, R.id.tv_add2, R.id.imv_delete, R.id.img_shop_car, R.id.tv_left})
    public void onViewClicked(View view) {
        tv_ok_box.setVisibility(View.GONE);
        tv_add_box2.setVisibility(View.GONE);
        tv_add_box.setVisibility(View.GONE);
        tv_ok_box2.setVisibility(View.GONE);
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.imv_delete:
                sku_box.setVisibility(View.GONE);
                break;
            // Opens the picker with both the confirm and the add-to-cart buttons.
            case R.id.sel_sku:
                sku_box.setVisibility(View.VISIBLE);
                tv_ok_box.setVisibility(View.VISIBLE);
                tv_add_box.setVisibility(View.VISIBLE);
                break;
            case R.id.img_shop_car:
                // The cart screen receives the same type, and this screen closes.
                Intent intent = new Intent(MallGoodsDetailsActivity.this, MallGoodsCartActivity.class);
                intent.putExtra("type",mType);
                startActivity(intent);
                finish();
                break;
            case R.id.img_shop_tell:
                openActivity(KfActivity.class);
                break;
            case R.id.level_info:
                openActivity(MallShowActivity.class);
                break;
            case R.id.to_shop:
                // goodsDetailBean stays null until getGoodsMsgRequest succeeds, and until then the
                // tap does nothing.
                if (goodsDetailBean == null) {
                    break;
                }
                bundle = new Bundle();
                bundle.putString("id", goodsDetailBean.goodsMsg.store_id);
                openActivity(ShopDetailActivity.class, bundle);
                break;
            // For goods with attributes the picker opens with the second confirm button, and the
            // order is built later by tv_ok2. Other goods go straight to checkout.
            case R.id.txt_buy:
                try {
                    tv_ok_box2.setVisibility(View.VISIBLE);
                    if ("Y".equals(goodsDetailBean.goodsMsg.is_sku)) {
                        sku_box.setVisibility(View.VISIBLE);
                    } else {
                        bundle = new Bundle();
                        BuyCarBean buyCarBean = new BuyCarBean();
                        buyCarBean.setGoods_id(goodsDetailBean.goodsMsg.goods_id);
                        buyCarBean.setGoods_name(goodsDetailBean.goodsMsg.goods_name);
                        buyCarBean.setImg(goodsDetailBean.goodsMsg.img);
                        buyCarBean.setMerchant_id(goodsDetailBean.goodsMsg.merchant_id);
                        buyCarBean.setNum(goodnum + "");
                        buyCarBean.setOld_price(goodsDetailBean.goodsMsg.old_price);
                        // Goods whose is_sku is exactly "N" use the item's own price and points;
                        // any other value uses the combination values chosen in the picker.
                        if ("N".equals(goodsDetailBean.goodsMsg.is_sku)) {
                            buyCarBean.setPrice(goodsDetailBean.goodsMsg.price);
                            buyCarBean.setDeduction_point(goodsDetailBean.goodsMsg.deduction_point);
                        } else {
                            buyCarBean.setPrice(nowPrice);
                            buyCarBean.setDeduction_point(nowPoint);
                        }
                        buyCarBean.setPostage(goodsDetailBean.goodsMsg.postage);
                        List<Selectbean> selectbeans = new ArrayList<>();
                        // One Selectbean per chosen attribute, holding its attribute id and its
                        // single chosen value; for goods without attributes sku is empty and so is
                        // this list.
                        for (int i = 0; i < sku.size(); i++) {
                            selectbeans.add(new Selectbean(sku.get(i).attribute_id, sku.get(i).value_list.get(0)));
                        }
                        buyCarBean.setSelectbeans(selectbeans);
                        List<BuyCarBean> buyCarBeans = new ArrayList<>();
                        buyCarBeans.add(buyCarBean);
                        // ArrayList is Serializable, so the cast holds and checkout gets a list
                        // with this one item.
                        bundle.putSerializable("buyCarBean", (Serializable) buyCarBeans);
                        bundle.putSerializable("type", mType);
                        openActivity(BuyGoodsActivity.class, bundle);
                        finish();
                    }

                } catch (Exception e) {

                }
                break;
            case R.id.tv_ok:
            case R.id.tv_ok2:
                try {
                    if ("Y".equals(goodsDetailBean.goodsMsg.is_sku) && sku.size() < 0) {
                        sku_box.setVisibility(View.VISIBLE);
                        tv_ok_box2.setVisibility(View.VISIBLE);
                    } else if ("Y".equals(goodsDetailBean.goodsMsg.is_sku) && sku.size() != sku_arr.size()) {
                        ToastUtils.showShortToast(MallGoodsDetailsActivity.this, "请选择商品属性");
                        tv_ok_box2.setVisibility(View.VISIBLE);
                    } else {
                        // Builds the same one-item order as the direct-buy path, using goodnum,
                        // the chosen values and, for goods with attributes, the matched
                        // combination price.
                        bundle = new Bundle();
                        BuyCarBean buyCarBean = new BuyCarBean();
                        buyCarBean.setGoods_id(goodsDetailBean.goodsMsg.goods_id);
                        buyCarBean.setGoods_name(goodsDetailBean.goodsMsg.goods_name);
                        buyCarBean.setImg(goodsDetailBean.goodsMsg.img);
                        buyCarBean.setMerchant_id(goodsDetailBean.goodsMsg.merchant_id);
                        buyCarBean.setNum(goodnum + "");
                        buyCarBean.setOld_price(goodsDetailBean.goodsMsg.old_price);
                        if ("N".equals(goodsDetailBean.goodsMsg.is_sku)) {
                            buyCarBean.setPrice(goodsDetailBean.goodsMsg.price);
                            buyCarBean.setDeduction_point(goodsDetailBean.goodsMsg.deduction_point);
                        } else {
                            buyCarBean.setPrice(nowPrice);
                            buyCarBean.setDeduction_point(nowPoint);
                        }
                        buyCarBean.setPostage(goodsDetailBean.goodsMsg.postage);
                        List<Selectbean> selectbeans = new ArrayList<>();
                        for (int i = 0; i < sku.size(); i++) {
                            selectbeans.add(new Selectbean(sku.get(i).attribute_id, sku.get(i).value_list.get(0)));
                        }
                        buyCarBean.setSelectbeans(selectbeans);
                        List<BuyCarBean> buyCarBeans = new ArrayList<>();
                        buyCarBeans.add(buyCarBean);
                        bundle.putSerializable("buyCarBean", (Serializable) buyCarBeans);
                        bundle.putSerializable("type", mType);
                        openActivity(BuyGoodsActivity.class, bundle);

                        finish();
                    }
                } catch (Exception e) {

                }
                break;
            case R.id.tv_add:
            case R.id.tv_add2:
                try {
                    // For goods with attributes and nothing chosen, the picker opens with the
                    // second add button; a partial choice shows the toast instead, and only a
                    // complete choice, or goods without attributes, posts to the cart.
                    if ("Y".equals(goodsDetailBean.goodsMsg.is_sku) && sku.size() <= 0) {
                        sku_box.setVisibility(View.VISIBLE);
                        tv_add_box2.setVisibility(View.VISIBLE);
                    } else if ("Y".equals(goodsDetailBean.goodsMsg.is_sku) && sku.size() != sku_arr.size()) {
                        ToastUtils.showShortToast(MallGoodsDetailsActivity.this, "请选择商品属性");
                        tv_add_box2.setVisibility(View.VISIBLE);
                    } else {
                        addToCar();
                    }
                } catch (Exception e) {

                }
                break;
            // Goods with attributes open the picker with the add button shown, so the user picks
            // and then taps tv_add2; other goods are added at once.
            case R.id.tv_car:
                try {
                    tv_add_box2.setVisibility(View.VISIBLE);
                    if ("Y".equals(goodsDetailBean.goodsMsg.is_sku)) {
                        sku_box.setVisibility(View.VISIBLE);
                    } else {
                        addToCar();
                    }
                } catch (Exception e) {
                }
                break;
            // Back button; closes the screen.
            case R.id.tv_left:
                finish();
                break;
        }

    }

    // Fades the title bar in and swaps the back icon as the page scrolls
    @Override
    public void onScroll(int scrollY) {
        // Above the page top band: header and title are invisible, and the back icon sits in a
        // half-dark circle.
        if (scrollY < 100) {
            headView.getBackground().mutate().setAlpha(0);
            tvTitle.setTextColor(Color.argb(0, 255, 255, 255));

            gradientDrawable.setColor(Color.parseColor("#88000000"));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_back_while);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvLeft.setCompoundDrawables(drawable, null, null, null);
        } else if (scrollY >= 100 && scrollY < 100 + 255
                ) {
            // headerAlpha runs from 0 to 254 across scrollY 100 to 354. The circle's alpha is 88
            // minus headerAlpha while headerAlpha is 88 or less. Example: scrollY 150 gives a
            // header alpha of 50 and a circle alpha of 38; at 188 the circle reaches 0 and is no
            // longer updated in this band.
            int headerAlpha = scrollY - 100;
            if (headerAlpha <= 88)
                gradientDrawable.setColor(Color.argb(88 - scrollY + 100, 0, 0, 0));

            headView.getBackground().mutate().setAlpha(headerAlpha);
            tvTitle.setTextColor(Color.argb(headerAlpha, 255, 255, 255));

            Drawable drawable = getResources().getDrawable(R.mipmap.icon_back);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvLeft.setCompoundDrawables(drawable, null, null, null);

        } else {
            // From 355 px on the title turns solid black and the circle becomes fully transparent.
            tvTitle.setTextColor(Color.argb(255, 0, 0, 0));
            gradientDrawable.setColor(Color.parseColor("#00000000"));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_back);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvLeft.setCompoundDrawables(drawable, null, null, null);

        }

    }

    /*****
     * 获取商品详情
     */
    private void getGoodsMsgRequest() {
        // Posts goods_id; the handler parses the body through the TypeToken into
        // Response<GoodsDetailBean>. On failure the refresh ends and the raw response body is
        // shown as a toast.
        RequestParams params = new RequestParams();
        params.put("goods_id", goods_id);
        HttpUtils.post("https://www.mall.example//app.php?c=Goods&a=getGoodsMsg", params, new onOKJsonHttpResponseHandler<GoodsDetailBean>(new TypeToken<Response<GoodsDetailBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                refreshLayout.finishRefresh();
                showToast(responseBody);
            }

            // onStart and onFinish only call the parent.
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Response<GoodsDetailBean> response) {
                // The image loader refuses a closed screen, so an answer that comes after it
                // closed is dropped.
                if (isDestroyed()) {
                    return;
                }
                // A refused request (such as goods no longer on sale) has no data: its message is
                // shown and the page keeps what it showed.
                if (!response.isSuccess()) {
                    refreshLayout.finishRefresh();
                    showToast(response.getMsg());
                    return;
                }
                goodsDetailBean = response.getData();
                // View updates are posted to the main thread with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        List<String> url = new ArrayList<>();
                        // price is taken only when the server sends one; otherwise it keeps its
                        // earlier value, which starts as "".
                        if (goodsDetailBean.goodsMsg.price!=null){
                            price = goodsDetailBean.goodsMsg.price;
                            sku_price.setText("¥"+goodsDetailBean.goodsMsg.price);
                        }
                        // update runs once per image with the list so far, so the banner ends up
                        // with every image from imglist.
                        if (goodsDetailBean.imglist != null) {
                            for (int i = 0; i < goodsDetailBean.imglist.size(); i++) {
                                url.add("https://www.mall.example/"+ goodsDetailBean.imglist.get(i).img);
                                homeBanner.update(url);
                            }
                        }else{
                            url.add("https://www.mall.example/"+ goodsDetailBean.goodsMsg.img);
                            Glide.with(MallGoodsDetailsActivity.this)
                                    .load("https://www.mall.example/" + goodsDetailBean.goodsMsg.img)
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .skipMemoryCache(true)
                                    .dontAnimate()
                                    .error(R.mipmap.app_icon)
                                    .into(sku_img);
                            homeBanner.update(url);
                        }
                        homeBanner.start();
                        titleTv.setText(goodsDetailBean.goodsMsg.goods_name);
                        txtMerchantName.setText("已有" + goodsDetailBean.goodsMsg.sales_volume + "人购买了该商品");
                        txtPrice.setText("¥" + goodsDetailBean.goodsMsg.price);
                        // The strike-through flag marks the old price as crossed out.
                        txtOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        txtOldPrice.setText("原价:¥" +goodsDetailBean.goodsMsg.old_price);
                        Glide.with(MallGoodsDetailsActivity.this)
                                .load("https://www.mall.example/" + goodsDetailBean.goodsMsg.store_img)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .centerCrop()
                                .skipMemoryCache(true)
                                .dontAnimate()
                                .placeholder(R.mipmap.app_icon)
                                .into(shop_logo);
                        shop_name.setText(goodsDetailBean.goodsMsg.store_name);

                        // A missing sku_arr or skulist throws inside this block. The exception is
                        // caught, so the page still fills, but no attribute adapter is set, and
                        // skulist is not read if sku_arr was missing.
                        try{
                            if (goodsDetailBean.goodsMsg.sku_arr.size()>0){
                                sku_arr = goodsDetailBean.goodsMsg.sku_arr;
                                // The adapter gets sku_arr for both of its list arguments and
                                // reports choices back to this activity through SKUInterface.
                                adapter = new GoodsAttrsAdapter(getApplicationContext(), sku_arr,sku_arr);
                                LinearLayoutManager layoutManager=new LinearLayoutManager(MallGoodsDetailsActivity.this);
                                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                rv_sku.setLayoutManager(layoutManager);
                                rv_sku.setFocusable(false);
                                adapter.setSKUInterface(MallGoodsDetailsActivity.this);
                                rv_sku.setAdapter(adapter);
                            }
                            if (goodsDetailBean.skulist.size()>0){
                                sku_list = goodsDetailBean.skulist;
                            }
                        }catch (Exception e){
                        }
                        if ("Y".equals(goodsDetailBean.goodsMsg.is_gift_goods)){
                            is_gift_goods.setVisibility(View.VISIBLE);
                            up_name.setText("购买该商品可升级为"+goodsDetailBean.goodsMsg.group_name);
                        }

                        // Goods with attributes show the picker row and hide the quantity counter
                        // on the page; other goods do the opposite.
                        if ("Y".equals(goodsDetailBean.goodsMsg.is_sku)){
                            sel_sku.setVisibility(View.VISIBLE);
                            lin_jiajian.setVisibility(View.GONE);
                        }else{
                            sel_sku.setVisibility(View.GONE);
                            lin_jiajian.setVisibility(View.VISIBLE);
                        }

                        // "0" means no time limit; any other value is shown as a number of days.
                        // Example: "30" shows the validity as 30 days.
                        if ("0".equals(goodsDetailBean.goodsMsg.custom_time)){
                            vip_time.setText("有效期：永久");
                        }else {
                            vip_time.setText("有效期：" + goodsDetailBean.goodsMsg.custom_time+"天");
                        }

                        // The deduction line shows only when the server sends a non-null amount
                        // other than "0".
                        if (goodsDetailBean.goodsMsg.deduction_money!=null&&!"0".equals(goodsDetailBean.goodsMsg.deduction_money)){
                            dk_jf.setVisibility(View.VISIBLE);
                            dk_jf.setText("积分可抵扣"+goodsDetailBean.goodsMsg.deduction_money+"元");
                        }

                        // Type "35" labels the points with a different prefix; every other type
                        // uses "STT:".
                        if (goodsDetailBean.goodsMsg.give_point!=null&&!"0".equals(goodsDetailBean.goodsMsg.give_point)){
                            fx_jf.setVisibility(View.VISIBLE);
                            if (mType.equals("12")){
                                fx_jf.setText("STT:"+goodsDetailBean.goodsMsg.give_point);
                            }else if (mType.equals("37")){
                                fx_jf.setText("STT:"+goodsDetailBean.goodsMsg.give_point);
                            }else if(mType.equals("35")){
                                fx_jf.setText("共享值:"+goodsDetailBean.goodsMsg.give_point);
                            }else if(mType.equals("36")){
                                fx_jf.setText("STT:"+goodsDetailBean.goodsMsg.give_point);
                            }else{
                                fx_jf.setText("STT:"+goodsDetailBean.goodsMsg.give_point);
                            }

                        }else{
                            fx_jf.setVisibility(View.GONE);
                        }

                        // Each img tag gets a style that fits it to the page width. Example: "<img
                        // src=a>" becomes "<img style='width:100%;height:auto' src=a>". Null
                        // content loads an empty page.
                        txtDetail.loadData(goodsDetailBean.goodsMsg.content==null?"":goodsDetailBean.goodsMsg.content.replaceAll("<img",
                                "<img style='width:100%;height:auto'"),"text/html","utf-8");
                    }
                });
            }
        });
    }

    /**
     * Html.ImageGetter that returns an empty URLDrawable at once and fills it when Glide delivers
     * the bitmap.
     */
    public class URLImageParser implements Html.ImageGetter {
        TextView mTextView;

        public URLImageParser(TextView textView) {
            this.mTextView = textView;
        }

        @Override
        public Drawable getDrawable(String url) {
            final URLDrawable urlDrawable = new URLDrawable();
            Glide.with(MallGoodsDetailsActivity.this)
                    .load(url)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                            // The bounds are set from the bitmap size, and setting the same text
                            // again makes the TextView lay out the image spans with the new size.
                            urlDrawable.bitmap = bitmap;
                            urlDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                            URLImageParser.this.mTextView.invalidate();
                            URLImageParser.this.mTextView.setText(URLImageParser.this.mTextView.getText());
                        }
                    });
            return urlDrawable;
        }
    }

    /**
     * Until a bitmap arrives, draw paints nothing and the bounds stay empty; after that the bitmap
     * is drawn at the top-left corner.
     */
    public class URLDrawable extends BitmapDrawable {
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0.0F, 0.0F, getPaint());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /*****
     * 添加商品到购物车
     */
    private void addToCar() {
        // Posts the goods id, the quantity and the chosen attributes to the cart endpoint. The
        // loading dialog is shown in onStart and closed in onFinish, so it brackets both success
        // and failure.
        RequestParams params = new RequestParams();
        JSONArray array = new JSONArray();
        params.put("goods_id", goods_id);
        params.put("num", goodnum);
        // Example: type "12" sends type_area "1". A type outside these four cases sends no
        // type_area.
        switch (mType){
            case "35":
                params.put("type_area", "0");
                break;
            case "12":
                params.put("type_area", "1");
                break;
            case "37":
                params.put("type_area", "2");
                break;
            case "36":
                params.put("type_area", "3");
                break;
        }

        // Builds [{"attribute_id":3,"value":"..."}] with a numeric id. A non-numeric id throws
        // NumberFormatException, which this catch does not handle; both callers in onViewClicked
        // catch it.
        for (int i = 0; i < sku.size(); i++) {
            JSONObject opt = new JSONObject();
            try {
                opt.put("attribute_id", Integer.parseInt(sku.get(i).attribute_id));
                opt.put("value", sku.get(i).value_list.get(0));
                array.put(opt);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // goods_sku is sent only when something was chosen, so goods without attributes omit it.
        if (array.length() > 0) {
            params.put("goods_sku", array.toString());
        }
        Log.d("dsfasd", params.toString());
        HttpUtils.post("https://www.mall.example//app.php?c=Shopcart&a=add", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                showToast(s);

            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            // The server's msg field is shown whatever its result code, and the picker is closed;
            // a body that is not JSON is only logged.
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String msg = jsonObject.optString("msg");
                    showToast(msg);
                    sku_box.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void selectedAttribute(String[] attributes) {
        sku_price.setText("¥"+price);
        if ("".equals(StringUtils.join(attributes,""))){
            tv_gg.setText("请选择规格");
            tv_gg2.setText("");
            gg_sku.setText("请选择规格");
        }else{
            // Chosen values are joined with a full-width comma, and empty slots are skipped.
            // Example: ["Red","L"] gives "Red，L", and ["","M"] gives "，M".
            String sku_select = "";
            for (int i = 0; i < attributes.length; i++) {
                if (i==0){
                    sku_select += TextUtils.isEmpty(attributes[i])?"":attributes[i];
                }else{
                    sku_select += TextUtils.isEmpty(attributes[i])?"":"，"+attributes[i];
                }
            }
            // For each attribute j, a value in sku_arr that matches attributes[j] by == adds a
            // single-value copy of that attribute to sku. attributes needs at least as many slots
            // as sku_arr has attributes.
            sku.clear();
            for (int j = 0; j < sku_arr.size(); j++) {
                for (int i = 0; i < sku_arr.get(j).value_list.size(); i++) {
                    if (sku_arr.get(j).value_list.get(i) == attributes[j]) {
                        GoodsDetailBean.SkuArr arrBean = new GoodsDetailBean.SkuArr();
                        arrBean.attribute_id = sku_arr.get(j).attribute_id;
                        arrBean.attribute_name = sku_arr.get(j).attribute_name;
                        List<String> value_list = new ArrayList<>();
                        value_list.add(attributes[j]);
                        arrBean.value_list = value_list;
                        sku.add(arrBean);

                    }
                }
            }

            tv_gg.setText("已选择：");
            tv_gg2.setText(sku_select);
            gg_sku.setText(sku_select);
            // The choice is complete when every slot matched. Its JSON, built exactly as in
            // addToCar, is then looked up in sku_list as text, so key order and the numeric id
            // have to match the server's string.
            if (sku.size()==attributes.length){
                nowPrice="";
                nowPoint="";
                JSONArray array = new JSONArray();
                for (int i = 0; i < sku.size(); i++) {
                    JSONObject opt = new JSONObject();
                    try {
                        opt.put("attribute_id", Integer.parseInt(sku.get(i).attribute_id));
                        opt.put("value", sku.get(i).value_list.get(0));
                        array.put(opt);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                String nowSku = array.toString();
                // Entries before a match set sku_price to the page price text. A match sets the
                // combination price, points and image and stops. With no match, nowPrice and
                // nowPoint stay "".
                for (int i = 0; i < sku_list.size(); i++) {
                    if (nowSku.equals(sku_list.get(i).sku)){
                        sku_price.setText("¥"+sku_list.get(i).price);
                        nowPrice = sku_list.get(i).price;
                        nowPoint = sku_list.get(i).deduction_point;
                        Glide.with(MallGoodsDetailsActivity.this)
                                .load("https://www.mall.example/" + sku_list.get(i).img)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .skipMemoryCache(true)
                                .dontAnimate()
                                .error(R.drawable.search_loading)
                                .into(sku_img);
                        break;
                    }else {
                        sku_price.setText(txtPrice.getText().toString());
                    }
                }
            }else{
                // A partial choice empties sku, so the buy and add taps treat it as nothing
                // chosen.
                sku.clear();
            }


        }
    }

    @Override
    public void uncheckAttribute(String[] attributes) {
        sku_price.setText("¥"+price);
        if ("".equals(StringUtils.join(attributes,""))){
            tv_gg.setText("请选择规格");
            tv_gg2.setText("");
            gg_sku.setText("请选择规格");
        }else{
            String sku_select = "";
            for (int i = 0; i < attributes.length; i++) {
                if (i==0){
                    sku_select += TextUtils.isEmpty(attributes[i])?"":attributes[i];
                }else{
                    sku_select += TextUtils.isEmpty(attributes[i])?"":"，"+attributes[i];
                }
            }
            sku.clear();
            for (int j = 0; j < sku_arr.size(); j++) {
                for (int i = 0; i < sku_arr.get(j).value_list.size(); i++) {
                    if (sku_arr.get(j).value_list.get(i) == attributes[j]) {
                        GoodsDetailBean.SkuArr arrBean = new GoodsDetailBean.SkuArr();
                        arrBean.attribute_id = sku_arr.get(j).attribute_id;
                        arrBean.attribute_name = sku_arr.get(j).attribute_name;
                        List<String> value_list = new ArrayList<>();
                        value_list.add(attributes[j]);
                        arrBean.value_list = value_list;
                        sku.add(arrBean);
                    }
                }
            }

            tv_gg.setText("已选择：");
            tv_gg2.setText(sku_select);
            gg_sku.setText(sku_select);

            if (sku.size()==attributes.length){
                JSONArray array = new JSONArray();
                for (int i = 0; i < sku.size(); i++) {
                    JSONObject opt = new JSONObject();
                    try {
                        // Here attribute_id is put in as a string, so the key text reads
                        // {"attribute_id":"3",...} and matches only a sku_list entry written that
                        // way.
                        opt.put("attribute_id", sku.get(i).attribute_id);
                        opt.put("value", sku.get(i).value_list.get(0));
                        array.put(opt);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                String nowSku = array.toString();
                for (int i = 0; i < sku_list.size(); i++) {

                    if (nowSku.equals(sku_list.get(i).sku)){
                        sku_price.setText(sku_list.get(i).price);
                        Glide.with(MallGoodsDetailsActivity.this)
                                .load("https://www.mall.example/" + sku_list.get(i).img)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .skipMemoryCache(true)
                                .dontAnimate()
                                .error(R.mipmap.app_icon)
                                .into(sku_img);
                        break;
                    }else {
                        sku_price.setText(txtPrice.getText().toString());
                    }
                }

            }else{
                sku.clear();
            }

        }
    }

    /**
     * The three IUiListener callbacks are empty, so any result reported to them is ignored.
     */
    @Override
    public void onComplete(Object o) {
    }

    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onCancel() {
    }
}
