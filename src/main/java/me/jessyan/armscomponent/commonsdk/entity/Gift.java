/*
 * A read-only gift filled by Gson. The JSON "icon" key fills iconUrl, and keys missing from the
 * JSON leave 0 or null. Being Serializable lets it travel in Intent extras.
 */
package me.jessyan.armscomponent.commonsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A gift that can be sent: its name, icon and price.
 */
public class Gift implements Serializable {
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String iconUrl;
    @SerializedName("price")
    private float price;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public float getPrice() {
        return price;
    }
}
