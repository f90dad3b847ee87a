/* Stand-in for MVPArms (com.jess.arms): the hook through which a ConfigModule configures Gson. */
package com.jess.arms.di.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;

public abstract class AppModule {
    public interface GsonConfiguration {
        void configGson(@NonNull Context context, @NonNull GsonBuilder builder);
    }
}
