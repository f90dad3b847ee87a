/*
 * Holds an authorisation result status and auth code; with no setters or constructor, both stay
 * null unless filled reflectively, for example by a JSON parser.
 */
package me.jessyan.armscomponent.commonsdk.utils.pay;

/**
 * An Alipay authorisation result, as posted on the EventBus: the result status ("9000" success,
 * "6001" cancelled, "6002" network error) and, on success, the auth code.
 */
public class PayResult {
    private String resultStatus;
    private String authCode;

    public String getResultStatus() {
        return resultStatus;
    }

    public String getAuthCode() {
        return authCode;
    }
}
