/* Plain stand-in for the WindMill ad SDK (an ad network service): an interstitial that loads at once and, shown, plays to its end and closes. */
package com.windmill.sdk.interstitial;

import android.app.Activity;

import com.windmill.sdk.AdRequest;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;

public class WMInterstitialAd {
    private final WMInterstitialAdRequest request;
    private WMInterstitialAdListener listener;
    private boolean ready;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        this.request = request;
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdRequest.post(() -> {
            ready = true;
            if (listener != null) listener.onInterstitialAdLoadSuccess(request.getPlacementId());
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity, HashMap<String, String> options) {
        if (!ready) {
            AdRequest.post(() -> listener.onInterstitialAdPlayError(new WindMillError(600, "ad not ready"), request.getPlacementId()));
            return;
        }
        ready = false;
        AdInfo info = request.newAdInfo(2);
        // Nothing is displayed: start, end and close are reported back to back, unlike the real
        // SDK, which shows a full-screen ad that the user closes.
        AdRequest.post(() -> {
            listener.onInterstitialAdPlayStart(info);
            listener.onInterstitialAdPlayEnd(info);
            listener.onInterstitialAdClosed(info);
        });
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
