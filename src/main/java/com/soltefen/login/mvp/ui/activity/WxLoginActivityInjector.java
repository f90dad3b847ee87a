/*
 * Assigns the AppManager that WxLoginActivity needs in onResume to its package-visible appManager
 * field.
 */
package com.soltefen.login.mvp.ui.activity;

import com.jess.arms.integration.AppManager;

public final class WxLoginActivityInjector {
  public static void injectAppManager(WxLoginActivity instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
