/*
 * Binds the views of AuthMsgActivity's layout to its fields and routes their clicks back to it.
 * The constructor looks up each view by resource id under one root view and stores it in the
 * activity's field. For seven clickable views it also installs a debouncing listener that calls
 * the activity's single onViewClicked(View) with the clicked view. unbind reverses all of this: it
 * clears every assigned activity field and removes each listener, and it may run only once per
 * binding.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;

public class AuthMsgActivity_ViewBinding implements Unbinder {
  /**
   * Activity the views were bound into; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AuthMsgActivity target;

  /**
   * This field and the six like it hold the raw View of one clickable view each, kept only so
   * unbind can detach that view's listener later.
   */
  private View imageIdCardZClick;

  private View imageIdCardFClick;

  private View imageIdCardSClick;

  private View imageElecCardClick;

  private View imageLockCardClick;

  private View btnAdmitClick;

  private View reapplyTvClick;

  @UiThread
  public AuthMsgActivity_ViewBinding(AuthMsgActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the required lookups below find nothing and the binding fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthMsgActivity_ViewBinding(final AuthMsgActivity target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of the wrong type makes the binding fail at once,
    // and the quoted text names the field in that failure.
    target.tvLableName = Utils.findRequiredViewAsType(source, R.id.tv_lable_name, "field 'tvLableName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvLableIdCard = Utils.findRequiredViewAsType(source, R.id.tv_lable_id_card, "field 'tvLableIdCard'", TextView.class);
    // One local is reused for each clickable view: the view is found untyped first so the same
    // object can be cast into the activity field, kept for unbind and given a listener.
    View view;
    // The description names both the field and the method because this one view supplies both.
    view = Utils.findRequiredView(source, R.id.image_id_card_z, "field 'imageIdCardZ' and method 'onViewClicked'");
    target.imageIdCardZ = Utils.castView(view, R.id.image_id_card_z, "field 'imageIdCardZ'", ImageView.class);
    imageIdCardZClick = view;
    // The listener captures the final target and passes the clicked view on, so onViewClicked must
    // tell the seven clickable views apart by its argument; the debouncing base class filters out
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_id_card_f, "field 'imageIdCardF' and method 'onViewClicked'");
    target.imageIdCardF = Utils.castView(view, R.id.image_id_card_f, "field 'imageIdCardF'", ImageView.class);
    imageIdCardFClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_id_card_s, "field 'imageIdCardS' and method 'onViewClicked'");
    target.imageIdCardS = Utils.castView(view, R.id.image_id_card_s, "field 'imageIdCardS'", ImageView.class);
    imageIdCardSClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLableElecCard = Utils.findRequiredViewAsType(source, R.id.tv_lable_elec_card, "field 'tvLableElecCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_elec_card, "field 'imageElecCard' and method 'onViewClicked'");
    target.imageElecCard = Utils.castView(view, R.id.image_elec_card, "field 'imageElecCard'", ImageView.class);
    imageElecCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLableLock = Utils.findRequiredViewAsType(source, R.id.tv_lable_lock, "field 'tvLableLock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_lock_card, "field 'imageLockCard' and method 'onViewClicked'");
    target.imageLockCard = Utils.castView(view, R.id.image_lock_card, "field 'imageLockCard'", ImageView.class);
    imageLockCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on most lookups only fill fields. A missing view makes the binding fail at the
    // first lookup that misses, so order decides only which view is reported.
    target.loadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataView'", LoadDataLayout.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.llyElecLable = Utils.findRequiredViewAsType(source, R.id.lly_elec_lable, "field 'llyElecLable'", LinearLayout.class);
    target.etElec = Utils.findRequiredViewAsType(source, R.id.et_elec, "field 'etElec'", EditText.class);
    target.etLock = Utils.findRequiredViewAsType(source, R.id.et_lock, "field 'etLock'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_admit, "field 'btnAdmit' and method 'onViewClicked'");
    // btnAdmit is bound as a TextView, so the layout element with this id must be a TextView or a
    // subclass for the cast to succeed.
    target.btnAdmit = Utils.castView(view, R.id.btn_admit, "field 'btnAdmit'", TextView.class);
    btnAdmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentSv = Utils.findRequiredViewAsType(source, R.id.content_sv, "field 'contentSv'", ScrollView.class);
    target.enterSuccessLayout = Utils.findRequiredViewAsType(source, R.id.enter_success_layout, "field 'enterSuccessLayout'", LinearLayout.class);
    target.enterUndealLayout = Utils.findRequiredViewAsType(source, R.id.enter_undeal_layout, "field 'enterUndealLayout'", LinearLayout.class);
    target.enterFailTv = Utils.findRequiredViewAsType(source, R.id.enter_fail_tv, "field 'enterFailTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reapply_tv, "field 'reapplyTv' and method 'onViewClicked'");
    target.reapplyTv = Utils.castView(view, R.id.reapply_tv, "field 'reapplyTv'", TextView.class);
    reapplyTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.enterFailLayout = Utils.findRequiredViewAsType(source, R.id.enter_fail_layout, "field 'enterFailLayout'", LinearLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", LinearLayout.class);
    target.tvIdCardFail = Utils.findRequiredViewAsType(source, R.id.tv_id_card_fail, "field 'tvIdCardFail'", TextView.class);
    target.tvElecCardFail = Utils.findRequiredViewAsType(source, R.id.tv_elec_card_fail, "field 'tvElecCardFail'", TextView.class);
    target.tvLockCardFail = Utils.findRequiredViewAsType(source, R.id.tv_lock_card_fail, "field 'tvLockCardFail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of the method can still
    // reach the activity while any repeated call sees null and throws.
    AuthMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; any later use of these
    // fields in the activity finds null.
    target.tvLableName = null;
    target.etName = null;
    target.tvLableIdCard = null;
    target.imageIdCardZ = null;
    target.imageIdCardF = null;
    target.imageIdCardS = null;
    target.tvLableElecCard = null;
    target.imageElecCard = null;
    target.tvLableLock = null;
    target.imageLockCard = null;
    target.loadDataView = null;
    target.etIdCard = null;
    target.llyElecLable = null;
    target.etElec = null;
    target.etLock = null;
    target.btnAdmit = null;
    target.contentSv = null;
    target.enterSuccessLayout = null;
    target.enterUndealLayout = null;
    target.enterFailTv = null;
    target.reapplyTv = null;
    target.enterFailLayout = null;
    target.statusLayout = null;
    target.tvIdCardFail = null;
    target.tvElecCardFail = null;
    target.tvLockCardFail = null;
    target.tvPhone = null;

    // Removing each listener breaks the reference its anonymous listener holds to the activity;
    // the holder fields are then cleared so this binding keeps no views either.
    imageIdCardZClick.setOnClickListener(null);
    imageIdCardZClick = null;
    imageIdCardFClick.setOnClickListener(null);
    imageIdCardFClick = null;
    imageIdCardSClick.setOnClickListener(null);
    imageIdCardSClick = null;
    imageElecCardClick.setOnClickListener(null);
    imageElecCardClick = null;
    imageLockCardClick.setOnClickListener(null);
    imageLockCardClick = null;
    btnAdmitClick.setOnClickListener(null);
    btnAdmitClick = null;
    reapplyTvClick.setOnClickListener(null);
    reapplyTvClick = null;
  }
}
