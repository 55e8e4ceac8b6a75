/*
 * Binds MyIncomActivity's amount text, two labels and two clickable views, and routes both clicks
 * into one onViewClicked handler, which can tell them apart only by the view it receives. The
 * click targets are also kept in private fields so that unbind can detach their listeners after
 * the activity fields are nulled.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;

public class MyIncomActivity_ViewBinding implements Unbinder {
  private MyIncomActivity target;

  /**
   * Kept only so unbind can remove the listener; btn_apply_present in the activity points at the
   * same view.
   */
  private View btnApplyPresentView;

  private View btnPresentRecordView;

  public MyIncomActivity_ViewBinding(MyIncomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyIncomActivity_ViewBinding(final MyIncomActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoneyAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_amount, "field 'tvMoneyAmount'", TextView.class);
    // Found once as a plain View and then cast, so one lookup serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_apply_present, "field 'btn_apply_present' and method 'onViewClicked'");
    target.btn_apply_present = Utils.castView(view, R.id.btn_apply_present, "field 'btn_apply_present'", TextView.class);
    btnApplyPresentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_income_temp = Utils.findRequiredViewAsType(source, R.id.tv_income_temp, "field 'tv_income_temp'", TextView.class);
    // Gets a listener but no activity field, so only the private reference keeps it reachable for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_present_record, "method 'onViewClicked'");
    btnPresentRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyIncomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoneyAmount = null;
    target.btn_apply_present = null;
    target.tv_income_temp = null;

    // Removing the listeners releases the anonymous classes, which hold the activity through their
    // captured target.
    btnApplyPresentView.setOnClickListener(null);
    btnApplyPresentView = null;
    btnPresentRecordView.setOnClickListener(null);
    btnPresentRecordView = null;
  }
}
