/*
 * Holds two integer balances that Gson fills from the keys red_com and balance; a missing key
 * leaves its balance at 0, and a fractional value fails the parse.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BalanceInfo implements Serializable {
    @SerializedName("red_com")
    private int redpacketBalance;
    @SerializedName("balance")
    private int coinBalance;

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
}
