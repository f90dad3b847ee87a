/*
 * Encodes bytes with android.util.Base64; NO_WRAP drops the line break the default adds every 76
 * characters.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.util.Base64;

/**
 * How the device token is encoded before it is sent: Base64 without line breaks.
 */
public final class EncodeUtils {

    private EncodeUtils() {
    }

    public static String encode(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }
}
