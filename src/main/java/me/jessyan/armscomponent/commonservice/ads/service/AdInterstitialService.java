/*
 * The ARouter provider contract for an interstitial ad: load it for a placement, report readiness
 * through isAdReady, show it and destroy it.
 */
package me.jessyan.armscomponent.commonservice.ads.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import me.jessyan.armscomponent.commonservice.ads.listener.AdListener;

/**
 * The interstitial (full screen) ad, served by the ad component at
 * /service/AdInterstitialFullService.
 */
public interface AdInterstitialService extends IProvider {
    void loadAd(Activity activity, String positionId, AdListener listener);

    boolean isAdReady();

    void showAd();

    void destroyAd();
}
