/*
 * Stand-in for MVPArms (com.jess.arms): the Application. It reads every ConfigModule named in the
 * manifest's meta-data (value "ConfigModule"), collects their lifecycles, builds the AppComponent
 * from their options and runs the collected lifecycles.
 */
package com.jess.arms.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application implements App {
    private final List<ConfigModule> mModules = new ArrayList<>();
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    private AppComponent mAppComponent;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mModules.addAll(parseModules(base));
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(base, mAppLifecycles);
            module.injectActivityLifecycle(base, mActivityLifecycles);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            module.applyOptions(this, builder);
        }
        mAppComponent = DaggerAppComponent.builder().application(this).globalConfigModule(builder.build()).build();
        mAppComponent.extras().put(ConfigModule.class.getName(), mModules);
        registerActivityLifecycleCallbacks(new FrameworkActivityLifecycle());
        for (ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            registerActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(this);
        }
    }

    /**
     * Only the collected AppLifecycles hear of termination here, and the callbacks registered in
     * onCreate stay registered, unlike MVPArms, whose delegate unregisters them.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(this);
        }
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    private static List<ConfigModule> parseModules(Context context) {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) return modules;
            for (String key : info.metaData.keySet()) {
                if ("ConfigModule".equals(info.metaData.get(key))) {
                    modules.add((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance());
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new RuntimeException("Unable to load the ConfigModules", e);
        }
        return modules;
    }

    /** Tracks activities in the AppManager and hands the fragment lifecycles to every FragmentActivity. */
    private class FrameworkActivityLifecycle implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            if (!activity.getIntent().getBooleanExtra("is_not_add_activity_list", false)) {
                mAppComponent.appManager().addActivity(activity);
            }
            if (activity instanceof FragmentActivity) {
                if (mFragmentLifecycles.isEmpty()) {
                    for (ConfigModule module : mModules) {
                        module.injectFragmentLifecycle(BaseApplication.this, mFragmentLifecycles);
                    }
                }
                FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
                for (FragmentManager.FragmentLifecycleCallbacks callbacks : mFragmentLifecycles) {
                    manager.registerFragmentLifecycleCallbacks(callbacks, true);
                }
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            mAppComponent.appManager().setCurrentActivity(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            if (mAppComponent.appManager().getCurrentActivity() == activity) {
                mAppComponent.appManager().setCurrentActivity(null);
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            mAppComponent.appManager().removeActivity(activity);
        }
    }
}
