/*
 * Gson-mapped payout account, read only through getters.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An account withdrawals are paid to; mode ALIPAY, BANK or else WeChat.
 */
public class WithdrawalAccount implements Serializable {
    /**
     * A long that is 0 when the JSON lacks "id", the same value RealNameDialog reports when it has
     * no account.
     */
    @SerializedName("id")
    private long id;
    /**
     * The JSON "type" key fills mode, kept as a plain string that callers compare.
     */
    @SerializedName("type")
    private String mode;
    @SerializedName("username")
    private String username;
    @SerializedName("mobile")
    private String phone;

    public long getId() {
        return id;
    }

    public String getMode() {
        return mode;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }
}
