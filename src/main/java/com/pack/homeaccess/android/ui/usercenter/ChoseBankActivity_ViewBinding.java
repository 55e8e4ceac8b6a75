/*
 * Binds ChoseBankActivity's RecyclerView and its three card-form EditTexts, and sends taps on the
 * submit button to onViewClicked. The button view is kept here only so that unbind can remove its
 * listener.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;

public class ChoseBankActivity_ViewBinding implements Unbinder {
  private ChoseBankActivity target;

  /**
   * The submit button is not an activity field; this reference exists only to detach the listener
   * later.
   */
  private View btnSubmitView;

  public ChoseBankActivity_ViewBinding(ChoseBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoseBankActivity_ViewBinding(final ChoseBankActivity target, View source) {
    this.target = target;

    View view;
    // Any of these ids missing from the layout fails binding at once with the quoted field name,
    // before the activity's initView uses the fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    // Only the click is bound, so the view is found without a type cast.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    // Debouncing swallows a second tap that arrives before the first is handled, so the form is
    // not submitted twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChoseBankActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etName = null;
    target.etCardNumber = null;
    target.etBankName = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
