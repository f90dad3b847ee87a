/*
 * Holds one article category parsed by Gson and lets a tab layout show it through CustomTabEntity,
 * with the JSON name as the tab title.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.io.Serializable;

/**
 * A category of articles, shown as a tab.
 */
public class ArticleCategory implements Serializable, CustomTabEntity {
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;

    public long getId() {
        return id;
    }

    @Override
    public String getTabTitle() {
        return name;
    }

    @Override
    public int getTabSelectedIcon() {
        // Both icon methods return 0, so no icon resource id is supplied for either state.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
