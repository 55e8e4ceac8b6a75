/*
 * Connects the views of the city operator screen to fields on CityOperatorActivity and routes
 * clicks on six of them to the activity's onViewClicked. The constructor looks up every view by
 * resource id from one root view and stores it on the target, and it attaches a debouncing click
 * listener to each clickable view. unbind reverses this by nulling the target's fields and
 * detaching those listeners. It must be called at most once after construction, since a second
 * call throws.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;

public class CityOperatorActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, where it is set to null; a null value is how a repeated
   * unbind is detected.
   */
  private CityOperatorActivity target;

  /**
   * These are the six views that got click listeners. They are kept apart from the activity's
   * fields so unbind can still reach them and detach the listeners after those fields are nulled.
   */
  private View backTvBound;
  private View llAreaBound;
  private View tvStartTimeBound;
  private View tvEndTimeBound;
  private View tvSplitBound;
  private View llAppUsersBound;

  public CityOperatorActivity_ViewBinding(CityOperatorActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public CityOperatorActivity_ViewBinding(final CityOperatorActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, and the quoted field name appears in that error.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    View view;
    // The find and the cast are split here because the same plain View is needed both for the
    // typed field and for the listener and its stored reference.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvBound = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this single handler, so the activity has to tell them
        // apart by the clicked view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.ivAreaArrow = Utils.findRequiredViewAsType(source, R.id.iv_area_arrow, "field 'ivAreaArrow'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.titlebarLayout = Utils.findRequiredViewAsType(source, R.id.titlebar_layout, "field 'titlebarLayout'", RelativeLayout.class);
    target.dayTypeRcv = Utils.findRequiredViewAsType(source, R.id.day_type_rcv, "field 'dayTypeRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_split, "field 'tvSplit' and method 'onViewClicked'");
    target.tvSplit = Utils.castView(view, R.id.tv_split, "field 'tvSplit'", TextView.class);
    tvSplitBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServiceTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_service_totalmoney, "field 'tvServiceTotalmoney'", TextView.class);
    target.tvServiceTotalsales = Utils.findRequiredViewAsType(source, R.id.tv_service_totalsales, "field 'tvServiceTotalsales'", TextView.class);
    target.tvGoodsTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_totalmoney, "field 'tvGoodsTotalmoney'", TextView.class);
    target.tvGoodsTotalsales = Utils.findRequiredViewAsType(source, R.id.tv_goods_totalsales, "field 'tvGoodsTotalsales'", TextView.class);
    target.tvAppUsers = Utils.findRequiredViewAsType(source, R.id.tv_app_users, "field 'tvAppUsers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_app_users, "field 'llAppUsers' and method 'onViewClicked'");
    target.llAppUsers = Utils.castView(view, R.id.ll_app_users, "field 'llAppUsers'", LinearLayout.class);
    llAppUsersBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXcxUsers = Utils.findRequiredViewAsType(source, R.id.tv_xcx_users, "field 'tvXcxUsers'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local before the null check, so the field can be cleared right away and any
    // later call hits the exception below.
    CityOperatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the activity no longer points at views from this layout once the
    // bindings are cleared.
    target.nestedScrollView = null;
    target.backTv = null;
    target.ivAreaArrow = null;
    target.tvArea = null;
    target.llArea = null;
    target.titleBar = null;
    target.titlebarLayout = null;
    target.dayTypeRcv = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvSplit = null;
    target.tvServiceTotalmoney = null;
    target.tvServiceTotalsales = null;
    target.tvGoodsTotalmoney = null;
    target.tvGoodsTotalsales = null;
    target.tvAppUsers = null;
    target.llAppUsers = null;
    target.tvXcxUsers = null;

    // Each listener captures the activity, so it is removed here; otherwise a view that outlives
    // the screen would keep the activity reachable.
    backTvBound.setOnClickListener(null);
    backTvBound = null;
    llAreaBound.setOnClickListener(null);
    llAreaBound = null;
    tvStartTimeBound.setOnClickListener(null);
    tvStartTimeBound = null;
    tvEndTimeBound.setOnClickListener(null);
    tvEndTimeBound = null;
    tvSplitBound.setOnClickListener(null);
    tvSplitBound = null;
    llAppUsersBound.setOnClickListener(null);
    llAppUsersBound = null;
  }
}
