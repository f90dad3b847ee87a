/* Stand-in for MVPArms (com.jess.arms): what every presenter's view offers. */
package com.jess.arms.mvp;

import androidx.annotation.NonNull;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(@NonNull String message);

    default void killMyself() {
    }
}
