/*
 * A callback interface for ad events in which every method has an empty or forwarding default, so
 * an implementation overrides only what it needs. Load errors travel from onAdLoadError through
 * onLoadError and onLoadFail to onLoadFailed. Show errors travel from onAdPlayError through
 * onShowError, onShowFail and onShowFailed to onRenderError. Single hops link onAdShow,
 * onAdPlayEnd, onAdClick, onAdClose and onAdSkip to their past-tense names.
 */
package me.jessyan.armscomponent.commonservice.ads.listener;

import me.jessyan.armscomponent.commonservice.ads.entity.AdSplashData;

/**
 * Hears what an ad service's ad does; a listener overrides only what it cares about. The
 * services call onAdLoaded, onAdShow, onAdPlayEnd, onAdClick, onAdClose, onAdLoadError,
 * onAdPlayError and onRewardVerify; each of these also reaches the other names listeners use for
 * the same event.
 */
public interface AdListener {
    /**
     * onAdData, the splash callbacks, onAdLoaded and onRewardVerify forward to nothing.
     */
    default void onAdData(AdSplashData adSplashData) {
    }

    default void onSplashDataLoaded(AdSplashData adSplashData) {
    }

    default void onSplashLoaded(AdSplashData adSplashData) {
    }

    default void onAdLoaded() {
    }

    default void onAdShow() {
        onAdShown();
    }

    default void onAdShown() {
    }

    default void onAdPlayEnd() {
        onVideoComplete();
    }

    default void onVideoComplete() {
    }

    default void onAdClick() {
        onAdClicked();
    }

    default void onAdClicked() {
    }

    default void onAdClose() {
        onAdClosed();
    }

    default void onAdClosed() {
    }

    default void onAdSkip() {
        onAdSkipped();
    }

    default void onAdSkipped() {
    }

    default void onAdLoadError(int code, String message) {
        onLoadError(code, message);
    }

    /**
     * Overriding a middle link without calling AdListener.super for it stops the chain there, so
     * the later methods are no longer called.
     */
    default void onLoadError(int code, String message) {
        onLoadFail(code, message);
    }

    default void onLoadFail(int code, String message) {
        onLoadFailed(code, message);
    }

    default void onLoadFailed(int code, String message) {
    }

    default void onAdPlayError(int code, String message) {
        onShowError(code, message);
    }

    default void onShowError(int code, String message) {
        onShowFail(code, message);
    }

    default void onShowFail(int code, String message) {
        onShowFailed(code, message);
    }

    default void onShowFailed(int code, String message) {
        onRenderError(code, message);
    }

    default void onRenderError(int code, String message) {
    }

    default void onRewardVerify(AdSplashData adSplashData) {
    }
}
