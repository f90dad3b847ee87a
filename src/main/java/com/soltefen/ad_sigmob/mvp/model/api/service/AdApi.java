/*
 * Describes one form-encoded POST that creates an ad record. Each parameter is sent as a form
 * field with the name shown, and the call yields an Observable of BaseResponse.
 */
package com.soltefen.ad_sigmob.mvp.model.api.service;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdApi {
    //创建广告回传参数
    @POST("auction/advert/create_advert")
    @FormUrlEncoded
    Observable<BaseResponse> createAdvert(
            @Field("data") String data,
            @Field("a_id") String a_id,
            @Field("AdNetworkPlatformName") String AdNetworkPlatformName,
            @Field("AdNetworkRitld") String AdNetworkRitld,
            @Field("ecpm") String ecpm,
            @Field("ReqBiddingType") int ReqBiddingType,
            @Field("Requestld") String Requestld

    );
}
