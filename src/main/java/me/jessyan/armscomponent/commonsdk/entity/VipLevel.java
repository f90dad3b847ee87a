/*
 * A VIP level's id and name, read-only and Serializable.
 */
package me.jessyan.armscomponent.commonsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A VIP level offered at registration (the config's register_list).
 */
public class VipLevel implements Serializable {

    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
