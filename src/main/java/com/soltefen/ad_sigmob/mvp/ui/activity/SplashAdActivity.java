/*
 * Shows one full-screen splash ad and then leaves for either the login screen or the main screen.
 * After a 500 ms delay, initData reads the cached app config and picks one placement id at random
 * from a comma-separated list. It then builds the ad with loadSplashAd and starts loading and
 * showing it. A missing config, an empty id or a failed load skips straight to jumpToMain. A
 * closed ad leaves only while the activity is in the foreground: the `resumed` flag, shared by
 * onResume, onPause and onAdClosed, defers the jump until the next resume.
 */
package com.soltefen.ad_sigmob.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.ad_sigmob.R;
import com.soltefen.ad_sigmob.R2;
import com.soltefen.ad_sigmob.app.GlobalConfiguration;
import com.soltefen.ad_sigmob.component.DaggerSplashAdComponent;
import com.soltefen.ad_sigmob.mvp.contract.SplashAdContract;
import com.soltefen.ad_sigmob.mvp.presenter.SplashAdPresenter;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.splash.IWMSplashEyeAd;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;
import com.windmill.sdk.splash.WMSplashAdRequest;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.entity.UserEntity;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;
import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import me.jessyan.armscomponent.commonsdk.utils.WeakHandler;

@Route(path = "/csj/SplashAdActivity")
public class SplashAdActivity extends BaseActivity<SplashAdPresenter> implements SplashAdContract.View2, WeakHandler.MessageCallback {

    @BindView(R2.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * True while the activity is in the foreground. onAdClosed also sets it to true to mark an ad
     * close that happened while paused, so the next onResume can finish the job.
     */
    public boolean resumed = false;
    private Context context;
    /**
     * Delayed work and messages go through this handler; onDestroy clears it so nothing runs after
     * the activity is gone.
     */
    private final WeakHandler handler = new WeakHandler(this);

    /**
     * Assigned by loadSplashAd; initData must call that method before it calls loadAdAndShow on
     * this field.
     */
    private WMSplashAd splashAd;

    /**
     * Read by onMessage, which skips navigation when this is true.
     */
    private boolean jumped;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSplashAdComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash_ad; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Kept for jumpToMain, which passes it to the router when navigating.
        context = this;
        GlobalConfiguration.initCsjSdk(getApplicationContext());
        // Because the runnable is posted through the handler, removeCallbacksAndMessages in
        // onDestroy drops it if the activity is destroyed within the 500 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                AppConfigInfo appConfig = ConfigCache.getInstance().getConfig();
                // With no config or no placement id there is no ad to show, so the app navigates
                // onward at once.
                if (appConfig == null || TextUtils.isEmpty(appConfig.getCsjSplashCodeId())) {
                    jumpToMain();
                    return;
                } else {

                    String csjSplashCodeId = appConfig.getCsjSplashCodeId();

                    // 多个广告位id以逗号分隔,随机取一个
                    if (!TextUtils.isEmpty(csjSplashCodeId)) {
                        // A string made only of commas, such as ",", splits to an empty array,
                        // because trailing empty strings are dropped. In that case the length
                        // check fails and the whole string is kept as the id.
                        String[] adIds = csjSplashCodeId.split(",");
                        if (adIds.length > 0) {
                            double random = Math.random();
                            // Math.random() lies in [0, 1), so the index always falls in
                            // 0..length-1. For example, "a,b,c" with random 0.7 gives 0.7*3 = 2.1,
                            // which truncates to 2 and picks "c".
                            int index = (int) (random * adIds.length);
                            csjSplashCodeId = adIds[index];
                        }
                    }

                    // loadSplashAd only creates the ad object; the following call starts the
                    // actual load and display.
                    loadSplashAd(csjSplashCodeId);
                    splashAd.loadAdAndShow(null);
                }

            }
        },500);

    }


    /**
     * Builds the splash ad request and listener for the given placement id without starting a
     * load. The listener routes a failed load straight to jumpToMain, and a close through
     * onAdClosed.
     */
    public void loadSplashAd(String codeId) {
        // 创建开屏广告请求对象
        Map<String, Object> options = new HashMap<>();
        // 设置用户id,用于标识下发广告的用户
        String userId = "123456";
        UserEntity user = UserCache.getInstance().getUser();
        if(user != null){
            userId = String.valueOf(user.getId());
        }
        // The same user id goes both into the options map and into the request constructor.
        options.put("user_id", userId);
        WMSplashAdRequest splashAdRequest = new WMSplashAdRequest(codeId, userId, options);
        splashAdRequest.setDisableAutoHideAd(true);

        splashAd = new WMSplashAd(this, splashAdRequest, new WMSplashAdListener() {

            @Override
            public void onSplashAdSuccessPresent(AdInfo adInfo) {
                Log.d("dev_tag","------onSplashAdSuccessPresent------" + adInfo.getPlacementId());
            }

            @Override
            public void onSplashAdSuccessLoad(String placementId) {
                Log.d("dev_tag","------onSplashAdSuccessLoad------" + splashAd.isReady() + ":" + placementId);
            }

            @Override
            public void onSplashAdFailToLoad(WindMillError windMillError, String placementId) {
                Log.d("dev_tag","------onSplashAdFailToLoad------" + windMillError.toString()+ ":" + placementId);
                // A failed load still has to leave the splash screen, otherwise the user would
                // stay on an empty container.
                jumpToMain();
            }

            @Override
            public void onSplashAdClicked(AdInfo adInfo) {
                Log.d("dev_tag","------onSplashAdClicked------" + adInfo.getPlacementId());
            }

            @Override
            public void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd iwmSplashEyeAd) {
                Log.d("dev_tag","------onSplashClosed------" + adInfo.getPlacementId());
                // Closing does not navigate directly; onAdClosed decides based on whether the
                // activity is currently in the foreground.
                onAdClosed();
            }
        });
    }

    /**
     * Back and Home presses are consumed so the splash screen cannot be dismissed with them; every
     * other key gets default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //防止用户返回键退出APP
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on pause so that an ad close arriving while backgrounded is deferred rather than
        // navigating immediately.
        resumed = false;
    }

    /**
     * Called in the foreground (resumed true), this navigates at once. Called while paused, it
     * only sets resumed to true, which onResume reads on return and then calls back in here to
     * navigate.
     */
    private void onAdClosed() {
        if (resumed) {
            jumpToMain();
        } else {
            resumed = true;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the flag is still false, so nothing happens. It is true here only if
        // onAdClosed marked a close while paused, because onPause resets it otherwise.
        if (resumed) {
            onAdClosed();
        }
        resumed = true;

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            // Null token drops every pending runnable and message, including the delayed ad start.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Goes to the login route when the "share_data" preferences hold no token (missing or empty),
     * otherwise to the main route. It then empties the ad container and finishes this activity
     * with a fade.
     */
    private void jumpToMain() {
        if (TextUtils.isEmpty(SPUtils.getInstance("share_data").getString("token"))) {
            RouterUtils.navigateToLogin(context);
        } else {
            RouterUtils.navigate(context, "/app/Main1Activity");
        }

        // The bound view may already be cleared, hence the null check before removing the ad
        // views.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }

        finish();
        // Called right after finish() so the fade replaces the default exit animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void showMessage(@NonNull String toastMsg) {
        // Empty or blank-length messages are ignored, so no empty toast appears.
        if (!TextUtils.isEmpty(toastMsg)) {
            ToastUtils.showShort(toastMsg);
        }
    }

    @Override
    public void onMessage(Message message) {
        switch (message.what) {
            // Message code 1 triggers navigation unless the jumped flag is already set.
            case 1:
                if (!jumped) {
                    jumpToMain();
                }
                break;
        }
    }
}
