/*
 * A ListView adapter for PoiItem results, where each row shows the title above the snippet.
 * setData replaces the list and addData appends to it, and both notify the view. Rows are built in
 * code and reused through a ViewHolder stored as the view's tag.
 */
package com.pack.homeaccess.android.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * description ： 位置搜索结果列表（名称 + 地址）
 */
public class PoiSearchAdapter extends BaseAdapter {
    private Context context;
    /**
     * Incoming lists are copied in with addAll, so later changes to the caller's list do not reach
     * the adapter.
     */
    private List<PoiItem> list = new ArrayList<>();

    public PoiSearchAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PoiItem> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Existing items are kept and new ones are appended; data must not be null, because addAll
     * would throw.
     */
    public void addData(List<PoiItem> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public PoiItem getData(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change whenever setData reorders or replaces items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            // This converts 15dp to pixels, with the cast truncating the result; at density 2.0 it
            // gives 30px on the sides and 15px at top and bottom.
            int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding / 2, padding, padding / 2);
            holder.title_tv = new TextView(context);
            holder.title_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.title_tv.setTextColor(0xff333333);
            holder.address_tv = new TextView(context);
            holder.address_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.address_tv.setTextColor(0xff999999);
            layout.addView(holder.title_tv);
            layout.addView(holder.address_tv);
            convertView = layout;
            convertView.setTag(holder);
        } else {
            // Recycled rows carry their holder in the tag, which saves building the text views
            // again.
            holder = (ViewHolder) convertView.getTag();
        }
        PoiItem item = list.get(position);
        holder.title_tv.setText(item.getTitle());
        holder.address_tv.setText(item.getSnippet());
        return convertView;
    }

    static class ViewHolder {
        TextView title_tv;
        TextView address_tv;
    }
}
