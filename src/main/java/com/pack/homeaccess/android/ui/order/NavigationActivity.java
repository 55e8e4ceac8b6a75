/*
 * Shows a route from a start point to a destination passed in the launching intent, in one of four
 * travel modes chosen by tapping a mode row. Driving, riding and walking go through the AMap
 * navigation engine, whose successful plan starts GPS guidance at once in the map hosted by
 * NavigationFragment. Bus mode instead runs an AMap route search and lists each transfer plan as
 * text. The start is the device's position until PoiSearchActivity returns a chosen point and city
 * code, after which the selected mode runs again.
 */
package com.pack.homeaccess.android.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.SimpleNaviListener;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.enums.PathPlanningStrategy;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.caltezo.entity.ResultBO;
import com.caltezo.http.HttpResult;
import com.caltezo.widget.ClearEditText;
import com.caltezo.widget.WkListView;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;

import java.util.ArrayList;
import java.util.Collections;

public class NavigationActivity extends BaseRxActivity {
    /**
     * Request code for PoiSearchActivity; onActivityResult matches it to know the result is a
     * chosen start point.
     */
    private final int CHOOSE_START = 1;

    @BindView(R.id.my_addr_et)
    ClearEditText myAddrEt;
    @BindView(R.id.my_addr_tv)
    TextView myAddrTv;
    @BindView(R.id.arrive_addr_tv)
    TextView arriveAddrTv;
    @BindView(R.id.car_layout)
    LinearLayout carLayout;
    @BindView(R.id.bus_layout)
    LinearLayout busLayout;
    @BindView(R.id.bike_layout)
    LinearLayout bikeLayout;
    @BindView(R.id.walk_layout)
    LinearLayout walkLayout;
    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;
    @BindView(R.id.listview)
    WkListView listview;
    @BindView(R.id.car_iv)
    ImageView carIv;
    @BindView(R.id.car_tv)
    TextView carTv;
    @BindView(R.id.bus_iv)
    ImageView busIv;
    @BindView(R.id.bus_tv)
    TextView busTv;
    @BindView(R.id.bike_iv)
    ImageView bikeIv;
    @BindView(R.id.bike_tv)
    TextView bikeTv;
    @BindView(R.id.walk_iv)
    ImageView walkIv;
    @BindView(R.id.walk_tv)
    TextView walkTv;
    @BindView(R.id.content_fragment)
    FrameLayout contentFragment;

    /**
     * Destination read once from the intent; missing extras default to 0.
     */
    private double arriveLongitude;
    private double arriveLatitude;
    private double startLongitude;//0：我的位置
    private double startLatitude;
    /**
     * City code of the chosen start, needed by the bus query; it is null until a start is picked,
     * and bus search refuses to run before then.
     */
    private String cityCode;
    private View modeView;//当前出行方式
    /**
     * Created on the first non-bus mode and reused afterwards, so the listener is registered only
     * once.
     */
    private AMapNavi mAMapNavi;
    private ArrayAdapter<String> busAdapter;

    /**
     * Each successful plan starts GPS navigation immediately, so changing mode or start re-plans
     * and restarts guidance; a failure only shows a toast.
     */
    private final SimpleNaviListener naviListener = new SimpleNaviListener() {
        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
            mAMapNavi.startNavi(NaviType.GPS);
        }

        @Override
        public void onCalculateRouteFailure(AMapCalcRouteResult result) {
            showToast("路线规划失败");
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_navigation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("导航");
        arriveLongitude = getIntent().getDoubleExtra("arriveLongitude", 0);
        arriveLatitude = getIntent().getDoubleExtra("arriveLatitude", 0);
        arriveAddrTv.setText(getIntent().getStringExtra("arriveAddr"));

        busAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1);
        listview.setLoadEnable(false);
        listview.setAdapter(busAdapter);
        // Attaches the fragment that holds the navigation map view.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_fragment, new NavigationFragment()).commit();
        // Calling the click handler directly also sets modeView, which onActivityResult relies on
        // to rerun the current mode.
        onViewClicked(carLayout);//默认驾车
    }

    /**
     * Dispatches by view id; picking the start passes the current city code and start, which are
     * null and 0 before any choice.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_addr_tv://选择出发地
                Intent intent = new Intent(mContext, PoiSearchActivity.class);
                intent.putExtra("cityCode", cityCode);
                intent.putExtra("longitude", startLongitude);
                intent.putExtra("latitude", startLatitude);
                startNewAcitvityForResult(intent, CHOOSE_START);
                break;
            // Bus mode lists transfer plans instead of navigating.
            case R.id.bus_layout:
                chooseMode(view);
                searchBusRoute();
                break;
            case R.id.car_layout:
            case R.id.bike_layout:
            case R.id.walk_layout:
                chooseMode(view);
                calculateRoute(view.getId());
                break;
        }
    }

    /**
     * The three arrays are parallel by index and rows are matched by reference, so when mode is
     * one of the four layouts exactly one row gets the green "on" mark and the rest the grey "off"
     * mark.
     */
    private void chooseMode(View mode) {
        modeView = mode;
        View[] layouts = {carLayout, busLayout, bikeLayout, walkLayout};
        ImageView[] ivs = {carIv, busIv, bikeIv, walkIv};
        TextView[] tvs = {carTv, busTv, bikeTv, walkTv};
        for (int i = 0; i < layouts.length; i++) {
            boolean selected = layouts[i] == mode;
            ivs[i].setImageResource(selected ? R.mipmap.choose_on : R.mipmap.choose_off);
            tvs[i].setTextColor(Color.parseColor(selected ? "#00c482" : "#333333"));
        }
    }

    /**
     * 驾车、骑行、步行：高德导航（未选出发地时从当前位置出发）
     */
    private void calculateRoute(int modeId) {
        loadDataView.setVisibility(View.GONE);
        contentFragment.setVisibility(View.VISIBLE);
        try {
            // An AMapException aborts planning with a toast; mAMapNavi stays null, so the next tap
            // tries again.
            if (mAMapNavi == null) {
                mAMapNavi = AMapNavi.getInstance(getApplicationContext());
                mAMapNavi.addAMapNaviListener(naviListener);
            }
        } catch (AMapException e) {
            e.printStackTrace();
            showToast("导航初始化失败");
            return;
        }
        NaviLatLng end = new NaviLatLng(arriveLatitude, arriveLongitude);
        // Both coordinates 0 means no start was chosen, and the end-only overloads are used; for
        // example, before any pick, riding calls calculateRideRoute(end).
        NaviLatLng start = (startLatitude == 0 && startLongitude == 0) ? null : new NaviLatLng(startLatitude, startLongitude);
        if (modeId == R.id.bike_layout) {
            if (start == null) mAMapNavi.calculateRideRoute(end);
            else mAMapNavi.calculateRideRoute(start, end);
        } else if (modeId == R.id.walk_layout) {
            if (start == null) mAMapNavi.calculateWalkRoute(end);
            else mAMapNavi.calculateWalkRoute(start, end);
        } else {
            // Any other id, here the car row, plans a drive with an empty waypoint list and the
            // default strategy; without a start only the end list is passed.
            if (start == null)
                mAMapNavi.calculateDriveRoute(Collections.singletonList(end), new ArrayList<NaviLatLng>(), PathPlanningStrategy.DRIVING_DEFAULT);
            else
                mAMapNavi.calculateDriveRoute(Collections.singletonList(start), Collections.singletonList(end), new ArrayList<NaviLatLng>(), PathPlanningStrategy.DRIVING_DEFAULT);
        }
    }

    /**
     * 公交：列出换乘方案
     */
    private void searchBusRoute() {
        // The list is cleared before the start check so an earlier plan never stays on screen
        // beside the "no data" state.
        contentFragment.setVisibility(View.GONE);
        loadDataView.setVisibility(View.VISIBLE);
        busAdapter.clear();
        // Unlike the navigation modes, a bus query needs an explicit start and city, so it does
        // not fall back to the current position.
        if (startLatitude == 0 && startLongitude == 0) {
            loadDataView.setNoDataStatus();
            showToast("请先选择出发地");
            return;
        }
        loadDataView.setLoadingStatus();
        // A new RouteSearch and listener are made on each bus tap; only the bus callback does
        // anything.
        RouteSearch routeSearch = new RouteSearch(mContext);
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult result, int rCode) {
                // 1000 is AMap's search success code; any other value shows the error state.
                if (rCode != 1000) {
                    loadDataView.setErrorStatus();
                    return;
                }
                if (result == null || result.getPaths() == null || result.getPaths().size() == 0) {
                    loadDataView.setNoDataStatus();
                    return;
                }
                // One row per plan: the first bus line name of each riding step joined by arrows,
                // then duration and walking distance. A 1530-second plan with 812.7 m on foot ends
                // with 约25分钟，步行812米, since seconds are integer-divided by 60 and the distance is
                // truncated.
                for (BusPath path : result.getPaths()) {
                    StringBuilder lines = new StringBuilder();
                    for (BusStep step : path.getSteps()) {
                        // Walking-only steps have no bus lines and are skipped, so a plan without
                        // a riding step yields a row that starts with the newline.
                        if (step.getBusLines() != null && step.getBusLines().size() > 0) {
                            if (lines.length() > 0) lines.append(" → ");
                            lines.append(step.getBusLines().get(0).getBusLineName());
                        }
                    }
                    busAdapter.add(lines + "\n约" + path.getDuration() / 60 + "分钟，步行" + (int) path.getWalkDistance() + "米");
                }
                loadDataView.setSuccessStatus();
            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
            }

            @Override
            public void onRideRouteSearched(RideRouteResult result, int rCode) {
            }
        });
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(startLatitude, startLongitude),
                new LatLonPoint(arriveLatitude, arriveLongitude));
        routeSearch.calculateBusRouteAsyn(new RouteSearch.BusRouteQuery(fromAndTo, RouteSearch.BUS_DEFAULT, cityCode, 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1111 with data counts as a chosen start; anything else keeps the
        // previous start.
        if (requestCode == CHOOSE_START && resultCode == 1111 && data != null) {//PoiSearchActivity选中的出发地
            startLongitude = data.getDoubleExtra("longitude", 0);
            startLatitude = data.getDoubleExtra("latitude", 0);
            cityCode = data.getStringExtra("citycode");
            myAddrTv.setText(data.getStringExtra("myaddr"));
            // Reruns the selected mode so the route uses the new start.
            onViewClicked(modeView);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops guidance and detaches the listener so the navigation engine no longer calls back
        // into this activity; it is null if only bus mode was used.
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
            mAMapNavi.removeAMapNaviListener(naviListener);
        }
        super.onDestroy();
    }

    /**
     * Required by the base activity; nothing in this class issues HTTP requests, so both callbacks
     * stay empty.
     */
    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {

    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {

    }
}
