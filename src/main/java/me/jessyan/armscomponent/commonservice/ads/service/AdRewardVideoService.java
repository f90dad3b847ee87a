/*
 * The ARouter provider contract for a reward video ad, loaded for a placement and a user tag and
 * then shown; getAdData returns an AdData describing the current ad.
 */
package me.jessyan.armscomponent.commonservice.ads.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import me.jessyan.armscomponent.commonservice.ads.entity.AdData;
import me.jessyan.armscomponent.commonservice.ads.listener.AdListener;

/**
 * The reward video ad, served by the ad component at /service/AdRewardVideoService.
 */
public interface AdRewardVideoService extends IProvider {
    void loadAd(Activity activity, String positionId, String userTag, AdListener listener);

    boolean isAdReady();

    AdData getAdData();

    void showAd();

    void printInfo();

    void destroyAd();

    /** Called right before showAd; nothing needs preparing with the current ad SDK. */
    default void prepareShow() {
    }
}
