/* Plain stand-in for the WindMill ad SDK (an ad network service): a splash request. */
package com.windmill.sdk.splash;

import com.windmill.sdk.AdRequest;

import java.util.Map;

public class WMSplashAdRequest extends AdRequest {
    public WMSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }

    public void setDisableAutoHideAd(boolean disable) {
    }
}
