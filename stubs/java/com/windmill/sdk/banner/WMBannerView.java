/* Plain stand-in for the WindMill ad SDK (an ad network service): a banner view that loads at once and reports itself shown once it is on screen. */
package com.windmill.sdk.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.windmill.sdk.AdRequest;

public class WMBannerView extends TextView {
    private WMBannerAdListener listener;
    private WMBannerAdRequest request;
    private boolean ready;

    public WMBannerView(Activity activity) {
        super(activity);
        setText("AD");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setAdListener(WMBannerAdListener listener) {
        this.listener = listener;
    }

    public void setAutoAnimation(boolean autoAnimation) {
    }

    public void loadAd(WMBannerAdRequest request) {
        this.request = request;
        // Loading always succeeds here, with no network fetch, error or auto-refresh, unlike the
        // real SDK, which can fail and report load errors.
        AdRequest.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoadSuccess(request.getPlacementId());
        });
    }

    public boolean isReady() {
        return ready;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ready && listener != null) {
            AdRequest.post(() -> listener.onAdShown(request.newAdInfo(3)));
        }
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
