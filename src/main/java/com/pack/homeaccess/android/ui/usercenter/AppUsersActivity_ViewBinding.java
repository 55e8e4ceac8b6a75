/*
 * Binds AppUsersActivity's two count TextViews and its RecyclerView to views looked up by id under
 * a root view, and releases those references again in unbind.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;

public class AppUsersActivity_ViewBinding implements Unbinder {
  private AppUsersActivity target;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must exist somewhere in the
   * activity's inflated content.
   */
  public AppUsersActivity_ViewBinding(AppUsersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppUsersActivity_ViewBinding(AppUsersActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception carrying the quoted field description if the id is
    // missing or the view is not of the requested class.
    target.tvApproveCount = Utils.findRequiredViewAsType(source, R.id.tv_approve_count, "field 'tvApproveCount'", TextView.class);
    target.tvVipCount = Utils.findRequiredViewAsType(source, R.id.tv_vip_count, "field 'tvVipCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppUsersActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApproveCount = null;
    target.tvVipCount = null;
    target.recyclerView = null;
  }
}
