/*
 * Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves: post(event[, tag])
 * calls, on the main thread, every registered @Subscriber method (private ones included) whose one
 * parameter accepts the event and whose tag equals the post's tag.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> mSubscribers = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (!mSubscribers.contains(subscriber)) {
            mSubscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag);
        } else {
            mMainHandler.post(() -> deliver(event, tag));
        }
    }

    private void deliver(Object event, String tag) {
        List<Object> subscribers;
        synchronized (this) {
            subscribers = new ArrayList<>(mSubscribers);
        }
        for (Object subscriber : subscribers) {
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    if (annotation == null || !annotation.tag().equals(tag)
                            || method.getParameterTypes().length != 1
                            || !method.getParameterTypes()[0].isInstance(event)) {
                        continue;
                    }
                    try {
                        method.setAccessible(true);
                        // Every match runs on the main thread, because post switches there first;
                        // the library's @Subscriber also takes a mode that can run a method on the
                        // posting thread or asynchronously.
                        method.invoke(subscriber, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        }
    }
}
