/* Stand-in for MVPArms (com.jess.arms): a view that publishes its lifecycle events for RxLifecycleUtils. */
package com.jess.arms.base;

import io.reactivex.subjects.Subject;

public interface Lifecycleable<E> {
    Subject<E> provideLifecycleSubject();
}
