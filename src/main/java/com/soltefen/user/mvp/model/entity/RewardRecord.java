/*
 * Gson-mapped balance-change row with no setters. "before" and "after" fill beforeBalance and
 * afterBalance, and "balance" fills the changed amount. Nothing here checks that after equals
 * before plus balance; each value is whatever the JSON held, or 0 when absent.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One change of a balance: the amount, the balance before and after, when and why.
 */
public class RewardRecord implements Serializable {
    @SerializedName("balance")
    private int balance;
    @SerializedName("before")
    private int beforeBalance;
    @SerializedName("after")
    private int afterBalance;
    @SerializedName("createtime")
    private String createTime;
    @SerializedName("remark")
    private String remark;

    public int getBalance() {
        return balance;
    }

    public int getBeforeBalance() {
        return beforeBalance;
    }

    public int getAfterBalance() {
        return afterBalance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }
}
