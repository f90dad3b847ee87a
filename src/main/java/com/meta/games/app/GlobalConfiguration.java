package com.meta.games.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.b.n;
import com.jess.arms.integration.e;
import com.squareup.leakcanary.RefWatcher;

import java.util.List;

/**
 * Framework configuration hook: adds the app lifecycle and a per-fragment leak watch.
 */
public final class GlobalConfiguration implements e {

    @Override
    public void a(Context context, n.a_2 builder) {

    }

    @Override
    public void a(Context context, List<com.jess.arms.base.a.e> lifecycles) {
        // AppLifecycleImpl runs MultiDex install and registers the RefWatcher under its class
        // name.
        lifecycles.add(new AppLifecycleImpl());
    }

    @Override
    public void c(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        // Every destroyed fragment is handed to the RefWatcher.
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {
            // The cast fails if the cache entry under RefWatcher's class name is missing or of
            // another type, so AppLifecycleImpl must register it before any fragment is destroyed.
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                //leakCanary内存泄露检查
                ((RefWatcher) com.jess.arms.a.a_2.a(f.getActivity()).h().a(RefWatcher.class.getName())).watch(f);
            }
        });
    }

    @Override
    public void b(Context context, List<Application.ActivityLifecycleCallbacks> list) {

    }
}
