/* Plain stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, an ad network service): an ad request. */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private AdSlot() {
    }

    /**
     * Every setter ignores its value here and build returns an empty slot, where the real builder
     * records them for the ad request.
     */
    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
