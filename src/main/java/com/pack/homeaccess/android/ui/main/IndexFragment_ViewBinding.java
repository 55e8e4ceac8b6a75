/*
 * Binds the views of a fragment layout to fields of an IndexFragment and routes their clicks to
 * it, in the usual Butter Knife pattern. The constructor looks each view up in the source view by
 * resource id and stores it in a public field of the target, sometimes with the narrower widget
 * type. For seventeen views it also installs a debouncing click listener that forwards to the
 * target's single onViewClicked method, and keeps its own reference to each of those views. unbind
 * must be called once, after the views are no longer used. It clears the target's fields, detaches
 * every listener and drops these references.
 */
package com.pack.homeaccess.android.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.WkSwipeRefreshLayout;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.widget.VerticalTextview;
import com.youth.banner.Banner;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and set back to null by unbind, so a
   * null value means the bindings were already cleared and a second unbind call fails.
   */
  private IndexFragment target;

  /**
   * Each of these View fields holds a view that got a click listener, so unbind can remove that
   * listener later. The first eight also back a field on the target; the ones from tvSignView on
   * are referenced only here.
   */
  private View unreportmoneyTaskLayoutView;

  private View undealOrderLayoutView;

  private View identifiedInfoLayoutView;

  private View serviceInfoLayoutView;

  private View myEarnLayoutView;

  private View ordercodeLayoutView;

  private View applyinLayoutView;

  private View myAppraiseLayoutView;

  private View tvSignView;

  private View llServiceOrderView;

  private View llUpGoodsView;

  private View llMemberCenterView;

  private View llRetailShoppingcenterView;

  private View llSpreadStoreView;

  private View llAccreditationView;

  private View tvHotGoodsMoreView;

  private View titlebarImgView;

  /**
   * The source view must contain every id used below. Utils.findRequiredView throws when an id is
   * missing, and that aborts the constructor partway: fields assigned and listeners attached
   * before the failure stay in place.
   */
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    // One local variable is reused for every view that needs both a field and a listener, or a
    // listener alone, so it always holds the most recently looked-up view.
    View view;
    // findRequiredViewAsType finds the view and casts it in one call. The quoted description only
    // appears in the exception message if the id is missing or the type does not match.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.titlebarLayout = Utils.findRequiredViewAsType(source, R.id.titlebar_layout, "field 'titlebarLayout'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", WkSwipeRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Lookup and cast are split here because the same untyped view is needed for both the cast
    // field and the listener. The description names both the field and the method, so a failure
    // message points at both bindings.
    view = Utils.findRequiredView(source, R.id.unreportmoney_task_layout, "field 'unreportmoneyTaskLayout' and method 'onViewClicked'");
    target.unreportmoneyTaskLayout = Utils.castView(view, R.id.unreportmoney_task_layout, "field 'unreportmoneyTaskLayout'", RelativeLayout.class);
    unreportmoneyTaskLayoutView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick. The anonymous
    // class captures the target parameter, so the view holds the fragment until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every click listener in this constructor forwards to the same method with the clicked
        // view. The fragment has to tell the sources apart, for example by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.undeal_order_layout, "field 'undealOrderLayout' and method 'onViewClicked'");
    target.undealOrderLayout = Utils.castView(view, R.id.undeal_order_layout, "field 'undealOrderLayout'", RelativeLayout.class);
    undealOrderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.identified_info_layout, "field 'identifiedInfoLayout' and method 'onViewClicked'");
    target.identifiedInfoLayout = Utils.castView(view, R.id.identified_info_layout, "field 'identifiedInfoLayout'", RelativeLayout.class);
    identifiedInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_info_layout, "field 'serviceInfoLayout' and method 'onViewClicked'");
    target.serviceInfoLayout = Utils.castView(view, R.id.service_info_layout, "field 'serviceInfoLayout'", RelativeLayout.class);
    serviceInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_earn_layout, "field 'myEarnLayout' and method 'onViewClicked'");
    target.myEarnLayout = Utils.castView(view, R.id.my_earn_layout, "field 'myEarnLayout'", RelativeLayout.class);
    myEarnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Unlike the five layouts above, which are cast to RelativeLayout, these three are cast to
    // LinearLayout. castView throws if the layout declares a different widget class for the id.
    view = Utils.findRequiredView(source, R.id.ordercode_layout, "field 'ordercodeLayout' and method 'onViewClicked'");
    target.ordercodeLayout = Utils.castView(view, R.id.ordercode_layout, "field 'ordercodeLayout'", LinearLayout.class);
    ordercodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyin_layout, "field 'applyinLayout' and method 'onViewClicked'");
    target.applyinLayout = Utils.castView(view, R.id.applyin_layout, "field 'applyinLayout'", LinearLayout.class);
    applyinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_appraise_layout, "field 'myAppraiseLayout' and method 'onViewClicked'");
    target.myAppraiseLayout = Utils.castView(view, R.id.my_appraise_layout, "field 'myAppraiseLayout'", LinearLayout.class);
    myAppraiseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views are stored without any listener, so unbind only needs to null their fields on
    // the target.
    target.tvUnreportmoneyTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_unreportmoney_task_num, "field 'tvUnreportmoneyTaskNum'", TextView.class);
    target.tvUndealOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_undeal_order_num, "field 'tvUndealOrderNum'", TextView.class);
    target.ivApply = Utils.findRequiredViewAsType(source, R.id.iv_apply, "field 'ivApply'", ImageView.class);
    target.tvApplyinTitle = Utils.findRequiredViewAsType(source, R.id.tv_applyin_title, "field 'tvApplyinTitle'", TextView.class);
    target.tvApplyinDesc = Utils.findRequiredViewAsType(source, R.id.tv_applyin_desc, "field 'tvApplyinDesc'", TextView.class);
    target.titlebarTxt = Utils.findRequiredViewAsType(source, R.id.titlebar_txt, "field 'titlebarTxt'", TextView.class);
    // recyclerView is bound as the library's RecyclerViewWithFooter, while hotGoodsRcv below is a
    // plain RecyclerView. The layout must use matching classes or the cast fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerViewWithFooter.class);
    target.loadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataView'", LoadDataLayout.class);
    target.ImgRed = Utils.findRequiredViewAsType(source, R.id.img_red, "field 'ImgRed'", ImageView.class);
    // The field name index_msg_title keeps its underscores, and the description string must match
    // it for the error text to name the right field.
    target.index_msg_title = Utils.findRequiredViewAsType(source, R.id.index_msg_title, "field 'index_msg_title'", VerticalTextview.class);
    target.hotGoodsRcv = Utils.findRequiredViewAsType(source, R.id.hot_goods_rcv, "field 'hotGoodsRcv'", RecyclerView.class);
    // From here on, views get only a click listener and no target field. The description mentions
    // just the method, and the private field kept here is the only reference the binding has to
    // each view.
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'onViewClicked'");
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_order, "method 'onViewClicked'");
    llServiceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_up_goods, "method 'onViewClicked'");
    llUpGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_center, "method 'onViewClicked'");
    llMemberCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_retail_shoppingcenter, "method 'onViewClicked'");
    llRetailShoppingcenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_spread_store, "method 'onViewClicked'");
    llSpreadStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_accreditation, "method 'onViewClicked'");
    llAccreditationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_goods_more, "method 'onViewClicked'");
    tvHotGoodsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last binding follows the same pattern. Any view added to this list needs a matching pair
    // of lines in unbind, or its listener keeps the fragment reachable.
    view = Utils.findRequiredView(source, R.id.titlebar_img, "method 'onViewClicked'");
    titlebarImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any field is touched. A
    // repeated call then hits the null check and throws instead of running the cleanup twice.
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's view fields lets the fragment stop referencing the view hierarchy
    // while the fragment object itself lives on.
    target.titlebar = null;
    target.titlebarLayout = null;
    target.mSwipeRefreshLayout = null;
    target.banner = null;
    target.unreportmoneyTaskLayout = null;
    target.undealOrderLayout = null;
    target.identifiedInfoLayout = null;
    target.serviceInfoLayout = null;
    target.myEarnLayout = null;
    target.ordercodeLayout = null;
    target.applyinLayout = null;
    target.myAppraiseLayout = null;
    target.tvUnreportmoneyTaskNum = null;
    target.tvUndealOrderNum = null;
    target.ivApply = null;
    target.tvApplyinTitle = null;
    target.tvApplyinDesc = null;
    target.titlebarTxt = null;
    target.recyclerView = null;
    target.loadDataView = null;
    target.ImgRed = null;
    target.index_msg_title = null;
    target.hotGoodsRcv = null;

    // Removing each listener breaks the link from the view to the anonymous class, and through it
    // to the captured fragment. These calls assume the constructor completed; a view field left
    // null by a failed constructor would throw here.
    unreportmoneyTaskLayoutView.setOnClickListener(null);
    unreportmoneyTaskLayoutView = null;
    undealOrderLayoutView.setOnClickListener(null);
    undealOrderLayoutView = null;
    identifiedInfoLayoutView.setOnClickListener(null);
    identifiedInfoLayoutView = null;
    serviceInfoLayoutView.setOnClickListener(null);
    serviceInfoLayoutView = null;
    myEarnLayoutView.setOnClickListener(null);
    myEarnLayoutView = null;
    ordercodeLayoutView.setOnClickListener(null);
    ordercodeLayoutView = null;
    applyinLayoutView.setOnClickListener(null);
    applyinLayoutView = null;
    myAppraiseLayoutView.setOnClickListener(null);
    myAppraiseLayoutView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    llServiceOrderView.setOnClickListener(null);
    llServiceOrderView = null;
    llUpGoodsView.setOnClickListener(null);
    llUpGoodsView = null;
    llMemberCenterView.setOnClickListener(null);
    llMemberCenterView = null;
    llRetailShoppingcenterView.setOnClickListener(null);
    llRetailShoppingcenterView = null;
    llSpreadStoreView.setOnClickListener(null);
    llSpreadStoreView = null;
    llAccreditationView.setOnClickListener(null);
    llAccreditationView = null;
    tvHotGoodsMoreView.setOnClickListener(null);
    tvHotGoodsMoreView = null;
    // Each listener is removed before its reference is nulled, since after nulling the view can no
    // longer be reached from this binding.
    titlebarImgView.setOnClickListener(null);
    titlebarImgView = null;
  }
}
