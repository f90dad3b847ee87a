/*
 * Holds an immutable pair of a drawable resource id and a title, with value-based equals and
 * hashCode so entries work as set members or map keys.
 */
package com.soltefen.user.mvp.model.entity;

import java.util.Objects;

/**
 * One entry of the my page's function list: its icon and title. Two entries with the same icon
 * and title are the same entry.
 */
public class FunctionEntity {
    private final int imgResId;
    private final String title;

    public FunctionEntity(int imgResId, String title) {
        this.imgResId = imgResId;
        this.title = title;
    }

    public int getImgResId() {
        return imgResId;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof, not getClass(), so a subclass instance can equal a plain FunctionEntity.
        if (!(o instanceof FunctionEntity)) return false;
        FunctionEntity that = (FunctionEntity) o;
        // Objects.equals lets null titles match: (3, null) equals (3, null), while (3, null) and
        // (3, "a") differ.
        return imgResId == that.imgResId && Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal entries always share a hash code.
        return Objects.hash(imgResId, title);
    }
}
