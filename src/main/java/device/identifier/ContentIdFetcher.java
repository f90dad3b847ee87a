/*
 * Reports no identifier. A non-null callback gets null at once, inside fetch, and a null callback
 * is ignored. The context is unused.
 */
package device.identifier;

import android.content.Context;

/**
 * Stand-in for a phone maker's device identifier service, which no device here offers: it
 * reports that there is no identifier.
 */
class ContentIdFetcher {
    ContentIdFetcher(Context context) {
    }

    void fetch(DeviceIdFetcher.IdCallback callback) {
        if (callback != null) {
            callback.onIdLoaded(null);
        }
    }
}
