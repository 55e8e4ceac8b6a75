/*
 * Binds each shop order to a row with the shop name, order number, status text, the order_goods
 * line with its sku and quantity, and summary totals, then loads that line's image. Both the line
 * price and the order total show real_money.
 */
package com.pack.homeaccess.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.entity.ShopInfoEntity;
import com.pack.homeaccess.android.entity.ShopOrderEntity;
import com.pack.homeaccess.android.utils.GlideImageUtil;

import java.util.ArrayList;
import java.util.Locale;

//商品订单
public class GoodsOrderAdapter extends BaseQuickAdapter<ShopOrderEntity, BaseViewHolder> {
    public GoodsOrderAdapter() {
        super(R.layout.layout_goods_order_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderEntity item) {
        // Shop and order goods are read without checks, so every order must carry both.
        ShopInfoEntity shop = item.getShop();
        ShopOrderEntity.OrderGoodsBean goodsBean = item.getOrder_goods();

        helper.setText(R.id.tv_shop_name, shop.getName());//商铺名称
        helper.setText(R.id.tv_order_no, String.format(Locale.getDefault(), "订单号：%s", item.getOrder_sno()));//订单号
        helper.setText(R.id.tv_order_time, item.getStatusStr());//状态

        helper.setText(R.id.tv_goods_name, goodsBean.getGoods_name());//商品名称
        helper.setText(R.id.tv_price, String.format(Locale.getDefault(), "￥%s", item.getReal_money()));//价格
        helper.setText(R.id.tv_sku_info, goodsBean.getSku_spec());//商品组合sku
        // %d formats quantity and goods count as integers, so a quantity of 3 shows "x3" and a
        // count of 2 shows "共2件商品".
        helper.setText(R.id.tv_goods_num, String.format(Locale.getDefault(), "x%d", goodsBean.getQuantity()));//数量


        helper.setText(R.id.tv_goods_num_amount, String.format(Locale.getDefault(), "共%d件商品", item.getGoods_count()));//总数量
        helper.setText(R.id.tv_goods_price_amount, String.format(Locale.getDefault(), "订单金额 ¥ %s", item.getReal_money()));//合计金额
        GlideImageUtil.loadCenterCropImage(mContext, item.getOrder_goods().getImage(), (ImageView) helper.getView(R.id.iv_goods_cover));
    }
}
