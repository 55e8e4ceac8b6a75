/*
 * Binds MySettingActivity's scroll container and six clickable views, and sends every click to one
 * onViewClicked method that must branch on the clicked view. Only two of the six click targets
 * also become activity fields. The other four are reachable only through the private references
 * here, which unbind uses to detach listeners. After unbind, the activity's bound fields are null
 * and the binding cannot be reused.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;

public class MySettingActivity_ViewBinding implements Unbinder {
  private MySettingActivity target;

  /**
   * Each of these six references exists so unbind can clear the matching listener. Adding a click
   * target needs a field here and a matching pair of lines in unbind.
   */
  private View rlyBtnSetPwdView;

  private View rlyBtnChangePwdView;

  private View rlyBtnUserMsgView;

  private View rlyBtnMsgtipSettingView;

  private View tvBtnSignoutView;

  private View rlyBtnMsgtipLogoutView;

  public MySettingActivity_ViewBinding(MySettingActivity target) {
    // The decor view covers the whole window, so ids anywhere in the content view resolve.
    this(target, target.getWindow().getDecorView());
  }

  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.rly_btn_set_pwd, "field 'rly_btn_set_pwd' and method 'onViewClicked'");
    target.rly_btn_set_pwd = Utils.castView(view, R.id.rly_btn_set_pwd, "field 'rly_btn_set_pwd'", RelativeLayout.class);
    rlyBtnSetPwdView = view;
    // Each listener captures the final target parameter, not this.target, so clicks keep reaching
    // the activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_btn_change_pwd, "field 'rly_btn_change_pwd' and method 'onViewClicked'");
    target.rly_btn_change_pwd = Utils.castView(view, R.id.rly_btn_change_pwd, "field 'rly_btn_change_pwd'", RelativeLayout.class);
    rlyBtnChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If the layout lacks this id, the lookup throws with a message naming the method. All six ids
    // must therefore exist in the layout.
    view = Utils.findRequiredView(source, R.id.rly_btn_user_msg, "method 'onViewClicked'");
    rlyBtnUserMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_btn_msgtip_setting, "method 'onViewClicked'");
    rlyBtnMsgtipSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_signout, "method 'onViewClicked'");
    tvBtnSignoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_btn_msgtip_logout, "method 'onViewClicked'");
    rlyBtnMsgtipLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated call stops at the guard above.
    this.target = null;

    target.nestedScrollView = null;
    target.rly_btn_set_pwd = null;
    target.rly_btn_change_pwd = null;

    // Each view's listener is detached before its reference is dropped; otherwise it could no
    // longer be reached to clear.
    rlyBtnSetPwdView.setOnClickListener(null);
    rlyBtnSetPwdView = null;
    rlyBtnChangePwdView.setOnClickListener(null);
    rlyBtnChangePwdView = null;
    rlyBtnUserMsgView.setOnClickListener(null);
    rlyBtnUserMsgView = null;
    rlyBtnMsgtipSettingView.setOnClickListener(null);
    rlyBtnMsgtipSettingView = null;
    tvBtnSignoutView.setOnClickListener(null);
    tvBtnSignoutView = null;
    rlyBtnMsgtipLogoutView.setOnClickListener(null);
    rlyBtnMsgtipLogoutView = null;
  }
}
