/*
 * Looks up MyEvaluActivity's list, pull-to-refresh and load-state views from a root view and
 * stores them in the activity's fields, then clears those fields on unbind. Every lookup is
 * required, so a missing id makes construction fail. Unbind may run only once.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltezo.widget.WkSwipeRefreshLayout;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.pack.homeaccess.android.R;

public class MyEvaluActivity_ViewBinding implements Unbinder {
  private MyEvaluActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public MyEvaluActivity_ViewBinding(MyEvaluActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyEvaluActivity_ViewBinding(MyEvaluActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerViewWithFooter.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", WkSwipeRefreshLayout.class);
    target.loadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataView'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    MyEvaluActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.loadDataView = null;
  }
}
