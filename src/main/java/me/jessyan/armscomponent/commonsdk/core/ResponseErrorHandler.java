/*
 * Turns any throwable from a request into one short toast: network unavailable, request timed out,
 * an HTTP status text, or data parse error. Any other type is logged but shows nothing. The class
 * plugs into rxerrorhandler as its ResponseErrorListener.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * describe 全局错误监听
 */
public class ResponseErrorHandler implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        // Every error is logged under the Catch-Error tag, including those that end up with no
        // toast.
        timber.log.Timber.tag("Catch-Error").i(t.getMessage());
        // Stays empty for unmatched throwable types, which suppresses the toast below.
        String message = "";

        if (t instanceof UnknownHostException) {
            message = "网络不可用";
        }  else if (t instanceof SocketTimeoutException) {
            message = "请求网络超时";
        } else if (t instanceof HttpException) {
            message=getHttpErrorMessage((HttpException)t);
        } else if (t instanceof JsonParseException || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            message = "数据解析错误";
        }
        // An empty message means no toast. This also covers an HTTP error whose reason phrase is
        // empty.
        if(!TextUtils.isEmpty(message)){
            ToastUtils.showShort(message);
        }

    }

    /**
     * Only 500, 404, 403, 401 and 307 get fixed text. For example, 502 falls to the response's own
     * reason phrase, which may be empty and then shows nothing.
     */
    private String getHttpErrorMessage(HttpException httpException) {
        int code = httpException.code();
        String message = "";
        if (code == 500) {
            message = "服务器发生错误";
        } else if (code == 404) {
            message = "请求地址不存在";
        } else if (code == 403) {
            message = "请求被服务器拒绝";
        } else if (code == 401) {
            message = "未授权";
        } else if (code == 307) {
            message = "请求被重定向到其他页面";
        } else {
            message = httpException.message();
        }
        return message;
    }
}
