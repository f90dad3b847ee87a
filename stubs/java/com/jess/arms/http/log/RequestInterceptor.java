/*
 * Stand-in for MVPArms (com.jess.arms): the network interceptor that hands every response body to
 * the GlobalHttpHandler and logs requests and responses at the configured level.
 */
package com.jess.arms.http.log;

import android.util.Log;

import androidx.annotation.NonNull;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {
    private static final String TAG = "RequestInterceptor";
    private final GlobalHttpHandler mHandler;
    private final Level printLevel;

    public RequestInterceptor(GlobalHttpHandler handler, Level level) {
        this.mHandler = handler;
        this.printLevel = level;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // Logs plain lines through Log.d; MVPArms prints through its FormatPrinter and unzips gzip
        // bodies before passing the text on.
        Request request = chain.request();
        if (printLevel == Level.ALL || printLevel == Level.REQUEST) {
            Log.d(TAG, request.method() + " " + request.url());
        }
        Response response = chain.proceed(request);
        String body = response.body() == null ? null : response.peekBody(Long.MAX_VALUE).string();
        if (printLevel == Level.ALL || printLevel == Level.RESPONSE) {
            Log.d(TAG, response.code() + " " + request.url() + " " + body);
        }
        return mHandler == null ? response : mHandler.onHttpResultResponse(body, chain, response);
    }

    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }
}
