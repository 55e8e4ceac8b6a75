/*
 * Wires the views of the mobile-binding screen into the activity's fields and sends clicks on the
 * code and login views to its one onViewClicked handler. The constructor looks each view up by id
 * under the root and fails if one is missing or of the wrong type. Unbind then clears the fields
 * and listeners and may run only once.
 */
package com.pack.homeaccess.android.ui.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.ClearEditText;
import com.pack.homeaccess.android.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  private View tvCodeView;
  private View tvLoginView;

  /**
   * With no root given, the lookup starts at the window's decor view, so the activity's layout
   * must already be set.
   */
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView; the quoted text names the field in
    // that error.
    target.tvAgrees = Utils.findRequiredViewAsType(source, R.id.tv_agress, "field 'tvAgrees'", TextView.class);
    target.tvCodeTime = Utils.findRequiredViewAsType(source, R.id.tv_code_time, "field 'tvCodeTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    // Kept only so unbind can detach the listener.
    tvCodeView = view;
    // The debouncing listener drops rapid repeat taps; both click targets share onViewClicked,
    // which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneCodeEt = Utils.findRequiredViewAsType(source, R.id.code, "field 'phoneCodeEt'", ClearEditText.class);
    target.phonePhoneEt = Utils.findRequiredViewAsType(source, R.id.account_phone_et, "field 'phonePhoneEt'", ClearEditText.class);
    target.chAgreement = Utils.findRequiredViewAsType(source, R.id.cb_argeement, "field 'chAgreement'", CheckBox.class);
    // Only a click handler is wired here; no activity field gets this view.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgrees = null;
    target.tvCodeTime = null;
    target.tvCode = null;
    target.phoneCodeEt = null;
    target.phonePhoneEt = null;
    target.chAgreement = null;

    // Removing the listeners stops these views from calling back into the released activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
