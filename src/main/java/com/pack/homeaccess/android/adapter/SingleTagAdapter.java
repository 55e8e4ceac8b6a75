/*
 * Renders each ServiceEntity as one layout_service_tag view whose tv_tag text is the entity's
 * getC_name() value. The list starts empty, and callers fill it through BaseQuickAdapter.
 */
package com.pack.homeaccess.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.entity.ServiceEntity;

import java.util.ArrayList;

public class SingleTagAdapter extends BaseQuickAdapter<ServiceEntity, BaseViewHolder> {


    public SingleTagAdapter() {
        super(R.layout.layout_service_tag, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceEntity item) {
        helper.setText(R.id.tv_tag, item.getC_name());
    }
}
