/*
 * The ARouter provider contract with a single call, which shows a splash ad inside the given
 * container.
 */
package me.jessyan.armscomponent.commonservice.ads.service;

import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The splash ad, served by the ad component at /service/AdSplashService.
 */
public interface AdSplashService extends IProvider {
    void showAd(ViewGroup container);
}
