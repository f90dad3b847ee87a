/* Plain stand-in for the WindMill ad SDK (an ad network service): a reward video that loads at once and, shown, plays to its end and rewards. */
package com.windmill.sdk.reward;

import android.app.Activity;

import com.windmill.sdk.AdRequest;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;
import java.util.UUID;

public class WMRewardAd {
    private final WMRewardAdRequest request;
    private WMRewardAdListener listener;
    private boolean ready;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.request = request;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdRequest.post(() -> {
            ready = true;
            if (listener != null) listener.onVideoAdLoadSuccess(request.getPlacementId());
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity, HashMap<String, String> options) {
        if (!ready) {
            AdRequest.post(() -> listener.onVideoAdPlayError(new WindMillError(600, "ad not ready"), request.getPlacementId()));
            return;
        }
        ready = false;
        AdInfo info = request.newAdInfo(1);
        // No video plays: start, end, a granted reward with a random id and close follow at once,
        // unlike the real SDK, where the user watches first.
        AdRequest.post(() -> {
            listener.onVideoAdPlayStart(info);
            listener.onVideoAdPlayEnd(info);
            listener.onVideoRewarded(info, new WMRewardInfo(true, UUID.randomUUID().toString()));
            listener.onVideoAdClosed(info);
        });
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
