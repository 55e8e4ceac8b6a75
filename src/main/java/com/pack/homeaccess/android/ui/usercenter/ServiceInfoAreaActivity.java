/*
 * Lets the user keep up to three service areas: it fetches the saved service info, shows each area
 * as a removable tag, adds districts picked from an address dialog, and posts the chosen area ids
 * to the server. getData sends the request, and its response arrives in onRequestSuccess under
 * SERVICE_GETINFO, where initData copies the areas into areaList and areaIdList. The two lists
 * stay parallel, index for index, because every path that adds or removes an area changes both,
 * and tag removal deletes the same position from each. Posting sends the joined ids under
 * BINDAREAS, and a successful response triggers a fresh fetch.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.dialog.CityChooseDialog;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.ChoseAddressResultEntity;
import com.pack.homeaccess.android.entity.ServiceInfoEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.utils.AddressChoseHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务区域
 */
public class ServiceInfoAreaActivity extends BaseRxActivity {


    @BindView(R.id.tag_flow_layout_area)
    TagFlowLayout tagFlowLayoutArea;
    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_post)
    TextView tvPost;

    /**
     * Request codes that route server responses to the matching branch of onRequestSuccess and
     * onRequestFail.
     */
    private final int SERVICE_GETINFO = 1;
    private final int BINDAREAS = 2;

    private ServiceInfoEntity serviceInfoEntity;
    private TagAdapter<ServiceInfoEntity.AreaBean> areaAdapter;
    /**
     * Areas shown as tags. Their order must match areaIdList, because a tag's close button removes
     * the same index from both lists.
     */
    private List<ServiceInfoEntity.AreaBean> areaList = new ArrayList<>();

    /**
     * Ids of the shown areas. They are used for the duplicate check when adding and are joined
     * into the request when posting.
     */
    private List<String> areaIdList = new ArrayList<>();
    private CityChooseDialog mCityChooseDialog;

    /**
     * Upper bound on areas. The add button is hidden once areaList reaches this size and shown
     * again when the list drops below it.
     */
    private final int MAX_SELECT_NUM = 3;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("服务区域");
       initArea();

        // Lets the load layout retry the fetch after an error or an empty result.
        loadDataView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                getData();
            }
        });

        getData();
    }

    /**
     * 获取服务配置
     */
    private void getData() {
        loadDataView.setLoadingStatus();
        // Passes this activity's hashCode as the request tag. The response comes back through
        // onRequestSuccess with code SERVICE_GETINFO.
        SendRequest.getServiceAttibute(SERVICE_GETINFO, hashCode());
    }

    private void initArea() {
        // Builds one tag view per entry of areaList. initView calls initArea before getData, so
        // areaAdapter already exists when initData refreshes it.
        areaAdapter = new TagAdapter<ServiceInfoEntity.AreaBean>(areaList) {
            @Override
            public View getView(FlowLayout parent, int position, ServiceInfoEntity.AreaBean entity) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_info_attr, null);
                TextView name_tv = view.findViewById(R.id.name_tv);
                ImageView iv_close = view.findViewById(R.id.iv_close);

                name_tv.setText(entity.getArea_name());

                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the same index from both lists to keep them aligned. position is
                        // the index this tag was built at, so the tags must be rebuilt after every
                        // change to the list.
                        areaIdList.remove(position);
                        areaList.remove(position);
                        areaAdapter.notifyDataChanged();

                        // An empty list hides the tag area. Dropping below three shows the add
                        // button again; for example, removing one of three areas leaves 2 and
                        // shows it.
                        if (areaList.size() <=0) tagFlowLayoutArea.setVisibility(View.GONE);
                        if (areaList.size() < MAX_SELECT_NUM) tvAdd.setVisibility(View.VISIBLE);
                    }
                });

                return view;
            }
        };
        tagFlowLayoutArea.setAdapter(areaAdapter);
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body
            , ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        // A status of 1 marks success in both branches. msg is only shown for the bind response.
        int status = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);

        switch (requestCode) {
            case SERVICE_GETINFO:
                if (status == 1) {
                    loadDataView.setSuccessStatus();

                    // Parses the data object into ServiceInfoEntity. A null result is shown as the
                    // no-data state.
                    String data_json = JsonUtil.getDataObjectJson(json);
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
            case BINDAREAS:
                // Closes the loading dialog opened by the post click and shows the server message,
                // whether or not the bind succeeded.
                closeLoadingDialog();
                showToast(msg);

                if (status == 1) {
                    if (bHaveArea){
                        bHaveArea = false;
                    }

                    // After a successful bind, publishes an integer event with value 4 on the
                    // event bus, then fetches again so the tags show what the server saved.
                    EventBusUtils.sendEvent(new EventBusEvent<Integer>(4));

                    getData();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus
            status, HttpResult.HttpResultLoadState loadState, String msg) {
        // Closes any loading dialog before branching, so a failed bind does not leave it on
        // screen.
        closeLoadingDialog();

        switch (requestCode) {
            case SERVICE_GETINFO:
                loadDataView.setErrorStatus();
                showToast(msg);
                break;
            case BINDAREAS:
                showToast(msg);
                break;
            default:
                break;
        }
    }

    private boolean bHaveArea = false;
    private void initData() {
        //绑定服务区域
        if (serviceInfoEntity.getArea() != null && serviceInfoEntity.getArea().size() >0) {
            bHaveArea = true;


            tagFlowLayoutArea.setVisibility(View.VISIBLE);
            // Replaces the shown areas with the server's list instead of appending, so repeated
            // fetches do not duplicate tags.
            areaList.clear();
            areaList.addAll(serviceInfoEntity.getArea());
            areaAdapter.notifyDataChanged();

            // Sets the add button by count; for example, two saved areas keep it visible and three
            // hide it.
            if (areaList.size() >= MAX_SELECT_NUM) tvAdd.setVisibility(View.GONE);
            else tvAdd.setVisibility(View.VISIBLE);

            areaIdList.clear();//先清除，直接赋值
            // Derives the ids from areaList in the same order, so index-based removal stays
            // aligned.
            for (ServiceInfoEntity.AreaBean area : areaList){
                areaIdList.add(area.getArea_id());
            }

        }else{

            // With no saved areas, the tag layout is hidden.
            tagFlowLayoutArea.setVisibility(View.GONE);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_service_info_area;
    }


    @OnClick({R.id.tv_add, R.id.tv_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // The loading dialog covers the wait for the address picker. The first callback
                // closes it, and the second delivers the chosen district.
                showLoadingDialog();
                AddressChoseHelper.getInstance()
                        .showChoseAddressDialog(mContext, new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                closeLoadingDialog();
                            }
                        }, new Consumer<ChoseAddressResultEntity>() {
                            @Override
                            public void accept(ChoseAddressResultEntity choseAddressResultEntity) throws Exception {
                                // A district already in areaIdList is rejected with a toast, and
                                // nothing is added.
                                if (areaIdList.contains(choseAddressResultEntity.getDistId())){
                                    showToast("您已经选过了");
                                }else {
                                    tagFlowLayoutArea.setVisibility(View.VISIBLE);
                                    // Adds the id before the matching AreaBean, so both lists grow
                                    // at the same index.
                                    areaIdList.add(choseAddressResultEntity.getDistId());

                                    //刷新数据
                                    ServiceInfoEntity.AreaBean areaBean = new ServiceInfoEntity.AreaBean();
                                    areaBean.setArea_id(choseAddressResultEntity.getDistId());
                                    // The display name is province, city and district joined with
                                    // no separator.
                                    areaBean.setArea_name(choseAddressResultEntity.getProvince() + choseAddressResultEntity.getCity() + choseAddressResultEntity.getDist());
                                    areaList.add(areaBean);
                                    areaAdapter.notifyDataChanged();

                                    // Reaching three areas hides the add button. It is not shown
                                    // again here because the count has only grown.
                                    if (areaList.size() >= MAX_SELECT_NUM) tvAdd.setVisibility(View.GONE);
                                }
                            }
                        });
                break;
            case R.id.tv_post:
                // Posting with no areas shows a prompt instead of sending a request.
                if (areaIdList == null || areaIdList.size() <= 0) {
                    showToast("请选择服务区域");
                } else {
                    // Joins the ids with commas, adding a comma only once the string is non-empty;
                    // for example, ids 101 and 205 give "101" and then "101,205".
                    String area_ids = "";
                    for (String areaId : areaIdList) {
                        if (!TextUtils.isEmpty(area_ids)) {
                            area_ids += ",";
                        }
                        area_ids += areaId;
                    }
                    showLoadingDialog();
                    // The response arrives under BINDAREAS, where the loading dialog is closed.
                    SendRequest.postServiceBindAreas(area_ids, BINDAREAS, hashCode());
                }
                break;
        }
    }
}
