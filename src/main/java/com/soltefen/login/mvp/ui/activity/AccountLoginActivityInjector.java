/*
 * Static setter that stores the given AppManager in a LoginActivity's appManager field, with no
 * checks.
 */
package com.soltefen.login.mvp.ui.activity;

import com.jess.arms.integration.AppManager;

public final class AccountLoginActivityInjector {
  public static void injectAppManager(LoginActivity instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
