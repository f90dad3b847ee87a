/*
 * Loads and plays one rewarded video, then reports the outcome to the launching activity through
 * its result. start passes a comma-separated list of code ids and an answerId. initData picks one
 * code at random, builds the ad, and starts loading it. A load success posts message 1, and
 * onMessage then shows the ad. Playback start is reported to the presenter. A reward sets
 * RESULT_OK with extras collected on the shared intent field. Closing, a load error or a play
 * error finishes the activity.
 */
package com.soltefen.ad_sigmob.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.ad_sigmob.component.DaggerRewardVideoComponent;
import com.soltefen.ad_sigmob.mvp.contract.RewardVideoContract;
import com.soltefen.ad_sigmob.mvp.presenter.RewardVideoPresenter;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;

import java.util.HashMap;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import me.jessyan.armscomponent.commonsdk.utils.WeakHandler;

public class RewardVideoAdActivity extends BaseActivity<RewardVideoPresenter> implements RewardVideoContract.View2, WeakHandler.MessageCallback {
    private final WeakHandler handler = new WeakHandler(this);
    private WMRewardAd rewardAd;
    private String answerId;
    private Context context;
    /**
     * The result intent, filled in across several ad callbacks. It reaches the caller only when
     * onVideoRewarded passes it to setResult.
     */
    private Intent intent = new Intent();

    public static void start(Activity activity, String answerId, String codeId) {
        Bundle bundle = new Bundle();
        bundle.putString("codeId", codeId);
        bundle.putString("answerId", answerId);
        Intent intent = new Intent(activity, RewardVideoAdActivity.class);
        intent.putExtras(bundle);
        // Request code 274 is the value RedPacketRewardActivity receives back. That activity acts
        // only on RESULT_OK.
        activity.startActivityForResult(intent, 274);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRewardVideoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_video_ad;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = RewardVideoAdActivity.this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String codeId = bundle.getString("codeId");
            answerId = bundle.getString("answerId");
            // answerId goes into the result before any ad event, so every returned intent carries
            // it.
            intent.putExtra("answerId", answerId);
            if (!TextUtils.isEmpty(codeId)) {
                String[] codeIds = codeId.split(",");
                // Example: "a,b,c" yields a random index from 0 to 2. "," splits into an empty
                // array, so the original string is kept as the code id.
                codeId = codeIds.length > 0 ? codeIds[(int) (Math.random() * codeIds.length)] : codeId;
                loadRewardAd(codeId);
                // loadRewardAd must run first, because it creates rewardAd.
                rewardAd.loadAd();
            }
        }
    }


    private void loadRewardAd(String adCodeId) {
        // The request's user identifier is "answerId_userId". For example, answerId "42" and user
        // id 7 give "42_7".
        final WMRewardAdRequest adRequest = new WMRewardAdRequest(adCodeId, String.format("%s_%d", answerId, UserCache.getInstance().getUserId()), null);
        rewardAd = new WMRewardAd(this, adRequest);
        rewardAd.setRewardedAdListener(new WMRewardAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                // Showing the ad is deferred through the handler, so showRewardAd runs from
                // onMessage rather than inside the load callback.
                handler.sendEmptyMessage(1);
                Log.d(TAG, "------onVideoAdLoadSuccess------" + placementId);
            }

            @Override
            public void onVideoAdPlayStart(AdInfo adInfo) {
                if (adInfo != null) {
                    Log.d(TAG, "------onVideoAdPlayStart------" + (adInfo != null ? adInfo.toString() : ""));
                    // Sends this play's network, placement ids, eCPM and ad type with the answerId
                    // to the presenter.
                    mPresenter.requestAdvert(answerId, adInfo.getNetworkName(), adInfo.getNetworkPlacementId(), adInfo.geteCPM(), adInfo.getAdType(), adInfo.getPlacementId());
                }
            }

            @Override
            public void onVideoAdPlayEnd(AdInfo adInfo) {
                Log.d(TAG, "------onVideoAdPlayEnd------" + adInfo.toString());
            }

            @Override
            public void onVideoAdClicked(AdInfo adInfo) {
                if (adInfo != null) {
                    Log.d(TAG, "------onVideoAdClicked------" + (adInfo != null ? adInfo.toString() : ""));
                }
                // Records the click on the shared result intent.
                intent.putExtra("AdClicked", true);
            }

            @Override
            public void onVideoAdClosed(AdInfo info) {
                Log.d(TAG, "------onVideoAdClosed------" + (info != null ? info.toString() : ""));
                killMyself();
            }

            @Override
            public void onVideoRewarded(AdInfo adInfo, WMRewardInfo rewardInfo) {
                Log.d(TAG, "------onVideoRewarded------");
                if (adInfo != null) {
                    // The ad info travels as JSON under "data". "transId" and the eCPM under
                    // "reward" are added only when the reward info confirms a reward.
                    intent.putExtra("data", GsonUtils.toJson(adInfo));
                }
                if (rewardInfo != null && rewardInfo.isReward()) {
                    intent.putExtra("transId", rewardInfo.getTrans_id());
                    if (adInfo != null) {
                        intent.putExtra("reward", adInfo.geteCPM());
                    }
                }
                // RESULT_OK is set whenever this callback fires. If it never fires, the activity
                // finishes with the default result, and the caller stays open.
                RewardVideoAdActivity.this.setResult(-1, intent);
            }

            @Override
            public void onVideoAdLoadError(WindMillError error, String placementId) {
                Log.d(TAG, "------onVideoAdLoadError------" + error.toString() + ":" + placementId);
                showMessage("广告加载超时,请稍后重试!!");
                killMyself();
            }

            @Override
            public void onVideoAdPlayError(WindMillError error, String placementId) {
                Log.d(TAG, "------onVideoAdPlayError------" + error.toString() + ":" + placementId);
                showMessage("广告播放失败,请稍后重试!!");
                killMyself();
            }
        });
    }

    private void showRewardAd() {
        final HashMap<String, String> options = new HashMap<>();
        // Fixed scene options are sent with every show.
        options.put("scene_id", "567");
        options.put("scene_desc", "转盘抽奖");

        // If the ad is missing or not ready, the activity shows a toast and closes instead of
        // waiting.
        if (rewardAd != null && rewardAd.isReady()) {
            rewardAd.show(RewardVideoAdActivity.this, options);
        } else {
            showMessage("当前广告不满足show的条件");
            killMyself();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onMessage(Message msg) {
        // Only message 1, sent on load success, is handled here.
        if (msg.what == 1) {
            showRewardAd();
        }
    }

    @Override
    public void showMessage(@NonNull String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void killMyself() {
        this.finish();
    }
}
