/*
 * Shows the registration-success screen: it inflates its layout, switches to a light status bar on
 * a white background, and closes itself when the go-to-login button is clicked.
 */
package com.soltefen.login.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.login.R;
import com.soltefen.login.R2;

import me.jessyan.armscomponent.commonsdk.utils.StatusBarUtils;

/**
 * Registration successful page.
 * 注册成功页面
 */
public class RegisterSuccessfulActivity extends BaseActivity {

  /**
   * Left empty, so no component injects anything into this activity.
   */
  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {

  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_register_successful;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    //Light status bar with a white background.
    //亮色状态栏，白色背景
    StatusBarUtils.setLightStatusBar(this, true);
    StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.public_white));
  }

  /**
   * Close the page when the go-to-login button is clicked.
   * 点击去登录按钮关闭页面
   */
  @OnClick(R2.id.btn_go_login)
  public void onViewClicked() {
    // Only finishes this screen; no login screen is started here.
    finish();
  }
}
