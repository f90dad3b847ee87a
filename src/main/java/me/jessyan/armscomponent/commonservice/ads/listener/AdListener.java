package me.jessyan.armscomponent.commonservice.ads.listener;

import me.jessyan.armscomponent.commonservice.ads.entity.AdSplashData;

/**
 * Hears what an ad service's ad does; a listener overrides only what it cares about.
 */
public interface AdListener {
    default void onAdData(AdSplashData adSplashData) {
    }

    default void onAdLoaded() {
    }

    default void onLoadError(int code, String message) {
    }

    default void onShowError(int code, String message) {
    }

    default void onAdShow() {
    }

    default void onAdClose() {
    }

    default void onAdClick() {
    }

    default void onAdSkip() {
    }
}
