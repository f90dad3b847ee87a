/* Plain stand-in for the WindMill ad SDK (an ad network service): a splash ad that loads at once and, shown, presents and then closes. */
package com.windmill.sdk.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.windmill.sdk.AdRequest;
import com.windmill.sdk.models.AdInfo;

public class WMSplashAd {
    private final WMSplashAdRequest request;
    private final WMSplashAdListener listener;
    private boolean ready;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAdAndShow(ViewGroup container) {
        AdRequest.post(() -> {
            ready = true;
            listener.onSplashAdSuccessLoad(request.getPlacementId());
            showAd(container);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(ViewGroup container) {
        if (!ready) return;
        ready = false;
        AdInfo info = request.newAdInfo(4);
        // Nothing is put into the container, whereas the real SDK draws the splash ad there before
        // it closes.
        AdRequest.post(() -> {
            listener.onSplashAdSuccessPresent(info);
            listener.onSplashClosed(info, null);
        });
    }
}
