/*
 * Framework configuration module for the login component. Of its four hooks only
 * injectAppLifecycle acts, adding one AppLifecycleImpl to the lifecycle list it is handed.
 * applyOptions leaves the builder untouched, and the activity and fragment hooks add no callbacks.
 */
package com.soltefen.login.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * ================================================
 * 使用 {@link GlobalConfigModule}
 * 可以给框架配置一些配置参数
 * 配置均可以放置到 {@link #applyOptions(Context, GlobalConfigModule.Builder)} 中
 * ================================================
 */

public final class GlobalConfiguration implements ConfigModule {
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<com.jess.arms.base.delegate.AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecycleImpl());//注入 Application 生命周期处理
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }

}
