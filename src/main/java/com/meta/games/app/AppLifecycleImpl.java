/*
 * Installs MultiDex while the base context attaches. On create, it stores a disabled RefWatcher in
 * the app component's extras, keyed by the RefWatcher class name, so fragment code can look the
 * watcher up later. Termination does nothing.
 */
package com.meta.games.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public class AppLifecycleImpl implements AppLifecycles {

  @Override
  public void attachBaseContext(@NonNull Context base) {
    MultiDex.install(base);
  }

  @Override
  public void onCreate(@NonNull Application application) {

    // In LeakCanary's analysis process this returns before the extras are touched, so no watcher
    // is stored in that process.
    if (LeakCanary.isInAnalyzerProcess(application)) {//leakCanary 分析进程中直接返回
      return;
    }
    //注册已禁用的 RefWatcher
    com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(application).extras().put(RefWatcher.class.getName(), RefWatcher.DISABLED);
  }

  @Override
  public void onTerminate(@NonNull Application application) {

  }
}
