/* Plain stand-in for the MSA OAID SDK: the ids are unsupported here, as on a device without the vendor service. */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public final class MdidSdkHelper {
    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        // This stub always reports no support, with an empty OAID, before InitSdk returns, where
        // the real SDK asks the device's vendor service.
        listener.OnSupport(false, new IdSupplier() {
            @Override
            public boolean isSupported() {
                return false;
            }

            @Override
            public String getOAID() {
                return "";
            }
        });
        return 0;
    }
}
