/*
 * Builder-made holder of the user id and custom data that RewardVideoAD reads for its verification
 * call.
 */
package com.qq.e.ads.rewardvideo;

/** Stand-in for the GDT ad SDK's server-side reward options: the user id and custom data. */
public class ServerSideVerificationOptions {

    final String customData;
    final String userId;

    private ServerSideVerificationOptions(Builder builder) {
        customData = builder.customData;
        userId = builder.userId;
    }

    public static class Builder {
        private String customData;
        private String userId;

        public Builder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(this);
        }
    }
}
