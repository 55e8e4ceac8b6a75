/*
 * Wires ServiceInfoActivity's layout into its fields and forwards clicks on five views to the
 * activity's single onViewClicked method. The constructor looks up each id under a root view,
 * casts it to the field's declared type and stores it on the activity. For the clickable views, it
 * attaches a debounced listener and remembers the view in a private field. unbind nulls the
 * activity's fields and removes those listeners, and a second call throws.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ServiceInfoActivity_ViewBinding implements Unbinder {
  private ServiceInfoActivity target;

  private View ivGetOrderClick;

  private View llAttrClick;

  private View llAreaClick;

  private View tvCloseClick;

  private View tvAutoClick;

  public ServiceInfoActivity_ViewBinding(ServiceInfoActivity target) {
    // Uses the whole window's decor view as the search root, so the content view must be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceInfoActivity_ViewBinding(final ServiceInfoActivity target, View source) {
    this.target = target;

    View view;
    // Found once, then used twice: cast into the ivGetOrder field and given a click listener. If
    // the view is not an ImageView, castView throws, naming the field.
    view = Utils.findRequiredView(source, R.id.iv_get_order, "field 'ivGetOrder' and method 'onViewClicked'");
    target.ivGetOrder = Utils.castView(view, R.id.iv_get_order, "field 'ivGetOrder'", ImageView.class);
    ivGetOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views like this one get a field but no listener, and unbind only nulls them.
    target.tagFlowLayoutAttr = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout_attr, "field 'tagFlowLayoutAttr'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_attr, "field 'llAttr' and method 'onViewClicked'");
    target.llAttr = Utils.castView(view, R.id.ll_attr, "field 'llAttr'", LinearLayout.class);
    llAttrClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagFlowLayoutArea = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout_area, "field 'tagFlowLayoutArea'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAreaArrow = Utils.findRequiredViewAsType(source, R.id.iv_area_arrow, "field 'ivAreaArrow'", ImageView.class);
    target.loadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataView'", LoadDataLayout.class);
    // tv_close and tv_auto are click-only: they are never stored on the activity, only in this
    // class's fields for unbind.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    tvCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auto, "method 'onViewClicked'");
    tvAutoClick = view;
    // Every listener passes the clicked view through unchanged, so onViewClicked must branch on
    // that view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceInfoActivity target = this.target;
    // Reading and clearing target before any other step means a repeated unbind throws at once and
    // leaves nothing half-cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven view fields are nulled here, so the activity must not touch them after unbind.
    target.ivGetOrder = null;
    target.tagFlowLayoutAttr = null;
    target.llAttr = null;
    target.tagFlowLayoutArea = null;
    target.llArea = null;
    target.ivAreaArrow = null;
    target.loadDataView = null;

    // Each listener captured the activity, so detaching all five is what stops the views from
    // holding on to it.
    ivGetOrderClick.setOnClickListener(null);
    ivGetOrderClick = null;
    llAttrClick.setOnClickListener(null);
    llAttrClick = null;
    llAreaClick.setOnClickListener(null);
    llAreaClick = null;
    tvCloseClick.setOnClickListener(null);
    tvCloseClick = null;
    tvAutoClick.setOnClickListener(null);
    tvAutoClick = null;
  }
}
