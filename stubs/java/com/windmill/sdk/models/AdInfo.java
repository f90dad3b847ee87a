/* Plain stand-in for the WindMill ad SDK (an ad network service): which ad was shown, from which network, at what price. */
package com.windmill.sdk.models;

public class AdInfo {
    private final String placementId;
    private final String networkName;
    private final String networkPlacementId;
    private final String eCPM;
    private final int adType;

    public AdInfo(String placementId, String networkName, String networkPlacementId, String eCPM, int adType) {
        this.placementId = placementId;
        this.networkName = networkName;
        this.networkPlacementId = networkPlacementId;
        this.eCPM = eCPM;
        this.adType = adType;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public String geteCPM() {
        return eCPM;
    }

    public int getAdType() {
        return adType;
    }

    @Override
    public String toString() {
        return "AdInfo{placementId='" + placementId + "', networkName='" + networkName + "', eCPM='" + eCPM + "', adType=" + adType + "}";
    }
}
