/*
 * Looks up views in OrderInfoActivity's layout, stores them in the activity's fields, and can
 * later clear those fields. The one-argument constructor passes the window's decor view to the
 * two-argument one, which looks up each id with Utils.findRequiredViewAsType. A missing view or a
 * wrong type makes that lookup throw, so construction fails. unbind drops the stored activity and
 * nulls the same fields the constructor set, and calling it a second time throws
 * IllegalStateException.
 */
package com.pack.homeaccess.android.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltezo.widget.TitleBarLayout;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind knows the bindings
   * were already cleared.
   */
  private OrderInfoActivity target;

  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // Searches from the decor view, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view root holding these ids can be passed as source; the quoted string in each lookup only
   * names the field in the error message.
   */
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target, View source) {
    this.target = target;

    // The layout id here is titlebar1 while the field is titlebar, so renaming either the id or
    // the field means editing this line.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar1, "field 'titlebar'", TitleBarLayout.class);
    target.titlebarLayout = Utils.findRequiredViewAsType(source, R.id.titlebar_layout, "field 'titlebarLayout'", RelativeLayout.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    target.serviceTypeTv = Utils.findRequiredViewAsType(source, R.id.service_type_tv, "field 'serviceTypeTv'", TextView.class);
    target.serviceTimeTv = Utils.findRequiredViewAsType(source, R.id.service_time_tv, "field 'serviceTimeTv'", TextView.class);
    target.contactTv = Utils.findRequiredViewAsType(source, R.id.contact_tv, "field 'contactTv'", TextView.class);
    target.serviceAddrTv = Utils.findRequiredViewAsType(source, R.id.service_addr_tv, "field 'serviceAddrTv'", TextView.class);
    target.hopePriceTv = Utils.findRequiredViewAsType(source, R.id.hope_price_tv, "field 'hopePriceTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.hopePriceTitle = Utils.findRequiredViewAsType(source, R.id.hope_price_title, "field 'hopePriceTitle'", TextView.class);
    target.orderInfoBtn1 = Utils.findRequiredViewAsType(source, R.id.order_info_btn1, "field 'orderInfoBtn1'", TextView.class);
    target.orderInfoBtn = Utils.findRequiredViewAsType(source, R.id.order_info_btn, "field 'orderInfoBtn'", TextView.class);
    target.orderInfoDesc = Utils.findRequiredViewAsType(source, R.id.order_info_desc, "field 'orderInfoDesc'", TextView.class);
    target.orderInfoDesc1 = Utils.findRequiredViewAsType(source, R.id.order_info_desc1, "field 'orderInfoDesc1'", TextView.class);
    target.reportedPriceTv = Utils.findRequiredViewAsType(source, R.id.reported_price_tv, "field 'reportedPriceTv'", TextView.class);
    target.loadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataView'", LoadDataLayout.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // The four image views are bound one by one, so img1 to img4 follow the ids img1 to img4.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the activity into a local before clearing the member, so the field-nulling below can
    // still reach it.
    OrderInfoActivity target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here, so a field added to one list must also
    // be added to the other.
    target.titlebar = null;
    target.titlebarLayout = null;
    target.statusTv = null;
    target.orderNumberTv = null;
    target.serviceTypeTv = null;
    target.serviceTimeTv = null;
    target.contactTv = null;
    target.serviceAddrTv = null;
    target.hopePriceTv = null;
    target.tipTv = null;
    target.hopePriceTitle = null;
    target.orderInfoBtn1 = null;
    target.orderInfoBtn = null;
    target.orderInfoDesc = null;
    target.orderInfoDesc1 = null;
    target.reportedPriceTv = null;
    target.loadDataView = null;
    target.ll_price = null;
    target.ll_img = null;
    target.ll_phone = null;
    target.tv_phone = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
  }
}
