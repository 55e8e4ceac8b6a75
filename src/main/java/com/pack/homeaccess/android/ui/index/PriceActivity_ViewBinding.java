/*
 * Butter Knife binding for PriceActivity. The constructor finds the three input views and two
 * buttons in the source view, stores them in the activity's fields and routes both buttons'
 * debounced clicks to onViewClicked. The two button views are also kept here so unbind can detach
 * their listeners. unbind clears every reference and may run only once.
 */
package com.pack.homeaccess.android.ui.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.ClearEditText;
import com.pack.homeaccess.android.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PriceActivity_ViewBinding implements Unbinder {
  private PriceActivity target;

  private View reportPriceTvView;
  private View reportPriceDoorView;

  public PriceActivity_ViewBinding(PriceActivity target) {
    // Uses the window's decor view as the root, so every id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PriceActivity_ViewBinding(final PriceActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type.
    target.reportPriceEt = Utils.findRequiredViewAsType(source, R.id.report_price_et, "field 'reportPriceEt'", ClearEditText.class);
    target.tagFlowLayoutType = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout_type, "field 'tagFlowLayoutType'", TagFlowLayout.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.report_price_tv, "field 'reportPriceTv' and method 'onViewClicked'");
    target.reportPriceTv = Utils.castView(view, R.id.report_price_tv, "field 'reportPriceTv'", TextView.class);
    reportPriceTvView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, which keeps a
    // double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_price_door, "field 'reportPriceDoor' and method 'onViewClicked'");
    target.reportPriceDoor = Utils.castView(view, R.id.report_price_door, "field 'reportPriceDoor'", TextView.class);
    reportPriceDoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PriceActivity target = this.target;
    // target is cleared first, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportPriceEt = null;
    target.tagFlowLayoutType = null;
    target.remarkEt = null;
    target.reportPriceTv = null;
    target.reportPriceDoor = null;

    // Removing the listeners stops these views from holding references to the activity through the
    // anonymous click handlers.
    reportPriceTvView.setOnClickListener(null);
    reportPriceTvView = null;
    reportPriceDoorView.setOnClickListener(null);
    reportPriceDoorView = null;
  }
}
