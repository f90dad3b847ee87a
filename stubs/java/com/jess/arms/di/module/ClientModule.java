/* Stand-in for MVPArms (com.jess.arms): the hooks through which a ConfigModule configures OkHttp and RxCache. */
package com.jess.arms.di.module;

import android.content.Context;

import androidx.annotation.NonNull;

import io.rx_cache2.internal.RxCache;
import okhttp3.OkHttpClient;

public abstract class ClientModule {
    public interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }

    public interface RxCacheConfiguration {
        RxCache configRxCache(@NonNull Context context, @NonNull RxCache.Builder builder);
    }
}
