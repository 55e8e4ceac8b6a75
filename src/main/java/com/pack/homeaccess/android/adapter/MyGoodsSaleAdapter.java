/*
 * Lists the seller's goods, greying out any item whose status is not 1 and ignoring detail and
 * share taps on it. Edit mode, toggled by setEditModel, shows a selection control per row.
 * Selection is stored on the entities, and each toggle rechecks whether every row is selected and
 * reports that through ItemChangeCallback. getCheckedGoodsId joins the selected ids for a bulk
 * action, and checkAllGoods sets or clears every row at once.
 */
package com.pack.homeaccess.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.entity.GoodsListEntity;
import com.pack.homeaccess.android.ui.shop.GoodsDetActivity;
import com.pack.homeaccess.android.utils.GlideImageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyGoodsSaleAdapter extends BaseQuickAdapter<GoodsListEntity, BaseViewHolder> {
    public MyGoodsSaleAdapter() {
        super(R.layout.layout_sale_goods_item, new ArrayList<>());

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListEntity item) {
        // An entry may wrap its goods in goods_info; display fields then come from the inner
        // object, while create time, selection flag and the id used by getCheckedGoodsId stay on
        // the outer entry.
        GoodsListEntity goods = item.getGoods_info() == null ? item : item.getGoods_info();
        int status = goods.getStatus();//1 上架


        helper.setText(R.id.tv_shop_name, goods.getShop_name());
        helper.setText(R.id.tv_goods_title, goods.getName());
        helper.setText(R.id.tv_creat_time, String.format(Locale.getDefault(), "上架时间：%s", item.getCreate_time()));

        helper.setText(R.id.tv_reward, String.format(Locale.getDefault(), "%s", goods.getReward()));
        helper.setText(R.id.tv_sale_price, String.format(Locale.getDefault(), "平台价：￥%s", goods.getSale_price()));

        // The edit container is shown only in edit mode, and the status mark below appears only
        // when status is not 1.
        helper.setGone(R.id.rty_edit_container, isEditModel);
        helper.setTextColor(R.id.tv_shop_name, mContext.getResources().getColor(status == 1 ? R.color.black : R.color.color_c3c3c3));
        helper.setTextColor(R.id.tv_goods_title, mContext.getResources().getColor(status == 1 ? R.color.black : R.color.color_c3c3c3));
        helper.setTextColor(R.id.tv_money_tag, mContext.getResources().getColor(status == 1 ? R.color.color_ff5a00 : R.color.color_c3c3c3));
        helper.setTextColor(R.id.tv_reward, mContext.getResources().getColor(status == 1 ? R.color.color_ff5a00 : R.color.color_c3c3c3));
        helper.setGone(R.id.iv_goods_status, status != 1);

        // The share icon shows only for goods on sale, and its handler checks the status again
        // before calling back.
        helper.setVisible(R.id.iv_share, status == 1);
        GlideImageUtil.loadCenterCropImage(mContext, goods.getImage(), (ImageView) helper.getView(R.id.iv_goods_cover));

        helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goods.getStatus() != 1) {
                    return;
                }
                GoodsDetActivity.startNewDetInfo(mContext, goods.getGoods_id());
            }
        });

        ((TextView) helper.getView(R.id.tv_edit_item)).setSelected(item.isSelected());
        helper.getView(R.id.tv_edit_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips on the outer entry, only this row is redrawn, and then the
                // select-all state is recomputed.
                item.setSelected(!item.isSelected());
                notifyItemChanged(helper.getAdapterPosition());
                checkIsSelectedAll();
            }
        });
        helper.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goods.getStatus() != 1) {
                    return;
                }
                if (itemChangeCallback != null) {
                    itemChangeCallback.itemShare(goods, helper.getView(R.id.iv_goods_cover));
                }
            }
        });
    }

    /**
     * Selected ids are joined with commas, so selected entries with ids 5 and 9 give "5,9".
     */
    public String getCheckedGoodsId() {
        StringBuffer sb = new StringBuffer();
        for (GoodsListEntity g : mData) {
            if (g.isSelected()) {
                sb.append(g.getId() + "");
                sb.append(",");
            }
        }

        // If nothing is selected the buffer is empty and "" is returned, which also avoids cutting
        // a character from an empty buffer.
        if (TextUtils.isEmpty(sb.toString())) {
            return "";
        }
        // This drops the trailing comma left by the loop.
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * This sets or clears every row's flag and redraws all rows, but it does not call
     * itemCheckChange.
     */
    public void checkAllGoods(boolean isFlag) {
        for (GoodsListEntity g : mData) {
            g.setSelected(isFlag);
        }
        notifyDataSetChanged();
    }

    /**
     * The loop stops at the first unselected entry. An empty list reports true, because the loop
     * never runs.
     */
    private void checkIsSelectedAll() {
        boolean selectAll = true;
        for (GoodsListEntity g : mData) {
            if (!g.isSelected()) {
                selectAll = false;
                break;
            }
        }
        if (itemChangeCallback != null) {
            itemChangeCallback.itemCheckChange(selectAll);
        }
    }

    /**
     * This flag is read in convert, so setEditModel refreshes every row to show or hide the edit
     * controls.
     */
    private boolean isEditModel;

    public void setEditModel(boolean editModel) {
        isEditModel = editModel;
        notifyDataSetChanged();
    }

    ItemChangeCallback itemChangeCallback;

    public void setItemChangeCallback(ItemChangeCallback itemChangeCallback) {
        this.itemChangeCallback = itemChangeCallback;
    }

    public interface ItemChangeCallback {
        void itemCheckChange(boolean isCheckAll);

        void itemShare(GoodsListEntity item, View view);
    }

    /**
     * A null page adds nothing but still triggers a full refresh.
     */
    public void addMoreDatas(List<GoodsListEntity> datas) {
        if (datas != null) {
            mData.addAll(datas);
        }
        notifyDataSetChanged();
    }
}
