/* Plain stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, an ad network service): makes ad loaders; every load succeeds, its callbacks on the main thread. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        // The slot is ignored and every load succeeds in this stub: onError is never called, and
        // both cached callbacks fire right after the load, where the real SDK fetches an ad over
        // the network.
        return (adSlot, listener) -> main.post(() -> {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }
}
