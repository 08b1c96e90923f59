/*
 * Holds the SDK setup values in a lazily created singleton and drives the mediation layer's
 * splash, flow and reward-video ads. init stores the keys, builds the MediationManager with XM
 * injected, then starts a background config request. A config stored through setConfigEntity can
 * replace the default page type that launchSplashAd and showHHFlowAd pass to the mediation calls.
 * While the config is absent, or the page type is empty, the built-in default is used.
 */
package com.obletec.main;

import android.app.Activity;
import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import sdk.core.ConfigCallback;
import sdk.core.ConfigRequestThread;
import sdk.core.CustomParams;
import sdk.core.FlowMaterialListener;
import sdk.core.RewardVideoHelper;
import sdk.core.ServerConfig;

import com.dallara.fs.XMConfig;
import com.dallara.shadow.base.IImageLoader;
import com.dallara.shadow.branch.source.xm.XMInjector;
import com.dallara.shadow.mediation.ISplashManager;
import com.dallara.shadow.mediation.MediationConfig;
import com.dallara.shadow.mediation.MediationManager;
import com.dallara.shadow.mediation.api.IRewardVideoListener;
import com.dallara.shadow.mediation.api.ISplashCallback;
import com.dallara.shadow.mediation.source.SceneInfo;
import com.hhsq.hhad.R;

public class HHAdManager {
    public String appMark = "moren";//渠道标识
    public String appKey;//与平台对接的key
    public String secret;//与平台对接的秘钥
    public Application application;//全局的application 传递进来方便sdk的一些后期操作
    public IImageLoader imageLoader;//图片加载器
    public static HHAdManager instance;
    public String deviceId;//设备号
    /**
     * Null until setConfigEntity is called. The ad methods read it on each call, so a config that
     * arrives later takes effect on the next ad.
     */
    public ConfigEntity configEntity;
    public boolean isDebug = false;

    /**
     * initAd runs before the config request starts, so mediation is set up even if fetching the
     * host or starting the thread throws. That exception is only printed.
     */
    public void init(Application application, IImageLoader imageLoader, String appKey, String secret, @NonNull String channelMark, String deviceId) {
        this.application = application;
        this.appKey = appKey;
        this.secret = secret;
        this.appMark = channelMark;
        this.deviceId = deviceId;
        this.imageLoader = imageLoader;
        initAd();
        try {
            String host = ServerConfig.getConfigHost();
            ConfigCallback callback = new ConfigCallback();
            ConfigRequestThread thread = new ConfigRequestThread(host, callback);
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void launchSplashAd(final Activity activity, ViewGroup container, final ISplashCallback callback) {
        ConfigEntity configEntity = HHAdManager.getInstance().getConfigEntity();
        String pageType = "96tttkaipingttthometttandroid";
        if (configEntity != null && configEntity.data != null && !TextUtils.isEmpty(configEntity.data.pageTypeKaiping)) {
            pageType = configEntity.data.pageTypeKaiping;
        }
        Log.d("HHAdManager", "Kaiping pageType = " + pageType);
        // The splash manager is created per call with the chosen page type. The wrapper below
        // forwards each event only when the caller passed a callback, so null is allowed.
        final ISplashManager splashManager = MediationManager.getInstance().createSplashManager(pageType);
        SceneInfo sceneInfo = new SceneInfo();
        sceneInfo.setPgtype(pageType);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPx = dm.widthPixels;
        sceneInfo.setSlotWidth(widthPx);
        splashManager.loadSplash(activity, container, sceneInfo, new ISplashCallback() {
            @Override
            public void onAdPresent() {
                if (callback != null) {
                    callback.onAdPresent();
                }
            }

            @Override
            public void onAdSkip() {
                if (callback != null) {
                    callback.onAdSkip();
                }
            }

            @Override
            public void onAdDismiss() {
                if (callback != null) {
                    callback.onAdDismiss();
                }
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onTimeout() {
                if (callback != null) {
                    callback.onTimeout();
                }
            }

            @Override
            public void onAdClick() {
                if (callback != null) {
                    callback.onAdClick();
                }
            }
        });
    }

    /**
     * Besides setting the flag, starts a fresh config request just as init does, reading the host
     * again at this point.
     */
    public void setDebug(boolean debug) {
        isDebug = debug;
        try {
            String host = ServerConfig.getConfigHost();
            ConfigCallback callback = new ConfigCallback();
            ConfigRequestThread thread = new ConfigRequestThread(host, callback);
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showHHFlowAd(final Activity activity, final HHBigAdMeterialView hhBigAdMeterialView, final DialogInteractionListener listener) {
        ConfigEntity configEntity = HHAdManager.getInstance().getConfigEntity();
        String pageType = "96tttflowttthometttandroid";
        if (configEntity != null && configEntity.data != null && !TextUtils.isEmpty(configEntity.data.pageTypeFlow)) {
            pageType = configEntity.data.pageTypeFlow;
        }
        Log.d("HHAdManager", "Flow pageType = " + pageType);
        SceneInfo sceneInfo = new SceneInfo();
        sceneInfo.setPgtype(pageType);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int totalWidth = dm.widthPixels;
        // 21 dp converted to pixels with rounding, taken off both sides. At density 3.0 the margin
        // is 63 pixels, so a 1080-pixel screen gives a 954-pixel slot and a 16:9 portrait height
        // of 954 * 16 / 9 = 1696.
        int margin = (int) (21 * activity.getResources().getDisplayMetrics().density + 0.5);
        int slotSize = totalWidth - margin * 2;
        sceneInfo.setSlotHeight((slotSize * 16) / 9);
        sceneInfo.setSlotWidth(slotSize);
        FrameLayout adv_media_view_container = (FrameLayout) hhBigAdMeterialView.findViewById(
                R.id.adv_media_view_container);
        // Old views in the media container are cleared before loading, so the same view can be
        // reused for a new ad.
        adv_media_view_container.removeAllViews();
        MediationManager.getInstance().loadEmbeddedMaterial(pageType, true, sceneInfo, new FlowMaterialListener(activity, hhBigAdMeterialView, listener));
    }

    /**
     * Created on first call with empty fields; init fills them.
     */
    public static HHAdManager getInstance() {
        if (instance == null) {
            instance = new HHAdManager();
        }
        return instance;
    }

    /**
     * Passes the device ID through CustomParams along with the application and image loader. Then
     * injects the XM source, with a default XMConfig, into the initialized MediationManager.
     */
    private void initAd() {
        CustomParams extras = new CustomParams(deviceId);
        MediationConfig mediationConfig = new MediationConfig.Builder()
                .setApplication(application)
                .setCustomParams(extras)
                .setImageLoader(imageLoader).build();
        MediationManager.init(mediationConfig);
        XMConfig xmConfig = new XMConfig.Builder().build();
        XMInjector.inject(MediationManager.getInstance(), xmConfig);
    }

    public String getAppMark() {
        return appMark;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSecret() {
        return secret;
    }

    public Application getApplication() {
        return application;
    }

    public ConfigEntity getConfigEntity() {
        return configEntity;
    }

    public void setConfigEntity(ConfigEntity configEntity) {
        this.configEntity = configEntity;
    }

    public boolean getIsDebug() {
        return isDebug;
    }

    /**
     * 激励视频
     */
    public void launchHHRewardVideo(Activity activity, IRewardVideoListener listener) {
        // Delegates entirely to RewardVideoHelper; page types and the stored config play no part
        // here.
        RewardVideoHelper.launch(activity, listener);
    }

}
