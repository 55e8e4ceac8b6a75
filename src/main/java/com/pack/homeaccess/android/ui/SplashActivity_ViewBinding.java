/*
 * Connects SplashActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up xbanner, jump_tv and tv_join under a root view, assigns them to the
 * activity, and sends clicks on the two text views to onViewClicked through debouncing listeners.
 * unbind undoes this once by clearing the fields and listeners, and a second call throws.
 */
package com.pack.homeaccess.android.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;
import com.stx.xhb.xbanner.XBanner;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View jumpTvView;

  private View tvJoinView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set, or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.jump_tv, "field 'jump_tv' and method 'onViewClicked'");
    target.jump_tv = Utils.castView(view, R.id.jump_tv, "field 'jump_tv'", TextView.class);
    jumpTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tv_join' and method 'onViewClicked'");
    target.tv_join = Utils.castView(view, R.id.tv_join, "field 'tv_join'", TextView.class);
    tvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // target is cleared on the first call, which makes a repeated unbind fail here instead of
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xbanner = null;
    target.jump_tv = null;
    target.tv_join = null;

    jumpTvView.setOnClickListener(null);
    jumpTvView = null;
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
  }
}
