/*
 * Binds views from a layout into fields of a ShopDetActivity and wires five views to its
 * onViewClicked handler, then clears both on unbind. Views are looked up by id under a source
 * root. Four of the clickable views, the shop name and three sort labels, also fill activity
 * fields, while tv_title is bound only for clicks. The click views are held here so that unbind
 * can detach their listeners, and unbind may run only once.
 */
package com.pack.homeaccess.android.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.loadDataLayout.SwipeLoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.pack.homeaccess.android.R;

public class ShopDetActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value marks the binding as live.
   */
  private ShopDetActivity target;

  private View tvShopNameView;

  private View tvSortAllView;

  private View tvSortSaleView;

  private View tvSortPriceView;

  private View tvTitleView;

  @UiThread
  public ShopDetActivity_ViewBinding(ShopDetActivity target) {
    // The decor view is the root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetActivity_ViewBinding(final ShopDetActivity target, View source) {
    this.target = target;

    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    // Fetched as a plain View first, so one lookup serves both the field cast and the listener;
    // castView fails if the view is not a TextView.
    View view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onViewClicked'");
    target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    tvShopNameView = view;
    // All five listeners share onViewClicked, so the activity must branch on p0's id, for example
    // tv_sort_price versus tv_sort_sale.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_all, "field 'tvSortAll' and method 'onViewClicked'");
    target.tvSortAll = Utils.castView(view, R.id.tv_sort_all, "field 'tvSortAll'", TextView.class);
    tvSortAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_sale, "field 'tvSortSale' and method 'onViewClicked'");
    target.tvSortSale = Utils.castView(view, R.id.tv_sort_sale, "field 'tvSortSale'", TextView.class);
    tvSortSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_price, "field 'tvSortPrice' and method 'onViewClicked'");
    target.tvSortPrice = Utils.castView(view, R.id.tv_sort_price, "field 'tvSortPrice'", TextView.class);
    tvSortPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerViewWithFooter.class);
    target.swifeRefresh = Utils.findRequiredViewAsType(source, R.id.swife_refresh, "field 'swifeRefresh'", SwipeLoadDataLayout.class);
    // The four sort arrow fields are typed as RadioButton, so the views under these ids must be
    // RadioButton or a subclass, or the required lookup fails.
    target.ivSortSaleUp = Utils.findRequiredViewAsType(source, R.id.iv_sort_sale_up, "field 'ivSortSaleUp'", RadioButton.class);
    target.ivSortSaleDown = Utils.findRequiredViewAsType(source, R.id.iv_sort_sale_down, "field 'ivSortSaleDown'", RadioButton.class);
    target.ivSortPriceUp = Utils.findRequiredViewAsType(source, R.id.iv_sort_price_up, "field 'ivSortPriceUp'", RadioButton.class);
    target.ivSortPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_sort_price_down, "field 'ivSortPriceDown'", RadioButton.class);
    // The title view only carries a click; it has no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 11 view fields, so the activity no longer holds the view tree.
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.tvSortAll = null;
    target.tvSortSale = null;
    target.tvSortPrice = null;
    target.recyclerView = null;
    target.swifeRefresh = null;
    target.ivSortSaleUp = null;
    target.ivSortSaleDown = null;
    target.ivSortPriceUp = null;
    target.ivSortPriceDown = null;

    // Each listener captures target, which would otherwise stay reachable through the views, so
    // the listeners are detached before the references are dropped.
    tvShopNameView.setOnClickListener(null);
    tvShopNameView = null;
    tvSortAllView.setOnClickListener(null);
    tvSortAllView = null;
    tvSortSaleView.setOnClickListener(null);
    tvSortSaleView = null;
    tvSortPriceView.setOnClickListener(null);
    tvSortPriceView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
