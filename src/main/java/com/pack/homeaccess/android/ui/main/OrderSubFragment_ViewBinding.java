/*
 * Binds the list, the load-state layout and the swipe-refresh layout from an inflated view into a
 * sub-fragment's fields. Unbind nulls the same three fields, and it can run only once per binding.
 */
package com.pack.homeaccess.android.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltezo.widget.WkListView;
import com.caltezo.widget.WkSwipeRefreshLayout;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;

public class OrderSubFragment_ViewBinding implements Unbinder {
  private OrderSubFragment target;

  public OrderSubFragment_ViewBinding(OrderSubFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", WkListView.class);
    target.loadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataView'", LoadDataLayout.class);
    // The layout id swipe_refresh_layout differs from the field name, and the quoted text names
    // the field in any lookup error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", WkSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call fails at the check above instead
    // of touching the fragment again.
    this.target = null;

    // Nulling these fields drops the fragment's references to views from the bound layout.
    target.listview = null;
    target.loadDataView = null;
    target.mSwipeRefreshLayout = null;
  }
}
