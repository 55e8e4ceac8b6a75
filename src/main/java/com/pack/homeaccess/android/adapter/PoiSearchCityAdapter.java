/*
 * A ListView adapter listing SuggestionCity entries with one TextView per row. Each row is a
 * sentence giving the city and how many results the current keyword has there. The list is
 * replaced or extended the same way as in PoiSearchAdapter, and setKeyword supplies the word
 * placed into every row.
 */
package com.pack.homeaccess.android.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.List;

/**
 * description ： 当前城市搜不到时，列出有结果的建议城市
 */
public class PoiSearchCityAdapter extends BaseAdapter {
    private Context context;
    private List<SuggestionCity> list = new ArrayList<>();
    /**
     * The keyword is read each time a row is bound, so setKeyword should run before setData
     * triggers a redraw; a null keyword is printed as "null" by the string concatenation.
     */
    private String keyword;

    public PoiSearchCityAdapter(Context context) {
        this.context = context;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setData(List<SuggestionCity> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<SuggestionCity> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public SuggestionCity getData(int position) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            textView = new TextView(context);
            // This converts 15dp to pixels on all four sides; at density 3.0 it gives 45px.
            int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setTextColor(0xff333333);
            convertView = textView;
        } else {
            // A recycled row is the TextView itself, so no holder or tag is needed.
            textView = (TextView) convertView;
        }
        SuggestionCity city = list.get(position);
        // For a city with 3 suggestions, the sentence reads roughly: found 3 results related to
        // the quoted keyword in that city.
        textView.setText("在" + city.getCityName() + "找到" + city.getSuggestionNum() + "个“" + keyword + "”相关结果");
        return convertView;
    }
}
