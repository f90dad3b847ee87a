/*
 * Static helpers that open screens by ARouter path, optionally with a Bundle and a Context. The
 * login helpers all target /login/LoginActivity and hand off to the generic navigate overloads.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/****************************************
 * 功能说明: 路由工具类
 ******************************************/

public class RouterUtils {
    private static final String TAG = "a";

    /**
     * Throwing here means even a reflective instantiation fails; all members are static.
     */
    private RouterUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /**
     * 跳转到登录界面
     */
    public static void navigateToLogin(Bundle bundle) {
        navigate("/login/LoginActivity", bundle);
    }

    /**
     * 打开登录界面
     */
    public static void navigateToLogin(Context context) {
        // Delegates to the Bundle overload with a null Bundle.
        navigateToLogin(context, null);
    }

    public static void navigateToLogin(Context context, Bundle bundle) {
        navigate(context, "/login/LoginActivity", bundle);
    }



    /********************** 一下为通用方式 ************/

    /**
     * 界面跳转的具体实现
     */
    public static void navigate(String path, Bundle bundle) {
        // Starts the route with no Context, so ARouter starts it from the Application.
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    /**
     * 界面跳转的具体实现
     */
    public static void navigate(Context context, String path) {
        // Builds the route without a Bundle and starts it from the given Context.
        ARouter.getInstance().build(path).navigation(context);
    }


    /**
     * 界面跳转的具体实现
     */
    public static void navigate(Context context, String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation(context);
    }


}
