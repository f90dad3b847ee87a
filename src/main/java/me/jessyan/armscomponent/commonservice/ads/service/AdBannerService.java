/*
 * The ARouter provider contract for a banner ad: load into an Activity for a placement id, show
 * inside a container, hide and destroy.
 */
package me.jessyan.armscomponent.commonservice.ads.service;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.template.IProvider;

import me.jessyan.armscomponent.commonservice.ads.listener.AdListener;

/**
 * The banner ad, served by the ad component at /service/AdBannerService. loadBanner and
 * showBanner are the names the game dialogs use for loadAd and showAd.
 */
public interface AdBannerService extends IProvider {
    void loadAd(Activity activity, String positionId, AdListener listener);

    void showAd(ViewGroup container);

    void hideAd();

    void destroyAd();

    /**
     * loadBanner and showBanner only delegate, so implementers override loadAd and showAd.
     */
    default void loadBanner(Activity activity, String positionId, AdListener listener) {
        loadAd(activity, positionId, listener);
    }

    default void showBanner(ViewGroup container) {
        showAd(container);
    }

    /**
     * resume and pause do nothing unless an implementation overrides them.
     */
    default void resume() {
    }

    default void pause() {
    }
}
