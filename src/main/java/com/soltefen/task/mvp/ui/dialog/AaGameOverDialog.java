/*
 * Full-screen, non-cancelable game-over dialog with two buttons and an optional banner ad.
 * onCreateView injects the banner service through ARouter, builds the view, styles the window and
 * then requests a banner. The ad listener moves a loaded banner into its container, and resume and
 * pause are forwarded to the same service. Either button closes the dialog and then passes the
 * pressed view to the OnActionListener.
 */
package com.soltefen.task.mvp.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltefen.task.R;

import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import me.jessyan.armscomponent.commonservice.ads.entity.AdSplashData;
import me.jessyan.armscomponent.commonservice.ads.listener.AdListener;
import me.jessyan.armscomponent.commonservice.ads.service.AdBannerService;

public class AaGameOverDialog extends DialogFragment {
    private String tag = AaGameOverDialog.class.getSimpleName();
    public Context context;
    private DialogFragment dialog;
    private FrameLayout bannerContainer;
    /**
     * Filled by ARouter.inject in onCreateView; loadAd, onResume and onPause all call it, so they
     * depend on that injection.
     */
    @Autowired(name = "/service/AdBannerService")
    AdBannerService adBannerService;
    private OnActionListener listener;

    private long time = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = this;
        // Injection comes before loadAd at the end of this method, which uses the service straight
        // away.
        ARouter.getInstance().inject(this);
        context = getContext();
        View view = inflater.inflate(R.layout.dialog_aa_game_over, container);
        bannerContainer = view.findViewById(R.id.banner_container);
        view.findViewById(R.id.btn_giveup_game).setOnClickListener(clickListener);
        view.findViewById(R.id.btn_continue_game).setOnClickListener(clickListener);


        // 无Title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do nothing, so the two buttons are the only way to
        // close it.
        setCancelable(false);
        //主要是这句，去掉window的背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // A translucent dark fill (alpha 0x5C of 0xFF, about 36%) on the full-size window dims the
        // whole screen behind the content.
        getDialog().getWindow().getDecorView().setBackgroundColor(Color.parseColor("#5c050000"));
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);

        loadAd();
        return view;
    }

    private void loadAd() {
        // With no cached config or an empty banner code id, no ad is requested and the banner
        // container stays empty.
        AppConfigInfo configInfo = ConfigCache.getInstance().getConfig();
        if (configInfo != null && !TextUtils.isEmpty(configInfo.getCsjBannerCodeId())) {
            String adCodeId = configInfo.getCsjBannerCodeId();
            Log.d(tag, "adCodeId:" + adCodeId);
            // The banner is not placed here; adListener.onAdLoaded moves it into bannerContainer.
            adBannerService.loadBanner(getActivity(), adCodeId, adListener);
        }
    }

    /**
     * Only onAdLoaded acts; load and render errors and every other event are ignored, so a failed
     * load just leaves the container empty.
     */
    AdListener adListener = new AdListener() {
        @Override
        public void onAdData(AdSplashData adSplashData) {

        }

        @Override
        public void onLoadError(int code, String msgg) {

        }

        @Override
        public void onRenderError(int code, String message) {

        }

        @Override
        public void onAdLoaded() {
            adBannerService.showBanner(bannerContainer);
        }

        @Override
        public void onAdShow() {

        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdClose() {

        }

        @Override
        public void onAdSkip() {

        }
    };

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog is dismissed before the callback, so the listener runs while the dialog
            // is already closing. A restored dialog has no listener, and its buttons only close it.
            dialog.dismiss();
            if (listener != null) {
                listener.onAction(v);
            }
        }
    };

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        adBannerService.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        adBannerService.pause();
    }

    public AaGameOverDialog setOnActionListener(AaGameOverDialog.OnActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Receives the pressed view after the dialog is dismissed; its id is btn_giveup_game or
     * btn_continue_game, which tells the two actions apart.
     */
    public interface OnActionListener {
        void onAction(View view);
    }
}
