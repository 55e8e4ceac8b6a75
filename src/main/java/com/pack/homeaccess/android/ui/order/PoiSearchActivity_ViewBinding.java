/*
 * Binds the views of a PoiSearchActivity layout to the activity's fields and connects two
 * clickable text views to its onViewClicked handler, following ButterKnife's Unbinder contract.
 * The constructor looks up each required view by id under a source view and fails if a view is
 * missing or of the wrong type. It keeps the two clickable views so that unbind can detach their
 * listeners. unbind clears every bound field and listener, and it may run only once per binding.
 */
package com.pack.homeaccess.android.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.ClearEditText;
import com.caltezo.widget.WkListView;
import com.pack.homeaccess.android.R;

public class PoiSearchActivity_ViewBinding implements Unbinder {
  private PoiSearchActivity target;

  /**
   * These are kept apart from the target's fields so that unbind can still reach both views to
   * remove their listeners after the fields are set to null.
   */
  private View backTvView;
  private View myLoactionTvView;

  public PoiSearchActivity_ViewBinding(PoiSearchActivity target) {
    // Searches the activity's whole window, so the content view must already be set, or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PoiSearchActivity_ViewBinding(final PoiSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    // The debouncing listener ignores repeat taps until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.my_loaction_tv, "field 'myLoactionTv' and method 'onViewClicked'");
    target.myLoactionTv = Utils.castView(view, R.id.my_loaction_tv, "field 'myLoactionTv'", TextView.class);
    myLoactionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views share one handler, which receives the clicked view so it can tell them apart.
        target.onViewClicked(p0);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titlebar'", LinearLayout.class);
    target.titlebarLayout = Utils.findRequiredViewAsType(source, R.id.titlebar_layout, "field 'titlebarLayout'", RelativeLayout.class);
    target.loadingPb = Utils.findRequiredViewAsType(source, R.id.loading_pb, "field 'loadingPb'", ProgressBar.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", WkListView.class);
    target.city_listview = Utils.findRequiredViewAsType(source, R.id.city_listview, "field 'city_listview'", WkListView.class);
  }

  @Override
  public void unbind() {
    PoiSearchActivity target = this.target;
    // A second call throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.contentEt = null;
    target.myLoactionTv = null;
    target.titlebar = null;
    target.titlebarLayout = null;
    target.loadingPb = null;
    target.noDataTv = null;
    target.listview = null;
    target.city_listview = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    backTvView.setOnClickListener(null);
    backTvView = null;
    myLoactionTvView.setOnClickListener(null);
    myLoactionTvView = null;
  }
}
