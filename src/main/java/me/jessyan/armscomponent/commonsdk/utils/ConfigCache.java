/*
 * Keeps the app configuration as a process-wide singleton backed by the ConfigInfo
 * SharedPreferences file, stored as Gson JSON under CONFIG_INFO. init must run once with a Context
 * before getInstance, which throws otherwise; later init calls are ignored. The JSON is parsed on
 * first read and kept in memory. setConfig and clearConfig update the memory copy and the stored
 * entry together.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;

public class ConfigCache {
    /**
     * Static, but assigned in the constructor, which init runs at most once.
     */
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;
    private static ConfigCache instance;
    /**
     * Memory copy of the configuration. It stays null until loaded or when nothing is stored, so
     * getConfig rereads the preferences on every call while it is null.
     */
    private AppConfigInfo config;

    @SuppressLint("CommitPrefEdits")
    private ConfigCache(Context context) {
        prefs = context.getSharedPreferences("ConfigInfo", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new ConfigCache(context);
        }
    }

    public static synchronized ConfigCache getInstance() {
        if (instance == null) {
            throw new RuntimeException("please init first!");
        }
        return instance;
    }

    public AppConfigInfo getConfig() {
        if (config == null) {
            String str = prefs.getString("CONFIG_INFO", null);
            if (str != null) {
                Gson gson = new Gson();
                config = gson.fromJson(str, AppConfigInfo.class);
            }
        }
        return config;
    }

    public void setConfig(AppConfigInfo appConfigInfo) {
        this.config = appConfigInfo;
        // Passing null reaches clearConfig through saveConfig and removes the stored entry.
        saveConfig();
    }

    public void saveConfig() {
        if (config != null) {
            Gson gson = new Gson();
            String jsonConfig = gson.toJson(config);
            editor.putString("CONFIG_INFO", jsonConfig);
            // apply() writes to disk asynchronously; the memory copy is already current.
            editor.apply();
        } else {
            clearConfig();
        }
    }

    public void clearConfig() {
        config = null;
        editor.remove("CONFIG_INFO");
        editor.apply();
    }

    public String getAppId() {
        if (config == null) {
            config = getConfig();
        }
        if (config != null) {
            // When nothing is stored this returns null.
            return config.getZzcmAppId();
        } else {
            return null;
        }
    }

}
