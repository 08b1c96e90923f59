/*
 * Binds once in the constructor and undoes it in unbind: the constructor looks up each view of the
 * fragment's layout by id, stores the typed views in the fragment's fields, and attaches a
 * debouncing click listener to every tappable entry, while unbind clears those fields and
 * listeners again. The binding keeps its own reference to each clickable view, so it can detach
 * listeners even from views the fragment never stores. It must be unbound exactly once, after
 * which the fragment's view fields are null.
 */
package com.zalmetor.app.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zalmetor.app.R;
import com.zalmetor.app.widget.CircleImageView;
import com.zalmetor.app.widget.TimeAxisProgressBarView;

/**
 * Wires the views of MyFragment's layout and routes every entry's tap to its onViewClicked, which
 * tells them apart by view id. Written by hand in the form of the generated bindings.
 */
public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses a null value here to detect a second
     * call.
     */
    private MyFragment target;

    /**
     * Each field of this kind keeps one view that got a click listener, including views the
     * fragment has no field for, so unbind can detach the listener later; each is set once in the
     * constructor and nulled in unbind.
     */
    private View txtMarketView;

    private View txtSyView;

    private View txtSetView;

    private View txtSet2View;

    private View txtTjView;

    private View llInfoView;

    private View txtMarketIncomeView;

    private View btnCopyView;

    private View yuOneView;

    private View yuTwoView;

    private View yuThreeView;

    private View txtDdView;

    private View txtMsgView;

    private View txtMsg2View;

    private View btnTxView;

    private View llMyvipView;

    private View llFpView;

    private View llCollectView;

    private View llDailishangView;

    private View llQianbaoView;

    private View llXjsqView;

    private View llTuishouView;

    private View llDianpuhsangjiaView;

    private View llFlbView;

    private View llStfsView;

    private View llSwlyView;

    private View llXyView;

    private View llVipView;

    private View llMesView;

    private View llKfView;

    private View llTbsqView;

    private View llHjFlbView;

    private View llWtView;

    private View llLiuyouView;

    private View llHzView;

    private View llFkView;

    private View llAboutView;

    private View jfViewView;

    private View llInfo2View;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // Reused for each clickable view in turn; the listeners never read it, because they
        // receive the tapped view as v.
        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing from the layout, and again if the view is not of the given class, so a layout
        // edit fails here at bind time rather than later as a null.
        target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
        target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
        // Bound as ImageView despite its prefix, so the layout must keep an ImageView under this
        // id.
        target.tv_userlever = Utils.findRequiredViewAsType(source, R.id.tv_userlever, "field 'tv_userlever'", ImageView.class);
        target.pbProgressbar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'pbProgressbar'", ProgressBar.class);
        target.jyz_txt = Utils.findRequiredViewAsType(source, R.id.jyz_txt, "field 'jyz_txt'", TextView.class);
        // Stored uncast with findRequiredView, so the fragment field only needs to be a View; the
        // same view is also kept in llInfoView for unbind.
        view = Utils.findRequiredView(source, R.id.ll_info, "field 'll_info' and method 'onViewClicked'");
        target.ll_info = view;
        llInfoView = view;
        // ButterKnife's DebouncingOnClickListener drops a tap that arrives before the main thread
        // has run the re-enable task posted by the previous one, and that flag is shared by every
        // instance, so a quick second tap on any entry of this screen is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener calls the final constructor parameter target, not this.target, so
                // nulling the field alone would not stop it; unbind therefore removes each
                // listener as well.
                target.onViewClicked(v);
            }
        });
        // ll_info2 repeats the ll_info pattern: the fragment's field, the binding's View field and
        // the listener all refer to the one view.
        view = Utils.findRequiredView(source, R.id.ll_info2, "field 'll_info2' and method 'onViewClicked'");
        target.ll_info2 = view;
        llInfo2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views get no listener, so they have no matching View field here and unbind
        // only nulls them on the fragment.
        target.txtYe = Utils.findRequiredViewAsType(source, R.id.txt_ye, "field 'txtYe'", TextView.class);
        target.txt_sr = Utils.findRequiredViewAsType(source, R.id.txt_sr, "field 'txt_sr'", TextView.class);
        // castView reuses the view already found and checks that it is a TextView, so the fragment
        // field and the listener refer to the same object.
        view = Utils.findRequiredView(source, R.id.txt_market_income, "field 'txtMarketIncome' and method 'onViewClicked'");
        target.txtMarketIncome = Utils.castView(view, R.id.txt_market_income, "field 'txtMarketIncome'", TextView.class);
        txtMarketIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The fragment fills these text views later; this constructor only finds them and sets no
        // content.
        target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
        target.txtGrade = Utils.findRequiredViewAsType(source, R.id.txt_grade, "field 'txtGrade'", TextView.class);
        target.txtToday = Utils.findRequiredViewAsType(source, R.id.txt_today, "field 'txtToday'", TextView.class);
        target.txtNowMonth = Utils.findRequiredViewAsType(source, R.id.txt_now_month, "field 'txtNowMonth'", TextView.class);
        target.txtLastMonth = Utils.findRequiredViewAsType(source, R.id.txt_last_month, "field 'txtLastMonth'", TextView.class);
        // ll_top2 and ll_top are stored as plain Views, so any layout container can stand under
        // these ids.
        target.ll_top2 = Utils.findRequiredView(source, R.id.ll_top2, "field 'll_top2'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The field name banner differs from the id my_banner; both are spelled out here, so
        // renaming either one means editing this line.
        target.banner = Utils.findRequiredViewAsType(source, R.id.my_banner, "field 'banner'", Banner.class);
        target.txtOne = Utils.findRequiredViewAsType(source, R.id.txt_one, "field 'txtOne'", TextView.class);
        target.txtTwo = Utils.findRequiredViewAsType(source, R.id.txt_two, "field 'txtTwo'", TextView.class);
        target.txtThree = Utils.findRequiredViewAsType(source, R.id.txt_three, "field 'txtThree'", TextView.class);
        target.txtFour = Utils.findRequiredViewAsType(source, R.id.txt_four, "field 'txtFour'", TextView.class);
        target.ll_top = Utils.findRequiredView(source, R.id.ll_top, "field 'll_top'");
        // Bound as the support library's NestedScrollView, so a plain ScrollView under this id
        // would fail the cast.
        target.scrallView = Utils.findRequiredViewAsType(source, R.id.scrallView, "field 'scrallView'", NestedScrollView.class);
        // The id ll_tbsq is bound to the field tvTb and cast to TextView, so despite the ll prefix
        // this entry must be a TextView in the layout.
        view = Utils.findRequiredView(source, R.id.ll_tbsq, "field 'tvTb' and method 'onViewClicked'");
        target.tvTb = Utils.castView(view, R.id.ll_tbsq, "field 'tvTb'", TextView.class);
        llTbsqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like the ll_ entries bound after it up to ll_liuyou, this is cast to TextView, so each
        // must remain a TextView; a layout container under these ids would throw here.
        view = Utils.findRequiredView(source, R.id.ll_hj_flb, "field 'll_hj_flb' and method 'onViewClicked'");
        target.ll_hj_flb = Utils.castView(view, R.id.ll_hj_flb, "field 'll_hj_flb'", TextView.class);
        llHjFlbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // jf_txt is display-only and sits between two clickable bindings; the order of the lookups
        // only decides which missing id is reported first.
        target.jf_txt = Utils.findRequiredViewAsType(source, R.id.jf_txt, "field 'jf_txt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_dailishang, "field 'll_dailishang' and method 'onViewClicked'");
        target.ll_dailishang = Utils.castView(view, R.id.ll_dailishang, "field 'll_dailishang'", TextView.class);
        llDailishangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qianbao, "field 'll_qianbao' and method 'onViewClicked'");
        target.ll_qianbao = Utils.castView(view, R.id.ll_qianbao, "field 'll_qianbao'", TextView.class);
        llQianbaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tuishou, "field 'll_tuishou' and method 'onViewClicked'");
        target.ll_tuishou = Utils.castView(view, R.id.ll_tuishou, "field 'll_tuishou'", TextView.class);
        llTuishouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xjsq, "field 'll_xjsq' and method 'onViewClicked'");
        target.ll_xjsq = Utils.castView(view, R.id.ll_xjsq, "field 'll_xjsq'", TextView.class);
        llXjsqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dianpuhsangjia, "field 'll_dianpuhsangjia' and method 'onViewClicked'");
        target.ll_dianpuhsangjia = Utils.castView(view, R.id.ll_dianpuhsangjia, "field 'll_dianpuhsangjia'", TextView.class);
        llDianpuhsangjiaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_flb, "field 'll_flb' and method 'onViewClicked'");
        target.ll_flb = Utils.castView(view, R.id.ll_flb, "field 'll_flb'", TextView.class);
        llFlbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_stfs, "field 'll_stfs' and method 'onViewClicked'");
        target.ll_stfs = Utils.castView(view, R.id.ll_stfs, "field 'll_stfs'", TextView.class);
        llStfsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_swly, "field 'll_swly' and method 'onViewClicked'");
        target.ll_swly = Utils.castView(view, R.id.ll_swly, "field 'll_swly'", TextView.class);
        llSwlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_liuyou, "field 'll_liuyou' and method 'onViewClicked'");
        target.ll_liuyou = Utils.castView(view, R.id.ll_liuyou, "field 'll_liuyou'", TextView.class);
        llLiuyouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A custom view from the app's widget package; the cast ties this layout element to that
        // exact class or a subclass.
        target.tp_pro = Utils.findRequiredViewAsType(source, R.id.tp_pro, "field 'tp_pro'", TimeAxisProgressBarView.class);
        target.vipDengjiLog = Utils.findRequiredViewAsType(source, R.id.vip_dengji_log, "field 'vipDengjiLog'", ImageView.class);
        // From here on, views are bound only for their tap: the fragment has no field for them,
        // and the binding's own View field is their only reference for unbind.
        view = Utils.findRequiredView(source, R.id.txt_market, "method 'onViewClicked'");
        txtMarketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_sy, "method 'onViewClicked'");
        txtSyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_set, "method 'onViewClicked'");
        txtSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_set2, "method 'onViewClicked'");
        txtSet2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_tj, "method 'onViewClicked'");
        txtTjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Still a required view: although the fragment never holds it, a layout without this id
        // makes the constructor throw.
        view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onViewClicked'");
        btnCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yu_one, "method 'onViewClicked'");
        yuOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yu_two, "method 'onViewClicked'");
        yuTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yu_three, "method 'onViewClicked'");
        yuThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_dd, "method 'onViewClicked'");
        txtDdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_msg, "method 'onViewClicked'");
        txtMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_msg2, "method 'onViewClicked'");
        txtMsg2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each method-only binding follows one pattern of find, remember in a View field, then
        // attach a listener; leaving out the remember step would make unbind throw
        // NullPointerException on that field.
        view = Utils.findRequiredView(source, R.id.btn_tx, "method 'onViewClicked'");
        btnTxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From ll_myvip on, the ll_ entries are neither cast nor stored on the fragment, so unlike
        // the ll_ entries bound earlier they may be any kind of View.
        view = Utils.findRequiredView(source, R.id.ll_myvip, "method 'onViewClicked'");
        llMyvipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fp, "method 'onViewClicked'");
        llFpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
        llCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xy, "method 'onViewClicked'");
        llXyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vip, "method 'onViewClicked'");
        llVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mes, "method 'onViewClicked'");
        llMesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kf, "method 'onViewClicked'");
        llKfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wt, "method 'onViewClicked'");
        llWtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hz, "method 'onViewClicked'");
        llHzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fk, "method 'onViewClicked'");
        llFkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
        llAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // jf_view is tappable while jf_txt above is display-only; they are separate ids and
        // separate views.
        view = Utils.findRequiredView(source, R.id.jf_view, "method 'onViewClicked'");
        jfViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is nulled, so the rest of the method can still reach
        // the fragment.
        MyFragment target = this.target;
        // A second call finds the field null and throws, so the fragment must hold one binding and
        // unbind it only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so even if a later step threw, another unbind would be refused rather than
        // repeated.
        this.target = null;

        // Dropping the fragment's references to its views lets the old view tree be garbage
        // collected while the fragment itself lives on, and any later use of these fields fails at
        // once with NullPointerException.
        target.civ_head = null;
        target.tv_username = null;
        target.tv_userlever = null;
        target.pbProgressbar = null;
        target.jyz_txt = null;
        target.ll_info = null;
        target.ll_info2 = null;
        target.txtYe = null;
        target.txt_sr = null;
        target.txtMarketIncome = null;
        target.txtCode = null;
        target.txtGrade = null;
        target.txtToday = null;
        target.txtNowMonth = null;
        target.txtLastMonth = null;
        target.ll_top2 = null;
        target.refreshLayout = null;
        target.banner = null;
        target.txtOne = null;
        target.txtTwo = null;
        target.txtThree = null;
        target.txtFour = null;
        target.ll_top = null;
        target.scrallView = null;
        // tvTb and ll_hj_flb are cleared on the fragment here, and their listeners further down
        // through llTbsqView and llHjFlbView.
        target.tvTb = null;
        target.ll_hj_flb = null;
        target.jf_txt = null;
        target.ll_dailishang = null;
        target.ll_qianbao = null;
        target.ll_tuishou = null;
        target.ll_xjsq = null;
        target.ll_dianpuhsangjia = null;
        target.ll_flb = null;
        target.ll_stfs = null;
        target.ll_swly = null;
        target.ll_liuyou = null;
        target.tp_pro = null;
        target.vipDengjiLog = null;

        // Detaching each listener removes the last link from these views to the fragment; the
        // order of these pairs does not matter, since each view is handled on its own.
        txtMarketView.setOnClickListener(null);
        txtMarketView = null;
        txtSyView.setOnClickListener(null);
        txtSyView = null;
        txtSetView.setOnClickListener(null);
        txtSetView = null;
        txtSet2View.setOnClickListener(null);
        txtSet2View = null;
        txtTjView.setOnClickListener(null);
        txtTjView = null;
        llInfoView.setOnClickListener(null);
        llInfoView = null;
        txtMarketIncomeView.setOnClickListener(null);
        txtMarketIncomeView = null;
        btnCopyView.setOnClickListener(null);
        btnCopyView = null;
        yuOneView.setOnClickListener(null);
        yuOneView = null;
        yuTwoView.setOnClickListener(null);
        yuTwoView = null;
        yuThreeView.setOnClickListener(null);
        yuThreeView = null;
        txtDdView.setOnClickListener(null);
        txtDdView = null;
        txtMsgView.setOnClickListener(null);
        txtMsgView = null;
        txtMsg2View.setOnClickListener(null);
        txtMsg2View = null;
        btnTxView.setOnClickListener(null);
        btnTxView = null;
        llMyvipView.setOnClickListener(null);
        llMyvipView = null;
        llFpView.setOnClickListener(null);
        llFpView = null;
        llCollectView.setOnClickListener(null);
        llCollectView = null;
        // Entries that the fragment also holds are cleared on both sides: their fragment fields
        // above, and their listener and binding reference here.
        llDailishangView.setOnClickListener(null);
        llDailishangView = null;
        llQianbaoView.setOnClickListener(null);
        llQianbaoView = null;
        llXjsqView.setOnClickListener(null);
        llXjsqView = null;
        llTuishouView.setOnClickListener(null);
        llTuishouView = null;
        llDianpuhsangjiaView.setOnClickListener(null);
        llDianpuhsangjiaView = null;
        llFlbView.setOnClickListener(null);
        llFlbView = null;
        llStfsView.setOnClickListener(null);
        llStfsView = null;
        llSwlyView.setOnClickListener(null);
        llSwlyView = null;
        llXyView.setOnClickListener(null);
        llXyView = null;
        llVipView.setOnClickListener(null);
        llVipView = null;
        llMesView.setOnClickListener(null);
        llMesView = null;
        llKfView.setOnClickListener(null);
        llKfView = null;
        llTbsqView.setOnClickListener(null);
        llTbsqView = null;
        llHjFlbView.setOnClickListener(null);
        llHjFlbView = null;
        llWtView.setOnClickListener(null);
        llWtView = null;
        llLiuyouView.setOnClickListener(null);
        llLiuyouView = null;
        llHzView.setOnClickListener(null);
        llHzView = null;
        llFkView.setOnClickListener(null);
        llFkView = null;
        llAboutView.setOnClickListener(null);
        llAboutView = null;
        jfViewView.setOnClickListener(null);
        jfViewView = null;
        // llInfo2View comes last but is handled like the others; every View field set in the
        // constructor is cleared in this method, and an added entry needs its own pair here too.
        llInfo2View.setOnClickListener(null);
        llInfo2View = null;
    }
}
