/*
 * Connects views in a ServiceInfoAttrNextActivity's layout to its fields and sends clicks from six
 * views to its single onViewClicked handler. Each required lookup throws during construction if an
 * id is missing or the view has a different type, so a layout change surfaces at bind time. The
 * binding holds the target and the clickable views until unbind clears both, and unbind may run
 * only once.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ServiceInfoAttrNextActivity_ViewBinding implements Unbinder {
  private ServiceInfoAttrNextActivity target;

  private View tvAddView;
  private View ivLockView;
  private View ivElectricView;
  private View tvPostView;
  private View tvCloseView;
  private View tvAutoView;

  public ServiceInfoAttrNextActivity_ViewBinding(ServiceInfoAttrNextActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content view resolve;
    // bind after setContentView or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceInfoAttrNextActivity_ViewBinding(final ServiceInfoAttrNextActivity target,
      View source) {
    this.target = target;

    target.tagFlowLayoutAttr = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout_attr, "field 'tagFlowLayoutAttr'", TagFlowLayout.class);
    target.llAttr = Utils.findRequiredViewAsType(source, R.id.ll_attr, "field 'llAttr'", LinearLayout.class);
    target.loadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataView'", LoadDataLayout.class);
    // Clickable views are looked up untyped first so the same reference can be both cast into the
    // target's field and kept in this binding for listener removal in unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself, so
    // a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view shares this handler, so onViewClicked has to tell the views apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_lock, "field 'ivLock' and method 'onViewClicked'");
    target.ivLock = Utils.castView(view, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    ivLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_electric, "field 'ivElectric' and method 'onViewClicked'");
    target.ivElectric = Utils.castView(view, R.id.iv_electric, "field 'ivElectric'", ImageView.class);
    ivElectricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmptyPrompt = Utils.findRequiredViewAsType(source, R.id.tv_empty_prompt, "field 'tvEmptyPrompt'", TextView.class);
    // tv_close has no field on the target; it is bound only for its click, which is why the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like tv_close, tv_auto only gets a listener, and its reference is kept solely so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.tv_auto, "method 'onViewClicked'");
    tvAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceInfoAttrNextActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of dereferencing
    // the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means the guard above catches any later call even if the steps
    // below throw.
    this.target = null;

    target.tagFlowLayoutAttr = null;
    target.llAttr = null;
    target.loadDataView = null;
    target.tvAdd = null;
    target.llCard = null;
    target.ivLock = null;
    target.ivElectric = null;
    target.tvPost = null;
    target.tvEmptyPrompt = null;

    // Removing the listeners drops the anonymous classes' hold on the target, so the views no
    // longer keep the activity reachable after unbind.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ivLockView.setOnClickListener(null);
    ivLockView = null;
    ivElectricView.setOnClickListener(null);
    ivElectricView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvAutoView.setOnClickListener(null);
    tvAutoView = null;
  }
}
