/* Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler): what the app does with a stream error. */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    ResponseErrorListener EMPTY = (context, t) -> {
    };

    void handleResponseError(Context context, Throwable t);
}
