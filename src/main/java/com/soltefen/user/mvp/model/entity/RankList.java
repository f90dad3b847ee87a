/*
 * Wraps a list of Rank entries and an integer flag that Gson parses from the keys list and
 * is_sort; an absent is_sort reads as 0.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RankList implements Serializable {
    /**
     * Null when the key is absent. Java serialization of this object also needs each Rank element
     * to be serializable.
     */
    @SerializedName("list")
    private List<Rank> rankUserList;
    @SerializedName("is_sort")
    private int sortStatus;

    public int getSortStatus() {
        return sortStatus;
    }

    public void setSortStatus(int sortStatus) {
        this.sortStatus = sortStatus;
    }

    public List<Rank> getRankUserList() {
        return rankUserList;
    }

    public void setRankUserList(List<Rank> rankUserList) {
        this.rankUserList = rankUserList;
    }
}
