/*
 * Finds the refresh layout and list in the given root and stores them in BalanceRecordActivity's
 * fields, throwing if either is missing or of the wrong type. unbind clears them once and throws
 * on a second call.
 */
package com.soltefen.user.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltefen.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceRecordActivity_ViewBinding implements Unbinder {
    private BalanceRecordActivity target;

    @UiThread
    public BalanceRecordActivity_ViewBinding(BalanceRecordActivity target,
                                             View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source,
                R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BalanceRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first makes a repeated unbind fail with the exception above.
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
