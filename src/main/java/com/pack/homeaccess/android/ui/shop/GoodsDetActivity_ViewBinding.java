/*
 * Connects GoodsDetActivity's annotated fields to views found by id under a root view, and sends
 * clicks on seven of them to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as the root. The Utils lookups throw if a required view is missing or has
 * the wrong type. Each clickable view is also kept in a private field so that unbind can remove
 * its listener after clearing the activity's fields.
 */
package com.pack.homeaccess.android.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;
import com.youth.banner.Banner;

public class GoodsDetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call then hits the guard and throws.
   */
  private GoodsDetActivity target;

  /**
   * The clickable views are held here because clearing the activity's fields does not detach their
   * listeners.
   */
  private View llyShareView;

  private View tvSimpleShareView;

  private View tvAddToShopView;

  private View tvShareGoodsView;

  private View tvShopMainView;

  private View llyShareSingleView;

  private View tvShopNameView;

  public GoodsDetActivity_ViewBinding(GoodsDetActivity target) {
    // Searches the whole window hierarchy, so it only works after the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetActivity_ViewBinding(final GoodsDetActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast into the activity field, stored in
    // this class's field, and given a listener.
    View view;
    target.banGoodsCover = Utils.findRequiredViewAsType(source, R.id.ban_goods_cover, "field 'banGoodsCover'", Banner.class);
    target.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvShareReward = Utils.findRequiredViewAsType(source, R.id.tv_share_reward, "field 'tvShareReward'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    // The description text names both the field and the method, so an error message says what
    // needed the view.
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onViewClicked'");
    target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    tvShopNameView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks and passes the others to the
    // activity's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field wevDet is bound to the view with id rcy_det_info; the field name does not follow
    // the id.
    target.wevDet = Utils.findRequiredViewAsType(source, R.id.rcy_det_info, "field 'wevDet'", RecyclerView.class);
    target.tvDeliveyType = Utils.findRequiredViewAsType(source, R.id.tv_delivey_type, "field 'tvDeliveyType'", TextView.class);
    target.tvSaleAmount = Utils.findRequiredViewAsType(source, R.id.tv_sale_amount, "field 'tvSaleAmount'", TextView.class);
    target.tvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tvGoodsAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_main, "field 'tvShopMain' and method 'onViewClicked'");
    target.tvShopMain = Utils.castView(view, R.id.tv_shop_main, "field 'tvShopMain'", TextView.class);
    tvShopMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_simple_share, "field 'tvSimpleShare' and method 'onViewClicked'");
    target.tvSimpleShare = Utils.castView(view, R.id.tv_simple_share, "field 'tvSimpleShare'", TextView.class);
    tvSimpleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_to_shop, "field 'tvAddToShop' and method 'onViewClicked'");
    target.tvAddToShop = Utils.castView(view, R.id.tv_add_to_shop, "field 'tvAddToShop'", TextView.class);
    tvAddToShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_goods, "field 'tvShareGoods' and method 'onViewClicked'");
    target.tvShareGoods = Utils.castView(view, R.id.tv_share_goods, "field 'tvShareGoods'", TextView.class);
    tvShareGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvEvalueName = Utils.findRequiredViewAsType(source, R.id.tv_evalue_name, "field 'tvEvalueName'", TextView.class);
    target.tvEvalueDesc = Utils.findRequiredViewAsType(source, R.id.tv_evalue_desc, "field 'tvEvalueDesc'", TextView.class);
    target.llyEvalueConteiner = Utils.findRequiredViewAsType(source, R.id.lly_evalue_container, "field 'llyEvalueConteiner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lly_share, "field 'llyShare' and method 'onViewClicked'");
    target.llyShare = Utils.castView(view, R.id.lly_share, "field 'llyShare'", LinearLayout.class);
    llyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShareRewardSingle = Utils.findRequiredViewAsType(source, R.id.tv_share_reward_single, "field 'tvShareRewardSingle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_share_single, "field 'llyShareSingle' and method 'onViewClicked'");
    target.llyShareSingle = Utils.castView(view, R.id.lly_share_single, "field 'llyShareSingle'", LinearLayout.class);
    llyShareSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for reading only; it gets no click listener.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    GoodsDetActivity target = this.target;
    // Guard against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so any later call fails the guard.
    this.target = null;

    // Clears every view field so the activity holds no views after unbinding.
    target.banGoodsCover = null;
    target.tvGoodsDesc = null;
    target.tvTag = null;
    target.tvReward = null;
    target.tvShareReward = null;
    target.tvSalePrice = null;
    target.tvShopName = null;
    target.wevDet = null;
    target.tvDeliveyType = null;
    target.tvSaleAmount = null;
    target.tvGoodsAmount = null;
    target.tvShopMain = null;
    target.tvSimpleShare = null;
    target.tvAddToShop = null;
    target.tvShareGoods = null;
    target.ivUserHead = null;
    target.tvEvalueName = null;
    target.tvEvalueDesc = null;
    target.llyEvalueConteiner = null;
    target.llyShare = null;
    target.tvShareRewardSingle = null;
    target.llyShareSingle = null;
    target.nestedScrollView = null;

    // Each stored clickable view has its listener removed and is then released; all seven are
    // handled.
    llyShareView.setOnClickListener(null);
    llyShareView = null;
    tvSimpleShareView.setOnClickListener(null);
    tvSimpleShareView = null;
    tvAddToShopView.setOnClickListener(null);
    tvAddToShopView = null;
    tvShareGoodsView.setOnClickListener(null);
    tvShareGoodsView = null;
    tvShopMainView.setOnClickListener(null);
    tvShopMainView = null;
    llyShareSingleView.setOnClickListener(null);
    llyShareSingleView = null;
    tvShopNameView.setOnClickListener(null);
    tvShopNameView = null;
  }
}
