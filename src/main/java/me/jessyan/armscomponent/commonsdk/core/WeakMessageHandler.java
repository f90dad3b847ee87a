package me.jessyan.armscomponent.commonsdk.core;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Keeps only a weak reference to the listener, so a pending message cannot keep that listener
 * alive.
 */
public class WeakMessageHandler extends Handler {

    public interface MessageListener {
        void onMessage(Message message);
    }

    private final WeakReference<MessageListener> listenerRef;
    public WeakMessageHandler(MessageListener listener){
        listenerRef = new WeakReference<MessageListener>(listener);
    }

    /**
     * Messages that arrive after the listener has been collected are silently discarded.
     */
    @Override
    public void handleMessage(Message msg) {
        MessageListener listener = listenerRef.get();
        if(listener == null || msg == null){
            return;
        }
        listener.onMessage(msg);
    }
}
