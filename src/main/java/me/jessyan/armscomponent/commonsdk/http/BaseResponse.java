/*
 * The envelope Gson fills for every answer, with T taken from the declared response type.
 * isSuccess is true only for status 1, so 401, and a missing status that leaves 0, both count as
 * failures.
 */
package me.jessyan.armscomponent.commonsdk.http;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The envelope of every API answer: a status (1 is success, 401 an expired token), a message and
 * the result.
 */
public class BaseResponse<T> implements Serializable {

    @SerializedName("status")
    private int status;

    @SerializedName("msg")
    private String message;

    @SerializedName("data")
    private T result;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    public boolean isSuccess() {
        return status == 1;
    }
}
