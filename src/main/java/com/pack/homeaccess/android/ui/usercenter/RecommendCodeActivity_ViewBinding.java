/*
 * Binds RecommendCodeActivity's views by id from a root view into the activity's fields, and
 * routes clicks on four views to the activity's single onViewClicked handler. The constructor does
 * all the lookups and listener setup at once. unbind reverses it by clearing the fields and
 * detaching each listener. It must run at most once per binding.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.widget.VerticalTextview;

public class RecommendCodeActivity_ViewBinding implements Unbinder {
  private RecommendCodeActivity target;

  /**
   * Each click view is kept here only so unbind can remove its listener later.
   */
  private View imgFriendsClick;

  private View imgBackClick;

  private View llMianduimianClick;

  private View imgFriendsQuanClick;

  public RecommendCodeActivity_ViewBinding(RecommendCodeActivity target) {
    // Searches the activity window's decor view, so every required id must already be in that
    // hierarchy when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendCodeActivity_ViewBinding(final RecommendCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // A missing id makes the lookup throw, with the quoted description in the error. This one view
    // is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.img_friends, "field 'imgFriends' and method 'onViewClicked'");
    target.imgFriends = Utils.castView(view, R.id.img_friends, "field 'imgFriends'", ImageView.class);
    imgFriendsClick = view;
    // Repeated clicks in quick succession are dropped. All four listeners call the same
    // onViewClicked, which must tell the sources apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.index_msg_title = Utils.findRequiredViewAsType(source, R.id.index_msg_title, "field 'index_msg_title'", VerticalTextview.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mianduimian, "method 'onViewClicked'");
    llMianduimianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_friends_quan, "method 'onViewClicked'");
    imgFriendsQuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendCodeActivity target = this.target;
    // Nulling target first makes a second unbind call fail here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.imgFriends = null;
    target.index_msg_title = null;

    // Detaching the listeners drops the anonymous classes' references to the activity, which they
    // captured as the final target.
    imgFriendsClick.setOnClickListener(null);
    imgFriendsClick = null;
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    llMianduimianClick.setOnClickListener(null);
    llMianduimianClick = null;
    imgFriendsQuanClick.setOnClickListener(null);
    imgFriendsQuanClick = null;
  }
}
