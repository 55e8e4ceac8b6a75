/*
 * Wires the open-order view in an OrderIncompleteActivity to its onViewClicked handler through a
 * debouncing click listener; unbind detaches that listener and drops both references.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;

public class OrderIncompleteActivity_ViewBinding implements Unbinder {
  private OrderIncompleteActivity target;

  private View tvOpenOrderView;

  public OrderIncompleteActivity_ViewBinding(OrderIncompleteActivity target) {
    // With no source given, views are looked up under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderIncompleteActivity_ViewBinding(final OrderIncompleteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string names the bound
    // method in that failure message.
    view = Utils.findRequiredView(source, R.id.tv_open_order, "method 'onViewClicked'");
    tvOpenOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvOpenOrderView.setOnClickListener(null);
    tvOpenOrderView = null;
  }
}
