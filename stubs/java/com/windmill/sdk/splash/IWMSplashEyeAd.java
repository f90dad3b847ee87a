/* Plain stand-in for the WindMill ad SDK (an ad network service): the small splash ad left on screen after the splash closes (none here). */
package com.windmill.sdk.splash;

public interface IWMSplashEyeAd {
}
