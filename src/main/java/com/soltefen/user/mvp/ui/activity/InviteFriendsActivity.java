/*
 * Invite screen reachable by its router path. On start it asks the presenter to load the invite
 * data, which comes back through showQrCode. That method puts the link text in a TextView and
 * loads the QR image URL into an ImageView through the image loader. Messages show as short
 * toasts, and empty ones are dropped.
 */
package com.soltefen.user.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.soltefen.user.R;
import com.soltefen.user.di.DaggerInviteFriendsComponent;
import com.soltefen.user.mvp.contract.ShareContract;
import com.soltefen.user.mvp.model.entity.InviteInfo;
import com.soltefen.user.mvp.presenter.InviteFriendsPresenter;

import me.jessyan.armscomponent.commonsdk.image.ImageConfig;

/**
 * The user's invite QR code and link, for friends to join with.
 */
@Route(path = "/user/InviteFriendsActivity")
public class InviteFriendsActivity extends BaseActivity<InviteFriendsPresenter> implements ShareContract.View2 {
    /**
     * Used without a null check in showQrCode, so it has to be set before invite data arrives.
     */
    ImageLoader imageLoader;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerInviteFriendsComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.loadData();
    }

    @Override
    public void showQrCode(InviteInfo inviteInfo) {
        ((TextView) findViewById(R.id.tv_invite_url)).setText(inviteInfo.getInviteUrl());
        // A new config is built on each call with the URL and target view, so a second showQrCode
        // simply reloads into the same ImageView.
        imageLoader.loadImage(this, ImageConfig.newBuilder().setUrl(inviteInfo.getQrCodeUrl())
                .setImageView((ImageView) findViewById(R.id.iv_qr_code)).build());
    }

    @Override
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message)) ToastUtils.showShort(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
