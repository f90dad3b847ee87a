/*
 * Shows a full-screen, cancelable level-passed dialog with a next-stage button and an optional
 * banner ad. onCreateView injects the ad service first, then inflates the layout, wires the click
 * and styles the window, and last calls loadBannerAd, which needs both the injected service and
 * the bannerContainer found earlier. The banner appears only when the ad service reports a load
 * through adListener.onAdLoaded. A next-stage click closes the dialog and then passes the view to
 * any listener given through setListener.
 */
package com.soltefen.task.mvp.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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

public class PuzzlePassedDialog extends DialogFragment {
    private DialogFragment dialog;
    public Context context;

    private FrameLayout bannerContainer;

    /// 广告服务
    @Autowired(name = "/service/AdBannerService")
    AdBannerService adBannerService;


    /**
     * Of these callbacks only onAdLoaded acts; a failed load or show leaves bannerContainer empty,
     * and the dialog works without it.
     */
    AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            // 广告加载完成后展示到容器中
            adBannerService.showBanner(bannerContainer);
        }

        @Override
        public void onLoadFailed(int i, String s) {

        }

        @Override
        public void onSplashLoaded(AdSplashData adSplashData) {

        }

        @Override
        public void onAdShown() {

        }

        @Override
        public void onShowFailed(int i, String s) {

        }

        @Override
        public void onAdClicked() {

        }

        @Override
        public void onAdSkipped() {

        }

        @Override
        public void onAdClosed() {

        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept for the click lambda built in the constructor, which exists before any view and
        // reads this field only when clicked.
        dialog = this;

        // Must come before loadBannerAd below, which calls adBannerService; without it that field
        // stays null.
        ARouter.getInstance().inject(this);

        context = getContext();
        View view = inflater.inflate(R.layout.dialog_puzzle_passed, container);

        bannerContainer = view.findViewById(R.id.banner_container);

        // 点击监听
        view.findViewById(R.id.tv_next_stage).setOnClickListener(clickListener);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The window background is made transparent and the decor view gets a semi-transparent
        // dark tint, dimming what lies behind the full-screen dialog.
        getDialog().getWindow().getDecorView().setBackgroundColor(Color.parseColor("#5c050000"));

        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);

        this.loadBannerAd();

        return view;
    }

    /**
     * No request is made when the cached config is null or its banner code id is null or empty,
     * and the container then stays blank.
     */
    private void loadBannerAd() {
        AppConfigInfo config = ConfigCache.getInstance().getConfig();
        if (config != null && !TextUtils.isEmpty(config.getCsjBannerCodeId())) {

            String adCodeId = config.getCsjBannerCodeId();
            // 加载广告
            adBannerService.loadBanner(this.getActivity(), adCodeId, adListener);

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setWindowAnimations(R.style.dialog_anim_style);
    }

    private OnNextStageListener listener;
    View.OnClickListener clickListener;

    public PuzzlePassedDialog() {
        this.clickListener = v -> {
            // Dismisses first, so the listener runs after the dialog has begun closing; listener
            // is read at click time, so setListener may come before or after showing.
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        };
    }

    /**
     * Returns this for chaining on construction; the listener is held only in this field.
     */
    public PuzzlePassedDialog setListener(OnNextStageListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnNextStageListener {
        void onClick(View v);
    }
}
