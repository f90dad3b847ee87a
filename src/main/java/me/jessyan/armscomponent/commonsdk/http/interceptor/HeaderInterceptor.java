/*
 * An OkHttp interceptor that copies the "token" value from the "share_data" preferences into a
 * request header of the same name.
 */
package me.jessyan.armscomponent.commonsdk.http.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored login token with every request.
 */
public class HeaderInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // Read on every request, so a token saved at login or cleared at logout applies at once
        // without rebuilding the client.
        String token = SPUtils.getInstance("share_data").getString("token");
        if (!TextUtils.isEmpty(token)) {
            // header replaces any token header already present; with no stored token, the request
            // goes out unchanged.
            builder.header("token", token);
        }
        return chain.proceed(builder.build());
    }
}
