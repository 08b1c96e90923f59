/*
 * Builds and refreshes the personal-center screen for the signed-in user, pulling profile,
 * balance, points, VIP level, experience, group titles and a banner from the shop server and
 * writing the results into views bound by ButterKnife. onCreateView binds the views, wires the
 * listeners and starts the first profile and statistics loads. onResume checks the stored "token"
 * preference to choose between a logged-out layout with zeroed figures and a logged-in layout, and
 * in the logged-in case it fires the remaining requests and any pending WeChat, Taobao or
 * invite-code prompts. Network callbacks share the fields userInfoBean, mAcache, token, images and
 * the isFirst flags. The WeChat and QQ login results both end in getAvatarInfo and then bindWx.
 */
package com.zalmetor.app.fragments;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalmetor.app.CaiNiaoApplication;
import com.zalmetor.app.MainActivity;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.BindActivity;
import com.zalmetor.app.activity.BindTaoBao;
import com.zalmetor.app.activity.ComMsgActivity;
import com.zalmetor.app.activity.CustomDialog;
import com.zalmetor.app.activity.EditInvitationDialogActivity;
import com.zalmetor.app.activity.FeedBackActivity;
import com.zalmetor.app.activity.InComeActivity;
import com.zalmetor.app.activity.KfActivity;
import com.zalmetor.app.activity.MessageActivity;
import com.zalmetor.app.activity.MyMarketActivity;
import com.zalmetor.app.activity.MyVipActivity;
import com.zalmetor.app.activity.NewClassActivity;
import com.zalmetor.app.activity.NewsActivity;
import com.zalmetor.app.activity.QdActivity;
import com.zalmetor.app.activity.ScoreActivity;
import com.zalmetor.app.activity.SetActivity;
import com.zalmetor.app.activity.TeamInComeActivity;
import com.zalmetor.app.activity.UnBindTaoBao;
import com.zalmetor.app.activity.settledmerchant.SettledMerchantActivity;
import com.zalmetor.app.base.BaseLazyFragment;
import com.zalmetor.app.bean.BannerBean;
import com.zalmetor.app.bean.GroupListBean;
import com.zalmetor.app.bean.HomeGridBean;
import com.zalmetor.app.bean.MessageEvent;
import com.zalmetor.app.bean.PddClient;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.bean.UserBalanceRecordBean;
import com.zalmetor.app.bean.UserBean;
import com.zalmetor.app.bean.UserInfoBean;
import com.zalmetor.app.common.ACache;
import com.zalmetor.app.common.CommonUtils;
import com.zalmetor.app.common.LogUtils;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.common.T;
import com.zalmetor.app.config.Constants;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;
import com.zalmetor.app.login.v2.LoginActivity;
import com.zalmetor.app.my.CollectionActivity;
import com.zalmetor.app.my.DaiLiShangActivity;
import com.zalmetor.app.my.FlbActivity;
import com.zalmetor.app.my.FootPrintActivity;
import com.zalmetor.app.my.LvyouActivity;
import com.zalmetor.app.my.MyInformationActivity;
import com.zalmetor.app.my.MyMessageActivity;
import com.zalmetor.app.my.MyOrderActivity;
import com.zalmetor.app.my.MyShareUrlActivity;
import com.zalmetor.app.my.PutForwardActivity;
import com.zalmetor.app.my.ShangWulvyouActvity;
import com.zalmetor.app.my.StFenSiActivity;
import com.zalmetor.app.my.XjScActivity;
import com.zalmetor.app.my.ZiChanActivity;
import com.zalmetor.app.my.cwtsActivity;
import com.zalmetor.app.st.HjflbActivity;
import com.zalmetor.app.utils.BroadcastContants;
import com.zalmetor.app.utils.BroadcastManager;
import com.zalmetor.app.utils.FixedHeadScrollView;
import com.zalmetor.app.utils.RouterUtils;
import com.zalmetor.app.widget.CircleImageView;
import com.zalmetor.app.widget.TimeAxisProgressBarView;
import com.zalmetor.app.widget.indicator.buildins.UIUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心
 */
public class MyFragment extends BaseLazyFragment implements FixedHeadScrollView.FixedHeadScrollViewListener, IUiListener {
    /**
     * Tag used for the Log calls below; it is public and static, so other classes can read it.
     */
    public static final String TAG = "MyFragment";
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_userlever)
    ImageView tv_userlever;
    @BindView(R.id.pb_progressbar)
    ProgressBar pbProgressbar;
    @BindView(R.id.jyz_txt)
    TextView jyz_txt;
    @BindView(R.id.ll_info)
    View ll_info;
    @BindView(R.id.ll_info2)
    View ll_info2;

    @BindView(R.id.txt_ye)
    TextView txtYe;
    @BindView(R.id.txt_sr)
    TextView txt_sr;
    @BindView(R.id.txt_market_income)
    TextView txtMarketIncome;

    @BindView(R.id.txt_code)
    TextView txtCode;
    @BindView(R.id.txt_grade)
    TextView txtGrade;
    @BindView(R.id.txt_today)
    TextView txtToday;
    @BindView(R.id.txt_now_month)
    TextView txtNowMonth;
    @BindView(R.id.txt_last_month)
    TextView txtLastMonth;

    @BindView(R.id.ll_top2)
    View ll_top2;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Carousel filled by getBanner; each page position indexes into images, and the click listener
     * relies on that.
     */
    @BindView(R.id.my_banner)
    Banner banner;
    //等级信息
    @BindView(R.id.txt_one)
    TextView txtOne;
    @BindView(R.id.txt_two)
    TextView txtTwo;
    @BindView(R.id.txt_three)
    TextView txtThree;
    @BindView(R.id.txt_four)
    TextView txtFour;
    @BindView(R.id.ll_top)
    View ll_top;
    @BindView(R.id.scrallView)
    NestedScrollView scrallView;
    @BindView(R.id.ll_tbsq)
    TextView tvTb;
    @BindView(R.id.ll_hj_flb)
    TextView ll_hj_flb;
    @BindView(R.id.jf_txt)
    TextView jf_txt;
    @BindView(R.id.ll_dailishang)
    TextView ll_dailishang;
    @BindView(R.id.ll_qianbao)
    TextView ll_qianbao;
    @BindView(R.id.ll_tuishou)
    TextView ll_tuishou;
    @BindView(R.id.ll_xjsq)
    TextView ll_xjsq;
    @BindView(R.id.ll_dianpuhsangjia)
    TextView ll_dianpuhsangjia;
    @BindView(R.id.ll_flb)
    TextView ll_flb;
    @BindView(R.id.ll_stfs)
    TextView ll_stfs;
    @BindView(R.id.ll_swly)
    TextView ll_swly;
    @BindView(R.id.ll_liuyou)
    TextView ll_liuyou;
    /**
     * Timeline-style progress view, set from the "exp" value in getVipData when that value parses
     * as an int.
     */
    @BindView(R.id.tp_pro)
    TimeAxisProgressBarView tp_pro;
    @BindView(R.id.vip_dengji_log)
    ImageView vipDengjiLog;

    /**
     * Copy of the "token" preference, refreshed in onViewClicked and onResume; toBindingTaobao and
     * the UserBean built in getUserMsg read this copy instead of reading the preference again.
     */
    String token = "";
    /**
     * Disk cache handle, assigned only inside getUserMsg's success path; checkIsBind writes the
     * token through it, so it must be set before a WeChat login result is handled.
     */
    private ACache mAcache;
    /**
     * Last profile parsed from getUserMsg; it keeps its previous value when a later response has
     * empty data.
     */
    private UserInfoBean userInfoBean;
    /**
     * Set to false once whetherBindingCode opens the invitation-code page, so onResume stops
     * asking the server again for the life of this fragment instance.
     */
    private boolean isFirst = true; //邀请码弹框是否执行
    /**
     * Set to false once the WeChat-binding dialog has been shown, so onResume shows it at most
     * once per fragment instance.
     */
    private boolean isFirstWx = true; //微信弹框是否执行
    /**
     * Banner records from the last successful getBanner call, cleared and refilled on each one;
     * positions match the carousel pages.
     */
    private List<BannerBean> images = new ArrayList<>(); //图片_集合
    /**
     * WeChat authorization request built in onCreateView and sent when the user taps the bind
     * button in the WeChat dialog.
     */
    private SendAuth.Req req;
    private UserBalanceRecordBean recordBean;
    private AlibcLogin alibcLogin;
    RouterUtils ru;
    private View view;
    private boolean isPrepared;

    /**
     * Inflates the layout and binds views before init and addListener run, because both touch
     * bound fields such as banner and refreshLayout. Profile and statistics loads start right
     * away, and the WeChat request is prepared last for later use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);
        init();
        addListener();
        getUserMsg();
        getVipData();
        req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // State carries the current millisecond time after a fixed prefix, so each created
        // fragment gets its own state value.
        req.state = "hkx" + System.currentTimeMillis();
        req.transaction = "login";
        return view;
    }

    /**
     * Refreshes the VIP level badge and the visibility of the business-travel entry with two
     * independent POSTs that share one params object holding the token. Nothing is sent when no
     * token is stored.
     */
    private void vipdengjilogrelpace() {

        RequestParams params = new RequestParams();

        // The token is read from preferences three times here; the guard skips both requests when
        // it is empty.
        if (SPUtils.getStringData(getContext(), "token", "") != null &&
                !SPUtils.getStringData(getContext(), "token", "").equals("")) {
            params.put("token", SPUtils.getStringData(getContext(), "token", ""));
            // Level response: on code 0 the "data" string is parsed again as a JSON object holding
            // "agent_level" and "user_level".
            HttpUtils.post("https://www.shop.example//app.php/User/getUserLevel",
                    params, new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              String responseString) {
                            try {
                                Log.e(TAG, "onSuccess: ======VIP等级=====" + responseString);
                                JSONObject object = new JSONObject(responseString);
                                if (object.optInt("code") == 0) {
                                    JSONObject data = new JSONObject(object.optString("data"));

                                    // The badge is only changed for users whose agent_level is
                                    // "0"; user_level "0" through "12" picks the matching v-icon,
                                    // and any other value leaves the current badge as it is.
                                    if (data.optString("agent_level").equals("0")) {
                                        switch (data.optString("user_level")) {
                                            case "1":
                                                Glide.with(getContext()).load(R.mipmap.v1).into(vipDengjiLog);
                                                break;
                                            case "2":
                                                Glide.with(getContext()).load(R.mipmap.v2).into(vipDengjiLog);
                                                break;
                                            case "3":
                                                Glide.with(getContext()).load(R.mipmap.v3).into(vipDengjiLog);
                                                break;
                                            case "4":
                                                Glide.with(getContext()).load(R.mipmap.v4).into(vipDengjiLog);
                                                break;
                                            case "5":
                                                Glide.with(getContext()).load(R.mipmap.v5).into(vipDengjiLog);
                                                break;
                                            case "6":
                                                Glide.with(getContext()).load(R.mipmap.v6).into(vipDengjiLog);
                                                break;
                                            case "7":
                                                Glide.with(getContext()).load(R.mipmap.v7).into(vipDengjiLog);
                                                break;
                                            case "8":
                                                Glide.with(getContext()).load(R.mipmap.v8).into(vipDengjiLog);
                                                break;
                                            case "9":
                                                Glide.with(getContext()).load(R.mipmap.v9).into(vipDengjiLog);
                                                break;
                                            case "10":
                                                Glide.with(getContext()).load(R.mipmap.v10).into(vipDengjiLog);
                                                break;
                                            case "11":
                                                Glide.with(getContext()).load(R.mipmap.v11).into(vipDengjiLog);
                                                break;
                                            case "12":
                                                Glide.with(getContext()).load(R.mipmap.v12).into(vipDengjiLog);
                                                break;
                                            case "0":
                                                Glide.with(getContext()).load(R.mipmap.v0).into(vipDengjiLog);
                                                break;

                                        }
                                    }

                                } else {
                                    // A non-zero code shows the server message; a JSON parse error
                                    // is only printed.
                                    showToast(object.optString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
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
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            Log.e(TAG, "onSuccess: ===========" + responseString);
                        }
                    });

            // Travel-authorization check: code 0 with data "0" hides the entry, and any other data
            // value shows it.
            HttpUtils.post("https://www.shop.example//app.php/User/isTrvelAuth", params, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    try {
                        JSONObject object = new JSONObject(responseString);
                        if (object.optInt("code") == 0) {
                            if (object.optString("data").equals("0")) {
                                // INVISIBLE rather than GONE, so the hidden entry still takes its
                                // place in the layout.
                                ll_swly.setVisibility(View.INVISIBLE);
                            } else {
                                ll_swly.setVisibility(View.VISIBLE);
                            }

                        } else {
                            showToast(object.optString("msg"));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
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
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Log.e(TAG, "onFailure: ===========" + responseString);
                }
            });
        }

    }

    /***
     * 初始化
     **/
    private void init() {
        // Sets the status bar to the header's peach colour, and wires the banner, router and
        // EventBus; onCreateView calls this once after binding.
        setStatusBar(Color.parseColor("#FDE1C5"));

        // Shared Alibaba login instance, used later by whetherBindingTaobao to show the Taobao
        // authorization login.
        alibcLogin = AlibcLogin.getInstance();

        getLayoutInflater().inflate(R.layout.fragment_my, null);
        // Banner images are loaded with Glide as bitmaps, with memory caching and animation turned
        // off and a fallback drawable on error.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The context is cast to Activity and skipped when that activity is already
                // destroyed, because Glide cannot start a load for a destroyed activity.
                if (context != null && !((Activity) context).isDestroyed()) {
                    Glide.with(context)
                            .load(path)
                            .asBitmap()
                            .skipMemoryCache(true)  //禁用内存缓存
                            .dontAnimate()
                            .error(R.drawable.no_banner)
                            .into(imageView);
                }
            }
        });
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // The banner request is posted 200 ms later on a Handler on the current thread rather than
        // run inline during view creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getBanner();
            }
        }, 200);


        // Income label text comes from a shared constant, not from the server.
        txt_sr.setText(Constants.shouru);

        ru = new RouterUtils();

        // Registration pairs with the unregister in onDestroy; onGetStickyEvent receives posts
        // only while registered.
        EventBus.getDefault().register(this);

        // Placeholder name shown until getUserMsg writes the nickname or phone.
        tv_username.setText("好物商城");
    }

    /**
     * When the fragment is shown again after being hidden, the header status-bar colour is put
     * back, since other tabs may have changed it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("asd12asd1", "onHiddenChanged: " + hidden);
        if (!hidden) {
            setStatusBar(Color.parseColor("#FDE1C5"));
        }
    }

    /**
     * 添加监听
     **/
    private void addListener() {
        // Pull-to-refresh only reloads the profile and the statistics; load-more is off. The
        // refresh spinner is stopped in getVipData's onFinish.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                getUserMsg();
                getVipData();
            }
        });
        // Copies the tapped BannerBean's id, category, title, image, link, type and type value
        // into a HomeGridBean so RouterUtils can route it like a home-grid item.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                HomeGridBean homeGridBean = new HomeGridBean();
                homeGridBean.id = images.get(position).getId();
                homeGridBean.cat_id = images.get(position).getCat_id();
                homeGridBean.title = images.get(position).getTitle();
                homeGridBean.img = images.get(position).getImg();
                homeGridBean.href = images.get(position).getHref();
                homeGridBean.type = images.get(position).getType();
                homeGridBean.type_value = images.get(position).getType_value();
                ru.routerChange(context, homeGridBean);

            }
        });
        // Autoplay stays off until getBanner has real images, where it is switched on with a 5000
        // ms delay.
        banner.isAutoPlay(false);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //滚动距离监听
        scrallView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Below a 50 dp scroll the floating header is hidden. Between that and 200 px its
                // background and the status bar fade in with an alpha of scrollY × 2.55, for
                // example 153 at 60 px when that is past the 50 dp mark. From 200 px on the colour
                // is fully opaque.
                if (scrollY > UIUtil.dip2px(getActivity(), 50)) {
                    ll_top2.setVisibility(View.VISIBLE);
                    if (scrollY < 200) {
                        ll_top2.setBackgroundColor(Color.argb((int) (scrollY * 2.55), 244, 207, 167));
                        setStatusBar(Color.argb((int) (scrollY * 2.55), 244, 207, 167));
                    } else {
                        ll_top2.setBackgroundColor(Color.argb(255, 244, 207, 167));
                        setStatusBar(Color.argb(255, 244, 207, 167));
                    }
                } else {
                    // Back near the top, the floating header goes away and the status bar returns
                    // to the header colour.
                    ll_top2.setVisibility(View.GONE);
                    setStatusBar(Color.parseColor("#FDE1C5"));
                }
            }
        });
    }

    /**
     * 领取红包并弹窗
     **/
    private void hongbao() {
        // Claims a red-packet bonus and opens QdActivity to show the amount and a message. The
        // timestamp is in whole seconds, e.g. 1700000000123 ms becomes "1700000000".
        final String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        RequestParams params = new RequestParams();
        params.put("data_type", PddClient.data_type);
        params.put("version", PddClient.version);
        params.put("timestamp", timestamp);
        params.put("token", SPUtils.getStringData(context, "token", ""));
        params.put("type", "hkx.UserBalanceRecord.receiveBonus");
        // The map repeats the same five fields as params so that the signature is computed over
        // exactly what is sent.
        Map<String, String> map = new HashMap<>();
        map.put("data_type", PddClient.data_type);
        map.put("version", PddClient.version);
        map.put("timestamp", timestamp);
        map.put("token", SPUtils.getStringData(context, "token", ""));
        map.put("type", "hkx.UserBalanceRecord.receiveBonus");
        // The sign field is added after the map is built, so the signature does not cover itself.
        params.put("sign", PddClient.getSign1(map));
        HttpUtils.post("https://www.shop.example//app.php?c=UserBalanceRecord&a=receiveBonus",
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        try {
                            JSONObject object = new JSONObject(responseString);
                            int code = object.optInt("code");
                            String msg = object.optString("msg");
                            Intent intent = new Intent(context, QdActivity.class);
                            // getString throws when "money" is missing; the catch then skips both
                            // the "hongbao" flag and the activity launch.
                            intent.putExtra("money", object.getString("money"));
                            // The "hongbao" preference is set to 1 once a response with a money
                            // field is parsed, whether the claim code is 0 or not.
                            SPUtils.saveIntData(context, "hongbao", 1);
                            // Code 0 shows a fixed success text; any other code forwards the
                            // server message to QdActivity.
                            if (code == 0) {
                                intent.putExtra("mess", "新年红包已存至余额~");
                            } else {
                                intent.putExtra("mess", msg);
                            }
                            startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading dialog spans the request; onFinish closes it after success
                        // or failure.
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoadingDialog();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }
                });
    }

    @Override
    protected void ReceiverIsLoginMessage() {
        super.ReceiverIsLoginMessage();

    }

    @Override
    protected void lazyload() {

    }

    /**
     * 获取banner
     **/
    private void getBanner() {
        // Loads category 7 banners for the stored agent and hands the full image URLs to the
        // carousel. On failure nothing changes, and a non-success response only shows its message.
        RequestParams params = new RequestParams();
        params.put("cat_id", 7);
        // A failure while reading or adding agent_id is swallowed, so the request still goes out
        // without it.
        try {
            params.put("agent_id", SPUtils.getStringData(context, "agent_id", ""));
        } catch (Exception e) {
        }
        HttpUtils.post("https://www.shop.example//app.php?c=Banner&a=getBannerList"
                , params, new onOKJsonHttpResponseHandler<BannerBean>(
                        new TypeToken<Response<BannerBean>>() {
                        }) {
                    @Override
                    public void onSuccess(int statusCode, Response<BannerBean> response) {
                        if (response.isSuccess()) {
                            // The list is cleared before the new data is added, so images always
                            // matches the pages passed to banner.update and click positions stay
                            // valid.
                            images.clear();
                            images.addAll(response.getData().getList());
                            List<String> listImages = new ArrayList<>();
                            for (int i = 0; i < images.size(); i++) {
                                // The server returns relative image paths; the site root is
                                // prefixed to build each URL.
                                String img = "https://www.shop.example/" + images.get(i).getImg();
                                LogUtils.d("homgefragment->banner:" + img);
                                listImages.add(img);
                                if ("15".equals(images.get(i).getId())) {
                                    SPUtils.getIntData(context, "hongbao", 0);
                                }
                            }
                            // Autoplay and the 5 s interval are applied before update so that the
                            // new pages start cycling.
                            banner.isAutoPlay(true);
                            banner.setDelayTime(5000);
                            banner.update(listImages);
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString,
                                          Throwable throwable) {

                    }
                });
    }


    /**
     * Listens for app broadcasts; the sendUserMessage action reloads the profile so other screens
     * can ask for fresh user data.
     */
    @Override
    protected void ReceiverBroadCastMessage(String action, String str, Serializable serializable, Intent intent) {
        super.ReceiverBroadCastMessage(action, str, serializable, intent);

        if (BroadcastContants.sendUserMessage.equals(action)) {
            getUserMsg();
        }
    }

    /**
     * Tears down the sendUserMessage broadcast and the EventBus registration made in init. The
     * isRegistered check avoids unregistering twice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastManager.getInstance(getActivity()).destroy(BroadcastContants.sendUserMessage);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Single handler for every clickable entry on the screen. With no stored token, any tap,
     * including the login row, goes to MainActivity.gotoLogin; otherwise the view id picks the
     * destination.
     */
    @OnClick({R.id.txt_market, R.id.txt_sy, R.id.txt_set, R.id.txt_set2,
            R.id.txt_tj, R.id.ll_info,
            R.id.txt_market_income, R.id.btn_copy, R.id.yu_one, R.id.yu_two, R.id.yu_three,
            R.id.txt_dd, R.id.txt_msg, R.id.txt_msg2,
            R.id.btn_tx, R.id.ll_myvip, R.id.ll_fp,
            R.id.ll_collect, R.id.ll_dailishang, R.id.ll_qianbao,
            R.id.ll_xjsq, R.id.ll_tuishou, R.id.ll_dianpuhsangjia,
            R.id.ll_flb, R.id.ll_stfs, R.id.ll_swly,
            R.id.ll_xy, R.id.ll_vip, R.id.ll_mes,
            R.id.ll_kf, R.id.ll_tbsq, R.id.ll_hj_flb,
            R.id.ll_wt, R.id.ll_liuyou, R.id.ll_hz,
            R.id.ll_fk, R.id.ll_about, R.id.jf_view,
            R.id.ll_info2
    })
    public void onViewClicked(View view) {
        // The field is refreshed first so that toBindingTaobao, reached through ll_tbsq, posts the
        // current token.
        token = SPUtils.getStringData(context, "token", "");

        // The cast assumes this fragment is hosted by MainActivity.
        if (TextUtils.isEmpty(SPUtils.getStringData(getContext(), "token", "")) ||
                SPUtils.getStringData(getContext(), "token", "").equals("")) {
            ((MainActivity) getActivity()).gotoLogin();
        } else {
            switch (view.getId()) {
                case R.id.btn_copy:
                    // Copies the invitation code shown in txtCode, trimmed, to the clipboard.
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context
                            .CLIPBOARD_SERVICE);
                    cmb.setText(txtCode.getText().toString().trim());
                    T.showShort(context, "复制成功，快去邀请好友吧");
                    break;
                case R.id.txt_dd:
                    // false makes whetherBindingTaobao act on the result: it prompts for Taobao
                    // authorization or opens the order list.
                    whetherBindingTaobao(false);
                    break;
                case R.id.jf_view:
                    openActivity(ScoreActivity.class);  //跳转积分记录
                    break;
                case R.id.btn_tx:
                    // Withdrawal needs a non-empty Alipay account in the cached profile; otherwise
                    // the user is sent to bind one. This reads CaiNiaoApplication's profile, so it
                    // depends on getUserMsg having stored one.
                    if (CaiNiaoApplication.getUserInfoBean().user_msg.alipay_account != null &&
                            !"".equals(CaiNiaoApplication.getUserInfoBean().user_msg.alipay_account)) {
                        Bundle bundle = new Bundle();
                        // The balance is passed without the currency sign, e.g. "¥12.50" becomes
                        // "12.50".
                        bundle.putString("balance", txtYe.getText().toString().replace("¥", ""));
                        openActivity(PutForwardActivity.class, bundle);  //跳转提现
                    } else {
                        openActivity(BindActivity.class);  //绑定账号
                    }
                    break;
                case R.id.txt_msg:
                case R.id.txt_msg2:
                    openActivity(MessageActivity.class);  //跳转消息页
                    break;
                case R.id.txt_sy:
                case R.id.yu_one:
                case R.id.yu_two:
                case R.id.yu_three:
                    openActivity(InComeActivity.class);  //跳转收益详情
                    break;
                case R.id.txt_set:
                case R.id.txt_set2:
                    openActivity(SetActivity.class);
                    break;
                case R.id.txt_tj:  //邀请注册
                    openActivity(MyShareUrlActivity.class);  //跳转邀请页
                    break;
                case R.id.ll_dailishang:
                    openActivity(DaiLiShangActivity.class);
                    break;
                case R.id.ll_flb:
                    openActivity(FlbActivity.class);
                    break;
                case R.id.ll_qianbao: //资产概览
                    openActivity(ZiChanActivity.class);
                    break;
                case R.id.ll_tuishou: //推手
                    openActivity(cwtsActivity.class);
                    break;
                case R.id.ll_xjsq:
                    openActivity(XjScActivity.class);
                    break;
                case R.id.ll_stfs:
                    openActivity(StFenSiActivity.class);
                    break;
                case R.id.ll_hj_flb:
                    openActivity(HjflbActivity.class);
                    break;
                case R.id.ll_swly:
                    openActivity(ShangWulvyouActvity.class);
                    break;
                case R.id.ll_liuyou:
                    openActivity(LvyouActivity.class);
                    break;
                case R.id.ll_vip:
                    openActivity(NewClassActivity.class);
                    break;
                case R.id.ll_collect: //我的收藏
                    openActivity(CollectionActivity.class);
                    break;
                case R.id.ll_fp:  //我的足迹
                    openActivity(FootPrintActivity.class);
                    break;
                case R.id.ll_myvip:  //会员中心
                    openActivity(MyVipActivity.class);
                    break;
                case R.id.ll_mes:
                    openActivity(ComMsgActivity.class);
                    break;
                case R.id.ll_xy:  //用户协议与隐私条款
                    NewsActivity.actionStart(context, Constants.agreement_privacy, "用户协议与隐私条款");
                    break;
                case R.id.ll_about: //关于我们
                    NewsActivity.actionStart(context, Constants.about_us, "关于我们");
                    break;
                case R.id.ll_kf: //客服中心
                    openActivity(KfActivity.class);

                    break;
                case R.id.ll_dianpuhsangjia://店铺商家入驻
                    openActivity(SettledMerchantActivity.class);
                    break;
                case R.id.ll_wt: //我的问题
                    openActivity(MyMessageActivity.class);
                    break;
                // FeedBackActivity is shared by two entries; type 2 marks business cooperation and
                // type 1 marks feedback.
                case R.id.ll_hz: //商务合作
                    Intent intent = new Intent(context, FeedBackActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    break;
                case R.id.ll_fk: //意见反馈
                    Intent feedbackIntent = new Intent(context, FeedBackActivity.class);
                    feedbackIntent.putExtra("type", 1);
                    startActivity(feedbackIntent);
                    break;
                case R.id.ll_info:
                    openActivity(MyInformationActivity.class); //基本信息
                    break;
                case R.id.ll_info2: //登录
                    openActivity(LoginActivity.class);
                    break;
                // Opens the bind or unbind Taobao screen according to the server's is_binding
                // value.
                case R.id.ll_tbsq:
                    toBindingTaobao();
                    break;

                case R.id.txt_market: //我的市场
                    Intent marketIntent = new Intent(context, MyMarketActivity.class);
                    // "t1" is the type extra that MyMarketActivity receives from this entry.
                    marketIntent.putExtra("type", "t1");
                    startActivity(marketIntent);
                    break;
                case R.id.txt_market_income: //收益详情
                    openActivity(TeamInComeActivity.class);
                    break;
            }
        }
    }


    /**
     * 查询淘宝用户是否授权：clickable为true时只刷新授权按钮文字；
     * 否则未授权时弹出淘宝授权登录，授权成功后绑定用户id，已授权则进入订单页
     */
    private void whetherBindingTaobao(final boolean clickable) {
        // Asks the server whether the account is linked to Taobao. clickable true only updates the
        // label on the Taobao entry; false acts on the answer. OkHttp runs the callback off the
        // main thread, so view changes go through runOnUiThread.
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder().add("token", SPUtils.getStringData(context,
                "token", "")).build();
        Request request = new Request.Builder()
                .url("https://www.shop.example//app.php?c=User&a" +
                        "=whetherBindingTaobao")
                .post(body)
                .build();
        Call call = client.newCall(request);
        // A dialog is shown while checking; both the failure and the response paths close it.
        showLoadingDialog("检测绑定淘宝");
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                closeLoadingDialog();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // The body is read once into a string; OkHttp response bodies cannot be read a
                // second time.
                final String responseData = response.body().string();
                closeLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    // A "105" code is ignored; any other code must carry a data object, or
                    // getJSONObject throws and the catch only prints it.
                    if ("105".equals(jsonObject.getString("code"))) {
                        // code 为 105 时不做处理
                    } else {
                        JSONObject data = jsonObject.getJSONObject("data");
                        /**
                         * N表示没有授权，Y表示已经授权
                         */
                        final String isBinding = data.optString("is_binding");
                        // Label-only mode, used from onResume: "N" shows the authorize text and
                        // any other value the revoke text.
                        if (clickable) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if ("N".equals(isBinding)) {
                                        tvTb.setText("淘宝授权");
                                    } else {
                                        tvTb.setText("解除授权");

                                    }
                                }
                            });

                        } else {
                            if ("N".equals(isBinding)) {
                                // An unlinked user gets the Taobao login. On success the session
                                // user id is cut down and reordered before bindingTaobao sends it.
                                // On failure a toast asks for authorization.
                                alibcLogin.showLogin(new AlibcLoginCallback() {
                                    @Override
                                    public void onSuccess(int i, String s, String s1) {
                                        String user = alibcLogin.getSession().userid;
                                        int length = user.length();
                                        // Only ids longer than six characters are bound; shorter
                                        // ones skip the bind call with no message.
                                        if (length > 6) {
                                            user = user.substring(length - 6, length);
                                            // The last six characters are split into one-character
                                            // pieces and rejoined in the index order 1, 2, 5, 6,
                                            // 3, 4 before being sent as tb_uid.
                                            String[] split = user.split("");
                                            user = split[1] + split[2] + split[5] + split[6] + split[3] + split[4];

                                            //将处理后的用户id发送到服务器进行绑定
                                            bindingTaobao(user);
                                        }

                                    }

                                    @Override
                                    public void onFailure(int i, String s) {
                                        Log.i("FanliActivity", "淘宝授权登录失败信息=" + s);
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(getActivity(), "请您进行淘宝授权后再进行操作", Toast.LENGTH_LONG).show();
                                            }
                                        });
                                    }
                                });
                            } else {
                                // Already linked, so the order list opens directly.
                                openActivity(MyOrderActivity.class);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 查询是否绑定微信，未绑定时弹框提示
     */
    private void whetherBindingWx() {
        // Checks whether a WeChat account is linked and, if not, offers a dialog whose bind button
        // sends the SendAuth request built in onCreateView. onResume calls this only while
        // check_wechat is "1" and the dialog has not yet been shown.
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder().add("token", SPUtils.getStringData(context,
                "token", "")).build();
        Request request = new Request.Builder()
                .url("https://www.shop.example//app.php?c=User&a" +
                        "=whetherBindingWx")
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                closeLoadingDialog();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                final String responseData = response.body().string();
                closeLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(responseData);

                    String code = jsonObject.getString("code");

                    // The data object is read without checking code; a response without it throws
                    // into the catch and no dialog appears.
                    JSONObject data = jsonObject.getJSONObject("data");
                    /**
                     * N表示没有授权，Y表示已经授权
                     */
                    final String isBinding = data.optString("is_binding");
                    if ("N".equals(isBinding)) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The flag is cleared on the main thread just before the dialog is
                                // built, so later resumes skip this check.
                                isFirstWx = false;
                                final CustomDialog.Builder builder = new CustomDialog.Builder(context);
                                builder.setMessage("您还未绑定微信？");
                                builder.setTitle("");
                                builder.setPositiveButton("去绑定",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // Sends the prepared authorization request through
                                                // the app-wide WeChat API; the returned code reaches
                                                // onResume through the "wx_code" preference.
                                                CaiNiaoApplication.api.sendReq(req);
                                            }
                                        });

                                builder.setNegativeButton("我再想想",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });

                                builder.create().show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 查询当前是否绑定邀请码，未绑定时弹出填写邀请码页面
     */
    private void whetherBindingCode() {
        // Opens the invitation-code page when the account has no code bound. onResume calls this
        // only while isFirst is true.
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder().add("token", SPUtils.getStringData(context,
                "token", "")).build();
        Request request = new Request.Builder()
                .url("https://www.shop.example//app.php?c=User&a" +
                        "=whetherBindingAuthCode")
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                closeLoadingDialog();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                final String responseData = response.body().string();
                closeLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(responseData);

                    String code = jsonObject.getString("code");

                    JSONObject data = jsonObject.getJSONObject("data");
                    /**
                     * N表示没有授权，Y表示已经授权
                     */
                    final String isBinding = data.optString("is_binding");
                    // Three conditions must all hold: the server reports "N", the invite_code
                    // constant is "2", and the "has_parent" preference is false or missing.
                    if ("N".equals(isBinding) && ("2".equals(Constants.invite_code)) &&
                            !SPUtils.getBoolean(getContext(), "has_parent", false)) {
                        // Cleared only when the page actually opens, so a "Y" answer keeps the
                        // check running on later resumes.
                        isFirst = false;
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);

                        openActivity(EditInvitationDialogActivity.class, bundle);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 绑定淘宝用户信息
     *
     * @param tb_uid
     */
    private void bindingTaobao(String tb_uid) {
        // Posts the reshaped Taobao user id with the token. Code "0" opens the order list and
        // shows success on the main thread; any other code shows a failure toast. Network errors
        // are only printed.
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder().add("token", SPUtils.getStringData(context,
                "token", ""))
                .add("tb_uid", tb_uid)
                .build();
        Request request = new Request.Builder()
                .url("https://www.shop.example//app.php?c=User&a=bindingTa" +
                        "obao")
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                final String responseData = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    // The code is compared as a string, so a numeric 0 in the JSON still matches
                    // after getString converts it.
                    if ("0".equals(jsonObject.getString("code"))) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                openActivity(MyOrderActivity.class);  //订单
                                Toast.makeText(getActivity(), "开通绑定成功！", Toast.LENGTH_LONG).show();
                            }
                        });
                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "开通绑定失败！", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserMsg() {
        // Loads the profile, saves it app-wide and fills the name, avatar, invitation code, group
        // icon and market-income visibility. A non-zero code clears the token and shows the
        // logged-out layout. Without a network it only toasts.
        if (!CommonUtils.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }
        RequestParams params = new RequestParams();
        // The params object is empty; the request carries no token field of its own here.
        HttpUtils.post("https://www.shop.example//app.php?c=User&a=getUserMsg",
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String responseString) {
                        try {
                            Log.e(TAG, "onSuccess: =====" + responseString);
                            JSONObject object = new JSONObject(responseString);
                            int code = object.optInt("code");
                            String msg = object.optString("msg");
                            String data = object.optString("data");
                            if (code == 0) {
                                // Empty data leaves userInfoBean as it was, so the views are
                                // filled from the previous profile, if any.
                                if (!TextUtils.isEmpty(data)) {
                                    Gson gson = new Gson();
                                    userInfoBean = gson.fromJson(data.trim(), UserInfoBean.class);
                                    // 对个人信息进行保存
                                    CaiNiaoApplication.setUserInfoBean(userInfoBean);
                                }
                                if (userInfoBean != null) {
                                    // The UserBean takes the token field as it stands at this
                                    // moment, which onResume or onViewClicked refreshed last.
                                    CaiNiaoApplication.setUserBean(new UserBean(userInfoBean.user_detail.user_id,
                                            userInfoBean.user_msg.group_id, token,
                                            userInfoBean.user_detail.avatar, userInfoBean.user_detail.nickname,
                                            userInfoBean.user_msg.is_forever));
                                    SPUtils.saveStringData(context, "phone", userInfoBean.user_msg.phone);
                                    if (userInfoBean.user_detail != null) {
                                        // The nickname is preferred; an empty nickname falls back
                                        // to the phone number.
                                        if (!TextUtils.isEmpty(userInfoBean.user_detail.nickname)) {
                                            tv_username.setText(userInfoBean.user_detail.nickname);
                                        } else {
                                            tv_username.setText(userInfoBean.user_msg.phone);
                                        }
                                        //邀请码
                                        txtCode.setText(CaiNiaoApplication.getUserInfoBean().user_msg.auth_code);
                                        Glide.with(context)
                                                .load(userInfoBean.user_detail.avatar)
                                                .placeholder(R.mipmap.app_icon)
                                                .error(R.mipmap.app_icon)
                                                .dontAnimate()
                                                .into(civ_head);
                                        // Avatar and group id are cached on disk so other screens
                                        // can read them without a new request.
                                        mAcache = ACache.get(getActivity());
                                        if (userInfoBean != null) {
                                            if (userInfoBean.user_detail != null) {
                                                if (userInfoBean.user_detail.avatar != null) {
                                                    mAcache.put("avatar", userInfoBean.user_detail.avatar);
                                                }
                                            }
                                            if (userInfoBean.user_msg != null) {
                                                if (userInfoBean.user_msg.group_id != null) {
                                                    mAcache.put("group_id", userInfoBean.user_msg.group_id);
                                                    // Groups "3" and "4" show the market-income entry;
                                                    // "2" and any other group hide it.
                                                    if ("3".equals(userInfoBean.user_msg.group_id)) {
                                                        txtMarketIncome.setVisibility(View.VISIBLE);
                                                    } else if ("4".equals(userInfoBean.user_msg.group_id)) {
                                                        txtMarketIncome.setVisibility(View.VISIBLE);
                                                    } else if ("2".equals(userInfoBean.user_msg.group_id)) {
                                                        txtMarketIncome.setVisibility(View.GONE);
                                                    } else {
                                                        txtMarketIncome.setVisibility(View.GONE);
                                                    }
                                                }
                                                if (userInfoBean.user_msg != null) {
                                                    if (userInfoBean.user_msg.group_icon != null) {
                                                        // The group icon path is relative and gets the site
                                                        // root prefixed; a load error shows the l1 mipmap.
                                                        Glide.with(getActivity())
                                                                .load("https://www.shop.example/" + userInfoBean.user_msg.group_icon)
                                                                .error(R.mipmap.l1)
                                                                .into(tv_userlever);
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            } else {
                                // The stored token is wiped before the check, so the logged-out
                                // layout with zeroed balance, earnings and points is shown.
                                SPUtils.saveStringData(getContext(), "token", "");
                                if (TextUtils.isEmpty(SPUtils.getStringData(getContext(), "token", ""))) {
                                    ll_info2.setVisibility(View.VISIBLE);
                                    ll_info.setVisibility(View.GONE);
                                    txtYe.setText("¥0.00");
                                    txtToday.setText("¥0");
                                    txtNowMonth.setText("¥0");
                                    txtLastMonth.setText("¥0");
                                    jf_txt.setText("¥0");
                                } else {
                                    ll_info2.setVisibility(View.GONE);
                                    ll_info.setVisibility(View.VISIBLE);
                                    showToast(msg);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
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
                    public void onFailure(int statusCode, Header[] headers, String responseString,
                                          Throwable throwable) {
                        LogUtils.e(TAG, "onFailure()--" + responseString);
                    }
                });
    }

    /**
     * 资产概览
     **/
    private void getVipData() {
        // Loads balance, experience and earnings statistics into the header and stores four
        // amounts in preferences. onFinish ends any pull-to-refresh whether the request succeeded
        // or not.
        RequestParams params = new RequestParams();
        HttpUtils.post("https://www.shop.example//app.php?c" +
                "=UserBalanceRecord&a=statistics2", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    if (code == 0) {
                        // The data object is looked up again for each field; a missing key throws
                        // JSONException and stops the rest of the update.
                        String grade = object.getJSONObject("data").getString("exp");
                        txtYe.setText("¥" + object.getJSONObject("data").getString("balance"));
                        txtGrade.setText(object.getJSONObject("data").getString("exp"));
                        // A non-numeric "exp" leaves the progress bar unchanged; the empty catch
                        // keeps the remaining fields updating.
                        try {
                            pbProgressbar.setProgress(Integer.valueOf((object.getJSONObject("data").getString("exp"))));
                        } catch (NumberFormatException e) {

                        }
                        txtLastMonth.setText("¥" + object.getJSONObject("data").getString("amount_last"));
                        txtNowMonth.setText("¥" + object.getJSONObject("data").getString("amount_current"));
                        txtToday.setText("¥" + object.getJSONObject("data").getString("amount_today"));

                        // The four amounts are saved under fixed keys in the order total, last
                        // month, current month, balance.
                        SPUtils.saveStringData(context, "my_money_one", object.getJSONObject("data").getString("amount"));
                        SPUtils.saveStringData(context, "my_money_two", object.getJSONObject("data").getString("amount_last"));
                        SPUtils.saveStringData(context, "my_money_three", object.getJSONObject("data").getString("amount_current"));
                        SPUtils.saveStringData(context, "my_money_four", object.getJSONObject("data").getString("balance"));

                        //vip进度条
                        txtGrade.setText(grade);
                        try {
                            // The timeline progress gets the same experience value; any parse
                            // failure is ignored.
                            tp_pro.setProgress(Integer.parseInt(grade));
                        } catch (Exception e) {

                        }
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the refresh animation started by pull-to-refresh or by autoRefresh in
                // onResume.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {

            }
        });
    }

    /**
     * 获取经验信息
     **/
    private void getExpMsg() {
        // Sets the experience bar's maximum to the upgrade threshold and writes the label. Any
        // failure, including a non-numeric value, is swallowed and leaves the views unchanged.
        RequestParams params = new RequestParams();
        HttpUtils.post("https://www.shop.example//app.php?c=User" +
                "&a=expMsg", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    if (code == 0) {
                        String exp = object.getJSONObject("data").getString("user_exp");
                        String jyz = object.getJSONObject("data").getString("upgrade_exp");
                        // Integer.valueOf needs a whole number here, while the comparison below
                        // parses both values as doubles.
                        pbProgressbar.setMax(Integer.valueOf(jyz));
                        // Only experience strictly above the threshold shows MAX; e.g. exp "120"
                        // with upgrade "100" gives "经验值：MAX", and "100" with "100" gives
                        // "经验值：100".
                        if (Double.parseDouble(exp) > Double.parseDouble(jyz)) {
                            jyz_txt.setText("经验值：MAX");
                        } else {
                            jyz_txt.setText("经验值：" + exp);
                        }
                    }
                } catch (Exception e) {

                }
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
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {

            }
        });
    }

    /**
     * 获取等级信息
     **/
    private void getGroupList() {
        // Writes the first four group titles into the four level labels, then reloads the
        // statistics.
        RequestParams params = new RequestParams();
        HttpUtils.post("https://www.shop.example//app.php?c=UserGroup&a" +
                "=getGroupList", params, new onOKJsonHttpResponseHandler<GroupListBean>(
                new TypeToken<Response<GroupListBean>>() {
                }
        ) {
            @Override
            public void onSuccess(int statusCode, Response<GroupListBean> response) {
                if (response.isSuccess()) {
                    List<GroupListBean.Item> list = response.getData().list;
                    // Entries beyond the fourth are ignored; with fewer than four, the remaining
                    // labels keep their old text.
                    for (int i = 0; i < list.size(); i++) {
                        switch (i) {
                            case 0:
                                txtOne.setText(list.get(i).title);
                                break;
                            case 1:
                                txtTwo.setText(list.get(i).title);
                                break;
                            case 2:
                                txtThree.setText(list.get(i).title);
                                break;
                            case 3:
                                txtFour.setText(list.get(i).title);
                                break;
                        }
                    }
                    // getVipData runs only after a successful group list, on top of the calls from
                    // onCreateView and onResume.
                    getVipData();
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {

            }
        });
    }

    /**
     * Scroll callback from FixedHeadScrollView; nothing is done with the distance.
     */
    @Override
    public void sendDistanceY(int dy) {

    }

    /**
     * Runs on every return to this screen. The level badge refresh always runs and sends nothing
     * without a token. With a token, points, groups, experience, profile and the Taobao label all
     * reload, then the one-time prompts and the pending WeChat code are handled.
     */
    @Override
    public void onResume() {
        super.onResume();
        vipdengjilogrelpace();

        token = SPUtils.getStringData(context, "token", "");
        // Logged out: the login row replaces the profile row and all money and points fields show
        // zero.
        if (TextUtils.isEmpty(token)) {
            ll_info2.setVisibility(View.VISIBLE);
            ll_info.setVisibility(View.GONE);
            txtYe.setText("¥0.00");
            txtToday.setText("¥0");
            txtNowMonth.setText("¥0");
            txtLastMonth.setText("¥0");
            jf_txt.setText("¥0");
        } else {
            ll_info2.setVisibility(View.GONE);
            ll_info.setVisibility(View.VISIBLE);
            jifenRed();
            getGroupList();
            getExpMsg();
            getUserMsg();
            whetherBindingTaobao(true);
            // The invite-code and WeChat checks stop after their prompt has been shown once,
            // through isFirst and isFirstWx.
            if (isFirst) {
                whetherBindingCode();
            }
            if ("1".equals(Constants.check_wechat)) {
                if (isFirstWx) {
                    whetherBindingWx();  //是否展示绑定微信弹窗
                }
            }
            // The "is" preference defaults to "1", so the first resume with a token triggers one
            // auto refresh; it is then set to "0". checkIsBind sets it to "1" again after a WeChat
            // login.
            if ("1".equals(SPUtils.getStringData(context, "is", "1"))) {
                refreshLayout.autoRefresh();
                SPUtils.saveStringData(context, "is", "0");
            }
            // "cancle" in "wx_code" means the WeChat login was cancelled; any other non-empty
            // value is an authorization code to exchange through getOpenId.
            if ("cancle".equals(SPUtils.getStringData(context, "wx_code", ""))) {
                T.showShort(context, "取消微信登录");
            } else {
                if (!"".equals(SPUtils.getStringData(context, "wx_code", ""))) {
                    getOpenId(SPUtils.getStringData(context, "wx_code", ""));
                }
            }
            // The stored code is cleared after each resume, so every code is used at most once.
            SPUtils.saveStringData(context, "wx_code", "");
        }
    }


    /***
     * 积分接口
     **/

    private void jifenRed() {

        // Fetches the user's points and writes them into the points label when the data string is
        // not empty; errors only log.
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(getContext(), "token", ""));
        HttpUtils.post("https://www.shop.example//app.php/User/getUserPoint", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e(TAG, "onSuccess: ===========" + responseString);
                    JSONObject object = new JSONObject(responseString);
                    if (object.optInt("code") == 0) {
                        // Both sides test for an empty string, so an empty "data" leaves the label
                        // as it was.
                        if (!object.optString("data").isEmpty() || !object.optString("data").equals("")) {
                            jf_txt.setText(object.optString("data"));
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e(TAG, "onSuccess: ===========" + responseString);
            }
        });
    }

    /**
     * 得到openid
     *
     * @param code
     */
    private void getOpenId(String code) {
        // Exchanges a WeChat authorization code for an access token and openid with the WeChat
        // OAuth API, then checks whether that openid already has an account. The app id and secret
        // are placeholders in the request string.
        RequestParams params = new RequestParams();
        HttpUtils.get("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID"
                + "&secret=YOUR_WX_APP_SECRET" + "&" +
                "code=" + code + "&grant_type=authorization_code", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // WeChat reports errors in the body with an "errcode" field, so the body is
                // checked for that text before parsing.
                if (responseString.contains("errcode")) {
                    T.showShort(context, "授权失败");
                } else {
                    try {
                        JSONObject result = new JSONObject(responseString);
                        // "wx" is the account type the server expects for WeChat logins.
                        checkIsBind("wx", result.getString("openid"), result.getString("access_token"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        T.showShort(context, "授权失败");
                    }
                }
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
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }


    /**
     * Asks the server whether the third-party openid is already registered. If it is, the returned
     * token and uid are stored so the next resume reloads as that user. If not, the profile is
     * fetched and bound. A loading dialog covers the request.
     */
    private void checkIsBind(String type, final String openid, final String access_token) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("openid", openid);
        HttpUtils.post("https://www.shop.example//app.php?c=UserAccount" +
                "&a=checkRegisterOauth", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    if (code == 0) {
                        JSONObject dataJson = object.getJSONObject("data");
                        String uid = dataJson.optString("uid");
                        String token = dataJson.optString("token");
                        // The token goes to both the disk cache and preferences; mAcache is only
                        // assigned after getUserMsg succeeds.
                        mAcache.put("token", token);
                        SPUtils.saveStringData(context, "token", token);
                        SPUtils.saveStringData(context, "uid", uid);
                        // Setting "is" to "1" makes the next onResume call autoRefresh once.
                        SPUtils.saveStringData(context, "is", "1");
                    } else {
                        // An unregistered openid falls through to fetching the WeChat profile so
                        // bindWx can send the nickname and avatar.
                        getAvatarInfo(openid, access_token);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                LogUtils.e(TAG, "onFailure()--" + responseString);
            }
        });
    }


    /**
     * Resizes the 215 dp header for full-screen or normal mode. In full screen the status bar is
     * transparent, so the header grows by the status bar height and is padded down by the same
     * amount to keep its content below the bar.
     */
    public void changeView(Boolean isFullScreen) {
        if (isFullScreen) {
            //全屏下
            setStatusBar(Color.TRANSPARENT);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_top.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // For example, 215 dp at density 2 is 430 px; with a 48 px status bar the header
            // becomes 478 px with 48 px of top padding.
            layoutParams.height = UIUtil.dip2px(getActivity(), 215) + getStatusBarHeight(getActivity());
            ll_top.setLayoutParams(layoutParams);
            ll_top.setPadding(0, getStatusBarHeight(getActivity()), 0, 0);
        } else {
            //非全屏
            setStatusBar(getResources().getColor(R.color.app_main_color));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_top.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = UIUtil.dip2px(getActivity(), 215);
            ll_top.setLayoutParams(layoutParams);
            ll_top.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Reads the platform's status_bar_height dimension by name from the android package and
     * returns it in pixels.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 第三方登录，获取用户信息
     *
     * @param openid
     * @param access_token
     */
    private void getAvatarInfo(final String openid, final String access_token) {
        // Fetches nickname and avatar from the WeChat userinfo endpoint for an openid and access
        // token, then passes them with the openid to bindWx. The QQ login result in onComplete
        // also calls this method.
        RequestParams params = new RequestParams();
        HttpUtils.get("https://api.weixin.qq.com/sns/userinfo?access_token="
                + access_token + "&openid=" + openid, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // An "errcode" anywhere in the body, or a missing nickname or headimgurl field,
                // shows the authorization-failed toast.
                if (responseString.contains("errcode")) {
                    T.showShort(context, "授权失败");
                } else {
                    try {
                        JSONObject result = new JSONObject(responseString);
                        String nickname = result.getString("nickname");
                        String avatar = result.getString("headimgurl");
                        bindWx(openid, nickname, avatar);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        T.showShort(context, "授权失败");
                    }
                }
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
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Sends the openid, nickname and avatar to the server to link WeChat to the current account.
     * It toasts success on code 0 and otherwise shows the server message.
     */
    private void bindWx(String openid, String nickName, String avatarUrl) {
        RequestParams params = new RequestParams();
        params.put("openid", openid);
        params.put("nickname", nickName);
        params.put("avatar", avatarUrl);
        HttpUtils.post("https://www.shop.example//app.php?c=User&a=b" +
                "indingWx", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                try {
                    JSONObject object = new JSONObject(responseString);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    if (code == 0) {
                        T.showShort(context, "绑定成功");
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends any pull-to-refresh that is still running once the bind request completes.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /*
        绑定淘宝
     */
    private void toBindingTaobao() {
        // Checks the Taobao link with the token field and opens the unbind screen for "Y" or the
        // bind screen for anything else. The response is handled on OkHttp's worker thread.
        OkHttpClient client = new OkHttpClient();
        // Uses the cached token field, which onViewClicked refreshed just before calling this.
        FormBody body = new FormBody.Builder().add("token", token).build();
        Request request = new Request.Builder()
                .url("https://www.shop.example//app.php?c=User&a" +
                        "=whetherBindingTaobao")
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                final String responseData = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(responseData);

                    String code = jsonObject.getString("code");
                    // A response without a data object throws into the catch, and neither screen
                    // opens.
                    JSONObject data = jsonObject.getJSONObject("data");
                    /**
                     * N表示没有授权，Y表示已经授权
                     */
                    final String isBinding = data.optString("is_binding");
                    if ("Y".equals(isBinding)) {
                        openActivity(UnBindTaoBao.class);
                    } else {

                        openActivity(BindTaoBao.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * QQ登录相关
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the QQ login result to the Tencent SDK with this fragment as listener, so the
        // outcome arrives in onComplete, onError or onCancel.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @Override
    public void onComplete(Object o) {
        // Only a result whose text contains "openid" is parsed; its openid and access_token are
        // passed to getAvatarInfo.
        if (o.toString().contains("openid")) {
            try {
                JSONObject result = new JSONObject(o.toString());
                getAvatarInfo(result.getString("openid"), result.getString("access_token"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(UiError uiError) {
        // Any QQ login error shows the same generic toast; the UiError details are not shown.
        T.showShort(context, "登录异常");
    }

    @Override
    public void onCancel() {
        T.showShort(context, "取消操作");
    }

    /**
     * EventBus接收消息
     */
    @Subscribe
    public void onGetStickyEvent(MessageEvent msg) {
        // Receives MessageEvent posts between init's register and onDestroy's unregister; only the
        // "change_status" message is matched.
        if ("change_status".equals(msg.getMessage())) {

        }
    }

}
