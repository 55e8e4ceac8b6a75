/*
 * Shows hot goods cards with name, reward, first tag and a cover picture. Tapping a card opens the
 * goods detail page when an access token is stored, and otherwise opens the login page instead.
 */
package com.pack.homeaccess.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.SPUtils;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.entity.GoodsListEntity;
import com.pack.homeaccess.android.ui.shop.GoodsDetActivity;
import com.pack.homeaccess.android.ui.user.LoginActivity;
import com.pack.homeaccess.android.utils.GlideImageUtil;

import java.util.ArrayList;

//商城主页 hot items
public class HotGoodsAdapter extends BaseQuickAdapter<GoodsListEntity, BaseViewHolder> {
    public HotGoodsAdapter() {
        super(R.layout.layout_shopping_hot_goods_recyclerview_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_money, item.getReward());
        helper.setText(R.id.tv_tag, item.getTagFirst());

        // TextUtils.isEmpty treats null and "" alike, so the cover falls back to img whenever
        // image is missing.
        GlideImageUtil.loadCenterCropImage(mContext, TextUtils.isEmpty(item.getImage()) ? item.getImg() : item.getImage(), (ImageView) helper.getView(R.id.iv_image));
        helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The token is read on each tap rather than at bind time, so a login made after
                // the list was drawn takes effect at once.
                if (TextUtils.isEmpty(SPUtils.getInstance(mContext).getUser_Access_Token())) {
                    PageSwitchUtil.start(mContext, LoginActivity.class);
                    return;
                }
                // The position is read at click time, so it matches the row's current place even
                // after items moved.
                setOnItemClick(v, helper.getAdapterPosition());
            }
        });
    }

    /**
     * Clicks are routed here with the clicked row's index, and the goods_id of that item selects
     * the detail page.
     */
    @Override
    public void setOnItemClick(View view, int position) {
        GoodsDetActivity.startNewDetInfo(mContext, getItem(position).getGoods_id());
    }
}
