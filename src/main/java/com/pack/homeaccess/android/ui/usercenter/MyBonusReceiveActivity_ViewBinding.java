/*
 * Binds MyBonusReceiveActivity's view fields and its detail click to views found under a root, and
 * undoes this in unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one takes any root. Fields are assigned first, then the click listener. unbind
 * clears both so the views and the activity can be released.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.pack.homeaccess.android.R;

public class MyBonusReceiveActivity_ViewBinding implements Unbinder {
  private MyBonusReceiveActivity target;

  private View tvDetailView;

  public MyBonusReceiveActivity_ViewBinding(MyBonusReceiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBonusReceiveActivity_ViewBinding(final MyBonusReceiveActivity target, View source) {
    this.target = target;

    View view;
    target.loadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataView'", LoadDataLayout.class);
    target.tvRedNums = Utils.findRequiredViewAsType(source, R.id.tv_red_num, "field 'tvRedNums'", TextView.class);
    target.mGvBonusCoin = Utils.findRequiredViewAsType(source, R.id.gv_bonus_coin, "field 'mGvBonusCoin'", RecyclerViewWithFooter.class);
    // The tv_detail view is kept only so unbind can remove its listener; it has no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onViewClicked'");
    tvDetailView = view;
    // The debouncing listener drops taps that follow too quickly, then forwards the tapped view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyBonusReceiveActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadDataView = null;
    target.tvRedNums = null;
    target.mGvBonusCoin = null;

    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
