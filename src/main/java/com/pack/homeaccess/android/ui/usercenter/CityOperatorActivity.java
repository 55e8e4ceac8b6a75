/*
 * Shows a city operator's sales and user totals for one district over a date range. Startup asks
 * for the operator's areas (GET_AREA); the first area becomes mDistId and the "last week" preset
 * is selected before getData asks for figures (GET_DATE). Both replies come back through
 * onRequestSuccess, keyed by request code, and a failure switches pageLayout to its error view,
 * whose retry repeats whichever of the two steps is still missing. The range comes either from a
 * preset chip in TagAdapter or from the start and end pickers. mDistId, startT, endT and the
 * adapter's selected position are the state these paths share.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.DateUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.widget.TimePickerDialog.TimePickerDialog;
import com.caltezo.widget.TimePickerDialog.data.Type;
import com.caltezo.widget.TimePickerDialog.listener.OnDateSetListener;
import com.caltezo.widget.dialog.ListChoseDialog;
import com.caltezo.widget.dialog.OnChoseItemCallback;
import com.caltezo.widget.pagelayout.PageLayout;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.dialog.TimeDialog;
import com.pack.homeaccess.android.entity.CityOperatorEntity;
import com.pack.homeaccess.android.entity.DaySelectEntity;
import com.pack.homeaccess.android.entity.UserAreaEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityOperatorActivity extends BaseRxActivity {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.day_type_rcv)
    RecyclerView dayTypeRcv;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_split)
    TextView tvSplit;
    @BindView(R.id.tv_service_totalmoney)
    TextView tvServiceTotalmoney;
    @BindView(R.id.tv_service_totalsales)
    TextView tvServiceTotalsales;
    @BindView(R.id.tv_goods_totalmoney)
    TextView tvGoodsTotalmoney;
    @BindView(R.id.tv_goods_totalsales)
    TextView tvGoodsTotalsales;
    @BindView(R.id.tv_app_users)
    TextView tvAppUsers;
    @BindView(R.id.ll_app_users)
    LinearLayout llAppUsers;
    @BindView(R.id.tv_xcx_users)
    TextView tvXcxUsers;
    @BindView(R.id.iv_area_arrow)
    ImageView ivAreaArrow;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.titlebar_layout)
    RelativeLayout titlebarLayout;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    /**
     * Request codes passed to SendRequest and matched again in onRequestSuccess and onRequestFail
     * to tell the area reply from the figures reply.
     */
    private final int GET_DATE = 1;
    private final int GET_AREA = 2;

    /**
     * Area id sent with every figures request; it stays empty until the area reply arrives, and
     * every click path checks it first.
     */
    private String mDistId;

    PageLayout pageLayout;

    private TagAdapter dayAdapter;

    ListChoseDialog choseDialog;
    private List<DaySelectEntity> dayList = new ArrayList<>();
    private TimeDialog startDialog;
    private TimeDialog endDialog;
    /**
     * Picked start and end dates in milliseconds; 0 means nothing has been picked yet, which is
     * why the end picker and the query button refuse to act while these are 0.
     */
    private long startT = 0;
    private long endT = 0;

    private UserAreaEntity userAreaEntity;

    /**
     * Starts this screen through PageSwitchUtil; the screen takes no extras because it loads its
     * own area.
     */
    public static void newInstance(Context context) {
        Intent dIntent = new Intent(context, CityOperatorActivity.class);
        PageSwitchUtil.start(context, dIntent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_city_operator;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The retry listener needs no extra state: an empty mDistId means the area request never
        // succeeded, so it is resent, and otherwise only the figures are fetched again.
        initTitleBar();
        pageLayout = new PageLayout.Builder(mContext)
                .initPage(nestedScrollView)
                .setOnRetryListener(new PageLayout.OnRetryClickListener() {
                    @Override
                    public void onRetry() {
                        if (TextUtils.isEmpty(mDistId)) {
                            pageLayout.showLoading();
                            SendRequest.getOperetArea(GET_AREA, CityOperatorActivity.this.hashCode());
                            return;
                        }
                        getData();
                    }
                })
                .create();
        initRecyclerView();
        // Hides any previous page state before showing the loading view; the loading view stays up
        // until onRequestSuccess or onRequestFail replaces it.
        pageLayout.hide();
        pageLayout.showLoading();
        SendRequest.getOperetArea(GET_AREA, hashCode());

    }

    private void initTitleBar() {
        showActionBar(false);
        // Title bar height is the combined title-and-status-bar dimension minus the real status
        // bar height, so the bar below the immersive status bar keeps a fixed total.
        int barHeight = getResources().getDimensionPixelSize(R.dimen.titlebar_statusbar_height) - ImmersionBar.getStatusBarHeight(mActivity);
        // Before KitKat the outer title layout is also given that height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            ((LinearLayout.LayoutParams) titlebarLayout.getLayoutParams()).height = barHeight;
        }
        ((RelativeLayout.LayoutParams) titleBar.getLayoutParams()).height = barHeight;
    }

    private void initRecyclerView() {
        DaySelectEntity daySelectEntity = new DaySelectEntity();
        daySelectEntity.setDay("近一周");
        daySelectEntity.setSelect(1);
        dayList.add(daySelectEntity);
        DaySelectEntity daySelectEntity1 = new DaySelectEntity();
        daySelectEntity1.setDay("近15天");
        dayList.add(daySelectEntity1);
        DaySelectEntity daySelectEntity2 = new DaySelectEntity();
        daySelectEntity2.setDay("近1个月");
        dayList.add(daySelectEntity2);
        // The chips run in a row and start with no selection (-1); the area reply selects position
        // 0, so the first automatic load uses the one-week preset.
        RecyclerViewUtils.setHorizontalLinearLayout(dayTypeRcv);
        dayAdapter = new TagAdapter();
        dayAdapter.setNewData(Arrays.asList("近一周", "近15天", "近一个月"));
        dayTypeRcv.setAdapter(dayAdapter);
    }

    /**
     * Builds the range from the selected chip and requests figures. Positions 0, 1 and 2 fill the
     * start date with one week, two weeks or one month back, and the end date becomes today. At -1
     * the text fields keep the dates picked by the user. startT and endT are then reparsed from
     * the text, so they always match what is displayed.
     */
    public void getData() {
        pageLayout.showLoading();
        int index = dayAdapter.getSelectedNearPosition();
        if (index == 0) {
            tvStartTime.setText(DateUtil.getLastWeekDate());
        } else if (index == 1) {
            tvStartTime.setText(DateUtil.getLastTwoWeekDate());
        } else if (index == 2) {
            tvStartTime.setText(DateUtil.getLastMonthDate());
        }
        if (index >= 0) {
            tvEndTime.setText(DateUtil.getCurrentDate());
        }
        startT = DateUtil.getStringToDate(tvStartTime.getText().toString(), "yyyy-MM-dd");
        endT = DateUtil.getStringToDate(tvEndTime.getText().toString(), "yyyy-MM-dd");
        // The chip position is sent as well, so the server gets -1 for a custom range and 0 to 2
        // for a preset.
        SendRequest.cityOpereteData(tvStartTime.getText().toString(), tvEndTime.getText().toString(), dayAdapter.getSelectedNearPosition(), mDistId, GET_DATE, hashCode());
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        try {
            int status = JsonUtil.getStatus(json);
            String msg = JsonUtil.getMsg(json);
            // The page overlay is hidden for every reply before the status is checked, and the
            // failure branches show the empty view again.
            pageLayout.hide();
            if (requestCode == GET_DATE) {
                // A parse failure here is only logged, so the page stays hidden and shows the
                // previous figures.
                try {
                    if (status == 1) {
                        CityOperatorEntity cityOperatorEntity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), CityOperatorEntity.class);
                        fillDatas(cityOperatorEntity);
                    } else {
                        showToast(msg);
                        pageLayout.showEmpty();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == GET_AREA) {
                if (status == 1) {
                    userAreaEntity = GsonUtil.getObjectFromGson(JsonUtil.getData(json), UserAreaEntity.class);
                    // Only the first jurisdiction area is used at startup. If the list is empty,
                    // get(0) throws and the outer catch shows the empty view.
                    mDistId = userAreaEntity.getJur_area().get(0).getAreaid();
                    tvArea.setText(userAreaEntity.getJur_area().get(0).getArea());
                    llArea.setVisibility(View.VISIBLE);
                    // Selecting preset 0 before getData makes getData fill both date fields
                    // itself.
                    dayAdapter.setSelectedNearPosition(0);
                    getData();
                } else {
                    showToast(msg);
                    pageLayout.showEmpty();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            pageLayout.showEmpty();
        }
    }

    /**
     * Copies the six returned counts and amounts into their labels unchanged. The same field names
     * are used for both the service and the goods figures.
     */
    private void fillDatas(CityOperatorEntity cityOperatorEntity) {
        tvServiceTotalsales.setText(cityOperatorEntity.getOrder_service_count());
        tvServiceTotalmoney.setText(cityOperatorEntity.getOrder_service_amount());
        tvGoodsTotalmoney.setText(cityOperatorEntity.getOrder_mall_amount());
        tvGoodsTotalsales.setText(cityOperatorEntity.getOrder_mall_count());
        tvAppUsers.setText(cityOperatorEntity.getApp_user_count());
        tvXcxUsers.setText(cityOperatorEntity.getApplet_user_count());
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        try {
            // Any failure closes the loading dialog and shows the message. Only this screen's two
            // request codes switch to the error page, whose retry listener was set in initView.
            closeLoadingDialog();
            showToast(msg);
            if (requestCode == GET_DATE || requestCode == GET_AREA) {
                pageLayout.showError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Preset chips for the date range. selectedNearPosition is the highlighted chip and doubles as
     * the preset index in getData, with -1 meaning a custom range from the pickers.
     */
    class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        int selectedNearPosition = -1;

        public TagAdapter() {
            super(R.layout.layout_day_select_recyclerview_item, new ArrayList<>());
        }

        public int getSelectedNearPosition() {
            return selectedNearPosition;
        }

        /**
         * Redraws every chip, so the old highlight is cleared along with the new one being set.
         */
        public void setSelectedNearPosition(int selectedNearPosition) {
            this.selectedNearPosition = selectedNearPosition;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The listener is attached again on each bind and reads the holder's current adapter
            // position when clicked, so recycled views act on the chip they show now.
            helper.getView(R.id.tv_day).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(mDistId)) {
                        showToast("请选择地区");
                        return;
                    }
                    // The order matters: the new position is stored first, then the dates are
                    // cleared, and only then is getData called, so the preset dates replace any
                    // picked ones and the highlight moves when notifyDataSetChanged runs.
                    selectedNearPosition = helper.getAdapterPosition();
                    clearInput();
                    CityOperatorActivity.this.getData();
                    notifyDataSetChanged();
                }
            });

            if (selectedNearPosition == helper.getAdapterPosition()) {
                helper.setBackgroundRes(R.id.tv_day, R.drawable.shape_00c657_stroke_ffffff_9dp_radius_bg);
                helper.setTextColor(R.id.tv_day, Color.parseColor("#00c657"));
            } else {
                helper.setBackgroundRes(R.id.tv_day, R.drawable.shape_d2d2d2_stroke_ffffff_9dp_radius_bg);
                helper.setTextColor(R.id.tv_day, Color.parseColor("#8d8d8d"));
            }
            helper.setText(R.id.tv_day, item);
        }
    }

    /**
     * Resets the custom range. With startT at 0 the end picker and the query button ask for a new
     * start date first.
     */
    private void clearInput() {
        startT = 0;
        endT = 0;
        tvStartTime.setText("");
        tvEndTime.setText("");
    }

    @OnClick({R.id.back_tv, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_split, R.id.ll_app_users, R.id.ll_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                onBackPressed();
                break;
            case R.id.tv_start_time:
                if (TextUtils.isEmpty(mDistId)) {
                    showToast("请选择地区");
                    return;
                }
                showStartDay();
                break;
            case R.id.tv_end_time:
                if (TextUtils.isEmpty(mDistId)) {
                    showToast("请选择地区");
                    return;
                }
                if (startT <= 0) {
                    showToast("请先选择开始时间");
                    return;
                }
                showEndDay();
                break;
            // This view acts as the query button for a custom range. It needs a district and both
            // dates, and it sets the chip selection to -1 so getData keeps the picked dates
            // instead of overwriting them.
            case R.id.tv_split:
                if (TextUtils.isEmpty(mDistId)) {
                    showToast("请选择地区");
                    return;
                }
                if (startT <= 0) {
                    showToast("请先选择开始时间");
                    return;
                }
                if (endT <= 0) {
                    showToast("请先选择结束时间");
                    return;
                }
                dayAdapter.setSelectedNearPosition(-1);
                getData();
                break;
            case R.id.ll_app_users:
                if (TextUtils.isEmpty(mDistId)) {
                    showToast("请选择区域信息");
                    return;
                }
                // Opens the app user list for the current district.
                AppUsersActivity.newInstance(mContext, mDistId);
                break;
            // llArea is made visible only in the area reply, after userAreaEntity is set. The
            // dialog is built once and reused, so its list is the one loaded at first open.
            case R.id.ll_area:
                if (choseDialog == null) {
                    choseDialog = new ListChoseDialog(mContext)
                            .fillDatas(userAreaEntity.getJur_areaList())
                            .setOnChoseItemListener(new OnChoseItemCallback() {
                                @Override
                                public void onSelectedItem(int position, String optionPickerVo) {
                                    // The chosen position is used as an index into getJur_area(),
                                    // so getJur_areaList() must list the areas in the same order.
                                    // The chip selection is kept, so a preset range is recomputed
                                    // for the new district.
                                    mDistId = userAreaEntity.getJur_area().get(position).getAreaid();
                                    tvArea.setText(optionPickerVo);
                                    getData();
                                }
                            });
                }
                choseDialog.show();
                break;
        }
    }

    /**
     * The picker is built on first use and then reused, so its initial date (startT, or today if
     * nothing is picked) is read only once. Its range runs from 1900-01-01 to now.
     */
    private void showStartDay() {
        if (startDialog == null) {
            long startTime = DateUtil.getStringToDate("1900-01-01", "yyyy-MM-dd");
            // Today is formatted as a date and parsed back, which gives midnight of the current
            // day as the default selection.
            long nowtime = DateUtil.getStringToDate(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd");
            long selectDay = nowtime;
            if (startT > 0) {
                selectDay = startT;
            }
            startDialog = new TimeDialog.Builder()
                    .setCallBack(new OnDateSetListener() {
                        @Override
                        public boolean onDateSet(TimePickerDialog timePickerView, long millseconds) {
                            // A start later than the chosen end is refused: the callback returns
                            // false and startT is left unchanged. A start equal to the end passes
                            // here, but the end picker refuses that pair.
                            if (endT > 0 && millseconds > endT) {
                                showToast("开始时间必须小于结束时间");
                                return false;
                            }
                            startT = millseconds;
                            tvStartTime.setText(DateUtil.getDateToString(millseconds, "yyyy-MM-dd"));
                            return true;
                        }
                    })
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setTitleStringId("选择开始时间")
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .setCyclic(false)
                    .setMinMillseconds(startTime)
                    .setMaxMillseconds(System.currentTimeMillis())
                    .setCurrentMillseconds(selectDay)
                    .setThemeColor(Color.parseColor("#00C482"))
                    .setType(Type.YEAR_MONTH_DAY)
                    .setWheelItemTextNormalColor(Color.parseColor("#999999"))
                    .setWheelItemTextSelectorColor(Color.parseColor("#00C482"))
                    .setWheelItemTextSize(15)
                    .build(mContext);
        }
        startDialog.show();

    }

    /**
     * The end picker is also built once. It allows dates up to about a century ahead and opens on
     * endT, or today when no end date has been picked.
     */
    private void showEndDay() {
        if (endDialog == null) {
            long startTime = DateUtil.getStringToDate("1900-01-01", "yyyy-MM-dd");
            long nowtime = DateUtil.getStringToDate(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd");
            // upper bound: roughly 100 years after today
            long maxT = nowtime + 100L * 3600 * 24 * 365 * 1000L;
            long selectDay = nowtime;
            if (endT > 0) {
                selectDay = endT;
            }
            endDialog = new TimeDialog.Builder()
                    .setCallBack(new OnDateSetListener() {
                        @Override
                        public boolean onDateSet(TimePickerDialog timePickerView, long millseconds) {
                            // The end must be strictly after the start, so picking the same day as
                            // the start is refused. startT is already above 0 here, because
                            // tv_end_time refuses to open the picker until a start date is set.
                            if (startT >= millseconds) {
                                showToast("结束时间必须大于开始时间");
                                return false;
                            }
                            endT = millseconds;
                            tvEndTime.setText(DateUtil.getDateToString(millseconds, "yyyy-MM-dd"));
                            return true;
                        }
                    })
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setTitleStringId("选择结束时间")
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .setCyclic(false)
                    .setMinMillseconds(startTime)
                    .setMaxMillseconds(maxT)
                    .setCurrentMillseconds(selectDay)
                    .setThemeColor(Color.parseColor("#00C482"))
                    .setType(Type.YEAR_MONTH_DAY)
                    .setWheelItemTextNormalColor(Color.parseColor("#999999"))
                    .setWheelItemTextSelectorColor(Color.parseColor("#00C482"))
                    .setWheelItemTextSize(15)
                    .build(mContext);
        }
        endDialog.show();

    }
}
