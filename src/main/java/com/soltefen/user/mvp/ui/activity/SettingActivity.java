/*
 * Settings screen reached by the router path /user/SettingActivity. It shows the app version,
 * profile name and avatar, and offers actions to clear local storage, check for updates and sign
 * out. Clicks arrive through onViewClicked. The about row asks SettingPresenter to check the
 * version, and results come back through the TransLogContract.View2 callbacks showCommonEntity and
 * showUserCounts. Signing out is confirmed in a PublicConfirmDialog, then removes the stored token
 * and routes to login before finishing.
 */
package com.soltefen.user.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.user.R;
import com.soltefen.user.di.DaggerSettingComponent;
import com.soltefen.user.mvp.contract.TransLogContract;
import com.soltefen.user.mvp.model.entity.UserProfile;
import com.soltefen.user.mvp.presenter.SettingPresenter;
import com.shehuan.niv.NiceImageView;

import me.jessyan.armscomponent.commonres.utils.ImageLoader;
import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.dialog.PublicConfirmDialog;
import me.jessyan.armscomponent.commonres.view.dialog.PublicVersionUpdateDialog;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;

@Route(path = "/user/SettingActivity")
public class SettingActivity extends BaseActivity<SettingPresenter> implements TransLogContract.View2 {
    @BindView(R.id.iv_avatar)
    NiceImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;

    /**
     * Set in initData and used later by the sign-out callback and image loading; it is null before
     * initData runs.
     */
    private Context context;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSettingComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle saveInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(@Nullable Bundle saveInstanceState) {
        context = this;
        // Shows the installed version name after the label text.
        tvAppVersion.setText("当前版本:" + AppUtils.getAppVersionName());
    }

    @OnClick({R.id.iv_avatar, R.id.ll_nickname, R.id.tv_clear_cache, R.id.ll_about, R.id.btn_quit_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
            case R.id.ll_nickname:
                ArmsUtils.startActivity(SettingActivity.class);
                break;
            case R.id.tv_clear_cache:
                // Both clean calls run even if the first fails, and their boolean results are
                // ignored, so the completion toast always shows.
                CleanUtils.cleanInternalCache();
                CleanUtils.cleanInternalFiles();
                showMessage("清理完成");
                break;
            case R.id.ll_about:
                // Nothing is shown here; a VersionInfo reaches the screen through
                // showCommonEntity.
                mPresenter.checkVersion();
                break;
            case R.id.btn_quit_login:
                showSignOutDialog();
                break;
        }
    }

    private void showSignOutDialog() {
        new PublicConfirmDialog()
                .setMessage("是否确认退出？")
                .setPositiveButton("确认", new PublicConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogFragment dialog, View view) {
                        // Dismisses first, then removes only the "token" key from the "share_data"
                        // preferences, opens login with the stored context and finishes this
                        // screen; other keys in that file stay.
                        dialog.dismiss();
                        SPUtils.getInstance("share_data").remove("token");
                        RouterUtils.navigateToLogin(context);
                        killMyself();
                    }
                })
                .setNegativeButton("取消", new PublicConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogFragment dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .show(getSupportFragmentManager(), "signOutDialog");
    }

    /**
     * ======MVP ui=====
     */
    @Override
    public void showUserCounts(UserProfile userCounts) {
        // Expects a non-null profile; the avatar loads into ivAvatar using the context set in
        // initData.
        tvNickname.setText(userCounts.getNickname());
        ImageLoader.loadImage(context, userCounts.getAvatar(), ivAvatar);
    }

    private PublicVersionUpdateDialog versionUpdateDialog;

    //    版本更新
    @Override
    public void showCommonEntity(VersionInfo versionInfo) {
        // One dialog is made on the first call, and later calls only swap in the new VersionInfo,
        // so repeated version checks reuse the same fragment.
        if (null == versionUpdateDialog) {
            versionUpdateDialog = new PublicVersionUpdateDialog(versionInfo);
        } else {
            versionUpdateDialog.setVersionInfo(versionInfo);
        }
        // Showing is skipped while the dialog is visible, which keeps the same fragment from being
        // added twice under the tag.
        if (null != versionUpdateDialog && !versionUpdateDialog.isVisible()) {
            versionUpdateDialog.show(getSupportFragmentManager(), "versionUpdateDialog");
        }
    }


    private LoadingDialog loadingDialog;

    /**
     * Lazily creates one dialog and reuses it for every show and hide that follows.
     */
    private void setLoadingVisible(boolean visible) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(SettingActivity.this);
            loadingDialog.setTitle(R.string.public_loading);
        }
        if (visible) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        setLoadingVisible(true);
    }

    @Override
    public void hideLoading() {
        setLoadingVisible(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty or null messages produce no toast.
        if (!TextUtils.isEmpty(message))
            ToastUtils.showShort(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
