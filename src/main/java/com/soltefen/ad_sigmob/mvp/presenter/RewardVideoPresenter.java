/*
 * Presenter for the reward-video screen that forwards ad records to the server. The view comes
 * through the constructor; the other collaborators, including AdCsjModel, come through field
 * injection. requestAdvert hands the call to the model and subscribes, and errors go to the
 * injected RxErrorHandler.
 */
package com.soltefen.ad_sigmob.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.ad_sigmob.mvp.contract.RewardVideoContract;
import com.soltefen.ad_sigmob.mvp.model.AdCsjModel;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RewardVideoPresenter extends BasePresenter<IModel, RewardVideoContract.View2> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public RewardVideoPresenter(RewardVideoContract.View2 contractView) {
        super(contractView);
    }


    /**
     * Set by field injection only after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    AdCsjModel mModel;


    //创建广告记录
    public void requestAdvert(String a_id,
                              String AdNetworkPlatformName,
                              String AdNetworkRitld,
                              String ecpm,
                              int ReqBiddingType,
                              String Requestld) {
        // Nothing happens until subscribe; the request is built and sent once per call.
        mModel.createAdvert(a_id, AdNetworkPlatformName, AdNetworkRitld, ecpm, ReqBiddingType, Requestld)
                .compose(RxUtils.ioToIo())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseResponse data) {
                        data.isSuccess();
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base teardown has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
