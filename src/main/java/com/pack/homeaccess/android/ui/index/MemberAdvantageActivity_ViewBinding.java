/*
 * Assigns MemberAdvantageActivity's title and content TextViews from its layout, and nulls them
 * again on unbind. There are no click handlers.
 */
package com.pack.homeaccess.android.ui.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;

public class MemberAdvantageActivity_ViewBinding implements Unbinder {
  private MemberAdvantageActivity target;

  /**
   * Searches the decor view, so it must run after the content view is set.
   */
  public MemberAdvantageActivity_ViewBinding(MemberAdvantageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberAdvantageActivity_ViewBinding(MemberAdvantageActivity target, View source) {
    this.target = target;

    // A missing id or a non-TextView view throws here, naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberAdvantageActivity target = this.target;
    // Unbind is one-shot: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
