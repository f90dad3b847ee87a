/* Plain stand-in for the WindMill ad SDK (an ad network service): the reward a watched video earned. */
package com.windmill.sdk.reward;

public class WMRewardInfo {
    private final boolean reward;
    private final String transId;

    public WMRewardInfo(boolean reward, String transId) {
        this.reward = reward;
        this.transId = transId;
    }

    public boolean isReward() {
        return reward;
    }

    public String getTrans_id() {
        return transId;
    }

    @Override
    public String toString() {
        return "WMRewardInfo{isReward=" + reward + ", trans_id='" + transId + "'}";
    }
}
