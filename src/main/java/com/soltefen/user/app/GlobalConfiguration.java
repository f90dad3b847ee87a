/*
 * Registers app-wide framework hooks: the application lifecycle list receives a
 * LeakCanaryLifecycle, while the activity, fragment and global-options hooks leave their list or
 * builder untouched.
 */
package com.soltefen.user.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void injectAppLifecycle(Context context, List<com.jess.arms.base.delegate.AppLifecycles> list) {
        // A new instance is appended on each call, so if this hook runs twice the list holds two
        // of them.
        list.add(new LeakCanaryLifecycle());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {

    }

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }
}
