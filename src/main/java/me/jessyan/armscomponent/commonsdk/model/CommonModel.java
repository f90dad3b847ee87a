/*
 * Wraps calls on the CommonApi Retrofit service as RxJava Observables of BaseResponse. Each method
 * asks the repository manager inherited from BaseModel for the service and returns the call's
 * Observable without subscribing, so the caller decides when the request runs and on which
 * threads. The methods share no state beyond that manager.
 */
package me.jessyan.armscomponent.commonsdk.model;

import com.blankj.utilcode.util.DeviceUtils;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.api.CommonApi;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;

public class CommonModel extends BaseModel {
    /**
     * The manager passed here is the only route the fetch methods have to the API service.
     */
    public CommonModel(final IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<BaseResponse<VersionInfo>> fetchContent() {
        // mRepositoryManager comes from BaseModel; the service is looked up on every call.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).checkAppUpdate();
    }

    /**
     * 根据硬件id获取软件信息
     */
    public Observable<BaseResponse<AppConfigInfo>> fetchByDeviceId() {
        // The device id is read each time the method runs and is not kept here, so every request
        // carries whatever DeviceUtils returns at that moment.
        String uniqueDeviceId = DeviceUtils.getUniqueDeviceId();
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .fetchAppVersion(uniqueDeviceId);
    }


    /**
     * 提交手机号和环境信息
     */
    public Observable<BaseResponse> submitInfo(String phone, String tag, String mobileInfo, String type) {
        // The four strings go to sendSmsCode unchanged and in the same order; the response type is
        // a raw BaseResponse, so callers get no typed payload.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .sendSmsCode(phone, tag, mobileInfo, type);
    }


    /**
     * 上传图片（Base64 data URI），返回图片地址
     */
    public Observable<BaseResponse<String>> fetchByKey(String key) {
        // This is the app's one upload call (index/set_avatar); the result is the stored image's
        // address.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .uploadAvatar(key);
    }
}
