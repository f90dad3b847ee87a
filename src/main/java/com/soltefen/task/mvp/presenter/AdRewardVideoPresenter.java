/*
 * Presenter for the reward video screen: it asks the user for storage, location, Wi-Fi state and
 * phone state permissions, and it sends advert details to the server through
 * TaskModel.createAdvert. Its injected fields are filled only after construction, so the
 * constructor builds just the permission helper. Both request methods need rxErrorHandler, so they
 * must be called after injection and before onDestroy nulls it.
 */
package com.soltefen.task.mvp.presenter;

import android.Manifest;
import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.task.mvp.contract.AdRewardContract;
import com.soltefen.task.mvp.model.TaskModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 1、将{@link AdRewardContract.View2} 传入{@link BasePresenter}的泛型参数中
 * 2、{@link ActivityScope} 用于声明Dagger 注入的范围,方便统一管理
 * ================================================
 */
@ActivityScope
public class AdRewardVideoPresenter extends BasePresenter<IModel, AdRewardContract.View2> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    TaskModel taskModel;

    /**
     * Bound to the hosting activity in the constructor; PermissionUtil makes its requests through
     * it.
     */
    private RxPermissions rxPermissions;
    /**
     * All of these are asked for in one request, and the failure callbacks receive whichever of
     * them were refused.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE
    };

    @Inject
    public AdRewardVideoPresenter(AdRewardContract.View2 rootView) {
        super(rootView);
        // The view is cast to FragmentActivity, so any View2 given here must be a FragmentActivity
        // or construction throws ClassCastException. The injected fields are still null at this
        // point.
        rxPermissions = new RxPermissions((FragmentActivity) mRootView);
    }

    /**
     * 请求必要权限
     */
    public void requestPermissions() {
        // Asks for every permission in the array at once. The all-granted callback does nothing
        // here.
        com.jess.arms.utils.PermissionUtil.requestPermission(new com.jess.arms.utils.PermissionUtil.RequestPermission() {
                 @Override
                 public void onRequestPermissionSuccess() {
                 }

                 @Override
                 public void onRequestPermissionFailure(List<String> deniedList) {
                     mRootView.showMessage("");
                     com.jess.arms.utils.LogUtils.debugInfo("onRequestPermissionFailure:" + deniedList.toString());
                     if (deniedList != null) {
                         int len = deniedList.size();
                     }
                 }

                 // This branch handles refusals the app can no longer re-request, so the view
                 // points the user to system settings.
                 @Override
                 public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedList) {
                     com.jess.arms.utils.LogUtils.debugInfo("Need to go to the settings:" + deniedList.toString());
                     mRootView.showMessage("Need to go to the settings");
                 }
             }
                , rxPermissions, rxErrorHandler, permissions);
    }

    /**
     * Sends the advert details and code through TaskModel.createAdvert. Thrown errors go to
     * rxErrorHandler through ErrorHandleSubscriber, and a response whose isSuccess is false is
     * dropped without telling the view.
     */
    public void requestAdReward(String os, String type, String taskId, String price, String userId, int code) {
        taskModel.createAdvert(os, type, taskId, price, userId, code)
                .compose(RxUtils.ioToIo())
                .subscribe(new ErrorHandleSubscriber(rxErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse baseResponse) {
                        if (!baseResponse.isSuccess()) {
                            return;
                        }
                    }
                });
    }

    /**
     * Runs the base teardown first, then drops the injected helpers. taskModel and rxPermissions
     * stay set, but both request methods need rxErrorHandler, so neither should run after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
