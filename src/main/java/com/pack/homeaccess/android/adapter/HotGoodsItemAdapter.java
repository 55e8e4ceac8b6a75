/*
 * Lists goods with title, reward price, platform price, first tag and cover, and a tap opens the
 * detail page for the item's goods_id with no login check. addDatas appends further pages of
 * results.
 */
package com.pack.homeaccess.android.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.entity.GoodsListEntity;
import com.pack.homeaccess.android.ui.shop.GoodsDetActivity;
import com.pack.homeaccess.android.utils.GlideImageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

//所有商品accessories_all list item
public class HotGoodsItemAdapter extends BaseQuickAdapter<GoodsListEntity, BaseViewHolder> {
    public HotGoodsItemAdapter() {
        super(R.layout.layout_hot_goods_list_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListEntity item) {
        helper.setText(R.id.tv_goods_title, item.getName());
        helper.setText(R.id.tv_reward, String.format(Locale.getDefault(), "￥%s", item.getReward()));
        helper.setText(R.id.tv_sale_price, String.format(Locale.getDefault(),"平台价：￥%s",item.getSale_price()));

        helper.setText(R.id.tv_tag, item.getTagFirst());

        GlideImageUtil.loadCenterCropImage(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_cover));

        helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fetched when the tap happens, not captured at bind time, so it
                // follows the row if items shift.
                setOnItemClick(v, helper.getAdapterPosition());
            }
        });
    }

    @Override
    public void setOnItemClick(View view, int position) {
        // The clicked view's own context launches the detail page.
        GoodsDetActivity.startNewDetInfo(view.getContext(),getItem(position).getGoods_id());
    }


    /**
     * With no list yet, the given list becomes the adapter's data through setNewData; otherwise
     * its items are appended and every row is refreshed.
     */
    public void addDatas(List<GoodsListEntity> arrayList) {
        if (mData == null) {
            setNewData(arrayList);
        } else {
            mData.addAll(arrayList);
            notifyDataSetChanged();
        }
    }
}
