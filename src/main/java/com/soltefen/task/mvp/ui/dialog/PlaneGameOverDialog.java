/*
 * Full-screen, non-cancelable game-over dialog showing the final score, restart and continue
 * buttons and an optional banner ad. The score comes from the fragment arguments; onCreateView
 * reads it, injects the banner service through ARouter, styles the window and then fills the score
 * text and requests the banner. The ad listener moves a loaded banner into its container, resume
 * and pause go to the banner service, and either button closes the dialog before handing the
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
import android.widget.TextView;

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

public class PlaneGameOverDialog extends DialogFragment {
    private String tag = PlaneGameOverDialog.class.getSimpleName();
    public Context context;
    private DialogFragment dialog;
    private FrameLayout bannerContainer;
    private TextView scoreText;
    /**
     * Set by ARouter.inject in onCreateView; showScoreAndLoadAd, onResume and onPause all rely on
     * it.
     */
    @Autowired(name = "/service/AdBannerService")
    AdBannerService adBannerService;
    private OnActionListener listener;
    private long score;

    /**
     * The no-argument form is the one the system uses to restore the dialog.
     */
    public PlaneGameOverDialog() {
    }

    /**
     * The score is shown as given; for example, 1200 is displayed as "得分: 1200". It is kept in the
     * arguments, so a restored dialog shows it too.
     */
    public PlaneGameOverDialog(long score) {
        Bundle arguments = new Bundle();
        arguments.putLong("score", score);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = this;
        // getLong gives 0 when the arguments lack the score key, while requireArguments throws
        // when there are no arguments at all.
        score = requireArguments().getLong("score");
        // Injection has to happen before showScoreAndLoadAd, which uses the service at once.
        ARouter.getInstance().inject(this);
        context = getContext();
        View view = inflater.inflate(R.layout.dialog_plane_game_over, container);
        bannerContainer = view.findViewById(R.id.banner_container);
        scoreText = view.findViewById(R.id.tv_current_score);
        view.findViewById(R.id.btn_game_restart).setOnClickListener(clickListener);
        view.findViewById(R.id.btn_game_continue).setOnClickListener(clickListener);


        // 无Title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do nothing, so restart or continue are the only ways
        // out.
        setCancelable(false);
        //主要是这句，去掉window的背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // A translucent dark fill (alpha 0x5C of 0xFF) on the full-size window dims the screen
        // behind the content.
        getDialog().getWindow().getDecorView().setBackgroundColor(Color.parseColor("#5c050000"));
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);

        // Runs last, after scoreText is found and the service injected, since it needs both.
        showScoreAndLoadAd();
        return view;
    }

    private void showScoreAndLoadAd() {
        // String.format uses the default locale, so the digits follow the device's locale
        // settings.
        scoreText.setText(String.format("得分: %d", score));
        AppConfigInfo configInfo = ConfigCache.getInstance().getConfig();
        // No cached config or an empty banner code id means no request and an empty banner
        // container.
        if (configInfo != null && !TextUtils.isEmpty(configInfo.getCsjBannerCodeId())) {
            String adCodeId = configInfo.getCsjBannerCodeId();
            Log.d(tag, "adCodeId:" + adCodeId);
            adBannerService.loadBanner(getActivity(), adCodeId, adListener);
        }
    }

    /**
     * Only onAdLoaded acts, placing the banner in bannerContainer; every other event, load and
     * render errors included, is ignored.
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
            // The dialog is dismissed before the listener runs. A restored dialog has no listener,
            // and its buttons only close it.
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
        // Forwards the fragment's resume and pause to the banner, relying on the injection done in
        // onCreateView.
        adBannerService.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        adBannerService.pause();
    }

    public PlaneGameOverDialog setOnActionListener(PlaneGameOverDialog.OnActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Receives the pressed view after dismissal; its id is btn_game_restart or btn_game_continue.
     */
    public interface OnActionListener {
        void onAction(View view);
    }
}
