/*
 * Binds HotGoodsListActivity's load-data layout and list by id and sends back-button clicks to
 * onViewClicked through a debounced listener. unbind undoes each step and clears the stored
 * activity, so calling it a second time throws IllegalStateException.
 */
package com.pack.homeaccess.android.ui.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.loadDataLayout.SwipeLoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.pack.homeaccess.android.R;

public class HotGoodsListActivity_ViewBinding implements Unbinder {
  private HotGoodsListActivity target;

  /**
   * Kept only so unbind can detach the click listener it set on the back button.
   */
  private View ivBackView;

  public HotGoodsListActivity_ViewBinding(HotGoodsListActivity target) {
    // With no explicit root, the window's decor view is searched, so ids anywhere in the activity
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public HotGoodsListActivity_ViewBinding(final HotGoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.loadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataView'", SwipeLoadDataLayout.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerViewWithFooter.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HotGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadDataView = null;
    target.rcyList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
