/*
 * Snapshot of a user's balances and play counters as returned by the server, mapped by Gson
 * through the annotated keys. TaskPresenter keeps the latest copy while it loads the task list and
 * hands it to the view with showAnswerInfo. Every field is a plain value with no checks, so
 * negative values pass through unchanged, and absent keys leave the Java defaults of 0 and 0.0f.
 */
package com.soltefen.task.mvp.model.game;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserStats implements Serializable {

    @SerializedName("balance")
    private int coinBalance;
    /**
     * Mapped from red_com, not from the red_reward key used by the reward results.
     */
    @SerializedName("red_com")
    private int redpacketBalance;
    @SerializedName("advert_num")
    private int advertQty;
    @SerializedName("today_advert_num")
    private int todayAdvertQty;
    @SerializedName("answer_num")
    private int answerQty;
    @SerializedName("today_answer_num")
    private int todayAnswerQty;
    /**
     * These Java names differ from their JSON keys (cumulative, continuity), so the annotations,
     * not the field names, decide parsing.
     */
    @SerializedName("cumulative")
    private int guessedQty;
    @SerializedName("guess_right")
    private int guessRightQty;
    @SerializedName("continuity")
    private int keepGuessRightQty;
    /**
     * The only non-integer statistic; Gson reads it as a float.
     */
    @SerializedName("accuracy")
    private float guessAccuracy;

    public int getCoinBalance() {
        return coinBalance;
    }

    public void setCoinBalance(int coinBalance) {
        this.coinBalance = coinBalance;
    }

    public int getRedpacketBalance() {
        return redpacketBalance;
    }

    public void setRedpacketBalance(int redpacketBalance) {
        this.redpacketBalance = redpacketBalance;
    }

    public int getAdvertQty() {
        return advertQty;
    }

    public void setAdvertQty(int advertQty) {
        this.advertQty = advertQty;
    }

    public int getTodayAdvertQty() {
        return todayAdvertQty;
    }

    public void setTodayAdvertQty(int todayAdvertQty) {
        this.todayAdvertQty = todayAdvertQty;
    }

    public int getAnswerQty() {
        return answerQty;
    }

    public void setAnswerQty(int answerQty) {
        this.answerQty = answerQty;
    }

    public int getTodayAnswerQty() {
        return todayAnswerQty;
    }

    public void setTodayAnswerQty(int todayAnswerQty) {
        this.todayAnswerQty = todayAnswerQty;
    }

    public int getGuessedQty() {
        return guessedQty;
    }

    public void setGuessedQty(int guessedQty) {
        this.guessedQty = guessedQty;
    }

    public int getGuessRightQty() {
        return guessRightQty;
    }

    public void setGuessRightQty(int guessRightQty) {
        this.guessRightQty = guessRightQty;
    }

    public int getKeepGuessRightQty() {
        return keepGuessRightQty;
    }

    public void setKeepGuessRightQty(int keepGuessRightQty) {
        this.keepGuessRightQty = keepGuessRightQty;
    }

    public float getGuessAccuracy() {
        return guessAccuracy;
    }

    public void setGuessAccuracy(float guessAccuracy) {
        this.guessAccuracy = guessAccuracy;
    }
}
