/*
 * Shows a bottom sheet with three linked wheels for province, city and district, fed from a list
 * of CityEntity records that setAddressData or getCityData must load before the view is created.
 * onCreateView builds the province wheel from data, and the city and district wheels from the
 * first province and its first city. Change listeners on the province and city wheels then swap in
 * new adapters, so each lower wheel lists the children of the row chosen above it. The shared
 * fields cityModels and districtModels hold what the lower wheels currently show, and the OK
 * button reads the three current rows from them to report names and ids through OnItemChoose.
 */
package com.caltezo.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.caltezo.R;
import com.caltezo.entity.CityEntity;
import com.caltezo.http.GsonUtil;
import com.caltezo.utils.LocalJsonResolutionUtils;
import com.caltezo.widget.TimePickerDialog.adapters.AbstractWheelTextAdapter;
import com.caltezo.widget.TimePickerDialog.wheel.OnWheelChangedListener;
import com.caltezo.widget.TimePickerDialog.wheel.WheelView;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

public class CityChooseDialog extends BottomBaseDialog<CityChooseDialog> {
    WheelView mWheelViewProvince;
    WheelView mWheelViewCity;
    WheelView mWheelViewDist;
    CityAdapter cityAdapter;
    DistAdapter distAdapter;
    /**
     * Province records. Replaced as a whole by setAddressData or getCityData, and read when the
     * view is created, by the province listener and by the OK button.
     */
    List<CityEntity> data = new ArrayList<>();
    /**
     * Cities of the selected province and districts of the selected city. The OK handler indexes
     * these with the wheels' current rows, so they must always match what the wheels display.
     */
    List<CityEntity.CitiesBean> cityModels = new ArrayList<>();
    List<CityEntity.CitiesBean.DistrictBean> districtModels = new ArrayList<>();

    public CityChooseDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View root = View.inflate(mContext, R.layout.dialog_city_bottom, null);
        mWheelViewProvince = root.findViewById(R.id.wheelProvince);
        mWheelViewCity = root.findViewById(R.id.wheelCity);
        mWheelViewDist = root.findViewById(R.id.wheelDist);

        root.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChoose != null) {
                    try {
                        // When the province list is empty, data.get throws here; the catch below
                        // prints the exception and the dialog still closes.
                        String provder = data.get(mWheelViewProvince.getCurrentItem()).getProvince();
                        String privinceId = data.get(mWheelViewProvince.getCurrentItem()).getProvinceid();
                        // An empty city or district list gives an empty string for both the name
                        // and the id, instead of indexing into the list.
                        String city = cityModels.isEmpty() ? "" : cityModels.get(mWheelViewCity.getCurrentItem()).getCity();
                        String cityId = cityModels.isEmpty() ? "" : cityModels.get(mWheelViewCity.getCurrentItem()).getCityid();
                        String dist = districtModels.isEmpty() ? "" : districtModels.get(mWheelViewDist.getCurrentItem()).getArea();
                        String distid = districtModels.isEmpty() ? "" : districtModels.get(mWheelViewDist.getCurrentItem()).getAreaid();
                        // Returning false from the callback keeps the dialog open; true, or any
                        // exception, falls through to dismiss.
                        if (!onItemChoose.onItemChoose(provder, city, dist, privinceId, cityId, distid)) {
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                dismiss();
            }
        });


        // Nothing is bound when data is null or empty, so the wheels stay without adapters; the
        // province list must be loaded before the dialog creates its view.
        if (data != null && data.size() > 0) {
            //省份
            ProvinceAdapter proAdapter = new ProvinceAdapter(mContext, data, 0, 16, 14);
            mWheelViewProvince.setVisibleItems(5);
            mWheelViewProvince.setViewAdapter(proAdapter);
            //已选省会的城市
            cityModels = data.get(0).getCities();
            cityAdapter = new CityAdapter(mContext, cityModels, 0, 16, 14);
            mWheelViewCity.setVisibleItems(5);
            mWheelViewCity.setViewAdapter(cityAdapter);
            //选中城市的区
            if (cityModels.size() > 0) {
                // If the first province has no cities, districtModels keeps its previous value,
                // which is the empty list on a fresh dialog.
                districtModels = cityModels.get(0).getDistrict();
            }
            distAdapter = new DistAdapter(mContext, districtModels, 0, 16, 14);
            mWheelViewDist.setVisibleItems(5);
            mWheelViewDist.setViewAdapter(distAdapter);

            // Picking province n rebuilds the city wheel from data.get(n) and resets it to row 0.
            // It then rebuilds the district wheel from that province's first city, or from a new
            // empty list when the province has no cities. Example: scrolling from row 0 to row 3
            // shows province 3's cities together with its first city's districts.
            mWheelViewProvince.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    if (data.size() > newValue) {
                        cityModels = data.get(newValue).getCities();
                        cityAdapter = new CityAdapter(mContext, cityModels, 0, 16, 14);
                        mWheelViewCity.setVisibleItems(5);
                        mWheelViewCity.setViewAdapter(cityAdapter);
                        mWheelViewCity.setCurrentItem(0);
                    }
                    if (cityModels.size() > 0) {
                        districtModels = cityModels.get(0).getDistrict();
                        distAdapter = new DistAdapter(mContext, districtModels, 0, 16, 14);
                        mWheelViewDist.setVisibleItems(5);
                        mWheelViewDist.setViewAdapter(distAdapter);
                        mWheelViewDist.setCurrentItem(0);
                    } else {
                        districtModels = new ArrayList<>();
                        distAdapter = new DistAdapter(mContext, districtModels, 0, 16, 14);
                        mWheelViewDist.setVisibleItems(5);
                        mWheelViewDist.setViewAdapter(distAdapter);
                        mWheelViewDist.setCurrentItem(0);
                    }

                }
            });
            // Picking city n shows that city's districts and resets the district wheel to row 0;
            // an index past the end of cityModels changes nothing.
            mWheelViewCity.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    if (cityModels.size() > newValue) {
                        districtModels = cityModels.get(newValue).getDistrict();
                        distAdapter = new DistAdapter(mContext, districtModels, 0, 16, 14);
                        mWheelViewDist.setVisibleItems(5);
                        mWheelViewDist.setViewAdapter(distAdapter);
                        mWheelViewDist.setCurrentItem(0);
                    }
                }
            });
        }
        return root;
    }

    /**
     * Parses the JSON into province records and replaces data. A null or empty string leaves data
     * as an empty list, so no wheels are bound. Returns this for chaining.
     */
    public CityChooseDialog setAddressData(String json) {
        List<CityEntity> objects = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            objects = GsonUtil.getListFromGson(json, CityEntity.class);
        }
        data = objects;
        return this;
    }

    /**
     * Takes the province list from LocalJsonResolutionUtils, but only when its address JSON is
     * non-empty; otherwise data is left as it was.
     */
    public void getCityData() {
        if (!TextUtils.isEmpty(LocalJsonResolutionUtils.getAddressJson())) {
            data = LocalJsonResolutionUtils.getCityList();
        }
    }

    public CityChooseDialog setOnItemChoose(OnItemChoose onItemChoose) {
        this.onItemChoose = onItemChoose;
        return this;
    }

    public OnItemChoose onItemChoose;

    /**
     * Receives the chosen names followed by their ids; its return value decides whether the dialog
     * closes.
     */
    public interface OnItemChoose {
        boolean onItemChoose(String province, String city, String dist, String privinceId, String cityId, String distid);
    }

    /**
     * Left empty because all binding happens in onCreateView.
     */
    @Override
    public void setUiBeforShow() {

    }

    /**
     * Each wheel adapter renders one row per list entry in the tempValue text view of item_city.
     * Concatenating an empty string makes a null name display as the text null.
     */
    private class ProvinceAdapter extends AbstractWheelTextAdapter {
        List<CityEntity> list;

        protected ProvinceAdapter(Context context, List<CityEntity> list, int currentItem,
                                  int maxsize, int minsize) {
            super(context, R.layout.item_city, 0);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index).getProvince() + "";
        }
    }

    /**
     * Uses the same row layout as ProvinceAdapter and shows each city's name.
     */
    private class CityAdapter extends AbstractWheelTextAdapter {
        List<CityEntity.CitiesBean> list;

        protected CityAdapter(Context context, List<CityEntity.CitiesBean> list, int currentItem,
                              int maxsize, int minsize) {
            super(context, R.layout.item_city, 0);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index).getCity() + "";
        }
    }

    /**
     * Shows each district's area name; an empty list gives a wheel with zero rows.
     */
    private class DistAdapter extends AbstractWheelTextAdapter {
        List<CityEntity.CitiesBean.DistrictBean> list;

        protected DistAdapter(Context context, List<CityEntity.CitiesBean.DistrictBean> list, int currentItem,
                              int maxsize, int minsize) {
            super(context, R.layout.item_city, 0);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index).getArea() + "";
        }
    }
}
