/*
 * Shows a bottom dialog with two linked wheels for picking a service attribute: the first wheel
 * lists the top-level attribute groups and the second lists the sub-attributes of the group
 * selected in the first. onCreateView builds both adapters, and on each change of the first wheel
 * it swaps twoData and the second adapter so the second wheel follows the chosen group. Confirm
 * reads both current positions and passes the chosen item, both names and both ids to the
 * OnItemChoose callback, whose boolean result decides whether the dialog closes.
 */
package com.pack.homeaccess.android.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.caltezo.widget.TimePickerDialog.adapters.AbstractWheelTextAdapter;
import com.caltezo.widget.TimePickerDialog.wheel.OnWheelChangedListener;
import com.caltezo.widget.TimePickerDialog.wheel.WheelView;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.entity.ServiceInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 服務屬性選擇
 */
public class ServiceAttrChooseDialog extends BottomBaseDialog<ServiceAttrChooseDialog>{

    private WheelView wheelview_one;
    private WheelView wheelview_two;
    private WheelTwoAdapter twoAdapter;

    /**
     * Top-level groups. The constructor replaces this empty list with the caller's list, which may
     * be null or empty; in that case onCreateView sets no adapters.
     */
    private List<ServiceInfoEntity.AttrsListBean> oneData = new ArrayList<>();
    /**
     * Sub-attributes of the group currently selected in the first wheel. It is reassigned on each
     * first-wheel change, so index lookups on confirm use the selected group's list.
     */
    private List<ServiceInfoEntity.AttrsListBean.CateAttrsBean> twoData = new ArrayList<>();

    private OnItemChoose onItemChoose;

    public ServiceAttrChooseDialog(Context context,List<ServiceInfoEntity.AttrsListBean> list) {
        super(context);
        this.oneData = list;
    }

    @Override
    public View onCreateView() {
        View contentView = View.inflate(mContext, R.layout.dialog_service_attr_choose, null);
        wheelview_one =  contentView.findViewById(R.id.wheelview_one);
        wheelview_two =  contentView.findViewById(R.id.wheelview_two);

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        contentView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChoose!=null){
                    try{
                        // Both wheels' current positions index into the lists. If a list is null
                        // or too short, the call throws, the catch prints the trace and the dialog
                        // stays open. A true result from the callback closes the dialog; false
                        // leaves it open for another choice.
                        if (onItemChoose.onItemChoose(twoData.get(wheelview_two.getCurrentItem()),oneData.get(wheelview_one.getCurrentItem()).getName(),twoData.get(wheelview_two.getCurrentItem()).getC_name(),oneData.get(wheelview_one.getCurrentItem()).getAttrs_id(),twoData.get(wheelview_two.getCurrentItem()).getC_id())){
                            dismiss();
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    // With no callback set, confirming just closes the dialog.
                    dismiss();
                }

            }
        });

        if (oneData != null && oneData.size() > 0) {

            WheelOneAdapter adapter = new WheelOneAdapter(mContext, oneData);

            wheelview_one.setVisibleItems(5);
            wheelview_one.setViewAdapter(adapter);
            // The first wheel starts at position 0, so the second wheel is seeded with group 0's
            // sub-attributes to match it.
            twoData = oneData.get(0).getCate_attrs();
            twoAdapter = new WheelTwoAdapter(mContext, twoData);
            wheelview_two.setVisibleItems(5);
            wheelview_two.setViewAdapter(twoAdapter);

            wheelview_one.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // Skips any position outside the group list before indexing into it.
                    if (oneData.size()>newValue){
                        twoData = oneData.get(newValue).getCate_attrs();
                        // A fresh adapter is built for the new group's list, and the second wheel
                        // is reset to 0 so its position can't point past the end of a shorter
                        // list. For example, at position 4 of five items, switching to a two-item
                        // group would otherwise leave index 4 out of range on confirm.
                        twoAdapter = new WheelTwoAdapter(mContext, twoData);
                        wheelview_two.setVisibleItems(5);
                        wheelview_two.setViewAdapter(twoAdapter);
                        wheelview_two.setCurrentItem(0);
                    }

                }
            });
        }
        return contentView;
    }

    /**
     * Returns this so it can be chained after construction; it must be set before the user taps
     * confirm for a choice to be delivered.
     */
    public ServiceAttrChooseDialog setOnItemChoose(OnItemChoose onItemChoose){
        this.onItemChoose = onItemChoose;
        return this;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * 服務屬性一級
     */
    private class WheelOneAdapter extends AbstractWheelTextAdapter {

        List<ServiceInfoEntity.AttrsListBean> list;

        /**
         * Each row inflates item_service_attr_choose, and setItemTextResource names the view
         * inside it that receives getItemText's text.
         */
        protected WheelOneAdapter(Context context, List<ServiceInfoEntity.AttrsListBean> list) {
            super(context, R.layout.item_service_attr_choose, 0);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }


        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            return super.getItem(index, convertView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Rows show group names, and getItemsCount sizes the wheel from the same list.
            return list.get(index).getName();
        }
    }

    /**
     * 服務屬性二級
     */
    private class WheelTwoAdapter extends AbstractWheelTextAdapter {

        List<ServiceInfoEntity.AttrsListBean.CateAttrsBean> list;

        protected WheelTwoAdapter(Context context, List<ServiceInfoEntity.AttrsListBean.CateAttrsBean> list) {
            super(context,R.layout.item_service_attr_choose, 0);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            return super.getItem(index, convertView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Rows show each sub-attribute's C_name.
            return list.get(index).getC_name();
        }
    }

    public interface OnItemChoose{
        /**
         * Return true to close the dialog. One and two are the group and sub-attribute names;
         * oneId is the group's Attrs_id and twoId the sub-attribute's C_id.
         */
        boolean onItemChoose(ServiceInfoEntity.AttrsListBean.CateAttrsBean bean,String one,String two,int oneId,int twoId);
    }
}
