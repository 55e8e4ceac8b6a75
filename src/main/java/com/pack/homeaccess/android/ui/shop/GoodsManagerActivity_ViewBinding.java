/*
 * Binds the views of a goods management screen to fields of GoodsManagerActivity, routes clicks
 * from five views to its single onViewClicked handler, and releases all of it on unbind. The
 * constructor looks up each view by id under a source view and casts it where the activity has a
 * typed field. It keeps every clickable view in its own field so that unbind can detach the
 * listeners later. unbind may run only once per instance; a second call throws.
 */
package com.pack.homeaccess.android.ui.shop;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.WkSwipeRefreshLayout;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.pack.homeaccess.android.R;

public class GoodsManagerActivity_ViewBinding implements Unbinder {
  private GoodsManagerActivity target;

  /**
   * Held only so that unbind can remove listeners; the iv_back, tv_delete_goods and tv_add_goods
   * views have no field on the activity.
   */
  private View tvUpGoodsView;
  private View tvDoGoodsView;
  private View ivBackView;
  private View tvDeleteGoodsView;
  private View tvAddGoodsView;

  public GoodsManagerActivity_ViewBinding(GoodsManagerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsManagerActivity_ViewBinding(final GoodsManagerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not the requested type; the quoted text names the
    // field in that error.
    target.rgTabs = Utils.findRequiredViewAsType(source, R.id.rg_tabs, "field 'rgTabs'", RadioGroup.class);
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", RecyclerViewWithFooter.class);
    target.swifeRefresh = Utils.findRequiredViewAsType(source, R.id.swife_refresh, "field 'swifeRefresh'", WkSwipeRefreshLayout.class);
    target.loadData = Utils.findRequiredViewAsType(source, R.id.load_data, "field 'loadData'", LoadDataLayout.class);
    target.containerNormal = Utils.findRequiredViewAsType(source, R.id.container_normal, "field 'containerNormal'", ConstraintLayout.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_up_goods, "field 'tvUpdateGoods' and method 'onViewClicked'");
    target.tvUpdateGoods = Utils.castView(view, R.id.tv_up_goods, "field 'tvUpdateGoods'", TextView.class);
    tvUpGoodsView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks before calling doClick, so
    // the handler does not fire twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_goods, "field 'tvDoGoods' and method 'onViewClicked'");
    target.tvDoGoods = Utils.castView(view, R.id.tv_do_goods, "field 'tvDoGoods'", TextView.class);
    tvDoGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerDelete = Utils.findRequiredViewAsType(source, R.id.container_delete, "field 'containerDelete'", ConstraintLayout.class);
    // This view only needs a click handler and no activity field, so it is fetched without a cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_goods, "method 'onViewClicked'");
    tvDeleteGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "method 'onViewClicked'");
    tvAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any second unbind call fails the null check above.
    this.target = null;

    target.rgTabs = null;
    target.rcyView = null;
    target.swifeRefresh = null;
    target.loadData = null;
    target.containerNormal = null;
    target.cbCheckAll = null;
    target.tvUpdateGoods = null;
    target.tvDoGoods = null;
    target.containerDelete = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so these
    // views no longer keep it reachable.
    tvUpGoodsView.setOnClickListener(null);
    tvUpGoodsView = null;
    tvDoGoodsView.setOnClickListener(null);
    tvDoGoodsView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDeleteGoodsView.setOnClickListener(null);
    tvDeleteGoodsView = null;
    tvAddGoodsView.setOnClickListener(null);
    tvAddGoodsView = null;
  }
}
