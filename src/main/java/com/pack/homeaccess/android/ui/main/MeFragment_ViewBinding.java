/*
 * Wires a MeFragment to a view tree supplied by the caller. Fourteen views are only assigned to
 * fields, and twenty-four views get debounced click listeners. Twenty-three of those call the
 * fragment's onViewClicked(View) with the tapped view. The star text alone calls the no-argument
 * onViewClicked(). Each clickable view is kept so that unbind, which may run once, can detach its
 * listener after nulling the sixteen fragment fields it set.
 */
package com.pack.homeaccess.android.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind nulls it, and a null here makes a later unbind throw.
   */
  private MeFragment target;

  /**
   * Each of these holds one clickable view only so unbind can detach its listener. Most have no
   * matching fragment field.
   */
  private View tvStarView;

  private View tvBtnSignoutView;

  private View rlyBtnUserMsgView;

  private View tvUserMsgView;

  private View rlyBtnServiceMsgView;

  private View rlyBtnMyCallView;

  private View meEnterCoinView;

  private View meEnterIncomeView;

  private View meEnterBonusView;

  private View rlyBtnCityBusinessView;

  private View titlebarImgView;

  private View barItem1View;

  private View barItem2View;

  private View barItem3View;

  private View barItem4View;

  private View barItem5View;

  private View iv_bonus_receiveView;

  private View rlyBtnMySettingView;

  private View rlyBtnMyStarView;

  private View rlyBtnRecommendCodeView;

  private View rlyBtnMyEvaluateView;

  private View llCaseShowView;

  private View llOrderCenterView;

  private View rlyBtnDepositeView;

  /**
   * The only constructor takes an explicit source view; pass the fragment's inflated root. Every
   * id below must exist in it, or findRequiredView throws IllegalStateException naming the field
   * or method.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // Field-only lookups: each is found, type-checked and assigned, with no listener.
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataLayout'", LoadDataLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.imageMember = Utils.findRequiredViewAsType(source, R.id.image_member, "field 'imageMember'", ImageView.class);
    target.tvStartVip = Utils.findRequiredViewAsType(source, R.id.tv_start_vip, "field 'tvStartVip'", TextView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.meMoneyItem1 = Utils.findRequiredViewAsType(source, R.id.me_money_item1, "field 'meMoneyItem1'", TextView.class);
    target.meMoneyItem2 = Utils.findRequiredViewAsType(source, R.id.me_money_item2, "field 'meMoneyItem2'", TextView.class);
    target.meMoneyItem3 = Utils.findRequiredViewAsType(source, R.id.me_money_item3, "field 'meMoneyItem3'", TextView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    // The field lltRegion is bound to the id lly_container_2, so the field name and the id differ.
    target.lltRegion = Utils.findRequiredViewAsType(source, R.id.lly_container_2, "field 'lltRegion'", LinearLayout.class);
    target.imageRenz1 = Utils.findRequiredViewAsType(source, R.id.image_renz1, "field 'imageRenz1'", ImageView.class);
    target.imageRenz2 = Utils.findRequiredViewAsType(source, R.id.image_renz2, "field 'imageRenz2'", ImageView.class);
    target.ImgRed = Utils.findRequiredViewAsType(source, R.id.img_red, "field 'ImgRed'", ImageView.class);
    // tv_star is both a field and a click target, so it is looked up once, cast to TextView, and
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_star, "field 'tvStar' and method 'onViewClicked'");
    target.tvStar = Utils.castView(view, R.id.tv_star, "field 'tvStar'", TextView.class);
    tvStarView = view;
    // ButterKnife's debouncing listener ignores clicks on any debounced view after one fires,
    // until the main thread's next posted task re-enables them. Two quick taps on different views
    // therefore yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This is the only listener that calls the no-argument handler; the tapped view is not
        // passed on.
        target.onViewClicked();
      }
    });
    // From here on, every listener forwards the tapped view to onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.tv_btn_signout, "method 'onViewClicked'");
    tvBtnSignoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The user-message row and the tv_user_msg text below are separate targets, so the handler
    // receives whichever of the two views was tapped.
    view = Utils.findRequiredView(source, R.id.rly_btn_user_msg, "method 'onViewClicked'");
    rlyBtnUserMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_msg, "method 'onViewClicked'");
    tvUserMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_btn_service_msg, "method 'onViewClicked'");
    rlyBtnServiceMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_btn_my_call, "method 'onViewClicked'");
    rlyBtnMyCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The coin, income and bonus entries follow the same click-only pattern.
    view = Utils.findRequiredView(source, R.id.me_enter_coin, "method 'onViewClicked'");
    meEnterCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_enter_income, "method 'onViewClicked'");
    meEnterIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_enter_bonus, "method 'onViewClicked'");
    meEnterBonusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Click-only views keep no fragment field; the stored reference exists solely for unbind.
    view = Utils.findRequiredView(source, R.id.rly_btn_city_business, "method 'onViewClicked'");
    rlyBtnCityBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title-bar image is one more click target on the same handler.
    view = Utils.findRequiredView(source, R.id.titlebar_img, "method 'onViewClicked'");
    titlebarImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The five bar items share one handler; only the view argument tells them apart.
    view = Utils.findRequiredView(source, R.id.bar_item1, "method 'onViewClicked'");
    barItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_item2, "method 'onViewClicked'");
    barItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_item3, "method 'onViewClicked'");
    barItem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_item4, "method 'onViewClicked'");
    barItem4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_item5, "method 'onViewClicked'");
    barItem5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field iv_bonus_receive is bound to the id me_bonus_receive. The message strings name the
    // field, so a missing id reports it.
    view = Utils.findRequiredView(source, R.id.me_bonus_receive, "field 'iv_bonus_receive' and method 'onViewClicked'");
    // castView throws if the view with this id is not an ImageView.
    target.iv_bonus_receive = Utils.castView(view, R.id.me_bonus_receive, "field 'iv_bonus_receive'", ImageView.class);
    iv_bonus_receiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The setting, star, recommend-code and evaluate rows below are click targets only.
    view = Utils.findRequiredView(source, R.id.rly_btn_my_setting, "method 'onViewClicked'");
    rlyBtnMySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_btn_my_star, "method 'onViewClicked'");
    rlyBtnMyStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_btn_recommend_code, "method 'onViewClicked'");
    rlyBtnRecommendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_btn_my_evaluate, "method 'onViewClicked'");
    rlyBtnMyEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The case-show and order-center entries are also click-only.
    view = Utils.findRequiredView(source, R.id.ll_case_show, "method 'onViewClicked'");
    llCaseShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_center, "method 'onViewClicked'");
    llOrderCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last click target. Adding a new one needs a field, a lookup with a listener here, and a
    // matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.rly_btn_deposite, "method 'onViewClicked'");
    rlyBtnDepositeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the sixteen fragment fields set above and then detaches every stored listener, so the
   * views no longer reach the fragment through the anonymous listeners.
   */
  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A second call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, and the local copy is used from here on.
    this.target = null;

    // Clears the fourteen field-only views together with tvStar and iv_bonus_receive, which are
    // also click targets.
    target.loadDataLayout = null;
    target.tvUserName = null;
    target.nestedScrollView = null;
    target.imageMember = null;
    target.tvStartVip = null;
    target.tvVipTime = null;
    target.meMoneyItem1 = null;
    target.meMoneyItem2 = null;
    target.meMoneyItem3 = null;
    target.iv_bonus_receive = null;
    target.tvStar = null;
    target.imageHead = null;
    target.lltRegion = null;
    target.imageRenz1 = null;
    target.imageRenz2 = null;
    target.ImgRed = null;

    // Each stored view has its listener removed and is then forgotten; the order among them does
    // not matter.
    tvStarView.setOnClickListener(null);
    tvStarView = null;
    tvBtnSignoutView.setOnClickListener(null);
    tvBtnSignoutView = null;
    rlyBtnUserMsgView.setOnClickListener(null);
    rlyBtnUserMsgView = null;
    tvUserMsgView.setOnClickListener(null);
    tvUserMsgView = null;
    rlyBtnServiceMsgView.setOnClickListener(null);
    rlyBtnServiceMsgView = null;
    rlyBtnMyCallView.setOnClickListener(null);
    rlyBtnMyCallView = null;
    meEnterCoinView.setOnClickListener(null);
    meEnterCoinView = null;
    meEnterIncomeView.setOnClickListener(null);
    meEnterIncomeView = null;
    meEnterBonusView.setOnClickListener(null);
    meEnterBonusView = null;
    rlyBtnCityBusinessView.setOnClickListener(null);
    rlyBtnCityBusinessView = null;
    titlebarImgView.setOnClickListener(null);
    titlebarImgView = null;
    barItem1View.setOnClickListener(null);
    barItem1View = null;
    barItem2View.setOnClickListener(null);
    barItem2View = null;
    barItem3View.setOnClickListener(null);
    barItem3View = null;
    barItem4View.setOnClickListener(null);
    barItem4View = null;
    barItem5View.setOnClickListener(null);
    barItem5View = null;
    // The bonus-receive view is unhooked here even though its field was already nulled above,
    // because the stored view is a separate reference.
    iv_bonus_receiveView.setOnClickListener(null);
    iv_bonus_receiveView = null;
    rlyBtnMySettingView.setOnClickListener(null);
    rlyBtnMySettingView = null;
    rlyBtnMyStarView.setOnClickListener(null);
    rlyBtnMyStarView = null;
    rlyBtnRecommendCodeView.setOnClickListener(null);
    rlyBtnRecommendCodeView = null;
    rlyBtnMyEvaluateView.setOnClickListener(null);
    rlyBtnMyEvaluateView = null;
    llCaseShowView.setOnClickListener(null);
    llCaseShowView = null;
    llOrderCenterView.setOnClickListener(null);
    llOrderCenterView = null;
    // Final pair: all twenty-four stored views are handled the same way.
    rlyBtnDepositeView.setOnClickListener(null);
    rlyBtnDepositeView = null;
  }
}
