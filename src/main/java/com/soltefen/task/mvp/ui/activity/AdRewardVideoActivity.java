/*
 * Activity that plays one reward video and reports the outcome to its caller. startForResult
 * passes an answer id, which initData copies into resultIntent, and the ad is loaded when a code
 * id is configured. The listener callbacks add extras to resultIntent and set RESULT_OK. They also
 * ask the presenter to record the reward when the ad shows. The activity finishes on close or
 * failure, and onDestroy releases the ad.
 */
package com.soltefen.task.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.applog.game.WhalerGameHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.task.R;
import com.soltefen.task.component.DaggerAdRewardVideoComponent;
import com.soltefen.task.mvp.contract.AdRewardContract;
import com.soltefen.task.mvp.presenter.AdRewardVideoPresenter;

import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import me.jessyan.armscomponent.commonsdk.utils.WeakHandler;
import me.jessyan.armscomponent.commonservice.ads.entity.AdData;
import me.jessyan.armscomponent.commonservice.ads.entity.AdSplashData;
import me.jessyan.armscomponent.commonservice.ads.listener.AdListener;
import me.jessyan.armscomponent.commonservice.ads.service.AdRewardVideoService;

/**
 * 激励视频activity
 */
public class AdRewardVideoActivity extends BaseActivity<AdRewardVideoPresenter> implements AdRewardContract.View2, WeakHandler.MessageCallback {
    /**
     * Assigned by ARouter in initData, so it is null until then.
     */
    @Autowired(name = "/service/AdRewardVideoService")
    AdRewardVideoService adRewardVideoService;
    private Context context;
    /**
     * Set by onAdLoaded and cleared by onLoadFail or after a successful show. This makes showAd
     * display a loaded ad at most once.
     */
    private boolean adLoaded;
    private final WeakHandler handler = new WeakHandler(this);
    /**
     * Collects the extras the caller reads: answerId, myRewardAdInfo and AdClicked. The same
     * object is passed to every setResult call.
     */
    private Intent resultIntent = new Intent();
    //广告位
    private String codeId;
    private String answerId;

    /**
     * The type argument is stored under the key answerId. The caller receives the result in
     * onActivityResult with the given requestCode.
     */
    public static void startForResult(Activity activity, String type, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("answerId", type);
        Intent intent = new Intent(activity, AdRewardVideoActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter through Dagger. initData relies on it, because it calls
        // mPresenter.requestPermissions.
        DaggerAdRewardVideoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ad_reward_video;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = this;
        // Must run before loadAd, because adRewardVideoService is only assigned by this call.
        ARouter.getInstance().inject(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras, no ad is loaded and resultIntent gets no answerId, but permissions are
        // still requested.
        if (bundle != null) {
            answerId = bundle.getString("answerId");
            resultIntent.putExtra("answerId", answerId);

            AppConfigInfo appConfigInfo = ConfigCache.getInstance().getConfig();
            if (appConfigInfo != null && !TextUtils.isEmpty(appConfigInfo.getCsjRewardVideoCodeId())) {
                codeId = appConfigInfo.getCsjRewardVideoCodeId();
            }

            // An empty or missing code id skips loading, and the activity stays open without an
            // ad.
            if (!TextUtils.isEmpty(codeId)) {
                //加载广告
                loadAd();
            }
        }
        mPresenter.requestPermissions();
    }


    /**
     * 加载广告
     */
    private void loadAd() {
        // answerId is sent along with the code id, and adListener receives the load result.
        adRewardVideoService.loadAd(this, codeId, answerId, adListener);
    }

    /**
     * 显示广告
     */
    private void showAd() {
        // Both flags are needed. If adLoaded is false or the service is null, the activity shows a
        // message and finishes without trying to show.
        if (adLoaded && adRewardVideoService != null) {
            if (adRewardVideoService.isAdReady()) {
                // prepareShow is called before showAd, and adLoaded is reset only after the show
                // request.
                adRewardVideoService.prepareShow();
                adRewardVideoService.showAd();
                adLoaded = false;
            } else {
                showMessage("当前广告不满足show的条件");
                killMyself();
            }
        } else {
            showMessage("请先加载广告");
            killMyself();
        }
    }

    /**
     * The callbacks work together. onAdShow asks the presenter for the reward. onRewardVerify and
     * onVideoComplete set RESULT_OK, and onAdClose sets it again before finishing. A load or show
     * failure finishes without setting a result here.
     */
    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            adLoaded = true;
            showAd();
        }

        @Override
        public void onLoadFail(int code, String message) {
            Log.d(TAG, "onLoadFail code:" + code + " ~ message:" + message);
            adLoaded = false;
            showMessage("广告加载失败,请重试！ 错误码:" + code);
            killMyself();
        }

        @Override
        public void onRewardVerify(AdSplashData data) {
            // A null result is ignored, so neither the reward extra nor RESULT_OK is set by this
            // callback.
            if (data != null) {
                // The analytics event is sent only when an app id is configured. The status is
                // success or fail depending on isRewardVerify.
                if (!TextUtils.isEmpty(ConfigCache.getInstance().getAppId())) {
                    WhalerGameHelper.adShowEnd("激励视频", "reward", "reward", data.isRewardVerify() ? "success" : "fail ", null);
                }
                resultIntent.putExtra("myRewardAdInfo", data);
                setResult(RESULT_OK, resultIntent);
            }
        }

        @Override
        public void onAdClicked() {
            // Only marks that a click happened. The flag reaches the caller with the result set by
            // a later callback.
            resultIntent.putExtra("AdClicked", true);
        }

        @Override
        public void onShowFail(int code, String message) {
            Log.d(TAG, "onShowFail code:" + code + " ~ message:" + message);
            // Skips finish when the activity is already finishing, for example after a load
            // failure closed it.
            if (!AdRewardVideoActivity.this.isFinishing()) {
                killMyself();
            }
        }

        @Override
        public void onAdClose() {
            // Sets RESULT_OK even if no reward was verified. The caller must check the
            // myRewardAdInfo extra to tell the cases apart.
            setResult(RESULT_OK, resultIntent);
            AdRewardVideoActivity.this.killMyself();
        }

        @Override
        public void onAdShow() {
            if (!TextUtils.isEmpty(ConfigCache.getInstance().getAppId())) {
                WhalerGameHelper.adShow("激励视频", "reward", "reward", null);
            }
            // The presenter request needs the service's AdData. If there is none, nothing is
            // requested.
            AdData myAdInfo = adRewardVideoService.getAdData();
            if (myAdInfo != null) {
                Log.d(TAG, "onShow myAdInfo:" + myAdInfo.toString());
                mPresenter.requestAdReward(answerId, myAdInfo.getRequestId(), myAdInfo.getAdPlatformName(), myAdInfo.getAdNetworkRitId(), myAdInfo.getPreEcpm(), myAdInfo.getReqBiddingType());
            }
        }

        @Override
        public void onVideoComplete() {
            setResult(RESULT_OK, resultIntent);
        }
    };

    @Override
    public void onMessage(Message msg) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty messages are dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unlike the interstitial activity, super.onDestroy runs first. The service is released
        // only if ARouter injected it.
        super.onDestroy();
        if (adRewardVideoService != null) {
            adRewardVideoService.destroyAd();
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onBackPressed() {
        // Only calls the parent, so pressing back finishes with whatever result has been set so
        // far.
        super.onBackPressed();
    }

}
