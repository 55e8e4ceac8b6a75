/*
 * Binds an activity's layout views to its fields and sends clicks on five of them to the
 * activity's onViewClicked, following ButterKnife's Unbinder contract. The constructor finds each
 * view by resource id under a root view, checks and casts it to the declared type, and assigns it
 * to the target. The five clickable views are also kept in private fields so that unbind can later
 * detach their listeners. unbind may be called only once after construction: it nulls every target
 * field, removes the listeners and clears its own references.
 */
package com.pack.homeaccess.android.ui.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.ClearEditText;
import com.caltezo.widget.WkListView;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;

public class NavigationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the binding as already cleared.
   */
  private NavigationActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three view fields and
   * walkLayoutView serve the same purpose for their layouts.
   */
  private View myAddrTvView;

  private View busLayoutView;

  private View carLayoutView;

  private View bikeLayoutView;

  private View walkLayoutView;

  public NavigationActivity_ViewBinding(NavigationActivity target) {
    // Uses the activity window's decor view as the search root, so every bound id must be
    // somewhere in the activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has another type; the
    // quoted text names the field in that error message.
    target.myAddrEt = Utils.findRequiredViewAsType(source, R.id.my_addr_et, "field 'myAddrEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.my_addr_tv, "field 'myAddrTv' and method 'onViewClicked'");
    target.myAddrTv = Utils.castView(view, R.id.my_addr_tv, "field 'myAddrTv'", TextView.class);
    // Same object as target.myAddrTv, stored here because unbind nulls the target fields before it
    // removes the listeners.
    myAddrTvView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession. All five clickable
    // views share onViewClicked, so that method must tell them apart by the clicked view, for
    // example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.arriveAddrTv = Utils.findRequiredViewAsType(source, R.id.arrive_addr_tv, "field 'arriveAddrTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_layout, "field 'carLayout' and method 'onViewClicked'");
    target.carLayout = Utils.castView(view, R.id.car_layout, "field 'carLayout'", LinearLayout.class);
    carLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_layout, "field 'busLayout' and method 'onViewClicked'");
    target.busLayout = Utils.castView(view, R.id.bus_layout, "field 'busLayout'", LinearLayout.class);
    busLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bike_layout, "field 'bikeLayout' and method 'onViewClicked'");
    target.bikeLayout = Utils.castView(view, R.id.bike_layout, "field 'bikeLayout'", LinearLayout.class);
    bikeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.walk_layout, "field 'walkLayout' and method 'onViewClicked'");
    target.walkLayout = Utils.castView(view, R.id.walk_layout, "field 'walkLayout'", LinearLayout.class);
    walkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views get no listeners, and each lookup is independent of the others, so their
    // order does not matter.
    target.loadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataView'", LoadDataLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", WkListView.class);
    target.carIv = Utils.findRequiredViewAsType(source, R.id.car_iv, "field 'carIv'", ImageView.class);
    target.carTv = Utils.findRequiredViewAsType(source, R.id.car_tv, "field 'carTv'", TextView.class);
    target.busIv = Utils.findRequiredViewAsType(source, R.id.bus_iv, "field 'busIv'", ImageView.class);
    target.busTv = Utils.findRequiredViewAsType(source, R.id.bus_tv, "field 'busTv'", TextView.class);
    target.bikeIv = Utils.findRequiredViewAsType(source, R.id.bike_iv, "field 'bikeIv'", ImageView.class);
    target.bikeTv = Utils.findRequiredViewAsType(source, R.id.bike_tv, "field 'bikeTv'", TextView.class);
    target.walkIv = Utils.findRequiredViewAsType(source, R.id.walk_iv, "field 'walkIv'", ImageView.class);
    target.walkTv = Utils.findRequiredViewAsType(source, R.id.walk_tv, "field 'walkTv'", TextView.class);
    target.contentFragment = Utils.findRequiredViewAsType(source, R.id.content_fragment, "field 'contentFragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NavigationActivity target = this.target;
    // A second call fails here, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a later call still hits the guard even if a step below
    // throws.
    this.target = null;

    target.myAddrEt = null;
    target.myAddrTv = null;
    target.arriveAddrTv = null;
    target.carLayout = null;
    target.busLayout = null;
    target.bikeLayout = null;
    target.walkLayout = null;
    target.loadDataView = null;
    target.listview = null;
    target.carIv = null;
    target.carTv = null;
    target.busIv = null;
    target.busTv = null;
    target.bikeIv = null;
    target.bikeTv = null;
    target.walkIv = null;
    target.walkTv = null;
    target.contentFragment = null;

    // The anonymous listeners hold the activity, so removing them stops the views from keeping it
    // reachable after unbind.
    myAddrTvView.setOnClickListener(null);
    myAddrTvView = null;
    carLayoutView.setOnClickListener(null);
    carLayoutView = null;
    busLayoutView.setOnClickListener(null);
    busLayoutView = null;
    bikeLayoutView.setOnClickListener(null);
    bikeLayoutView = null;
    walkLayoutView.setOnClickListener(null);
    walkLayoutView = null;
  }
}
