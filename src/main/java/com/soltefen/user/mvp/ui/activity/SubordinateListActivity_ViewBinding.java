/*
 * Fills SubordinateListActivity's refresh layout, recycler view and header container fields from
 * the layout, and clears them again. There are no click handlers, so no views or listeners are
 * kept. The constructor only resolves required views, throwing if an id is missing or has another
 * type, and unbind nulls the three fields.
 */
package com.soltefen.user.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltefen.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubordinateListActivity_ViewBinding implements Unbinder {
  private SubordinateListActivity target;

  @UiThread
  public SubordinateListActivity_ViewBinding(SubordinateListActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a SmartRefreshLayout; the quoted text names the
    // field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubordinateListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.llHeader = null;
  }
}
