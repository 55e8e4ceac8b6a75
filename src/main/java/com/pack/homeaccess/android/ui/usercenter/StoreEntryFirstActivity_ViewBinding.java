/*
 * Binds StoreEntryFirstActivity's shop entry form: three EditTexts, an address EditText, an area
 * TextView, a logo image, three certificate images, a licence image and a submit button. Seven
 * views, the area text, the five images and the submit button, share one click handler,
 * onViewClicked(View), and each receives the tapped view so the activity can tell them apart by
 * id. Each clickable view has its own reference here so unbind can remove every listener after the
 * activity's fields are cleared.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;

public class StoreEntryFirstActivity_ViewBinding implements Unbinder {
  private StoreEntryFirstActivity target;

  /**
   * One reference for each of the seven clickable views; target's fields are nulled in unbind
   * before these are used to detach listeners.
   */
  private View tvAreaView;

  private View ivShopLogoView;

  private View ivCerZView;

  private View ivCerFView;

  private View ivCerHView;

  private View ivLicenceView;

  /**
   * The submit button is not an activity field; this is its only reference.
   */
  private View btnSubmitView;

  public StoreEntryFirstActivity_ViewBinding(StoreEntryFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreEntryFirstActivity_ViewBinding(final StoreEntryFirstActivity target, View source) {
    this.target = target;

    View view;
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The field is filled from id phone_et, not from an id matching its name, so renaming that
    // layout id means changing this lookup.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'etPhone'", EditText.class);
    // Found once, cast for the field, then given the shared listener; a wrong widget class fails
    // the cast with the quoted field name.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    // Debounced listeners ignore a tap that comes in before the previous tap is handled, which
    // keeps a double tap from opening the area picker or submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound from id my_addr_et; it is a plain field with no click handler.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.my_addr_et, "field 'etAddress'", EditText.class);
    // Each image below repeats the pattern: find, cast to ImageView, keep the view, then attach a
    // listener that forwards the tapped view to the shared handler.
    view = Utils.findRequiredView(source, R.id.iv_shop_logo, "field 'ivShopLogo' and method 'onViewClicked'");
    target.ivShopLogo = Utils.castView(view, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    ivShopLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cer_z, "field 'ivCerZ' and method 'onViewClicked'");
    target.ivCerZ = Utils.castView(view, R.id.iv_cer_z, "field 'ivCerZ'", ImageView.class);
    ivCerZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cer_f, "field 'ivCerF' and method 'onViewClicked'");
    target.ivCerF = Utils.castView(view, R.id.iv_cer_f, "field 'ivCerF'", ImageView.class);
    ivCerFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cer_h, "field 'ivCerH' and method 'onViewClicked'");
    target.ivCerH = Utils.castView(view, R.id.iv_cer_h, "field 'ivCerH'", ImageView.class);
    ivCerHView = view;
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
    // Only the click is bound, so the button is found without a cast.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreEntryFirstActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Ten activity fields are cleared; the submit button has no field and is released only through
    // btnSubmitView below.
    target.etShopName = null;
    target.etName = null;
    target.etPhone = null;
    target.tvArea = null;
    target.etAddress = null;
    target.ivShopLogo = null;
    target.ivCerZ = null;
    target.ivCerF = null;
    target.ivCerH = null;
    target.ivLicence = null;

    // Each of the seven stored views is unhooked and dropped, so no listener keeps the captured
    // activity reachable once unbind returns.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    ivShopLogoView.setOnClickListener(null);
    ivShopLogoView = null;
    ivCerZView.setOnClickListener(null);
    ivCerZView = null;
    ivCerFView.setOnClickListener(null);
    ivCerFView = null;
    ivCerHView.setOnClickListener(null);
    ivCerHView = null;
    ivLicenceView.setOnClickListener(null);
    ivLicenceView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
