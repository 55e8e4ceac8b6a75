/*
 * Binds MsgSettingActivity's LoadDataLayout and two tip ImageViews, and routes taps on both images
 * to the one onViewClicked(View). Each image is both assigned to an activity field and given a
 * click listener. Separate View references keep the listeners reachable so unbind can remove them
 * after clearing the activity's fields.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;

public class MsgSettingActivity_ViewBinding implements Unbinder {
  private MsgSettingActivity target;

  /**
   * These two references mirror the ImageView fields but stay with the binding, so listener
   * removal still works after the activity's fields are nulled.
   */
  private View ivGetorderVoiceTipView;

  private View ivGohomeMsgTipView;

  public MsgSettingActivity_ViewBinding(MsgSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgSettingActivity_ViewBinding(final MsgSettingActivity target, View source) {
    this.target = target;

    View view;
    target.loadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataView'", LoadDataLayout.class);
    // The view is looked up once, then cast for the field; a wrong widget class fails here with
    // the quoted field name.
    view = Utils.findRequiredView(source, R.id.iv_getorder_voice_tip, "field 'ivGetorderVoiceTip' and method 'onViewClicked'");
    target.ivGetorderVoiceTip = Utils.castView(view, R.id.iv_getorder_voice_tip, "field 'ivGetorderVoiceTip'", ImageView.class);
    ivGetorderVoiceTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so the activity must tell the two images apart by the
        // view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gohome_msg_tip, "field 'ivGohomeMsgTip' and method 'onViewClicked'");
    target.ivGohomeMsgTip = Utils.castView(view, R.id.iv_gohome_msg_tip, "field 'ivGohomeMsgTip'", ImageView.class);
    ivGohomeMsgTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same handler as the first image; only the passed view differs.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MsgSettingActivity target = this.target;
    // A second unbind fails fast, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGetorderVoiceTip = null;
    target.ivGohomeMsgTip = null;
    target.loadDataView = null;

    // Listeners are detached after the fields are nulled, which works because the binding keeps
    // its own view references.
    ivGetorderVoiceTipView.setOnClickListener(null);
    ivGetorderVoiceTipView = null;
    ivGohomeMsgTipView.setOnClickListener(null);
    ivGohomeMsgTipView = null;
  }
}
