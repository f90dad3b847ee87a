/*
 * Binds GuideActivity's banner from the inflated view and clears it on unbind.
 */
package com.meta.games.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.meta.games.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity activity;

    /**
     * findRequiredViewAsType fails here if the layout has no BGABanner with id banner.
     */
    @UiThread
    public GuideActivity_ViewBinding(GuideActivity activity, View source) {
        this.activity = activity;
        activity.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivity activity = this.activity;
        // A second unbind throws, since the first one already cleared the activity reference.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.banner = null;
    }
}
