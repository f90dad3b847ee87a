/* Plain stand-in for Volcengine's mobsec device-risk SDK: its start options. */
package com.volcengine.mobsecBiz.metasec.ml;

import com.volcengine.mobsecBiz.metasec.listener.ITokenObserver;

public final class MSConfig {
    final String appId;
    final ITokenObserver observer;

    private MSConfig(Builder builder) {
        this.appId = builder.appId;
        this.observer = builder.observer;
    }

    public static final class Builder {
        private final String appId;
        private ITokenObserver observer;

        public Builder(String appId, String license, int mode) {
            this.appId = appId;
        }

        public Builder setChannel(String channel) {
            return this;
        }

        public Builder addDataObserver(ITokenObserver observer) {
            this.observer = observer;
            return this;
        }

        public MSConfig build() {
            return new MSConfig(this);
        }
    }
}
