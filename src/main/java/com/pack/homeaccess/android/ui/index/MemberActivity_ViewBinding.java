/*
 * Wires a MemberActivity to its layout. Each required view is looked up by id, typed views are
 * assigned to the activity's fields, and clicks from sixteen views are routed to the activity's
 * single onViewClicked(View), which receives the tapped view to tell them apart. Every listener is
 * a debouncing one. The binding keeps the activity and each clickable view so that unbind can null
 * the fields and detach the listeners. Unbind may run only once.
 */
package com.pack.homeaccess.android.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.TitleBarLayout;
import com.pack.homeaccess.android.R;

public class MemberActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MemberActivity target;

  /**
   * The clickable views are kept in fields only so unbind can detach their listeners. Several of
   * them, such as the explain text, have no field on the activity.
   */
  private View memberOpenView;

  private View tvExplainView;

  private View memberClick1View;

  private View memberClick2View;

  private View memberClick3View;

  private View memberClick4View;

  private View memberClick5View;

  private View tvHotGoodsMoreView;

  private View imgPay1View;

  private View imgPay2View;

  private View advantage1View;

  private View advantage2View;

  private View advantage3View;

  private View advantage4View;

  private View tvPayView;

  private View memberClickView;

  /**
   * Searches the activity's whole decor view, so it must run after the content view is set, or the
   * required lookups throw.
   */
  public MemberActivity_ViewBinding(MemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException naming the field or method when an id is absent
   * from source. A layout that drops one of these ids therefore fails here, not later with a null
   * field.
   */
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    // Field-only views come first: each is found, type-checked and assigned, with no listener.
    target.titlebarLayout = Utils.findRequiredViewAsType(source, R.id.titlebar_layout, "field 'titlebarLayout'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar1, "field 'titlebar'", TitleBarLayout.class);
    target.rvListGoods = Utils.findRequiredViewAsType(source, R.id.rv_hot_good, "field 'rvListGoods'", RecyclerView.class);
    target.tvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'tvUserNum'", TextView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    target.isVIP = Utils.findRequiredViewAsType(source, R.id.tv_user_vip, "field 'isVIP'", TextView.class);
    target.memberTitle = Utils.findRequiredViewAsType(source, R.id.member_title, "field 'memberTitle'", TextView.class);
    target.memberTitle1 = Utils.findRequiredViewAsType(source, R.id.member_title1, "field 'memberTitle1'", TextView.class);
    target.memberTitle2 = Utils.findRequiredViewAsType(source, R.id.member_title2, "field 'memberTitle2'", TextView.class);
    // A view that is both a field and a click target is found once, cast to the field type, stored
    // for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.member_open, "field 'memberOpen' and method 'onViewClicked'");
    // castView throws if the view with this id is not an ImageView, naming the field in the
    // message.
    target.memberOpen = Utils.castView(view, R.id.member_open, "field 'memberOpen'", ImageView.class);
    memberOpenView = view;
    // ButterKnife's debouncing listener ignores clicks on any debounced view after one fires,
    // until the main thread's next posted task re-enables them. Two quick taps on different views
    // therefore yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view on so the handler can branch on its id.
        target.onViewClicked(v);
      }
    });
    // Click-only view: there is no activity field, only a stored reference for unbind.
    view = Utils.findRequiredView(source, R.id.tv_explain, "method 'onViewClicked'");
    tvExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // memberClick1 to memberClick4 are LinearLayout fields as well as click targets.
    view = Utils.findRequiredView(source, R.id.member_click1, "field 'memberClick1' and method 'onViewClicked'");
    target.memberClick1 = Utils.castView(view, R.id.member_click1, "field 'memberClick1'", LinearLayout.class);
    memberClick1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_click2, "field 'memberClick2' and method 'onViewClicked'");
    target.memberClick2 = Utils.castView(view, R.id.member_click2, "field 'memberClick2'", LinearLayout.class);
    memberClick2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_click3, "field 'memberClick3' and method 'onViewClicked'");
    target.memberClick3 = Utils.castView(view, R.id.member_click3, "field 'memberClick3'", LinearLayout.class);
    memberClick3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_click4, "field 'memberClick4' and method 'onViewClicked'");
    target.memberClick4 = Utils.castView(view, R.id.member_click4, "field 'memberClick4'", LinearLayout.class);
    memberClick4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // memberClick5 differs from memberClick1 to memberClick4: it is a click target only, with no
    // activity field.
    view = Utils.findRequiredView(source, R.id.member_click5, "method 'onViewClicked'");
    memberClick5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The hot-goods "more" link, both pay images and the four advantage views below all share the
    // same handler.
    view = Utils.findRequiredView(source, R.id.tv_hot_goods_more, "method 'onViewClicked'");
    tvHotGoodsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pay1, "method 'onViewClicked'");
    imgPay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pay2, "method 'onViewClicked'");
    imgPay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.advantage1, "method 'onViewClicked'");
    advantage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.advantage2, "method 'onViewClicked'");
    advantage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.advantage3, "method 'onViewClicked'");
    advantage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.advantage4, "method 'onViewClicked'");
    advantage4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last click target. Adding a new one needs a field, a lookup with a listener here, and a
    // matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.member_click, "method 'onViewClicked'");
    memberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the activity's view fields and detaches every stored listener, so the views stop calling
   * into the activity and the binding lets go of it.
   */
  @Override
  public void unbind() {
    MemberActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, and the local copy is used for the rest of the method.
    this.target = null;

    // Clears the fourteen fields set in the constructor, including memberOpen and the memberClick
    // fields that are also click targets.
    target.titlebarLayout = null;
    target.titlebar = null;
    target.rvListGoods = null;
    target.tvUserNum = null;
    target.imageHead = null;
    target.isVIP = null;
    target.memberClick1 = null;
    target.memberClick2 = null;
    target.memberClick3 = null;
    target.memberClick4 = null;
    target.memberOpen = null;
    target.memberTitle = null;
    target.memberTitle1 = null;
    target.memberTitle2 = null;

    // Removing each listener drops the anonymous object that captured the activity; the stored
    // view reference is then dropped too.
    memberOpenView.setOnClickListener(null);
    memberOpenView = null;
    tvExplainView.setOnClickListener(null);
    tvExplainView = null;
    memberClick1View.setOnClickListener(null);
    memberClick1View = null;
    memberClick2View.setOnClickListener(null);
    memberClick2View = null;
    memberClick3View.setOnClickListener(null);
    memberClick3View = null;
    memberClick4View.setOnClickListener(null);
    memberClick4View = null;
    memberClick5View.setOnClickListener(null);
    memberClick5View = null;
    tvHotGoodsMoreView.setOnClickListener(null);
    tvHotGoodsMoreView = null;
    imgPay1View.setOnClickListener(null);
    imgPay1View = null;
    imgPay2View.setOnClickListener(null);
    imgPay2View = null;
    advantage1View.setOnClickListener(null);
    advantage1View = null;
    advantage2View.setOnClickListener(null);
    advantage2View = null;
    advantage3View.setOnClickListener(null);
    advantage3View = null;
    advantage4View.setOnClickListener(null);
    advantage4View = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    memberClickView.setOnClickListener(null);
    memberClickView = null;
  }
}
