/*
 * Wraps the TaskApi Retrofit service obtained from the repository manager and returns each call's
 * Observable, so no request runs until the caller subscribes. The answer and reward calls attach
 * the device token, encoded with EncodeUtils. The two advert calls also send a data field built in
 * three steps: values are joined with commas, encrypted by RSAUtils with the embedded public key
 * string, and the result is passed through FooTools.method01.
 */
package com.soltefen.task.mvp.model;

import android.text.TextUtils;

import com.goodl.aes.FooTools;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.soltefen.task.mvp.model.api.TaskApi;
import com.soltefen.task.mvp.model.game.AdRewardResult;
import com.soltefen.task.mvp.model.game.AnswerReward;
import com.soltefen.task.mvp.model.game.TaskItem;
import com.soltefen.task.mvp.model.game.UserStats;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.DeviceTokenManager;
import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import me.jessyan.armscomponent.commonsdk.utils.EncodeUtils;
import me.jessyan.armscomponent.commonsdk.utils.RSAUtils;

public class TaskModel extends BaseModel {

    public TaskModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<BaseResponse<List<TaskItem>>> fetchTaskList() {
        return mRepositoryManager.obtainRetrofitService(TaskApi.class).fetchTaskList();
    }

    public Observable<BaseResponse<AnswerReward>> startAnswer(long taskId, String answerText) {
        String deviceToken = DeviceTokenManager.getDeviceToken();
        // A null or empty token is sent unchanged. Otherwise the token's bytes, in the platform
        // default charset, are encoded with EncodeUtils.
        if (!TextUtils.isEmpty(deviceToken)) {
            deviceToken = EncodeUtils.encode(deviceToken.getBytes());
        }
        // taskId and answerText become the ans_id and ans_correct form fields.
        return mRepositoryManager.obtainRetrofitService(TaskApi.class).startAnswer(taskId, answerText, deviceToken);
    }

    public Observable<BaseResponse<UserStats>> fetchAnswerInfo() {
        return mRepositoryManager.obtainRetrofitService(TaskApi.class).fetchAnswerInfo();
    }

    public Observable<BaseResponse<AdRewardResult>> submitReward(String channels, int isMode,
                                                        String advertMoney, String transId, String aId, String remark) {
        AppConfigInfo configInfo = ConfigCache.getInstance().getConfig();
        // A null getCsjAppId becomes an empty string, so the plaintext still has three parts; for
        // example, aId "7" and advertMoney "0.5" give "7,0.5,".
        String appId = configInfo.getCsjAppId() != null ? configInfo.getCsjAppId() : "";

        String data;
        try {
            // The %s format writes a null argument as "null", so a missing aId or advertMoney
            // still leaves three comma-separated parts.
            data = FooTools.method01(RSAUtils.encryptByPublicKey(String.format("%s,%s,%s", aId, advertMoney, appId), "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBALOBSE4k3D1Al58vkAvOjqXHn+uZrNU6Go1mN9kyZAKuzaqCOzLSroT1TD78xwAfVMIuecgcrp3QlTpX81G0v3UCAwEAAQ=="));
        } catch (Exception e) {
            e.printStackTrace();
            data = e.getMessage();
        }

        // The device token gets the same handling as in startAnswer.
        String deviceToken = DeviceTokenManager.getDeviceToken();
        if (!TextUtils.isEmpty(deviceToken)) {
            deviceToken = EncodeUtils.encode(deviceToken.getBytes());
        }
        // The encrypted data field goes first, followed by the raw values it was built from and
        // the device token.
        return mRepositoryManager.obtainRetrofitService(TaskApi.class).submitReward(data, channels, isMode, advertMoney, transId, aId, remark, deviceToken);
    }

    public Observable<BaseResponse<AdRewardResult>> submitRewardError(String aId, String errCode, String errorMsg, String data) {
        String deviceToken = DeviceTokenManager.getDeviceToken();
        if (!TextUtils.isEmpty(deviceToken)) {
            deviceToken = EncodeUtils.encode(deviceToken.getBytes());
        }
        // Unlike submitReward, data here is the caller's own string, sent without encryption.
        return mRepositoryManager.obtainRetrofitService(TaskApi.class).submitRewardError(aId, errCode, errorMsg, data, deviceToken);
    }

    public Observable<BaseResponse> createAdvert(String isPrivate, String requestId, String AdNetworkPlatformName, String adNetworkRitld, String ecpm, int bidType) {
        String data;
        try {
            // Only isPrivate and ecpm go into the plaintext; for example, "1" and "12.5" give
            // "1,12.5".
            data = FooTools.method01(RSAUtils.encryptByPublicKey(String.format("%s,%s", isPrivate, ecpm), "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBALOBSE4k3D1Al58vkAvOjqXHn+uZrNU6Go1mN9kyZAKuzaqCOzLSroT1TD78xwAfVMIuecgcrp3QlTpX81G0v3UCAwEAAQ=="));
        } catch (Exception e) {
            e.printStackTrace();
            data = e.getMessage();
        }
        // isPrivate fills the a_id form field and bidType the ReqBiddingType field, and this
        // request sends no device token.
        return mRepositoryManager.obtainRetrofitService(TaskApi.class).createAdvert(data, isPrivate, requestId, AdNetworkPlatformName, adNetworkRitld, ecpm, bidType);
    }
}
