/*
 * Drives a user's asset screen, which shows the balance, the real-name verification status with
 * sub-user counts, and a chain of seven rewarded video ad tasks. The tasks must be watched in
 * order, with a server-set cooldown between them. After the layout is set, initData binds the
 * views and fetches the task state with see_num "0". Each resume fetches the verification status
 * and the balance again. Tapping a task slot posts that slot's see_num to the same endpoint, and
 * the completed count, last watch time and spacing in the reply decide whether to show a toast or
 * load an ad through guangao. The ad listener callbacks enable the slots again, and closing an ad
 * fetches the task state again so the board is repainted. Several fields are shared: number,
 * mverifyStatus, mUid and video_adver_space_time are written by network callbacks and read by
 * click handling and ad setup.
 */
package com.zalmetor.app.my;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.VideoInfo;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.utils.GsonUtil;
import com.zalmetor.app.utils.StatusBarManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the click listener for every view bound in initView and the listener for its own
 * reward ads, so onClick routes by view id and the RewardVideoADListener methods below react to
 * each step of the ad's life.
 */
public class ZiChanActivity extends BaseActivity implements View.OnClickListener, RewardVideoADListener {
    public static final String TAG = "ZiChanActivity";
    private RelativeLayout imv_gkzb;
    private TextView mSprw;
    private ImageView zichanBreak;
    private TextView xfq;
    private TextView tz;
    private TextView mlz;
    private RelativeLayout rlSmrz;
    private ImageView imvSmrz;
    private TextView tvSmrz;
    private TextView ziChanGxz;
    private TextView tvZcmx;
    private RelativeLayout rlQyq;
    private TextView tvSmZc;

    private RelativeLayout rlOne;
    private RelativeLayout rlTwo;
    private RelativeLayout rlThree;
    private RelativeLayout rlFour;
    private RelativeLayout rlFrve;
    private RelativeLayout rlSix;

    private TextView tvOneText;
    private TextView tvTwoText;
    private TextView tvThreeText;
    private TextView tvFourText;
    private TextView tvFrveText;
    private TextView tvSixText;
    private TextView tv_info_video;
    /**
     * Server-supplied count of videos, used here only to build the task headline in mSprw; it
     * stays a string because it is only concatenated.
     */
    private String video_adver_number;
    /**
     * Minimum gap in seconds between two ads. It is parsed from a server string by both the
     * initial task fetch and each slot tap, and the slot tap compares it with the seconds elapsed
     * since last_time.
     */
    private int video_adver_space_time;

    /**
     * Verification status string from the user endpoint. It stays null until the first successful
     * fetch, which is why onClick checks for null before routing the verification row.
     */
    private String mverifyStatus;
    /**
     * User id taken from the task-state reply and passed to guangao's server-side verification
     * options; it is null until request_video succeeds.
     */
    private String mUid;
    private TextView flq;
    private TextView st;

    /**
     * Holds the ad created by the latest guangao call so that onADLoad can show that same
     * instance; each new tap replaces it.
     */
    private RewardVideoAD rewardVideoAD;

    /**
     * 当前用户已确认任务 num 为 0
     * 当前用户已确认任务 1 完成 num 为 1
     * 当前用户已确认任务 2 完成 num 为 2
     * 当前用户已确认任务 3 完成 num 为 3
     * 当前用户已确认任务 4 完成 num 为 4
     * 当前用户已确认任务 5 完成 num 为 5
     * 当前用户已确认任务 6 完成 num 为 6
     * 当前用户已确认任务 7 完成 num 为 7
     */
    private int number = -1;

    private int is_kan;//广告观看状态

    /**
     * setContentView must run before initView, because initView looks up every id in this layout;
     * the status bar is made translucent and dark before the content is set.
     */
    @Override
    protected void initUI() {
        StatusBarManager.translucentStatusBarAndImmersive(ZiChanActivity.this);
        StatusBarManager.darkStatusBar(ZiChanActivity.this);
        setContentView(R.layout.activity_zi_chan);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Binding must come first: the request_video callback writes straight into the bound views
     * (mSprw, slot labels, slot images), which would be null if the reply arrived before initView.
     */
    @Override
    protected void initData() {
        initView();
        request_video();
    }

    /**
     * 获取用户信息（实名认证状态）
     */
    private void getuserVerifyStatus() {
        // The token comes from shared preferences with an empty string as the default, so a
        // missing login still sends a request, just with an empty token.
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(ZiChanActivity.this, "token", ""));
        // On failure the response is only logged; the badge, label and counts keep whatever they
        // showed before.
        HttpUtils.post("https://www.shop.example//app.php/User/userVerifyStatusAndSubUser", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e(TAG, "onSuccess: ===========" + responseString);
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
                JSONObject result;
                try {
                    Log.e(TAG, "onSuccess: ===========" + responseString);
                    result = new JSONObject(responseString);
                    int code = result.optInt("code");
                    // Any non-zero code and any empty data are ignored without a message, which
                    // leaves the previous verification display and mverifyStatus in place.
                    if (code == 0) {
                        if (result.optString("data").isEmpty() || result.optString("data").equals("")) {
                        } else {
                            String dataString = result.optString("data");//返回data对象
                            // data arrives as a nested JSON string and is parsed a second time; a
                            // parse error lands in the catch below and skips all the updates that
                            // follow.
                            JSONObject data = new JSONObject(dataString);
                            mverifyStatus = data.optString("verify_status");
                            // Statuses "0", "1" and "3" share the "去完成" label, while "2" shows
                            // "已实名"; both branches load the same image and keep the row enabled.
                            // Any other value leaves the badge untouched, but the counts line
                            // below is still written.
                            switch (mverifyStatus) {
                                case "1":
                                case "3":
                                case "0":
                                    Glide.with(ZiChanActivity.this).load(R.mipmap.qwc_bt).into(imvSmrz);
                                    tvSmrz.setText("去完成");
                                    rlSmrz.setEnabled(true);
                                    break;
                                case "2": //2实名认证审核完成
                                    Glide.with(ZiChanActivity.this).load(R.mipmap.qwc_bt).into(imvSmrz);
                                    tvSmrz.setText("已实名");
                                    rlSmrz.setEnabled(true);
                                    break;
                            }
                            // Example: verifySubuser "3" and subUser "10" give "（3 实名/10 注册）". A
                            // missing key yields an empty string from optString rather than an
                            // exception.
                            tvSmZc.setText("（" + data.optString("verifySubuser") + " 实名/" + data.optString("subUser") + " 注册）");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 刷新实名状态与资产
     */
    @Override
    protected void onResume() {
        // Both requests run on every return to the foreground, for example after the verification
        // or detail screens opened from onClick, so the status label and balance pick up changes
        // made there.
        super.onResume();
        getuserVerifyStatus();
        getUserVs();
    }

    /**
     * Posts see_num "0" to the same endpoint that slot taps call with "1" to "7". This caller uses
     * the reply only to store the shared fields and to paint the seven-slot board.
     */
    private void request_video() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(ZiChanActivity.this, "token", ""));
        params.put("see_num", "0");
        HttpUtils.post("https://www.shop.example//app.php/NewCallback/qqAdverIsSee", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e(TAG, "onSuccess: ===========" + responseString);
                // Setting number to -1 matches its initial value; no slot branch in onClick reads
                // this local value, because each tap reloads number from its own reply.
                number = -1;
            }

            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.e(TAG, "onSuccess: 获取观看视频信息" + responseString);
                // A reply with code 0 fills the fields and the board. Any other code shows the
                // server message, and code 3 also closes the activity; other error codes keep the
                // screen open.
                VideoInfo videoInfo = GsonUtil.gsonToBean(responseString, VideoInfo.class);
                if (videoInfo.getCode() == 0) {
                    VideoInfo.DataBean dataBean = videoInfo.getData();//数据集
                    is_kan = dataBean.getIs_kan();//广告观看状态
                    number = dataBean.getNumber();//已完成的视频数
                    mUid = dataBean.getUid();
                    video_adver_number = dataBean.getVideo_adver_number();
                    mSprw.setText("看完" + video_adver_number + "个视频，得神秘好礼");
                    // The spacing comes as a string and is turned into whole seconds here, then
                    // used by the cooldown check in onClick.
                    video_adver_space_time = Integer.parseInt(dataBean.getVideo_adver_space_time());
                    // Each entry's num "1" to "6" selects which slot label receives its vs_num.
                    // Entries with any other num are skipped, and the list order does not matter.
                    // Slot seven has no text label, so it is never written here.
                    List<VideoInfo.DataBean.SecondBean> slots = dataBean.getSecond();
                    for (int i = 0; i < slots.size(); i++) {
                        VideoInfo.DataBean.SecondBean secondBean = slots.get(i);
                        switch (secondBean.getNum()) {
                            case "1":
                                tvOneText.setText(secondBean.getVs_num());
                                break;
                            case "2":
                                tvTwoText.setText(secondBean.getVs_num());
                                break;
                            case "3":
                                tvThreeText.setText(secondBean.getVs_num());
                                break;
                            case "4":
                                tvFourText.setText(secondBean.getVs_num());
                                break;
                            case "5":
                                tvFrveText.setText(secondBean.getVs_num());
                                break;
                            case "6":
                                tvSixText.setText(secondBean.getVs_num());
                                break;
                        }
                    }
                    // number is the count of completed tasks. The first number slots get their
                    // "_ok" image and grey #D8D8D8 text; the rest get the plain image and dark
                    // #333333 text. Example: number 3 marks slots one to three done and leaves
                    // four to seven plain. A value outside 0 to 7, such as -1, matches no case, so
                    // the images and colours stay as they were.
                    switch (number) {
                        case 0:
                            // Case 0 resets all seven slots to the plain state, which matters when
                            // the board is repainted after onADClose.
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_one).into(imvOneBack);
                            tvOneText.setTextColor(Color.parseColor("#333333"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_two).into(imvTwoBack);
                            tvTwoText.setTextColor(Color.parseColor("#333333"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_three).into(imvThreeBack);
                            tvThreeText.setTextColor(Color.parseColor("#333333"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_four).into(imvFourBack);
                            tvFourText.setTextColor(Color.parseColor("#333333"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_frve).into(imvFrveBack);
                            tvFrveText.setTextColor(Color.parseColor("#333333"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_six).into(imvSixBack);
                            tvSixText.setTextColor(Color.parseColor("#333333"));
                            // Slot seven only swaps its image, because it has no text view; its
                            // "_ok" image appears only in case 7.
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_seven).into(imvSevenBack);
                            break;

                        case 1:
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_one_ok).into(imvOneBack);
                            tvOneText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_two).into(imvTwoBack);
                            tvTwoText.setTextColor(Color.parseColor("#333333"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_three).into(imvThreeBack);
                            tvThreeText.setTextColor(Color.parseColor("#333333"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_four).into(imvFourBack);
                            tvFourText.setTextColor(Color.parseColor("#333333"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_frve).into(imvFrveBack);
                            tvFrveText.setTextColor(Color.parseColor("#333333"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_six).into(imvSixBack);
                            tvSixText.setTextColor(Color.parseColor("#333333"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_seven).into(imvSevenBack);
                            break;
                        case 2:
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_one_ok).into(imvOneBack);
                            tvOneText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_two_ok).into(imvTwoBack);
                            tvTwoText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_three).into(imvThreeBack);
                            tvThreeText.setTextColor(Color.parseColor("#333333"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_four).into(imvFourBack);
                            tvFourText.setTextColor(Color.parseColor("#333333"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_frve).into(imvFrveBack);
                            tvFrveText.setTextColor(Color.parseColor("#333333"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_six).into(imvSixBack);
                            tvSixText.setTextColor(Color.parseColor("#333333"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_seven).into(imvSevenBack);
                            break;
                        case 3:
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_one_ok).into(imvOneBack);
                            tvOneText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_two_ok).into(imvTwoBack);
                            tvTwoText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_three_ok).into(imvThreeBack);
                            tvThreeText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_four).into(imvFourBack);
                            tvFourText.setTextColor(Color.parseColor("#333333"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_frve).into(imvFrveBack);
                            tvFrveText.setTextColor(Color.parseColor("#333333"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_six).into(imvSixBack);
                            tvSixText.setTextColor(Color.parseColor("#333333"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_seven).into(imvSevenBack);
                            break;
                        case 4:
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_one_ok).into(imvOneBack);
                            tvOneText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_two_ok).into(imvTwoBack);
                            tvTwoText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_three_ok).into(imvThreeBack);
                            tvThreeText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_four_ok).into(imvFourBack);
                            tvFourText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_frve).into(imvFrveBack);
                            tvFrveText.setTextColor(Color.parseColor("#333333"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_six).into(imvSixBack);
                            tvSixText.setTextColor(Color.parseColor("#333333"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_seven).into(imvSevenBack);
                            break;
                        case 5:
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_one_ok).into(imvOneBack);
                            tvOneText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_two_ok).into(imvTwoBack);
                            tvTwoText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_three_ok).into(imvThreeBack);
                            tvThreeText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_four_ok).into(imvFourBack);
                            tvFourText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_frve_ok).into(imvFrveBack);
                            tvFrveText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_six).into(imvSixBack);
                            tvSixText.setTextColor(Color.parseColor("#333333"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_seven).into(imvSevenBack);
                            break;
                        case 6:
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_one_ok).into(imvOneBack);
                            tvOneText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_two_ok).into(imvTwoBack);
                            tvTwoText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_three_ok).into(imvThreeBack);
                            tvThreeText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_four_ok).into(imvFourBack);
                            tvFourText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_frve_ok).into(imvFrveBack);
                            tvFrveText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_six_ok).into(imvSixBack);
                            tvSixText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_seven).into(imvSevenBack);
                            break;
                        case 7:
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_one_ok).into(imvOneBack);
                            tvOneText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_two_ok).into(imvTwoBack);
                            tvTwoText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_three_ok).into(imvThreeBack);
                            tvThreeText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_four_ok).into(imvFourBack);
                            tvFourText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_frve_ok).into(imvFrveBack);
                            tvFrveText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_six_ok).into(imvSixBack);
                            tvSixText.setTextColor(Color.parseColor("#D8D8D8"));
                            Glide.with(ZiChanActivity.this).load(R.mipmap.gg_seven_ok).into(imvSevenBack);
                            break;
                    }
                } else {
                    // showToast is given the server message as is; the finish on code 3 happens
                    // after the toast is queued, so the message can still appear as the screen
                    // closes.
                    showToast(videoInfo.getMsg());
                    if (3 == videoInfo.getCode()) {
                        finish();
                    }
                }
            }
        });
    }

    /***
     * 获取用户资产信息（更新资金）
     */
    private void getUserVs() {
        // Uses the same token lookup as the other requests; the reply's data is a plain string,
        // not an object.
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(ZiChanActivity.this, "token", ""));
        HttpUtils.post("https://www.shop.example//app.php/User/getUserVs", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e(TAG, "onSuccess: ===========" + responseString);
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
                JSONObject result;
                try {
                    Log.e(TAG, "onSuccess: ===========" + responseString);
                    result = new JSONObject(responseString);
                    int code = result.optInt("code");
                    if (code == 0) {
                        // A non-zero code, an empty data or a parse error all leave the previous
                        // balance text in place.
                        if (result.optString("data").isEmpty() || result.optString("data").equals("")) {
                        } else {
                            String dataString = result.optString("data");
                            // The string is shown exactly as received, with no number parsing or
                            // formatting; for example, "12.50" appears as "12.50".
                            ziChanGxz.setText(dataString);//更新资金
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Binds every view from the layout set in initUI and registers this activity as the click
     * listener. Slot seven is the ImageView imv_seven_back itself rather than a RelativeLayout
     * row, so its clicks arrive with that image's id.
     */
    private void initView() {
        zichanBreak = findViewById(R.id.zichan_break);
        xfq = findViewById(R.id.xfq);
        mSprw = findViewById(R.id.tv_sprw);
        tz = findViewById(R.id.tz);
        mlz = findViewById(R.id.mlz);
        rlSmrz = findViewById(R.id.rl_smrz);
        imvSmrz = findViewById(R.id.imv_smrz);
        tvSmrz = findViewById(R.id.tv_smrz);
        ziChanGxz = findViewById(R.id.zi_chan_gxz);
        tvZcmx = findViewById(R.id.tv_zcmx);
        imvGksp = findViewById(R.id.imv_gksp);
        tvGksp = findViewById(R.id.tv_gksp);
        rlQyq = findViewById(R.id.rl_qyq);
        tvSmZc = findViewById(R.id.tv_sm_zc);
        tv_info_video = findViewById(R.id.tv_info_video);
        imv_gkzb = findViewById(R.id.imv_gkzb);

        // Each slot has a row, a background image that the board repaint swaps, and a text label.
        // Slot seven has only the image, bound at the end of this group.
        rlOne = findViewById(R.id.rl_one);
        imvOneBack = findViewById(R.id.imv_one_back);
        tvOneText = findViewById(R.id.tv_one_text);
        rlTwo = findViewById(R.id.rl_two);
        imvTwoBack = findViewById(R.id.imv_two_back);
        tvTwoText = findViewById(R.id.tv_two_text);
        rlThree = findViewById(R.id.rl_three);
        imvThreeBack = findViewById(R.id.imv_three_back);
        tvThreeText = findViewById(R.id.tv_three_text);
        rlFour = findViewById(R.id.rl_four);
        imvFourBack = findViewById(R.id.imv_four_back);
        tvFourText = findViewById(R.id.tv_four_text);
        rlFrve = findViewById(R.id.rl_frve);
        imvFrveBack = findViewById(R.id.imv_frve_back);
        tvFrveText = findViewById(R.id.tv_frve_text);
        rlSix = findViewById(R.id.rl_six);
        imvSixBack = findViewById(R.id.imv_six_back);
        tvSixText = findViewById(R.id.tv_six_text);
        imvSevenBack = findViewById(R.id.imv_seven_back);

        flq = findViewById(R.id.flq);
        st = findViewById(R.id.st);

        // These views open other screens or the verification flow; their ids are matched first in
        // onClick's if-chain.
        zichanBreak.setOnClickListener(this);
        xfq.setOnClickListener(this);
        tz.setOnClickListener(this);
        mlz.setOnClickListener(this);
        rlSmrz.setOnClickListener(this);
        tvZcmx.setOnClickListener(this);
        rlQyq.setOnClickListener(this);
        imv_gkzb.setOnClickListener(this);

        // The six rows and the seventh image match none of the earlier if-branches in onClick, so
        // their taps fall through to the video request branch.
        rlOne.setOnClickListener(this);
        rlTwo.setOnClickListener(this);
        rlThree.setOnClickListener(this);
        rlFour.setOnClickListener(this);
        rlFrve.setOnClickListener(this);
        rlSix.setOnClickListener(this);
        imvSevenBack.setOnClickListener(this);

        flq.setOnClickListener(this);
        st.setOnClickListener(this);

    }


    /**
     * These fields are declared after the methods that use them; Java allows that, because field
     * order in a class does not affect visibility inside methods.
     */
    private TextView tvGksp;
    private ImageView imvGksp;
    private ImageView imvOneBack;
    private ImageView imvTwoBack;
    private ImageView imvThreeBack;
    private ImageView imvFourBack;
    private ImageView imvFrveBack;
    private ImageView imvSixBack;
    private ImageView imvSevenBack;


    /**
     * Lint flags a switch on R.id values because resource ids need not be compile-time constants
     * in library modules; the annotation silences that check for the two switches below.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Navigation ids are tested first; any clicked view that matches none of them, in practice
        // the seven task slots, reaches the final else branch.
        if (view.getId() == R.id.zichan_break) {//关闭
            finish();
        } else if (view.getId() == R.id.xfq) { //消费券
            openActivity(XiaoFeiQuanActivity.class);
        } else if (view.getId() == R.id.tz) {
            openActivity(TZActivity.class);
        } else if (view.getId() == R.id.mlz) {
            openActivity(mlzActivity.class);
        } else if (view.getId() == R.id.flq) {
            openActivity(FlqActivity.class);
        } else if (view.getId() == R.id.st) {
            openActivity(StActivity.class);
        } else if (view.getId() == R.id.rl_smrz) { //实名认证
            // 实名状态尚未加载时不跳转
            if (mverifyStatus != null) {
                // Status "0" opens the submission screen; "1", "2" and "3" open the review screen;
                // any other value does nothing.
                switch (mverifyStatus) {
                    case "0":
                        openActivity(SmrzActivity.class);
                        break;
                    case "1":
                    case "3":
                    case "2": //2实名认证审核完成
                        openActivity(SfrzShActivity.class);
                        break;
                }
            }
        } else if (view.getId() == R.id.tv_zcmx) { //资产明细
            openActivity(ZcmxActivity.class);
        } else if (view.getId() == R.id.rl_qyq) { //邀请分享
            openActivity(MyShareUrlActivity.class);
        } else if (view.getId() == R.id.imv_gkzb) {

        } else { //观看视频
            // The request carries the token plus a see_num from "1" to "7" matching the tapped
            // slot. The reply brings a fresh number, last_time, spacing and ad id, so each check
            // below uses server values rather than what the board last showed.
            RequestParams params = new RequestParams();
            params.put("token", SPUtils.getStringData(ZiChanActivity.this, "token", ""));
            switch (view.getId()) {
                case R.id.rl_one:
                    params.put("see_num", "1");
                    break;
                case R.id.rl_two:
                    params.put("see_num", "2");
                    break;
                case R.id.rl_three:
                    params.put("see_num", "3");
                    break;
                case R.id.rl_four:
                    params.put("see_num", "4");
                    break;
                case R.id.rl_frve:
                    params.put("see_num", "5");
                    break;
                case R.id.rl_six:
                    params.put("see_num", "6");
                    break;
                case R.id.imv_seven_back:
                    params.put("see_num", "7");
                    break;
            }
            // The callback keeps view, the onClick parameter, to learn which slot was tapped once
            // the reply arrives.
            HttpUtils.post("https://www.shop.example//app.php/NewCallback/qqAdverIsSee", params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Log.e(TAG, "onFailure: ===========" + responseString);
                    // As in request_video, the -1 here is overwritten by the next successful reply
                    // before any slot check reads it.
                    number = -1;
                }

                @Override
                public void onStart() {
                    super.onStart();

                }

                @Override
                public void onFinish() {
                    super.onFinish();

                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Log.e(TAG, "onSuccess: 获取观看视频信息" + responseString);
                    VideoInfo videoInfo = GsonUtil.gsonToBean(responseString, VideoInfo.class);
                    // Unlike request_video, which closes only on code 3, any non-zero code here
                    // shows the message and closes the activity.
                    if (videoInfo.getCode() == 0) {
                        int last_time = videoInfo.getData().getLast_time();
                        // Both values are refreshed from this reply, so the cooldown uses the
                        // latest server spacing even if it changed since the board was painted.
                        video_adver_space_time = Integer.parseInt(videoInfo.getData().getVideo_adver_space_time());
                        number = videoInfo.getData().getNumber();
                        // Slot k (one to seven) can be played only when number equals k-1. A
                        // larger number means that slot is done, and a smaller one means an
                        // earlier slot is unfinished. Example: with number 2, tapping slot two
                        // shows "已完成", slot four shows "请先完成上个视频", and slot three goes on to the
                        // cooldown check.
                        switch (view.getId()) {
                            case R.id.rl_one://任务一 广告观看完成
                                if (number > 0) {
                                    showToast("已完成");
                                } else if (number < 0) {
                                    showToast("请先完成上个视频");
                                } else {
                                    // Cooldown in seconds, because last_time is compared with
                                    // currentTimeMillis()/1000. Example: last_time 1000, now 1030,
                                    // spacing 60 gives elapsed = 30, so the toast reads "30秒后观看". The
                                    // ad loads once elapsed reaches 60.
                                    long elapsed = System.currentTimeMillis() / 1000 - last_time;
                                    if (elapsed >= video_adver_space_time) {
                                        guangao(videoInfo.getData().getQq_advert_aid());
                                        // Disabling the row stops further taps on it from sending
                                        // more requests while the ad loads; onADExpose, onADClose
                                        // and onError enable all seven slots again.
                                        rlOne.setEnabled(false);
                                    } else {
                                        // The long subtraction happens before the string
                                        // concatenation, so the toast shows the seconds still
                                        // remaining, not the elapsed time.
                                        ToastUtils.showShortToast(ZiChanActivity.this, video_adver_space_time - elapsed + "秒后观看");
                                    }
                                }
                                break;
                            case R.id.rl_two://任务二 广告观看完成
                                // Same rule with k = 2: playable only when number is exactly 1.
                                if (number > 1) {
                                    showToast("已完成");
                                } else if (number < 1) {
                                    showToast("请先完成上个视频");
                                } else {
                                    // Same cooldown check as slot one, counted in seconds since
                                    // last_time.
                                    long elapsed = System.currentTimeMillis() / 1000 - last_time;
                                    if (elapsed >= video_adver_space_time) {
                                        guangao(videoInfo.getData().getQq_advert_aid());
                                        rlTwo.setEnabled(false);
                                    } else {
                                        ToastUtils.showShortToast(ZiChanActivity.this, video_adver_space_time - elapsed + "秒后观看");
                                    }
                                }
                                break;
                            case R.id.rl_three://任务三 广告观看完成
                                // Same rule with k = 3: playable only when number is exactly 2.
                                if (number > 2) {
                                    showToast("已完成");
                                } else if (number < 2) {
                                    showToast("请先完成上个视频");
                                } else {
                                    long elapsed = System.currentTimeMillis() / 1000 - last_time;
                                    if (elapsed >= video_adver_space_time) {
                                        guangao(videoInfo.getData().getQq_advert_aid());
                                        rlThree.setEnabled(false);
                                    } else {
                                        ToastUtils.showShortToast(ZiChanActivity.this, video_adver_space_time - elapsed + "秒后观看");
                                    }
                                }
                                break;
                            case R.id.rl_four://任务四 广告观看完成
                                // Same rule with k = 4: playable only when number is exactly 3.
                                if (number > 3) {
                                    showToast("已完成");
                                } else if (number < 3) {
                                    showToast("请先完成上个视频");
                                } else {
                                    long elapsed = System.currentTimeMillis() / 1000 - last_time;
                                    if (elapsed >= video_adver_space_time) {
                                        guangao(videoInfo.getData().getQq_advert_aid());
                                        rlFour.setEnabled(false);
                                    } else {
                                        ToastUtils.showShortToast(ZiChanActivity.this, video_adver_space_time - elapsed + "秒后观看");
                                    }
                                }
                                break;
                            case R.id.rl_frve://任务五 广告观看完成
                                // Same rule with k = 5: playable only when number is exactly 4.
                                if (number > 4) {
                                    showToast("已完成");
                                } else if (number < 4) {
                                    showToast("请先完成上个视频");
                                } else {
                                    long elapsed = System.currentTimeMillis() / 1000 - last_time;
                                    if (elapsed >= video_adver_space_time) {
                                        guangao(videoInfo.getData().getQq_advert_aid());
                                        rlFrve.setEnabled(false);
                                    } else {
                                        ToastUtils.showShortToast(ZiChanActivity.this, video_adver_space_time - elapsed + "秒后观看");
                                    }
                                }
                                break;
                            case R.id.rl_six://任务六 广告观看完成
                                // Same rule with k = 6: playable only when number is exactly 5.
                                if (number > 5) {
                                    showToast("已完成");
                                } else if (number < 5) {
                                    showToast("请先完成上个视频");
                                } else {
                                    long elapsed = System.currentTimeMillis() / 1000 - last_time;
                                    if (elapsed >= video_adver_space_time) {
                                        guangao(videoInfo.getData().getQq_advert_aid());
                                        rlSix.setEnabled(false);
                                    } else {
                                        ToastUtils.showShortToast(ZiChanActivity.this, video_adver_space_time - elapsed + "秒后观看");
                                    }
                                }
                                break;
                            case R.id.imv_seven_back://任务七 广告观看完成
                                // Same rule with k = 7: playable only when number is exactly 6;
                                // when number reaches 7 every slot reports "已完成".
                                if (number > 6) {
                                    showToast("已完成");
                                } else if (number < 6) {
                                    showToast("请先完成上个视频");
                                } else {
                                    long elapsed = System.currentTimeMillis() / 1000 - last_time;
                                    if (elapsed >= video_adver_space_time) {
                                        guangao(videoInfo.getData().getQq_advert_aid());
                                        // Slot seven has no row, so the image view itself is
                                        // disabled while its ad loads.
                                        imvSevenBack.setEnabled(false);
                                    } else {
                                        ToastUtils.showShortToast(ZiChanActivity.this, video_adver_space_time - elapsed + "秒后观看");
                                    }
                                }
                                break;
                        }
                    } else {
                        // The activity closes after the message, so a tap that gets an error reply
                        // ends the screen rather than leaving the board stale.
                        showToast(videoInfo.getMsg());
                        finish();
                    }
                }
            });
        }
    }

    /**
     * 广告开始
     */
    private void guangao(String aid) {
        // A new ad object is built for each tap, using the ad id supplied by the server in this
        // tap's reply and this activity as its listener.
        rewardVideoAD = new RewardVideoAD(this, aid, this, true);
        // mUid goes into both the custom data and the user id of the server-side verification
        // options, so the reward verification carries this user's id; it is null if no task reply
        // has arrived yet.
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setCustomData(mUid)
                .setUserId(mUid)
                .build();
        rewardVideoAD.setServerSideVerificationOptions(options);
        // Loading is asynchronous; nothing is shown here, since onADLoad calls showAD once the ad
        // is ready.
        rewardVideoAD.loadAD();
    }

    /**
     * 小程序跳转
     */
    private void zhibo() {
        // Asks the server for a mini-program page path using the stored token; a failure is only
        // logged.
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(ZiChanActivity.this, "token", ""));
        HttpUtils.post("https://www.shop.example//app.php/Newface/getSeeLive", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e(TAG, "onSuccess: ===========" + responseString);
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
                JSONObject result;
                try {
                    Log.e(TAG, "onSuccess: ===========" + responseString);
                    result = new JSONObject(responseString);
                    int code = result.optInt("code");
                    // A non-zero code shows the server message; code 0 with empty data does
                    // nothing.
                    if (code == 0) {
                        if (result.optString("data").isEmpty() || result.optString("data").equals("")) {
                        } else {
                            // Creates the WeChat API handle with the app id and sends a launch
                            // request. userName names the target mini program, and path is the
                            // page string from the reply's data, used as is.
                            IWXAPI api = WXAPIFactory.createWXAPI(ZiChanActivity.this, "YOUR_WECHAT_APP_ID", true);
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "YOUR_MINI_PROGRAM_ID";  // 小程序原始id
                            req.path = result.optString("data");  // 小程序页面路径
                            api.sendReq(req);

                        }
                    } else {
                        showToast(result.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    public void onADLoad() {
        // The ad is shown as soon as it has loaded, without waiting for onVideoCached.
        rewardVideoAD.showAD();
    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onADShow() {

    }

    @Override
    public void onADExpose() {
        // All seven slots are enabled at exposure, whichever one was disabled in onClick, so they
        // can be tapped again while the ad is on screen.
        rlOne.setEnabled(true);
        rlTwo.setEnabled(true);
        rlThree.setEnabled(true);
        rlFour.setEnabled(true);
        rlFrve.setEnabled(true);
        rlSix.setEnabled(true);
        imvSevenBack.setEnabled(true);
    }

    @Override
    public void onReward(Map<String, Object> map) {

    }

    @Override
    public void onADClick() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onADClose() {
        // Fetching the task state again after closing lets the board and number reflect any
        // progress the server recorded for the watched ad; the slots are enabled again alongside
        // it.
        request_video();
        rlOne.setEnabled(true);
        rlTwo.setEnabled(true);
        rlThree.setEnabled(true);
        rlFour.setEnabled(true);
        rlFrve.setEnabled(true);
        rlSix.setEnabled(true);
        imvSevenBack.setEnabled(true);
    }

    @Override
    public void onError(AdError adError) {
        // A load or play error logs the SDK message, enables every slot so the user can retry, and
        // shows a generic network toast.
        Log.e(TAG, "onError: =====" + adError.getErrorMsg());
        rlOne.setEnabled(true);
        rlTwo.setEnabled(true);
        rlThree.setEnabled(true);
        rlFour.setEnabled(true);
        rlFrve.setEnabled(true);
        rlSix.setEnabled(true);
        imvSevenBack.setEnabled(true);
        showToast("网络异常");
    }
}
