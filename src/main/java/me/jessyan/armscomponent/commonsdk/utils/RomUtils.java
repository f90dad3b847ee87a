/*
 * isMiui compares the lower-cased manufacturer string with a fixed name, and isFlyme looks for a
 * fixed word in the display build id; both lower-case under Locale.ROOT.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.os.Build;

import java.util.Locale;

/**
 * Which vendor system the device runs, for the status bar's light mode.
 */
public final class RomUtils {

    private RomUtils() {
    }

    public static boolean isMiui() {
        return "xiaomi".equals(Build.MANUFACTURER.toLowerCase(Locale.ROOT));
    }

    public static boolean isFlyme() {
        return Build.DISPLAY.toLowerCase(Locale.ROOT).contains("flyme");
    }
}
