/*
 * Shows a full-screen, non-cancelable red packet tip with a title, a countdown to the packet's end
 * time, a video button and an optional banner ad. onCreateView injects the ad service, binds the
 * views and calls refreshViews, which fills the title, starts the countdown and requests the
 * banner. The countdown lives in countdownSeconds and is driven by handler messages to onMessage:
 * what 1 ticks once a second, and what 100 reveals the video button. The banner is paused and
 * resumed with the fragment, and onDestroy drops pending messages.
 */
package com.soltefen.task.mvp.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltefen.task.R;

import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import me.jessyan.armscomponent.commonsdk.utils.WeakHandler;
import me.jessyan.armscomponent.commonservice.ads.listener.AdListener;
import me.jessyan.armscomponent.commonservice.ads.service.AdBannerService;

/**
 * 红包奖励提示弹窗
 */
public class RedpacketRewardTipDialog extends DialogFragment implements WeakHandler.MessageCallback {
    private DialogFragment dialog;
    public Context context;
    private String logTag;

    private ImageView lightImage;
    private ImageButton videoButton;
    private TextView titleText;
    private TextView rewardText;
    // 倒计时组件
    private TextView countdownText;
    private FrameLayout bannerContainer;

    /// 注：下面三个变量默认为空数据
    private String title;
    // 红包结束时间
    private long endTime;
    // 剩余倒计时
    private long countdownSeconds;

    /**
     * refreshViews and onMessage post to it without a null check, so it must be assigned before a
     * countdown starts; onDestroy allows null.
     */
    WeakHandler handler;


    /// 广告服务
    @Autowired(name = "/service/AdBannerService")
    AdBannerService adBannerService;

    AdListener adListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = this;

        // Has to precede refreshViews and onResume, which both use adBannerService.
        ARouter.getInstance().inject(this);

        context = getContext();
        View view = inflater.inflate(R.layout.dialog_redpacket_reward_tip, container);

        lightImage = view.findViewById(R.id.iv_reward_light);
        videoButton = view.findViewById(R.id.ibtn_redpacket_video);
        titleText = view.findViewById(R.id.tv_redpacket_title);
        rewardText = view.findViewById(R.id.tv_max_reward_coin);
        countdownText = view.findViewById(R.id.tv_countdown);
        bannerContainer = view.findViewById(R.id.banner_container);

        // 点击监听
        videoButton.setOnClickListener(clickListener);
        // 关闭点击监听
        view.findViewById(R.id.ibtn_close).setOnClickListener(clickListener);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancel turned off, the close button wired to clickListener is the way out.
        setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().getDecorView().setBackgroundColor(Color.parseColor("#5c050000"));

        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);

        this.refreshViews();

        return view;
    }

    private void refreshViews() {
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);

            // The alternate reward text applies only for this exact title, and a running countdown
            // below replaces it with the preparing text.
            if (title.equals("答题成功")) {
                rewardText.setText("奖励翻翻翻");
            }
        }

        // Seconds since the epoch, the unit endTime is kept in. With endTime 30 s ahead,
        // countdownSeconds becomes 30 and "30s" shows; an endTime already past gives a value at or
        // below 0 and no countdown, and an endTime of 0 keeps whatever countdownSeconds held.
        long currentTime = System.currentTimeMillis() / 1000;
        if (endTime != 0) {
            countdownSeconds = endTime - currentTime;
        }
        if (countdownSeconds > 0) {
            countdownText.setText(countdownSeconds + "s");
            rewardText.setText("红包正在准备中");
            countdownText.setVisibility(View.VISIBLE);
            videoButton.setVisibility(View.GONE);
            // The first tick arrives after one second; until the reveal, the video button stays
            // hidden.
            handler.sendEmptyMessageDelayed(1, 1000);
        }

        AppConfigInfo config = ConfigCache.getInstance().getConfig();
        if (config != null && !TextUtils.isEmpty(config.getCsjBannerCodeId())) {

            String adCodeId = config.getCsjBannerCodeId();
            Log.d(logTag, "adCodeId:" + adCodeId);
            // 加载广告
            adBannerService.loadBanner(this.getActivity(), adCodeId, adListener);

        }

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onMessage(Message msg) {
        //倒计时
        if (msg.what == 1) {
            // Starting from 3, the ticks show 2s and 1s, and the third reaches 0 without drawing
            // "0s" and posts what 100 half a second later.
            countdownSeconds -= 1;
            if (countdownSeconds == 0) {
                handler.sendEmptyMessageDelayed(100, 500);
            } else {
                countdownText.setText(countdownSeconds + "s");
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        } else if (msg.what == 100) {
            rewardText.setText("赶紧打开吧");
            // The reveal restores the button that refreshViews hid and removes the countdown.
            videoButton.setVisibility(View.VISIBLE);
            countdownText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setWindowAnimations(R.style.dialog_anim_style);

        // 背景动画
        RotateAnimation animation = new RotateAnimation(0f, 360f, 1, 0.5f, 1, 0.5f);
        // Pivot type 1 is Animation.RELATIVE_TO_SELF: the light spins about its centre, 3000 ms
        // per turn, forever.
        animation.setDuration(3000);
        animation.setRepeatCount(RotateAnimation.INFINITE);
        lightImage.setAnimation(animation);
        animation.start();

        // 按钮缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Grows to 110 % in 500 ms and, with REVERSE, shrinks back in the next 500 ms, so the
        // button pulses once a second.
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        videoButton.startAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    /**
     * Shared by the video and close buttons, so the code behind it tells them apart by the view it
     * receives.
     */
    View.OnClickListener clickListener;

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the banner in step with the fragment; the injection in onCreateView has run by the
        // time onResume is called.
        adBannerService.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        adBannerService.pause();
    }

    @Override
    public void onDestroy() {
        if (this.handler != null) {
            // Clears pending tick and reveal messages so none reach onMessage after the views are
            // gone.
            this.handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
