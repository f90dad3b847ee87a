/*
 * Plain stand-in for the WindMill ad SDK (an ad network service): what every ad request carries, and the stand-in's ad delivery. A load always
 * succeeds; every callback arrives on the main thread, in the order a shown ad reports.
 */
package com.windmill.sdk;

import android.os.Handler;
import android.os.Looper;

import com.windmill.sdk.models.AdInfo;

import java.util.Map;

public abstract class AdRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final String userId;

    protected AdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUserId() {
        return userId;
    }

    /** The ad this stand-in serves for the request, with a fixed price. */
    public AdInfo newAdInfo(int adType) {
        return new AdInfo(placementId, "windmill", placementId, "100", adType);
    }

    public static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
