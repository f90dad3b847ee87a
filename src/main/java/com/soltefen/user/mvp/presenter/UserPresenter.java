/*
 * Presents the user's profile counts and a version check for an AccountContract.View2 in fragment
 * scope. On ON_CREATE it asks ShareTrace for install parameters and keeps them in shareParams.
 * Each ON_RESUME sends those parameters to userModel.getUserCounts, shows the returned profile,
 * copies its id and nickname into UserCache and ends the view's refresh. checkVersion runs on
 * demand and compares the server's version code with the installed one to decide what the view
 * shows. Injected fields are assigned after construction, so none of them can be used from the
 * constructor.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.AccountContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.UserProfile;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.entity.UserEntity;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class UserPresenter extends BasePresenter<IModel, AccountContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    UserModel userModel;
    @Inject
    CommonModel commonModel;

    private boolean hasUserInfo;
    /**
     * Set from the install-trace callback. requestDatas reads whatever value is present at that
     * moment, which is null until onInstall has run.
     */
    private String shareParams;

    @Inject
    public UserPresenter(AccountContract.View2 rootView) {
        super(rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void initDatas() {
        // Keep the install parameters so they can be sent with the user request
        ShareTrace.getInstallTrace(new ShareTraceInstallListener() {
            @Override
            public void onInstall(AppData appData) {
                shareParams = appData.getParamsData();
                Log.i(TAG, "appData="+appData.toString());
            }

            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Get install trace info error. code=" + code + ",msg=" + message);
            }
        });
    }

    /**
     * Runs on every resume, so the counts are fetched again each time the screen comes back. The
     * request runs on the io scheduler and the result is handled on the main thread.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void requestDatas() {
        userModel.getUserCounts(shareParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading)
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object object) {
                        // The subscriber is untyped, so the item is cast here; it has to be a
                        // BaseResponse<UserProfile>.
                        handleUserResult((BaseResponse<UserProfile>) object);
                    }

                    public void handleUserResult(BaseResponse<UserProfile> userProfile) {
                        if (userProfile.isSuccess()) {
                            hasUserInfo = true;
                            UserProfile result = userProfile.getResult();
                            mRootView.showUserCounts(result);
                            // The cached user gets the id and nickname; its other fields stay.
                            UserEntity user = UserCache.getInstance().getUser();
                            if (user == null) user = new UserEntity();
                            user.setId(result.getUserId());
                            user.setNickname(result.getNickname());
                            UserCache.getInstance().setUser(user);
                        } else {
                            // A non-success response leaves the cached user untouched and shows
                            // the server's message.
                            mRootView.showMessage(userProfile.getMessage());
                        }
                    }
                });
    }

    /**
     * Declared to throw Exception so that it fits the Action that doFinally takes.
     */
    private void hideLoading() throws Exception {
        mRootView.finishRefresh();
    }

    public void checkVersion() {
        commonModel.fetchContent()
                .compose(RxUtils.ioMainWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object object) {
                        handleVersionResult((BaseResponse<VersionInfo>) object);
                    }

                    public void handleVersionResult(BaseResponse<VersionInfo> data) {
                        // When the response is not a success, nothing is shown here.
                        if (data.isSuccess()) {
                            VersionInfo result = data.getResult();
                            int versionCode = AppUtils.getAppVersionCode();
                            // Example: installed code 12 against server code 13 drops the token
                            // and shows the version entity; 13 against 13 shows "already the
                            // latest version"; 14 against 13 shows the response message.
                            if (versionCode < result.getVersionCode()) {
                                // A newer version exists: the saved token is dropped
                                SPUtils.getInstance("share_data").remove("token");
                                mRootView.showCommonEntity(result);
                            } else if (versionCode == result.getVersionCode()) {
                                mRootView.showMessage("已是最新版本!");
                            } else {
                                mRootView.showMessage(data.getMessage());
                            }
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
