/*
 * Backs a screen for adding a withdrawal method. uploadImage checks a local image path, compresses
 * the file to Base64 with ImageUtils2, wraps it in a data URI and sends it through
 * CommonModel.fetchByKey, handing the returned string to setQrCode. addWithdrawalMode sends the
 * bank and identity fields plus an image URL to UserModel.addPayAccount and calls onAddSuccess
 * when the server accepts them. Both requests show the server message for every reply, run through
 * the shared loading transformer and leave request errors to errorHandler.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.PasswordContract;
import com.soltefen.user.mvp.model.UserModel;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.ImageUtils2;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AddWithdrawalModePresenter extends BasePresenter<IModel, PasswordContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    CommonModel commonModel;
    @Inject
    UserModel userModel;

    @Inject
    public AddWithdrawalModePresenter(PasswordContract.View2 rootView) {
        super(rootView);
    }

    public void uploadImage(String filePath) {
        // An empty or null path, and a path to a file that does not exist, stop here with a
        // message and send no request.
        if (TextUtils.isEmpty(filePath)) {
            mRootView.showMessage("文件损坏,请重新选择!");
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            mRootView.showMessage("文件损坏,请重新选择!");
            return;
        }
        // The text after the last dot becomes the image subtype, lowercased: "/x/photo.JPG" gives
        // "jpg". A path with no dot has lastIndexOf -1, so the whole path is used.
        String imgType = filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length()).toLowerCase();
        String data = ImageUtils2.compressToBase64(filePath);
        // Produces a string of the form data:image/jpg;base64, followed by the encoded bytes.
        String dataUri = String.format("data:image/%s;base64,%s", imgType, data);

        commonModel.fetchByKey(dataUri)
                .compose(RxUtils.ioMainWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse((BaseResponse<String>) response);
                    }

                    public void handleResponse(BaseResponse<String> response) {
                        // The message is shown either way; only on success is the string result
                        // passed to setQrCode.
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.setQrCode(response.getResult());
                        }
                    }
                });
    }

    public void addWithdrawalMode(String accountNo, String openingBank, String openingName, String openingBranch,
                                  String name, String idNumber, String imageUrl) {
        // The seven values are passed unchanged and in order; none of them is checked here before
        // sending.
        userModel.addPayAccount(accountNo, openingBank, openingName, openingBranch, name, idNumber, imageUrl)
                .compose(RxUtils.ioMainWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse response) {
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.onAddSuccess();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected framework references after base cleanup; commonModel and userModel
        // stay set.
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
