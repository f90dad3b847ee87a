/*
 * Connects SelectLevelActivity's refreshLayout and recyclerView fields to views found in the
 * source view. The constructor binds them, and unbind clears them once.
 */
package com.soltefen.task.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltefen.task.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectLevelActivity_ViewBinding implements Unbinder {
  private SelectLevelActivity target;

  @UiThread
  public SelectLevelActivity_ViewBinding(SelectLevelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these ids fails at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLevelActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the view fields are released even if this binding object
    // stays alive.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
