/*
 * Lets the user pick up to three service attributes from the server's list and submit them, then
 * moves on to the next setup screen. getData requests the service info, and onRequestSuccess turns
 * its attribute list into ServiceSettingEntity items in list. These items are shown in a
 * three-column grid, where taps toggle isSelect and selectNum counts the selections. The next-step
 * button joins the selected ids, asks for confirmation and posts them under BINDATTRS; on success
 * it broadcasts FINISHED_CURRENT and opens ServiceInfoAttrNextActivity for a result, and this
 * activity finishes once that result returns. A top banner inviting the user to apply is shown
 * while isApplyin() is false, until the user closes it.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.StringUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.dialog.ApplyinPromptDialog;
import com.pack.homeaccess.android.entity.ServiceInfoEntity;
import com.pack.homeaccess.android.entity.ServiceSettingEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.utils.ToastUtil;
import com.pack.homeaccess.android.widget.RecyclerViewSpacesItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 服务属性
 */
public class ServiceInfoAttrActivity extends BaseRxActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;
    @BindView(R.id.tv_nextstep)
    TextView tvNextStep;

    /**
     * Request codes for the info fetch and the attribute bind, matched in onRequestSuccess and
     * onRequestFail.
     */
    private final int SERVICE_GETINFO = 1;
    private final int BINDATTRS = 2;
    /**
     * Used both as the event bus payload after a successful bind and as the request code for the
     * next screen, whose result finishes this activity.
     */
    public final int FINISHED_CURRENT = 3;

    private ServiceInfoEntity serviceInfoEntity;
    private CommonAdapter<ServiceSettingEntity> adapter;
    /**
     * Grid items built from the server's attributes. isSelect on each item (1 for selected, 0 for
     * not) holds the selection state.
     */
    private List<ServiceSettingEntity> list = new ArrayList<>();

    /**
     * Set once the user closes the banner, so onResume stops showing it again.
     */
    private boolean isClosedPrompt;
    private final int MAX_SELECT_NUM = 3;
    /**
     * Count of items whose isSelect is 1. The tap handler keeps it in step and compares it against
     * MAX_SELECT_NUM.
     */
    private int selectNum = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("服务属性");
        // Fills in the banner text and shows its close button only when isApplyin() is false. The
        // banner itself is made visible in onResume.
        if (!isApplyin()){//未申请显示顶部提示
            ((TextView) findViewById(R.id.tv_desc)).setText("申请入驻，成为平台师傅，祝你快速接单赚钱！");
            ((TextView) findViewById(R.id.tv_auto)).setText("立即申请");
            findViewById(R.id.tv_close).setVisibility(View.VISIBLE);
        }

        loadDataView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                getData();
            }
        });

        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the banner reappears unless the user closed it
        // here.
        if (!isApplyin() && !isClosedPrompt){//未申请且未关闭提示框，显示顶部提示
            findViewById(R.id.layout_topbar_prompt).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取服务配置
     */
    private void getData() {
        loadDataView.setLoadingStatus();
        // Tags the request with this activity's hashCode. The response comes back under
        // SERVICE_GETINFO.
        SendRequest.getServiceAttibute(SERVICE_GETINFO, hashCode());
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body
            , ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        // A status of 1 marks success. Here msg is only shown when a bind fails.
        int status = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);

        switch (requestCode) {
            case SERVICE_GETINFO:
                if (status == 1) {
                    loadDataView.setSuccessStatus();

                    String data_json = JsonUtil.getDataObjectJson(json);
                    // A null parse result is shown as the empty state instead of building the
                    // grid.
                    serviceInfoEntity = GsonUtil.getObjectFromGson(data_json, ServiceInfoEntity.class);

                    if (serviceInfoEntity != null) {
                        initData();
                    }else{
                        loadDataView.setNoDataStatus();
                    }

                } else {
                    loadDataView.setNoDataStatus();
                }
                break;
            case BINDATTRS:
                closeLoadingDialog();

                if (status == 1) {
                    // Publishes FINISHED_CURRENT before opening the next screen for a result.
                    // onActivityResult finishes this screen when that one returns.
                    EventBusUtils.sendEvent(new EventBusEvent<Integer>(FINISHED_CURRENT));
                    startActivityForResult(new Intent(mContext, ServiceInfoAttrNextActivity.class), FINISHED_CURRENT);
                }else{
                    showToast(msg);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus
            status, HttpResult.HttpResultLoadState loadState, String msg) {
        // Closes the loading dialog first, so a failed bind does not leave it open.
        closeLoadingDialog();

        switch (requestCode) {
            case SERVICE_GETINFO:
                loadDataView.setErrorStatus();
                showToast(msg);
                break;
            case BINDATTRS:
                showToast(msg);
                break;
            default:
                break;
        }
    }

    private void initData() {

        // Copies the id and name of each attribute into a new ServiceSettingEntity appended to
        // list. An absent or empty attribute list leaves the grid with no items.
        if (serviceInfoEntity.getAttrslist() != null && serviceInfoEntity.getAttrslist().size() >0) {
            ServiceSettingEntity tempEntity;
            for (ServiceInfoEntity.AttrslistBeanEx item : serviceInfoEntity.getAttrslist()){
                tempEntity = new ServiceSettingEntity();
                tempEntity.setId(item.getAttrs_id());
                tempEntity.setName(item.getName());

                list.add(tempEntity);
            }
        }

        //绑定服务类目
        recyclerview.setLayoutManager(new GridLayoutManager(ServiceInfoAttrActivity.this, 3));
        // Spacing passed to the item decoration: 30 on the right and 30 on the bottom of each
        // cell, read under the keys used here.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("right_decoration", 30);
        map.put("bottom_decoration", 30);
        RecyclerViewSpacesItemDecoration decoration = new RecyclerViewSpacesItemDecoration(map);
        recyclerview.addItemDecoration(decoration);

        // Binds each item's name and selected look, and attaches the tap handler that toggles
        // selection.
        adapter = new CommonAdapter<ServiceSettingEntity>(ServiceInfoAttrActivity.this, R.layout.item_service_setting, list) {
            @Override
            protected void convert(ViewHolder viewHolder, ServiceSettingEntity entity, int position) {
                viewHolder.getView(R.id.content_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a selected item always deselects it, while an unselected item is
                        // selected only if fewer than three are chosen. For example, with
                        // selectNum at 3 a new tap shows a toast and selectNum stays 3, while
                        // deselecting an item drops it to 2.
                        if (list.get(position).getIsSelect() == 1) {
                            selectNum--;
                            list.get(position).setIsSelect(0);
                            notifyDataSetChanged();
                        } else if (selectNum >= MAX_SELECT_NUM) {
                            ToastUtil.show("最多可选择" + MAX_SELECT_NUM + "个类目");
                        } else {
                            selectNum++;
                            list.get(position).setIsSelect(1);
                            notifyDataSetChanged();
                        }
                    }
                });
                viewHolder.setText(R.id.name_tv, entity.getName());
                // Selected items get white text on the drawable named for 00c482, and the others
                // get grey text on the one named for ffffff.
                viewHolder.setTextColor(R.id.name_tv, Color.parseColor(entity.getIsSelect() == 1 ? "#FFFFFF" : "#5B5B5B"));
                viewHolder.setImageResource(R.id.iv_select, entity.getIsSelect() == 1 ?  R.drawable.selector_00c482_2dp_radius_bg : R.drawable.selector_ffffff_2dp_radius_bg);
            }
        };
        recyclerview.setAdapter(adapter);

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_service_info_attr;
    }

    public void showConfirmDialog(String attrs){
        // Holds the title, the message, then the cancel and confirm captions. The message says
        // that at most three attributes may be picked and that they cannot be changed after
        // submitting.
        String[] strings = {"提示","每个师傅最多可选择3个服务属性，提交后不可修改！",
                "取消","确定"};
        new ApplyinPromptDialog(mContext, strings)
                .setClickListener(new ApplyinPromptDialog.OnClickListener() {
                    @Override
                    public void onYesClick() {
                        showLoadingDialog();
                        // ServiceInfoAttrActivity.this is needed because a bare hashCode() here
                        // would be the listener's, not the activity's tag used by its other
                        // requests.
                        SendRequest.postServiceBindAttrs(attrs, BINDATTRS, ServiceInfoAttrActivity.this.hashCode());
                    }

                    @Override
                    public void onNoClick() {

                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case FINISHED_CURRENT:
                // Finishes this screen whenever the next screen returns, whatever its result code.
                finishCurrentAty(mContext);
                break;
        }
    }

    @OnClick({R.id.tv_auto,R.id.tv_close, R.id.tv_nextstep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_auto:
                PageSwitchUtil.start(mContext, new Intent(mContext, ApplyInActivity.class));
                break;
            case R.id.tv_close:
                // Hides the banner and records that it was closed, so onResume does not show it
                // again.
                findViewById(R.id.layout_topbar_prompt).setVisibility(View.GONE);
                isClosedPrompt = true;
                break;
            case R.id.tv_nextstep:
                // Joins the ids of the selected items with commas in list order; for example,
                // selected ids 7 and 12 give "7,12".
                String attrs = "";
                for (ServiceSettingEntity entity : list) {
                    if (entity.getIsSelect() == 1) {
                        if (!TextUtils.isEmpty(attrs)) {
                            attrs += ",";
                        }
                        attrs += entity.getId();
                    }
                }

                // With nothing selected, a prompt is shown; otherwise the confirm dialog posts the
                // joined string.
                if (StringUtil.isEmpty(attrs)) {
                    ToastUtil.show("请选择类目");
                } else {
                    showConfirmDialog(attrs);
                }
                break;
        }
    }
}
