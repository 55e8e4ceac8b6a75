/*
 * Wires ApplyPresentActivity's view fields and click handler to its layout through ButterKnife.
 * The constructor looks up each view by id and assigns it into the activity's fields. It then
 * attaches debouncing listeners to three clickable views, all forwarding to onViewClicked, which
 * must tell them apart by the View it receives. Those three views are kept here so unbind can
 * detach them; unbind may run only once, after construction, and leaves the activity's bound
 * fields null.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;

public class ApplyPresentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private ApplyPresentActivity target;

  private View rlyBtnBankCardView;

  private View btnSubmitView;

  private View tvWhyDepositeView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public ApplyPresentActivity_ViewBinding(ApplyPresentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyPresentActivity_ViewBinding(final ApplyPresentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'etMoney'", EditText.class);
    target.tv_min_cash_enable = Utils.findRequiredViewAsType(source, R.id.tv_min_cash_enable, "field 'tv_min_cash_enable'", TextView.class);
    target.tv_money_amount = Utils.findRequiredViewAsType(source, R.id.tv_money_amount, "field 'tv_money_amount'", TextView.class);
    target.tv_sxf = Utils.findRequiredViewAsType(source, R.id.tv_sxf, "field 'tv_sxf'", TextView.class);
    target.loadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataView'", LoadDataLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // One local is reused for the three click targets, and each is also stored in a field so
    // unbind can reach it later.
    View view;
    view = Utils.findRequiredView(source, R.id.rly_btn_bank_card, "method 'onViewClicked'");
    rlyBtnBankCardView = view;
    // Debouncing drops a repeat click arriving before the first is handled, so a double tap yields
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_why_deposite, "method 'onViewClicked'");
    tvWhyDepositeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyPresentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankCard = null;
    target.etMoney = null;
    target.tv_min_cash_enable = null;
    target.tv_money_amount = null;
    target.tv_sxf = null;
    target.loadDataView = null;
    target.tvTip = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    rlyBtnBankCardView.setOnClickListener(null);
    rlyBtnBankCardView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvWhyDepositeView.setOnClickListener(null);
    tvWhyDepositeView = null;
  }
}
