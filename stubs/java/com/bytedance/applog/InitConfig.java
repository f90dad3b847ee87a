/* Plain stand-in for ByteDance's AppLog analytics SDK: its start options. */
package com.bytedance.applog;

public class InitConfig {
    private final String aid;

    /**
     * The channel is dropped and every setter below does nothing here, where the real InitConfig
     * keeps them for init.
     */
    public InitConfig(String aid, String channel) {
        this.aid = aid;
    }

    public String getAid() {
        return aid;
    }

    public void setUriConfig(int config) {
    }

    public void setLogEnable(boolean enable) {
    }

    public void enableDeferredALink() {
    }

    public void setAutoStart(boolean autoStart) {
    }

    public void setEnablePlay(boolean enable) {
    }

    public void setAutoTrackEnabled(boolean enable) {
    }
}
