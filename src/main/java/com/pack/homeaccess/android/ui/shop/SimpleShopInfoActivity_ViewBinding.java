/*
 * Binds a SimpleShopInfoActivity's two image views, which are both fields and click targets sent
 * to onViewClicked, and two plain text fields; unbind reverses this and may run only once.
 */
package com.pack.homeaccess.android.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;

public class SimpleShopInfoActivity_ViewBinding implements Unbinder {
  private SimpleShopInfoActivity target;

  private View ivMainView;

  private View ivLicenceView;

  public SimpleShopInfoActivity_ViewBinding(SimpleShopInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SimpleShopInfoActivity_ViewBinding(final SimpleShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // A clickable field takes two steps, a required lookup and then a typed cast of that same
    // view, so the field and the listener share one view object.
    view = Utils.findRequiredView(source, R.id.iv_main, "field 'ivMain' and method 'onViewClicked'");
    target.ivMain = Utils.castView(view, R.id.iv_main, "field 'ivMain'", ImageView.class);
    ivMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_licence, "field 'ivLicence' and method 'onViewClicked'");
    target.ivLicence = Utils.castView(view, R.id.iv_licence, "field 'ivLicence'", ImageView.class);
    ivLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views get no listener, so they need no companion field here and are only nulled
    // on unbind.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleShopInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMain = null;
    target.ivLicence = null;
    target.tvDesc = null;
    target.tvAddress = null;

    // ivMainView and ivLicenceView hold the same views as ivMain and ivLicence, so their listeners
    // can still be removed after the activity fields are nulled above.
    ivMainView.setOnClickListener(null);
    ivMainView = null;
    ivLicenceView.setOnClickListener(null);
    ivLicenceView = null;
  }
}
