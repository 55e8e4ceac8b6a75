/*
 * Shows a worker's service attributes and qualification certificates, lets the user add or remove
 * second-level attributes, and lets them fill in certificate numbers and pictures before
 * submitting. getData requests the service info, and onRequestSuccess parses it into
 * serviceInfoEntity. initData then rebuilds the attribute tags and one card per certificate. The
 * five certificate maps, keyed by certificate id, are the shared state: bulidCardItem fills them,
 * chosePic and the removal dialog update them, and the post click reads them to validate and send.
 * A card click stores certId and sets request_pic_type to -1 before the picker opens, so
 * onActivityResult can route the chosen image back to that card.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.dialog.ApplyinPromptDialog;
import com.pack.homeaccess.android.dialog.ServiceAttrChooseDialog;
import com.pack.homeaccess.android.entity.ServiceEntity;
import com.pack.homeaccess.android.entity.ServiceInfoEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.utils.GlideImageUtil;
import com.pack.homeaccess.android.utils.PicturesSelectorUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServiceInfoAttrNextActivity extends BaseRxActivity {


    /**
     * Container for the attribute section; it is shown when at least one attribute is chosen and
     * hidden when the list becomes empty.
     */
    @BindView(R.id.ll_attr)
    LinearLayout llAttr;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.iv_electric)
    ImageView ivElectric;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tag_flow_layout_attr)
    TagFlowLayout tagFlowLayoutAttr;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_empty_prompt)
    TextView tvEmptyPrompt;
    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;

    /**
     * Last parsed server response; it stays null until the first successful info request, which is
     * why the add button checks it before opening the chooser.
     */
    private ServiceInfoEntity serviceInfoEntity;

    /**
     * attrList and attrIdList are kept parallel, so the same index refers to the same attribute in
     * both; removal deletes by index from both, so any insertion must go to both in the same
     * order.
     */
    private List<ServiceEntity> attrList = new ArrayList<>();
    private TagAdapter<ServiceEntity> attrAdapter;
    private List<Integer> attrIdList = new ArrayList<>();//添加的已选择的属性id
    /**
     * Set true when the server returns at least one service and cleared after a successful submit.
     */
    private boolean bHaveAttr = false;
    /**
     * Once the banner is closed this stays true for the life of the activity, so onResume does not
     * show the banner again.
     */
    private boolean isClosedPrompt;

    /**
     * The five maps always share one key set of certificate ids: bulidCardItem puts into all five
     * together and both rebuilds clear all five together. Insertion order is kept, so the post
     * check walks cards top to bottom and reports the first incomplete one.
     */
    private Map<Integer, ImageView> certIvMap = new LinkedHashMap<>();//资质id/对应的图片
    private Map<Integer, EditText> certEtMap = new LinkedHashMap<>();//资质id/对应的资质编号
    private Map<Integer, String> certNameMap = new LinkedHashMap<>();//资质id/对应的名称
    private Map<Integer, String> certPathMap = new LinkedHashMap<>();//资质id/对应的本地图片
    private Map<Integer, String> certMcMap = new LinkedHashMap<>();//资质id/对应的平台存储的id

    private ServiceAttrChooseDialog serviceAttrChooseDialog;


    /**
     * Request codes travel with each request and are switched on in both callbacks, so each must
     * stay distinct.
     */
    private final int SERVICE_GETINFO = 1;
    private final int BINDATTRS = 2;
    private final int SUBMITSERVICEATTIBUTE = 3;
    private final int REMOVESERVICEATTIBUTE = 4;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("服务属性");

        if (!isApplyin()) {
            TextView tvDesc = findViewById(R.id.tv_desc);
            tvDesc.setText("申请入驻，成为平台师傅，祝你快速接单赚钱！");
            TextView tvAuto = findViewById(R.id.tv_auto);
            tvAuto.setText("立即申请");
            findViewById(R.id.tv_close).setVisibility(View.VISIBLE);
        }

        initAttr();

        // Reload from the error or empty state simply repeats the same info request.
        loadDataView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int currentStatus) {
                getData();
            }
        });
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isApplyin()) {
            if (!isClosedPrompt) {
                findViewById(R.id.layout_topbar_prompt).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * hashCode() is passed as the tag, tying the response to this activity instance; the layout
     * stays in loading state until a callback switches it.
     */
    private void getData() {
        loadDataView.setLoadingStatus();
        SendRequest.getServiceAttibute(SERVICE_GETINFO, hashCode());
    }

    private void initAttr() {
        // The adapter wraps attrList by reference, so mutating that list and then calling
        // notifyDataChanged refreshes the tags without a new adapter.
        attrAdapter = new TagAdapter<ServiceEntity>(attrList) {
            @Override
            public View getView(FlowLayout parent, int position, ServiceEntity entity) {

                View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_service_info_attr, null);

                TextView tvName = itemView.findViewById(R.id.name_tv);
                ImageView ivClose = itemView.findViewById(R.id.iv_close);

                tvName.setText(entity.getC_name());
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The clicked index is stored in the field because the confirm callback
                        // reads removePosition rather than its parameter.
                        removePosition = position;
                        showRemovePromptDialog(position);
                    }
                });

                return itemView;
            }

        };
        tagFlowLayoutAttr.setAdapter(attrAdapter);
    }

    private int removePosition;

    /**
     * On confirm, removes the attribute at removePosition from both lists and rebuilds every card
     * from scratch. For each remaining attribute it adds that attribute's server certificates
     * found through findCert, then blank category cards from createCertUI; bulidCardItem skips ids
     * already shown. Example: with A needing certificates 5 and 7 and B needing 7, removing A
     * leaves one card for 7 and drops card 5, and the number typed into card 7 is copied back.
     */
    public void showRemovePromptDialog(int position) {
        String[] str = new String[]{"提示", "确定删除二级分类？", "取消", "确定"};
        ApplyinPromptDialog promptDialog = new ApplyinPromptDialog(mContext, str);
        promptDialog.setClickListener(new ApplyinPromptDialog.OnClickListener() {
            @Override
            public void onYesClick() {
                try {
                    attrIdList.remove(removePosition);
                    attrList.remove(removePosition);

                    tvEmptyPrompt.setVisibility(attrList.size() == 0 ? View.VISIBLE : View.GONE);
                    attrAdapter.notifyDataChanged();

                    // Copies are taken before the maps are cleared; the old EditText objects stay
                    // reachable through the copy, so their text can still be read after the views
                    // leave the layout.
                    Map<Integer, EditText> filledEtMap = new LinkedHashMap<>(certEtMap);//删除前已填的编号/已选的图片
                    Map<Integer, String> filledPathMap = new LinkedHashMap<>(certPathMap);
                    llCard.removeAllViews();
                    certIvMap.clear();
                    certEtMap.clear();
                    certNameMap.clear();
                    certPathMap.clear();
                    certMcMap.clear();

                    // With no attributes left the card list stays empty, and the attribute section
                    // is hidden.
                    if (attrList.size() <= 0) {
                        llAttr.setVisibility(View.GONE);
                    } else {
                        for (ServiceEntity entity : attrList) {
                            if ((serviceInfoEntity.getCert_list() != null) && (serviceInfoEntity.getCert_list().size() > 0)) {
                                for (ServiceInfoEntity.CertListBean certListBean : serviceInfoEntity.getCert_list()) {
                                    if (findCert(entity.getC_id(), certListBean.getCert_id())) {
                                        View cardItem = bulidCardItem(certListBean, null);
                                        if (cardItem != null) {
                                            llCard.addView(cardItem);
                                        }
                                    }
                                }
                            }
                            createCertUI(entity.getC_id());
                        }
                        // Only enabled cards get their typed number and picked picture back;
                        // disabled cards were filled from server data by bulidCardItem. A picture
                        // is restored only when non-empty, otherwise the path bulidCardItem stored
                        // is kept.
                        for (Map.Entry<Integer, EditText> entry : certEtMap.entrySet()) {
                            if (entry.getValue().isEnabled() && filledEtMap.containsKey(entry.getKey())) {
                                entry.getValue().setText(filledEtMap.get(entry.getKey()).getText());
                                String pic = filledPathMap.get(entry.getKey());
                                if (!TextUtils.isEmpty(pic)) {
                                    certPathMap.put(entry.getKey(), pic);
                                    GlideImageUtil.loadCenterCropImage(mContext, pic, certIvMap.get(entry.getKey()), R.color.transparent);
                                }
                            }
                        }
                    }

                } catch (Exception ex) {
                    // Any exception during the rebuild is printed and not rethrown, so the dialog
                    // closes with whatever part of the rebuild had finished.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNoClick() {

            }
        });
        promptDialog.show();
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        // Status and message are read from the raw JSON before the switch; each branch treats
        // status 1 as success.
        int status = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);

        switch (requestCode) {
            case SERVICE_GETINFO:
                if (status == 1) {
                    loadDataView.setSuccessStatus();
                    // Only the data object of the response is parsed; a null result counts as no
                    // data, just like a non-success status.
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

            case BINDATTRS:
                // On success, posts an EventBusEvent carrying code 3 and reloads the info, so the
                // screen reflects the server state.
                closeLoadingDialog();
                if (status == 1) {
                    //sendEvent
                    EventBusUtils.sendEvent(new EventBusEvent<>(3));
                    getData();
                } else {
                    showToast(msg);
                }
                break;
            case SUBMITSERVICEATTIBUTE://添加资质属性
                closeLoadingDialog();
                // The toast is shown whether or not the submit succeeded. On success the reload
                // rebuilds everything from the server, replacing local edits.
                if (status == 1) {
                    if (bHaveAttr) {
                        bHaveAttr = false;
                    }
                    getData();
                }
                showToast(msg);

                break;
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        // The loading dialog is closed for every request code. Only the info request switches the
        // layout into error state, which enables the reload listener.
        closeLoadingDialog();
        switch (requestCode) {
            case SERVICE_GETINFO:
                loadDataView.setErrorStatus();
                showToast(msg);
                break;
            case BINDATTRS:
                showToast(msg);
                break;
            case SUBMITSERVICEATTIBUTE:
                showToast(msg);
                break;
            case REMOVESERVICEATTIBUTE:
                showToast(msg);
                break;
        }
    }

    /**
     * Replaces the list contents from the server and rebuilds a card for every certificate in
     * cert_list. This is not filtered by attribute, unlike the removal rebuild, and no blank
     * category cards are made here.
     */
    private void initData() {
        if ((serviceInfoEntity.getService() != null) && (serviceInfoEntity.getService().size() > 0)) {
            bHaveAttr = true;
            llAttr.setVisibility(View.VISIBLE);
            attrList.clear();
            attrList.addAll(serviceInfoEntity.getService());
            attrAdapter.notifyDataChanged();

            attrIdList.clear();
            // attrIdList is rebuilt in the same order as attrList to keep the two lists
            // index-aligned.
            for (ServiceEntity serviceEntity : attrList) {
                attrIdList.add(serviceEntity.getC_id());
            }

        } else {
            llAttr.setVisibility(View.GONE);
            attrList.clear();
            attrIdList.clear();
            attrAdapter.notifyDataChanged();
        }
        tvEmptyPrompt.setVisibility(attrList.size() == 0 ? View.VISIBLE : View.GONE);

        // Clearing the maps first gives bulidCardItem's duplicate check an empty start.
        llCard.removeAllViews();
        certIvMap.clear();
        certEtMap.clear();
        certNameMap.clear();
        certPathMap.clear();
        certMcMap.clear();

        if ((serviceInfoEntity.getCert_list() != null) && (serviceInfoEntity.getCert_list().size() > 0)) {
            for (ServiceInfoEntity.CertListBean certListBean : serviceInfoEntity.getCert_list()) {
                View cardItem = bulidCardItem(certListBean, null);
                if (cardItem != null) {
                    llCard.addView(cardItem);
                }
            }
        }
    }

    /**
     * Inflates one card, either from a server certificate or as a blank card from a category
     * certificate; certListBean wins if both are given. It returns null when that certificate id
     * already has a card, so callers add only non-null views and each id appears once.
     */
    private View bulidCardItem(ServiceInfoEntity.CertListBean certListBean, ServiceInfoEntity.AttrsListBean.CateAttrsBean.CateCertBean cateCertBean) {
        if (certListBean != null) {
            if (certIvMap.containsKey(certListBean.getCert_id())) return null;
        } else {
            if (cateCertBean != null && certIvMap.containsKey(cateCertBean.getCert_id())) return null;
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_info_attr_card, null);
        EditText etNumber = view.findViewById(R.id.et_card_number);
        RelativeLayout rlPic = view.findViewById(R.id.rl_card_pic);
        ImageView ivPic = view.findViewById(R.id.iv_card_pic);
        TextView tvName = view.findViewById(R.id.tv_card_name);
        LinearLayout llStatus = view.findViewById(R.id.ll_status);
        TextView tvStatus = view.findViewById(R.id.tv_status);
        TextView tvRemarks = view.findViewById(R.id.tv_status_remarks);

        // The listener captures which bean built this card; certId is set only after permissions
        // are granted, just before the picker opens.
        rlPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndPermission.with(mContext)
                        .permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                if (certListBean != null) {
                                    certId = certListBean.getCert_id();
                                } else if (cateCertBean != null) {
                                    certId = cateCertBean.getCert_id();
                                }
                                // -1 tells chosePic that the picture belongs to the card whose id
                                // is in certId.
                                request_pic_type = -1;
                                PicturesSelectorUtil.chooseSinglePhotos(ServiceInfoAttrNextActivity.this, false, false);
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                showToast(getString(R.string.permission_err, "文件读取"));
                            }
                        }).start();

            }
        });

        if (certListBean != null) {//数据填充
            etNumber.setHint("请填写" + certListBean.getName() + "编号");
            etNumber.setText(certListBean.getCert_no());
            GlideImageUtil.loadCenterCropImage(mContext, certListBean.getUrl(), ivPic, R.color.transparent);
            tvName.setText(certListBean.getName());

            // Status 2 leaves number and picture editable and shows the remarks; status 1 locks
            // the card and hides the status row; any other status locks it and shows the
            // in-progress label with empty remarks.
            if (certListBean.getStatus() == 2) {//审核失败
                etNumber.setEnabled(true);
                rlPic.setEnabled(true);
                llStatus.setVisibility(View.VISIBLE);

                tvStatus.setText("认证失败");
                tvRemarks.setText("原因：" + certListBean.getRemarks());

            } else {
                etNumber.setEnabled(false);
                rlPic.setEnabled(false);
                if (certListBean.getStatus() == 1) {//审核通过 无状态显示
                    llStatus.setVisibility(View.GONE);
                } else {//审核中
                    llStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("认证中");
                    tvRemarks.setText("");

                }

            }

            // The server URL goes into certPathMap, so an editable rejected card passes the
            // picture check on post unless a new picture replaces it; the mc id is kept for the
            // submit request.
            certIvMap.put(certListBean.getCert_id(), ivPic);
            certEtMap.put(certListBean.getCert_id(), etNumber);
            certNameMap.put(certListBean.getCert_id(), certListBean.getName());
            certPathMap.put(certListBean.getCert_id(), certListBean.getUrl());
            certMcMap.put(certListBean.getCert_id(), certListBean.getMc_id());

        } else if (cateCertBean != null) {

            etNumber.setHint("请填写" + cateCertBean.getName() + "编号");
            tvName.setText(cateCertBean.getName());

            // A new category card always starts editable, with no status row.
            etNumber.setEnabled(true);
            rlPic.setEnabled(true);
            llStatus.setVisibility(View.GONE);

            certIvMap.put(cateCertBean.getCert_id(), ivPic);
            certEtMap.put(cateCertBean.getCert_id(), etNumber);
            certNameMap.put(cateCertBean.getCert_id(), cateCertBean.getName());
            // Empty path and mc id make the post check demand a picture for this card before
            // submitting.
            certPathMap.put(cateCertBean.getCert_id(), "");
            certMcMap.put(cateCertBean.getCert_id(), "");
        }

        return view;
    }

    /**
     * request_pic_type holds the id of the last clicked view, or -1 for a card picture; certId
     * matters only in the -1 case.
     */
    private int request_pic_type, certId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picture chooser is handled; cancelling leaves the maps
        // and images unchanged.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Only the first selected item is used; its compressed path is preferred, then the
                // cropped path, then the original path.
                LocalMedia localMedia = selectList.get(0);
                if (localMedia != null) {
                    if (localMedia.isCompressed()) {
                        chosePic(request_pic_type, localMedia.getCompressPath());
                    } else if (localMedia.isCut()) {
                        chosePic(request_pic_type, localMedia.getCutPath());
                    } else {
                        chosePic(request_pic_type, localMedia.getPath());
                    }
                }
            }
        }
    }

    /**
     * Paths of the pictures picked for the two fixed image views, set only in chosePic.
     */
    private String electric_path, lock_path;

    /**
     * Routes a picked picture by type: the two fixed image views get their own path field and
     * placeholder, and -1 overwrites the card's path entry and reloads its ImageView. Any other
     * type is ignored.
     */
    private void chosePic(int type, String pic) {
        switch (type) {
            case R.id.iv_electric:
                electric_path = pic;
                GlideImageUtil.loadCenterCropImage(mContext, pic, ivElectric, R.mipmap.electric_card_bg);
                break;
            case R.id.iv_lock:
                lock_path = pic;
                GlideImageUtil.loadCenterCropImage(mContext, pic, ivLock, R.mipmap.lock_card_bg);
                break;

            case -1:// certificate picture chosen from a card item
                certPathMap.put(certId, pic);
                GlideImageUtil.loadCenterCropImage(mContext, pic, certIvMap.get(certId), R.color.transparent);
                break;
        }
    }

    @OnClick({R.id.iv_lock, R.id.iv_electric, R.id.tv_add, R.id.tv_post, R.id.tv_auto, R.id.tv_close})
    public void onViewClicked(View view) {
        // Set on every click before the switch, so the last click decides where the next picked
        // picture is routed.
        request_pic_type = view.getId();
        switch (view.getId()) {
            case R.id.iv_electric:
            case R.id.iv_lock:
                AndPermission.with(mContext)
                        .permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                PicturesSelectorUtil.chooseSinglePhotos(ServiceInfoAttrNextActivity.this, false, false);
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                showToast(getString(R.string.permission_err, "文件读取"));
                            }
                        }).start();
                break;

            case R.id.tv_add://添加
                if ((serviceInfoEntity != null) && (serviceInfoEntity.getAttrs_list() != null) && (serviceInfoEntity.getAttrs_list().size() > 0)) {
                    // The dialog is built once with the attrs_list of the first click and reused
                    // on later clicks, even after a reload.
                    if (serviceAttrChooseDialog == null) {
                        serviceAttrChooseDialog = new ServiceAttrChooseDialog(mContext, serviceInfoEntity.getAttrs_list());
                        serviceAttrChooseDialog.setOnItemChoose(new ServiceAttrChooseDialog.OnItemChoose() {
                            @Override
                            public boolean onItemChoose(ServiceInfoEntity.AttrsListBean.CateAttrsBean cateAttrsBean, String attrsName, String cName, int attrsId, int cId) {
                                // A cId already chosen is rejected with a toast and returns false
                                // without changing any state.
                                if (attrIdList.contains(cId)) {
                                    showToast("您已经选过了");
                                    return false;
                                }

                                llAttr.setVisibility(View.VISIBLE);

                                // The id and entity are appended together so both lists stay
                                // index-aligned.
                                attrIdList.add(cId);

                                ServiceEntity serviceEntity = new ServiceEntity();
                                serviceEntity.setC_id(cId);
                                serviceEntity.setC_name(cName);
                                attrList.add(serviceEntity);

                                tvEmptyPrompt.setVisibility(attrList.size() == 0 ? View.VISIBLE : View.GONE);
                                attrAdapter.notifyDataChanged();


                                // Server certificates linked to this attribute are added first,
                                // then blank cards for its category certificates; because
                                // bulidCardItem skips existing ids, a certificate already on
                                // screen from the server or an earlier attribute keeps its single
                                // card.
                                if ((serviceInfoEntity.getCert_list() != null) && (serviceInfoEntity.getCert_list().size() > 0)) {
                                    for (ServiceInfoEntity.CertListBean certListBean : serviceInfoEntity.getCert_list()) {
                                        if (findCert(serviceEntity.getC_id(), certListBean.getCert_id())) {
                                            View cardItem = bulidCardItem(certListBean, null);
                                            if (cardItem != null) {
                                                llCard.addView(cardItem);
                                            }
                                        }

                                    }
                                }
                                if ((cateAttrsBean.getCateCert() != null) && (cateAttrsBean.getCateCert().size() > 0)) {
                                    for (ServiceInfoEntity.AttrsListBean.CateAttrsBean.CateCertBean cateCertBean : cateAttrsBean.getCateCert()) {
                                        View cardItem = bulidCardItem(null, cateCertBean);
                                        if (cardItem != null) {
                                            llCard.addView(cardItem);
                                        }
                                    }
                                }

                                return true;
                            }
                        });
                    }
                    serviceAttrChooseDialog.show();
                }

                break;
            case R.id.tv_post:
                // Joins the chosen ids in list order with commas; for example [12, 40, 7] becomes
                // "12,40,7". The empty check before appending keeps a comma off the front.
                StringBuilder sbCateAttr = new StringBuilder();
                for (Integer attrId : attrIdList) {
                    if (!TextUtils.isEmpty(sbCateAttr.toString())) {
                        sbCateAttr.append(",");
                    }
                    sbCateAttr.append(attrId);
                }

                // Only editable cards are checked, in card order; the number is checked before the
                // picture, and the first gap stops the submit with a toast.
                for (Map.Entry<Integer, EditText> entry : certEtMap.entrySet()) {
                    int id = entry.getKey();
                    EditText editText = entry.getValue();
                    if (editText.isEnabled()) {
                        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                            showToast("请填写" + certNameMap.get(id) + "编号");
                            return;
                        }
                        if (TextUtils.isEmpty(certPathMap.get(id))) {
                            showToast("请选择" + certNameMap.get(id) + "照片");
                            return;
                        }
                    }
                }

                showLoadingDialog();
                // All four maps are sent whole, including locked cards, along with the joined id
                // string.
                SendRequest.postServiceSubmitServiceAttibute(sbCateAttr.toString(), certEtMap, certPathMap, certMcMap, SUBMITSERVICEATTIBUTE, hashCode());

                break;
            case R.id.tv_auto:
                PageSwitchUtil.start(mContext, new Intent(mContext, ApplyInActivity.class));
                break;
            case R.id.tv_close:
                // Hides the banner and records the choice so onResume keeps it hidden.
                findViewById(R.id.layout_topbar_prompt).setVisibility(View.GONE);
                isClosedPrompt = true;
                break;

        }
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_service_info_attr_nextstep;
    }

    /**
     * Returns true when certTypeId is listed under any category attribute whose c_id equals
     * cateAttrId, in any attrs group. It returns false on no match, on missing data, or if an
     * exception is caught.
     */
    private boolean findCert(int cateAttrId, int certTypeId) {
        try {
            if ((serviceInfoEntity != null) && (serviceInfoEntity.getAttrs_list() != null) && (serviceInfoEntity.getAttrs_list().size() > 0)) {
                for (ServiceInfoEntity.AttrsListBean attrsListBean : serviceInfoEntity.getAttrs_list()) {
                    if ((attrsListBean.getCate_attrs() != null) && (attrsListBean.getCate_attrs().size() > 0)) {
                        for (ServiceInfoEntity.AttrsListBean.CateAttrsBean cateAttrsBean : attrsListBean.getCate_attrs()) {
                            if (cateAttrId == cateAttrsBean.getC_id()) {
                                if ((cateAttrsBean.getCateCert() != null) && (cateAttrsBean.getCateCert().size() > 0)) {
                                    for (ServiceInfoEntity.AttrsListBean.CateAttrsBean.CateCertBean cateCertBean : cateAttrsBean.getCateCert()) {
                                        if (certTypeId == cateCertBean.getCert_id()) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }


    /**
     * Adds a blank card for every category certificate of each category attribute with this c_id.
     * bulidCardItem's duplicate skip means a server card already added for the same id wins.
     */
    private void createCertUI(int cateAttrId) {
        try {
            if ((serviceInfoEntity != null) && (serviceInfoEntity.getAttrs_list() != null) && (serviceInfoEntity.getAttrs_list().size() > 0)) {
                for (ServiceInfoEntity.AttrsListBean attrsListBean : serviceInfoEntity.getAttrs_list()) {
                    if ((attrsListBean.getCate_attrs() != null) && (attrsListBean.getCate_attrs().size() > 0)) {
                        for (ServiceInfoEntity.AttrsListBean.CateAttrsBean cateAttrsBean : attrsListBean.getCate_attrs()) {
                            if (cateAttrId == cateAttrsBean.getC_id()) {
                                if ((cateAttrsBean.getCateCert() != null) && (cateAttrsBean.getCateCert().size() > 0)) {
                                    for (ServiceInfoEntity.AttrsListBean.CateAttrsBean.CateCertBean cateCertBean : cateAttrsBean.getCateCert()) {
                                        View cardItem = bulidCardItem(null, cateCertBean);
                                        if (cardItem != null) {
                                            llCard.addView(cardItem);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
