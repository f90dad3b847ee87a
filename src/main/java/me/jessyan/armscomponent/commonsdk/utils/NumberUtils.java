/*
 * Formats 12345 as 1.23万 and 9999 as 9999, keeping the sign; Locale.ROOT keeps the decimal point a
 * dot.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import java.util.Locale;

/**
 * Counts as the screens show them: below ten thousand as they are, above in units of 万.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    public static String formatCount(int count) {
        if (Math.abs(count) < 10000) return String.valueOf(count);
        return String.format(Locale.ROOT, "%.2f万", count / 10000f);
    }
}
