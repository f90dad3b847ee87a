/*
 * Sets up a metasec MSManager once from the cached AppConfigInfo and keeps it in a static field
 * that sendEvent and getDeviceToken read. init must run first. Until it succeeds, sendEvent only
 * logs and getDeviceToken returns an empty token.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.volcengine.mobsecBiz.metasec.listener.ITokenObserver;
import com.volcengine.mobsecBiz.metasec.ml.MSConfig;
import com.volcengine.mobsecBiz.metasec.ml.MSManager;
import com.volcengine.mobsecBiz.metasec.ml.MSManagerUtils;

import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;

public class DeviceTokenManager {
    private static final String TAG = "d";
    /**
     * Stays null until init gets all the way through; each early return in init leaves it null.
     */
    private static MSManager msManager = null;

    public static void init(Context context) {
        AppConfigInfo configInfo = ConfigCache.getInstance().getConfig();
        // With no cached config yet, nothing is set up, and the later calls take their
        // null-manager paths.
        if (configInfo == null) {
            return;
        }
        String appId = configInfo.getLsAppId();
        String license = configInfo.getLsLicense();
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(license)) {
            return;
        }
        // A "0" app id or license is treated as not configured, the same as empty or null.
        if (appId.equals("0") || license.equals("0")) {
            return;
        }

        MSConfig msConfig = new MSConfig.Builder(
                appId,
                license,
                99999
        ).setChannel("jltf")
                .addDataObserver(new ITokenObserver() {
                    @Override
                    public void onTokenLoaded(String s) {
                        // The loaded token is only logged here; callers fetch it themselves
                        // through getDeviceToken.
                        Log.d(TAG, "token:" + s);
                    }
                })
                .build();
        // The SDK must be initialised with this config before the manager can be looked up under
        // the same appId.
        MSManagerUtils.init(context, msConfig);
        msManager = MSManagerUtils.get(appId);
    }

    public static void sendEvent(String eventName) {
        if (msManager != null) {
            msManager.report(eventName);
            Log.d(TAG, "sendEvent:" + eventName);
        } else {
            Log.d(TAG, "mMSManager == null");
        }
    }

    public static String getDeviceToken() {
        // Falls back to an empty string when init never set the manager, so callers get a non-null
        // value.
        String token = "";
        if (msManager != null) {
            token = msManager.getToken();
        }
        Log.d(TAG, "dev_token:" + token);
        return token;
    }
}
