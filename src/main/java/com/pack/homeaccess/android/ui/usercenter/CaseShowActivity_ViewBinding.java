/*
 * Binds CaseShowActivity's RecyclerView and SwipeLoadDataLayout into its fields and makes the
 * upload view call its no-argument onViewClicked() through a debouncing listener. unbind clears
 * both fields and that listener, and it throws if called twice.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.loadDataLayout.SwipeLoadDataLayout;
import com.pack.homeaccess.android.R;

public class CaseShowActivity_ViewBinding implements Unbinder {
  private CaseShowActivity target;

  private View tvUploadCaseClick;

  @UiThread
  public CaseShowActivity_ViewBinding(CaseShowActivity target) {
    // The decor view is the search root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseShowActivity_ViewBinding(final CaseShowActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.loadData = Utils.findRequiredViewAsType(source, R.id.load_data, "field 'loadData'", SwipeLoadDataLayout.class);
    View view;
    // This view serves only the method, so it is neither cast nor stored on the activity; it is
    // kept here just so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_upload_case, "method 'onViewClicked'");
    tvUploadCaseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CaseShowActivity target = this.target;
    // A null target means unbind already ran, and repeating it is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.loadData = null;

    tvUploadCaseClick.setOnClickListener(null);
    tvUploadCaseClick = null;
  }
}
