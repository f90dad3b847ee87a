/*
 * Builds the account requests on the LoginApi Retrofit service obtained from the repository
 * manager and returns the Observables for presenters to subscribe to; nothing here subscribes or
 * reads responses. The three login calls attach the device's unique id and the stored device
 * token, encoding the token with EncodeUtils when it is non-empty. register attaches only the
 * token, and password reset and the user fetch attach neither.
 */
package com.soltefen.login.mvp.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.soltefen.login.mvp.model.api.LoginApi;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.core.DeviceTokenManager;
import me.jessyan.armscomponent.commonsdk.entity.UserEntity;
import me.jessyan.armscomponent.commonsdk.utils.EncodeUtils;

public class LoginModel extends BaseModel {
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    public Observable<BaseResponse<String>> login(String account, String loginType, String password, String verifyCode, String captcha) {
        String deviceId = DeviceUtils.getUniqueDeviceId();
        String token = DeviceTokenManager.getDeviceToken();
        // TextUtils.isEmpty is true for both null and "", so either value skips encoding and is
        // sent unchanged.
        if (!TextUtils.isEmpty(token)) {
            token = EncodeUtils.encode(token.getBytes());
        }
        return mRepositoryManager.obtainRetrofitService(LoginApi.class)
                .login(account, loginType, password, verifyCode, captcha, deviceId, token);
    }

    /**
     * The platform field is fixed to "app_weixin", the same string LoginPresenter checks when it
     * chooses this method.
     */
    public Observable<BaseResponse<String>> loginWeixin(String parendId, String code) {
        String deviceId = DeviceUtils.getUniqueDeviceId();
        String token = DeviceTokenManager.getDeviceToken();
        if (!TextUtils.isEmpty(token)) {
            token = EncodeUtils.encode(token.getBytes());
        }
        return mRepositoryManager.obtainRetrofitService(LoginApi.class)
                .loginThird(parendId, code, "app_weixin", deviceId, token);
    }

    /**
     * Alipay has its own endpoint, so no platform field is sent; the other fields match
     * loginWeixin.
     */
    public Observable<BaseResponse<String>> loginAlipay(String parendId, String code) {
        String deviceId = DeviceUtils.getUniqueDeviceId();
        String token = DeviceTokenManager.getDeviceToken();
        if (!TextUtils.isEmpty(token)) {
            token = EncodeUtils.encode(token.getBytes());
        }
        return mRepositoryManager.obtainRetrofitService(LoginApi.class)
                .loginAlipay(parendId, code, deviceId, token);
    }


    /**
     * No device id is sent here, only the encoded token; the other arguments pass through in order
     * to LoginApi.register.
     */
    public Observable<BaseResponse<String>> register(String mobile, String code, String password, String isAgent, String agent, String virtue, String referrer, long levelId) {
        String token = DeviceTokenManager.getDeviceToken();
        if (!TextUtils.isEmpty(token)) {
            token = EncodeUtils.encode(token.getBytes());
        }
        return mRepositoryManager.obtainRetrofitService(LoginApi.class)
                .register(mobile, code, password,isAgent, agent, virtue, referrer, levelId, token);
    }

    /**
     * The event field is fixed to "changepwd", and no device data is attached.
     */
    public Observable<BaseResponse> resetPassword(String mobile, String code, String newPassword) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class)
                .resetPassword(mobile, code, newPassword, "changepwd");
    }

    /**
     * The presenters call this right after a login token is saved; its UserEntity result is what
     * they cache as the current user.
     */
    public Observable<BaseResponse<UserEntity>> getUserCounts() {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class)
                .getUserCounts();
    }

}
