/*
 * Activity that loads and shows one full-screen interstitial ad, then finishes. initData injects
 * the ad service through ARouter and reads the ad unit id from ConfigCache. It then shows a
 * loading dialog and calls loadAd, passing adListener. The listener either shows the ad once it is
 * ready or calls closeAd. closeAd dismisses the dialog and finishes, and onDestroy releases the
 * ad. onCreate first runs an orientation workaround for translucent themes on Android 8.0.
 */
package com.soltefen.task.mvp.ui.activity;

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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.task.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonsdk.utils.WeakHandler;
import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import me.jessyan.armscomponent.commonservice.ads.entity.AdSplashData;
import me.jessyan.armscomponent.commonservice.ads.listener.AdListener;
import me.jessyan.armscomponent.commonservice.ads.service.AdInterstitialService;

@Route(path = "/task/AdInterstitialFullActivity")
public class AdInterstitialFullActivity extends BaseActivity implements WeakHandler.MessageCallback {
    private static final String TAG = "AdInterstitialFullActivity";
    @Autowired(name = "/service/AdInterstitialFullService")
    AdInterstitialService adInterstitialService;
    private Context context;
    private LoadingDialog loadingDialog;
    private String adUnitId;
    private WeakHandler handler = new WeakHandler(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // On API 26, a translucent or floating activity that requests a fixed orientation makes
        // the platform throw. The orientation is therefore cleared before super.onCreate applies
        // it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            // 8.0透明主题检测
            clearFixedOrientation(AdInterstitialFullActivity.this);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the private mActivityInfo field of Activity through reflection and sets its
     * orientation to unspecified. Any reflection failure is swallowed, and the orientation stays
     * unchanged.
     */
    private static void clearFixedOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(activity);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception ignored) {
        }
    }

    /**
     * Resolves the internal Window styleable array and obtains this activity's values for it. It
     * then calls the static ActivityInfo.isTranslucentOrFloating through reflection. If any step
     * fails, the result is false, so the orientation workaround is skipped.
     */
    private boolean isTranslucent() {
        boolean isTranslucent = false;
        try {
            Field field = Class.forName("com.android.internal.R$styleable").getField("Window");
            int[] ints = (int[]) field.get(null);
            TypedArray typedArray = obtainStyledAttributes(ints);
            Method getMethod = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            getMethod.setAccessible(true);
            isTranslucent = (boolean) getMethod.invoke(null, typedArray);
            getMethod.setAccessible(false);
        } catch (Exception e) {
            return isTranslucent;
        }
        return isTranslucent;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = this;
        // The inject call must come before loadAd, because adInterstitialService is only assigned
        // here.
        ARouter.getInstance().inject(this);
        //获取广告位
        AppConfigInfo appConfigInfo = ConfigCache.getInstance().getConfig();
        // If there is no config or the code id is empty, the activity closes at once without
        // loading anything.
        if (appConfigInfo == null || TextUtils.isEmpty(appConfigInfo.getCsjInterstitialFullCodeId())) {
            closeAd();
            return;
        }

        this.adUnitId = appConfigInfo.getCsjInterstitialFullCodeId();
        // The loading dialog stays up until a listener callback hides it through onAdLoaded or
        // closeAd.
        showLoading();
        loadAd();
    }

    private void loadAd() {
        Log.d(TAG, "loaderAd  mAdUnitId:" + adUnitId);
        // adListener receives every outcome. Success leads to onAdLoaded, and failure leads to
        // onLoadFail, which closes the activity.
        adInterstitialService.loadAd(this, adUnitId, adListener);
    }

    /**
     * Each terminal callback (load failure, show failure and ad close) calls closeAd. The click,
     * show, reward and video-complete callbacks take no action.
     */
    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            hideLoading();
            // The ad is shown only when the service reports it is ready. If it is not ready, the
            // activity closes.
            if (adInterstitialService.isAdReady()) {
                adInterstitialService.showAd();
            } else {
                closeAd();
            }
        }

        @Override
        public void onLoadFail(int fetchCode, String message) {
            Log.d(TAG, "onLoadFail code:" + fetchCode + " ~ message:" + message);
            closeAd();
        }

        @Override
        public void onRewardVerify(AdSplashData data) {

        }

        @Override
        public void onAdClicked() {

        }

        @Override
        public void onAdClose() {
            closeAd();
        }

        @Override
        public void onShowFail(int code, String message) {
            Log.d(TAG, "onShowFail code:" + code + " ~ message:" + message);
            closeAd();
        }

        @Override
        public void onAdShow() {

        }

        @Override
        public void onVideoComplete() {

        }
    };

    /**
     * Both branches do nothing, so messages sent to handler have no effect.
     */
    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // destroyAd runs before super.onDestroy, while the activity is still in a valid state.
        adInterstitialService.destroyAd();
        super.onDestroy();
    }

    /**
     * Creates the dialog lazily on first use and reuses it afterwards. Hiding before anything was
     * shown still creates a dialog just to dismiss it.
     */
    private void setLoadingVisible(boolean visible) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setTitle(com.soltefen.task.R.string.public_loading);
        }
        if (visible) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        setLoadingVisible(true);
    }

    public void hideLoading() {
        setLoadingVisible(false);
    }

    /**
     * Hides the loading dialog before finishing, so closing from any callback leaves no dialog on
     * screen.
     */
    public void closeAd() {
        hideLoading();
        this.finish();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

}
