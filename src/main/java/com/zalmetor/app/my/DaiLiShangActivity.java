/*
 * Agent page: fetches the user's agent info, shows two gift counters as "remaining/total" labels
 * and enables or greys the matching gift buttons by whether any remain. A five-page ViewPager of
 * card fragments scrolls in a loop: the two end pages copy real cards, and when scrolling settles
 * on one of them the pager jumps silently to the real card. Each selected page shows one of three
 * detail panels. A gift button opens a dimmed popup with an account field; confirming opens the
 * review-result screen. A delayed handler message re-enables the gift buttons one second later.
 */
package com.zalmetor.app.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.ShopMallActivity;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.DlsBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.utils.GsonUtil;
import com.zalmetor.app.viewpagerutil.HhrCardFragment;
import com.zalmetor.app.viewpagerutil.ShengCardFragment;
import com.zalmetor.app.viewpagerutil.ShiCardFragment;
import com.zalmetor.app.viewpagerutil.ZoomOutPageTransformer2;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代理商的页面
 */
public class DaiLiShangActivity extends BaseActivity implements View.OnClickListener {


    private TextView tvLeft;
    private LinearLayout linHhr;
    private LinearLayout linShiDls;
    private LinearLayout linShengDls;
    private TextView tvZsjl;
    private TextView tvShengShoppingtext;
    private TextView tvHhrShoppingtext;
    private TextView tvShiShoppingtext;
    private TextView tvZshhr;

    private TextView tvZssjdls;
    private ViewPager viewpager;
    private List<Fragment> list;
    /**
     * Last selected page, written in onPageSelected and read when scrolling goes idle to decide
     * whether to jump off an end copy.
     */
    private int currentPosition;
    private TextView tv_sheng_sendDlx;

    private TextView tv_shi_sendDlx;
    /**
     * Remaining count read from agentConfig index 1; zero disables tvZshhr. It stays 0 until a
     * successful reply arrives.
     */
    private int area_agent_number;
    /**
     * Remaining count read from agentConfig index 2; zero disables tvZssjdls.
     */
    private int city_agent_number;
    /**
     * Totals are kept as strings and used only as the right-hand number in the labels.
     */
    private String partner_number;
    private String city_number;
    private Intent mIntent;
    /**
     * Re-enables the gift buttons that have gifts left. popuwindow posts the message one second
     * after opening, so a button disabled on tap becomes tappable again while the popup may still
     * be open.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Only the enabled state is restored here; the grey or normal background set in
            // request is left as it was. Because the counts default to 0, a message handled before
            // the first reply keeps both buttons disabled.
            tvZshhr.setEnabled(area_agent_number != 0);
            tvZssjdls.setEnabled(city_agent_number != 0);
        }
    };


    /**
     * initView runs here so the views exist before initData starts the request whose callback
     * writes to them.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_dai_li_shang);
        initView();
    }

    @Override
    protected void initData() {
        request();

    }

    /**
     * On code 0 the response is mapped to DlsBean; any other code shows the server "msg" as a
     * toast.
     */
    private void request() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(this, "token", ""));
        HttpUtils.post("https://www.app.example//app.php/User/getUserAgentInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("BaseActivity", "onSuccess: ===========" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e("BaseActivity", "onSuccess: ===========代理商" + responseString);
                    JSONObject object = new JSONObject(responseString);
                    int code = object.optInt("code");
                    if (code == 0) {
                        DlsBean bean = GsonUtil.gsonToBean(responseString, DlsBean.class);
                        // Expects at least three config entries. Index 1 supplies the partner
                        // counts and index 2 supplies the city counts; index 0 is not read.
                        List<DlsBean.DataBean.AgentConfigBean> agentConfig = bean.getData().getAgentConfig();
                        area_agent_number = agentConfig.get(1).getArea_agent_number();
                        city_agent_number = agentConfig.get(2).getCity_agent_number();
                        partner_number = agentConfig.get(1).getPartner_number();
                        city_number = agentConfig.get(2).getCity_number();
                        // Example: area_agent_number 2 and partner_number "5" give "赠送合伙人(2/5)".
                        // The partner counter is written to the tv_shi label and the city counter
                        // to the tv_sheng label.
                        tv_shi_sendDlx.setText("赠送合伙人" + "(" + area_agent_number + "/" + partner_number + ")");
                        tv_sheng_sendDlx.setText("赠送市级代理商" + "(" + city_agent_number + "/" + city_number + ")");
                        // A count of zero means none can be given, so the button is greyed and
                        // disabled; otherwise it gets the normal background and is enabled. The
                        // city button below follows the same rule.
                        if (area_agent_number == 0) {
                            tvZshhr.setBackgroundResource(R.mipmap.icon_btn_grey_small);
                            tvZshhr.setEnabled(false);
                        } else {
                            tvZshhr.setBackgroundResource(R.mipmap.qwc_bt);
                            tvZshhr.setEnabled(true);

                        }
                        if (city_agent_number == 0) {
                            tvZssjdls.setBackgroundResource(R.mipmap.icon_btn_grey_small);
                            tvZssjdls.setEnabled(false);
                        } else {
                            tvZssjdls.setBackgroundResource(R.mipmap.qwc_bt);
                            tvZssjdls.setEnabled(true);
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
        });
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_zshhr:
                // The button is disabled before the popup opens so a quick second tap cannot open
                // another one. The handler enables it again after one second if gifts are left.
                tvZshhr.setEnabled(false);
                popuwindow(1);
                break;
            case R.id.tv_zssjdls:
                // Same guard as the partner button, opening the popup in city mode (type 2).
                tvZssjdls.setEnabled(false);
                popuwindow(2);
                break;
            case R.id.tv_hhr_shoppingtext:
            case R.id.tv_sheng_shoppingtext:
            case R.id.tv_shi_shoppingtext:
                // All three shopping links open the same mall screen with type "36". A new Intent
                // is built on every click.
                mIntent = new Intent(DaiLiShangActivity.this, ShopMallActivity.class);
                mIntent.putExtra("type", "36");
                startActivity(mIntent);
                break;
            // Opens the gift-record screen.
            case R.id.tv_zsjl:
                openActivity(DlsZsjlActivity.class);
                break;

        }
    }

    /**
     * type 1 or 2 only selects the popup title; any other value keeps the layout's own title. The
     * window is dimmed first and restored on every path that closes the popup.
     */
    private void popuwindow(int type) {
        View contentView = LayoutInflater.from(DaiLiShangActivity.this).inflate(R.layout.dialog_zengsong, null);
        View location = getWindow().getDecorView();

        //设置背景半透明
        backgroundAlpha(0.5f);

        // The final argument makes the popup focusable, so the EditText inside it can receive
        // keyboard input.
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置 PopupWindow 外部区域是否可触摸
        window.setBackgroundDrawable(this.getResources().getDrawable(android.R.color.transparent));
        window.setTouchable(true); //设置 PopupWindow 可触摸
        window.setFocusable(true); //设置 PopupWindow 可获取焦点
        window.setOutsideTouchable(true); //设置外部区域是否可触摸

        TextView tvShijutitle = contentView.findViewById(R.id.title);
        final EditText et_zszh = contentView.findViewById(R.id.et_zszh);
        TextView tvNo = contentView.findViewById(R.id.tv_no);
        TextView tvOk = contentView.findViewById(R.id.tv_ok);
        if (type == 1) {
            tvShijutitle.setText("赠送合伙人");
        } else if (type == 2) {
            tvShijutitle.setText("赠送市级代理商");
        }

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked, with no trimming, so an account of spaces passes. The
                // entered text is not passed to the opened screen.
                if (et_zszh.getText().toString().isEmpty()) {
                    showToast("请输入账号");
                    return;
                }
                openActivity(DlsShjgActivity.class);
                backgroundAlpha(1f);//设置背景正常显示
                window.dismiss();
            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);//设置背景正常显示
                window.dismiss();
            }
        });
//窗口消失时背景变色
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景恢复
                backgroundAlpha(1f);
                window.dismiss();

            }
        });
        //设置启动动画
        window.setAnimationStyle(R.style.DialogWindowStyle);
        //设置位置
        window.showAtLocation(location, Gravity.CENTER, 0, 0);
        handler.sendEmptyMessageDelayed(0, 1000); //Re-enable the buttons after one second.
    }

    /**
     * 设置背景是否透明
     * */
    private void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    @Override
    protected void initListener() {

    }

    private void initView() {
        tvLeft = findViewById(R.id.tv_left);
        linHhr = findViewById(R.id.lin_hhr);
        linShiDls = findViewById(R.id.lin_shi_dls);
        linShengDls = findViewById(R.id.lin_sheng_dls);
        tvZsjl = findViewById(R.id.tv_zsjl);
        tvShengShoppingtext = findViewById(R.id.tv_sheng_shoppingtext);
        tvHhrShoppingtext = findViewById(R.id.tv_hhr_shoppingtext);
        tvShiShoppingtext = findViewById(R.id.tv_shi_shoppingtext);
        tvZshhr = findViewById(R.id.tv_zshhr);
        tvZssjdls = findViewById(R.id.tv_zssjdls);
        tv_shi_sendDlx = findViewById(R.id.tv_shi_sendDlx);
        tv_sheng_sendDlx = findViewById(R.id.tv_sheng_sendDlx);
        //购物专享加下划线
        tvShengShoppingtext.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);/*下划线*/
        tvHhrShoppingtext.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);/*下划线*/
        tvShiShoppingtext.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);/*下划线*/

        viewpager = findViewById(R.id.viewpager);
        // Pages: 0 Sheng, 1 Hhr, 2 Shi, 3 Sheng, 4 Hhr. Pages 1 to 3 are the real cards; 0 copies
        // 3 and 4 copies 1, which makes the wraparound possible.
        list = new ArrayList<>();
        list.add(new ShengCardFragment());
        list.add(new HhrCardFragment());
        list.add(new ShiCardFragment());

        list.add(new ShengCardFragment());
        list.add(new HhrCardFragment());


        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        // Starts on the first real card, and the panel visibility below matches it, because
        // onPageSelected may not fire for this initial setting.
        viewpager.setCurrentItem(1);
        linHhr.setVisibility(View.VISIBLE);
        linShiDls.setVisibility(View.GONE);
        linShengDls.setVisibility(View.GONE);

        // A negative margin lets neighbouring cards overlap into view. For example, 40 dp at
        // density 3 gives -120 px.
        viewpager.setPageMargin(-dip2px(40));
        // Keeping all five pages alive means the peeking side cards are always created.
        viewpager.setOffscreenPageLimit(list.size());
        viewpager.setPageTransformer(true, new ZoomOutPageTransformer2());
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Maps each page to its card type: 1 and 4 are Hhr, 2 is Shi, 0 and 3 are Sheng,
                // so an end copy shows the same panel as its real card.
                if (position == 1 || position == 4) {
                    linHhr.setVisibility(View.VISIBLE);
                    linShiDls.setVisibility(View.GONE);
                    linShengDls.setVisibility(View.GONE);
                } else if (position == 2) {
                    linHhr.setVisibility(View.GONE);
                    linShengDls.setVisibility(View.GONE);
                    linShiDls.setVisibility(View.VISIBLE);
                } else if (position == 3 || position == 0) {
                    linHhr.setVisibility(View.GONE);
                    linShiDls.setVisibility(View.GONE);
                    linShengDls.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        // Example: swiping back from 1 lands on 0, and once idle the pager jumps
                        // without animation to 3 (size 5 minus 2), the real Sheng card. Swiping
                        // forward from 3 to 4 jumps to 1. The jump fires onPageSelected again with
                        // a page of the same type.
                        if (currentPosition == 0) {
                            viewpager.setCurrentItem(list.size() - 2, false);
                        } else if (currentPosition == list.size() - 1) {
                            viewpager.setCurrentItem(1, false);
                        }
                        break;
                }
            }
        });


        tvLeft.setOnClickListener(this);
        tvZshhr.setOnClickListener(this);
        tvZssjdls.setOnClickListener(this);
        tvZsjl.setOnClickListener(this);
        tvHhrShoppingtext.setOnClickListener(this);
        tvShengShoppingtext.setOnClickListener(this);
        tvShiShoppingtext.setOnClickListener(this);
    }

    /**
     * Converts dp to pixels, adding 0.5 so the cast rounds to the nearest pixel. For example, 40
     * dp at density 2.625 gives 105.5, which becomes 105.
     */
    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
