/*
 * Lets the user pick a place, either by typing a keyword into an AMap POI search or by taking the
 * device's current location fix, and hands the choice back to the caller. Each non-empty text
 * change starts a new asynchronous search scoped to the current city code. The reply fills the POI
 * list, or fills the suggested-city list when only city suggestions come back, or else shows a
 * message. The searchQuery field marks the latest request, so replies from older searches are
 * dropped. Choosing a POI or getting a successful fix sets result code 1111 with longitude,
 * latitude, citycode and myaddr extras, then goes back.
 */
package com.pack.homeaccess.android.ui.order;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.caltezo.entity.ResultBO;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.StringUtil;
import com.caltezo.widget.ClearEditText;
import com.caltezo.widget.WkListView;
import com.gyf.immersionbar.ImmersionBar;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.adapter.PoiSearchAdapter;
import com.pack.homeaccess.android.adapter.PoiSearchCityAdapter;
import com.pack.homeaccess.android.base.BaseRxActivity;

import java.util.List;

/**
 * 搜索位置
 */
public class PoiSearchActivity extends BaseRxActivity {
    TextView backTv;
    ClearEditText contentEt;
    TextView myLoactionTv;
    LinearLayout titlebar;
    RelativeLayout titlebarLayout;
    ProgressBar loadingPb;
    TextView noDataTv;
    WkListView listview;
    /**
     * Shows suggested cities when a search returns no POIs but does return city suggestions.
     */
    WkListView city_listview;

    /**
     * Index of the last POI page shown. It is reset to 0 by a first-page result and raised by one
     * for each appended page, so load-more asks for PAGE + 1.
     */
    private int PAGE = 0;
    private String keyword;
    private PoiSearchAdapter adapter;
    private PoiSearchCityAdapter cityAdapter;
    /**
     * The most recently built query; a search reply whose query is not this same object is
     * ignored.
     */
    private PoiSearch.Query searchQuery;// Poi查询条件类
    /**
     * City scope of the search. It starts from the caller's cityCode extra and is replaced when a
     * suggested city is tapped.
     */
    private String cityCode;
    private double longitude;
    private double latitude;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_poi_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Values supplied by the caller; the coordinates default to 0 when absent.
        cityCode = getIntent().getStringExtra("cityCode");
        longitude = getIntent().getDoubleExtra("longitude", 0);
        latitude = getIntent().getDoubleExtra("latitude", 0);

        showActionBar(false);
        initTitlebar();
        contentEt.setOnTextChangedListener(new ClearEditText.TextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Whitespace-only input counts as empty. The keyword is cleared, which also
                    // makes any pending search reply be ignored, and every result view is hidden.
                    if (!TextUtils.isEmpty(editable.toString().trim())) {
                        keyword = editable.toString().trim();
                        startSearchQuery(0, true);
                    } else {
                        keyword = "";
                        loadingPb.setVisibility(View.GONE);
                        noDataTv.setVisibility(View.GONE);
                        city_listview.setVisibility(View.GONE);
                        listview.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        initListView();
        initCityListView();
    }

    /**
     * Sizes the title bar to the titlebar_statusbar_height dimension minus the real status bar
     * height; for example, 73 px minus a 25 px status bar gives 48 px.
     */
    private void initTitlebar() {
        // 修改标题栏高度
        int height = getResources().getDimensionPixelSize(R.dimen.titlebar_statusbar_height) - ImmersionBar.getStatusBarHeight(mActivity);
        // Below KitKat, the outer title bar layout is given the same reduced height as well.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titlebarLayout.getLayoutParams();
            layoutParams.height = height;
        }
        RelativeLayout.LayoutParams rlLPs = (RelativeLayout.LayoutParams) titlebar.getLayoutParams();
        rlLPs.height = height;
    }

    private void initListView() {
        adapter = new PoiSearchAdapter(mContext);
        // Load-more stays off until a first page of POIs shows that more results may exist.
        listview.setLoadEnable(false);
        listview.setOnWkListViewListener(new WkListView.OnWkListViewListener() {
            @Override
            public void onLoadMore() {
                // Requests the page after the last one appended; PAGE only advances once that page
                // arrives with results.
                startSearchQuery(PAGE + 1, false);
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // List positions run one above the data index, so row i reads adapter item i -
                    // 1. The chosen POI's coordinates, city code and title go back under result
                    // code 1111.
                    if (adapter.getCount() > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("longitude", adapter.getData(i - 1).getLatLonPoint().getLongitude());
                        intent.putExtra("latitude", adapter.getData(i - 1).getLatLonPoint().getLatitude());
                        intent.putExtra("citycode", adapter.getData(i - 1).getCityCode());
                        intent.putExtra("myaddr", adapter.getData(i - 1).getTitle());
                        mActivity.setResult(1111, intent);
                        // Leaves this screen after the result is set, so the caller receives the
                        // chosen place.
                        onBackPressed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        listview.setAdapter(adapter);
    }


    private void initCityListView() {
        cityAdapter = new PoiSearchCityAdapter(mContext);
        // Suggested cities arrive in a single batch, so load-more is disabled here and again after
        // each suggestion result.
        city_listview.setLoadEnable(false);
        city_listview.setOnWkListViewListener(new WkListView.OnWkListViewListener() {
            @Override
            public void onLoadMore() {
                startSearchQuery(PAGE + 1, false);
            }
        });
        city_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    if (cityAdapter.getCount() > 0) {
                        // Re-runs the current keyword as a fresh first-page search scoped to the
                        // tapped city.
                        cityCode = cityAdapter.getData(i - 1).getCityCode();
                        startSearchQuery(0, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        city_listview.setAdapter(cityAdapter);
    }

    /**
     * 开始进行poi搜索
     */
    private void startSearchQuery(int page, boolean bFirst) {
        // bFirst marks a new search that replaces the lists, as opposed to one that appends a
        // further page; only a new search shows the spinner.
        if (bFirst) {
            // 显示progress框
            loadingPb.setVisibility(View.VISIBLE);
        }
        searchQuery = new PoiSearch.Query(keyword, "", cityCode);// 第一个参数表示搜索字符串，第二个参数表示POI搜索类型，默认为：汽车服务|汽车销售|
        // 汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|
        // 住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|
        // 金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施
        // 第三个参数表示城市区号或者城市名称

        searchQuery.setPageNum(page);// 设置查询页码
        searchQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
        // This captured reference lets the callback tell whether a newer search has replaced this
        // one since it was sent.
        final PoiSearch.Query query = searchQuery;

        PoiSearch poiSearch = new PoiSearch(mContext, searchQuery);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult searchResult, int rCode) {
                try {
                    // An empty keyword also drops the reply, so clearing the box leaves the hidden
                    // views as they are.
                    if (TextUtils.isEmpty(keyword) || query != searchQuery) return;//只处理最近一次搜索的结果

                    loadingPb.setVisibility(View.GONE);
                    if (!bFirst) listview.stopLoadMore();

                    // 1000 is handled as success. For other codes, a new search shows a message in
                    // place of the lists, while a page load shows it as a toast.
                    if (rCode == 1000) {
                        if (searchResult != null && searchResult.getQuery() != null) {// 搜索poi的结果
                            // POIs take priority; city suggestions are shown only when the reply
                            // has no POIs.
                            if (searchResult.getPois() != null && searchResult.getPois().size() > 0) {
                                List<PoiItem> list = searchResult.getPois();
                                if (bFirst) {
                                    noDataTv.setVisibility(View.GONE);
                                    city_listview.setVisibility(View.GONE);
                                    listview.setVisibility(View.VISIBLE);
                                    // A first page resets PAGE to 0, replaces the adapter data and
                                    // scrolls back to the top.
                                    PAGE = 0;
                                    adapter.setData(list);
                                    listview.smoothScrollToPosition(0);
                                } else {
                                    PAGE++;
                                    adapter.addData(list);
                                }
                                listview.stopLoadMore();
                                // StringUtil.canLoadMore decides from this page's size and the
                                // page size of 20 whether paging stays on; otherwise the footer
                                // shows the all-loaded text.
                                listview.setLoadEnable(StringUtil.canLoadMore(list.size(), 20), "全部加载完成");
                            } else if (searchResult.getSearchSuggestionCitys() != null && searchResult.getSearchSuggestionCitys().size() > 0) {
                                List<SuggestionCity> list2 = searchResult.getSearchSuggestionCitys();
                                if (bFirst) {
                                    noDataTv.setVisibility(View.GONE);
                                    listview.setVisibility(View.GONE);
                                    city_listview.setVisibility(View.VISIBLE);
                                    PAGE = 0;
                                    // The search keyword is handed to the city adapter together
                                    // with the suggestions.
                                    cityAdapter.setKeyword(keyword);
                                    cityAdapter.setData(list2);
                                    city_listview.smoothScrollToPosition(0);
                                } else {
                                    PAGE++;
                                    cityAdapter.addData(list2);
                                }
                                city_listview.stopLoadMore();
                                city_listview.setLoadEnable(false, "全部加载完成");
                            } else {
                                // With neither POIs nor suggestions, a new search shows the
                                // no_result text, and a page load just ends paging.
                                if (bFirst) {
                                    noDataTv.setVisibility(View.VISIBLE);
                                    listview.setVisibility(View.GONE);
                                    city_listview.setVisibility(View.GONE);
                                    noDataTv.setText(mActivity.getResources().getString(R.string.no_result));
                                } else {
                                    listview.stopLoadMore();
                                    listview.setLoadEnable(false, "全部加载完成");
                                }
                            }
                        } else {
                            // A null result, or a result without a query, is handled the same way
                            // as an empty one.
                            if (bFirst) {
                                noDataTv.setVisibility(View.VISIBLE);
                                listview.setVisibility(View.GONE);
                                city_listview.setVisibility(View.GONE);
                                noDataTv.setText(mActivity.getResources().getString(R.string.no_result));
                            } else {
                                listview.stopLoadMore();
                                listview.setLoadEnable(false, "全部加载完成");
                            }
                        }
                    } else if (rCode == 1802) {
                        if (bFirst) {
                            noDataTv.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                            city_listview.setVisibility(View.GONE);
                            noDataTv.setText(mActivity.getResources().getString(R.string.error_network));
                        } else
                            showToast(mActivity.getResources().getString(R.string.error_network));
                    } else if (rCode == 1002) {
                        if (bFirst) {
                            noDataTv.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                            city_listview.setVisibility(View.GONE);
                            noDataTv.setText(mActivity.getResources().getString(R.string.error_key));
                        } else
                            showToast(mActivity.getResources().getString(R.string.error_key));
                    } else {
                        if (bFirst) {
                            noDataTv.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                            city_listview.setVisibility(View.GONE);
                            // Any other code is appended to the error_other text, so the user sees
                            // the raw code.
                            noDataTv.setText(mActivity.getResources().getString(R.string.error_other) + rCode);
                        } else
                            showToast(mActivity.getResources().getString(R.string.error_other) + rCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // Runs asynchronously; the reply arrives in onPoiSearched above.
        poiSearch.searchPOIAsyn();
    }

    /**
     * Click handler for the back button and the my-location button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                onBackPressed();
                break;
            case R.id.my_loaction_tv:
                initStartLocation();
                break;
        }
    }

    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;

    /**
     * 开始定位
     */
    private void initStartLocation() {
        try {
            //初始化定位
            if (mLocationClient != null) mLocationClient.onDestroy();
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(new AMapLocationListener() {
                public void onLocationChanged(AMapLocation amapLocation) {
                    try {
                        closeLoadingDialog();
                        // Stops further location updates after the first callback, whether or not
                        // it succeeded.
                        mLocationClient.stopLocation();
                        if (amapLocation != null) {
                            // An error code of 0 is treated as success. The fix's coordinates and
                            // city code are returned under the same 1111 code as a picked POI,
                            // with a fixed my-location label as myaddr.
                            if (amapLocation.getErrorCode() == 0) {
                                Intent intent = new Intent();
                                intent.putExtra("longitude", amapLocation.getLongitude());
                                intent.putExtra("latitude", amapLocation.getLatitude());
                                intent.putExtra("citycode", amapLocation.getCityCode());
                                intent.putExtra("myaddr", "我的位置");
                                mActivity.setResult(1111, intent);
                                onBackPressed();
                            } else {
                                showToast("定位失败");
                            }
                        }else{
                            showToast("定位失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔
            mLocationOption.setInterval(2000);
            //设置返回地址信息，默认为true
            mLocationOption.setNeedAddress(true);
            // 设置网络超时时间
            mLocationOption.setHttpTimeOut(10000);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            showLoadingDialog("定位中...");
            // The loading dialog opened just above is closed at the start of the location
            // callback.
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only if the user tapped my location; it is released together with the
        // activity.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * Overrides the base activity's request callback; it parses the reply's status and message
     * without storing them or changing the screen.
     */
    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        JsonUtil.getStatus(json);
        JsonUtil.getMsg(json);
    }

    /**
     * Request failures change nothing on this screen.
     */
    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
    }

}
