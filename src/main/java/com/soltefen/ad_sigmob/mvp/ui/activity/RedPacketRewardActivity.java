/*
 * Shows a red-packet reward screen that opens a rewarded video and passes the video's success
 * result back to its own caller. initData reads the intent extras, starts an optional countdown
 * and loads a banner ad. onMessage drives the countdown one second at a time through the shared
 * WeakHandler and reveals the video button at zero. A button click launches RewardVideoAdActivity
 * for a result, and onActivityResult finishes this screen only when that result is RESULT_OK.
 * onDestroy clears pending handler messages and destroys the banner.
 */
package com.soltefen.ad_sigmob.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.ad_sigmob.R;
import com.soltefen.ad_sigmob.R2;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.banner.WMBannerAdListener;
import com.windmill.sdk.banner.WMBannerAdRequest;
import com.windmill.sdk.banner.WMBannerView;
import com.windmill.sdk.models.AdInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.entity.UserEntity;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import me.jessyan.armscomponent.commonsdk.utils.WeakHandler;

/**
 * Reached through the router path below, and receives its messages through
 * WeakHandler.MessageCallback, which the handler field targets.
 */
@Route(path = "/csj/RedPacketRewardActivity")
public class RedPacketRewardActivity extends BaseActivity implements WeakHandler.MessageCallback {

    @BindView(R2.id.iv_reward_light)
    ImageView ivRewardLight;
    @BindView(R2.id.iv_coin)
    ImageView ivCoin;
    @BindView(R2.id.ibtn_redpacket_video)
    ImageButton btnRedpacketVideo;
    @BindView(R2.id.tv_max_reward_coin)
    TextView tvMaxRewardCoin;
    @BindView(R2.id.tv_countdown)
    TextView tvCountdown;
    @BindView(R2.id.banner_container)
    FrameLayout mBannerContainer;
    @BindView(R2.id.tv_red_title)
    TextView tvRedTitle;
    private String answerId;
    /**
     * Seconds left before the video button appears. It stays 0 unless a future timestamp arrives
     * in the extras, and any value at or below 0 means no countdown.
     */
    private long countdownSeconds = 0;
    /**
     * An epoch time in seconds, because initData subtracts currentTimeMillis() / 1000 from it. A
     * value of 0 means the extra was absent.
     */
    private long adLoadTimeStamp;
    /**
     * Built with this activity as its callback, so every message sent through it arrives in
     * onMessage.
     */
    private final WeakHandler handler = new WeakHandler(this);
    private Context context;
    private WMBannerView bannerView;


    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_redpacket_reward;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the orientation is already cleared when the base activity
        // is set up. This happens only on API 26 and only for translucent or floating window
        // themes.
        if(Build.VERSION.SDK_INT ==Build.VERSION_CODES.O && isTranslucentOrFloating())
        {
            setUnspecifiedOrientation(this);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 通过反射将屏幕方向设为未指定
     */
    private static void setUnspecifiedOrientation(Activity activity) {
        // Writes SCREEN_ORIENTATION_UNSPECIFIED directly into the Activity's private
        // mActivityInfo. Any reflection failure is swallowed, and the declared orientation is then
        // kept.
        try {
            Class toBeInvoked = Activity.class;
            Field field = toBeInvoked.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(activity);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {

        }
    }

    /**
     * 通过反射判断当前窗口主题是否为透明或浮动
     */
    private boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            // Loads the internal Window styleable array and resolves it against the current theme.
            // It then calls the hidden static ActivityInfo.isTranslucentOrFloating on those
            // attributes. Any failure leaves the result false.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {

        }
        return result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = RedPacketRewardActivity.this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            answerId = bundle.getString("answerId");
            String redTitle = bundle.getString("redTitle");
            // The countdown target. If the extra is missing, it defaults to 0 and no countdown
            // runs.
            adLoadTimeStamp = bundle.getLong("nextLoadAdTimeStamp", 0);
            if (!TextUtils.isEmpty(redTitle)) {
                tvRedTitle.setText(redTitle);
                // An exact match on this title swaps the reward caption for a different text. Any
                // other non-empty title only sets the title view.
                if (redTitle.equals("答题成功")) {
                    tvMaxRewardCoin.setText("奖励翻翻翻");
                }
            }
        }
        AppConfigInfo configInfo = ConfigCache.getInstance().getConfig();
        // Both the countdown and the banner depend on the cached config. With no config, the
        // screen shows the video button immediately and no banner.
        if (configInfo != null) {

            long curSeconds = System.currentTimeMillis() / 1000;
            if (adLoadTimeStamp != 0) {
                // Example: if the stamp is now+3, countdownSeconds becomes 3. The screen shows
                // "3s", hides the button and queues message 1 one second later. A past stamp gives
                // a negative value, so no countdown runs.
                countdownSeconds = adLoadTimeStamp - curSeconds;
            }
            if (countdownSeconds > 0) {
                tvCountdown.setText(countdownSeconds + "s");
                tvMaxRewardCoin.setText("红包正在准备中");
                tvCountdown.setVisibility(View.VISIBLE);
                btnRedpacketVideo.setVisibility(View.GONE);
                handler.sendEmptyMessageDelayed(1, 1000);
            }
            if (!TextUtils.isEmpty(configInfo.getCsjBannerCodeId())) {
                loadBannerAd(configInfo.getCsjBannerCodeId());
            }
        }
    }

    public void loadBannerAd(String adCodeId) {
        // The user's id is sent twice: as the request's user identifier and again under "user_id"
        // in the options map.
        final UserEntity user = UserCache.getInstance().getUser();
        String userId = String.valueOf(user.getId());
        Map<String,Object> map = new HashMap <>();
        map.put("user_id", userId);

        bannerView = new WMBannerView(this);
        bannerView.setAdListener(new WMBannerAdListener() {
            @Override
            public void onAdLoadSuccess(String placementId) {
                Log.d("perrin", "------onAdLoadSuccess------" + placementId);
                // The banner goes into the container only when it reports ready. removeAllViews
                // first ensures the container holds just this banner.
                boolean isReady = bannerView.isReady();
                Log.d("perrin", "------Ad is Ready------" + isReady);
                if (bannerView != null && isReady) {
                    // The container can be null here, because unbinding the views nulls this field
                    // while an ad callback may still arrive.
                    if(mBannerContainer!=null)
                    {
                        mBannerContainer.removeAllViews();
                        mBannerContainer.addView(bannerView);
                    }
                }
            }

            @Override
            public void onAdLoadError(WindMillError error, String placementId) {
                Log.d("perrin", "------onAdLoadError------" + error.toString() + ":" + placementId);
            }

            @Override
            public void onAdShown(AdInfo adInfo) {
                Log.d("perrin", "------onAdShown------" + adInfo.getPlacementId());

            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                Log.d("perrin", "------onAdClicked------" + adInfo.getPlacementId());
            }
            @Override
            public void onAdClosed(AdInfo adInfo) {
                Log.d("perrin", "------onAdClosed------" + adInfo.getPlacementId());
                // Closing the banner empties its container, so no stale view remains.
                if(mBannerContainer!=null) {
                    mBannerContainer.removeAllViews();
                }
            }

            @Override
            public void onAdAutoRefreshed(AdInfo adInfo) {
                Log.d("perrin", "------onAdAutoRefreshed------" + adInfo.getPlacementId());
            }

            @Override
            public void onAdAutoRefreshFail(WindMillError error, String placementId) {
                Log.d("perrin", "------onAdAutoRefreshFail------" + error.toString() + ":" + placementId);
            }
        });

        //设置广告刷新是否显示动画效果
        bannerView.setAutoAnimation(true);
        /*创建BannerAdRequest,传入代码位,用户唯一标识*/
        final WMBannerAdRequest request = new WMBannerAdRequest(adCodeId, userId,map);
        bannerView.loadAd(request);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R2.id.ibtn_close, R2.id.ibtn_redpacket_video})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Both the close button and the video button route here through the view binding.
        if (id == R.id.ibtn_close) {
            closeActivity();
        } else if (id == R.id.ibtn_redpacket_video) {
            AppConfigInfo configInfo = ConfigCache.getInstance().getConfig();
            // Starts the video with request code 274, and the outcome comes back through
            // onActivityResult. Without a reward code id, the screen shows a toast and finishes
            // instead.
            if (configInfo != null && !TextUtils.isEmpty(configInfo.getCsjRewardVideoCodeId())) {
                RewardVideoAdActivity.start(RedPacketRewardActivity.this, answerId, configInfo.getCsjRewardVideoCodeId());
            } else {
                showToast("广告位不能为空！！");
                closeActivity();
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The video button pulses between 100% and 110% scale. Each half-cycle lasts 500 ms,
        // reverses and repeats forever.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, btnRedpacketVideo.getWidth() / 2f, btnRedpacketVideo.getHeight() / 2f);
        scaleAnimation.setDuration(500);//设置动画持续时间
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        btnRedpacketVideo.startAnimation(scaleAnimation);
        scaleAnimation.start();

        // The light image spins a full turn around its centre every 3 s, without end.
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(3000);
        rotate.setRepeatCount(ScaleAnimation.INFINITE);
        ivRewardLight.setAnimation(rotate);
        rotate.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending countdown messages, so onMessage cannot touch the views after the
        // screen is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public void onMessage(Message msg) {
        if (msg.what == 1) {
            // Trace for 3: the text shows "2s", then "1s". When the count reaches 0, message 100
            // is queued 500 ms later instead of showing "0s". The whole wait is N seconds plus
            // half a second.
            countdownSeconds--;
            if (countdownSeconds == 0) {
                handler.sendEmptyMessageDelayed(100, 500);
            } else {
                tvCountdown.setText(countdownSeconds + "s");
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        } else if (msg.what == 100) {
            // Final step of the countdown: it restores the caption, shows the video button and
            // hides the countdown text.
            tvMaxRewardCoin.setText("赶紧打开吧");
            btnRedpacketVideo.setVisibility(View.VISIBLE);
            tvCountdown.setVisibility(View.GONE);
        }
    }

    public void showToast(@NonNull String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    public void closeActivity() {
        this.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK (-1), including a video that closed without a reward,
        // keeps this screen open. The request code is not checked.
        if (resultCode != -1) {
            return;
        }
        // Forwards the video screen's result intent, including answerId and any reward extras, to
        // this activity's caller before finishing.
        setResult(-1, data);
        closeActivity();
    }

}
