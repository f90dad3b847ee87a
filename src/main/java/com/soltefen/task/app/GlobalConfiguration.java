/*
 * Uses the Arms framework's ConfigModule hooks only to register AppLifecycle as an application
 * lifecycle listener; the options, activity and fragment hooks add nothing.
 */
package com.soltefen.task.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> list) {
        // Adding AppLifecycle to this list is what makes its onCreate run, and GameDataStore.init
        // with it.
        list.add(new AppLifecycle());
    }

}
