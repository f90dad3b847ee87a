/* Plain stand-in for the ShareTrace install-referrer SDK (a remote attribution service): no referrer is ever known. */
package cn.net.shoot.sharetracesdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public final class ShareTrace {
    private ShareTrace() {
    }

    public static void init(Application application) {
    }

    public static void getInstallTrace(ShareTraceInstallListener listener) {
        // This stub always fails with code -1, posted to the main thread, where the real SDK asks
        // its service for the install's parameters.
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(-1, "no install trace"));
    }
}
