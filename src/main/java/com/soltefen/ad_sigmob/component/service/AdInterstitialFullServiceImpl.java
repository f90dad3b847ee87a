/*
 * Interstitial full-screen ad service at /service/AdInterstitialFullService that wraps a WindMill
 * WMInterstitialAd. It forwards load, play, click, close and error events to an AdListener and
 * logs each one. loadAd picks a placement id, starts the Csj SDK, creates the ad for the activity
 * with the cached user id, attaches the listener and starts loading. showAd reuses the activity
 * kept by loadAd. destroyAd releases the ad and clears the field, after which isAdReady returns
 * false and showAd does nothing until the next loadAd.
 */
package com.soltefen.ad_sigmob.component.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltefen.ad_sigmob.app.GlobalConfiguration;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.models.AdInfo;

import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import me.jessyan.armscomponent.commonservice.ads.listener.AdListener;
import me.jessyan.armscomponent.commonservice.ads.service.AdInterstitialService;

@Route(path = "/service/AdInterstitialFullService", name = "插全屏广告服务")
public class AdInterstitialFullServiceImpl implements AdInterstitialService {

    private static String TAG = AdInterstitialFullServiceImpl.class.getSimpleName();

    private Context context;
    /**
     * Kept from loadAd because the SDK's show call needs an activity and showAd takes none.
     */
    private Activity activity;
    private WMInterstitialAd interstitialAd;
    private AdListener listener;
    /**
     * Overwritten on both play start and play end, so it holds the AdInfo of the latest play
     * event.
     */
    private AdInfo adInfo;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void loadAd(Activity activity, String positionId, AdListener listener) {
        this.activity = activity;
        // Same pick as the other services: "x,y" gives index 0 or 1, while null, empty or
        // comma-only input is passed on unchanged.
        if(!TextUtils.isEmpty(positionId)){
            String[] ids = positionId.split(",");
            if(ids.length > 0){
                int index = (int)(Math.random() * ids.length);
                positionId = ids[index];
            }
        }
        this.listener = listener;

        GlobalConfiguration.initCsjSdk(activity.getApplicationContext());

        // Options are null here, whereas the banner request also sends the user id in an options
        // map.
        WMInterstitialAdRequest request = new WMInterstitialAdRequest(positionId, String.valueOf(UserCache.getInstance().getUserId()),null  );
        interstitialAd = new WMInterstitialAd(activity, request);

        // The listener is attached before loadAd is called at the end of this method, so the load
        // callbacks have a listener to reach.
        interstitialAd.setInterstitialAdListener(new WMInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                Log.d(TAG, "------onInterstitialAdLoadSuccess------" + s);
                if(AdInterstitialFullServiceImpl.this.listener != null){
                    AdInterstitialFullServiceImpl.this.listener.onAdLoaded();
                }
            }
            @Override
            public void onInterstitialAdPlayStart(AdInfo adInfo) {
                Log.d(TAG, "------onInterstitialAdPlayStart------" + adInfo.toString());
                AdInterstitialFullServiceImpl.this.adInfo = adInfo;
                if(AdInterstitialFullServiceImpl.this.listener != null){
                    AdInterstitialFullServiceImpl.this.listener.onAdShow();
                }
            }
            @Override
            public void onInterstitialAdPlayEnd(AdInfo adInfo) {
                Log.d(TAG, "------onInterstitialAdPlayEnd------" + adInfo.toString());
                AdInterstitialFullServiceImpl.this.adInfo = adInfo;
                if(AdInterstitialFullServiceImpl.this.listener != null){
                    AdInterstitialFullServiceImpl.this.listener.onAdPlayEnd();
                }
            }

            @Override
            public void onInterstitialAdClicked(AdInfo adInfo) {
                Log.d(TAG, "------onInterstitialAdClicked------" + adInfo.toString());
                if(AdInterstitialFullServiceImpl.this.listener != null){
                    AdInterstitialFullServiceImpl.this.listener.onAdClick();
                }
            }

            @Override
            public void onInterstitialAdClosed(AdInfo adInfo) {
                Log.d(TAG, "------onInterstitialAdClosed------" + adInfo.toString());
                if(AdInterstitialFullServiceImpl.this.listener != null){
                    AdInterstitialFullServiceImpl.this.listener.onAdClose();
                }
            }

            @Override
            public void onInterstitialAdLoadError(WindMillError windMillError, String s) {
                Log.d(TAG, "------onInterstitialAdLoadError------" + windMillError.toString());
                if(AdInterstitialFullServiceImpl.this.listener != null){
                    AdInterstitialFullServiceImpl.this.listener.onAdLoadError(windMillError.getErrorCode(), windMillError.getMessage());
                }
            }

            @Override
            public void onInterstitialAdPlayError(WindMillError windMillError, String placementId) {
                Log.d(TAG, "------onInterstitialAdPlayError------" + windMillError.toString());
                if(AdInterstitialFullServiceImpl.this.listener != null){
                    AdInterstitialFullServiceImpl.this.listener.onAdPlayError(windMillError.getErrorCode(), windMillError.getMessage());
                }
            }
        });

        interstitialAd.loadAd();
    }

    @Override
    public boolean isAdReady() {
        if(interstitialAd != null){
            return  interstitialAd.isReady();
        }
        return false;
    }

    /**
     * This method checks only that an ad object exists, not isAdReady, so callers check readiness
     * themselves.
     */
    @Override
    public void showAd() {
        if(interstitialAd != null){
            interstitialAd.show(activity, null);
        }
    }

    @Override
    public void destroyAd() {
        if(interstitialAd != null){
            interstitialAd.destroy();
        }
        // Clearing the field makes a second destroyAd a no-op and makes isAdReady return false
        // until the next loadAd.
        interstitialAd = null;
    }
}
