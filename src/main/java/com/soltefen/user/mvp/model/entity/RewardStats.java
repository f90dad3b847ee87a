/*
 * Holds ten integer figures that Gson parses, arranged as five pairs in which each cumulative
 * value sits beside a today value taken from a today_ key. Every field is a plain int with a
 * getter and setter and no logic, so a key missing from the JSON reads as 0.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RewardStats implements Serializable {
    /**
     * A fractional JSON number here, or in any other int field, makes Gson's parse fail rather
     * than round, so these keys must carry whole numbers.
     */
    @SerializedName("order_money")
    private int totalReward;
    @SerializedName("today_order_money")
    private int todayReward;
    /**
     * This pair breaks the naming of the others: cumulative pairs with today_answer_num rather
     * than with a today_cumulative key.
     */
    @SerializedName("cumulative")
    private int totalGuessedQty;
    @SerializedName("today_answer_num")
    private int todayGuessedQty;
    @SerializedName("app_money")
    private int totalGuessedReward;
    @SerializedName("today_app_money")
    private int todayGuessedReward;
    @SerializedName("invitation")
    private int totalInviteNumber;
    @SerializedName("today_invitation")
    private int todayInviteNumber;
    /**
     * Gson ignores keys it does not know, so changing any key string in this class leaves the
     * field at 0 and reports no error.
     */
    @SerializedName("com_money")
    private int totalCommission;
    @SerializedName("today_com_money")
    private int todayCommission;

    public int getTotalReward() {
        return totalReward;
    }

    public void setTotalReward(int totalReward) {
        this.totalReward = totalReward;
    }

    public int getTodayReward() {
        return todayReward;
    }

    public void setTodayReward(int todayReward) {
        this.todayReward = todayReward;
    }

    public int getTotalGuessedQty() {
        return totalGuessedQty;
    }

    public void setTotalGuessedQty(int totalGuessedQty) {
        this.totalGuessedQty = totalGuessedQty;
    }

    public int getTodayGuessedQty() {
        return todayGuessedQty;
    }

    public void setTodayGuessedQty(int todayGuessedQty) {
        this.todayGuessedQty = todayGuessedQty;
    }

    public int getTotalGuessedReward() {
        return totalGuessedReward;
    }

    public void setTotalGuessedReward(int totalGuessedReward) {
        this.totalGuessedReward = totalGuessedReward;
    }

    public int getTodayGuessedReward() {
        return todayGuessedReward;
    }

    public void setTodayGuessedReward(int todayGuessedReward) {
        this.todayGuessedReward = todayGuessedReward;
    }

    public int getTotalInviteNumber() {
        return totalInviteNumber;
    }

    public void setTotalInviteNumber(int totalInviteNumber) {
        this.totalInviteNumber = totalInviteNumber;
    }

    public int getTodayInviteNumber() {
        return todayInviteNumber;
    }

    public void setTodayInviteNumber(int todayInviteNumber) {
        this.todayInviteNumber = todayInviteNumber;
    }

    public int getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(int totalCommission) {
        this.totalCommission = totalCommission;
    }

    public int getTodayCommission() {
        return todayCommission;
    }

    public void setTodayCommission(int todayCommission) {
        this.todayCommission = todayCommission;
    }
}
