/*
 * Registers this app's hooks with the framework. It adds AppLifecycleImpl to the application
 * lifecycles and adds a fragment callback that hands each destroyed fragment to the RefWatcher
 * held in the app component's extras. Options and activity callbacks are left untouched. The
 * fragment callback depends on AppLifecycleImpl.onCreate having stored that watcher before any
 * fragment is destroyed.
 */
package com.meta.games.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.squareup.leakcanary.RefWatcher;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<com.jess.arms.base.delegate.AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecycleImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {
            // The watcher is looked up again on every destroy, through the fragment's activity.
            // With the disabled watcher stored at startup, watch does no leak tracking.
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                //leakCanary内存泄露检查
                ((RefWatcher) com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(f.getActivity()).extras().get(RefWatcher.class.getName())).watch(f);
            }
        });
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {

    }
}
