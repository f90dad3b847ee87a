/*
 * The user's profile, filled field by field by Gson through the @SerializedName keys and
 * Serializable so it can be stored or passed on whole. Most fields have a getter and setter.
 * payPasswordStatus has no setter, so it only takes the server's value. Keys missing from the JSON
 * leave 0 or null.
 */
package me.jessyan.armscomponent.commonsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The logged-in user, as the server gives it and as UserCache keeps it.
 */
public class UserEntity implements Serializable {

    @SerializedName("id")
    private long id;

    /**
     * Package-private with no accessor, so only code in this package reads it.
     */
    @SerializedName("im_id")
    String imId;

    @SerializedName("nickname")
    String nickname;

    @SerializedName("remark_name")
    private String remarkName;

    @SerializedName("level")
    private String level;

    @SerializedName("avatar")
    private String avatarUrl;

    @SerializedName("mobile")
    private String phoneNumber;

    @SerializedName("age")
    private int age;

    /**
     * Filled from the JSON "gender" key; only the raw int is kept, and no meaning is given to its
     * values here.
     */
    @SerializedName("gender")
    private int sex;

    /**
     * Kept as the string the server sends, not parsed into a date.
     */
    @SerializedName("createtime")
    private String createTime;

    /** 1: the server asks for a pay password on withdrawals, accounts and transfers. */
    @SerializedName("pass_type")
    private int payPasswordStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPayPasswordStatus() {
        return payPasswordStatus;
    }
}
