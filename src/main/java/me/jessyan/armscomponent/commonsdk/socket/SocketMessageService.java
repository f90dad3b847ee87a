/*
 * Runs a service that keeps a WebSocket connection open and forwards its text messages through
 * EventBus. init builds the client with the builder's reconnect option on, attaches the listener,
 * connects and takes a partial wake lock. When the socket opens, the listener sends a login line
 * with the call tag from onBind and starts a 20-second ping loop on the service's Handler.
 * Non-empty incoming text is posted to EventBus under the appsocket_msg tag. onDestroy stops the
 * connection and releases the lock.
 */
package me.jessyan.armscomponent.commonsdk.socket;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.base.BaseService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

import org.simple.eventbus.EventBus;

/****************************************
 * 功能说明:socket服务
 ******************************************/

public class SocketMessageService extends BaseService {
    private final String tag = SocketMessageService.class.getSimpleName();
    /**
     * Set from the bound Intent's call_tag extra in onBind; sendLogin concatenates it, so if the
     * socket opens before any bind the text sent is login:null.
     */
    private String callTag ;
    /**
     * Created in init and used by the listener, the ping runnable and onDestroy, so init must run before
     * any of them.
     */
    private WebSocketClient socketClient;
    /**
     * Returned from every onBind; LocalBinder declares no methods, so binding gives clients no
     * calls into the service.
     */
    private LocalBinder binder = new LocalBinder();
    /**
     * Null until acquireWakeLock obtains a lock; onDestroy releases it and sets it back to null.
     */
    private PowerManager.WakeLock wakeLock;

    public class LocalBinder extends Binder {
    }


    /**
     * Of these callbacks only onOpen and onMessage add behaviour; the others just call the empty
     * base methods.
     */
    WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onOpen(Response response) {
            super.onOpen(response);
            LogUtils.d(tag, "websocket连接成功");
            sendLogin();
            // Starts the text heartbeat 20 seconds after the socket opens; pingRunnable then
            // reschedules itself for as long as sends succeed.
            handler.postDelayed(pingRunnable, 20000);
        }

        @Override
        public void onMessage(String string) {
            super.onMessage(string);
            LogUtils.d(tag, "服务器端传过来的消息:" + string);
            // Null or empty messages are dropped before they reach subscribers.
            if(TextUtils.isEmpty(string)){return;}
            // Subscribers must listen for a String under the appsocket_msg tag to receive server
            // messages.
            EventBus.getDefault().post(string, "appsocket_msg");
        }

        @Override
        public void onMessageBytes(ByteString bytes) {
            super.onMessageBytes(bytes);
        }

        @Override
        public void onClosing(int code, String reason) {
            super.onClosing(code, reason);
        }

        @Override
        public void onClosed(int code, String reason) {
            super.onClosed(code, reason);
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            super.onFailure(t, response);
        }
    };


    /**
     * Time of the last ping in epoch milliseconds; starting at 0 makes the first check pass.
     */
    private long lastPingTime = 0;
    private Handler handler = new Handler();
    private Runnable pingRunnable = new Runnable() {

        @Override
        public void run() {
            long cur = System.currentTimeMillis();
            // The 20000 ms gate matches the post delay. A run that comes less than 20 seconds
            // after the last ping sends nothing and does not post itself again.
            if (cur - lastPingTime >= 20000) {
                boolean tag = socketClient.sendMessage("ping");
                LogUtils.d(SocketMessageService.this.tag, "发送消息:ping");
                if (!tag) { // 消息发送失败的情况下就不再发送心跳
                    handler.removeCallbacks(pingRunnable);
                } else {
                    // 发送消息成功后再次postDelayed
                    handler.postDelayed(pingRunnable, 20000);
                }
                // Recorded after the send whether it succeeded or not.
                lastPingTime = System.currentTimeMillis();
            }
        }
    };

    @Override
    public void init() {
        // OkHttp sends protocol-level pings every 20 seconds alongside the text ping, and it
        // retries failed connection attempts.
        socketClient = new WebSocketClient.Builder(getBaseContext())
                .client(new OkHttpClient()
                        .newBuilder()
                        .pingInterval(20, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true)
                        .build())
                .needReconnect(true)
                .wsUrl("")
                .build();
        // The listener is set before connect so that callbacks from the first connection reach it.
        socketClient.setListener(listener);
        connect();
        acquireWakeLock();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed; the Intent is not
        // read here.
        return START_STICKY;
    }

    public void sendLogin(){
        socketClient.sendMessage("login:"+callTag);
    }

    @Override
    public IBinder onBind(Intent intent) {
        if(intent != null){
            // A bind without the extra leaves callTag null, and a later bind replaces an earlier
            // tag.
            callTag = intent.getStringExtra("call_tag");
        }
        return binder;
    }

    private void connect() {
        socketClient.startConnect();
    }

    /**
     * 对PowerManager.WakeLock对象进行唤醒操作，即使在屏幕关闭后CPU也可以运行
     */
    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        // Takes the lock at most once per instance; it is released in onDestroy.
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            // PARTIAL_WAKE_LOCK keeps the CPU running with the screen off, and ON_AFTER_RELEASE
            // resets the user activity timer when the lock is released.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "PostLocationService");
            if (null != wakeLock) {
                // Acquired with no timeout, so the lock stays held until onDestroy releases it.
                wakeLock.acquire();
            }
        }
    }

    @Override
    public void onDestroy() {
        socketClient.stopConnect();
        if (null != wakeLock && wakeLock.isHeld()) {
            wakeLock.release();
        }
        // Nulling the field lets a later acquireWakeLock create a new lock.
        wakeLock = null;
        super.onDestroy();
    }
}
