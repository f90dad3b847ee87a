/*
 * Binds SplashActivity's mSplashContainer to the splash_container FrameLayout inside the given
 * view, and clears it again in unbind. Utils.findRequiredViewAsType fails when that id is missing
 * or the view is not a FrameLayout.
 */
package com.meta.games.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meta.games.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View view) {
        this.target = target;

        target.mSplashContainer = Utils.findRequiredViewAsType(view, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // The first unbind nulls target, so a second call lands here and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mSplashContainer = null;
    }
}
