/*
 * Shows and edits the user's profile: avatar, name, mobile, signature and address. initView
 * requests the profile, and the reply fills the fields and the area held in area. A picked avatar
 * is uploaded at once. Save sends name, mobile and signature first and, on success, chains an
 * address request when an area or street text is present. Every reply reaches onRequestSuccess or
 * onRequestFail, which tell requests apart by the integer codes below and close the loading dialog
 * opened before each request.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.ChoseAddressResultEntity;
import com.pack.homeaccess.android.entity.JTDUserEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.utils.AddressChoseHelper;
import com.pack.homeaccess.android.utils.GlideImageUtil;
import com.pack.homeaccess.android.utils.PicturesSelectorUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

/**
 * 个人信息：头像、姓名、手机号、个性签名、地址
 */
public class UserMessageActivity extends BaseRxActivity {
    /**
     * Request codes passed to each SendRequest call and compared in onRequestSuccess to know which
     * reply arrived, so they must stay distinct.
     */
    private static final int USER_INFO = 1142;
    private static final int UPDATE_AVATAR = 1143;
    private static final int UPDATE_INFO = 1144;
    private static final int UPDATE_ADDRESS = 1145;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_signature)
    EditText etSignature;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    EditText etAddress;

    //所在地区：省市区及其id
    private ChoseAddressResultEntity area = new ChoseAddressResultEntity();
    /**
     * Local path of the last picked avatar, kept so a successful upload can show that file without
     * reloading the profile.
     */
    private String avatarPath;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("个人信息");
        showLoadingDialog();
        // The loading dialog stays open until onRequestSuccess or onRequestFail closes it.
        SendRequest.getUserInfo(USER_INFO, hashCode());
    }

    @OnClick({R.id.iv_avatar, R.id.tv_area, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // The picker opens only after camera and storage permissions are granted; crop and
                // compress are off here.
                AndPermission.with(mContext)
                        .permission(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(permissions -> PicturesSelectorUtil.chooseSinglePhotos(UserMessageActivity.this, false, false))
                        .onDenied(permissions -> showToast(getString(R.string.permission_err, "文件读取")))
                        .start();
                break;
            case R.id.tv_area:
                showLoadingDialog();
                // The first callback closes the dialog opened above; the second replaces area and
                // shows province, city and district joined with no separator.
                AddressChoseHelper.getInstance().showChoseAddressDialog(mContext, loading -> closeLoadingDialog(), address -> {
                    area = address;
                    tvArea.setText(address.getProvince() + address.getCity() + address.getDist());
                });
                break;
            case R.id.tv_save:
                showLoadingDialog();
                // The address is not part of this request; it follows from onRequestSuccess, so
                // the dialog opened here stays up across both requests.
                SendRequest.updateUserMsg(etName.getText().toString().trim(), etMobile.getText().toString().trim(),
                        etSignature.getText().toString().trim(), UPDATE_INFO, hashCode());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                // Prefers the compressed file, then the cropped one, then the original.
                avatarPath = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
                showLoadingDialog();
                SendRequest.postUserUpdateAvatar(avatarPath, UPDATE_AVATAR, hashCode());
            }
        }
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        int status = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);
        // Chains the address save only after a successful profile save and only if a district id
        // exists (from the profile or the picker) or the street field has text. Returning keeps
        // the dialog open for the second reply.
        if (requestCode == UPDATE_INFO && status == 1 && (!TextUtils.isEmpty(area.getDistId()) || etAddress.length() > 0)) {
            //再保存地址
            SendRequest.updateUserAddress(area.getProvince(), area.getProvinceId(), area.getCity(), area.getCityId(),
                    area.getDist(), area.getDistId(), etAddress.getText().toString().trim(), UPDATE_ADDRESS, hashCode());
            return;
        }
        closeLoadingDialog();
        // A failed profile load only shows the server message; the fields stay empty.
        if (requestCode == USER_INFO) {
            if (status == 1) {
                fillDatas(GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), JTDUserEntity.class));
            } else {
                showToast(msg);
            }
            return;
        }
        showToast(msg);
        // A successful avatar upload shows the local file. Any other successful reply closes the
        // screen, so with an address it finishes only after UPDATE_ADDRESS succeeds.
        if (requestCode == UPDATE_AVATAR && status == 1) {
            GlideImageUtil.loadHeadCircleImage(mContext, avatarPath, ivAvatar, R.mipmap.ic_head_default);
        } else if (status == 1) {
            finish();
        }
    }

    private void fillDatas(JTDUserEntity user) {
        GlideImageUtil.loadHeadCircleImage(mContext, user.getAvatar(), ivAvatar, R.mipmap.ic_head_default);
        etName.setText(user.getUsername());
        etMobile.setText(user.getMobile());
        etSignature.setText(user.getSignature());
        JTDUserEntity.AddressBean address = user.getAddress();
        // An area id of 0 counts as no saved address, leaving area empty so a later save skips the
        // address request unless the street field is filled.
        if (address != null && address.getArea_id() != 0) {
            area.setProvince(address.getProvince());
            area.setProvinceId(String.valueOf(address.getProvince_id()));
            area.setCity(address.getCity());
            area.setCityId(String.valueOf(address.getCity_id()));
            area.setDist(address.getArea());
            area.setDistId(String.valueOf(address.getArea_id()));
            tvArea.setText(address.getProvince() + address.getCity() + address.getArea());
            etAddress.setText(address.getAddress());
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        // Any failure, including the chained address save, closes the dialog and keeps the screen
        // open.
        closeLoadingDialog();
        showToast(msg);
    }
}
