/* Plain stand-in for the ShareTrace install-referrer SDK: the answer to getInstallTrace. */
package cn.net.shoot.sharetracesdk;

public interface ShareTraceInstallListener {
    void onInstall(AppData data);

    void onError(int code, String message);
}
