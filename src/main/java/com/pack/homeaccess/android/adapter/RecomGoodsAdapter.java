/*
 * Binds recommended goods into layout_recom_item cards and opens the goods detail screen when a
 * card is tapped. An entry may wrap its real goods in getGoods_info(). Both convert and
 * setOnItemClick unwrap to that inner entity when it is present, so the text, the image and the
 * opened goods id all come from the same object.
 */
package com.pack.homeaccess.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.entity.GoodsListEntity;
import com.pack.homeaccess.android.ui.shop.GoodsDetActivity;
import com.pack.homeaccess.android.utils.GlideImageUtil;

import java.util.ArrayList;
import java.util.Locale;

public class RecomGoodsAdapter extends BaseQuickAdapter<GoodsListEntity, BaseViewHolder> {

    public RecomGoodsAdapter() {
        super(R.layout.layout_recom_item, new ArrayList<>());
    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsListEntity item) {
        // This only rebinds the local parameter; the item stored in the adapter is left unchanged.
        if (item.getGoods_info() != null) item = item.getGoods_info();
        helper.setText(R.id.tv_goods_title, item.getName());
        helper.setText(R.id.tv_reward, item.getReward());
        helper.setText(R.id.tv_sale_price, String.format(Locale.getDefault(), "平台价：￥%s", item.getSale_price()));
        // The image falls back to getImg() when getImage() is null or empty.
        String url = TextUtils.isEmpty(item.getImage()) ? item.getImg() : item.getImage();
        GlideImageUtil.loadRoundImage(mContext, url, (ImageView) helper.getView(R.id.iv_goods_cover), 5);

        helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured at bind time, so it
                // reflects any moves made since binding.
                setOnItemClick(v, helper.getAdapterPosition());
            }
        });
    }

    @Override
    public void setOnItemClick(View v, int position) {
        GoodsListEntity entry = getItem(position).getGoods_info() == null
                ? getItem(position) : getItem(position).getGoods_info();
        GoodsDetActivity.startNewDetInfo(mContext, entry.getGoods_id());
    }
}
