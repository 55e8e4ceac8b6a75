/*
 * Connects a ShoppingMainActivity to its layout. The constructor looks up eight views into the
 * activity's fields and attaches debounced click listeners to three more. All three listeners call
 * the activity's single onViewClicked, which gets the clicked view so it can tell them apart. The
 * three click views are kept here only so unbind can detach their listeners. Lookups run at
 * construction, so the layout must already be set, and unbind works only once.
 */
package com.pack.homeaccess.android.ui.shop;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.WkSwipeRefreshLayout;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.pack.homeaccess.android.R;
import com.youth.banner.Banner;

public class ShoppingMainActivity_ViewBinding implements Unbinder {
  private ShoppingMainActivity target;

  private View ivBackView;

  private View tvHotGoodsMoreView;

  private View llySearchView;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must be inside the
   * activity's view hierarchy.
   */
  public ShoppingMainActivity_ViewBinding(ShoppingMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingMainActivity_ViewBinding(final ShoppingMainActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.rvHotGoods = Utils.findRequiredViewAsType(source, R.id.rv_hot_goods, "field 'rvHotGoods'", RecyclerView.class);
    target.rcyCatagory = Utils.findRequiredViewAsType(source, R.id.rcy_goods_catagory, "field 'rcyCatagory'", RecyclerView.class);
    target.rcyRecomdGoods = Utils.findRequiredViewAsType(source, R.id.rcy_recomd_goods, "field 'rcyRecomdGoods'", RecyclerViewWithFooter.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", WkSwipeRefreshLayout.class);
    target.llyHotGoodsContainer = Utils.findRequiredViewAsType(source, R.id.lly_hot_goods_container, "field 'llyHotGoodsContainer'", CardView.class);
    target.tvRecomLable = Utils.findRequiredViewAsType(source, R.id.tv_recom_lable, "field 'tvRecomLable'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores a second tap that arrives before it re-enables, so a double
    // tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_goods_more, "method 'onViewClicked'");
    tvHotGoodsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_search, "method 'onViewClicked'");
    llySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingMainActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHotGoods = null;
    target.rcyCatagory = null;
    target.rcyRecomdGoods = null;
    target.banner = null;
    target.refreshLayout = null;
    target.llyHotGoodsContainer = null;
    target.tvRecomLable = null;
    target.tvEmpty = null;

    // Removing the listeners releases the anonymous classes, which still hold the activity
    // captured as the final target parameter.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHotGoodsMoreView.setOnClickListener(null);
    tvHotGoodsMoreView = null;
    llySearchView.setOnClickListener(null);
    llySearchView = null;
  }
}
