/*
 * Binds the verification-code screen's views into CodeActivity fields and sends clicks on the code
 * view to onViewClicked. Lookups run under the given root and fail on a missing or mistyped view.
 * Unbind clears every field and the one listener, and throws if called twice.
 */
package com.pack.homeaccess.android.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.widget.CustomerCodeView;

public class CodeActivity_ViewBinding implements Unbinder {
  private CodeActivity target;

  private View tvCodeView;

  /**
   * The root defaults to the window's decor view, so setContentView must already have run.
   */
  public CodeActivity_ViewBinding(CodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeActivity_ViewBinding(final CodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvCodeTime = Utils.findRequiredViewAsType(source, R.id.tv_code_time1, "field 'tvCodeTime'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_code1, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code1, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // The custom code widget is bound as a field only, with no listener.
    target.mCustomerCodeView = Utils.findRequiredViewAsType(source, R.id.CustomerCodeView, "field 'mCustomerCodeView'", CustomerCodeView.class);
  }

  @Override
  public void unbind() {
    CodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCodeTime = null;
    target.tvCode = null;
    target.tvNumber = null;
    target.mCustomerCodeView = null;

    // The saved view lets the listener be detached after the field itself is cleared.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
  }
}
