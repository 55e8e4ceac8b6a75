/*
 * Binds ShopAuthResultActivity's result icon, shop text fields, logo, the three certificate images
 * and the licence image, plus a re-auth TextView whose tap calls the activity's no-argument
 * onViewClicked. Eleven views are bound as fields only. The re-auth view is both a field and a
 * click target, so a separate reference keeps its listener removable after unbind clears the
 * fields.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;

public class ShopAuthResultActivity_ViewBinding implements Unbinder {
  private ShopAuthResultActivity target;

  /**
   * Duplicates target.tvReAuth so the listener can still be detached after that field is nulled.
   */
  private View tvReAuthView;

  public ShopAuthResultActivity_ViewBinding(ShopAuthResultActivity target) {
    // The decor view is used as the root, so all twelve ids must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ShopAuthResultActivity_ViewBinding(final ShopAuthResultActivity target, View source) {
    this.target = target;

    View view;
    // Each of these field-only lookups throws with the quoted field name if its id is absent or
    // the view is not the stated type, so one missing view in the layout stops binding before the
    // rest are assigned.
    target.ivAuthResult = Utils.findRequiredViewAsType(source, R.id.iv_auth_result, "field 'ivAuthResult'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.tvBusName = Utils.findRequiredViewAsType(source, R.id.tv_bus_name, "field 'tvBusName'", TextView.class);
    target.tvShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
    target.tvAddressCom = Utils.findRequiredViewAsType(source, R.id.tv_address_com, "field 'tvAddressCom'", TextView.class);
    target.tvAddressDet = Utils.findRequiredViewAsType(source, R.id.tv_address_det, "field 'tvAddressDet'", TextView.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    target.ivCerZ = Utils.findRequiredViewAsType(source, R.id.iv_cer_z, "field 'ivCerZ'", ImageView.class);
    target.ivCerF = Utils.findRequiredViewAsType(source, R.id.iv_cer_f, "field 'ivCerF'", ImageView.class);
    target.ivCerH = Utils.findRequiredViewAsType(source, R.id.iv_cer_h, "field 'ivCerH'", ImageView.class);
    target.ivLicence = Utils.findRequiredViewAsType(source, R.id.iv_licence, "field 'ivLicence'", ImageView.class);
    // Found once and cast for the field; the description names both field and method for the
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_re_auth, "field 'tvReAuth' and method 'onViewClicked'");
    target.tvReAuth = Utils.castView(view, R.id.tv_re_auth, "field 'tvReAuth'", TextView.class);
    tvReAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view, so this is the screen's only bound click.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShopAuthResultActivity target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve activity fields are nulled, including tvReAuth, whose listener is then removed
    // through the binding's own reference.
    target.ivAuthResult = null;
    target.tvShopName = null;
    target.tvBusName = null;
    target.tvShopPhone = null;
    target.tvAddressCom = null;
    target.tvAddressDet = null;
    target.ivShopLogo = null;
    target.ivCerZ = null;
    target.ivCerF = null;
    target.ivCerH = null;
    target.ivLicence = null;
    target.tvReAuth = null;

    tvReAuthView.setOnClickListener(null);
    tvReAuthView = null;
  }
}
