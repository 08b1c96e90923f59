package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the GDT ad SDK's rewarded video, an ad service that can't be had here. It shows no
 * ad: loading reports the ad loaded and cached; showing reports it shown and exposed, then, playing
 * the ad network's server, sends the server-side verification call to the callback address the
 * app's owner set on the ad platform (with the user id and custom data the app set, and the
 * transaction signed with the platform's key), then reports it rewarded, played to the end and
 * closed. Callbacks come in the SDK's order on the main thread.
 */
public class RewardVideoAD {

    /** The callback address and signing key the app's owner set on the ad platform. */
    private static final String CALLBACK = "https://www.shop.example/app.php/NewCallback/qqAdverReward";
    private static final String SECRET = "c7e1f0a94b2d";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RewardVideoADListener listener;
    private final String posId;
    private ServerSideVerificationOptions options;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
        this.posId = posId;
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
        final String transId = String.valueOf(System.nanoTime());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADShow();
                listener.onADExpose();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        verifyOnServer(transId);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Map<String, Object> reward = new HashMap<>();
                                reward.put("transId", transId);
                                if (options != null) {
                                    reward.put("userId", options.userId);
                                }
                                listener.onReward(reward);
                                listener.onVideoComplete();
                                listener.onADClose();
                            }
                        });
                    }
                }).start();
            }
        });
    }

    /** The ad network's server calling the app owner's server; its answer is not the SDK's business. */
    private void verifyOnServer(String transId) {
        if (options == null) {
            return;
        }
        try {
            StringBuilder sign = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest((transId + SECRET).getBytes(StandardCharsets.UTF_8))) {
                sign.append(String.format("%02x", b));
            }
            String query = "pid=" + enc(posId) + "&transid=" + transId + "&userid=" + enc(options.userId)
                    + "&extrainfo=" + enc(options.customData) + "&sign=" + sign;
            HttpURLConnection connection = (HttpURLConnection) new URL(CALLBACK + "?" + query).openConnection();
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            // a failed callback is not retried here: the credit is lost
        }
    }

    private static String enc(String value) throws Exception {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }
}
