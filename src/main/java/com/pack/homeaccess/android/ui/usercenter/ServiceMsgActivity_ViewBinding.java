/*
 * Binds ServiceMsgActivity's two tag containers, radio group and load layout to its fields, and
 * routes three button clicks to its onViewClicked. Lookups throw at construction when a view is
 * missing or mistyped, and unbind clears the fields and listeners once.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;

public class ServiceMsgActivity_ViewBinding implements Unbinder {
  private ServiceMsgActivity target;

  private View tvBtnAddServiceView;
  private View tvBtnAddAreaView;
  private View tvUpdateServiceInfoView;

  public ServiceMsgActivity_ViewBinding(ServiceMsgActivity target) {
    // Searching from the decor view requires setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceMsgActivity_ViewBinding(final ServiceMsgActivity target, View source) {
    this.target = target;

    target.tagcontainerService = Utils.findRequiredViewAsType(source, R.id.tagcontainer_service, "field 'tagcontainerService'", TagContainerLayout.class);
    target.tagcontainerArea = Utils.findRequiredViewAsType(source, R.id.tagcontainer_area, "field 'tagcontainerArea'", TagContainerLayout.class);
    target.rgIswork = Utils.findRequiredViewAsType(source, R.id.rg_iswork, "field 'rgIswork'", RadioGroup.class);
    target.loadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataView'", LoadDataLayout.class);
    View view;
    // The three buttons have no fields on the target; only their views are stored here so unbind
    // can detach the listeners.
    view = Utils.findRequiredView(source, R.id.tv_btn_add_service, "method 'onViewClicked'");
    tvBtnAddServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons call the same method, which must branch on the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_add_area, "method 'onViewClicked'");
    tvBtnAddAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_service_info, "method 'onViewClicked'");
    tvUpdateServiceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceMsgActivity target = this.target;
    // Calling unbind twice throws rather than silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagcontainerService = null;
    target.tagcontainerArea = null;
    target.rgIswork = null;
    target.loadDataView = null;

    // Detaching each listener releases the reference the anonymous listener holds to the activity.
    tvBtnAddServiceView.setOnClickListener(null);
    tvBtnAddServiceView = null;
    tvBtnAddAreaView.setOnClickListener(null);
    tvBtnAddAreaView = null;
    tvUpdateServiceInfoView.setOnClickListener(null);
    tvUpdateServiceInfoView = null;
  }
}
