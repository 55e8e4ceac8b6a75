/*
 * Looks up the activity's loading-state layout in a view hierarchy, stores it on the activity and
 * clears it on unbind; the one-argument constructor searches the window's decor view.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;

public class OrderCodeNameCardActivity_ViewBinding implements Unbinder {
  private OrderCodeNameCardActivity target;

  public OrderCodeNameCardActivity_ViewBinding(OrderCodeNameCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderCodeNameCardActivity_ViewBinding(OrderCodeNameCardActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a LoadDataLayout.
    target.loadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataView'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    OrderCodeNameCardActivity target = this.target;
    // Since target is nulled below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadDataView = null;
  }
}
