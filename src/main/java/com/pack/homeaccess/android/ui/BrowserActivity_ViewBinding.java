/*
 * Looks up two views by id under a source view and assigns them to a BrowserActivity's fields,
 * then nulls those fields on unbind. The one-argument constructor uses the window's decor view as
 * the source.
 */
package com.pack.homeaccess.android.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;

public class BrowserActivity_ViewBinding implements Unbinder {
  private BrowserActivity target;

  public BrowserActivity_ViewBinding(BrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.knowTv = Utils.findRequiredViewAsType(source, R.id.know_tv, "field 'knowTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any second unbind call hit the null check above and throw.
    this.target = null;

    target.mProgressBar = null;
    target.knowTv = null;
  }
}
