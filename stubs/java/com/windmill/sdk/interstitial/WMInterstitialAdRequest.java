/* Plain stand-in for the WindMill ad SDK (an ad network service): an interstitial request. */
package com.windmill.sdk.interstitial;

import com.windmill.sdk.AdRequest;

import java.util.Map;

public class WMInterstitialAdRequest extends AdRequest {
    public WMInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
