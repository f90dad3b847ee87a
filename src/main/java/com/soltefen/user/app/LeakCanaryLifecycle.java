package com.soltefen.user.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

/**
 * Application lifecycle hook that stops app setup early when running inside the LeakCanary
 * analyzer process.
 */
public class LeakCanaryLifecycle implements AppLifecycles {

    @Override
    public void onCreate(@NonNull Application application) {
        // Any setup added below this check must stay after it, or it would also run in the heap
        // analysis process.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }

    @Override
    public void attachBaseContext(@NonNull Context context) {

    }
}
