/*
 * Binds CionDetailActivity's LoadDataLayout and RecyclerView to views found by id, and nulls both
 * on unbind.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;

public class CionDetailActivity_ViewBinding implements Unbinder {
  private CionDetailActivity target;

  /**
   * Looks views up from the window's decor view.
   */
  public CionDetailActivity_ViewBinding(CionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CionDetailActivity_ViewBinding(CionDetailActivity target, View source) {
    this.target = target;

    // The lookup throws with the quoted description if the id is missing or the view is of another
    // class.
    target.loadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataView'", LoadDataLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CionDetailActivity target = this.target;
    // A repeated unbind throws rather than acting a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadDataView = null;
    target.recyclerView = null;
  }
}
