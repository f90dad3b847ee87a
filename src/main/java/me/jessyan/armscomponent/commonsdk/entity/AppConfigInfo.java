/*
 * Holds the app configuration that Gson parses from JSON, with each field bound to a JSON key by
 * SerializedName. DeviceTokenManager reads lsAppId and lsLicense from the copy kept in
 * ConfigCache. If a key is absent, its int field stays 0 and its other fields stay null.
 * Implementing Serializable lets the whole object be stored or passed as one value.
 */
package me.jessyan.armscomponent.commonsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppConfigInfo implements Serializable {

    /**
     * JSON keys differ from the Java names throughout. A field can be renamed freely, but changing
     * a SerializedName value stops that key from being read.
     */
    @SerializedName("share_key")
    private String shareKey;

    /**
     * Int fields like this one need a numeric JSON value; a non-numeric string makes Gson throw
     * while parsing.
     */
    @SerializedName("app_phb")
    private int rankStatus;

    @SerializedName("app_end")
    private int appEndStatus;

    @SerializedName("app_end_msg")
    private String appEndMessage;

    @SerializedName("wx_appid")
    private String wxAppId;

    /**
     * Read from the case-sensitive key AppID. DeviceTokenManager skips its setup when this is
     * null, empty or "0".
     */
    @SerializedName("AppID")
    private String lsAppId;

    /**
     * Read from the key license, with the same null, empty or "0" rule in DeviceTokenManager.
     */
    @SerializedName("license")
    private String lsLicense;

    @SerializedName("total_app_status")
    private int statisticsStatus;

    @SerializedName("info_advert")
    private String csjFeedCodeId;

    @SerializedName("screen_advert")
    private String csjInterstitialFullCodeId;

    /**
     * Gson fills this with VipLevel elements. When the key is absent the field is null, not an
     * empty list.
     */
    @SerializedName("register_list")
    private List<VipLevel> vipLevelList;

    /**
     * This status is a String, while operatorSmsVerifyStatus is an int, so the two need different
     * comparisons.
     */
    @SerializedName("parent_code_type")
    private String superiorSmsVerifyStatus;

    @SerializedName("app_remark")
    private String moreRemark;

    @SerializedName("app_url")
    private String appUrl;

    @SerializedName("login_remark")
    private String loginRemark;

    @SerializedName("check_code_type")
    private int operatorSmsVerifyStatus;

    /**
     * Comes from banner_num as a plain int and stays 0 when the key is missing.
     */
    @SerializedName("banner_num")
    private int redpacketBannerAdShowInterval;

    @SerializedName("csj_appid")
    private String csjAppId;
    @SerializedName("csj_splashCodeId")
    private String csjSplashCodeId;
    @SerializedName("csj_bannerCodeId")
    private String csjBannerCodeId;
    @SerializedName("csj_RewardVideoCodeId")
    private String csjRewardVideoCodeId;

    @SerializedName("xlx_appid")
    private String xlxAppId;
    /**
     * The key is spelled appSercet and must match the JSON exactly to be read.
     */
    @SerializedName("xlx_appSercet")
    private String xlxAppSercet;
    @SerializedName("xlx_voiceRedpacketCodeId")
    private String xlxVoiceRedpacketCodeId;

    /**
     * With no annotation, Gson uses the field names zzcmAppId and notice as their JSON keys.
     */
    private String zzcmAppId;
    private String notice;

    public String getShareKey() {
        return shareKey;
    }

    public void setShareKey(String shareKey) {
        this.shareKey = shareKey;
    }

    public int getRankStatus() {
        return rankStatus;
    }

    public void setRankStatus(int rankStatus) {
        this.rankStatus = rankStatus;
    }

    public int getAppEndStatus() {
        return appEndStatus;
    }

    public void setAppEndStatus(int appEndStatus) {
        this.appEndStatus = appEndStatus;
    }

    public String getAppEndMessage() {
        return appEndMessage;
    }

    public void setAppEndMessage(String appEndMessage) {
        this.appEndMessage = appEndMessage;
    }

    public String getZzcmAppId() {
        return zzcmAppId;
    }

    public void setZzcmAppId(String zzcmAppId) {
        this.zzcmAppId = zzcmAppId;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public String getLsAppId() {
        return lsAppId;
    }

    public void setLsAppId(String lsAppId) {
        this.lsAppId = lsAppId;
    }

    public String getLsLicense() {
        return lsLicense;
    }

    public void setLsLicense(String lsLicense) {
        this.lsLicense = lsLicense;
    }

    public int getStatisticsStatus() {
        return statisticsStatus;
    }

    public void setStatisticsStatus(int statisticsStatus) {
        this.statisticsStatus = statisticsStatus;
    }

    public String getCsjFeedCodeId() {
        return csjFeedCodeId;
    }

    public void setCsjFeedCodeId(String csjFeedCodeId) {
        this.csjFeedCodeId = csjFeedCodeId;
    }

    public String getCsjInterstitialFullCodeId() {
        return csjInterstitialFullCodeId;
    }

    public void setCsjInterstitialFullCodeId(String csjInterstitialFullCodeId) {
        this.csjInterstitialFullCodeId = csjInterstitialFullCodeId;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this object.
     */
    public List<VipLevel> getVipLevelList() {
        return vipLevelList;
    }

    public void setVipLevelList(List<VipLevel> vipLevelList) {
        this.vipLevelList = vipLevelList;
    }

    public String getSuperiorSmsVerifyStatus() {
        return superiorSmsVerifyStatus;
    }

    public void setSuperiorSmsVerifyStatus(String superiorSmsVerifyStatus) {
        this.superiorSmsVerifyStatus = superiorSmsVerifyStatus;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getMoreRemark() {
        return moreRemark;
    }

    public void setMoreRemark(String moreRemark) {
        this.moreRemark = moreRemark;
    }


    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getLoginRemark() {
        return loginRemark;
    }

    public void setLoginRemark(String loginRemark) {
        this.loginRemark = loginRemark;
    }

    public int getOperatorSmsVerifyStatus() {
        return operatorSmsVerifyStatus;
    }

    public void setOperatorSmsVerifyStatus(int operatorSmsVerifyStatus) {
        this.operatorSmsVerifyStatus = operatorSmsVerifyStatus;
    }

    public int getRedpacketBannerAdShowInterval() {
        return redpacketBannerAdShowInterval;
    }

    public void setRedpacketBannerAdShowInterval(int redpacketBannerAdShowInterval) {
        this.redpacketBannerAdShowInterval = redpacketBannerAdShowInterval;
    }

    public String getXlxVoiceRedpacketCodeId() {
        return xlxVoiceRedpacketCodeId;
    }

    public void setXlxVoiceRedpacketCodeId(String xlxVoiceRedpacketCodeId) {
        this.xlxVoiceRedpacketCodeId = xlxVoiceRedpacketCodeId;
    }

    public String getCsjAppId() {
        return csjAppId;
    }

    public void setCsjAppId(String csjAppId) {
        this.csjAppId = csjAppId;
    }

    public String getCsjSplashCodeId() {
        return csjSplashCodeId;
    }

    public void setCsjSplashCodeId(String csjSplashCodeId) {
        this.csjSplashCodeId = csjSplashCodeId;
    }

    public String getCsjBannerCodeId() {
        return csjBannerCodeId;
    }

    public void setCsjBannerCodeId(String csjBannerCodeId) {
        this.csjBannerCodeId = csjBannerCodeId;
    }

    public String getCsjRewardVideoCodeId() {
        return csjRewardVideoCodeId;
    }

    public void setCsjRewardVideoCodeId(String csjRewardVideoCodeId) {
        this.csjRewardVideoCodeId = csjRewardVideoCodeId;
    }

    public String getXlxAppId() {
        return xlxAppId;
    }

    public void setXlxAppId(String xlxAppId) {
        this.xlxAppId = xlxAppId;
    }

    public String getXlxAppSercet() {
        return xlxAppSercet;
    }

    public void setXlxAppSercet(String xlxAppSercet) {
        this.xlxAppSercet = xlxAppSercet;
    }


    /**
     * Prints only the ad, red packet and SMS fields listed here. Every other field is left out of
     * this text.
     */
    @Override
    public String toString() {
        return "AppConfigInfo{" +
                "csjAppId='" + csjAppId + '\'' +
                ", csjSplashCodeId='" + csjSplashCodeId + '\'' +
                ", csjBannerCodeId='" + csjBannerCodeId + '\'' +
                ", csjRewardVideoCodeId='" + csjRewardVideoCodeId + '\'' +
                ", xlxAppId='" + xlxAppId + '\'' +
                ", xlxAppSercet='" + xlxAppSercet + '\'' +
                ", xlxVoiceRedpacketCodeId='" + xlxVoiceRedpacketCodeId + '\'' +
                ", redpacketBannerAdShowInterval=" + redpacketBannerAdShowInterval +
                ", operatorSmsVerifyStatus=" + operatorSmsVerifyStatus +
                '}';
    }
}
