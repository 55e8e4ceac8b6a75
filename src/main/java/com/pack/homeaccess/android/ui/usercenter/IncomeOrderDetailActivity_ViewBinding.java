/*
 * Puts the views of an income order detail screen into fields of its activity, and later clears
 * them. Each constructor finds every required view by resource id under a root view, which
 * defaults to the window's decor view, and assigns it to the activity. unbind then nulls those
 * same fields and drops the held activity, so it works only once per binding.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;

public class IncomeOrderDetailActivity_ViewBinding implements Unbinder {
  private IncomeOrderDetailActivity target;

  @UiThread
  public IncomeOrderDetailActivity_ViewBinding(IncomeOrderDetailActivity target) {
    // The decor view is the window's top view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeOrderDetailActivity_ViewBinding(IncomeOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.loadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataView'", LoadDataLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvShifuIncome = Utils.findRequiredViewAsType(source, R.id.tv_shifu_income, "field 'tvShifuIncome'", TextView.class);
    target.tv_thank_fee_income = Utils.findRequiredViewAsType(source, R.id.tv_thank_fee_income, "field 'tv_thank_fee_income'", TextView.class);
    target.tvPlatformAmount = Utils.findRequiredViewAsType(source, R.id.tv_platform_amount, "field 'tvPlatformAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeOrderDetailActivity target = this.target;
    // A second unbind call fails here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadDataView = null;
    target.tvName = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvOrderAmount = null;
    target.tvShifuIncome = null;
    target.tv_thank_fee_income = null;
    target.tvPlatformAmount = null;
  }
}
