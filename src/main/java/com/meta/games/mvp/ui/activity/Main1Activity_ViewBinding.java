/*
 * Binds Main1Activity's pager and bottom navigation from the inflated layout and clears both on
 * unbind. Both views are required, so a missing id or wrong type fails in the constructor.
 */
package com.meta.games.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.meta.games.R;

public class Main1Activity_ViewBinding implements Unbinder {
    private Main1Activity activity;

    @UiThread
    public Main1Activity_ViewBinding(Main1Activity activity, View source) {
        this.activity = activity;
        activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        activity.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_menu, "field 'navigationView'", BottomNavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Main1Activity activity = this.activity;
        // A second unbind throws, because the first one cleared the activity reference.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        // Nulling the fields drops the activity's references to the views.
        activity.viewPager = null;
        activity.navigationView = null;
    }
}
