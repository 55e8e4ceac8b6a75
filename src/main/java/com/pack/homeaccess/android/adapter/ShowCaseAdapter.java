/*
 * Shows each user case as a cover image only. convert loads getImg_url() into iv_case_cover
 * through GlideImageUtil, passing 5 as the rounding argument, and binds no text. The list starts
 * empty and is filled through the BaseQuickAdapter data methods.
 */
package com.pack.homeaccess.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.entity.UserCaseEntity;
import com.pack.homeaccess.android.utils.GlideImageUtil;

import java.util.ArrayList;

public class ShowCaseAdapter extends BaseQuickAdapter<UserCaseEntity, BaseViewHolder> {

    public ShowCaseAdapter() {
        super(R.layout.layout_case_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCaseEntity item) {
        GlideImageUtil.loadRoundImage(mContext, item.getImg_url(), (ImageView) helper.getView(R.id.iv_case_cover), 5);
    }
}
