/*
 * Lets the user edit the services they offer, the areas they serve and whether they are taking
 * work, then submit all three. On start it sends two requests: the full service catalogue, which
 * builds the pick dialog, and the user's current settings, which fill the two tag containers
 * through fillDatas. serviceIdList and areaIdList are kept parallel to the tags in
 * tagcontainerService and tagcontainerArea. Every add and cross-click changes the list and the tag
 * at the same index. Submitting joins both id lists into comma-separated strings and closes the
 * screen when the server answers with status 1.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.widget.TitleBarLayout;
import com.caltezo.widget.dialog.CityChooseDialog;
import com.caltezo.widget.dialog.ListChoseDialog;
import com.caltezo.widget.dialog.OnChoseItemCallback;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.ChoseAddressResultEntity;
import com.pack.homeaccess.android.entity.ServiceEntity;
import com.pack.homeaccess.android.entity.UserServiceEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.utils.AddressChoseHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * OnReloadListener routes the load layout's retry to onReload, and OnChoseItemCallback routes
 * picks from the service dialog to onSelectedItem.
 */
public class ServiceMsgActivity extends BaseRxActivity implements LoadDataLayout.OnReloadListener, OnChoseItemCallback {

    /**
     * Request codes passed to SendRequest and echoed back, so onRequestSuccess and onRequestFail
     * can tell the three calls apart.
     */
    private static final int SERVICE_LIST = 1121;
    private static final int SERVICE_USER_LIST = 1122;
    private static final int UPDATE_USER_INFO = 1223;
    @BindView(R.id.tagcontainer_service)
    TagContainerLayout tagcontainerService;
    @BindView(R.id.rg_iswork)
    RadioGroup rgIswork;
    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;
    @BindView(R.id.tagcontainer_area)
    TagContainerLayout tagcontainerArea;
    /**
     * District ids, in the same order as the tags in tagcontainerArea, so a tag's position is also
     * its id's index here.
     */
    List<String> areaIdList;
    /**
     * Service ids, kept index-for-index with the tags in tagcontainerService.
     */
    List<Integer> serviceIdList;
    /**
     * Set to 1 when the screen is opened with the "applyin" extra; a missing extra gives 0 and the
     * plain title.
     */
    private int applyin;
    CityChooseDialog mCityChooseDialog;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_service_msg;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        applyin = getIntent().getIntExtra("applyin", 0);
        if (applyin == 1) {
            setTitleTxt("申请入驻");
            setActionBarStyle(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_TXT);
            getBaseTitleBar().setRightTextString("跳过");
            // In the joining flow, the right-hand text closes the screen without sending anything.
            getBaseTitleBar().setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishCurrentAty(mContext);
                }
            });
        } else {
            setTitleTxt("服务信息");
        }
        areaIdList = new ArrayList<>();
        serviceIdList = new ArrayList<>();
        tagcontainerService.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
                // position is an int, so List.remove(int) removes by index rather than by Integer
                // value. Here the index and the id happen to be the same type.
                serviceIdList.remove(position);
                tagcontainerService.removeTag(position);
            }
        });
        tagcontainerArea.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
                // Removes the id at the same index as the tag, keeping the list and the container
                // aligned.
                areaIdList.remove(position);
                tagcontainerArea.removeTag(position);
            }
        });
        rgIswork.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the yes button sets true; any other checked id, including the no button,
                // sets false.
                if (checkedId == R.id.rb_yes) {
                    isWork = true;
                } else {
                    isWork = false;
                }
            }
        });
        // The loading state is cleared only by the service-list response, so the catalogue request
        // alone decides loading, success or error.
        loadDataView.setLoadingStatus();
        loadDataView.setOnReloadListener(this);
        initDatas();

    }

    private void initDatas() {
        // Both requests go out together and may answer in either order; fillDatas does not need
        // the catalogue, and onSelectedItem does.
        SendRequest.getServiceList(SERVICE_LIST, hashCode());
        SendRequest.getUserServiceData(SERVICE_USER_LIST, hashCode());
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        String msg = JsonUtil.getMsg(json);
        int code = JsonUtil.getStatus(json);
        // A status of 1 is treated as success; any other status shows the server's message.
        if (requestCode == SERVICE_LIST) {
            if (code == 1) {
                loadDataView.setSuccessStatus();
                ServiceEntity entity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), ServiceEntity.class);
                // For three catalogue entries, datas holds their three names in the same order, so
                // a dialog position maps straight to serviceEntityList.
                if (entity != null && entity.getList() != null && entity.getList().size() > 0) {
                    serviceEntityList = entity.getList();
                    String[] datas = new String[serviceEntityList.size()];
                    for (int i = 0; i < serviceEntityList.size(); i++) {
                        datas[i] = serviceEntityList.get(i).getC_name();
                    }
                    // The dialog is built only for a non-empty catalogue; otherwise it stays null
                    // and the add-service button does nothing.
                    mServicechoseDialog = new ListChoseDialog(mContext).fillDatas(Arrays.asList(datas)).setOnChoseItemListener(this);
                } else {
                    showToast("没有可选择的服务");
                }
            } else {
                loadDataView.setErrorStatus();
                showToast(msg);
            }
        } else if (requestCode == SERVICE_USER_LIST) {
            if (code == 1) {
                // This response does not touch loadDataView, so a failure here only shows a toast.
                UserServiceEntity entity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), UserServiceEntity.class);
                if (entity != null) {
                    fillDatas(entity);
                }
            } else {
                showToast(msg);
            }
        } else if (requestCode == UPDATE_USER_INFO) {
            // Closes the loading dialog opened by the submit button; the screen closes only on
            // status 1, so the user can retry after a failed save.
            closeLoadingDialog();
            showToast(msg);
            if (code == 1) {
                finish();
            }
        }
    }

    /**
     * Defaults to true until the radio group reports a change, either from a tap or from the check
     * call in fillDatas.
     */
    boolean isWork = true;
    private List<ServiceEntity> serviceEntityList;
    ListChoseDialog mServicechoseDialog;

    /**
     * Replaces all current choices with the server's: both lists and both tag containers are
     * emptied first, so a reload does not duplicate tags.
     */
    private void fillDatas(UserServiceEntity entity) {
        int iswork = entity.getIs_work();
        // An is_work of 1 checks yes and any other value checks no. The check also fires the
        // change listener, which updates isWork.
        rgIswork.check(iswork == 1 ? R.id.rb_yes : R.id.rb_no);
        serviceIdList.clear();
        areaIdList.clear();
        while (tagcontainerService.getChildCount() > 0) tagcontainerService.removeTag(0);
        while (tagcontainerArea.getChildCount() > 0) tagcontainerArea.removeTag(0);
        if (entity.getService() != null && entity.getService().size() > 0) {
            for (ServiceEntity s : entity.getService()) {
                serviceIdList.add(s.getC_id());
                tagcontainerService.addTag(s.getC_name());
            }
        }
        if (entity.getArea() != null && entity.getArea().size() > 0) {
            for (UserServiceEntity.AreaBean a : entity.getArea()) {
                areaIdList.add(a.getArea_id());
                tagcontainerArea.addTag(a.getArea_name());
            }
        }
    }

    /**
     * Closes the loading dialog for any failed request. Only a failed catalogue request switches
     * the layout to its error view, which offers reload.
     */
    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        closeLoadingDialog();
        if (requestCode == SERVICE_LIST) {
            loadDataView.setErrorStatus();
        }
        showToast(msg);
    }

    @OnClick({R.id.tv_btn_add_service, R.id.tv_btn_add_area, R.id.tv_update_service_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_add_service:
                // The dialog only exists once the service list has loaded
                if (mServicechoseDialog != null && !mServicechoseDialog.isShowing())
                    mServicechoseDialog.show();

                break;
            case R.id.tv_btn_add_area:
                // The loading dialog stays up until the address helper calls the first consumer.
                showLoadingDialog();
                AddressChoseHelper.getInstance().showChoseAddressDialog(mContext, new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        closeLoadingDialog();
                    }
                }, new Consumer<ChoseAddressResultEntity>() {
                    @Override
                    public void accept(ChoseAddressResultEntity choseAddressResultEntity) throws Exception {
                        // A district already chosen is rejected with a toast. The tag label joins
                        // province, city and district with no separator.
                        if (areaIdList.contains(choseAddressResultEntity.getDistId())) {
                            showToast("您已经选过了");
                        } else {
                            areaIdList.add(choseAddressResultEntity.getDistId());
                            tagcontainerArea.addTag(choseAddressResultEntity.getProvince() + choseAddressResultEntity.getCity() + choseAddressResultEntity.getDist());
                        }
                    }
                });

                break;
            case R.id.tv_update_service_info:
                // Both lists must hold at least one id, or nothing is sent.
                if (serviceIdList.size() > 0 && areaIdList.size() > 0) {
                    showLoadingDialog();
                    // For example, service ids [3, 7] build "3,7,", which becomes "3,7" once the
                    // last character is cut.
                    StringBuffer areaids = new StringBuffer();
                    StringBuffer serviceids = new StringBuffer();
                    if (serviceIdList.size() > 0) {
                        for (Integer ss : serviceIdList) {
                            serviceids.append(ss + ",");
                        }
                    }
                    if (areaIdList.size() > 0) {
                        for (String area : areaIdList) {
                            areaids.append(area);
                            areaids.append(",");
                        }
                    }
                    // Drop the trailing comma
                    String serviceids1 = serviceids.toString();
                    if (!TextUtils.isEmpty(serviceids1)) {
                        serviceids1 = serviceids1.substring(0, serviceids1.length() - 1);
                    }
                    String areaids1 = areaids.toString();
                    if (!TextUtils.isEmpty(areaids1)) {
                        areaids1 = areaids1.substring(0, areaids1.length() - 1);
                    }
                    // isWork is sent as 1 for true and 0 for false.
                    SendRequest.updateServiceData(isWork ? 1 : 0, serviceids1, areaids1, UPDATE_USER_INFO, hashCode());
                } else {
                    showToast("您啥也没选哦");
                }

                break;
        }
    }

    @Override
    public void onReload(View v, int mLoadStatus) {
        // Retry re-sends both requests, so fillDatas rebuilds the user's choices from the server.
        loadDataView.setLoadingStatus();
        initDatas();
    }

    @Override
    public void onSelectedItem(int position, String value) {
        // position indexes serviceEntityList because the dialog was filled from it in the same
        // order.
        ServiceEntity entity = serviceEntityList.get(position);
        if (serviceIdList.contains(entity.getC_id())) {
            showToast("您已经选过了");
        } else {
            serviceIdList.add(entity.getC_id());
            tagcontainerService.addTag(entity.getC_name());
        }
    }
}
