package me.jessyan.armscomponent.commonsdk.api;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 公共接口
 */
public interface CommonApi {

    /**
     * 上传图片base64字符串
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index/set_avatar")
    Observable<BaseResponse<String>> uploadAvatar(@Field("img") String imgBase64);

    /**
     * 注册发送验证码
     *
     * @param mobile
     * @param type
     * @param code        图形验证
     * @param codeVerKey  图形验证的key
     * @return
     */
    @FormUrlEncoded
    @POST("wanlshop/sms/send")
    Observable<BaseResponse> sendSmsCode(@Field("mobile") String mobile, @Field("event") String type,
                                         @Field("code") String code, @Field("code_rand") String codeVerKey);

    /**
     * Description : 获取APP版本
     */
    @FormUrlEncoded
    @POST("auction/version/app")
    Observable<BaseResponse<AppConfigInfo>> fetchAppVersion(@Field("device_id") String deviceId);

    /**
     * 检查app升级
     */
    @GET("/api/auction/version/update")
    @Headers("Domain-Name: http")
    Observable<BaseResponse<VersionInfo>> checkAppUpdate();
}
