/*
 * Carries two strings that Gson parses from the keys qrcode and inviteUrl; either getter returns
 * null when its key is absent from the response, and nothing here checks the text.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InviteInfo implements Serializable {
    @SerializedName("qrcode")
    private String qrCodeUrl;
    @SerializedName("inviteUrl")
    private String inviteUrl;

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }
}
