/* Plain stand-in for Volcengine's mobsec device-risk SDK: a device token that stays the same for one app id on this device. */
package com.volcengine.mobsecBiz.metasec.ml;

import android.util.Log;

import java.util.UUID;

public final class MSManager {
    private final String token;

    MSManager(String appId, String deviceId) {
        this.token = UUID.nameUUIDFromBytes((appId + ":" + deviceId).getBytes()).toString();
    }

    public void report(String event) {
        Log.d("MSManager", "report " + event);
    }

    public String getToken() {
        return token;
    }
}
