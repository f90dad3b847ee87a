/* Stand-in for MVPArms (com.jess.arms): the options that the ConfigModules set in applyOptions. */
package com.jess.arms.di.module;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Holds a subset of MVPArms's options, which also include extra interceptors, a cache directory
 * and Retrofit configuration.
 */
public class GlobalConfigModule {
    private final Builder builder;

    private GlobalConfigModule(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String baseUrl() {
        return builder.baseUrl;
    }

    public BaseImageLoaderStrategy imageLoaderStrategy() {
        return builder.imageLoaderStrategy;
    }

    public GlobalHttpHandler globalHttpHandler() {
        return builder.globalHttpHandler;
    }

    public ResponseErrorListener responseErrorListener() {
        return builder.responseErrorListener == null ? ResponseErrorListener.EMPTY : builder.responseErrorListener;
    }

    public AppModule.GsonConfiguration gsonConfiguration() {
        return builder.gsonConfiguration;
    }

    public ClientModule.OkhttpConfiguration okhttpConfiguration() {
        return builder.okhttpConfiguration;
    }

    public RequestInterceptor.Level printHttpLogLevel() {
        return builder.printHttpLogLevel;
    }

    public static final class Builder {
        private String baseUrl;
        private BaseImageLoaderStrategy imageLoaderStrategy;
        private GlobalHttpHandler globalHttpHandler;
        private ResponseErrorListener responseErrorListener;
        private AppModule.GsonConfiguration gsonConfiguration;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;
        private ClientModule.RxCacheConfiguration rxCacheConfiguration;
        private RequestInterceptor.Level printHttpLogLevel = RequestInterceptor.Level.ALL;

        private Builder() {
        }

        /**
         * Stores any string, even an empty one; MVPArms's builder throws when the base URL is
         * empty.
         */
        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy imageLoaderStrategy) {
            this.imageLoaderStrategy = imageLoaderStrategy;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.globalHttpHandler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        /**
         * Never read in this stub, so RxCache is never configured.
         */
        public Builder rxCacheConfiguration(ClientModule.RxCacheConfiguration rxCacheConfiguration) {
            this.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level printHttpLogLevel) {
            this.printHttpLogLevel = printHttpLogLevel;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
