/*
 * Binds the pay screen's views into fields of a PayActivity and wires its clickable rows to that
 * activity. The constructor looks up each view by id, casts it to the field's type and stores it
 * on the target. The pay button, the modify-money row, the yue row and the wechat row all report
 * to the same onViewClicked, which must tell them apart by view. unbind() reverses the work once,
 * clearing the fields and detaching the listeners.
 */
package com.pack.homeaccess.android.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * The binding keeps its own references to the four clicked views so unbind() can still remove
   * their listeners after the target's fields are nulled.
   */
  private View payClickView;
  private View yueClickView;
  private View wechatClickView;
  private View modifyMoneyClickView;

  public PayActivity_ViewBinding(PayActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    target.tv_title_tip = Utils.findRequiredViewAsType(source, R.id.tv_title_tip, "field 'tv_title_tip'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    View view;
    // A missing required id makes the lookup throw, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onViewClicked'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    payClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, which keeps rapid taps from paying twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_money_layout, "field 'modifyMoneyLayout' and method 'onViewClicked'");
    target.modifyMoneyLayout = Utils.castView(view, R.id.modify_money_layout, "field 'modifyMoneyLayout'", LinearLayout.class);
    modifyMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_pay_way = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'll_pay_way'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.yue_layout, "field 'yue_layout' and method 'onViewClicked'");
    target.yue_layout = Utils.castView(view, R.id.yue_layout, "field 'yue_layout'", LinearLayout.class);
    yueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // This view is stored without a cast because the field is a plain View.
    target.view_yue_line = Utils.findRequiredView(source, R.id.view_yue_line, "field 'view_yue_line'");
    view = Utils.findRequiredView(source, R.id.wechat_layout, "field 'wechat_layout' and method 'onViewClicked'");
    target.wechat_layout = Utils.castView(view, R.id.wechat_layout, "field 'wechat_layout'", LinearLayout.class);
    wechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_tip = null;
    target.moneyTv = null;
    target.payTv = null;
    target.modifyMoneyLayout = null;
    target.ll_pay_way = null;
    target.yue_layout = null;
    target.tv_money = null;
    target.view_yue_line = null;
    target.wechat_layout = null;
    target.tv_tip = null;
    target.img1 = null;
    target.img2 = null;

    // Removing the listeners stops the views from holding the unbound activity through their click
    // callbacks.
    payClickView.setOnClickListener(null);
    payClickView = null;
    modifyMoneyClickView.setOnClickListener(null);
    modifyMoneyClickView = null;
    yueClickView.setOnClickListener(null);
    yueClickView = null;
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
  }
}
