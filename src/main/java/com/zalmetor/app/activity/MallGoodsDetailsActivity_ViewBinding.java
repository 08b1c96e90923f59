/*
 * Wires MallGoodsDetailsActivity to its layout. The constructor looks up every required view in a
 * source view, casts it where the target field has a specific type and stores it in that field.
 * For click targets, it also keeps the view in a private field and attaches a listener that
 * forwards to the activity's onViewClicked. unbind reverses both halves: it nulls the activity's
 * fields, then detaches each stored listener, and it can run only once per binding.
 */
package com.zalmetor.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zalmetor.app.R;
import com.zalmetor.app.utils.MyScrollView;

/**
 * Binds the goods screen's views to MallGoodsDetailsActivity's fields and sends the taps of its
 * thirteen click targets to onViewClicked. unbind undoes this.
 */
public class MallGoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. The constructor sets it, and unbind nulls it first, which is how a
     * second unbind is detected.
     */
    private MallGoodsDetailsActivity target;
    /**
     * The view* fields exist only so that unbind can remove the click listeners; some of these
     * views are not otherwise reachable, because the activity has no field for them.
     */
    private View viewTvLeft;
    private View viewImvDelete;
    private View viewSelSku;
    private View viewImgShopTell;
    private View viewTvCar;
    private View viewLevelInfo;
    private View viewTxtBuy;
    private View viewTvAdd;
    private View viewTvOk;
    private View viewToShop;
    private View viewTvOk2;
    private View viewTvAdd2;
    private View viewImgShopCar;

    @UiThread
    public MallGoodsDetailsActivity_ViewBinding(MallGoodsDetailsActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source may be any view that contains every required id, not only the window's decor view.
     */
    @UiThread
    public MallGoodsDetailsActivity_ViewBinding(final MallGoodsDetailsActivity target, View source) {
        this.target = target;

        // One scratch variable is reused for each click target in turn; its value is copied to the
        // matching private field before it is overwritten.
        View view;
        // findRequiredView throws IllegalStateException, quoting the description string, when the
        // id is absent, so a layout missing any of these views fails at bind time instead of later
        // with a null field.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        // castView checks the found view's class and throws with the field name if the layout
        // holds a different type.
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        viewTvLeft = view;
        // DebouncingOnClickListener ignores taps that arrive while an earlier debounced tap's
        // re-enable is still queued on the main thread, so a rapid double tap reaches
        // onViewClicked once. Every click target below uses the same pattern and passes the tapped
        // view itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Plain fields are looked up and cast in one step, with no listener and no private copy.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // headView comes from the bg_head2 id, so here the field name and the id differ.
        target.headView = Utils.findRequiredViewAsType(source, R.id.bg_head2, "field 'headView'", LinearLayout.class);
        target.rbDetail = Utils.findRequiredViewAsType(source, R.id.rb_detail, "field 'rbDetail'", TextView.class);
        target.shop_logo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shop_logo'", ImageView.class);
        target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
        target.txtMerchantName = Utils.findRequiredViewAsType(source, R.id.txt_merchant_name, "field 'txtMerchantName'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
        target.txtOldPrice = Utils.findRequiredViewAsType(source, R.id.txt_old_price, "field 'txtOldPrice'", TextView.class);
        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'homeBanner'", Banner.class);
        target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txt_detail, "field 'txtDetail'", WebView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
        // These four are stored as plain View, so no cast check applies to them.
        target.tv_add_box = Utils.findRequiredView(source, R.id.tv_add_box, "field 'tv_add_box'");
        target.tv_add_box2 = Utils.findRequiredView(source, R.id.tv_add_box2, "field 'tv_add_box2'");
        target.tv_ok_box = Utils.findRequiredView(source, R.id.tv_ok_box, "field 'tv_ok_box'");
        target.tv_ok_box2 = Utils.findRequiredView(source, R.id.tv_ok_box2, "field 'tv_ok_box2'");
        target.rv_sku = Utils.findRequiredViewAsType(source, R.id.rv_sku, "field 'rv_sku'", RecyclerView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
        target.imv_jia = Utils.findRequiredViewAsType(source, R.id.imv_jia, "field 'imv_jia'", ImageView.class);
        target.imv_jian = Utils.findRequiredViewAsType(source, R.id.imv_jian, "field 'imv_jian'", ImageView.class);
        target.imv_jia2 = Utils.findRequiredViewAsType(source, R.id.imv_jia2, "field 'imv_jia2'", ImageView.class);
        target.imv_jian2 = Utils.findRequiredViewAsType(source, R.id.imv_jian2, "field 'imv_jian2'", ImageView.class);
        // imv_delete is both a typed field and a click target, so it is cast into the activity and
        // also kept in viewImvDelete.
        view = Utils.findRequiredView(source, R.id.imv_delete, "field 'imv_delete' and method 'onViewClicked'");
        target.imv_delete = Utils.castView(view, R.id.imv_delete, "field 'imv_delete'", ImageView.class);
        viewImvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // sku_box is also stored as plain View, with no type check.
        target.sku_box = Utils.findRequiredView(source, R.id.sku_box, "field 'sku_box'");
        target.is_gift_goods = Utils.findRequiredViewAsType(source, R.id.is_gift_goods, "field 'is_gift_goods'", LinearLayout.class);
        target.vip_time = Utils.findRequiredViewAsType(source, R.id.vip_time, "field 'vip_time'", TextView.class);
        target.dk_jf = Utils.findRequiredViewAsType(source, R.id.dk_jf, "field 'dk_jf'", TextView.class);
        target.fx_jf = Utils.findRequiredViewAsType(source, R.id.fx_jf, "field 'fx_jf'", TextView.class);
        target.lin_jiajian = Utils.findRequiredViewAsType(source, R.id.lin_jiajian, "field 'lin_jiajian'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.sel_sku, "field 'sel_sku' and method 'onViewClicked'");
        // sel_sku is a click target stored as plain View, with no cast.
        target.sel_sku = view;
        viewSelSku = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_gg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tv_gg'", TextView.class);
        target.tv_gg2 = Utils.findRequiredViewAsType(source, R.id.tv_gg2, "field 'tv_gg2'", TextView.class);
        target.gg_sku = Utils.findRequiredViewAsType(source, R.id.gg_sku, "field 'gg_sku'", TextView.class);
        target.up_name = Utils.findRequiredViewAsType(source, R.id.up_name, "field 'up_name'", TextView.class);
        target.sku_img = Utils.findRequiredViewAsType(source, R.id.sku_img, "field 'sku_img'", ImageView.class);
        target.sku_price = Utils.findRequiredViewAsType(source, R.id.sku_price, "field 'sku_price'", TextView.class);
        target.ll_mm = Utils.findRequiredViewAsType(source, R.id.ll_mm, "field 'll_mm'", LinearLayout.class);
        // From here on, the targets have only a method binding: the activity gets no field, and
        // the private view field is the only reference kept.
        view = Utils.findRequiredView(source, R.id.img_shop_tell, "method 'onViewClicked'");
        viewImgShopTell = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_car, "method 'onViewClicked'");
        viewTvCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.level_info, "method 'onViewClicked'");
        viewLevelInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_buy, "method 'onViewClicked'");
        viewTxtBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        viewTvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        viewTvOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_shop, "method 'onViewClicked'");
        viewToShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok2, "method 'onViewClicked'");
        viewTvOk2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add2, "method 'onViewClicked'");
        viewTvAdd2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_shop_car, "method 'onViewClicked'");
        viewImgShopCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MallGoodsDetailsActivity target = this.target;
        // A binding can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy lets the method keep working with the activity after the field is
        // cleared.
        this.target = null;

        // Nulling every bound field drops the activity's references to the view tree; code in the
        // activity that runs after unbind will see null views.
        target.tvLeft = null;
        target.tvTitle = null;
        target.titleTv = null;
        target.headView = null;
        target.rbDetail = null;
        target.shop_logo = null;
        target.shop_name = null;
        target.txtMerchantName = null;
        target.txtPrice = null;
        target.txtOldPrice = null;
        target.homeBanner = null;
        target.txtDetail = null;
        target.refreshLayout = null;
        target.scrollView = null;
        target.tv_add_box = null;
        target.tv_add_box2 = null;
        target.tv_ok_box = null;
        target.tv_ok_box2 = null;
        target.rv_sku = null;
        target.tv_num = null;
        target.tv_num2 = null;
        target.imv_jia = null;
        target.imv_jian = null;
        target.imv_jia2 = null;
        target.imv_jian2 = null;
        target.imv_delete = null;
        target.sku_box = null;
        target.is_gift_goods = null;
        target.vip_time = null;
        target.dk_jf = null;
        target.fx_jf = null;
        target.lin_jiajian = null;
        target.sel_sku = null;
        target.tv_gg = null;
        target.tv_gg2 = null;
        target.gg_sku = null;
        target.up_name = null;
        target.sku_img = null;
        target.sku_price = null;
        target.ll_mm = null;

        // Each stored click target loses its listener, which held the activity, and the stored
        // view is then released.
        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewImvDelete.setOnClickListener(null);
        viewImvDelete = null;
        viewSelSku.setOnClickListener(null);
        viewSelSku = null;
        viewImgShopTell.setOnClickListener(null);
        viewImgShopTell = null;
        viewTvCar.setOnClickListener(null);
        viewTvCar = null;
        viewLevelInfo.setOnClickListener(null);
        viewLevelInfo = null;
        viewTxtBuy.setOnClickListener(null);
        viewTxtBuy = null;
        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
        viewTvOk.setOnClickListener(null);
        viewTvOk = null;
        viewToShop.setOnClickListener(null);
        viewToShop = null;
        viewTvOk2.setOnClickListener(null);
        viewTvOk2 = null;
        viewTvAdd2.setOnClickListener(null);
        viewTvAdd2 = null;
        viewImgShopCar.setOnClickListener(null);
        viewImgShopCar = null;
    }
}
