package com.soltefen.login.mvp.ui.activity;

import com.jess.arms.integration.d;

/**
 * Sets the injected manager directly on the activity's field.
 */
public final class AccountLoginActivityInjector {
  public static void injectAppManager(AccountLoginActivity instance, d appManager) {
    instance.appManager = appManager;
  }
}
