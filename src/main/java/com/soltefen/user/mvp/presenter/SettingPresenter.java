/*
 * Serves an activity-scoped settings view: it loads the user profile when the lifecycle reaches
 * ON_CREATE and checks for a newer app version on demand. loadUserInfo shows the profile and
 * writes its id and nickname into the shared UserCache, creating a cached user if none exists.
 * checkVersion compares the installed version code with the one the server returns and either
 * offers the update, reports that the app is current, or shows the server message. Both requests
 * go through RxUtils transformers and send transport errors to RxErrorHandler.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.TransLogContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.UserProfile;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.UserEntity;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SettingPresenter extends BasePresenter<IModel, TransLogContract.View2> {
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

    @Inject
    public SettingPresenter(TransLogContract.View2 rootView) {
        super(rootView);
    }

    /**
     * Fires only on ON_CREATE, so the profile is not reloaded on resume; calling loadUserInfo
     * again refreshes it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void initDatas() {
        loadUserInfo();
    }

    /**
     * Passes an empty string to getUserCounts. On success the view gets the profile, and the
     * cached user takes its id and nickname.
     */
    public void loadUserInfo() {
        userModel.getUserCounts("")
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserProfile>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserProfile> response) {
                        if (response.isSuccess()) {
                            UserProfile userProfile = response.getResult();
                            mRootView.showUserCounts(userProfile);
                            // Read-modify-write of the cached user: only id and nickname are set
                            // on the object, its other fields are left as they were, and it is
                            // stored back.
                            UserEntity user = UserCache.getInstance().getUser();
                            // With no cached user, a fresh UserEntity carries just the two values
                            // copied below.
                            if (user == null) user = new UserEntity();
                            user.setId(userProfile.getUserId());
                            user.setNickname(userProfile.getNickname());
                            UserCache.getInstance().setUser(user);
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    public void checkVersion() {
        commonModel.fetchContent()
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VersionInfo>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<VersionInfo> response) {
                        // A response that reports failure falls through with no message shown.
                        if (response.isSuccess()) {
                            VersionInfo versionInfo = response.getResult();
                            // Example: installed 12 against server 13 takes the update branch; 13
                            // against 13 shows the up-to-date message; 14 against 13 shows the
                            // server message.
                            int versionCode = AppUtils.getAppVersionCode();
                            if (versionCode < versionInfo.getVersionCode()) {
                                // A newer version exists: clear the stored token and offer the update
                                SPUtils.getInstance("share_data").remove("token");
                                mRootView.showCommonEntity(versionInfo);
                            } else if (versionCode == versionInfo.getVersionCode()) {
                                mRootView.showMessage("已是最新版本!");
                            } else {
                                mRootView.showMessage(response.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases injected references after base teardown; both models stay set.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
