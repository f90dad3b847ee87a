/*
 * Shows one interstitial ad picked at random from a configured list of code ids, then closes.
 * onCreate first checks for API level 26 with a translucent or floating window theme. In that case
 * it resets the requested orientation to unspecified through reflection, before super.onCreate
 * runs. initData reads the id list from ConfigCache, shows a loading dialog, builds the
 * WMInterstitialAd and its listener in loadAd, and only then starts the load. A successful load
 * posts message 1 so showAd runs from the weak handler. A load error, a play error or closing the
 * ad hides the dialog and finishes.
 */
package com.soltefen.ad_sigmob.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.ad_sigmob.R;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.models.AdInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonsdk.utils.WeakHandler;
import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import me.jessyan.armscomponent.commonsdk.utils.UserCache;

/**
 * 预加载插屏全屏广告
 */
@Route(path = "/csj/PreLoadInterstitialFullActivity")
public class LoadInterstitialFullActivity extends BaseActivity implements WeakHandler.MessageCallback {
    private static final String TAG = "LoadInterstitialFullActivity";

    /**
     * Placeholder until initData replaces it with the chosen configured id.
     */
    private String mCodeId = "0";
    private Context mContext;
    private LoadingDialog mLoadingDialog;
    private WMInterstitialAd mInterstitialAd;
    /**
     * Delivers message 1 to onMessage, which calls showAd.
     */
    private WeakHandler mHandler = new WeakHandler(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so the orientation change is in place before the base class
        // handles creation.
        if (Build.VERSION.SDK_INT == 26 && isTranslucent()) {
            forceOrientation(this);
        }
        super.onCreate(savedInstanceState);
    }

    private static void forceOrientation(Activity activity) {
        try {
            // Reads Activity's private mActivityInfo field. Any reflection failure is swallowed,
            // and the orientation is left as it was.
            Field activityInfoField = Activity.class.getDeclaredField("mActivityInfo");
            activityInfoField.setAccessible(true);
            ActivityInfo o = (ActivityInfo) activityInfoField.get(activity);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {
        }
    }

    private boolean isTranslucent() {
        boolean isTranslucent = false;
        try {
            // Gets the internal Window styleable array by reflection and reads this activity's
            // theme attributes with it.
            TypedArray e = this.obtainStyledAttributes((int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null));
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            // The answer comes from ActivityInfo.isTranslucentOrFloating. If any step throws, the
            // result stays false and no orientation change is made.
            isTranslucent = (boolean) method.invoke(null, e);
            method.setAccessible(false);
        } catch (Exception ignored) {
        }
        return isTranslucent;
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // No layout resource is supplied; the visible content is the loading dialog and then the
        // ad.
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContext = this;
        AppConfigInfo configInfo = ConfigCache.getInstance().getConfig();
        // With no config, or an empty id list, the activity closes at once and nothing is loaded.
        if (configInfo == null || TextUtils.isEmpty(configInfo.getCsjInterstitialFullCodeId())) {
            closeAndFinish();
            return;
        }
        mCodeId = configInfo.getCsjInterstitialFullCodeId();

        if (!TextUtils.isEmpty(mCodeId)) {
            // Example: "a,b,c" splits into three ids. Math.random() of 0.7 times 3 is 2.1, which
            // truncates to index 2, giving "c". Math.random is always below 1, so the index stays
            // below the length.
            String[] ids = mCodeId.split(",");
            //从多个广告位中随机选一个
            if (ids.length > 0) {
                mCodeId = ids[(int) (Math.random() * ids.length)];
            }
        }

        // The dialog stays up until a load success or a load error hides it.
        showLoading();

        //预加载广告
        loadAd(mCodeId);//加载广告

        // loadAd must run first, because it creates mInterstitialAd and attaches the listener.
        // Calling the SDK load before that would find no object.
        mInterstitialAd.loadAd();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 1:
                showAd();
                break;
        }
    }

    //加载广告
    public void loadAd(String codeId) {
        // The request carries the chosen code id and the user id as text. The third argument is
        // passed as null.
        WMInterstitialAdRequest mInterstitialAdRequest = new WMInterstitialAdRequest(codeId,
                String.valueOf(UserCache.getInstance().getUserId()), null);
        mInterstitialAd = new WMInterstitialAd(this, mInterstitialAdRequest);
        mInterstitialAd.setInterstitialAdListener(new WMInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                Log.d("adlog", "------" + "onInterstitialAdLoadSuccess" + "------" + placementId);
                // The dialog is hidden before the show is posted, so it does not cover the ad.
                hideLoading();
                // 广告源加载成功
                Log.d(TAG, "onInterstitialAdLoadSuccess....加载成功！");

                //自动展示广告
                if (mHandler != null)
                    mHandler.sendEmptyMessage(1);

            }

            @Override
            public void onInterstitialAdPlayStart(AdInfo info) {
                Log.d("adlog", "------" + "onInterstitialAdPlayStart" + "------" + info.toString());
            }

            @Override
            public void onInterstitialAdPlayEnd(AdInfo info) {
                Log.d("adlog", "------" + "onInterstitialAdPlayEnd" + "------" + info.toString());
            }

            @Override
            public void onInterstitialAdClicked(AdInfo info) {
                Log.d("adlog", "------" + "onInterstitialAdClicked" + "------" + info.toString());
            }

            @Override
            public void onInterstitialAdClosed(AdInfo info) {
                Log.d("adlog", "------" + "onInterstitialAdClosed" + "------" + info.toString());
                // Closing the ad ends the activity. No result is set in any path.
                closeAndFinish();
            }

            @Override
            public void onInterstitialAdLoadError(WindMillError error, String placementId) {
                //广告源加载错误回调
                Log.d("adlog", "------" + "onInterstitialAdLoadError" + "------" + error.toString());
                hideLoading();

                // A load failure closes the screen at once, without a retry or another id.
                closeAndFinish();
            }

            @Override
            public void onInterstitialAdPlayError(WindMillError error, String placementId) {
                //广告播放错误回调
                Log.d("adlog", "------" + "onInterstitialAdPlayError" + "------" + error.toString());
                hideLoading();

                // A play failure also closes the screen after hiding the dialog.
                closeAndFinish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK ad and clears the field, so a late showAd finds null and does nothing.
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
            mInterstitialAd = null;
        }
    }

    private void showAd() {
        // Shows only when the ad object exists and reports ready. Otherwise the message is
        // dropped, and the activity stays open with the dialog already hidden.
        if (mInterstitialAd != null && mInterstitialAd.isReady()) {
            HashMap<String, String> options = new HashMap<>();
            // The same fixed scene id and description are passed with every show.
            options.put("scene_id", "567");
            options.put("scene_desc", "转盘抽奖");
            mInterstitialAd.show(this, options);
        }
    }

    //=================================loading设置=================================//

    private void setLoadingVisible(boolean isVisible) {
        // The dialog is created on first use and reused after that, so hiding it before it was
        // ever shown still creates it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setTitle(R.string.public_loading);
        }
        if (isVisible) {
            mLoadingDialog.show();
        } else {
            mLoadingDialog.dismiss();
        }
    }

    public void showLoading() {
        setLoadingVisible(true);
    }

    public void hideLoading() {
        setLoadingVisible(false);
    }

    //关闭广告
    public void closeAndFinish() {
        // The dialog is dismissed before finish, so it is not left attached to a finishing
        // activity.
        hideLoading();
        finish();
    }
}
