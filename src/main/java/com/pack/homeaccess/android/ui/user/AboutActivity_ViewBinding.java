/*
 * Connects three required views in an AboutActivity layout so that each click is passed to the
 * activity's onViewClicked, and lets unbind undo that wiring. The constructor looks up each view
 * by id, keeps a reference to it and attaches a debouncing listener that passes the clicked view
 * on. Build the binding after the layout is in place, and call unbind at most once.
 */
package com.pack.homeaccess.android.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View rlyBtnMyStar;
  private View rlyBtnRzxy;
  private View rlyBtnYyzc;

  /**
   * The one-argument form searches the activity's window decor view, so the content view must
   * already be set.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.rly_btn_my_star, "method 'onViewClicked'");
    rlyBtnMyStar = view;
    // All three buttons share onViewClicked, which must tell them apart by the view it receives;
    // the debouncing listener filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_btn_rzxy, "method 'onViewClicked'");
    rlyBtnRzxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_btn_yyzc, "method 'onViewClicked'");
    rlyBtnYyzc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener stops the views from holding listeners that still reference the
    // activity.
    rlyBtnMyStar.setOnClickListener(null);
    rlyBtnMyStar = null;
    rlyBtnRzxy.setOnClickListener(null);
    rlyBtnRzxy = null;
    rlyBtnYyzc.setOnClickListener(null);
    rlyBtnYyzc = null;
  }
}
