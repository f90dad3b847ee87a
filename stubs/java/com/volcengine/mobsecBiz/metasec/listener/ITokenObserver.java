/* Plain stand-in for Volcengine's mobsec device-risk SDK (a remote service): told the device token. */
package com.volcengine.mobsecBiz.metasec.listener;

public interface ITokenObserver {
    void onTokenLoaded(String token);
}
