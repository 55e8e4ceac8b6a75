/*
 * Binds views from a layout into fields of a ShareShopActivity and routes taps on six views to its
 * one onViewClicked handler, then undoes both on unbind. The constructor looks up each view by
 * resource id under a source view and assigns it straight to the activity's fields. The six
 * clickable views are also kept here so that unbind can remove their listeners. The order of calls
 * is fixed: construct once, after the layout is in place, then call unbind once when the screen is
 * torn down.
 */
package com.pack.homeaccess.android.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;

public class ShareShopActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private ShareShopActivity target;

  /**
   * These View fields exist only so unbind can detach click listeners; five of them hold views
   * that no activity field keeps.
   */
  private View tvServicePromiseView;

  private View tvHotGoodsMoreView;

  private View ivBackView;

  private View btnShareView;

  private View tvSaleGoodsMoreView;

  private View tvCaseMoreView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or every required lookup below fails.
   */
  @UiThread
  public ShareShopActivity_ViewBinding(ShareShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is searched by id, so it must be a tree containing every id bound below.
   */
  @UiThread
  public ShareShopActivity_ViewBinding(final ShareShopActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of the wrong class makes ButterKnife throw,
    // and the description string names the field in that error.
    target.rcyTags = Utils.findRequiredViewAsType(source, R.id.rcy_tags, "field 'rcyTags'", RecyclerView.class);
    target.hotGoodsRcv = Utils.findRequiredViewAsType(source, R.id.hot_goods_rcv, "field 'hotGoodsRcv'", RecyclerView.class);
    target.saleGoodsRcv = Utils.findRequiredViewAsType(source, R.id.sale_goods_rcv, "field 'saleGoodsRcv'", RecyclerView.class);
    target.caseShowRcv = Utils.findRequiredViewAsType(source, R.id.case_show_rcv, "field 'caseShowRcv'", RecyclerView.class);
    target.llyShopDesc = Utils.findRequiredViewAsType(source, R.id.lly_shop_desc, "field 'llyShopDesc'", LinearLayout.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvInsurance = Utils.findRequiredViewAsType(source, R.id.tv_insurance, "field 'tvInsurance'", TextView.class);
    target.tvBaoxian = Utils.findRequiredViewAsType(source, R.id.tv_baoxian, "field 'tvBaoxian'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvAddress'", TextView.class);
    target.cvHotGoodsContainer = Utils.findRequiredViewAsType(source, R.id.cv_hot_goods_container, "field 'cvHotGoodsContainer'", CardView.class);
    target.cvSaleGoodsContainer = Utils.findRequiredViewAsType(source, R.id.cv_sale_goods_container, "field 'cvSaleGoodsContainer'", CardView.class);
    target.cvCaseContainer = Utils.findRequiredViewAsType(source, R.id.cv_case_container, "field 'cvCaseContainer'", CardView.class);
    // tv_service_promise is both a field and a click target, so it is fetched once as a plain
    // View. It is then cast for the field, and the same View object receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_service_promise, "field 'tvServicePromise' and method 'onViewClicked'");
    target.tvServicePromise = Utils.castView(view, R.id.tv_service_promise, "field 'tvServicePromise'", TextView.class);
    tvServicePromiseView = view;
    // Each listener passes on the tapped view, so onViewClicked must tell the six sources apart by
    // the view's id. The debouncing base ignores a tap that comes before the reset from the
    // previously accepted tap has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardHeader = Utils.findRequiredViewAsType(source, R.id.card_header, "field 'cardHeader'", CardView.class);
    // This id and the four after it are bound only for clicks; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.tv_hot_goods_more, "method 'onViewClicked'");
    tvHotGoodsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale_goods_more, "method 'onViewClicked'");
    tvSaleGoodsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_case_more, "method 'onViewClicked'");
    tvCaseMoreView = view;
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
    ShareShopActivity target = this.target;
    // Guards against a second unbind: target is nulled on the next line, so a repeat call throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all 18 fields drops the activity's references to the view tree.
    target.rcyTags = null;
    target.hotGoodsRcv = null;
    target.saleGoodsRcv = null;
    target.caseShowRcv = null;
    target.llyShopDesc = null;
    target.ivUserHead = null;
    target.tvShopName = null;
    target.tvInsurance = null;
    target.tvBaoxian = null;
    target.tvAuth = null;
    target.tvLevel = null;
    target.tvDesc = null;
    target.tvAddress = null;
    target.cvHotGoodsContainer = null;
    target.cvSaleGoodsContainer = null;
    target.cvCaseContainer = null;
    target.tvServicePromise = null;
    target.cardHeader = null;

    // Removing each listener matters because the anonymous listeners capture target; if they
    // stayed, the activity would remain reachable from the views.
    tvServicePromiseView.setOnClickListener(null);
    tvServicePromiseView = null;
    tvHotGoodsMoreView.setOnClickListener(null);
    tvHotGoodsMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    tvSaleGoodsMoreView.setOnClickListener(null);
    tvSaleGoodsMoreView = null;
    tvCaseMoreView.setOnClickListener(null);
    tvCaseMoreView = null;
  }
}
