/*
 * Binds LoginActivity's views and click handlers to its layout. The constructor finds each
 * required view by id, casts it into the activity's fields, and sends clicks from six views to the
 * single target.onViewClicked. unbind undoes both: it clears the fields and detaches the
 * listeners. unbind needs a finished constructor and may run only once.
 */
package com.pack.homeaccess.android.ui.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.ClearEditText;
import com.pack.homeaccess.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats a null here as proof that the bindings were already
   * cleared.
   */
  private LoginActivity target;

  /**
   * These six views are kept only so that unbind can detach their click listeners.
   */
  private View viewPassType;
  private View viewCodeType;
  private View viewForgetPwd;
  private View viewWechat;
  private View viewGetCode;
  private View viewLogin;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string only labels the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_mima, "field 'tvPassType' and method 'onViewClicked'");
    target.tvPassType = Utils.castView(view, R.id.tv_mima, "field 'tvPassType'", TextView.class);
    viewPassType = view;
    // The debouncing listener suppresses rapid repeat clicks. All six views share onViewClicked,
    // so that method must tell them apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phonePhoneEt = Utils.findRequiredViewAsType(source, R.id.account_phone_et, "field 'phonePhoneEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yanzhengm, "field 'tvCodeType' and method 'onViewClicked'");
    target.tvCodeType = Utils.castView(view, R.id.tv_yanzhengm, "field 'tvCodeType'", TextView.class);
    viewCodeType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgrees = Utils.findRequiredViewAsType(source, R.id.tv_agress, "field 'tvAgrees'", TextView.class);
    target.chAgreement = Utils.findRequiredViewAsType(source, R.id.cb_argeement, "field 'chAgreement'", CheckBox.class);
    target.accountPwdEt = Utils.findRequiredViewAsType(source, R.id.ed_psd, "field 'accountPwdEt'", EditText.class);
    target.llPassType = Utils.findRequiredViewAsType(source, R.id.ll_mima, "field 'llPassType'", LinearLayout.class);
    target.llCodeType = Utils.findRequiredViewAsType(source, R.id.ll_yanzhengma, "field 'llCodeType'", LinearLayout.class);
    // This view gets only a click listener and no field on the activity.
    view = Utils.findRequiredView(source, R.id.account_forget_pwd_tv, "method 'onViewClicked'");
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onViewClicked'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getcode, "method 'onViewClicked'");
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views after unbind.
    target.tvPassType = null;
    target.phonePhoneEt = null;
    target.tvCodeType = null;
    target.tvAgrees = null;
    target.chAgreement = null;
    target.accountPwdEt = null;
    target.llPassType = null;
    target.llCodeType = null;

    // Detaching each listener removes the anonymous listener, which captured target, from the
    // view.
    viewPassType.setOnClickListener(null);
    viewPassType = null;
    viewCodeType.setOnClickListener(null);
    viewCodeType = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
