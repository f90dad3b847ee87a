/*
 * Retrofit declaration of the account endpoints. Every POST is form-encoded and sends each
 * parameter under the field name in its @Field annotation; the user-count fetch is a plain GET
 * without parameters. Login and registration results come back as BaseResponse<String>, and for
 * logins the presenters store that result as the token.
 */
package com.soltefen.login.mvp.model.api;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.entity.UserEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface LoginApi {
    @POST("wanlshop/user/login")
    @FormUrlEncoded
    Observable<BaseResponse<String>> login(@Field("account") String account, @Field("loginType") String loginType, @Field("password") String password, @Field("verifycode") String smsCode, @Field("captcha") String captcha, @Field("device_id") String deviceId, @Field("device_token") String token);

    @POST("wanlshop/user/third")
    @FormUrlEncoded
    Observable<BaseResponse<String>> loginThird(@Field("parend_id") String parendId, @Field("code") String code, @Field("platform") String platform, @Field("device_id") String deviceId, @Field("device_token") String token);

    @POST("wanlshop/user/alipay_login")
    @FormUrlEncoded
    Observable<BaseResponse<String>> loginAlipay(@Field("parend_id") String parendId, @Field("code") String code, @Field("device_id") String deviceId, @Field("device_token") String token);

    /**
     * Field names come from the annotations, not from the parameter names: isAgent is sent as
     * pay_password, agent as invite_code, virtue as superior_code and referrer as captcha.
     */
    @POST("wanlshop/user/register")
    @FormUrlEncoded
    Observable<BaseResponse<String>> register(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password, @Field("pay_password") String isAgent, @Field("invite_code") String agent, @Field("superior_code") String virtue, @Field("captcha") String referrer, @Field("level_id") long levelId, @Field("device_token") String token);

    @POST("wanlshop/user/resetpwd")
    @FormUrlEncoded
    Observable<BaseResponse> resetPassword(@Field("mobile") String mobile, @Field("captcha") String code, @Field("newpassword") String newPassword, @Field("event") String event);

    @GET("auction/user/user_counts")
    Observable<BaseResponse<UserEntity>> getUserCounts();
}
