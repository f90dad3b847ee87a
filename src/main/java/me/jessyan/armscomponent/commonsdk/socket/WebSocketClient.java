/*
 * Wraps one OkHttp web socket and forwards its events to a WebSocketListener, optionally
 * reconnecting RECONNECT_MILLIS after the socket fails or closes. The webSocket field is shared
 * under the object's lock. startConnect opens a socket only when none is held. lost clears the
 * field when that same socket ends and posts the retry on the main looper. stopConnect sets
 * stopped, cancels any pending retry and closes the socket. Listener calls arrive on OkHttp's
 * thread.
 */
package me.jessyan.armscomponent.commonsdk.socket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okio.ByteString;

/**
 * One web socket to the server over OkHttp, passing its events to a WebSocketListener; when
 * asked to, it connects again a few seconds after the connection fails or closes.
 */
public class WebSocketClient {
    private static final long RECONNECT_MILLIS = 5000;
    private final OkHttpClient client;
    private final String wsUrl;
    private final boolean needReconnect;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks in stopConnect cancels exactly the retry that
     * lost posted.
     */
    private final Runnable reconnect = this::startConnect;
    private WebSocketListener listener;
    private WebSocket webSocket;
    /**
     * Set by stopConnect and cleared by startConnect; a socket that ends while it is set schedules
     * no retry.
     */
    private boolean stopped;

    private WebSocketClient(Builder builder) {
        this.client = builder.client == null ? new OkHttpClient() : builder.client;
        this.wsUrl = builder.wsUrl;
        this.needReconnect = builder.needReconnect;
    }

    public void setListener(WebSocketListener listener) {
        this.listener = listener;
    }

    public synchronized void startConnect() {
        // Cleared first, so calling startConnect after stopConnect turns reconnecting back on.
        stopped = false;
        // A socket that is still connecting counts too, so repeated calls open only one.
        if (webSocket != null) return;
        if (TextUtils.isEmpty(wsUrl)) {
            // An empty address is reported through onFailure with a null response and schedules no
            // retry, since lost is never called.
            if (listener != null) listener.onFailure(new IllegalStateException("no web socket address"), null);
            return;
        }
        webSocket = client.newWebSocket(new Request.Builder().url(wsUrl).build(), new okhttp3.WebSocketListener() {
            @Override
            public void onOpen(@NonNull WebSocket socket, @NonNull Response response) {
                if (listener != null) listener.onOpen(response);
            }

            @Override
            public void onMessage(@NonNull WebSocket socket, @NonNull String text) {
                if (listener != null) listener.onMessage(text);
            }

            @Override
            public void onMessage(@NonNull WebSocket socket, @NonNull ByteString bytes) {
                if (listener != null) listener.onMessageBytes(bytes);
            }

            @Override
            public void onClosing(@NonNull WebSocket socket, int code, @NonNull String reason) {
                if (listener != null) listener.onClosing(code, reason);
            }

            @Override
            public void onClosed(@NonNull WebSocket socket, int code, @NonNull String reason) {
                // The field is cleared before the listener runs, so a listener calling
                // startConnect here opens a new socket.
                lost(socket);
                if (listener != null) listener.onClosed(code, reason);
            }

            @Override
            public void onFailure(@NonNull WebSocket socket, @NonNull Throwable t, @Nullable Response response) {
                lost(socket);
                if (listener != null) listener.onFailure(t, response);
            }
        });
    }

    /** Only the current socket's end counts; a socket already replaced is ignored. */
    private synchronized void lost(WebSocket socket) {
        if (webSocket != socket) return;
        webSocket = null;
        if (needReconnect && !stopped) handler.postDelayed(reconnect, RECONNECT_MILLIS);
    }

    public synchronized void stopConnect() {
        stopped = true;
        handler.removeCallbacks(reconnect);
        if (webSocket != null) {
            // 1000 is the normal closure code. The field is cleared at once, so when this socket's
            // onClosed or onFailure arrives later, lost ignores it.
            webSocket.close(1000, "stop");
            webSocket = null;
        }
    }

    public synchronized boolean sendMessage(String message) {
        // False when no socket is held or OkHttp refuses to queue the text, as once the socket is
        // closing.
        return webSocket != null && webSocket.send(message);
    }

    public static class Builder {
        private OkHttpClient client;
        private String wsUrl;
        private boolean needReconnect;

        public Builder(Context context) {
        }

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder needReconnect(boolean needReconnect) {
            this.needReconnect = needReconnect;
            return this;
        }

        public Builder wsUrl(String wsUrl) {
            this.wsUrl = wsUrl;
            return this;
        }

        public WebSocketClient build() {
            return new WebSocketClient(this);
        }
    }
}
