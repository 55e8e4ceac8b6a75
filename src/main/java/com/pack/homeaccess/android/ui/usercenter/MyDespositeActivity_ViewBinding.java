/*
 * Binds MyDespositeActivity's two TextView fields, attaches a debouncing click listener to each of
 * the four views that feed onViewClicked, and undoes it all in unbind. Each listener forwards the
 * tapped view, and onViewClicked tells them apart by id. The one-argument constructor searches the
 * window's decor view; the two-argument one accepts any root.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;

public class MyDespositeActivity_ViewBinding implements Unbinder {
  private MyDespositeActivity target;

  private View llyPresentRecordView;

  private View btnApplyPresentView;

  private View btnPayPresentView;

  private View tvWhyDepositeView;

  public MyDespositeActivity_ViewBinding(MyDespositeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDespositeActivity_ViewBinding(final MyDespositeActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoneyAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_amount, "field 'tvMoneyAmount'", TextView.class);
    // btn_apply_present is both a field and a click target. The one found view is cast into the
    // field and also kept for listener removal; the other three views are kept only for unbind.
    view = Utils.findRequiredView(source, R.id.btn_apply_present, "field 'btn_apply_present' and method 'onViewClicked'");
    target.btn_apply_present = Utils.castView(view, R.id.btn_apply_present, "field 'btn_apply_present'", TextView.class);
    btnApplyPresentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_present_record, "method 'onViewClicked'");
    llyPresentRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_present, "method 'onViewClicked'");
    btnPayPresentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_why_deposite, "method 'onViewClicked'");
    tvWhyDepositeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDespositeActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoneyAmount = null;
    target.btn_apply_present = null;

    // Removing each listener drops its reference to the activity; nulling the stored views lets
    // them be released with the layout.
    btnApplyPresentView.setOnClickListener(null);
    btnApplyPresentView = null;
    llyPresentRecordView.setOnClickListener(null);
    llyPresentRecordView = null;
    btnPayPresentView.setOnClickListener(null);
    btnPayPresentView = null;
    tvWhyDepositeView.setOnClickListener(null);
    tvWhyDepositeView = null;
  }
}
