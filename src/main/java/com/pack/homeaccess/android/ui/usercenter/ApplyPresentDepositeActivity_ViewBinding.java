/*
 * Connects the pay button of ApplyPresentDepositeActivity to its onViewClicked handler through
 * ButterKnife, with a debouncing listener, and lets unbind detach it once; no activity fields are
 * assigned.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;

public class ApplyPresentDepositeActivity_ViewBinding implements Unbinder {
  private ApplyPresentDepositeActivity target;

  private View tvBtnPayDespotView;

  public ApplyPresentDepositeActivity_ViewBinding(ApplyPresentDepositeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookup throws if source lacks the button id, so the layout must contain it.
   */
  public ApplyPresentDepositeActivity_ViewBinding(final ApplyPresentDepositeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn_pay_Despot, "method 'onViewClicked'");
    tvBtnPayDespotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listener releases the anonymous class that holds the activity.
    tvBtnPayDespotView.setOnClickListener(null);
    tvBtnPayDespotView = null;
  }
}
