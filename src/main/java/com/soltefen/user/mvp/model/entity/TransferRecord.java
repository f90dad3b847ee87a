/*
 * Gson-mapped transfer row with getters only. Amount and type are ints, while createtime and
 * remark stay strings.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One transfer of coins; type 1009 is a transfer out.
 */
public class TransferRecord implements Serializable {
    @SerializedName("amount")
    private int amount;
    /**
     * A raw int code that callers compare; nothing here maps it to a direction.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("createtime")
    private String createTime;
    @SerializedName("remark")
    private String remark;

    public int getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }
}
