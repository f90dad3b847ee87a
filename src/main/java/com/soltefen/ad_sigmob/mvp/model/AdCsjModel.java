/*
 * Builds the request that reports an ad record to the server. The ad id and ecpm are joined,
 * encrypted with an embedded public key, and passed through FooTools.method01. The result is sent
 * in the data field beside the plain values, through the AdApi service from the repository
 * manager.
 */
package com.soltefen.ad_sigmob.mvp.model;

import com.goodl.aes.FooTools;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.soltefen.ad_sigmob.mvp.model.api.service.AdApi;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RSAUtils;

public class AdCsjModel extends BaseModel {
    public AdCsjModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    //创建广告记录
    public Observable<BaseResponse> createAdvert(String a_id, String AdNetworkPlatformName, String AdNetworkRitld, String ecpm, int ReqBiddingType, String Requestld) {
        String data = "";
        try {

            // Example: a_id "7" and ecpm "1.5" give "7,1.5". A null argument becomes the text
            // "null".
            String obj = String.format("%s,%s", a_id, ecpm);

            data = RSAUtils.encryptByPublicKey(obj, "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBALOBSE4k3D1Al58vkAvOjqXHn+uZrNU6Go1mN9kyZAKuzaqCOzLSroT1TD78xwAfVMIuecgcrp3QlTpX81G0v3UCAwEAAQ==");
            data = FooTools.method01(data);
        } catch (Exception ex) {
            ex.printStackTrace();
            // On any failure the exception message, which may be null, goes in the data field
            // instead, and the request is still sent.
            data = ex.getMessage();
        }

        return mRepositoryManager.obtainRetrofitService(AdApi.class).createAdvert(data, a_id, AdNetworkPlatformName, AdNetworkRitld, ecpm, ReqBiddingType, Requestld);
    }
}
