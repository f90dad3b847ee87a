/*
 * Holds the data a withdrawal flow reads from one response that Gson parses: integer status flags
 * for each payout channel, the user's balance, a fee string, saved accounts and three lists of
 * allowed amounts. Fields are stored exactly as parsed with no validation. The list getters return
 * the stored reference, so a caller that changes a returned list changes this object.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WithdrawInfo implements Serializable {
    @SerializedName("with_type")
    private int withStatus;
    @SerializedName("with_money")
    private int withMoney;
    @SerializedName("with_wechat_status")
    private int withWeChatStatus;
    @SerializedName("with_alipay_status")
    private int withAlipayStatus;
    /**
     * Remark and balance have no annotation, so Gson binds them by field name; renaming either
     * changes the key it expects.
     */
    private String remark;
    private int balance;
    /**
     * This is the only float field, so a fractional value such as 12.5 parses here, while the same
     * value in any int field would fail the parse.
     */
    @SerializedName("real_money")
    private float realMoney;
    /**
     * Kept as the raw string from servicefee; nothing here parses it into a number, so callers
     * must handle its format and a possible null.
     */
    @SerializedName("servicefee")
    private String subscriptionRatio;
    /**
     * Null when the bank key is absent. Java serialization of this object requires each
     * WithdrawalAccount to be serializable.
     */
    @SerializedName("bank")
    private List<WithdrawalAccount> withdrawalAccountList;
    @SerializedName("with_bank_status")
    private int withBankCardStatus;
    /**
     * Each amount list is null when its key is absent and keeps the server's order, unsorted and
     * unchecked. A JSON null element becomes a null Integer, which throws when it is unboxed to
     * int.
     */
    @SerializedName("with_config")
    private List<Integer> withRedpacketAmounts;
    @SerializedName("yj_with_config")
    private List<Integer> withCommissionAmounts;
    @SerializedName("coin_with_config")
    private List<Integer> withCoinAmounts;

    public List<Integer> getWithCoinAmounts() {
        return withCoinAmounts;
    }

    public void setWithCoinAmounts(List<Integer> withCoinAmounts) {
        this.withCoinAmounts = withCoinAmounts;
    }

    public List<Integer> getWithCommissionAmounts() {
        return withCommissionAmounts;
    }

    public void setWithCommissionAmounts(List<Integer> withCommissionAmounts) {
        this.withCommissionAmounts = withCommissionAmounts;
    }

    public List<Integer> getWithRedpacketAmounts() {
        return withRedpacketAmounts;
    }

    public void setWithRedpacketAmounts(List<Integer> withRedpacketAmounts) {
        this.withRedpacketAmounts = withRedpacketAmounts;
    }

    public int getWithBankCardStatus() {
        return withBankCardStatus;
    }

    public void setWithBankCardStatus(int withBankCardStatus) {
        this.withBankCardStatus = withBankCardStatus;
    }

    public int getWithStatus() {
        return withStatus;
    }

    public void setWithStatus(int withStatus) {
        this.withStatus = withStatus;
    }

    public int getWithMoney() {
        return withMoney;
    }

    public void setWithMoney(int withMoney) {
        this.withMoney = withMoney;
    }

    public int getWithWeChatStatus() {
        return withWeChatStatus;
    }

    public void setWithWeChatStatus(int withWeChatStatus) {
        this.withWeChatStatus = withWeChatStatus;
    }

    public int getWithAlipayStatus() {
        return withAlipayStatus;
    }

    public void setWithAlipayStatus(int withAlipayStatus) {
        this.withAlipayStatus = withAlipayStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public float getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(float realMoney) {
        this.realMoney = realMoney;
    }

    public String getSubscriptionRatio() {
        return subscriptionRatio;
    }

    public void setSubscriptionRatio(String subscriptionRatio) {
        this.subscriptionRatio = subscriptionRatio;
    }

    public List<WithdrawalAccount> getWithdrawalAccountList() {
        return withdrawalAccountList;
    }

    public void setWithdrawalAccountList(List<WithdrawalAccount> withdrawalAccountList) {
        this.withdrawalAccountList = withdrawalAccountList;
    }
}
