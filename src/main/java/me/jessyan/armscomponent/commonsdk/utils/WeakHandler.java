/*
 * A Handler subclass that passes each message to a MessageCallback it holds only weakly, so queued
 * messages do not keep the callback reachable.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Keeps only a weak reference to the listener, so a pending message cannot keep that listener
 * alive.
 */
public class WeakHandler extends Handler {

    public interface MessageCallback {
        void onMessage(Message message);
    }

    private final WeakReference<MessageCallback> listenerRef;
    /**
     * Uses the no-argument Handler constructor, so the handler binds to the calling thread's
     * Looper, and that thread must have one.
     */
    public WeakHandler(MessageCallback listener){
        listenerRef = new WeakReference<MessageCallback>(listener);
    }

    /**
     * Messages that arrive after the listener has been collected are silently discarded.
     */
    @Override
    public void handleMessage(Message msg) {
        MessageCallback listener = listenerRef.get();
        if(listener == null || msg == null){
            return;
        }
        listener.onMessage(msg);
    }
}
