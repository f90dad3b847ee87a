/* Stand-in for MVPArms (com.jess.arms): ends a stream when its view's activity or fragment is destroyed. */
package com.jess.arms.utils;

import com.jess.arms.base.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        Preconditions.checkState(view instanceof Lifecycleable, "view isn't Lifecycleable");
        Observable<?> lifecycle = ((Lifecycleable<?>) view).provideLifecycleSubject();
        // Chooses by the subject's latest event, where MVPArms chooses by the view's lifecycle
        // type; before any event, this binds as an activity.
        Object current = ((io.reactivex.subjects.BehaviorSubject<?>) lifecycle).getValue();
        if (current instanceof FragmentEvent) {
            return RxLifecycleAndroid.bindFragment((Observable<FragmentEvent>) lifecycle);
        }
        return RxLifecycleAndroid.bindActivity((Observable<ActivityEvent>) lifecycle);
    }
}
