/* Stand-in for MVPArms (com.jess.arms): the helpers the app calls. */
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    @NonNull
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkState(context.getApplicationContext() instanceof App,
                "%s must implement %s", context.getApplicationContext().getClass().getName(), App.class.getName());
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static void startActivity(Class<?> activityClass) {
        AppManager.getAppManager().startActivity(activityClass);
    }

    /**
     * A new Toast is made on each call here, whereas MVPArms keeps one Toast and only changes its
     * text, so quick calls there replace each other.
     */
    public static void makeText(Context context, String string) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

    public static String getString(Context context, int id) {
        return context.getResources().getString(id);
    }

    public static void snackbarText(String text) {
        AppManager.getAppManager().showSnackbar(text, false);
    }

    public static void exitApp() {
        AppManager.getAppManager().appExit();
    }
}
