/*
 * Binds each OrderListEntity into the row layout the caller passes in, filling title, both times,
 * address and status name, then picks the status badge background from the status code.
 */
package com.pack.homeaccess.android.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.entity.OrderListEntity;

import java.util.List;

public class AssembleAdapter extends BaseQuickAdapter<OrderListEntity, BaseViewHolder> {


    public AssembleAdapter(int layoutResId, List<OrderListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListEntity item) {

        helper.setText(R.id.index_item_title, item.getObj_name());

        helper.setText(R.id.index_item_time, item.getBefore_time());
        // Only the appointment time gets a fixed label prefix; the other fields are shown as they
        // come.
        helper.setText(R.id.index_item_time1, "服务时间：" + item.getAppointment_time());
        helper.setText(R.id.index_item_address, item.getAddress());
        helper.setText(R.id.index_item_state, item.getStatus_name());


        View viewById = helper.getView(R.id.index_item_state);
        // Codes "0" and "1" share the green shape, while "2" and any other code fall through to
        // the grey shape, so only those two codes look active.
        if (item.getStatus().equals("0")) {//待接单
            viewById.setBackgroundResource(R.drawable.shape_00c657_30dp_radius_nor);
        } else if (item.getStatus().equals("1")) {//待服务
            viewById.setBackgroundResource(R.drawable.shape_00c657_30dp_radius_nor);
        } else if (item.getStatus().equals("2")) {//待评价
            viewById.setBackgroundResource(R.drawable.shape_e4e4e4_30dp_radius_nor);
        } else {
            viewById.setBackgroundResource(R.drawable.shape_e4e4e4_30dp_radius_nor);
        }

    }
}
