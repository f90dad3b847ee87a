/*
 * Watches every HTTP response that the framework passes through its GlobalHttpHandler and looks
 * for a token-expired status in the JSON body. On 401 it opens the login screen, unless a
 * LoginActivity is already alive. Requests and responses themselves pass through unchanged. The
 * context is stored at construction but not read by the shown methods.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>描述：处理 Token 失效的响应</p>
 */
public class TokenExpireHandler implements com.jess.arms.http.GlobalHttpHandler {

    private Context context;

    public TokenExpireHandler(Context context) {
        this.context = context;
    }


    @Override
    public Response onHttpResultResponse(String bodyString, Interceptor.Chain chain, Response response) {
        String url = response.request().url().toString();
        // 0x191 is 401 decimal, so both checks below match the same status.
        int errorStatus = 0x191;//Token失效
        // Skips URLs containing register, login or update anywhere, including query strings. This
        // keeps failures on those calls from reopening the login screen.
        if (!TextUtils.isEmpty(bodyString) && !url.contains("register") && !url.contains("login") && !url.contains("update")) {
            Gson gson = new Gson();
            try {
                me.jessyan.armscomponent.commonsdk.http.BaseResponse baseResponse = gson.fromJson(bodyString, me.jessyan.armscomponent.commonsdk.http.BaseResponse.class);

                if (baseResponse.getStatus() == 401 || baseResponse.getStatus() == errorStatus) {//Token失效
                    //token过期,重新登录
                    boolean isExistTargetActivity = false;
                    // Scans the live activity stack so that several failing requests in a row open
                    // only one login screen.
                    List<Activity> activityList = ActivityUtils.getActivityList();
                    for (Activity activity : activityList) {
                        if (activity.getClass().getSimpleName().contains("LoginActivity")) {
                            isExistTargetActivity = true;
                            break;
                        }
                    }
                    if (!isExistTargetActivity) {
                        Bundle bundle = new Bundle();
                        // The "token_overdue" flag tells the login screen it was opened because
                        // the session expired.
                        bundle.putBoolean("token_overdue", true);
                        RouterUtils.navigateToLogin(bundle);
                    }
                }

            } catch (JsonSyntaxException e) {
            }
        }
        // Always returns the original response, so the caller still receives the 401 body.
        return response;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        return request;
    }


}
