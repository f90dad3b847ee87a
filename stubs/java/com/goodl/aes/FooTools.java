/* Stand-in for com.goodl.aes.FooTools, a native protocol encoder no registry serves: passes its input on unchanged. */
package com.goodl.aes;

public final class FooTools {
    private FooTools() {
    }

    public static String method01(String input) {
        return input;
    }
}
