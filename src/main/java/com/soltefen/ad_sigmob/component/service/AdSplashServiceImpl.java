/*
 * Splash ad service at /service/AdSplashService. showAd hands the container to the WMSplashAd
 * field whenever that field is non-null, and init only stores the context.
 */
package com.soltefen.ad_sigmob.component.service;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.windmill.sdk.splash.WMSplashAd;

import me.jessyan.armscomponent.commonservice.ads.service.AdSplashService;

@Route(path = "/service/AdSplashService", name = "开屏广告服务")
public class AdSplashServiceImpl implements AdSplashService {

    private static String TAG = AdSplashServiceImpl.class.getSimpleName();
    private Context context;
    private WMSplashAd splashAd;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void showAd(ViewGroup container) {
        if(splashAd != null){
            splashAd.showAd(container);
        }
    }
}
