/*
 * Binds the service-attribute activity's layout into its fields and sends clicks on the next-step,
 * close and auto views to one onViewClicked handler. The constructor finds each required view,
 * fills the activity fields and keeps the clickable views so unbind can detach them later. The
 * close and auto views are bound only for clicks and get no activity field. unbind clears the
 * three fields and the three listeners, and it may run only once.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;

public class ServiceInfoAttrActivity_ViewBinding implements Unbinder {
  private ServiceInfoAttrActivity target;

  private View tvNextStepClickView;

  private View tvCloseClickView;

  private View tvAutoClickView;

  public ServiceInfoAttrActivity_ViewBinding(ServiceInfoAttrActivity target) {
    // With the decor view as the search root, lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceInfoAttrActivity_ViewBinding(final ServiceInfoAttrActivity target, View source) {
    this.target = target;

    View view;
    target.loadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataView'", LoadDataLayout.class);
    // If the id is absent, the lookup throws, and the message names the field and handler given in
    // this description.
    view = Utils.findRequiredView(source, R.id.tv_nextstep, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_nextstep, "field 'tvNextStep'", TextView.class);
    tvNextStepClickView = view;
    // Debouncing lets a rapid double tap run the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Only the listener is attached here because the activity keeps no field for this view. The
    // stored reference is the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    tvCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auto, "method 'onViewClicked'");
    tvAutoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler, so the activity must branch on the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceInfoAttrActivity target = this.target;
    // Calling unbind twice throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadDataView = null;
    target.tvNextStep = null;
    target.recyclerview = null;

    // Each of the three click views is detached, including the two with no activity field, so none
    // of them keeps the activity reachable.
    tvNextStepClickView.setOnClickListener(null);
    tvNextStepClickView = null;
    tvCloseClickView.setOnClickListener(null);
    tvCloseClickView = null;
    tvAutoClickView.setOnClickListener(null);
    tvAutoClickView = null;
  }
}
