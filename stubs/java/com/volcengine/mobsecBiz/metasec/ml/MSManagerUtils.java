/* Plain stand-in for Volcengine's mobsec device-risk SDK: one MSManager per app id. */
package com.volcengine.mobsecBiz.metasec.ml;

import android.content.Context;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

public final class MSManagerUtils {
    private static final Map<String, MSManager> sManagers = new HashMap<>();

    private MSManagerUtils() {
    }

    public static synchronized void init(Context context, MSConfig config) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        MSManager manager = new MSManager(config.appId, String.valueOf(deviceId));
        sManagers.put(config.appId, manager);
        if (config.observer != null) {
            config.observer.onTokenLoaded(manager.getToken());
        }
    }

    public static synchronized MSManager get(String appId) {
        return sManagers.get(appId);
    }
}
