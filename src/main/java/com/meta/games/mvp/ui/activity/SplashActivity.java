/*
 * Launch screen that decides where the user goes next. initData first checks the stored
 * privacy-agreement flag. Without the flag it opens AgreementPrivacyActivity, and onActivityResult
 * resumes the flow on RESULT_OK. With the flag it starts the identifier SDK and asks the presenter
 * for a version check. The presenter answers through showUpdate, showConfig or showError.
 * showConfig either blocks the app with an exit dialog or hands off to the ad screen or to
 * navigateToNext, which picks the main or login route from the stored token.
 */
package com.meta.games.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.meta.games.R;
import com.meta.games.component.SplashComponentBuilder;
import com.meta.games.mvp.contract.SplashContract;
import com.meta.games.mvp.presenter.SplashPresenter;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.view.dialog.PublicConfirmDialog;
import me.jessyan.armscomponent.commonres.view.dialog.PublicVersionUpdateDialog;
import me.jessyan.armscomponent.commonsdk.core.DeviceTokenManager;
import me.jessyan.armscomponent.commonsdk.core.GlobalConfiguration;
import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;
import me.jessyan.armscomponent.commonservice.ads.entity.AdSplashData;
import me.jessyan.armscomponent.commonservice.ads.listener.AdListener;
import me.jessyan.armscomponent.commonservice.ads.service.AdSplashService;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View2 {
    /**
     * Set to this activity in initData, so showConfig and onActivityResult depend on initData
     * having run first.
     */
    private Context context;
    @Inject
    ImageLoader imageLoader;

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    @Autowired(name = "/service/AdSplashService")
    AdSplashService adSplashService;
    /**
     * The ad service reports through these callbacks. A load error, a show error and a close all
     * end the same way, in navigateToNext, so the splash never waits on a failed ad.
     */
    private AdListener adListener = new AdListener() {
        @Override
        public void onAdData(AdSplashData adSplashData) {

        }

        @Override
        public void onAdLoaded() {
            // The ad is drawn into the bound splash_container, which is set once view binding has
            // run.
            adSplashService.showAd(mSplashContainer);
        }

        @Override
        public void onLoadError(int i, String s) {
            navigateToNext();
        }

        @Override
        public void onShowError(int i, String s) {
            navigateToNext();
        }

        @Override
        public void onAdShow() {

        }

        @Override
        public void onAdClose() {
            navigateToNext();
        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdSkip() {

        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component takes this activity as the view and fills its @Inject fields, such as
        // imageLoader.
        SplashComponentBuilder.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain splash_container, because the view binding requires that id.
        return R.layout.activity_splash2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = this;
        // ARouter injection runs before any branch, so adSplashService is set even when the
        // agreement screen opens.
        ARouter.getInstance().inject(this);
        // The flag defaults to false, so a fresh install always goes to the agreement screen and
        // skips checkVersion here.
        if (!SPUtils.getInstance("share_data").getBoolean("agreement_privacy", false)) {
            AgreementPrivacyActivity.start(this);
            return;
        }
        initOaidSdk();
        mPresenter.checkVersion();
    }

    private void showExitDialog(String msg) {
        // The dialog has only a confirm button, and that button exits the whole app through
        // AppUtils.exitApp.
        PublicConfirmDialog dialog = new PublicConfirmDialog().setTitle("温馨提示").setMessage(msg)
                .setPositiveButton("确认", new PublicConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogFragment dialog, View view) {
                        dialog.dismiss();
                        AppUtils.exitApp();
                    }
                });
        // It is not cancelable, so back or an outside touch cannot close it and leave the app
        // usable.
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "showConfirmDialog");
    }

    private void initOaidSdk() {
        // The listener ignores both the support flag and the supplier, so the result of the SDK is
        // not used here.
        MdidSdkHelper.InitSdk(this, true, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean isSupport, IdSupplier supplier) {
            }
        });
    }

    private void navigateToNext() {
        // The token comes from the same "share_data" store as the agreement flag. A null or empty
        // token counts as logged out.
        String token = SPUtils.getInstance("share_data").getString("token");
        boolean hasLogin = !TextUtils.isEmpty(token);
        if (hasLogin) {
            RouterUtils.navigate(this, "/app/Main1Activity");
        } else {
            RouterUtils.navigateToLogin(this);
        }
        // The splash finishes so that back from the next screen does not return to it. The fade
        // then replaces the default exit animation.
        killMyself();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * The last VersionInfo is kept so that onResume can show the update dialog again.
     */
    private VersionInfo versionInfo;
    private PublicVersionUpdateDialog versionUpdateDialog;

    @Override
    public void showUpdate(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
        // A single dialog instance is reused. Later calls only swap in the new VersionInfo.
        if (null == versionUpdateDialog) {
            versionUpdateDialog = new PublicVersionUpdateDialog(versionInfo);
        } else {
            versionUpdateDialog.setVersionInfo(versionInfo);
        }
        // The visibility check stops the same dialog being shown twice while it is already up.
        if (null != versionUpdateDialog && !versionUpdateDialog.isVisible()) {
            versionUpdateDialog.show(getSupportFragmentManager(),
                    "versionUpdateDialog");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: local code 5 and server code 6 with updateStatus 1 show the dialog again on
        // every resume. Any other status, or an equal code, shows nothing.
        int localVersion = AppUtils.getAppVersionCode();
        if (null != versionInfo && localVersion < versionInfo.getVersionCode()) {
            if (versionInfo.getUpdateStatus() == 1) {
                showUpdate(versionInfo);
            }
        }
    }

    @Override
    public void showConfig(AppConfigInfo config) {
        // A status of 0 halts the app behind the server's message. Any other value lets startup
        // continue.
        if (config.getAppEndStatus() == 0) {
            showExitDialog(config.getAppEndMessage());
        } else {
            // Logging and the device token are set up before any navigation, so the next screen
            // starts with them ready.
            GlobalConfiguration.initAppLog(context);
            DeviceTokenManager.init(context.getApplicationContext());
            proceedToNext(config);
        }
    }

    @Override
    public void showError() {
        // After the toast the splash simply closes, with no retry.
        showMessage("网络异常，请稍后重试~~");
        killMyself();
    }

    private void proceedToNext(AppConfigInfo config) {
        // With a splash ad configured, the ad screen shows it and then goes on as navigateToNext does.
        if (!TextUtils.isEmpty(config.getCsjSplashCodeId())) {
            RouterUtils.navigate(this, "/csj/SplashAdActivity");
            // The splash closes as soon as the ad screen is launched.
            killMyself();
        } else {
            navigateToNext();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null or empty messages are dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK continues the flow. Any other result leaves the splash open and idle.
        // This path calls getConfig directly and skips checkVersion.
        if (resultCode == Activity.RESULT_OK) {
            GlobalConfiguration.initThirdParty(context);
            initOaidSdk();
            mPresenter.getConfig();
        }
    }
}
