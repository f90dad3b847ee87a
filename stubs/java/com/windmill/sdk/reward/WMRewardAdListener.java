/* Plain stand-in for the WindMill ad SDK (an ad network service): what a reward video reports. */
package com.windmill.sdk.reward;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public interface WMRewardAdListener {
    void onVideoAdLoadSuccess(String placementId);

    void onVideoAdPlayStart(AdInfo adInfo);

    void onVideoAdPlayEnd(AdInfo adInfo);

    void onVideoAdClicked(AdInfo adInfo);

    void onVideoAdClosed(AdInfo adInfo);

    void onVideoRewarded(AdInfo adInfo, WMRewardInfo rewardInfo);

    void onVideoAdLoadError(WindMillError error, String placementId);

    void onVideoAdPlayError(WindMillError error, String placementId);
}
