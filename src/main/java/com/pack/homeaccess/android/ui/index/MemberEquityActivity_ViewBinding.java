/*
 * Binds MemberEquityActivity's title, content and pay views from its layout, and forwards
 * debounced pay-button clicks to the activity's no-argument onViewClicked. unbind clears the
 * fields and the listener once, and a repeat call throws.
 */
package com.pack.homeaccess.android.ui.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;

public class MemberEquityActivity_ViewBinding implements Unbinder {
  private MemberEquityActivity target;

  private View tvPayView;

  public MemberEquityActivity_ViewBinding(MemberEquityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberEquityActivity_ViewBinding(final MemberEquityActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // tv_pay is both a field and a click target, so it is found once, cast, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped, because only this one view routes to the no-argument
        // handler.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MemberEquityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvPay = null;

    // Detaching the listener releases the activity it captured.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
