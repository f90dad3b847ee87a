/* Plain stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, an ad network service): loads ads for a slot. */
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
    void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener);

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
}
