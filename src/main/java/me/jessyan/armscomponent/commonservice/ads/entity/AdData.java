/*
 * A Serializable record of one ad request's id, platform name, network placement id, pre-eCPM as
 * text and bidding type, filled through its setters.
 */
package me.jessyan.armscomponent.commonservice.ads.entity;

import java.io.Serializable;

/**
 * The ad last shown by a reward video service: which request, network and placement, at what
 * price.
 */
public class AdData implements Serializable {
    private String requestId;
    private String adPlatformName;
    private String adNetworkRitId;
    private String preEcpm;
    /**
     * Has no setter, so it stays 0 unless filled reflectively.
     */
    private int reqBiddingType;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getAdPlatformName() {
        return adPlatformName;
    }

    public void setAdPlatformName(String adPlatformName) {
        this.adPlatformName = adPlatformName;
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    public void setAdNetworkRitId(String adNetworkRitId) {
        this.adNetworkRitId = adNetworkRitId;
    }

    /**
     * Kept as a String, so any arithmetic on it needs parsing first.
     */
    public String getPreEcpm() {
        return preEcpm;
    }

    public void setPreEcpm(String preEcpm) {
        this.preEcpm = preEcpm;
    }

    public int getReqBiddingType() {
        return reqBiddingType;
    }
}
