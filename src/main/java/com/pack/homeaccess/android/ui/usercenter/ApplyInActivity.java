/*
 * Runs the store or company identity-verification screen. It loads the current verification
 * record, then shows it read-only, editable for resubmission, or as a blank form, depending on its
 * status, and posts the filled form back. getData and the PERFECTINFO branch of onRequestSuccess
 * fill applyInEntity; initData then picks the tab and edit state, and setData copies record fields
 * into the views. Image taps store the tapped view id in request_pic_type and open the picture
 * selector; onActivityResult passes the chosen path to chosePic, which also runs card recognition
 * for both ID card sides to pre-fill text. Save validates the shared path fields and view text
 * before sending PERFECTACTION, whose success reloads the record and opens ServiceInfoActivity.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.DateUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.TimePickerDialog.TimePickerDialog;
import com.caltezo.widget.TimePickerDialog.data.Type;
import com.caltezo.widget.TimePickerDialog.listener.OnDateSetListener;
import com.caltezo.widget.TitleBarLayout;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.dialog.IDCardPromptDialog;
import com.pack.homeaccess.android.dialog.TimeDialog;
import com.pack.homeaccess.android.entity.ApplyInEntity;
import com.pack.homeaccess.android.entity.IdCardBackEntity;
import com.pack.homeaccess.android.entity.IdCardFaceEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.utils.CommonUtil;
import com.pack.homeaccess.android.utils.GlideImageUtil;
import com.pack.homeaccess.android.utils.PicturesSelectorUtil;
import com.pack.homeaccess.android.widget.EditTextScrollView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * Network replies arrive through onRequestSuccess and onRequestFail keyed by request code, so
 * every request sent from here uses one of the two codes declared below.
 */
public class ApplyInActivity extends BaseRxActivity {

    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_single_tab)
    LinearLayout llSingleTab;
    @BindView(R.id.tv_single_tab)
    TextView tvSingleTab;
    @BindView(R.id.view_single_tab)
    View viewSingleTab;
    @BindView(R.id.ll_service_tab)
    LinearLayout llServiceTab;
    @BindView(R.id.tv_service_tab)
    TextView tvServiceTab;
    @BindView(R.id.view_service_tab)
    View viewServiceTab;
    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;
    @BindView(R.id.sv_content)
    ScrollView svContent;
    @BindView(R.id.et_portrait_name)
    EditText etPortraitName;
    @BindView(R.id.et_portrait_sex)
    TextView etPortraitSex;
    @BindView(R.id.tv_portrait_born)
    TextView tvPortraitBorn;
    @BindView(R.id.et_portrait_nation)
    EditText etPortraitNation;
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.tv_portrait)
    TextView tvPortrait;
    @BindView(R.id.et_portrait_address)
    EditText etPortraitAddress;
    @BindView(R.id.et_portrait_idcard)
    EditText etPortraitIdcard;
    @BindView(R.id.iv_national_emblem)
    ImageView ivNationalEmblem;
    @BindView(R.id.tv_national_emblem)
    TextView tvNationalEmblem;
    @BindView(R.id.tv_national_emblem_starttime)
    TextView tvNationalEmblemStarttime;
    @BindView(R.id.tv_national_emblem_endtime)
    TextView tvNationalEmblemEndtime;
    @BindView(R.id.et_national_emblem_sign)
    EditText etNationalEmblemSign;
    @BindView(R.id.iv_handler)
    ImageView ivHandler;
    @BindView(R.id.tv_handler)
    TextView tvHandler;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_portrait)
    LinearLayout llPortrait;
    @BindView(R.id.ll_national_emblem)
    LinearLayout llNationalEmblem;
    @BindView(R.id.et_service_company)
    EditText etServiceCompany;
    @BindView(R.id.et_service_brand)
    EditText etServiceBrand;
    @BindView(R.id.iv_service_business_licence)
    ImageView ivServiceBusinessLicence;
    @BindView(R.id.et_service_desc)
    EditText etServiceDesc;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.view_17dp)
    View view17dp;
    @BindView(R.id.renz_bar)
    View renz_bar;
    @BindView(R.id.etsv_content)
    EditTextScrollView etsvContent;

    private final int PERFECTINFO = 1;//完善认证信息
    private final int PERFECTACTION = 2;//完善认证操作
    /**
     * Set only by the PERFECTINFO branch of onRequestSuccess; initData and setData are reached
     * only after a non-null value has been stored here.
     */
    private ApplyInEntity applyInEntity;
    private int applyin;//1-显示跳过；2-申请入驻
    private int type;//1-单店认证；2-企业认证；其他不切换页签
    /**
     * Id of the view last clicked in onViewClicked; onActivityResult uses it to tell chosePic
     * which image slot a picked photo belongs to.
     */
    private int request_pic_type;
    /**
     * Current tab, read by changeTab, initData, the reset and save branches, and sent as the first
     * argument of postAuthPerfectAction.
     */
    private int types = 1;// 1-单店认证；2-企业认证；
    /**
     * Picture paths for the business licence and the ID card front, back and hand-held photos.
     * They are filled from the record's URLs in setData or from picked local files in chosePic,
     * and emptied by tv_auto. Each must be non-empty before save proceeds; the licence is checked
     * only on the enterprise tab.
     */
    private String yyzz_path;
    private String id_card_path_z;
    private String id_card_path_f;
    private String id_card_path_h;
    /**
     * Date pickers are built lazily on first use and then reused, so their range and starting date
     * are fixed at that first build.
     */
    private TimeDialog bornDialog, startDialog, endDialog;
    /**
     * Chosen validity start and end as epoch milliseconds, where 0 means unset; the end picker can
     * be opened only when startT is above 0, and each picker checks its pick against the other
     * value.
     */
    private long startT = 0, endT = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_apply_in;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra reads as 0, which falls to the plain title branch below.
        applyin = getIntent().getIntExtra("applyin", 0);
        type = getIntent().getIntExtra("type", 0);
        if (applyin == 2) {
            setTitleTxt("申请入驻");
        } else if (applyin == 1) {
            setTitleTxt("申请入驻");
            setActionBarStyle(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_TXT);
            getBaseTitleBar().setRightTextString("跳过");
            getBaseTitleBar().setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posts EventBus event code 7, then closes the screen without submitting
                    // anything.
                    EventBusUtils.sendEvent(new EventBusEvent<>(7));
                    finishCurrentAty(mContext);
                }
            });
        } else {
            setTitleTxt("认证信息");
        }

        // Links the description field to the outer ScrollView through EditTextScrollView, with a
        // line-count limit of 3.
        etsvContent.setParentScrollview(svContent, etServiceDesc);
        etsvContent.setLimitLineCount(3);

        // Reloading from the error or no-data state repeats the same info request.
        loadDataView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                getData();
            }
        });

        getData();
    }

    private void getData() {
        // Shows the loading state, which onRequestSuccess or onRequestFail later replaces with
        // success, no-data or error; the activity hash code goes along as the request tag.
        loadDataView.setLoadingStatus();
        SendRequest.postAuthPerfectInfo(PERFECTINFO, hashCode());
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        // Status 1 means the server accepted the request; each branch treats any other value as a
        // failure.
        int status = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);
        switch (requestCode) {
            case PERFECTINFO:
                if (status == 1) {
                    // Parses the reply's data object; a null result shows the no-data state
                    // instead of filling the form.
                    applyInEntity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), ApplyInEntity.class);
                    if (applyInEntity != null) {
                        // Scrolls back to the top 100 ms later, after initData has changed view
                        // visibility and text.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                svContent.scrollTo(0, 0);
                            }
                        }, 100);

                        initData();
                        loadDataView.setSuccessStatus();
                    } else {
                        loadDataView.setNoDataStatus();
                    }

                    // Runs after initData, so a type of 1 or 2 from the Intent overrides the tab
                    // chosen from the record's own types and hides renz_bar; any other value keeps
                    // initData's choice. This block runs even when the record failed to parse.
                    if (type == 1) {
                        types = 1;
                        changeTab();
                        renz_bar.setVisibility(View.GONE);
                    } else if (type == 2) {
                        types = 2;
                        changeTab();
                        renz_bar.setVisibility(View.GONE);
                    }
                } else {
                    loadDataView.setNoDataStatus();
                }
                break;
            case PERFECTACTION:
                // Closes the dialog opened by the save button and shows the server message
                // whatever the status.
                closeLoadingDialog();
                showToast(msg);
                if (status == 1) {
                    // On success the record is fetched again so this screen reflects the new
                    // status, and the service info screen opens on top.
                    getData();
                    PageSwitchUtil.start(mContext, new Intent(mContext, ServiceInfoActivity.class));
                }
                break;

        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        // Closes the loading dialog for both codes; for PERFECTINFO, the layout's error state,
        // with its reload listener, is what lets the user retry.
        closeLoadingDialog();
        switch (requestCode) {
            case PERFECTINFO:
                loadDataView.setErrorStatus();
                showToast(msg);
                break;
            case PERFECTACTION:
                showToast(msg);
                break;
        }
    }

    private void initData() {
        // The expired flag becomes 1 only for a verified record (status 1) whose effect_end makes
        // CommonUtil.isDateBefore return true; every other case stores 0, clearing any earlier
        // flag.
        int status = 0;
        if (applyInEntity.getRealname_auth_status() == 1) {
            if (CommonUtil.isDateBefore(applyInEntity.getEffect_end())) {
                status = 1;
            }
        }
        spUtils.setIdcardExpired(status);
        // The top prompt view follows the flag just written to spUtils.
        findViewById(R.id.layout_topbar_prompt).setVisibility(spUtils.getIdcardExpired() == 1 ? View.VISIBLE : View.GONE);

        // Any types value other than 2, including 1 and unknown values, falls back to the
        // single-store tab.
        if (applyInEntity.getTypes() == 1) {
            types = 1;
            changeTab();
        } else if (applyInEntity.getTypes() == 2) {
            types = 2;
            changeTab();
        } else {
            types = 1;
            changeTab();
        }

        // Realname status drives the form. Status 0 and 1 lock every field and hide save; 2
        // reopens everything for resubmission and shows the server remark. Any other value shows
        // an empty form without the ID card detail rows.
        switch (applyInEntity.getRealname_auth_status()) {
            case 1:
            case 0://认证中
                // Tabs are disabled so the user cannot switch away from the submitted type while
                // it is pending or approved.
                llSingleTab.setEnabled(false);
                llServiceTab.setEnabled(false);

                llStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(applyInEntity.getRealname_auth_status() == 1 ? "认证通过" : "认证中");
                tvReason.setVisibility(View.GONE);

                // Only the enterprise tab shows the company fields, and here they are disabled
                // along with the rest.
                if (types == 1) {
                    view17dp.setVisibility(View.GONE);
                    llService.setVisibility(View.GONE);
                } else if (types == 2) {
                    view17dp.setVisibility(View.VISIBLE);
                    llService.setVisibility(View.VISIBLE);

                    etServiceCompany.setEnabled(false);
                    etServiceBrand.setEnabled(false);
                    etServiceDesc.setEnabled(false);
                    ivServiceBusinessLicence.setEnabled(false);
                }

                {
                    // All ID card rows are shown and locked, and save is hidden, so nothing can be
                    // resubmitted in this state.
                    ivPortrait.setEnabled(false);
                    llPortrait.setVisibility(View.VISIBLE);
                    etPortraitName.setEnabled(false);
                    etPortraitSex.setEnabled(false);
                    tvPortraitBorn.setEnabled(false);
                    etPortraitNation.setEnabled(false);
                    etPortraitAddress.setEnabled(false);
                    etPortraitIdcard.setEnabled(false);

                    ivNationalEmblem.setEnabled(false);
                    llNationalEmblem.setVisibility(View.VISIBLE);
                    tvNationalEmblemStarttime.setEnabled(false);
                    tvNationalEmblemEndtime.setEnabled(false);
                    etNationalEmblemSign.setEnabled(false);
                    ivHandler.setEnabled(false);

                    tvSave.setVisibility(View.GONE);
                }
                // Fills the locked views from the record so the submitted data is visible.
                setData();
                break;
            case 2://认证失败
                if (applyin == 2) {
                    // Switching applyin to 1 means a later reload, which then sees 1, does not add
                    // the skip button again; this skip posts event code 1, unlike the code 7 used
                    // in initView.
                    applyin = 1;
                    setActionBarStyle(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_TXT);
                    getBaseTitleBar().setRightTextString("跳过");
                    getBaseTitleBar().setOnRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventBusUtils.sendEvent(new EventBusEvent<>(1));
                            finishCurrentAty(mContext);
                        }
                    });
                }

                llSingleTab.setEnabled(true);
                llServiceTab.setEnabled(true);

                llStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("认证失败");
                if (!TextUtils.isEmpty(applyInEntity.getRealname_remark())) {
                    tvReason.setVisibility(View.VISIBLE);
                    tvReason.setText(applyInEntity.getRealname_remark());
                } else {
                    tvReason.setVisibility(View.GONE);
                }

                if (types == 1) {
                    view17dp.setVisibility(View.GONE);
                    llService.setVisibility(View.GONE);
                } else if (types == 2) {
                    view17dp.setVisibility(View.VISIBLE);
                    llService.setVisibility(View.VISIBLE);

                    etServiceCompany.setEnabled(true);
                    etServiceBrand.setEnabled(true);
                    etServiceDesc.setEnabled(true);
                    ivServiceBusinessLicence.setEnabled(true);
                }

                {
                    // Same rows as the locked case, but editable, with the save button relabelled
                    // for resubmission.
                    ivPortrait.setEnabled(true);
                    llPortrait.setVisibility(View.VISIBLE);
                    etPortraitName.setEnabled(true);
                    etPortraitSex.setEnabled(true);
                    tvPortraitBorn.setEnabled(true);
                    etPortraitNation.setEnabled(true);
                    etPortraitAddress.setEnabled(true);
                    etPortraitIdcard.setEnabled(true);

                    ivNationalEmblem.setEnabled(true);
                    llNationalEmblem.setVisibility(View.VISIBLE);
                    tvNationalEmblemStarttime.setEnabled(true);
                    tvNationalEmblemEndtime.setEnabled(true);
                    etNationalEmblemSign.setEnabled(true);
                    ivHandler.setEnabled(true);

                    tvSave.setVisibility(View.VISIBLE);
                    tvSave.setText("重新提交认证");
                }
                // Pre-fills the form and the stored image paths, so a resubmission passes save
                // validation without new photos unless the user replaces them.
                setData();
                break;
            default:
                // Same one-time skip button as the failure case, but this one closes the screen
                // without posting any event.
                if (applyin == 2) {
                    applyin = 1;
                    setActionBarStyle(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_TXT);
                    getBaseTitleBar().setRightTextString("跳过");
                    getBaseTitleBar().setOnRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finishCurrentAty(mContext);
                        }
                    });
                }

                llSingleTab.setEnabled(true);
                llServiceTab.setEnabled(true);

                // No status banner and no ID card detail rows; chosePic reveals those rows once a
                // front or back photo is picked. setData is not called here, so the path fields
                // keep their previous values.
                llStatus.setVisibility(View.GONE);

                if (types == 1) {
                    llService.setVisibility(View.GONE);
                } else if (types == 2) {
                    llService.setVisibility(View.VISIBLE);
                }

                llPortrait.setVisibility(View.GONE);
                llNationalEmblem.setVisibility(View.GONE);

                tvSave.setVisibility(View.VISIBLE);
                tvSave.setText("保存");
                break;
        }
    }

    /**
     * Copies the record into the views and the path fields; each stored URL is also loaded into
     * its image view, with that slot's default mipmap passed to GlideImageUtil.
     */
    private void setData() {
        //企业信息
        etServiceCompany.setText(applyInEntity.getCompany());
        etServiceBrand.setText(applyInEntity.getBrand());
        etServiceDesc.setText(applyInEntity.getService());
        yyzz_path = applyInEntity.getLicense();
        GlideImageUtil.loadCenterCropImage(mContext, applyInEntity.getLicense(), ivServiceBusinessLicence, R.mipmap.business_licence_bg);

        //身份证人像面
        id_card_path_z = applyInEntity.getId_pic();
        GlideImageUtil.loadCenterCropImage(mContext, applyInEntity.getId_pic(), ivPortrait, R.mipmap.portrait_bg);
        etPortraitName.setText(applyInEntity.getRealname());
        // Sex code 1 shows male, 2 female, and anything else a blank; the save branch maps the
        // text back the same way.
        if (applyInEntity.getSex() == 1) {
            etPortraitSex.setText("男");
        } else if (applyInEntity.getSex() == 2) {
            etPortraitSex.setText("女");
        } else {
            etPortraitSex.setText("");
        }
        tvPortraitBorn.setText(applyInEntity.getBirthday());
        etPortraitNation.setText(applyInEntity.getFamily());
        etPortraitAddress.setText(applyInEntity.getAddress());
        etPortraitIdcard.setText(applyInEntity.getId_card());

        //身份证国徽面
        id_card_path_f = applyInEntity.getId_pic_back();
        GlideImageUtil.loadCenterCropImage(mContext, applyInEntity.getId_pic_back(), ivNationalEmblem, R.mipmap.national_emblem_bg);
        tvNationalEmblemStarttime.setText(applyInEntity.getEffect_start());
        // Dates are parsed with the yyyy.MM.dd pattern the pickers also use; an empty value leaves
        // startT (or endT) unchanged rather than resetting it to 0.
        if (!TextUtils.isEmpty(applyInEntity.getEffect_start())) {
            startT = DateUtil.getStringToDate(applyInEntity.getEffect_start(), "yyyy.MM.dd");
        }
        tvNationalEmblemEndtime.setText(applyInEntity.getEffect_end());
        if (!TextUtils.isEmpty(applyInEntity.getEffect_end())) {
            endT = DateUtil.getStringToDate(applyInEntity.getEffect_end(), "yyyy.MM.dd");
        }
        etNationalEmblemSign.setText(applyInEntity.getSign_organization());
        //手持证件
        id_card_path_h = applyInEntity.getId_pic_hand();
        GlideImageUtil.loadCenterCropImage(mContext, applyInEntity.getId_pic_hand(), ivHandler, R.mipmap.handler_bg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful PictureSelector result is handled; cancelling leaves the current
        // images and paths untouched.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Only the first item is used, since the picker is opened for a single photo.
                LocalMedia media = selectList.get(0);
                if (media != null) {
                    // Prefers the compressed file, then the cropped one, then the original path.
                    if (media.isCompressed()) {
                        //压缩过的图片
                        chosePic(request_pic_type, media.getCompressPath());
                    } else if (media.isCut()) {
                        //裁剪过的图片
                        chosePic(request_pic_type, media.getCutPath());
                    } else {
                        //原图
                        chosePic(request_pic_type, media.getPath());
                    }
                }
            }
        }
    }

    /**
     * Routes a picked file path to the slot whose view id was stored in request_pic_type; ids
     * other than the four image views are ignored.
     */
    private void chosePic(int view_id, String url) {
        switch (view_id) {
            case R.id.iv_service_business_licence:
                yyzz_path = url;
                GlideImageUtil.loadCenterCropImage(mContext, url, ivServiceBusinessLicence, R.mipmap.business_licence_bg);
                break;
            case R.id.iv_portrait:
                // The loading dialog stays up until the recognition callback closes it, in either
                // onSuccess or onFail.
                showLoadingDialog();
                llPortrait.setVisibility(View.VISIBLE);
                id_card_path_z = url;
                GlideImageUtil.loadCenterCropImage(mContext, url, ivPortrait, R.mipmap.portrait_bg);
                // The true flag requests front-side recognition, while the back case passes false.
                // Recognised values overwrite whatever was typed; a failure keeps the typed text
                // and only shows a toast.
                CommonUtil.getIdCardInfo(id_card_path_z, true, new CommonUtil.OnIdCardInfoListener() {
                    @Override
                    public void onSuccess(String idCardJson) {
                        closeLoadingDialog();
                        IdCardFaceEntity idCardFaceEntity = GsonUtil.getObjectFromGson(idCardJson, IdCardFaceEntity.class);
                        if (idCardFaceEntity != null && idCardFaceEntity.isSuccess()) {
                            etPortraitName.setText(idCardFaceEntity.getName());
                            etPortraitSex.setText(idCardFaceEntity.getSex());
                            // The recognised birth date is reformatted with DateUtil.formatYMD
                            // before display.
                            tvPortraitBorn.setText(DateUtil.formatYMD(idCardFaceEntity.getBirth()));
                            etPortraitNation.setText(idCardFaceEntity.getNationality());
                            etPortraitAddress.setText(idCardFaceEntity.getAddress());
                            etPortraitIdcard.setText(idCardFaceEntity.getNum());
                        } else {
                            showToast("身份证识别失败");
                        }
                    }

                    @Override
                    public void onFail() {
                        closeLoadingDialog();
                        showToast("身份证识别失败");
                    }
                });
                break;
            case R.id.iv_national_emblem:
                showLoadingDialog();
                llNationalEmblem.setVisibility(View.VISIBLE);
                id_card_path_f = url;
                GlideImageUtil.loadCenterCropImage(mContext, url, ivNationalEmblem, R.mipmap.national_emblem_bg);
                CommonUtil.getIdCardInfo(id_card_path_f, false, new CommonUtil.OnIdCardInfoListener() {
                    @Override
                    public void onSuccess(String idCardJson) {
                        closeLoadingDialog();
                        IdCardBackEntity idCardBackEntity = GsonUtil.getObjectFromGson(idCardJson, IdCardBackEntity.class);
                        if (idCardBackEntity != null && idCardBackEntity.isSuccess()) {
                            // Only the date labels change here; startT and endT are set by the
                            // pickers and by setData.
                            tvNationalEmblemStarttime.setText(DateUtil.formatYMD(idCardBackEntity.getStart_date()));
                            tvNationalEmblemEndtime.setText(DateUtil.formatYMD(idCardBackEntity.getEnd_date()));
                            etNationalEmblemSign.setText(idCardBackEntity.getIssue());
                        } else {
                            showToast("身份证识别失败");
                        }
                    }

                    @Override
                    public void onFail() {
                        closeLoadingDialog();
                        showToast("身份证识别失败");
                    }
                });
                break;
            // Hand-held and licence photos only update the path and image; no recognition runs for
            // them.
            case R.id.iv_handler:
                id_card_path_h = url;
                GlideImageUtil.loadCenterCropImage(mContext, url, ivHandler, R.mipmap.handler_bg);
                break;
        }
    }

    /**
     * Restyles the tab headers for the types value, shows or hides the company section, and
     * switches the photo captions between personal and legal-person wording; values other than 1
     * and 2 change nothing.
     */
    private void changeTab() {
        if (types == 1) {
            llService.setVisibility(View.GONE);

            tvSingleTab.setTextColor(Color.parseColor("#00c482"));
            viewSingleTab.setVisibility(View.VISIBLE);
            tvServiceTab.setTextColor(Color.parseColor("#333333"));
            viewServiceTab.setVisibility(View.INVISIBLE);

            tvPortrait.setText("身份证正面");
            tvNationalEmblem.setText("身份证国徽面");
            tvHandler.setText("手持身份证拍照");
        } else if (types == 2) {
            llService.setVisibility(View.VISIBLE);

            tvSingleTab.setTextColor(Color.parseColor("#333333"));
            viewSingleTab.setVisibility(View.INVISIBLE);
            tvServiceTab.setTextColor(Color.parseColor("#00c482"));
            viewServiceTab.setVisibility(View.VISIBLE);

            tvPortrait.setText("法人身份证正面");
            tvNationalEmblem.setText("法人身份证国徽面");
            tvHandler.setText("法人手持身份证拍照");
        }
    }

    /**
     * ButterKnife binds all these ids to this one handler, which dispatches on the clicked id.
     */
    @OnClick({R.id.tv_portrait_born, R.id.tv_national_emblem_starttime, R.id.tv_national_emblem_endtime, R.id.tv_save
            , R.id.iv_handler, R.id.iv_national_emblem, R.id.iv_portrait, R.id.iv_service_business_licence, R.id.ll_single_tab, R.id.ll_service_tab, R.id.et_portrait_sex, R.id.tv_auto})
    public void onViewClicked(View view) {
        // Every click records its view id, but only the four image views open a picker whose
        // result reads it.
        request_pic_type = view.getId();
        switch (view.getId()) {
            case R.id.ll_single_tab:
                types = 1;
                changeTab();
                break;
            case R.id.ll_service_tab:
                types = 2;
                changeTab();
                break;
            case R.id.iv_service_business_licence:
            case R.id.iv_portrait:
            case R.id.iv_national_emblem:
            case R.id.iv_handler:
                // Each image slot first shows an example dialog; the picker opens only after the
                // user confirms and grants permissions.
                showIDCardPromptDialog(view.getId());
                break;
            case R.id.et_portrait_sex:
                ShowBottomSheetDialog();
                break;
            case R.id.tv_portrait_born:
                showBornDay();
                break;
            case R.id.tv_national_emblem_starttime:
                showStartDay();
                break;
            case R.id.tv_national_emblem_endtime:
                // An end date needs a start date first, because the end picker rejects any date at
                // or before startT.
                if (startT <= 0) {
                    showToast("请先选择开始有效期");
                    return;
                }
                showEndDay();
                break;
            case R.id.tv_auto://清空已填信息，重新认证
                // Resets the form to a blank editable state without a server call: tabs unlocked,
                // banner hidden, text and images cleared, dates and stored paths emptied, so save
                // then requires every photo again.
                llSingleTab.setEnabled(true);
                llServiceTab.setEnabled(true);

                llStatus.setVisibility(View.GONE);
                tvStatus.setText("");
                // The failure remark, if any, is still set and made visible, even though the
                // status row is hidden.
                if (!TextUtils.isEmpty(applyInEntity.getRealname_remark())) {
                    tvReason.setVisibility(View.VISIBLE);
                    tvReason.setText(applyInEntity.getRealname_remark());
                } else {
                    tvReason.setVisibility(View.GONE);
                }

                if (types == 1) {
                    view17dp.setVisibility(View.GONE);
                    llService.setVisibility(View.GONE);
                } else if (types == 2) {
                    view17dp.setVisibility(View.VISIBLE);
                    llService.setVisibility(View.VISIBLE);

                    etServiceCompany.setEnabled(true);
                    etServiceBrand.setEnabled(true);
                    etServiceDesc.setEnabled(true);
                    ivServiceBusinessLicence.setEnabled(true);
                }

                {
                    ivPortrait.setEnabled(true);
                    ivPortrait.setImageResource(R.mipmap.portrait_bg);
                    llPortrait.setVisibility(View.GONE);
                    etPortraitName.setEnabled(true);
                    etPortraitName.setText("");
                    etPortraitSex.setEnabled(true);
                    etPortraitSex.setText("");
                    tvPortraitBorn.setEnabled(true);
                    tvPortraitBorn.setText("");
                    etPortraitNation.setEnabled(true);
                    etPortraitNation.setText("");
                    etPortraitAddress.setEnabled(true);
                    etPortraitAddress.setText("");
                    etPortraitIdcard.setEnabled(true);
                    etPortraitIdcard.setText("");

                    ivNationalEmblem.setEnabled(true);
                    ivNationalEmblem.setImageResource(R.mipmap.national_emblem_bg);
                    llNationalEmblem.setVisibility(View.GONE);
                    tvNationalEmblemStarttime.setEnabled(true);
                    tvNationalEmblemStarttime.setText("");
                    tvNationalEmblemEndtime.setEnabled(true);
                    tvNationalEmblemEndtime.setText("");
                    // Zeroing both dates forces a new start date before the end picker can be
                    // opened.
                    startT = 0;
                    endT = 0;
                    etNationalEmblemSign.setEnabled(true);
                    etNationalEmblemSign.setText("");
                    ivHandler.setEnabled(true);
                    ivHandler.setImageResource(R.mipmap.handler_bg);

                    // Empty strings fail the TextUtils.isEmpty checks in the save branch.
                    id_card_path_h = "";
                    id_card_path_f = "";
                    id_card_path_z = "";
                    yyzz_path = "";

                    tvSave.setVisibility(View.VISIBLE);
                    tvSave.setText("立即更新");
                    findViewById(R.id.layout_topbar_prompt).setVisibility(View.GONE);
                }
                break;
            case R.id.tv_save:
                // Checks run in this order and stop at the first failure with a toast. Company
                // name and licence are checked only on the enterprise tab. Brand, description,
                // sex, birth date, nation, address, sign organization and the validity dates are
                // sent without checks.
                if (types == 2) {
                    if (TextUtils.isEmpty(etServiceCompany.getText().toString().trim())) {
                        showToast("请填写公司名称");
                        return;
                    }
                    if (TextUtils.isEmpty(yyzz_path)) {
                        showToast("请拍摄/上传营业执照");
                        return;
                    }
                }
                if (TextUtils.isEmpty(id_card_path_z)) {
                    showToast("请拍摄/上传人像面");
                    return;
                }
                if (TextUtils.isEmpty(etPortraitName.getText().toString().trim())) {
                    showToast("请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(etPortraitIdcard.getText().toString().trim())) {
                    showToast("请填写身份证");
                    return;
                }
                // After the empty check, the number must also pass CommonUtil.isValidIdNo.
                if (!CommonUtil.isValidIdNo(etPortraitIdcard.getText().toString().trim())) {
                    showToast("请填写有效身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(id_card_path_f)) {
                    showToast("请拍摄/上传国徽面");
                    return;
                }
                if (TextUtils.isEmpty(id_card_path_h)) {
                    showToast("请拍摄/上传手持证件");
                    return;
                }

                // Shown here and closed by either PERFECTACTION callback.
                showLoadingDialog();
                // Sex text maps back to 1 or 2; blank or any other text is sent as 0.
                int sex = 0;
                if ("男".equals(etPortraitSex.getText().toString().trim())) {
                    sex = 1;
                } else if ("女".equals(etPortraitSex.getText().toString().trim())) {
                    sex = 2;
                }
                // The reply arrives as PERFECTACTION, and company fields are sent even on the
                // single-store tab. The trailing 2 is passed as is, followed by the hash code tag.
                SendRequest.postAuthPerfectAction(types, etServiceCompany.getText().toString().trim(), etServiceBrand.getText().toString().trim(),
                        etServiceDesc.getText().toString().trim(), yyzz_path, id_card_path_z, etPortraitName.getText().toString().trim(), sex, tvPortraitBorn.getText().toString().trim(),
                        etPortraitNation.getText().toString().trim(), etPortraitAddress.getText().toString().trim(), etPortraitIdcard.getText().toString().trim(), id_card_path_f,
                        tvNationalEmblemStarttime.getText().toString().trim(), tvNationalEmblemEndtime.getText().toString().trim(), etNationalEmblemSign.getText().toString().trim(), id_card_path_h, 2, this.hashCode());
                break;
        }
    }

    /**
     * The hand-held slot gets its own title and sample image; every other slot gets the front-card
     * sample, passed as a two-item string array of title and drawable id. Confirming asks for
     * camera and storage permissions and opens the single-photo picker only when they are granted;
     * a denial shows a permission error toast.
     */
    public void showIDCardPromptDialog(int view_id) {
        String[] array = new String[]{view_id == R.id.iv_handler ? "手持证件示例" : "证件上传示例", String.valueOf(view_id == R.id.iv_handler ? R.mipmap.auto_idcard_hand : R.mipmap.auto_idcard_front)};
        new IDCardPromptDialog(mContext, array)
                .setClickListener(new IDCardPromptDialog.OnClickListener() {
                    @Override
                    public void onYesClick() {
                        AndPermission.with(mContext)
                                .permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        // The two false flags are passed to PicturesSelectorUtil
                                        // as is; the pick is handled in onActivityResult, which
                                        // checks for PictureConfig.CHOOSE_REQUEST.
                                        PicturesSelectorUtil.chooseSinglePhotos(ApplyInActivity.this, false, false);
                                    }
                                }).onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                showToast(getString(R.string.permission_err, "文件读取"));
                            }
                        }).start();
                    }

                    @Override
                    public void onNoClick() {
                    }
                }).show();
    }

    private void showBornDay() {
        if (bornDialog == null) {
            // The birth picker spans from 1900.01.01 to the time of its first build, and starts on
            // the current label date or, when the label is blank, today.
            long startTime = DateUtil.getStringToDate("1900.01.01", "yyyy.MM.dd");
            // Formatting the current time as yyyy.MM.dd and parsing it back drops the time of day,
            // so nowtime is the start of today; a moment at 14:30 becomes that day's 00:00.
            long nowtime = DateUtil.getStringToDate(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy.MM.dd"), "yyyy.MM.dd");
            long time = !TextUtils.isEmpty(tvPortraitBorn.getText().toString().trim()) ? DateUtil.getStringToDate(tvPortraitBorn.getText().toString().trim(), "yyyy.MM.dd") : nowtime;
            bornDialog = new TimeDialog.Builder()
                    .setCallBack(new OnDateSetListener() {
                        @Override
                        public boolean onDateSet(TimePickerDialog timePickerView, long millseconds) {
                            // Any date in range is accepted and written to the label; no timestamp
                            // field is kept for the birth date.
                            tvPortraitBorn.setText(DateUtil.getDateToString(millseconds, "yyyy.MM.dd"));
                            return true;
                        }
                    })
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setTitleStringId("选择出生年月")
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .setCyclic(false)
                    .setMinMillseconds(startTime)
                    .setMaxMillseconds(System.currentTimeMillis())
                    .setCurrentMillseconds(time)
                    .setThemeColor(Color.parseColor("#00C482"))
                    .setType(Type.YEAR_MONTH_DAY)
                    .setWheelItemTextNormalColor(Color.parseColor("#999999"))
                    .setWheelItemTextSelectorColor(Color.parseColor("#00C482"))
                    .setWheelItemTextSize(15)
                    .build(mContext);
        }
        // Later taps reuse the dialog, so its range and starting date keep the values from its
        // first build.
        bornDialog.show();
    }

    private void showStartDay() {
        if (startDialog == null) {
            long startTime = DateUtil.getStringToDate("1900.01.01", "yyyy.MM.dd");
            long nowtime = DateUtil.getStringToDate(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy.MM.dd"), "yyyy.MM.dd");
            // Starts at the stored start date, or at the start of today when none is set.
            long time = startT > 0 ? startT : nowtime;
            startDialog = new TimeDialog.Builder()
                    .setCallBack(new OnDateSetListener() {
                        @Override
                        public boolean onDateSet(TimePickerDialog timePickerView, long millseconds) {
                            // Rejects a start after a set end date by returning false, leaving
                            // startT and the label unchanged; a start equal to the end passes this
                            // check.
                            if (endT > 0 && millseconds > endT) {
                                showToast("开始有效期必须小于结束有效期");
                                return false;
                            }
                            startT = millseconds;
                            tvNationalEmblemStarttime.setText(DateUtil.getDateToString(millseconds, "yyyy.MM.dd"));
                            return true;
                        }
                    })
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setTitleStringId("选择开始有效期")
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .setCyclic(false)
                    .setMinMillseconds(startTime)
                    .setMaxMillseconds(System.currentTimeMillis())
                    .setCurrentMillseconds(time)
                    .setThemeColor(Color.parseColor("#00C482"))
                    .setType(Type.YEAR_MONTH_DAY)
                    .setWheelItemTextNormalColor(Color.parseColor("#999999"))
                    .setWheelItemTextSelectorColor(Color.parseColor("#00C482"))
                    .setWheelItemTextSize(15)
                    .build(mContext);
        }
        startDialog.show();
    }

    private void showEndDay() {
        if (endDialog == null) {
            long startTime = DateUtil.getStringToDate("1900.01.01", "yyyy.MM.dd");
            long nowtime = DateUtil.getStringToDate(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy.MM.dd"), "yyyy.MM.dd");
            // 100L forces long arithmetic: 365 * 24 * 60 * 60 * 1000 is 31,536,000,000, beyond int
            // range, and times 100 gives 3,153,600,000,000 ms, about 100 years of 365 days after
            // today.
            long maxtime = nowtime + 100L * 365 * 24 * 60 * 60 * 1000;
            long time = endT > 0 ? endT : nowtime;
            endDialog = new TimeDialog.Builder()
                    .setCallBack(new OnDateSetListener() {
                        @Override
                        public boolean onDateSet(TimePickerDialog timePickerView, long millseconds) {
                            // Rejects an end at or before startT, so with a start of 2020.01.01,
                            // picking that same day fails and picking the next day succeeds.
                            if (startT >= millseconds) {
                                showToast("结束有效期必须大于开始有效期");
                                return false;
                            }
                            endT = millseconds;
                            tvNationalEmblemEndtime.setText(DateUtil.getDateToString(millseconds, "yyyy.MM.dd"));
                            return true;
                        }
                    })
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setTitleStringId("选择结束有效期")
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .setCyclic(false)
                    .setMinMillseconds(startTime)
                    .setMaxMillseconds(maxtime)
                    .setCurrentMillseconds(time)
                    .setThemeColor(Color.parseColor("#00C482"))
                    .setType(Type.YEAR_MONTH_DAY)
                    .setWheelItemTextNormalColor(Color.parseColor("#999999"))
                    .setWheelItemTextSelectorColor(Color.parseColor("#00C482"))
                    .setWheelItemTextSize(15)
                    .build(mContext);
        }
        endDialog.show();
    }

    /**
     * 选择性别
     */
    private void ShowBottomSheetDialog() {
        // A new sheet is built on each tap; choosing an option writes the fixed text that the save
        // branch maps back to a sex code, then dismisses the sheet.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View popwindowView = View.inflate(this, R.layout.check_sex, null);
        bottomSheetDialog.setContentView(popwindowView);
        //男
        popwindowView.findViewById(R.id.tv_nan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPortraitSex.setText("男");
                bottomSheetDialog.dismiss();
            }
        });
        popwindowView.findViewById(R.id.tv_nv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPortraitSex.setText("女");
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }
}
