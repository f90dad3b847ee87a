/*
 * Stand-in for MVPArms (com.jess.arms): the AppComponent that Dagger would generate, written by
 * hand. Each object is made once, from the Application and the GlobalConfigModule.
 */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.LruCache;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class DaggerAppComponent implements AppComponent {
    private final Application application;
    private final AppManager appManager;
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader;
    private final Cache<String, Object> extras = new LruCache<>(150);

    private DaggerAppComponent(Builder builder) {
        application = builder.application;
        GlobalConfigModule module = builder.globalConfigModule;
        appManager = AppManager.getAppManager();
        appManager.init(application);
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (module.gsonConfiguration() != null) {
            module.gsonConfiguration().configGson(application, gsonBuilder);
        }
        Gson gson = gsonBuilder.create();
        // The client gets only the logging interceptor and the request hook. MVPArms also adds the
        // interceptors listed in GlobalConfigModule and lets a ConfigModule adjust Retrofit and
        // RxCache.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addNetworkInterceptor(new RequestInterceptor(module.globalHttpHandler(), module.printHttpLogLevel()));
        if (module.globalHttpHandler() != null) {
            client.addInterceptor(chain -> {
                Request request = module.globalHttpHandler().onHttpRequestBefore(chain, chain.request());
                return chain.proceed(request);
            });
        }
        if (module.okhttpConfiguration() != null) {
            module.okhttpConfiguration().configOkhttp(application, client);
        }
        repositoryManager = new RepositoryManager(module.baseUrl(), client.build(), gson);
        rxErrorHandler = RxErrorHandler.builder().with(application)
                .responseErrorListener(module.responseErrorListener()).build();
        imageLoader = new ImageLoader(module.imageLoaderStrategy());
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public AppManager appManager() {
        return appManager;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public Cache<String, Object> extras() {
        return extras;
    }

    public static final class Builder {
        private Application application;
        private GlobalConfigModule globalConfigModule;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
            this.globalConfigModule = globalConfigModule;
            return this;
        }

        public AppComponent build() {
            return new DaggerAppComponent(this);
        }
    }
}
