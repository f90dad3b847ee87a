/*
 * Carries the reward data returned when an answer is started, mapped from JSON by Gson.
 * TaskPresenter forwards it to the view on success and on one failure status.
 */
package com.soltefen.task.mvp.model.game;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnswerReward implements Serializable {

    @SerializedName("a_id")
    private String answerId;
    @SerializedName("reward")
    private int coinReward;
    @SerializedName("red_reward")
    private int redpacketReward;
    /**
     * Gson matches the max_advert key through the annotation, so renaming this field leaves
     * parsing unchanged.
     */
    @SerializedName("max_advert")
    private int maxReward;

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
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

    public int getMaxReward() {
        return maxReward;
    }

    public void setMaxReward(int maxReward) {
        this.maxReward = maxReward;
    }
}
