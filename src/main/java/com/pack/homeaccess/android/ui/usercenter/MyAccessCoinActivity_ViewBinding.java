/*
 * Binds MyAccessCoinActivity's balance text, tip text, day strip and sign text, and sends taps on
 * the sign and detail views to onViewClicked(View) with the clicked view. The sign view is both an
 * activity field and a click target. The detail view is a click target only. Both are kept here so
 * unbind can remove their listeners.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;

public class MyAccessCoinActivity_ViewBinding implements Unbinder {
  private MyAccessCoinActivity target;

  /**
   * Kept apart from target.tvSign because unbind nulls that field before removing the listener.
   */
  private View tvSignView;

  /**
   * The detail view has no activity field, so this is the only reference through which its
   * listener can be removed.
   */
  private View tvDetailView;

  public MyAccessCoinActivity_ViewBinding(MyAccessCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAccessCoinActivity_ViewBinding(final MyAccessCoinActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field cast and the listener; the cast fails with the quoted name
    // if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so the activity can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onViewClicked'");
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAccessCoinActivity target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvTip = null;
    target.recyclerView = null;
    target.tvSign = null;

    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
