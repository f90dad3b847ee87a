/* Plain stand-in for the WindMill ad SDK (an ad network service): a reward video request. */
package com.windmill.sdk.reward;

import com.windmill.sdk.AdRequest;

import java.util.Map;

public class WMRewardAdRequest extends AdRequest {
    public WMRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
