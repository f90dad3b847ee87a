/*
 * fetch always returns null, and nothing is kept from the context, so callers get no identifier.
 */
package device.identifier;

import android.content.Context;

/**
 * Stand-in for a phone maker's device identifier source, which no device here offers: there is
 * no identifier.
 */
class PackageIdFetcher {
    PackageIdFetcher(Context context) {
    }

    String fetch() {
        return null;
    }
}
