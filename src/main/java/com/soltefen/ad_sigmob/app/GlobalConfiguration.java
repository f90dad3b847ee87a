/*
 * Plugs this module into the arms framework's configuration hooks and offers a static helper that
 * starts the Csj SDK from cached app config. Of the four hooks, only the app lifecycle hook does
 * any work, registering LeakCanaryAppLifecycle. The other three leave the builder and lists
 * unchanged. The banner, interstitial and reward services call initCsjSdk at the start of every
 * loadAd, so it runs once per ad request, not only at startup.
 */
package com.soltefen.ad_sigmob.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;

public final class GlobalConfiguration implements ConfigModule {


    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<com.jess.arms.base.delegate.AppLifecycles> lifecycles) {
        // Appends to the framework's list rather than replacing it, so lifecycles already in the
        // list are kept.
        lifecycles.add(new LeakCanaryAppLifecycle());

    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {

    }

    /**
     * 头条初始化，一般放到app启动时，这里部分插屏、全屏也不一定调用，则只能单独初始化
     */
    public static void initCsjSdk(Context context){
        // With no cached config, or with an empty Csj app id, the method returns without calling
        // the helper, so calling it before config exists does nothing.
        AppConfigInfo infoDO = ConfigCache.getInstance().getConfig();
        if(infoDO == null) return;
        //穿山甲初始化
        String ttAppId = infoDO.getCsjAppId();
        if (!TextUtils.isEmpty(ttAppId)) {
            CsjSdkHelper.init(context, ttAppId);
        }

    }
}
