/*
 * Shows the user's star-level page: a badge image, personal and team activity, and a table of five
 * rows of five cells, one row per rank. initUI sets the layout, finds every view in initView and
 * then sends one POST with the stored token in request; initData and initListener do nothing. The
 * response is parsed by Gson into a bean. Its res part drives the badge and the two activity
 * lines, and its star_list fills the table, each entry matched to a row by rank name. request is
 * called only from initUI and nothing else triggers it, so the data is not reloaded while the
 * screen is open.
 */
package com.zalmetor.app.my;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.getStarIndexBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class XjScActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout bgHead;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout tvRightIcon;
    /**
     * Badge image, chosen in request from the star level.
     */
    private ImageView imvGrdj;
    /**
     * Personal and team activity lines, each written with its label in front of the value.
     */
    private TextView tvGrhyd;
    private TextView tvTdhyd;
    /**
     * Row for the 青铜 entry; in every row the cells take getOne to getFive of the matching
     * star_list entry, in that order.
     */
    private TextView yixingZt;
    private TextView yixingZhyd;
    private TextView yixingZxqhyd;
    private TextView yixingSxf;
    private TextView yixingZs;
    /**
     * Row for the 白银 entry.
     */
    private TextView erxingZt;
    private TextView erxingZhyd;
    private TextView erxingZtyx;
    private TextView erxingSxf;
    private TextView erxingZs;
    /**
     * Row for the 黄金 entry.
     */
    private TextView sanxingZt;
    private TextView sanxingZhyd;
    private TextView sanxingZtex;
    private TextView sanxingSxf;
    private TextView sanxingZs;
    /**
     * Row for the 钻石 entry.
     */
    private TextView sixingZt;
    private TextView sixingZhyd;
    private TextView sixingZtsx;
    private TextView sixingSxfh;
    private TextView sixingZs;
    /**
     * Row for the 王者 entry.
     */
    private TextView wuxingZt;
    private TextView wuxingZhyd;
    private TextView wuxingZtsx;
    private TextView wuxingSxf;
    private TextView wuxingZs;
    private String TAG = "XjScActivity";

    @Override
    protected void initUI() {
        // The layout is set before initView, since every findViewById there reads from it.
        setContentView(R.layout.activity_xj_sc);

        initView();
        // Sent only after the views are found, because the callback writes straight into them.
        request();
    }

    private void request() {

        RequestParams params = new RequestParams();
        // The token saved in shared preferences is sent, or an empty string if none is stored.
        params.put("token", SPUtils.getStringData(this, "token", ""));
        HttpUtils.post("https://www.mall.example//app.php/NewApi/getStarIndex", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A screen closed before the answer came: Glide throws for a destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                try {
                    Log.e(TAG, "onSuccess: ===========" + responseString);
                    JSONObject jsonObject = new JSONObject(responseString);

                    int code = jsonObject.optInt("code");
                    // Parsing only goes ahead when code is 0 and data is an object. Any
                    // other response leaves the whole screen as laid out.
                    if (code == 0 && jsonObject.optJSONObject("data") != null && !(jsonObject.optString("data").isEmpty() && jsonObject.optString("data").equals(""))) {
                        // The response is parsed again, this time by Gson, into the bean whose res
                        // and star_list drive the rest of this block.
                        getStarIndexBean bean = new Gson().fromJson(responseString, getStarIndexBean.class);
                        getStarIndexBean.DataBean data = bean.getData();
                        getStarIndexBean.DataBean.ResBean res = data.getRes();
                        List<getStarIndexBean.DataBean.StarListBean> star_list = data.getStar_list();

                        // star level picks the badge image
                        switch (res.getStar_level()) {
                            // Levels 0 to 5 each have their own image; any other value leaves
                            // imvGrdj as the layout set it.
                            case "0":
                                Glide.with(XjScActivity.this).load(R.mipmap.lingxing).into(imvGrdj);
                                break;
                            case "1":
                                Glide.with(XjScActivity.this).load(R.mipmap.yixing).into(imvGrdj);
                                break;
                            case "2":
                                Glide.with(XjScActivity.this).load(R.mipmap.erxing).into(imvGrdj);
                                break;
                            case "3":
                                Glide.with(XjScActivity.this).load(R.mipmap.sanxing).into(imvGrdj);
                                break;
                            case "4":
                                Glide.with(XjScActivity.this).load(R.mipmap.sixing).into(imvGrdj);
                                break;

                            case "5":
                                Glide.with(XjScActivity.this).load(R.mipmap.wuxing).into(imvGrdj);
                                break;
                        }
                        // Each value is appended after its label as the bean returns it, e.g.
                        // one_activity 30 shows 个人活跃度：30.
                        tvGrhyd.setText("个人活跃度：" + res.getOne_activity());
                        tvTdhyd.setText("团队活跃度：" + res.getTeam_activity());
                        // Each entry is placed by its name, not its position, so the order of
                        // star_list does not matter. A name outside the five ranks is skipped, and
                        // a repeated name leaves the last entry's values on screen.
                        for (int i = 0; i < star_list.size(); i++) {
                            getStarIndexBean.DataBean.StarListBean starListBean = star_list.get(i);
                            switch (starListBean.getName()) {
                                case "青铜":

                                    yixingZt.setText(starListBean.getOne());
                                    yixingZhyd.setText(starListBean.getTwo());
                                    yixingZxqhyd.setText(starListBean.getThree());
                                    yixingSxf.setText(starListBean.getFour());
                                    yixingZs.setText(starListBean.getFive());
                                    break;
                                case "白银":
                                    erxingZt.setText(starListBean.getOne());
                                    erxingZhyd.setText(starListBean.getTwo());
                                    erxingZtyx.setText(starListBean.getThree());
                                    erxingSxf.setText(starListBean.getFour());
                                    erxingZs.setText(starListBean.getFive());
                                    break;
                                case "黄金":
                                    sanxingZt.setText(starListBean.getOne());
                                    sanxingZhyd.setText(starListBean.getTwo());
                                    sanxingZtex.setText(starListBean.getThree());
                                    sanxingSxf.setText(starListBean.getFour());
                                    sanxingZs.setText(starListBean.getFive());
                                    break;
                                case "钻石":
                                    sixingZt.setText(starListBean.getOne());
                                    sixingZhyd.setText(starListBean.getTwo());
                                    sixingZtsx.setText(starListBean.getThree());
                                    sixingSxfh.setText(starListBean.getFour());
                                    sixingZs.setText(starListBean.getFive());
                                    break;
                                case "王者":
                                    wuxingZt.setText(starListBean.getOne());
                                    wuxingZhyd.setText(starListBean.getTwo());
                                    wuxingZtsx.setText(starListBean.getThree());
                                    wuxingSxf.setText(starListBean.getFour());
                                    wuxingZs.setText(starListBean.getFive());
                                    break;


                            }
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

            // A network failure is dropped: nothing is logged or shown, and the screen keeps its
            // layout values.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });

    }

    /**
     * The header views are found and the title and back button set before the star views. The
     * order has no effect, since nothing reads these views until the request callback runs.
     */
    private void initView() {
        bgHead = findViewById(R.id.bg_head);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvRightIcon = findViewById(R.id.tv_right_icon);

        tvTitle.setText("星级达人");
        tvLeft.setVisibility(View.VISIBLE);

        // The back button finishes the activity through onClick.
        tvLeft.setOnClickListener(this);
        imvGrdj = findViewById(R.id.imv_grdj);
        tvGrhyd = findViewById(R.id.tv_grhyd);
        tvTdhyd = findViewById(R.id.tv_tdhyd);
        yixingZt = findViewById(R.id.yixing_zt);
        yixingZhyd = findViewById(R.id.yixing_zhyd);
        yixingZxqhyd = findViewById(R.id.yixing_zxqhyd);
        yixingSxf = findViewById(R.id.yixing_sxf);
        yixingZs = findViewById(R.id.yixing_zs);
        erxingZt = findViewById(R.id.erxing_zt);
        erxingZhyd = findViewById(R.id.erxing_zhyd);
        erxingZtyx = findViewById(R.id.erxing_ztyx);
        erxingSxf = findViewById(R.id.erxing_sxf);
        erxingZs = findViewById(R.id.erxing_zs);
        sanxingZt = findViewById(R.id.sanxing_zt);
        sanxingZhyd = findViewById(R.id.sanxing_zhyd);
        sanxingZtex = findViewById(R.id.sanxing_ztex);
        sanxingSxf = findViewById(R.id.sanxing_sxf);
        sanxingZs = findViewById(R.id.sanxing_zs);
        sixingZt = findViewById(R.id.sixing_zt);
        sixingZhyd = findViewById(R.id.sixing_zhyd);
        sixingZtsx = findViewById(R.id.sixing_ztsx);
        sixingSxfh = findViewById(R.id.sixing_sxfh);
        sixingZs = findViewById(R.id.sixing_zs);
        wuxingZt = findViewById(R.id.wuxing_zt);
        wuxingZhyd = findViewById(R.id.wuxing_zhyd);
        wuxingZtsx = findViewById(R.id.wuxing_ztsx);
        wuxingSxf = findViewById(R.id.wuxing_sxf);
        wuxingZs = findViewById(R.id.wuxing_zs);


    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; any other id falls through the switch with no effect.
        switch (v.getId()){
            case R.id.tv_left:
                finish();
                break;

        }
    }

    /**
     * Left empty, because all loading starts from initUI.
     */
    @Override
    protected void initData() {

    }

    /**
     * Left empty, because the only listener, on the back button, is set in initView.
     */
    @Override
    protected void initListener() {

    }
}
