/*
 * Binds views from the service-area activity's layout into its fields and sends clicks on the add
 * and post views to the activity's single onViewClicked handler. The constructor does all lookups
 * and attaches the listeners, keeping each clickable view in a field of this binding. unbind
 * undoes that work and may run only once per binding.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ServiceInfoAreaActivity_ViewBinding implements Unbinder {
  private ServiceInfoAreaActivity target;

  private View tvAddClickView;

  private View tvPostClickView;

  public ServiceInfoAreaActivity_ViewBinding(ServiceInfoAreaActivity target) {
    // Using the window's decor view as the root lets the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceInfoAreaActivity_ViewBinding(final ServiceInfoAreaActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing from the layout makes the lookup throw, and the quoted field
    // description appears in the error.
    target.tagFlowLayoutArea = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout_area, "field 'tagFlowLayoutArea'", TagFlowLayout.class);
    target.loadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataView'", LoadDataLayout.class);
    // The view is looked up once and then used both as the cast field value and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // A reference to the view is kept here so unbind can remove its listener even after the
    // activity field is cleared.
    tvAddClickView = view;
    // The debouncing listener lets a rapid double tap trigger the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same handler, so the activity tells them apart by the clicked view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceInfoAreaActivity target = this.target;
    // A second call throws because target was already set to null. Clearing target before the
    // field resets blocks re-entry.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagFlowLayoutArea = null;
    target.loadDataView = null;
    target.tvAdd = null;
    target.tvPost = null;

    // Removing the listeners drops their captured reference to the activity.
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    tvPostClickView.setOnClickListener(null);
    tvPostClickView = null;
  }
}
