/*
 * Hooks app-wide setup into the framework's ConfigModule callbacks. applyOptions feeds the base
 * URL, image loader, HTTP result handler, error listener, Gson, OkHttp and RxCache settings into
 * the framework builder. The inject methods register callbacks that the framework runs for the
 * application, every activity and every fragment. In Application onCreate, the registered callback
 * initializes utilities, routing, caches, the database and the RxJava error handler in a fixed
 * order. It starts third-party SDKs only once a stored privacy-agreement flag is true. serverUrl
 * lets one system property redirect both the base URL and the extra "http" domain to another
 * server.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import cn.net.shoot.sharetracesdk.ShareTrace;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.alink.IALinkListener;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.plugins.RxJavaPlugins;
import io.rx_cache2.internal.RxCache;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.SslUtils;
import me.jessyan.armscomponent.commonsdk.http.interceptor.HeaderInterceptor;
import me.jessyan.armscomponent.commonsdk.image.loader.ApiClientConfig;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * 框架全局配置
 */

public class GlobalConfiguration implements com.jess.arms.integration.ConfigModule {

    /**
     * 使用 {@link GlobalConfigModule.Builder#baseurl(String)} 将服务器的域名或IP地址传入
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // Level NONE turns off the framework's request and response logging, so HTTP bodies are
        // not printed.
        builder.printHttpLogLevel(com.jess.arms.http.log.RequestInterceptor.Level.NONE);
        builder.baseurl(serverUrl("https://app.example/api/"))
                .imageLoaderStrategy(new ApiClientConfig())
                .globalHttpHandler(new TokenExpireHandler(context))
                .responseErrorListener(new ResponseErrorHandler())
                .gsonConfiguration((com.jess.arms.di.module.AppModule.GsonConfiguration) GlobalConfiguration::configureGson)
                .okhttpConfiguration(new ClientModule.OkhttpConfiguration() {
                    @Override
                    public void configOkhttp(Context context, OkHttpClient.Builder builder) {
                        // The socket factory and its trust manager are passed together, as
                        // OkHttp's two-argument sslSocketFactory expects. The hostname verifier
                        // comes from the same SslUtils helper.
                        builder.sslSocketFactory(SslUtils.getSslSocketFactory(context),
                                SslUtils.getTrustManager());
                        builder.hostnameVerifier(SslUtils.getHostnameVerifier());
                        // An application interceptor runs once per call, before redirects and
                        // retries.
                        builder.addInterceptor(new HeaderInterceptor());
                        // Adds RetrofitUrlManager's interceptor. A request carrying a
                        // "Domain-Name: http" header, such as checkAppUpdate in CommonApi, is
                        // rewritten to the URL stored under "http" below.
                        RetrofitUrlManager.getInstance().with(builder);
                    }
                })
                .rxCacheConfiguration((context1, builder1) -> configureRxCache(context1, builder1));

        // The key "http" must match the Domain-Name header value used in the API interfaces. A
        // request naming an unregistered domain is not mapped here.
        RetrofitUrlManager.getInstance().putDomain("http", serverUrl("http://app.example/"));
    }

    /**
     * The given server URL, or, when the system property "app.server" is set (for example
     * http://127.0.0.1:8080/), the same URL on that server instead.
     */
    public static String serverUrl(String url) {
        // Reads a JVM system property, not an Android setting, so it is empty unless something
        // sets it at runtime.
        String server = System.getProperty("app.server");
        // Both null and "" count as unset, and the URL is returned unchanged.
        if (TextUtils.isEmpty(server)) return url;
        // HttpUrl.get throws IllegalArgumentException when the property is not a full http or
        // https URL, so a malformed value fails startup in applyOptions.
        HttpUrl target = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    /**
     * serializeNulls writes null fields as JSON null instead of dropping them.
     * enableComplexMapKeySerialization writes maps with non-primitive keys as arrays of key/value
     * pairs.
     */
    private static void configureGson(Context context, GsonBuilder gsonBuilder){
        //Gson 序列化为 JSON 时的特殊处理
        gsonBuilder.serializeNulls().enableComplexMapKeySerialization();
    }

    private static RxCache configureRxCache(Context context, RxCache.Builder builder) {
        // Lets RxCache return stale cached data when the remote loader fails.
        builder.useExpiredDataIfLoaderNotAvailable(true);
        return null;
    }

    @Override
    public void injectAppLifecycle(Context context, List<com.jess.arms.base.delegate.AppLifecycles> lifecycles) {
        //向框架中注册 Application 的生命周期
        lifecycles.add(new com.jess.arms.base.delegate.AppLifecycles() {

            @Override
            public void onCreate(@NonNull Application application) {
                // Must run first, because SPUtils and LogUtils used below depend on utilcode's
                // Utils being initialized.
                Utils.init(application);//初始化工具类
                // Route tables must be registered before ARouter.init for this path to be used.
                registerRouteTables();
                com.alibaba.android.arouter.launcher.ARouter.init(application);//初始化路由
                UserCache.init(application);//初始化用户缓存
                ConfigCache.init(application);//初始化配置缓存

                // The generated database holder is added after FlowManager.init, which needs the
                // application context.
                FlowManager.init(application);
                FlowManager.initModule(GeneratedDatabaseHolder.class);
                initRxErrorHandler();//初始化全局异常处理
                // Third-party SDKs start here only when "agreement_privacy" in the "share_data"
                // preferences is already true. Otherwise onCreate does not start them.
                SPUtils agreementSP = SPUtils.getInstance("share_data");
                if (agreementSP.getBoolean("agreement_privacy", false))
                    initThirdParty(application);

            }

            @Override
            public void attachBaseContext(@NonNull Context context) {

            }

            @Override
            public void onTerminate(@NonNull Application application) {

            }
        });
    }

    /**
     * Hands the route tables to ARouter before its init, as ARouter's build-time register plugin
     * does; without it ARouter looks for them by scanning the dex files.
     */
    private static void registerRouteTables() {
        try {
            // Calls LogisticsCenter's private static register(String) by reflection, so a change
            // to that method's name or signature breaks startup.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            // Each entry is prefixed with the routes package to form the class name passed to
            // register.
            for (String table : ROUTE_TABLES) {
                register.invoke(null, "com.alibaba.android.arouter.routes." + table);
            }
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes an unchecked exception, which aborts Application
            // onCreate.
            throw new IllegalStateException("Cannot register the route tables", e);
        }
    }

    /**
     * Each name must match a class generated for a module. A module whose tables are not listed
     * here gets no routes through this path.
     */
    private static final String[] ROUTE_TABLES = {
            "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi",
            "ARouter$$Root$$app", "ARouter$$Interceptors$$app",
            "ARouter$$Root$$ad_sigmob", "ARouter$$Providers$$ad_sigmob",
            "ARouter$$Root$$login", "ARouter$$Root$$task", "ARouter$$Root$$user",
    };

    /**
     * 初始化第三方
     */
    public static void initThirdParty(Context context) {
        // The third argument false turns off Bugly's debug mode.
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);//bugly初始化
        initPlaceholder(context.getApplicationContext());
        // The cast holds because an Android app's application context is its Application instance.
        ShareTrace.init((Application) context.getApplicationContext());
    }

    public static void initAppLog(Context context) {

        // Reads the app id from ConfigCache, which onCreate initializes. An empty id or "0" skips
        // AppLog entirely.
        String appId = ConfigCache.getInstance().getAppId();
        if (TextUtils.isEmpty(appId) || appId.equals("0")) return;
        Log.d("TAG", "initZzcm:" + ConfigCache.getInstance().getAppId());
        InitConfig config = new InitConfig(ConfigCache.getInstance().getAppId(), "巨量广告");
        config.setUriConfig(0);
        AppLog.setEncryptAndCompress(false);
        config.setLogEnable(false);
        config.enableDeferredALink();
        config.setAutoStart(true);
        config.setEnablePlay(true);
        config.setAutoTrackEnabled(true);
        // When given an Activity, the three-argument init also receives that activity. Any other
        // context uses the two-argument form.
        if (context instanceof Activity) {
            Log.d("TAG", "initZzcm: Activity0");
            AppLog.init(context, config, (Activity) context);
        }else{
            Log.d("TAG", "initZzcm: context");
            AppLog.init(context, config);
        }

        AppLog.setHeaderInfo("csj_attribution", 1);

        AppLog.setALinkListener(new IALinkListener() {
            @Override
            public void onALinkData(@Nullable Map<String, String> data, @Nullable Exception e) {
            }

            @Override
            public void onAttributionData(@Nullable Map<String, String> data, @Nullable Exception e) {

            }


        });


        // Observer callbacks arrive from the AppLog SDK. Only the id and A/B config results are
        // logged.
        AppLog.addDataObserver(new IDataObserver() {
            @Override
            public void onIdLoaded(String deviceId, String installId, String sessionId) {
                Log.i("TAG", "did:" + deviceId + " ~ iid:" + installId + " ~ssid:" + sessionId);
            }

            @Override
            public void onRemoteIdGet(boolean isFirstTimeLaunch, String deviceId,
                                      String installId, String ssid, String bdDid,
                                      String ttUdid, String clientUdid) {
            }

            @Override
            public void onRemoteConfigGet(boolean b, JSONObject jsonObject) {
            }

            @Override
            public void onRemoteAbConfigGet(boolean result, JSONObject abVids) {
                Log.i("TAG", "---测试---返回全部进组信息" + abVids.toString());
            }

            @Override
            public void onAbVidsChange(String vids, String extraVids) {
            }
        });

    }

    /**
     * 设置 RxJava 全局异常处理
     */
    private void initRxErrorHandler() {
        // RxJava 2 passes errors that have nowhere to go, such as those after a disposal, to this
        // handler. Without one they are rethrown on the current thread and crash the app.
        RxJavaPlugins.setErrorHandler(throwable ->
                handleRxError(throwable)
        );
    }

    /**
     * Declares throws Exception to fit the Consumer signature that setErrorHandler takes. It only
     * logs and never rethrows.
     */
    private static void handleRxError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        LogUtils.e("MyApplication", "MyApplication setRxJavaErrorHandler " + throwable.getMessage());
    }

    /**
     * Callbacks added to this list are registered by the framework for every activity.
     */
    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        //向框架中注册 Activity 的生命周期
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    /**
     * Fragment callbacks registered here reach fragments whose FragmentManager the framework
     * hooks.
     */
    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        //向框架中注册 Fragment 的生命周期
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }

    private static void initPlaceholder(Context context) {
        
    }

}
