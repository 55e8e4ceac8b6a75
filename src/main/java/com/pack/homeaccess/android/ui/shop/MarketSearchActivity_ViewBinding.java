/*
 * Binds MarketSearchActivity's search field, result list and empty label by id, and sends clicks
 * on the search button to onViewClicked through a debounced listener. unbind nulls those fields,
 * detaches the listener and clears the stored activity, so a second unbind throws
 * IllegalStateException.
 */
package com.pack.homeaccess.android.ui.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;

public class MarketSearchActivity_ViewBinding implements Unbinder {
  private MarketSearchActivity target;

  /**
   * Held so unbind can remove the search button's click listener.
   */
  private View tvSearchView;

  public MarketSearchActivity_ViewBinding(MarketSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketSearchActivity_ViewBinding(final MarketSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or has
    // another type, so a layout mismatch shows up as soon as the screen opens.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MarketSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rcyList = null;
    target.tvEmpty = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
