/*
 * Binds the three password EditTexts of ChagePsdActivity and routes taps on the save view to its
 * no-argument onViewClicked. The save view is kept in a field only so that unbind can detach its
 * listener after the activity's own references are cleared.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;

public class ChagePsdActivity_ViewBinding implements Unbinder {
  private ChagePsdActivity target;

  /**
   * Held only so unbind can remove the click listener; it is not a field of the activity.
   */
  private View tvSaveView;

  public ChagePsdActivity_ViewBinding(ChagePsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChagePsdActivity_ViewBinding(final ChagePsdActivity target, View source) {
    this.target = target;

    View view;
    target.etOriginPsd = Utils.findRequiredViewAsType(source, R.id.et_origin_psd, "field 'etOriginPsd'", EditText.class);
    target.edNewPsd = Utils.findRequiredViewAsType(source, R.id.ed_new_psd, "field 'edNewPsd'", EditText.class);
    target.edNewPsdRepeat = Utils.findRequiredViewAsType(source, R.id.ed_new_psd_repeat, "field 'edNewPsdRepeat'", EditText.class);
    // The save view is found but never cast or assigned to the activity, because only its click is
    // bound.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    // ButterKnife's DebouncingOnClickListener ignores a repeat tap that arrives before the
    // previous one has been handled, so a quick double tap triggers one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChagePsdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before its fields, so a repeated call throws instead of clearing twice.
    this.target = null;

    target.etOriginPsd = null;
    target.edNewPsd = null;
    target.edNewPsdRepeat = null;

    // Detaching the listener drops the anonymous class's hold on the activity through the captured
    // final target.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
