/*
 * Gson fills these read-only fields from the question JSON by their serialized names. A key absent
 * from the JSON leaves its field null, or 0 for id. Being Serializable, a question can travel
 * inside a Bundle or Intent.
 */
package com.soltefen.task.mvp.model.game;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One question of the quiz: its title, an optional image, the options and the right one.
 */
public class TaskItem implements Serializable {
    @SerializedName("id")
    private long id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String imageUrl;
    @SerializedName("correct")
    private String correct;
    @SerializedName("options")
    private List<String> options;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCorrect() {
        return correct;
    }

    public List<String> getOptions() {
        return options;
    }
}
