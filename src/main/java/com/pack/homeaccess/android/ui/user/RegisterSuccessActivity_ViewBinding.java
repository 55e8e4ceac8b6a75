/*
 * Binds the two clickable layouts of the registration-success screen to the activity's yajinLayout
 * and infoLayout fields and sends clicks on both to the activity's onViewClicked. unbind may run
 * only once; it clears those fields and detaches the listeners.
 */
package com.pack.homeaccess.android.ui.user;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
  private RegisterSuccessActivity target;

  private View yajinLayoutView;
  private View infoLayoutView;

  public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting this description if the id is missing from the tree, or
    // if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.yajin_layout, "field 'yajinLayout' and method 'onViewClicked'");
    target.yajinLayout = Utils.castView(view, R.id.yajin_layout, "field 'yajinLayout'", LinearLayout.class);
    yajinLayoutView = view;
    // Both listeners pass the clicked view through, so onViewClicked must tell the two layouts
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_layout, "field 'infoLayout' and method 'onViewClicked'");
    target.infoLayout = Utils.castView(view, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    infoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterSuccessActivity target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yajinLayout = null;
    target.infoLayout = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    yajinLayoutView.setOnClickListener(null);
    yajinLayoutView = null;
    infoLayoutView.setOnClickListener(null);
    infoLayoutView = null;
  }
}
