/*
 * Shows a worker's service profile and lets them switch order-taking on or off. On start it
 * requests the profile, and onRequestSuccess parses the reply into serviceInfoEntity. initData
 * then fills two tag flow layouts, one for service attributes and one for areas, and sets the
 * order switch icon. Replies for fetching the profile and for toggling order-taking are told apart
 * by request code. Tag and row taps open edit screens. EventBus events with codes 3 or 4 reload
 * the data, so the registration in initView is paired with the unregistration in onDestroy.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.DensityUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.TitleBarLayout;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.ServiceInfoEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 服务信息
 */
public class ServiceInfoActivity extends BaseRxActivity {

    @BindView(R.id.tag_flow_layout_attr)
    TagFlowLayout tagFlowLayoutAttr;
    @BindView(R.id.ll_attr)
    LinearLayout llAttr;
    @BindView(R.id.tag_flow_layout_area)
    TagFlowLayout tagFlowLayoutArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.iv_area_arrow)
    ImageView ivAreaArrow;
    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;
    @BindView(R.id.iv_get_order)
    ImageView ivGetOrder;


    /**
     * Request codes passed to SendRequest and switched on in both callbacks, so the two values
     * must stay distinct.
     */
    private final int SERVICE_GETINFO = 1;        //服务信息
    private final int RECEIPTACTION = 2;        //接单状态

    /**
     * Read from the "applyin" intent extra; a missing extra gives 0, which shows the plain service
     * info title.
     */
    private int applyin;//1: 申请入驻页面

    private ServiceInfoEntity serviceInfoEntity;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_service_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so reload events only reach a live
        // activity.
        EventBusUtils.register(this);
        applyin = getIntent().getIntExtra("applyin", 0);
        if (applyin == 1) {
            setTitleTxt("申请入驻");
            setActionBarStyle(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_TXT);
            getBaseTitleBar().setRightTextString("跳过");
            // In apply-in mode the right-hand "skip" text just finishes this screen.
            getBaseTitleBar().setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishCurrentAty(mContext);
                }
            });
        } else {
            setTitleTxt("服务信息");
        }
        // Uses isApplyin(), not the applyin field; when it returns false, the top prompt gets the
        // invitation text and a visible close button.
        if (!isApplyin()) {
            TextView textView = findViewById(R.id.tv_desc);
            textView.setText("申请入驻，成为平台师傅，祝你快速接单赚钱！");
            TextView tvauto = findViewById(R.id.tv_auto);
            tvauto.setText("立即申请");
            View close = findViewById(R.id.tv_close);
            close.setVisibility(View.VISIBLE);
        }
        // Both adapters are created before the first getData, because initData calls
        // notifyDataChanged on them and would fail on a null adapter.
        initAttr();
        initArea();
        // The retry action on the error or empty state reruns the same profile request.
        loadDataView.setOnReloadListener((view, state) -> {
            getData();
        });
        getData();
    }

    /**
     * Set when the prompt's close button is tapped, so onResume stops showing the prompt again; it
     * is not saved in the instance state.
     */
    private boolean isClosedPrompt;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the prompt reappears after returning from another screen unless
        // it was closed.
        if (!isApplyin() && !isClosedPrompt) {
            findViewById(R.id.layout_topbar_prompt).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Shows the loading state, then sends the profile request with code SERVICE_GETINFO and this
     * activity's hashCode() as the tag.
     */
    private void getData() {
        loadDataView.setLoadingStatus();
        SendRequest.getServiceAttibute(SERVICE_GETINFO, hashCode());
    }

    /**
     * The attribute adapter holds this exact list, so initData refills it in place instead of
     * replacing it.
     */
    private List<ServiceInfoEntity.AttrsBean> attrList = new ArrayList<>();
    private TagAdapter<ServiceInfoEntity.AttrsBean> attrAdapter;

    private void initAttr() {
        attrAdapter = new TagAdapter<ServiceInfoEntity.AttrsBean>(attrList) {
            @Override
            public View getView(FlowLayout parent, int position, ServiceInfoEntity.AttrsBean o) {
                TextView textView = new TextView(mContext);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every tag gets 8dp right and bottom margins, a minimum height of 26dp and 9dp
                // horizontal padding, converted to pixels for the current screen density.
                params.bottomMargin = DensityUtil.dp2px(mContext, 8);
                params.rightMargin = DensityUtil.dp2px(mContext, 8);
                textView.setMinHeight(DensityUtil.dp2px(mContext, 26));
                textView.setPadding(DensityUtil.dp2px(mContext, 9), 0, DensityUtil.dp2px(mContext, 9), 0);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setBackgroundResource(R.drawable.shape_cacaca_stroke_ffffff_solid_3dp_radius_bg);
                textView.setTextSize(12);
                textView.setTextColor(Color.parseColor("#8c8c8c"));
                textView.setText(o.getName());
                textView.setLayoutParams(params);
                return textView;
            }
        };

        tagFlowLayoutAttr.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tapped position is ignored, so any attribute tag opens the same attribute
                // screen.
                startNewAcitvity(ServiceInfoAttrActivity.class);
                return false;
            }
        });
        tagFlowLayoutAttr.setAdapter(attrAdapter);
    }

    private List<ServiceInfoEntity.AreaBean> areaList = new ArrayList<>();
    private TagAdapter<ServiceInfoEntity.AreaBean> areaAdapter;

    private void initArea() {
        areaAdapter = new TagAdapter<ServiceInfoEntity.AreaBean>(areaList) {
            @Override
            public View getView(FlowLayout parent, int position, ServiceInfoEntity.AreaBean o) {
                TextView textView = new TextView(mContext);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = DensityUtil.dp2px(mContext, 8);
                params.rightMargin = DensityUtil.dp2px(mContext, 8);
                textView.setMinHeight(DensityUtil.dp2px(mContext, 26));
                textView.setPadding(DensityUtil.dp2px(mContext, 9), 0, DensityUtil.dp2px(mContext, 9), 0);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setBackgroundResource(R.drawable.shape_cacaca_stroke_ffffff_solid_3dp_radius_bg);
                textView.setTextSize(12);
                textView.setTextColor(Color.parseColor("#8c8c8c"));
                textView.setText(o.getArea_name());
                textView.setLayoutParams(params);
                return textView;
            }
        };
        tagFlowLayoutArea.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // As with attributes, any area tag opens the area screen, whichever tag was
                // tapped.
                startNewAcitvity(ServiceInfoAreaActivity.class);
                return false;
            }
        });
        tagFlowLayoutArea.setAdapter(areaAdapter);
    }


    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        // Status and message are read from the raw JSON before dispatching, and a status of 1 is
        // treated as success for both requests.
        int status = JsonUtil.getStatus(json);
        String message = JsonUtil.getMsg(json);
        switch (requestCode) {
            case SERVICE_GETINFO:
                if (status == 1) {
                    loadDataView.setSuccessStatus();
                    // If the data object cannot be parsed into an entity, the null result shows
                    // the no-data state rather than an empty profile.
                    serviceInfoEntity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), ServiceInfoEntity.class);
                    if (serviceInfoEntity != null) {
                        initData();
                    } else {
                        loadDataView.setNoDataStatus();
                    }
                } else {
                    loadDataView.setNoDataStatus();
                }
                break;
            // The local is_work flag flips only after the server confirms. For example, if is_work
            // is 1, the click sends 0; on status 1 the flag becomes 0 and the icon switches to
            // unselected. On any other status the flag and icon stay as they were.
            case RECEIPTACTION:
                closeLoadingDialog();
                showToast(message);
                if (status == 1) {
                    if (serviceInfoEntity != null) {
                        serviceInfoEntity.setIs_work(serviceInfoEntity.getIs_work() == 1 ? 0 : 1);
                        ivGetOrder.setImageResource(serviceInfoEntity.getIs_work() == 1
                                ? R.mipmap.selected_switch_icon
                                : R.mipmap.unselected_switch_icon);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        // The loading dialog is closed for either request, though only the order toggle opens it.
        closeLoadingDialog();
        switch (requestCode) {
            case SERVICE_GETINFO:
                loadDataView.setErrorStatus();
                showToast(msg);
                break;
            case RECEIPTACTION:
                showToast(msg);
                break;
        }
    }

    private void initData() {
        // Only an is_work value of 1 shows the selected switch; any other value shows the
        // unselected one.
        ivGetOrder.setImageResource(serviceInfoEntity.getIs_work() == 1
                ? R.mipmap.selected_switch_icon
                : R.mipmap.unselected_switch_icon);

        // A null or empty attribute list hides the layout but leaves the earlier items in
        // attrList.
        if (serviceInfoEntity.getAttrs() != null && serviceInfoEntity.getAttrs().size() > 0) {
            tagFlowLayoutAttr.setVisibility(View.VISIBLE);
            // Clearing first prevents duplicates when the profile is reloaded after an event or a
            // retry.
            attrList.clear();
            attrList.addAll(serviceInfoEntity.getAttrs());
            attrAdapter.notifyDataChanged();
        } else {
            tagFlowLayoutAttr.setVisibility(View.GONE);
        }

        // The area list follows the same rule: it is shown and refilled when non-empty, and hidden
        // otherwise.
        if (serviceInfoEntity.getArea() != null && serviceInfoEntity.getArea().size() > 0) {
            tagFlowLayoutArea.setVisibility(View.VISIBLE);
            areaList.clear();
            areaList.addAll(serviceInfoEntity.getArea());
            areaAdapter.notifyDataChanged();
        } else {
            tagFlowLayoutArea.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_area, R.id.ll_attr, R.id.iv_get_order, R.id.tv_close, R.id.tv_auto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_area:
                startNewAcitvity(ServiceInfoAreaActivity.class);
                break;
            case R.id.ll_attr:
                // When attributes already exist, the next-step screen opens; before the profile
                // loads, or when it has no attributes, the attribute selection screen opens
                // instead.
                if (serviceInfoEntity != null && serviceInfoEntity.getAttrs() != null && serviceInfoEntity.getAttrs().size() > 0) {
                    startNewAcitvity(ServiceInfoAttrNextActivity.class);
                } else {
                    startNewAcitvity(ServiceInfoAttrActivity.class);
                }

                break;
            case R.id.iv_get_order:
                // Ignored until a profile has loaded, because the request needs the current
                // is_work value.
                if (serviceInfoEntity != null) {
                    showLoadingDialog();
                    // Sends the opposite of the current is_work value; the RECEIPTACTION branch of
                    // onRequestSuccess applies the change locally.
                    SendRequest.postServiceReceiptAction(serviceInfoEntity.getIs_work() == 1 ? 0 : 1,
                            RECEIPTACTION, hashCode());
                }
                break;
            case R.id.tv_auto:
                Intent intentauto = new Intent(mActivity, ApplyInActivity.class);
                // Opens the apply-in screen with a "type" extra of 1.
                intentauto.putExtra("type", 1);
                PageSwitchUtil.start(mContext, intentauto);
                break;
            case R.id.tv_close:
                // Hides the prompt and records the close so onResume keeps it hidden.
                findViewById(R.id.layout_topbar_prompt).setVisibility(View.GONE);
                isClosedPrompt = true;
                break;
        }
    }

    /**
     * Delivered on the main thread because getData updates loadDataView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEvent messageEvent) {
        switch (messageEvent.getCode()) {
            // Codes 3 and 4 both reload the whole profile; any other code is ignored.
            case 3:
                getData();
                break;
            case 4:
                getData();
                break;
        }
    }

}
