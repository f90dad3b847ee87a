/*
 * Gson-mapped record of one withdrawal, read only through getters. JSON keys differ from field
 * names where SerializedName says so, as "money" fills realMoney. Any key the JSON lacks leaves
 * the Java default: null for strings, 0 for numbers.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One withdrawal: its status (successed, rejected, created, dkz, waiting), money, coins, time and remark.
 */
public class Item implements Serializable {
    @SerializedName("status")
    private String status;
    @SerializedName("money")
    private float realMoney;
    @SerializedName("balance")
    private int balance;
    @SerializedName("createtime")
    private String createTime;
    @SerializedName("remark")
    private String remark;

    public String getStatus() {
        return status;
    }

    public float getRealMoney() {
        return realMoney;
    }

    public int getBalance() {
        return balance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }
}
