/*
 * Looks up the registration screen's input fields, code button, countdown widget and action links
 * in a view tree and stores them into the activity's fields. Clicks on four of those views all go
 * to the activity's single onViewClicked handler. The constructor must run after the activity's
 * layout is set, because every lookup is required. unbind reverses both steps exactly once and
 * detaches the listeners.
 */
package com.pack.homeaccess.android.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.caltezo.widget.ClearEditText;
import com.pack.homeaccess.android.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and used as the already-unbound marker, so a second unbind sees null and
   * throws.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can detach the click listeners; login_tv has no field on the activity, so
   * loginTvView is the sole handle to that view.
   */
  private View getCodeTvView;
  private View serviceDircetionTvView;
  private View registerTvView;
  private View loginTvView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException quoting the given description if the id is
    // absent, and the typed variants also throw if the view has another class.
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    // The debouncing listener shares one enabled flag across all its instances, so a second click
    // on any bound view before the main thread re-enables it is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countdownview = Utils.findRequiredViewAsType(source, R.id.countdownview, "field 'countdownview'", CountdownView.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", ClearEditText.class);
    target.pwdAgainEt = Utils.findRequiredViewAsType(source, R.id.pwd_again_et, "field 'pwdAgainEt'", ClearEditText.class);
    target.inviteCodeEt = Utils.findRequiredViewAsType(source, R.id.invite_code_et, "field 'inviteCodeEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.service_dircetion_tv, "field 'serviceDircetionTv' and method 'onViewClicked'");
    target.serviceDircetionTv = Utils.castView(view, R.id.service_dircetion_tv, "field 'serviceDircetionTv'", TextView.class);
    serviceDircetionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onViewClicked'");
    target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", ClearEditText.class);
    // Only a click handler is bound here; no activity field receives this view, which is why
    // unbind has no field to clear for it.
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'onViewClicked'");
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against double unbinding; target is nulled before the fields so this check trips on
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEt = null;
    target.getCodeTv = null;
    target.countdownview = null;
    target.pwdEt = null;
    target.pwdAgainEt = null;
    target.inviteCodeEt = null;
    target.serviceDircetionTv = null;
    target.registerTv = null;
    target.phoneEt = null;

    // Detaching the listeners drops the anonymous classes' captured reference to the activity.
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    serviceDircetionTvView.setOnClickListener(null);
    serviceDircetionTvView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
  }
}
