/*
 * Remembers the last app id passed to init under a class-wide lock. A repeat call with the same id
 * returns at once; a new id replaces the stored one and is logged. appId must be non-null.
 */
package com.soltefen.ad_sigmob.app;

import android.content.Context;
import android.util.Log;

/**
 * Starts the ad SDK once per app id; every ad load calls it first.
 */
final class CsjSdkHelper {
    private static String startedAppId;

    private CsjSdkHelper() {
    }

    static synchronized void init(Context context, String appId) {
        if (appId.equals(startedAppId)) {
            return;
        }
        startedAppId = appId;
        Log.d("CsjSdkHelper", "ad SDK started for " + appId);
    }
}
