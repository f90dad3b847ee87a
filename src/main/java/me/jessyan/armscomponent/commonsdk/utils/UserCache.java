/*
 * Caches the signed-in user as a process-wide singleton backed by the UserBean SharedPreferences
 * file, stored as Gson JSON under USER_INFO. init must run once with a Context before getInstance,
 * which throws otherwise; later init calls are ignored. The user is parsed on first read and kept
 * in memory. setUser and clearUser update the memory copy and the stored JSON together.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import me.jessyan.armscomponent.commonsdk.entity.UserEntity;

/****************************************
 * 功能说明: 用户信息缓存
 ******************************************/

public class UserCache {
    /**
     * Static, assigned by the constructor, which init runs at most once.
     */
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;
    private static UserCache instance;
    /**
     * Null until first loaded or when nothing is stored, so reads retry the preferences while it
     * stays null.
     */
    private UserEntity user;

    @SuppressLint("CommitPrefEdits")
    private UserCache(Context context) {
        prefs = context.getSharedPreferences("UserBean", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new UserCache(context);
        }
    }

    public static synchronized UserCache getInstance() {
        if (instance == null) {
            throw new RuntimeException("please init first!");
        }
        return instance;
    }

    public UserEntity getUser() {
        if (user == null) {
            String stringUser = prefs.getString("USER_INFO", null);
            if (stringUser != null) {
                Gson gson = new Gson();
                user = gson.fromJson(stringUser, UserEntity.class);
            }
        }
        return user;
    }

    /**
     * Repeats getUser's lazy load, then returns the stored id, or 0 when no user is stored.
     */
    public long getUserId(){
        if (user == null) {
            String stringUser = prefs.getString("USER_INFO", null);
            if (stringUser != null) {
                Gson gson = new Gson();
                user = gson.fromJson(stringUser, UserEntity.class);
            }
        }
        if (user != null) {
            return user.getId();
        } else {
            return 0;
        }
    }

    public void setUser(UserEntity user) {
        this.user = user;
        // A null user goes through saveUser into clearUser and removes the stored entry.
        saveUser();
    }

    public void saveUser() {
        if (user != null) {
            Gson gson = new Gson();
            String jsonUser = gson.toJson(user);
            editor.putString("USER_INFO", jsonUser);
            // apply() saves asynchronously; the in-memory user is already current.
            editor.apply();
        } else {
            clearUser();
        }
    }

    public void clearUser() {
        user = null;
        editor.remove("USER_INFO");
        // The memory copy is cleared first, so getUser and getUserId stop returning the removed
        // user at once.
        editor.apply();
    }
}
