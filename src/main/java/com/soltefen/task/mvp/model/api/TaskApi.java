/*
 * Declares the Retrofit endpoints used by TaskModel: two GETs for the task list and user stats,
 * and four form-encoded POSTs for answering and for the advert reward, error and creation reports.
 * Every method returns an RxJava Observable of BaseResponse, resolved against the base URL of the
 * repository manager's Retrofit instance.
 */
package com.soltefen.task.mvp.model.api;

import com.soltefen.task.mvp.model.game.AdRewardResult;
import com.soltefen.task.mvp.model.game.AnswerReward;
import com.soltefen.task.mvp.model.game.TaskItem;
import com.soltefen.task.mvp.model.game.UserStats;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface TaskApi {

    @GET("auction/answer/lists")
    Observable<BaseResponse<List<TaskItem>>> fetchTaskList();

    @FormUrlEncoded
    @POST("auction/answercore/start_ans")
    Observable<BaseResponse<AnswerReward>> startAnswer(@Field("ans_id") long ans_id, @Field("ans_correct") String ans_correct, @Field("device_token") String deviceToken);

    @GET("auction/answer/ans_info")
    Observable<BaseResponse<UserStats>> fetchAnswerInfo();

    /**
     * Retrofit leaves a null String field out of the form body, so a missing device token or
     * remark is simply not sent.
     */
    @FormUrlEncoded
    @POST("auction/advert/set_reward")
    Observable<BaseResponse<AdRewardResult>> submitReward(@Field("data") String data, @Field("channels") String channels,
                                                 @Field("is_mode") int is_mode, @Field("advert_money") String advert_money, @Field("trans_id") String trans_id,
                                                 @Field("a_id") String a_id, @Field("remark") String remark, @Field("device_token") String deviceToken);

    @FormUrlEncoded
    @POST("auction/advert/err_reward")
    Observable<BaseResponse<AdRewardResult>> submitRewardError(@Field("a_id") String a_id, @Field("err_code") String err_code,
                                                      @Field("errorMsg") String errorMsg, @Field("data") String data, @Field("device_token") String deviceToken);

    /**
     * Form keys are sent exactly as written, including "Requestld" and "AdNetworkRitld", so
     * renaming a key changes the request body.
     */
    @FormUrlEncoded
    @POST("auction/advert/create_advert")
    Observable<BaseResponse> createAdvert(@Field("data") String data, @Field("a_id") String a_id,
                                 @Field("Requestld") String Requestld, @Field("AdNetworkPlatformName") String AdNetworkPlatformName,
                                 @Field("AdNetworkRitld") String AdNetworkRitld, @Field("ecpm") String ecpm,
                                 @Field("ReqBiddingType") int ReqBiddingType);
}
