/*
 * Keeps one level record in memory and mirrors it as Gson JSON under the "date" key of the private
 * "GameDataInfo" preferences. init builds the single instance and sets the static preferences and
 * editor, and it must be called before getInstance. The getters load the record lazily from that
 * JSON. saveData, persist and clearData write or remove it through the shared editor.
 */
package com.soltefen.task.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.soltefen.task.mvp.model.game.LevelRecord;

public class GameDataStore {

    private static GameDataStore instance;
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    private LevelRecord data;

    /**
     * The editor is fetched once here and reused by every write, and each write ends with apply,
     * which updates memory at once and writes to disk in the background.
     */
    @SuppressLint("CommitPrefEdits")
    private GameDataStore(Context context) {
        preferences = context.getSharedPreferences("GameDataInfo", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Later calls are ignored, so the first context passed is the one used.
     */
    public static synchronized void init(Context context) {
        if (instance == null)
            instance = new GameDataStore(context);
    }

    public static synchronized GameDataStore getInstance() {
        if (instance == null)
            throw new RuntimeException("please init first!");

        return instance;
    }

    public LevelRecord getCachedData() {
        if (data == null) {
            String cached = preferences.getString("date", null);
            if (cached != null)
                data = new Gson().fromJson(cached, LevelRecord.class);
        }
        return data;
    }

    public void saveData(LevelRecord data) {
        this.data = data;
        persist();
    }

    public int getUnlockLevel() {
        if (data == null) {
            String cached = preferences.getString("date", null);
            if (cached != null)
                data = new Gson().fromJson(cached, LevelRecord.class);
        }
        if (data != null)
            return data.getUnlockLevel();

        // With no stored record, the unlock level defaults to 1.
        return 1;
    }

    public void persist() {
        if (data != null) {
            String json = new Gson().toJson(data);
            editor.putString("date", json);
            editor.apply();
        } else {
            // A null record removes the key instead of storing JSON null.
            clearData();
        }
    }


    public void clearData() {
        this.data = null;
        editor.remove("date");
        editor.apply();
    }

}
