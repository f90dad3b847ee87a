/*
 * Gson-mapped ranking row with getters only. "username" fills userName, and amount stays a String
 * with no number parsing here. Missing keys leave null or 0.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One place of the ranking.
 */
public class Rank implements Serializable {
    @SerializedName("sort")
    private int sort;
    @SerializedName("username")
    private String userName;
    @SerializedName("amount")
    private String amount;

    public int getSort() {
        return sort;
    }

    public String getUserName() {
        return userName;
    }

    public String getAmount() {
        return amount;
    }
}
