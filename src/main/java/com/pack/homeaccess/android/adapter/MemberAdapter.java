/*
 * Shows each string of the given list in the content text view of the row layout the caller passes
 * in.
 */
package com.pack.homeaccess.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pack.homeaccess.android.R;

import java.util.List;

public class MemberAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public MemberAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.content, item);

    }
}
