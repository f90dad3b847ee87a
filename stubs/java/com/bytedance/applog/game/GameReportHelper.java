/* Plain stand-in for ByteDance's AppLog analytics SDK: game login and register events, logged locally. */
package com.bytedance.applog.game;

import com.bytedance.applog.AppLog;

public final class GameReportHelper {
    private GameReportHelper() {
    }

    /**
     * This stub logs one joined string, where the real helper reports a log_in event with these
     * values as its parameters.
     */
    public static void onEventLogin(String method, boolean success) {
        AppLog.onEventV3("log_in:" + method + ":" + success);
    }

    public static void onEventRegister(String method, boolean success) {
        AppLog.onEventV3("register:" + method + ":" + success);
    }
}
