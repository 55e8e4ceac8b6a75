/*
 * Extends CommonAdapter with helpers that replace or append items in mDatas and refresh the list,
 * plus an item lookup that returns null when the list is empty.
 */
package com.pack.homeaccess.android.base;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public abstract class BaseRvAdapter<T> extends CommonAdapter<T>{
    public BaseRvAdapter(Context context, int layoutId,List datas) {
        super(context, layoutId, datas);
    }

    public void setDatas(List<T> datas){
        // Clears first and then appends through addDatas, so a single notifyDataSetChanged covers
        // both steps.
        mDatas.clear();
        addDatas(datas);
    }

    public void addDatas(List<T> datas){
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public T getItemData(int position){
        if(mDatas == null || mDatas.size() <= 0){
            return null;
        } else
            return mDatas.get(position);
    }
}
