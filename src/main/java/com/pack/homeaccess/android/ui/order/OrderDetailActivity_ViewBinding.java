/*
 * Binds the order detail screen's views into the fields of an OrderDetailActivity using
 * ButterKnife, and routes taps on ten of them to that activity's onViewClicked method. The
 * constructor looks up each view by resource id under a root view, casts it to the field's
 * declared type and stores it. Clickable views are also kept in this object's own fields, since
 * each one gets a listener. unbind reverses this exactly once: it clears every field it set on the
 * activity and detaches every listener, and after that the binding cannot be reused. All lookups
 * happen in the constructor, so the layout must already be inflated under the given root.
 */
package com.pack.homeaccess.android.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.ClearEditText;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements ButterKnife's Unbinder so the owner can call unbind when its views go away. The only
 * state here is the target reference and the ten clickable views.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and then treats that null as the sign that bindings
   * were already cleared.
   */
  private OrderDetailActivity target;

  /**
   * Each of these ten keeps a clickable view so unbind can detach its listener. This matters
   * because the anonymous listeners capture the activity. One of them, tvCallPhoneView, has no
   * matching field on the activity at all.
   */
  private View reportPriceView;
  private View robbingView;
  private View upWorkView;
  private View exceptionReportView;
  private View upNavigationView;
  private View comfirmOrderView;
  private View navigationView;
  private View photoWorkView;
  private View completeOrderView;
  private View tvCallPhoneView;

  /**
   * Uses the window's decor view as the search root, so it can find any view in the activity's
   * content. If this is called before the content view is set, the first required lookup throws.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below captures it. A required id missing
   * under source, or a view of the wrong class, makes the Utils call throw IllegalStateException,
   * quoting the description string. Binding then stops at the first bad view, and the fields
   * assigned before it stay set.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view: the view is looked up once, cast into the
    // activity field, remembered for unbind and given a listener.
    View view;
    // Plain field bindings: findRequiredViewAsType does the lookup and the cast in one step.
    // Spacer views such as spaceV are fetched with findRequiredView and kept as plain View with no
    // cast.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.spaceV = Utils.findRequiredView(source, R.id.space_v, "field 'spaceV'");
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.spaceWhile7dpV = Utils.findRequiredView(source, R.id.space_while_7dp_v, "field 'spaceWhile7dpV'");
    target.serviceTypeTv = Utils.findRequiredViewAsType(source, R.id.service_type_tv, "field 'serviceTypeTv'", TextView.class);
    target.serviceTypeLayout = Utils.findRequiredViewAsType(source, R.id.service_type_layout, "field 'serviceTypeLayout'", LinearLayout.class);
    target.serviceTimeTv = Utils.findRequiredViewAsType(source, R.id.service_time_tv, "field 'serviceTimeTv'", TextView.class);
    target.serviceTimeLayout = Utils.findRequiredViewAsType(source, R.id.service_time_layout, "field 'serviceTimeLayout'", LinearLayout.class);
    target.contactTv = Utils.findRequiredViewAsType(source, R.id.contact_tv, "field 'contactTv'", TextView.class);
    target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contactLayout'", LinearLayout.class);
    target.serviceAddrTv = Utils.findRequiredViewAsType(source, R.id.service_addr_tv, "field 'serviceAddrTv'", TextView.class);
    target.serviceAddrLayout = Utils.findRequiredViewAsType(source, R.id.service_addr_layout, "field 'serviceAddrLayout'", LinearLayout.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", LinearLayout.class);
    target.spaceWhile8dpV = Utils.findRequiredView(source, R.id.space_while_8dp_v, "field 'spaceWhile8dpV'");
    target.servicePriceTv = Utils.findRequiredViewAsType(source, R.id.service_price_tv, "field 'servicePriceTv'", TextView.class);
    target.thankPriceTv = Utils.findRequiredViewAsType(source, R.id.thank_price_tv, "field 'thankPriceTv'", TextView.class);
    target.balancePaymentTv = Utils.findRequiredViewAsType(source, R.id.balance_payment_tv, "field 'balancePaymentTv'", TextView.class);
    target.balancePaymentLayout = Utils.findRequiredViewAsType(source, R.id.balance_payment_layout, "field 'balancePaymentLayout'", LinearLayout.class);
    target.serviceThankLayout = Utils.findRequiredViewAsType(source, R.id.service_thank_layout, "field 'serviceThankLayout'", LinearLayout.class);
    target.reportedPriceTv = Utils.findRequiredViewAsType(source, R.id.reported_price_tv, "field 'reportedPriceTv'", TextView.class);
    target.unreportPriceEt = Utils.findRequiredViewAsType(source, R.id.unreport_price_et, "field 'unreportPriceEt'", ClearEditText.class);
    target.reportPriceLayout = Utils.findRequiredViewAsType(source, R.id.report_price_layout, "field 'reportPriceLayout'", LinearLayout.class);
    // The description names both the field and the method, so the error for a missing
    // report_price_tv also mentions the lost click handler.
    view = Utils.findRequiredView(source, R.id.report_price_tv, "field 'reportPriceTv' and method 'onViewClicked'");
    target.reportPriceTv = Utils.castView(view, R.id.report_price_tv, "field 'reportPriceTv'", TextView.class);
    reportPriceView = view;
    // DebouncingOnClickListener passes a tap to doClick and ignores further taps until the main
    // thread has run again. A quick double tap therefore runs onViewClicked once. The gate is
    // shared by all such listeners, so two different buttons tapped in the same instant also give
    // only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same method with the tapped view, so onViewClicked has to
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.robbing_tv, "field 'robbingTv' and method 'onViewClicked'");
    target.robbingTv = Utils.castView(view, R.id.robbing_tv, "field 'robbingTv'", TextView.class);
    robbingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_work_tv, "field 'upWorkTv' and method 'onViewClicked'");
    target.upWorkTv = Utils.castView(view, R.id.up_work_tv, "field 'upWorkTv'", TextView.class);
    upWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exception_report_tv, "field 'exceptionReportTv' and method 'onViewClicked'");
    target.exceptionReportTv = Utils.castView(view, R.id.exception_report_tv, "field 'exceptionReportTv'", TextView.class);
    exceptionReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_navigation_tv, "field 'upNavigationTv' and method 'onViewClicked'");
    target.upNavigationTv = Utils.castView(view, R.id.up_navigation_tv, "field 'upNavigationTv'", TextView.class);
    upNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirm_order_tv, "field 'comfirmOrderTv' and method 'onViewClicked'");
    target.comfirmOrderTv = Utils.castView(view, R.id.comfirm_order_tv, "field 'comfirmOrderTv'", TextView.class);
    comfirmOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_tv, "field 'navigationTv' and method 'onViewClicked'");
    target.navigationTv = Utils.castView(view, R.id.navigation_tv, "field 'navigationTv'", TextView.class);
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_work_tv, "field 'photoWorkTv' and method 'onViewClicked'");
    target.photoWorkTv = Utils.castView(view, R.id.photo_work_tv, "field 'photoWorkTv'", TextView.class);
    photoWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The plain lookups resume after the first group of click targets. The order of required
    // lookups only decides which missing view is reported first.
    target.loadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataView'", LoadDataLayout.class);
    target.discountTv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'discountTv'", TextView.class);
    target.discountLayout = Utils.findRequiredViewAsType(source, R.id.discount_layout, "field 'discountLayout'", LinearLayout.class);
    target.llRefuse = Utils.findRequiredViewAsType(source, R.id.ll_refuse, "field 'llRefuse'", LinearLayout.class);
    target.productTypeTv = Utils.findRequiredViewAsType(source, R.id.product_type_tv, "field 'productTypeTv'", TextView.class);
    target.productTypeLayout = Utils.findRequiredViewAsType(source, R.id.product_type_layout, "field 'productTypeLayout'", LinearLayout.class);
    target.productSpecTv = Utils.findRequiredViewAsType(source, R.id.product_spec_tv, "field 'productSpecTv'", TextView.class);
    target.productSpecLayout = Utils.findRequiredViewAsType(source, R.id.product_spec_layout, "field 'productSpecLayout'", LinearLayout.class);
    target.originAddrTv = Utils.findRequiredViewAsType(source, R.id.origin_addr_tv, "field 'originAddrTv'", TextView.class);
    target.originAddrLayout = Utils.findRequiredViewAsType(source, R.id.origin_addr_layout, "field 'originAddrLayout'", LinearLayout.class);
    target.view_space_20dp = Utils.findRequiredView(source, R.id.view_space_20dp, "field 'view_space_20dp'");
    target.hopePriceTv = Utils.findRequiredViewAsType(source, R.id.hope_price_tv, "field 'hopePriceTv'", TextView.class);
    target.hopePriceLayout = Utils.findRequiredViewAsType(source, R.id.hope_price_layout, "field 'hopePriceLayout'", LinearLayout.class);
    target.tagFlowLayoutType = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout_type, "field 'tagFlowLayoutType'", TagFlowLayout.class);
    target.tvShifuRemark = Utils.findRequiredViewAsType(source, R.id.tv_shifu_remark, "field 'tvShifuRemark'", TextView.class);
    target.llShifuRemark = Utils.findRequiredViewAsType(source, R.id.ll_shifu_remark, "field 'llShifuRemark'", LinearLayout.class);
    target.tvGohomeTip = Utils.findRequiredViewAsType(source, R.id.tv_gohome_tip, "field 'tvGohomeTip'", TextView.class);
    // The field name tvCompleteOrder does not follow the id complete_order_tv. The id alone
    // decides which view is found; the string only labels errors.
    view = Utils.findRequiredView(source, R.id.complete_order_tv, "field 'tvCompleteOrder' and method 'onViewClicked'");
    target.tvCompleteOrder = Utils.castView(view, R.id.complete_order_tv, "field 'tvCompleteOrder'", TextView.class);
    completeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_call_phone is bound only for its click: no activity field receives it. tvCallPhoneView is
    // therefore the only reference kept, and unbind has nothing of it to clear on the activity.
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "method 'onViewClicked'");
    tvCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the check so the field can be nulled right away while the local is
    // still used below.
    OrderDetailActivity target = this.target;
    // A second unbind call lands here, because the next line nulls the field during the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the activity, including those for clickable views,
    // so the activity holds no views after unbind. tv_call_phone is not in this list because it
    // has no field.
    target.banner = null;
    target.spaceV = null;
    target.orderNumberTv = null;
    target.statusTv = null;
    target.spaceWhile7dpV = null;
    target.serviceTypeTv = null;
    target.serviceTypeLayout = null;
    target.serviceTimeTv = null;
    target.serviceTimeLayout = null;
    target.contactTv = null;
    target.contactLayout = null;
    target.serviceAddrTv = null;
    target.serviceAddrLayout = null;
    target.tipTv = null;
    target.tipLayout = null;
    target.spaceWhile8dpV = null;
    target.servicePriceTv = null;
    target.thankPriceTv = null;
    target.balancePaymentTv = null;
    target.balancePaymentLayout = null;
    target.serviceThankLayout = null;
    target.reportedPriceTv = null;
    target.unreportPriceEt = null;
    target.reportPriceLayout = null;
    target.reportPriceTv = null;
    target.robbingTv = null;
    target.upWorkTv = null;
    target.exceptionReportTv = null;
    target.upNavigationTv = null;
    target.comfirmOrderTv = null;
    target.navigationTv = null;
    target.photoWorkTv = null;
    target.loadDataView = null;
    target.discountTv = null;
    target.discountLayout = null;
    target.llRefuse = null;
    target.productTypeTv = null;
    target.productTypeLayout = null;
    target.productSpecTv = null;
    target.productSpecLayout = null;
    target.originAddrTv = null;
    target.originAddrLayout = null;
    target.view_space_20dp = null;
    target.hopePriceTv = null;
    target.hopePriceLayout = null;
    target.tagFlowLayoutType = null;
    target.tvShifuRemark = null;
    target.llShifuRemark = null;
    target.tvGohomeTip = null;
    target.tvCompleteOrder = null;

    // Removing each listener drops the anonymous object that captured the activity, so the view
    // can no longer call onViewClicked or keep the activity reachable. Each view is then released
    // from this object too.
    reportPriceView.setOnClickListener(null);
    reportPriceView = null;
    robbingView.setOnClickListener(null);
    robbingView = null;
    upWorkView.setOnClickListener(null);
    upWorkView = null;
    exceptionReportView.setOnClickListener(null);
    exceptionReportView = null;
    upNavigationView.setOnClickListener(null);
    upNavigationView = null;
    comfirmOrderView.setOnClickListener(null);
    comfirmOrderView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
    photoWorkView.setOnClickListener(null);
    photoWorkView = null;
    completeOrderView.setOnClickListener(null);
    completeOrderView = null;
    // None of these views can be null here: the constructor either set all ten or threw before an
    // instance existed to unbind.
    tvCallPhoneView.setOnClickListener(null);
    tvCallPhoneView = null;
  }
}
