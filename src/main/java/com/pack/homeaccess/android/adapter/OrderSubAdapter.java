/*
 * Backs a list of order summaries. setData or addData fills an internal list of
 * OrderSubEntity.ListBean rows. getView binds one row into the item_order_sub layout and reuses
 * recycled row views through a ViewHold stored in each view's tag. Each change to the list calls
 * notifyDataSetChanged so the attached list redraws. The numeric status of a row decides whether
 * its contact row is shown and which colour its status text takes.
 */
package com.pack.homeaccess.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.entity.OrderSubEntity;

import java.util.ArrayList;

public class OrderSubAdapter extends BaseAdapter {

    /**
     * The adapter owns this list and creates it once in the constructor. setData and addData copy
     * element references into it and do not keep the caller's list, so later changes to that list
     * are not seen here.
     */
    private ArrayList<OrderSubEntity.ListBean> list;

    private LayoutInflater inflater;
    private Context context;

    public OrderSubAdapter(Context context, int type) {
        this.context = context;
        list = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    public void setData(ArrayList<OrderSubEntity.ListBean> list) {
        // Clearing first turns setData into a replace, and addData then appends and sends the one
        // refresh. A null argument would make addAll throw after the list has already been
        // emptied.
        this.list.clear();
        addData(list);
    }

    public void addData(ArrayList<OrderSubEntity.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void delData(int position) {
        // position must lie in 0..getCount()-1, or ArrayList throws IndexOutOfBoundsException.
        list.remove(position);
        notifyDataSetChanged();
    }

    public OrderSubEntity.ListBean getData(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold hold = null;
        // A null convertView means no recycled row is available, so a new one is inflated and
        // ViewHold looks up its child views once. Otherwise the holder stored as the tag by that
        // earlier inflation is reused, which avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_sub, parent, false);
            hold = new ViewHold(convertView);
        } else {
            hold = (ViewHold) convertView.getTag();
        }

        OrderSubEntity.ListBean entity = list.get(position);

        hold.order_number_tv.setText(entity.getOrder_sn());
        hold.status_tv.setText(entity.getStatus_name());
        hold.service_type_tv.setText(entity.getObj_name());
        hold.service_time_tv.setText(entity.getCreate_time());
        // Name and mobile are joined with two spaces and shown as one line of text.
        hold.contact_tv.setText(entity.getUsername() + "  " + entity.getMobile());

        hold.service_addr_tv.setText(entity.getAddress());

        // Status sets both contact visibility and status colour. Only status 1 hides the contact
        // row. Statuses 1, 3, 4, 5, 6 and 7 colour the text #00c482, status 0 uses #ffa758, and
        // any other value, for example 2, reaches the final else and gets #333333. Both properties
        // are set on every path because a recycled view may still carry the settings of a row with
        // a different status.
        if (entity.getStatus() == 1) {
            hold.contact_layout.setVisibility(View.GONE);
            if (entity.getStatus() == 1) {
                hold.status_tv.setTextColor(Color.parseColor("#00c482"));
            } else if (entity.getStatus() == 2) {
                hold.status_tv.setTextColor(Color.parseColor("#333333"));
            }
        } else if (entity.getStatus() == 0) {
            hold.contact_layout.setVisibility(View.VISIBLE);
            if (entity.getStatus() == 3) {
                hold.status_tv.setTextColor(Color.parseColor("#00c482"));
            } else if (entity.getStatus() == 0) {
                hold.status_tv.setTextColor(Color.parseColor("#ffa758"));
            }
        } else if (entity.getStatus() == 3) {
            hold.contact_layout.setVisibility(View.VISIBLE);
            if (entity.getStatus() == 3) {
                hold.status_tv.setTextColor(Color.parseColor("#00c482"));
            } else if (entity.getStatus() == 0) {
                hold.status_tv.setTextColor(Color.parseColor("#ffa758"));
            }
        } else if (entity.getStatus() == 4) {
            hold.contact_layout.setVisibility(View.VISIBLE);
            if (entity.getStatus() == 4) {
                hold.status_tv.setTextColor(Color.parseColor("#00c482"));
            }
        } else if (entity.getStatus() == 5) {
            hold.contact_layout.setVisibility(View.VISIBLE);
            if (entity.getStatus() == 5) {
                hold.status_tv.setTextColor(Color.parseColor("#00c482"));
            }
        } else {
            hold.contact_layout.setVisibility(View.VISIBLE);
            if (entity.getStatus() == 6 || entity.getStatus() == 7) {
                hold.status_tv.setTextColor(Color.parseColor("#00c482"));
            } else {
                hold.status_tv.setTextColor(Color.parseColor("#333333"));
            }
        }
        return convertView;
    }


    /**
     * Caches the child views of one inflated row. Its constructor stores the holder as the view's
     * tag, and getView reads it back when that view is recycled.
     */
    static class ViewHold {

        private TextView order_number_tv;
        private TextView status_tv;

        private LinearLayout service_type_layout;
        private TextView service_type_tv;

        private LinearLayout service_time_layout;
        private TextView service_time_tv;

        private LinearLayout contact_layout;
        private TextView contact_tv;

        private LinearLayout service_addr_layout;
        private TextView service_addr_tv;

        public ViewHold(View view) {
            order_number_tv = view.findViewById(R.id.order_number_tv);
            status_tv = view.findViewById(R.id.status_tv);

            service_type_layout = view.findViewById(R.id.service_type_layout);
            service_type_tv = view.findViewById(R.id.service_type_tv);

            service_time_layout = view.findViewById(R.id.service_time_layout);
            service_time_tv = view.findViewById(R.id.service_time_tv);

            contact_layout = view.findViewById(R.id.contact_layout);
            contact_tv = view.findViewById(R.id.contact_tv);

            service_addr_layout = view.findViewById(R.id.service_addr_layout);
            service_addr_tv = view.findViewById(R.id.service_addr_tv);

            view.setTag(this);
        }
    }
}
