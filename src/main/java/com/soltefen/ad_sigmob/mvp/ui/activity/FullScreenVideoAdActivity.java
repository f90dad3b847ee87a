/*
 * Loads and plays one full-screen video ad for a code id passed in the launching intent, then
 * closes. initData creates the ad loader and starts the request. The SDK listener stores the
 * loaded ad, and once the video is cached, message 1 goes through the weak handler so onMessage
 * shows it. A completed video sets RESULT_OK before finishing. Closing early finishes without
 * setting a result, so the caller can tell a full watch from an early close.
 */
package com.soltefen.ad_sigmob.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import me.jessyan.armscomponent.commonsdk.utils.WeakHandler;

/**
 * 全屏视频广告
 */
@Route(path = "/csj/FullScreenVideoAdActivity")
public class FullScreenVideoAdActivity extends BaseActivity implements WeakHandler.MessageCallback {

    private TTAdNative mTTAdNative;
    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    private Context mContext;
    private boolean mIsCached = false;
    private boolean mIsPlayed = false;
    /**
     * Routes messages back to onMessage on this activity. Message 1 means the video is cached and
     * can be shown.
     */
    private final WeakHandler mHandler = new WeakHandler(this);

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Uses the shared video-ad layout from the common resources module.
        return R.layout.activity_video_ad;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContext = this;
        // The loader is created before any request, and loadAd depends on it.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
        Bundle extras = getIntent().getExtras();
        // Without extras no ad is requested and the activity stays open on its layout.
        if (extras != null) {
            // A missing codeId key yields null, which goes into the ad slot unchanged.
            String codeId = extras.getString("codeId");
            loadAd(codeId);
        }
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Showing happens in the handler callback, not in the SDK callback. It expects
                // onFullScreenVideoAdLoad to have stored the ad already.
                mTTFullScreenVideoAd.showFullScreenVideoAd(this);
                break;
        }
    }

    //加载广告
    public void loadAd(String codeId) {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID("" + UserCache.getInstance().getUserId())//用户id
                .setOrientation(1)//期望视频的播放方向
                .setMediaExtra("media_extra")
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求为预加载
                .build();


        //请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            /**
             * 请求广告失败
             * @param code 错误码
             * @param message
             */
            @Override
            public void onError(int code, String message) {
                // showError drops blank messages, so a failure with no text shows nothing, and the
                // screen stays open.
                showError(message);
            }

            /**
             * 视频缓存成功，可在此回调后进行广告展示
             */
            @Override
            public void onFullScreenVideoCached() {
                LogUtils.d("rewardVideoAd video cached");
                // Hands showing over to onMessage through the handler instead of showing inside
                // the cache callback.
                mHandler.sendEmptyMessage(1);
            }

            /**
             * 全屏视频素材加载完毕
             * @param ttFullScreenVideoAd
             */
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Kept in a field so onMessage can show it once caching is reported.
                mTTFullScreenVideoAd = ttFullScreenVideoAd;
                // Interaction callbacks decide how the activity ends. Only close and completion do
                // anything here.
                mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Closing before completion finishes without RESULT_OK being set.
                        closeAd();
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.d("rewardVideoAd complete");
                        //告诉调用者播放完成
                        setResult(Activity.RESULT_OK);
                        closeAd();
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }

            /**
             * 全屏视频素材缓存成功
             */
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    public void showError(@NonNull String msg) {
        // Empty or null text shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    public void closeAd() {
        // Ends the activity, which returns any result set earlier to the caller.
        finish();
    }
}
