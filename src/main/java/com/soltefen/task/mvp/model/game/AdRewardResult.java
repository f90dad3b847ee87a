/*
 * Holds the server's answer to an ad reward claim, mapped by Gson: the wait before another ad may
 * load, plus the coin and red-packet amounts granted. TaskPresenter reads all three after a claim.
 */
package com.soltefen.task.mvp.model.game;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdRewardResult implements Serializable {

    /**
     * TaskPresenter adds this to the current time in whole seconds to get the countdown end.
     */
    @SerializedName("next_loadad_timemillis")
    private long nextLoadAdInterval;
    @SerializedName("balance_reward")
    private int coinReward;
    @SerializedName("red_reward")
    private int redpacketReward;

    public long getNextLoadAdInterval() {
        return nextLoadAdInterval;
    }

    public void setNextLoadAdInterval(long nextLoadAdInterval) {
        this.nextLoadAdInterval = nextLoadAdInterval;
    }

    public int getCoinReward() {
        return coinReward;
    }

    public void setCoinReward(int coinReward) {
        this.coinReward = coinReward;
    }

    public int getRedpacketReward() {
        return redpacketReward;
    }

    public void setRedpacketReward(int redpacketReward) {
        this.redpacketReward = redpacketReward;
    }
}
