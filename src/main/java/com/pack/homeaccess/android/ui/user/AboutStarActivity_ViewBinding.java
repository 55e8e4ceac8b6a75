/*
 * Fills an AboutStarActivity's star-list RecyclerView and SwipeLoadDataLayout fields from its
 * layout, and sets both to null in unbind. The binding must be built after the layout exists, and
 * unbind can run only once.
 */
package com.pack.homeaccess.android.ui.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltezo.widget.loadDataLayout.SwipeLoadDataLayout;
import com.pack.homeaccess.android.R;

public class AboutStarActivity_ViewBinding implements Unbinder {
  private AboutStarActivity target;

  public AboutStarActivity_ViewBinding(AboutStarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutStarActivity_ViewBinding(AboutStarActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted text names the field.
    target.rcyListStar = Utils.findRequiredViewAsType(source, R.id.rcy_list_star, "field 'rcyListStar'", RecyclerView.class);
    target.loadData = Utils.findRequiredViewAsType(source, R.id.load_data, "field 'loadData'", SwipeLoadDataLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing its fields after the binding's own
    // reference is cleared.
    AboutStarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyListStar = null;
    target.loadData = null;
  }
}
