/*
 * Rewarded video service at /service/AdRewardVideoService that wraps a WindMill WMRewardAd. loadAd
 * picks a placement id and starts the Csj SDK. It then builds a request whose user id joins the
 * caller's tag with the cached user id, attaches a listener that forwards events to the
 * AdListener, and starts loading. When the SDK reports a reward, the listener packs reward and ad
 * details into an AdSplashData and passes it to onRewardVerify. The AdInfo captured at play start
 * or reward feeds getAdData and printInfo, and showAd reuses the activity from loadAd.
 */
package com.soltefen.ad_sigmob.component.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.soltefen.ad_sigmob.app.GlobalConfiguration;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;

import java.util.HashMap;

import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import me.jessyan.armscomponent.commonservice.ads.entity.AdData;
import me.jessyan.armscomponent.commonservice.ads.entity.AdSplashData;
import me.jessyan.armscomponent.commonservice.ads.listener.AdListener;
import me.jessyan.armscomponent.commonservice.ads.service.AdRewardVideoService;

@Route(path = "/service/AdRewardVideoService", name = "激励广告服务")
public class AdRewardVideoServiceImpl implements AdRewardVideoService {

    private static String TAG = AdRewardVideoServiceImpl.class.getSimpleName();
    private Context context;
    private Activity activity;
    /**
     * Replaced with a new ad object on every loadAd.
     */
    private WMRewardAd rewardAd;
    private AdListener listener;
    /**
     * Latest AdInfo from play start or reward callbacks. It is null until one arrives, and while
     * null, getAdData returns null and printInfo logs nothing.
     */
    private AdInfo adInfo;



    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void loadAd(Activity activity, String positionId, String userTag, AdListener listener) {
        Log.d(TAG, "sig load");
        this.activity = activity;
        this.listener = listener;

        // Picks one id at random from a comma-separated list, e.g. "p1,p2" yields p1 or p2. Null,
        // empty or comma-only input is passed on unchanged.
        if(!TextUtils.isEmpty(positionId)){
            String[] ids = positionId.split(",");
            if(ids.length > 0){
                int index = (int)(Math.random() * ids.length);
                positionId = ids[index];
            }
        }
        GlobalConfiguration.initCsjSdk(activity.getApplicationContext());

        // Example: userTag "task" with user id 42 gives the user id "task_42"; a null tag gives
        // "null_42".
        WMRewardAdRequest request = new WMRewardAdRequest(positionId, String.format("%s_%d",userTag, UserCache.getInstance().getUserId()),null  );

        rewardAd = new WMRewardAd(activity, request);

        rewardAd.setRewardedAdListener(new WMRewardAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String s) {
                Log.d(TAG, "onVideoAdLoadSuccess");
                //可以弹窗提示开发者广告已经准备好
                if(AdRewardVideoServiceImpl.this.listener != null){
                    AdRewardVideoServiceImpl.this.listener.onAdLoaded();
                }
            }

            @Override
            public void onVideoAdPlayEnd(AdInfo adInfo) {
                Log.d(TAG, "onVideoAdPlayEnd:"+adInfo.toString());
                if(AdRewardVideoServiceImpl.this.listener != null){
                    AdRewardVideoServiceImpl.this.listener.onAdPlayEnd();
                }
            }

            @Override
            public void onVideoAdPlayStart(AdInfo adInfo) {
                Log.d(TAG, "onVideoAdPlayStart："+adInfo.toString());
                AdRewardVideoServiceImpl.this.adInfo = adInfo;
                if(AdRewardVideoServiceImpl.this.listener != null){
                    AdRewardVideoServiceImpl.this.listener.onAdShow();
                }
            }

            @Override
            public void onVideoAdClicked(AdInfo adInfo) {
                Log.d(TAG, "onVideoAdClicked:"+adInfo.toString());
                // The click is forwarded only when the SDK supplies an AdInfo.
                if(adInfo != null){
                    if(AdRewardVideoServiceImpl.this.listener != null){
                        AdRewardVideoServiceImpl.this.listener.onAdClick();
                    }
                }
            }

            @Override
            public void onVideoAdClosed(AdInfo adInfo) {
                Log.d(TAG, "onVideoAdClosed:"+adInfo.toString());
                if(AdRewardVideoServiceImpl.this.listener != null){
                    AdRewardVideoServiceImpl.this.listener.onAdClose();
                }
            }

            @Override
            public void onVideoRewarded(AdInfo adInfo, WMRewardInfo wmRewardInfo) {
                Log.d(TAG, "adInfo:" + adInfo.toString() + " ~:" + wmRewardInfo.toString());
                AdRewardVideoServiceImpl.this.adInfo = adInfo;
                if(AdRewardVideoServiceImpl.this.listener != null){
                    AdSplashData rewardData = new AdSplashData();
                    // The platform type is fixed at 3 for every reward reported by this service.
                    rewardData.setAdPlatformType(3);
                    rewardData.setRewardVerify(wmRewardInfo.isReward());
                    rewardData.setRewardName(adInfo.getNetworkName());
                    // Remark carries the whole AdInfo serialized to JSON with Gson.
                    rewardData.setRemark(GsonUtils.toJson(adInfo));
                    // Amount and transaction id are filled only when isReward is true. Otherwise
                    // the data still goes to onRewardVerify, with rewardVerify false and no amount
                    // or transaction id.
                    if(wmRewardInfo.isReward()){
                        // The ad's eCPM is used as the reward amount.
                        rewardData.setRewardAmount(adInfo.geteCPM());
                        rewardData.setTransId(wmRewardInfo.getTrans_id());
                    }
                    AdRewardVideoServiceImpl.this.listener.onRewardVerify(rewardData);
                }
            }

            @Override
            public void onVideoAdLoadError(WindMillError windMillError, String placementId){

              Log.d(TAG, "onVideoAdLoadError");
              // A null error is not forwarded, so the caller gets no error callback in that case;
              // the play-error callback below does the same.
              if(AdRewardVideoServiceImpl.this.listener != null && windMillError != null){
                  AdRewardVideoServiceImpl.this.listener.onAdLoadError(windMillError.getErrorCode(), windMillError.getMessage());
              }

            }
            @Override
            public void onVideoAdPlayError(WindMillError windMillError, String placementId) {
               Log.d(TAG, "onVideoAdPlayError");
               if(AdRewardVideoServiceImpl.this.listener != null && windMillError != null){
                   AdRewardVideoServiceImpl.this.listener.onAdPlayError(windMillError.getErrorCode(), windMillError.getMessage());
               }
            }
        });
        rewardAd.loadAd();

    }

    @Override
    public boolean isAdReady() {
        if(rewardAd != null){
            return rewardAd.isReady();
        }
        return false;
    }

    @Override
    public AdData getAdData() {
        // Maps the captured AdInfo to AdData: placement id becomes request id, plus network name,
        // network placement id and eCPM.
        if(adInfo != null){
            AdData adData = new AdData();
            adData.setRequestId(adInfo.getPlacementId());
            adData.setAdPlatformName(adInfo.getNetworkName());
            adData.setAdNetworkRitId(adInfo.getNetworkPlacementId());
            adData.setPreEcpm(adInfo.geteCPM());
            return adData;
        }else {
            return null;
        }
    }

    @Override
    public void showAd() {
        //展示广告
        Log.d(TAG, "showAd :"+isAdReady());

        // Shows only when the ad is ready, passing an empty options map. Otherwise it only logs
        // the readiness.
        if(rewardAd != null && isAdReady()){
            HashMap<String, String> options = new HashMap<>();
            rewardAd.show(activity, options);
        }

    }

    @Override
    public void printInfo() {
        if(adInfo != null){
            Log.d(TAG, "printInfo:" + adInfo.toString());
        }
    }

    @Override
    public void destroyAd() {
        if(rewardAd != null){
            rewardAd.destroy();
        }
    }
}
