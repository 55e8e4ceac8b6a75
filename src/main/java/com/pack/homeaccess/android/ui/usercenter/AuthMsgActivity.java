/*
 * Drives a form for identity, electricity-card and lock-card verification: it fetches the saved
 * record, shows either the editable form or a review-status panel, lets the user pick a photo for
 * each document, and submits everything. initView and onReload fire the fetch, onRequestSuccess
 * and onRequestFail route each reply by its request code, and initAuthData fills the views from
 * authData. A photo click stores the view id in request_pic_type, the picker result comes back
 * through onActivityResult, and chosePic keeps the path for the next submit. The applyin mode,
 * read from the Intent, decides the title, the skip button and whether a review-status panel may
 * replace the form.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.StringUtil;
import com.caltezo.widget.TitleBarLayout;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.AuthData;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.ui.MainActivity;
import com.pack.homeaccess.android.utils.GlideImageUtil;
import com.pack.homeaccess.android.utils.PicturesSelectorUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

/**
 * 认证信息
 */

public class AuthMsgActivity extends BaseRxActivity implements LoadDataLayout.OnReloadListener {


    /**
     * Shows loading, error and success states; its reload callback is this activity's onReload.
     */
    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_admit)
    TextView btnAdmit;

    /**
     * Filled with the real-name remark when the real-name status is 2 in applyin mode 2.
     */
    @BindView(R.id.enter_fail_tv)
    TextView enterFailTv;
    @BindView(R.id.enter_success_layout)
    LinearLayout enterSuccessLayout;
    @BindView(R.id.enter_undeal_layout)
    LinearLayout enterUndealLayout;
    @BindView(R.id.enter_fail_layout)
    LinearLayout enterFailLayout;
    /**
     * initAuthData and the reapply click toggle this panel and contentSv as a pair, so only one of
     * them is visible at a time.
     */
    @BindView(R.id.status_layout)
    LinearLayout statusLayout;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    /**
     * The five image view ids double as keys: onViewClicked saves the clicked id and chosePic uses
     * it to choose which path field and preview to update.
     */
    @BindView(R.id.image_id_card_z)
    ImageView imageIdCardZ;
    @BindView(R.id.image_id_card_f)
    ImageView imageIdCardF;
    @BindView(R.id.image_id_card_s)
    ImageView imageIdCardS;
    @BindView(R.id.et_elec)
    EditText etElec;
    @BindView(R.id.image_elec_card)
    ImageView imageElecCard;
    @BindView(R.id.et_lock)
    EditText etLock;
    @BindView(R.id.image_lock_card)
    ImageView imageLockCard;
    @BindView(R.id.tv_lable_name)
    TextView tvLableName;
    @BindView(R.id.tv_lable_id_card)
    TextView tvLableIdCard;
    @BindView(R.id.tv_lable_elec_card)
    TextView tvLableElecCard;
    @BindView(R.id.tv_lable_lock)
    TextView tvLableLock;
    @BindView(R.id.reapply_tv)
    TextView reapplyTv;
    @BindView(R.id.tv_id_card_fail)
    TextView tvIdCardFail;
    @BindView(R.id.tv_elec_card_fail)
    TextView tvElecCardFail;
    @BindView(R.id.tv_lock_card_fail)
    TextView tvLockCardFail;
    @BindView(R.id.content_sv)
    ScrollView contentSv;
    @BindView(R.id.lly_elec_lable)
    LinearLayout llyElecLable;


    /**
     * Request codes that tell the shared success and failure callbacks which call answered.
     */
    private static final int AUTH_INFO = 12121;
    private static final int UPDATE_AUTH_INFO = 12122;

    /**
     * Null until an AUTH_INFO reply with status 1 arrives; initAuthData reads it without a null
     * check, so it must only run after that assignment.
     */
    private AuthData authData;

    //申请入驻为2；1为入驻申请
    private int applyin;

    /**
     * A missing "applyin" extra defaults to 0, which selects the plain info title. Modes 1 and 2
     * share a title, and only mode 1 gets a skip button here; mode 2 may add one later in
     * initAuthData.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        applyin = getIntent().getIntExtra("applyin",0);
        if (applyin == 2){
            setTitleTxt("申请入驻");
        }else if (applyin == 1){
            setTitleTxt("申请入驻");
            setActionBarStyle(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_TXT);
            // Skip closes this screen and opens MainActivity.
            getBaseTitleBar().setRightTextString("跳过");
            getBaseTitleBar().setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishCurrentAty(mContext);
                    startNewAcitvity(MainActivity.class);
                }
            });
        } else {
            setTitleTxt("认证信息");
        }

        loadDataView.setLoadingStatus();
        loadDataView.setOnReloadListener(this);

        // The activity's hashCode is passed as the request tag next to the request code.
        SendRequest.getAuthMessage(AUTH_INFO, hashCode());

    }

    /**
     * The loading view is switched to success before the status is checked, so a reply with status
     * other than 1 only shows a toast over the current content.
     */
    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        loadDataView.setSuccessStatus();
        closeLoadingDialog();
        int status = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);
        switch (requestCode) {
            case AUTH_INFO:
                if (status == 1) {
                    authData = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), AuthData.class);
                    initAuthData();
                } else {
                    showToast(msg);
                }
                break;
            case UPDATE_AUTH_INFO:
                showToast(msg);
                if (status == 1) {
                    // The mode is forwarded only for 1, so ServiceMsgActivity receives no
                    // "applyin" extra in the other modes.
                    Intent intent = new Intent(mContext,ServiceMsgActivity.class);
                    if (applyin == 1){
                        intent.putExtra("applyin",applyin);
                    }

                    PageSwitchUtil.start(mContext,intent);
                    // Finishing after the start keeps this form out of the back stack once
                    // submission succeeds.
                    finish();
                }
                break;
        }

    }

    /**
     * Only mode 2 swaps between the form and the status panel; in other modes their visibility is
     * left unchanged. The field fill below runs in every mode.
     */
    private void initAuthData() {
        if (applyin == 2){
            //审核状态:-1 申请入住 0未审核 1已审核 2审核失败
            if (authData.getRealname_auth_status() == -1) {
                // Switching to mode 1 means a later reload skips this status branch, and a later
                // successful submit forwards applyin to ServiceMsgActivity.
                applyin = 1;
                setActionBarStyle(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_TXT);
                getBaseTitleBar().setRightTextString("跳过");
                getBaseTitleBar().setOnRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishCurrentAty(mContext);
                        startNewAcitvity(MainActivity.class);
                    }
                });
                //初始状态。可以修改
                contentSv.setVisibility(View.VISIBLE);
                statusLayout.setVisibility(View.GONE);

            } else if (authData.getRealname_auth_status() == 0) {
                //未审核
                setTitleTxt("入驻信息");
                contentSv.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);

                enterSuccessLayout.setVisibility(View.GONE);
                enterUndealLayout.setVisibility(View.VISIBLE);
                enterFailLayout.setVisibility(View.GONE);

            } else if (authData.getRealname_auth_status() == 1) {
                setTitleTxt("入驻信息");
                //审核通过,不可修改
                contentSv.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);


                enterSuccessLayout.setVisibility(View.VISIBLE);
                enterUndealLayout.setVisibility(View.GONE);
                enterFailLayout.setVisibility(View.GONE);

            } else if (authData.getRealname_auth_status() == 2) {
                setTitleTxt("入驻信息");
                contentSv.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);

                enterSuccessLayout.setVisibility(View.GONE);
                enterUndealLayout.setVisibility(View.GONE);
                enterFailLayout.setVisibility(View.VISIBLE);
                // Status 2 shows the remark in the status panel; the per-field failure text below
                // repeats it only when it is non-empty.
                enterFailTv.setText(authData.getRealname_remark());

            }
        }

        // Only status 1 counts as done, so statuses 0 and 2 leave the matching inputs editable.
        boolean isUserNameDone = authData.getRealname_auth_status() == 1; //身份证是否完整
        boolean isElecCardDone = authData.getElec_auth_status() == 1; //电卡是否完整
        boolean isLockCardDone = authData.getLock_auth_status() == 1; //门锁是否完整


        // The name and ID-card labels both reflect the single real-name status.
        tvLableName.setText(authStatusString(authData.getRealname_auth_status()));
        tvLableIdCard.setText(authStatusString(authData.getRealname_auth_status()));
        tvLableElecCard.setText(authStatusString(authData.getElec_auth_status()));
        tvLableLock.setText(authStatusString(authData.getLock_auth_status()));

        etName.setText(authData.getRealname());
        StringUtil.setEditTextSelection(etName, authData.getRealname());

        etIdCard.setText(authData.getId_card());
        StringUtil.setEditTextSelection(etIdCard, authData.getId_card());

        etLock.setText(authData.getLock_card());
        StringUtil.setEditTextSelection(etLock, authData.getLock_card());

        etElec.setText(authData.getElec_card());
        StringUtil.setEditTextSelection(etElec, authData.getElec_card());

        // Each stored picture URL is loaded only when it is non-empty; otherwise the view keeps
        // whatever image it already has.
        if (!TextUtils.isEmpty(authData.getId_pic())) {
            GlideImageUtil.loadCenterCropImage(mContext, authData.getId_pic(), imageIdCardZ, R.mipmap.ic_idcard_z);
        }
        if (!TextUtils.isEmpty(authData.getId_pic_back())) {
            GlideImageUtil.loadCenterCropImage(mContext, authData.getId_pic_back(), imageIdCardF, R.mipmap.ic_idcard_f);
        }
        if (!TextUtils.isEmpty(authData.getId_pic_hand())) {
            GlideImageUtil.loadCenterCropImage(mContext, authData.getId_pic_hand(), imageIdCardS, R.mipmap.ic_idcard_s);
        }
        if (!TextUtils.isEmpty(authData.getElec_pic())) {
            GlideImageUtil.loadCenterCropImage(mContext, authData.getElec_pic(), imageElecCard, R.mipmap.ic_elect_z);
        }

        if (!TextUtils.isEmpty(authData.getLock_pic())) {
            GlideImageUtil.loadCenterCropImage(mContext, authData.getLock_pic(), imageLockCard, R.mipmap.ic_lock_open_z);
        }

        // A disabled image view takes no clicks, so the photo picker cannot replace a verified
        // document.
        if (isUserNameDone) {
            etName.setEnabled(false);
            etIdCard.setEnabled(false);
            imageIdCardZ.setEnabled(false);
            imageIdCardF.setEnabled(false);
            imageIdCardS.setEnabled(false);
        }

        if (isElecCardDone) {
            etElec.setEnabled(false);
            imageElecCard.setEnabled(false);

        }
        if (isLockCardDone) {
            etLock.setEnabled(false);
            imageLockCard.setEnabled(false);
        }


        // Each failure line needs status 2 and a non-empty remark; otherwise it is hidden. The
        // electricity card reads its reason from getAuth_remark.
        if (authData.getRealname_auth_status() == 2 && !TextUtils.isEmpty(authData.getRealname_remark())) {
            tvIdCardFail.setVisibility(View.VISIBLE);
            tvIdCardFail.setText("失败原因：" + authData.getRealname_remark());
        } else {
            tvIdCardFail.setVisibility(View.GONE);
        }

        if (authData.getElec_auth_status() == 2 && !TextUtils.isEmpty(authData.getAuth_remark())) {
            tvElecCardFail.setVisibility(View.VISIBLE);
            tvElecCardFail.setText("失败原因：" + authData.getAuth_remark());
        } else {
            tvElecCardFail.setVisibility(View.GONE);
        }

        if (authData.getLock_auth_status() == 2 && !TextUtils.isEmpty(authData.getLock_remark())) {
            tvLockCardFail.setVisibility(View.VISIBLE);
            tvLockCardFail.setText("失败原因：" + authData.getLock_remark());
        } else {
            tvLockCardFail.setVisibility(View.GONE);
        }
        // The fail phone is joined directly to the suffix text, with no empty or null check.
        tvPhone.setText(authData.getFail_phone() + "处理！");
    }

    /**
     * A failed fetch shows the error view, which offers reload; a failed submit only shows a
     * toast, so the form and chosen photos stay.
     */
    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        closeLoadingDialog();
        switch (requestCode) {
            case AUTH_INFO:
                loadDataView.setErrorStatus();
                break;
            case UPDATE_AUTH_INFO:
                showToast(msg);
                break;
        }
    }


    /**
     * Only the picker's CHOOSE_REQUEST is handled, and only with RESULT_OK. The first selected
     * item is used, and its compressed path is preferred over the cropped path, which is preferred
     * over the original.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // A null or empty selection, or a null first item, leaves all paths unchanged.
                    if (selectList != null && selectList.size() > 0) {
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
                break;

            default:
                break;
        }
    }


    @OnClick({R.id.btn_admit, R.id.image_id_card_z, R.id.image_id_card_f, R.id.image_id_card_s, R.id.image_elec_card, R.id.image_lock_card, R.id.reapply_tv})
    public void onViewClicked(View view) {

        // Saved for every click, including submit and reapply. chosePic ignores those ids, and the
        // picker result arrives after an image click, so that click's id is the one still stored.
        request_pic_type = view.getId();

        switch (view.getId()) {
            case R.id.btn_admit:
                showLoadingDialog();

                String name = etName.getText().toString();
                String id_card = etIdCard.getText().toString();

                String elec_card = etElec.getText().toString();
                String lock_card = etLock.getText().toString();

                // The text fields are read live, but each photo path is null unless a photo was
                // chosen in this session, so images loaded from the server are not sent back.
                SendRequest.updateAuthMsg(name, id_card, id_card_path_z, id_card_path_f, id_card_path_s, elec_card, elec_path, lock_card, lock_path, UPDATE_AUTH_INFO, hashCode());

                break;
            case R.id.image_id_card_z:
            case R.id.image_id_card_f:
            case R.id.image_id_card_s:
            case R.id.image_elec_card:
            case R.id.image_lock_card:

                // The picker opens only if camera and storage permissions are granted; a denial
                // shows a permission-error toast instead.
                AndPermission.with(mContext)
                        .permission(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // onActivityResult handles the selection under CHOOSE_REQUEST.
                                PicturesSelectorUtil.chooseSinglePhotos(AuthMsgActivity.this, false, false);
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                showToast(getString(R.string.permission_err, "文件读取"));
                            }
                        })
                        .start();

                break;
            // Reapply returns from the status panel to the editable form in mode 1. This skip
            // handler only closes the screen and does not open MainActivity, unlike the other two.
            case R.id.reapply_tv:
                applyin = 1;
                setTitleTxt("申请入驻");
                setActionBarStyle(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_TXT);
                getBaseTitleBar().setRightTextString("跳过");
                getBaseTitleBar().setOnRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishCurrentAty(mContext);
                    }
                });

                contentSv.setVisibility(View.VISIBLE);
                statusLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Local paths of photos picked in this session, written only by chosePic and read by the
     * submit call.
     */
    String lock_path;
    String elec_path;
    String id_card_path_f;
    String id_card_path_s;
    String id_card_path_z;


    /**
     * Id of the last clicked view; see onViewClicked.
     */
    int request_pic_type;

    /**
     * Stores the path in the field for the given view id and previews it in that view. For
     * example, id image_elec_card sets elec_path and loads the path into imageElecCard. Any other
     * id does nothing.
     */
    private void chosePic(int request_pic_type, String path) {
        switch (request_pic_type) {
            case R.id.image_id_card_z:
                id_card_path_z = path;
                GlideImageUtil.loadCenterCropImage(mContext, path, imageIdCardZ, R.mipmap.ic_idcard_z);
                break;
            case R.id.image_id_card_f:
                id_card_path_f = path;
                GlideImageUtil.loadCenterCropImage(mContext, path, imageIdCardF, R.mipmap.ic_idcard_f);
                break;
            case R.id.image_id_card_s:
                id_card_path_s = path;
                GlideImageUtil.loadCenterCropImage(mContext, path, imageIdCardS, R.mipmap.ic_idcard_s);
                break;
            case R.id.image_elec_card:
                elec_path = path;
                GlideImageUtil.loadCenterCropImage(mContext, path, imageElecCard, R.mipmap.ic_elect_z);
                break;
            case R.id.image_lock_card:
                lock_path = path;
                GlideImageUtil.loadCenterCropImage(mContext, path, imageLockCard, R.mipmap.ic_lock_open_z);
                break;
        }

    }

    /**
     * Layout inflated for this activity.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_auth_msg;
    }

    /**
     * Retries the same fetch; the reply goes back through onRequestSuccess and initAuthData.
     */
    @Override
    public void onReload(View view, int status) {
        loadDataView.setLoadingStatus();
        SendRequest.getAuthMessage(AUTH_INFO, hashCode());
    }

    /**
     * 认证状态
     */
    private SpannableString authStatusString(int state) {

        int font_color = 0xFFFF6D82;
        String value;
        if (state == 2) {
            value = "(认证失败)";
        } else if (state == 0) {
            value = "(认证中)";
        } else if (state == 1) {
            value = "(已认证)";
            font_color = 0xFF66CEA3;
        } else {
            value = "(未认证)";
        }
        SpannableString format_msg = new SpannableString(value);
        // The span covers the whole label, from 0 to its length.
        format_msg.setSpan(new ForegroundColorSpan(font_color), 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return format_msg;
    }

}
