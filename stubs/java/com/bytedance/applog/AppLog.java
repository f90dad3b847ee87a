/* Plain stand-in for ByteDance's AppLog analytics SDK (a remote analytics service): events are only logged locally. */
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.applog.alink.IALinkListener;

public final class AppLog {
    private static final String TAG = "AppLog";

    private AppLog() {
    }

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void init(Context context, InitConfig config) {
        Log.d(TAG, "init " + config.getAid());
    }

    public static void init(Context context, InitConfig config, Activity activity) {
        init(context, config);
    }

    public static void setHeaderInfo(String key, Object value) {
    }

    public static void setALinkListener(IALinkListener listener) {
    }

    public static void addDataObserver(IDataObserver observer) {
    }

    /**
     * Events only reach Logcat here, where the real AppLog queues and uploads them.
     */
    public static void onEventV3(String event) {
        Log.d(TAG, "event " + event);
    }

    public static void setUserUniqueID(String id) {
    }
}
