/*
 * Holds one user's reward figures and identity fields as Gson parses them. Every field is mapped
 * through an explicit key, so renaming a field does not change what it binds to. It has no logic
 * beyond plain getters and setters.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserReward implements Serializable {
    /**
     * Kept as a long so ids wider than int still parse. It uses the same id key as UserProfile.
     */
    @SerializedName("id")
    private long userId;
    @SerializedName("operation_money")
    private int recruitmentReward;
    /**
     * Here today_money feeds todayCommission, whereas RewardStats reads its todayCommission from
     * today_com_money; the two fields share a name but not a key.
     */
    @SerializedName("today_money")
    private int todayCommission;
    @SerializedName("today_answer")
    private int todayAnswerReward;
    @SerializedName("game_name")
    private String gameName;
    @SerializedName("mobile")
    private String phoneNumber;
    /**
     * The keys app_money and com_money are the same keys that RewardStats reads into
     * totalGuessedReward and totalCommission.
     */
    @SerializedName("app_money")
    private int totalAnswerReward;
    @SerializedName("com_money")
    private int totalCommission;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getRecruitmentReward() {
        return recruitmentReward;
    }

    public void setRecruitmentReward(int recruitmentReward) {
        this.recruitmentReward = recruitmentReward;
    }

    public int getTodayCommission() {
        return todayCommission;
    }

    public void setTodayCommission(int todayCommission) {
        this.todayCommission = todayCommission;
    }

    public int getTodayAnswerReward() {
        return todayAnswerReward;
    }

    public void setTodayAnswerReward(int todayAnswerReward) {
        this.todayAnswerReward = todayAnswerReward;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getTotalAnswerReward() {
        return totalAnswerReward;
    }

    public void setTotalAnswerReward(int totalAnswerReward) {
        this.totalAnswerReward = totalAnswerReward;
    }

    public int getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(int totalCommission) {
        this.totalCommission = totalCommission;
    }
}
