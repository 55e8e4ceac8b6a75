/*
 * Binds OrderCodeActivity's load-state layout, an image view, a save label and a name-card view,
 * and feeds the three clickable ones into one onViewClicked handler. The load-state layout gets
 * only a field, the name-card view gets only a listener, and the image and save label get both.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;

public class OrderCodeActivity_ViewBinding implements Unbinder {
  private OrderCodeActivity target;

  /**
   * Private copies of the three click targets, used only by unbind to detach listeners.
   */
  private View ivCodeView;

  private View tvSaveView;

  private View tvNameCardView;

  public OrderCodeActivity_ViewBinding(OrderCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderCodeActivity_ViewBinding(final OrderCodeActivity target, View source) {
    this.target = target;

    View view;
    target.loadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataView'", LoadDataLayout.class);
    // A missing id or a wrong view type throws IllegalStateException quoting this description.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No cast is needed here, since only a listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_name_card, "method 'onViewClicked'");
    tvNameCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the guard instead of touching nulled
    // views.
    this.target = null;

    target.loadDataView = null;
    target.ivCode = null;
    target.tvSave = null;

    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    // This is the only reference to the name-card view kept here, so its listener must be removed
    // before the reference is dropped.
    tvNameCardView.setOnClickListener(null);
    tvNameCardView = null;
  }
}
