/*
 * Shows a list of strings in a dialog that slides up from the bottom; tapping a row passes its
 * position and text to an optional callback and then closes the dialog. The list given to
 * fillDatas is copied into the adapter only in setUiBeforShow, which needs the adapter that
 * onCreateView builds.
 */
package com.caltezo.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltezo.R;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ListChoseDialog extends BottomBaseDialog<ListChoseDialog> implements MultiItemTypeAdapter.OnItemClickListener {
    private OnChoseItemCallback choseItemListener;
    private List<String> datas;
    private ListItemAdapter adapter;

    public ListChoseDialog(Context context, View animateView) {
        super(context, animateView);
    }

    public ListChoseDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View root = View.inflate(mContext, R.layout.layout_list_single_chose_dlalog_item, null);
        RecyclerView rv = root.findViewById(R.id.layout_list);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ListItemAdapter(mContext);
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
        return root;
    }

    public ListChoseDialog setOnChoseItemListener(OnChoseItemCallback choseItemListener) {
        this.choseItemListener = choseItemListener;
        return this;
    }

    /**
     * Only the reference is kept here, so the rows shown are the list's contents at the time
     * setUiBeforShow runs.
     */
    public ListChoseDialog fillDatas(List<String> datas) {
        this.datas = datas;
        return this;
    }

    @Override
    public void setUiBeforShow() {
        // The adapter is null until onCreateView has run, so nothing is copied before then.
        if (adapter != null) {
            adapter.setDatas(datas);
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // With no listener set, a tap still dismisses the dialog and reports nothing.
        if (choseItemListener != null) {
            choseItemListener.onSelectedItem(position, adapter.getItem(position));
        }
        dismiss();
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    class ListItemAdapter extends CommonAdapter<String> {
        public void setDatas(List<String> datas) {
            // Clearing first replaces the old rows instead of appending, so the adapter keeps its
            // own copy of the caller's list.
            mDatas.clear();
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }

        public ListItemAdapter(Context context) {
            // The adapter starts with an empty list that setDatas fills.
            super(context, R.layout.item_city, new ArrayList<String>());
        }

        public String getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        protected void convert(ViewHolder holder, String item, int position) {
            holder.setText(R.id.tempValue, item);
        }
    }
}
