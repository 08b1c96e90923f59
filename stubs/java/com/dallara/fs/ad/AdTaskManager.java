package com.dallara.fs.ad;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's task manager (an ad service that can't be had here): it runs delayed
 * work on the main thread and takes the downloads an ad page starts. The SDK would fetch and
 * install the file; there is no ad server here to fetch it from, so the task ends here.
 */
public class AdTaskManager {

    private static AdTaskManager instance;

    public static synchronized AdTaskManager getInstance() {
        if (instance == null) {
            instance = new AdTaskManager();
        }
        return instance;
    }

    public void postDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    public void startDownload(AdData task) {
    }
}
