/*
 * Looks up MyGoodsOrderActivity's load-data layout, refresh layout and list by id and assigns them
 * to the activity, and unbind nulls them again. There are no click handlers, so only the activity
 * is kept, and clearing it makes a second unbind throw IllegalStateException.
 */
package com.pack.homeaccess.android.ui.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltezo.widget.WkSwipeRefreshLayout;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;

public class MyGoodsOrderActivity_ViewBinding implements Unbinder {
  private MyGoodsOrderActivity target;

  public MyGoodsOrderActivity_ViewBinding(MyGoodsOrderActivity target) {
    // With no explicit root, the activity's decor view is searched, which covers its whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public MyGoodsOrderActivity_ViewBinding(MyGoodsOrderActivity target, View source) {
    this.target = target;

    target.loadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataView'", LoadDataLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", WkSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyGoodsOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadDataView = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
