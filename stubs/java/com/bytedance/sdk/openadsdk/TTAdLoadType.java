/* Plain stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, an ad network service): how an ad is loaded. */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
