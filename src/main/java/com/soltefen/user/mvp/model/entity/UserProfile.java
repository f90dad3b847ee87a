/*
 * Holds a user's profile as Gson parses it from one JSON object: identity strings, several integer
 * balances, cumulative and today figures, and integer status flags. Annotated fields take the key
 * in their annotation. Nickname, avatar, level and balance carry no annotation, so Gson's default
 * naming matches them by their own field names. The class only stores values, and its getters and
 * setters do no checking, so absent keys leave ints at 0 and strings null.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserProfile implements Serializable {
    /**
     * Kept as a long so ids beyond the int range still parse; a fractional or non-numeric id makes
     * the whole parse fail.
     */
    @SerializedName("id")
    private long userId;
    /**
     * Renaming any of these four unannotated fields also changes the JSON key it binds to, unless
     * a SerializedName with the old name is added.
     */
    private String nickname;
    private String avatar;
    /**
     * Kept as the text that arrives; it is not parsed into a number here.
     */
    private String level;
    @SerializedName("invite_code")
    private String inviteCode;
    /**
     * Unannotated, so it binds to the key balance; the next four balances each come from a
     * separate _com key.
     */
    private int balance;
    /**
     * Uses the same red_com key as the redpacketBalance field in BalanceInfo.
     */
    @SerializedName("red_com")
    private int redpacketBalance;
    @SerializedName("team_com")
    private int teamBalance;
    @SerializedName("manage_com")
    private int manageBalance;
    @SerializedName("push_com")
    private int referralBalance;
    /**
     * Stored as received; nothing here checks or formats the number.
     */
    @SerializedName("mobile")
    private String phoneNumber;
    /**
     * The field and its accessors keep the name myOperatpr. Renaming the field leaves JSON binding
     * intact because the annotation fixes the key, but callers of getMyOperatpr and setMyOperatpr
     * must change with it.
     */
    @SerializedName("operation")
    private String myOperatpr;
    @SerializedName("parent_nickname")
    private String myInviter;
    /**
     * These keys, together with order_money and com_money below, match keys in RewardStats, where
     * the fields carry other names such as totalGuessedQty.
     */
    @SerializedName("cumulative")
    private int guessedQty;
    @SerializedName("app_money")
    private int guessedReward;
    @SerializedName("invitation")
    private int inviteNumber;
    /**
     * Reads from today_reward, whereas RewardStats takes its today commission from
     * today_com_money.
     */
    @SerializedName("today_reward")
    private int todayCommissionReward;
    @SerializedName("team_money")
    private int teamCommissionReward;
    @SerializedName("manage_money")
    private int manageCommissionReward;
    @SerializedName("order_money")
    private int totalReward;
    @SerializedName("com_money")
    private int totalCommissionReward;
    /**
     * These are integer flags whose codes come from the server. This class gives no meaning to any
     * value, and an absent key reads as 0, which callers cannot tell apart from an explicit 0.
     */
    @SerializedName("pass_type")
    private int payPasswordStatus;
    /**
     * A plain string taken from app_qq; null when absent.
     */
    @SerializedName("app_qq")
    private String qqGroup;
    @SerializedName("total_app_status")
    private int totalAppStatus;
    @SerializedName("with_status")
    private int withdrawalStatus;
    @SerializedName("balance_record_status")
    private int balanceRecordStatus;

    public int getRedpacketBalance() {
        return redpacketBalance;
    }

    public void setRedpacketBalance(int redpacketBalance) {
        this.redpacketBalance = redpacketBalance;
    }

    public int getTeamBalance() {
        return teamBalance;
    }

    public void setTeamBalance(int teamBalance) {
        this.teamBalance = teamBalance;
    }

    public int getManageBalance() {
        return manageBalance;
    }

    public void setManageBalance(int manageBalance) {
        this.manageBalance = manageBalance;
    }

    public int getReferralBalance() {
        return referralBalance;
    }

    public void setReferralBalance(int referralBalance) {
        this.referralBalance = referralBalance;
    }

    public int getTeamCommissionReward() {
        return teamCommissionReward;
    }

    public void setTeamCommissionReward(int teamCommissionReward) {
        this.teamCommissionReward = teamCommissionReward;
    }

    public int getManageCommissionReward() {
        return manageCommissionReward;
    }

    public void setManageCommissionReward(int manageCommissionReward) {
        this.manageCommissionReward = manageCommissionReward;
    }

    public int getTotalAppStatus() {
        return totalAppStatus;
    }

    public void setTotalAppStatus(int totalAppStatus) {
        this.totalAppStatus = totalAppStatus;
    }

    public int getBalanceRecordStatus() {
        return balanceRecordStatus;
    }

    public void setBalanceRecordStatus(int balanceRecordStatus) {
        this.balanceRecordStatus = balanceRecordStatus;
    }

    public String getQqGroup() {
        return qqGroup;
    }

    public void setQqGroup(String qqGroup) {
        this.qqGroup = qqGroup;
    }

    public int getWithdrawalStatus() {
        return withdrawalStatus;
    }

    public void setWithdrawalStatus(int withdrawalStatus) {
        this.withdrawalStatus = withdrawalStatus;
    }

    public int getTotalReward() {
        return totalReward;
    }

    public void setTotalReward(int totalReward) {
        this.totalReward = totalReward;
    }

    public int getTotalCommissionReward() {
        return totalCommissionReward;
    }

    public void setTotalCommissionReward(int totalCommissionReward) {
        this.totalCommissionReward = totalCommissionReward;
    }

    public int getPayPasswordStatus() {
        return payPasswordStatus;
    }

    public void setPayPasswordStatus(int payPasswordStatus) {
        this.payPasswordStatus = payPasswordStatus;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getMyOperatpr() {
        return myOperatpr;
    }

    public void setMyOperatpr(String myOperatpr) {
        this.myOperatpr = myOperatpr;
    }

    public String getMyInviter() {
        return myInviter;
    }

    public void setMyInviter(String myInviter) {
        this.myInviter = myInviter;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getGuessedQty() {
        return guessedQty;
    }

    public void setGuessedQty(int guessedQty) {
        this.guessedQty = guessedQty;
    }

    public int getGuessedReward() {
        return guessedReward;
    }

    public void setGuessedReward(int guessedReward) {
        this.guessedReward = guessedReward;
    }

    public int getInviteNumber() {
        return inviteNumber;
    }

    public void setInviteNumber(int inviteNumber) {
        this.inviteNumber = inviteNumber;
    }

    public int getTodayCommissionReward() {
        return todayCommissionReward;
    }

    public void setTodayCommissionReward(int todayCommissionReward) {
        this.todayCommissionReward = todayCommissionReward;
    }
}
