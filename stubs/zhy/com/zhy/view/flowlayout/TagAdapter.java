// Stand-in for zhy flowlayout (not served): supplies one view per tag to a TagFlowLayout; notifyDataChanged() rebuilds it.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * The library's tag selection hooks are absent here.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    TagFlowLayout mFlowLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (mFlowLayout != null) {
            mFlowLayout.changeAdapter();
        }
    }
}
