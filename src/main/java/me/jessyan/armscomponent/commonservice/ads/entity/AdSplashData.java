/*
 * A Serializable result handed from an ad back to its caller, for example in an Intent extra:
 * reward verification, amount, transaction id, remark and error fields.
 */
package me.jessyan.armscomponent.commonservice.ads.entity;

import java.io.Serializable;

/**
 * What an ad reports about itself once shown or rewarded: whether the reward is verified, its
 * amount (the ad's eCPM) and transaction id, and the ad's own description in remark.
 */
public class AdSplashData implements Serializable {
    /**
     * Written through its setter only; no getter reads it back, and the same holds for rewardName.
     */
    private int adPlatformType;
    private boolean rewardVerify;
    private String rewardName;
    private String remark;
    /**
     * The amount is a String, so callers parse it if they need a number.
     */
    private String rewardAmount;
    private String transId;
    /**
     * errorCode and errorMsg have only getters, so they stay null unless set reflectively, for
     * example by deserialization.
     */
    private String errorCode;
    private String errorMsg;

    public void setAdPlatformType(int adPlatformType) {
        this.adPlatformType = adPlatformType;
    }

    public boolean isRewardVerify() {
        return rewardVerify;
    }

    public void setRewardVerify(boolean rewardVerify) {
        this.rewardVerify = rewardVerify;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
