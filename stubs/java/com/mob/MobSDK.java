package com.mob;

/**
 * Stand-in for MobSDK, whose service can't be had here: submitting the privacy-policy answer
 * completes at once.
 */
public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
