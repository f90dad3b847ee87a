/*
 * An immutable value. All three fields are set once in the constructor and only read afterwards,
 * so one instance can be handed to several receivers unchanged. toString prints all three.
 */
package me.jessyan.armscomponent.commonsdk.entity;

/**
 * What the WeChat entry activities post when WeChat answers: the kind of request (1 login, 2
 * share, 3 pay), WeChat's error code (0 is success) and, for a login, the auth code.
 */
public class WeixinAuthEvent {
    private final int type;
    private final int errCode;
    private final String code;

    public WeixinAuthEvent(int type, int errCode, String code) {
        this.type = type;
        this.errCode = errCode;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "WeixinAuthEvent{type=" + type + ", errCode=" + errCode + ", code='" + code + "'}";
    }
}
