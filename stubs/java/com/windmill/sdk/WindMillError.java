/* Plain stand-in for the WindMill ad SDK (an ad network service): why an ad failed. */
package com.windmill.sdk;

public class WindMillError {
    private final int errorCode;
    private final String message;

    public WindMillError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "WindMillError{errorCode=" + errorCode + ", message='" + message + "'}";
    }
}
