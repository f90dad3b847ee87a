/* Plain stand-in for ByteDance's AppLog analytics SDK: game ad and coin events, logged locally. */
package com.bytedance.applog.game;

import com.bytedance.applog.AppLog;

import org.json.JSONObject;

public final class WhalerGameHelper {
    private WhalerGameHelper() {
    }

    /**
     * positionType and params are dropped here, and only some arguments reach the logged string,
     * where the real helper reports all of them.
     */
    public static void adShow(String adType, String position, String positionType, JSONObject params) {
        AppLog.onEventV3("ad_show:" + adType + ":" + position);
    }

    public static void adShowEnd(String adType, String position, String positionType, String result, JSONObject params) {
        AppLog.onEventV3("ad_show_end:" + adType + ":" + result);
    }

    public static void getCoins(String coinType, String method, int amount, JSONObject params) {
        AppLog.onEventV3("get_coins:" + coinType + ":" + amount);
    }

    public static void costCoins(String coinType, String method, int amount, JSONObject params) {
        AppLog.onEventV3("cost_coins:" + coinType + ":" + amount);
    }
}
