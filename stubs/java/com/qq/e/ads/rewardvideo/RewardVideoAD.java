package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the GDT ad SDK's rewarded video, an ad service that can't be had here. It shows no
 * ad: loading reports the ad loaded and cached, showing reports it shown, exposed, rewarded,
 * played to the end and closed, each callback in the SDK's order on the main thread.
 */
public class RewardVideoAD {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public void showAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADShow();
                listener.onADExpose();
                Map<String, Object> reward = new HashMap<>();
                reward.put("transId", String.valueOf(System.currentTimeMillis()));
                if (options != null) {
                    reward.put("userId", options.userId);
                }
                listener.onReward(reward);
                listener.onVideoComplete();
                listener.onADClose();
            }
        });
    }
}
