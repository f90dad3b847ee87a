/*
 * Banner ad service registered with ARouter at /service/AdBannerService. It loads a WindMill
 * banner and relays its events to the caller's AdListener. loadAd picks one placement id from a
 * comma-separated list and starts the Csj SDK. It then builds a new WMBannerView with an
 * event-forwarding listener and requests an ad tagged with the cached user id. showAd puts the
 * view into a container only once isAdReady reports true, so loadAd must come first, and each
 * loadAd replaces the stored view and listener.
 */
package com.soltefen.ad_sigmob.component.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltefen.ad_sigmob.app.GlobalConfiguration;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.banner.WMBannerAdListener;
import com.windmill.sdk.banner.WMBannerAdRequest;
import com.windmill.sdk.banner.WMBannerView;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import me.jessyan.armscomponent.commonservice.ads.listener.AdListener;
import me.jessyan.armscomponent.commonservice.ads.service.AdBannerService;

@Route(path = "/service/AdBannerService", name = "Banner广告服务")
public class AdBannerServiceImpl implements AdBannerService {

    private static String TAG = AdBannerServiceImpl.class.getSimpleName();

    /**
     * Stored by init; the load path builds its view from the activity passed to loadAd instead.
     */
    private Context context;
    private WMBannerView bannerView;
    /**
     * Listener from the most recent loadAd. Callbacks read this field when they fire, so a later
     * loadAd also redirects events from a view created earlier.
     */
    private AdListener listener;
    private AdInfo adInfo;

    @Override
    public void init(Context context) {
        this.context = context;

    }

    @Override
    public void loadAd(Activity activity, String positionId, AdListener listener) {
        //直接开始拉取广告
        this.listener = listener;
        // For example, "a,b,c" splits into 3 ids and Math.random()*3 truncates to 0, 1 or 2,
        // picking one uniformly. A single id with no commas is kept. A string of only commas such
        // as "," splits to zero ids, which the length check catches, and null or empty skips the
        // split, both leaving positionId unchanged.
        if(!TextUtils.isEmpty(positionId)){
            String[] ids = positionId.split(",");
            if(ids.length > 0){
                int index = (int)(Math.random() * ids.length);
                positionId = ids[index];
            }
        }
        //初始化穿山甲SDK
        GlobalConfiguration.initCsjSdk(activity.getApplicationContext());
        bannerView = new WMBannerView(activity);
        bannerView.setAdListener(new WMBannerAdListener() {

            @Override
            public void onAdLoadSuccess(String placementId) {
                // Every callback checks for a null listener, because loadAd stores whatever
                // listener it was given, null included.
                if(AdBannerServiceImpl.this.listener != null){
                    AdBannerServiceImpl.this.listener.onAdLoaded();
                }
            }

            @Override

            public  void onAdLoadError(WindMillError error, String placementId){
                if(AdBannerServiceImpl.this.listener != null){
                    AdBannerServiceImpl.this.listener.onAdLoadError(error.getErrorCode(), error.getMessage());
                }
            }

            @Override
            public  void onAdShown(AdInfo adInfo){
                ///可以在这个回调设置动画以及判断广告是否加载上来
                AdBannerServiceImpl.this.adInfo = adInfo;
                if(AdBannerServiceImpl.this.listener != null){
                    AdBannerServiceImpl.this.listener.onAdShow();
                }
            }

            @Override
            public void onAdAutoRefreshed(AdInfo adInfo) {
            }

            @Override
            public void onAdAutoRefreshFail(WindMillError error, String placementId) {

            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                if(AdBannerServiceImpl.this.listener != null){
                    AdBannerServiceImpl.this.listener.onAdClick();
                }
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                if(AdBannerServiceImpl.this.listener != null){
                    AdBannerServiceImpl.this.listener.onAdClose();
                }
            }
        });
        bannerView.setAutoAnimation(true);
        Map<String, Object> options = new HashMap<>();
        // The user id goes out twice as a string: once in the user_id option and once as the
        // request's user id argument.
        options.put("user_id", String.valueOf(UserCache.getInstance().getUserId()));
        WMBannerAdRequest request = new WMBannerAdRequest(positionId, String.valueOf(UserCache.getInstance().getUserId()), options);
        bannerView.loadAd(request);

    }


    /**
     * Returns false before the first loadAd; after that it defers to the view's own readiness.
     */
    public boolean isAdReady(){
        if(bannerView != null){
            return bannerView.isReady();
        }
        return  false;
    }

    @Override
    public void showAd(ViewGroup container) {
        // The container is cleared first so the banner becomes its only child. If the ad is not
        // ready, the container keeps its existing content.
        if(bannerView != null && isAdReady()){
            container.removeAllViews();
            container.addView(bannerView);
        }
    }

    @Override
    public void hideAd() {

    }


    @Override
    public void destroyAd() {

    }
}
