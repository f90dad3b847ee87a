package com.soltefen.user.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.b.n;
import com.jess.arms.integration.e;

import java.util.List;

/**
 * Registers this module's hooks with the framework; only application lifecycle hooks are added,
 * the activity, fragment and builder hooks stay empty.
 */
public final class GlobalConfiguration implements e {

    @Override
    public void a(Context context, List<com.jess.arms.base.a.e> list) {
        // LeakCanaryLifecycle runs for every application created by this module, including the
        // LeakCanary analyzer process.
        list.add(new LeakCanaryLifecycle());
    }

    @Override
    public void b(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void c(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {

    }

    @Override
    public void a(Context context, n.a_2 builder) {

    }
}
