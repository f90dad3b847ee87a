/* Stand-in for MVPArms (com.jess.arms): debug logging. */
package com.jess.arms.utils;

import android.util.Log;

public final class LogUtils {
    private static final String DEFAULT_TAG = "MVPArms";

    private LogUtils() {
    }

    public static void debugInfo(String msg) {
        // Always logs here, whereas MVPArms skips empty messages and logs only when its log switch
        // is on.
        Log.d(DEFAULT_TAG, msg);
    }
}
