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

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.alink.IALinkListener;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.b.f;
import com.jess.arms.di.b.n;
import com.raizlabs.android.dbflow.a.g;
import com.raizlabs.android.dbflow.a.h;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.plugins.RxJavaPlugins;
import io.rx_cache2.internal.RxCache;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.SslUtils;
import me.jessyan.armscomponent.commonsdk.http.interceptor.HeaderInterceptor;
import me.jessyan.armscomponent.commonsdk.image.loader.ApiClientConfig;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * 框架全局配置
 */

public class GlobalConfiguration implements com.jess.arms.integration.e {

    /**
     * 使用 {@link n.a_2#a(String)} 将服务器的域名或IP地址传入
     */
    @Override
    public void a(Context context, n.a_2 builder) {
        builder.a(com.jess.arms.http.a.c.a_2.NONE);
        builder.a("https://app.example/api/")
                .a(new ApiClientConfig())
                .a(new TokenExpireHandler(context))
                .a(new ResponseErrorHandler())
                .a((com.jess.arms.di.b.a_2.a_3) GlobalConfiguration::configureGson)
                .a(new f.a_2() {
                    @Override
                    public void a(Context context, OkHttpClient.Builder builder) {
                        builder.sslSocketFactory(SslUtils.getSslSocketFactory(context),
                                SslUtils.getTrustManager());
                        builder.hostnameVerifier(SslUtils.getHostnameVerifier());
                        builder.addInterceptor(new HeaderInterceptor());
                        RetrofitUrlManager.getInstance().with(builder);
                    }
                })
                .a((context1, builder1) -> configureRxCache(context1, builder1));

        RetrofitUrlManager.getInstance().putDomain("http", "http://app.example/");
    }

    private static void configureGson(Context context, GsonBuilder gsonBuilder){
        //Gson 序列化为 JSON 时的特殊处理
        gsonBuilder.serializeNulls().enableComplexMapKeySerialization();
    }

    private static RxCache configureRxCache(Context context, RxCache.Builder builder) {
        builder.useExpiredDataIfLoaderNotAvailable(true);
        return null;
    }

    @Override
    public void a(Context context, List<com.jess.arms.base.a.e> lifecycles) {
        //向框架中注册 Application 的生命周期
        lifecycles.add(new com.jess.arms.base.a.e() {

            @Override
            public void a(@NonNull Application application) {
                Utils.init(application);//初始化工具类
                com.alibaba.android.arouter.c.a_2.a(application);//初始化路由
                UserCache.init(application);//初始化用户缓存
                ConfigCache.init(application);//初始化配置缓存

                g.a(application);
                g.d(h.class);
                initRxErrorHandler();//初始化全局异常处理
                SPUtils agreementSP = SPUtils.getInstance("share_data");
                if (agreementSP.getBoolean("agreement_privacy", false))
                    initThirdParty(application);

            }

            @Override
            public void a(@NonNull Context context) {

            }

            @Override
            public void b(@NonNull Application application) {

            }
        });
    }

    /**
     * 初始化第三方
     */
    public static void initThirdParty(Context context) {
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);//bugly初始化
        initPlaceholder(context.getApplicationContext());
        ShareTrace.init((Application) context.getApplicationContext());
    }

    public static void initAppLog(Context context) {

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
        RxJavaPlugins.setErrorHandler(throwable ->
                handleRxError(throwable)
        );
    }

    private static void handleRxError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        LogUtils.e("MyApplication", "MyApplication setRxJavaErrorHandler " + throwable.getMessage());
    }

    @Override
    public void b(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        //向框架中注册 Activity 的生命周期
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void c(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        //向框架中注册 Fragment 的生命周期
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }

    private static void initPlaceholder(Context context) {
        
    }

}
