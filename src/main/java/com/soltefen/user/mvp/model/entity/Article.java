/*
 * Holds one article parsed by Gson, readable only through getters; being Serializable it can
 * travel in an Intent or Bundle.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An article of the help list; remark holds its HTML.
 */
public class Article implements Serializable {
    @SerializedName("id")
    private long id;
    @SerializedName("title")
    private String title;
    /**
     * Gson fills this from the JSON key content; a missing key leaves it null, while a missing id
     * stays 0.
     */
    @SerializedName("content")
    private String remark;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }
}
