/*
 * The server's latest-version record, filled by Gson. versionCode and versionName identify the
 * release, modifyContent comes from the "content" key, and downloadUrl is where to fetch it. With
 * no setters, the fields change only through deserialization.
 */
package me.jessyan.armscomponent.commonsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The newest version of the app as the server gives it; updateStatus 1 forces the update.
 */
public class VersionInfo implements Serializable {

    @SerializedName("version_code")
    private int versionCode;

    @SerializedName("version_name")
    private String versionName;

    @SerializedName("content")
    private String modifyContent;

    @SerializedName("update_status")
    private int updateStatus;

    @SerializedName("download_url")
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getModifyContent() {
        return modifyContent;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
