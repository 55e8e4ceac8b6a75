/*
 * Collects a store's name, manager, phone, region, street address and five photos, then submits
 * them in two requests. Tapping the area opens AddressChoseHelper's region dialog, whose result
 * fills settleShop's region ids and the area text. Tapping a photo slot records the slot index in
 * curPic and opens a single-photo picker, whose result arrives in onActivityResult. submit
 * validates every field and uploads the five photos under STORE_CHECKIN. Only a status 1 reply to
 * that sends settleShop under STORE_STOREIN, and a status 1 reply to the second request closes the
 * screen.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.content.Context;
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
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.ChoseAddressResultEntity;
import com.pack.homeaccess.android.entity.SettleShopEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.utils.AddressChoseHelper;
import com.pack.homeaccess.android.utils.GlideImageUtil;
import com.pack.homeaccess.android.utils.PicturesSelectorUtil;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 门店入驻：填写门店信息、上传证件照片后提交
 */
public class StoreEntryFirstActivity extends BaseRxActivity {
    /**
     * Request codes for the two submission steps; onRequestSuccess uses them to tell the photo
     * upload's reply from the store data's reply.
     */
    private static final int STORE_CHECKIN = 1140;
    private static final int STORE_STOREIN = 1141;

    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.phone_et)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.my_addr_et)
    EditText etAddress;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.iv_cer_z)
    ImageView ivCerZ;
    @BindView(R.id.iv_cer_f)
    ImageView ivCerF;
    @BindView(R.id.iv_cer_h)
    ImageView ivCerH;
    @BindView(R.id.iv_licence)
    ImageView ivLicence;

    //门头照、身份证正面、反面、手持、营业执照
    private final String[] pics = new String[5];
    /**
     * Index-aligned with pics, so submit can name the first missing photo in its message.
     */
    private final String[] picNames = {"门头照", "身份证正面照", "身份证反面照", "手持身份证照", "营业执照"};
    /**
     * Built in initView in the same order as pics and picNames, so index i ties a tapped view to
     * its stored path and label.
     */
    private ImageView[] picViews;
    /**
     * Slot of the last photo tap; onActivityResult stores the picked image at this index.
     */
    private int curPic;
    /**
     * Gathers the form over time: region ids come from the dialog and text fields are read at
     * submit. This same object is sent in the second request.
     */
    private final SettleShopEntity settleShop = new SettleShopEntity();

    public static void newInstance(Context context) {
        PageSwitchUtil.start(context, new Intent(context, StoreEntryFirstActivity.class));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_store_entry_first;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("门店入驻");
        picViews = new ImageView[]{ivShopLogo, ivCerZ, ivCerF, ivCerH, ivLicence};
    }

    @OnClick({R.id.tv_area, R.id.iv_shop_logo, R.id.iv_cer_z, R.id.iv_cer_f, R.id.iv_cer_h, R.id.iv_licence, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                // AddressChoseHelper calls the first consumer when region data is ready or has
                // failed, which closes this loading dialog.
                showLoadingDialog();
                AddressChoseHelper.getInstance().showChoseAddressDialog(mContext, new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        closeLoadingDialog();
                    }
                }, new Consumer<ChoseAddressResultEntity>() {
                    @Override
                    public void accept(ChoseAddressResultEntity address) throws Exception {
                        settleShop.setProvinceId(address.getProvinceId());
                        settleShop.setCityId(address.getCityId());
                        settleShop.setDistrictId(address.getDistId());
                        // The three names are joined with no separator.
                        tvArea.setText(address.getProvince() + address.getCity() + address.getDist());
                    }
                });
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                // Any other click is one of the photo views; the loop maps the view to its slot
                // index.
                for (int i = 0; i < picViews.length; i++) {
                    if (picViews[i] == view) {
                        curPic = i;
                    }
                }
                PicturesSelectorUtil.chooseSinglePhotos(this, false, false);
                break;
        }
    }

    private void submit() {
        // Text is trimmed before it is stored, so a field holding only spaces fails the emptiness
        // checks below.
        settleShop.setShopName(etShopName.getText().toString().trim());
        settleShop.setShopManagerName(etName.getText().toString().trim());
        settleShop.setPhone(etPhone.getText().toString().trim());
        settleShop.setShopDetAddress(etAddress.getText().toString().trim());
        if (TextUtils.isEmpty(settleShop.getShopName())) {
            showToast("请填写门店名称");
            return;
        }
        if (TextUtils.isEmpty(settleShop.getShopManagerName())) {
            showToast("请填写负责人姓名");
            return;
        }
        if (TextUtils.isEmpty(settleShop.getPhone())) {
            showToast("请填写联系电话");
            return;
        }
        // Region is checked by district id, which only the address dialog sets.
        if (TextUtils.isEmpty(settleShop.getDistrictId())) {
            showToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(settleShop.getShopDetAddress())) {
            showToast("请填写详细地址");
            return;
        }
        // Checks the photos in slot order and reports the first missing one. With only the
        // store-front photo set, for example, the message asks for the ID card front.
        for (int i = 0; i < pics.length; i++) {
            if (TextUtils.isEmpty(pics[i])) {
                showToast("请上传" + picNames[i]);
                return;
            }
        }
        showLoadingDialog("提交中...");
        // Only the photo paths go out here; settleShop is sent after this upload succeeds.
        SendRequest.uploadShopSettleFiles(pics[0], pics[1], pics[2], pics[3], pics[4], STORE_CHECKIN, hashCode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                // Prefers the compressed path, then the cropped path, then the original path, as
                // the picker reports them.
                pics[curPic] = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
                // Shows the picked image in the tapped slot's own view.
                GlideImageUtil.loadCenterCropImage(mContext, pics[curPic], picViews[curPic]);
            }
        }
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        int status = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);
        // A successful upload chains straight to the data request, and the loading dialog stays
        // open across both.
        if (requestCode == STORE_CHECKIN && status == 1) {
            //照片已上传，提交门店信息
            SendRequest.submitDatas(settleShop, STORE_STOREIN, hashCode());
            return;
        }
        // Any other reply ends the flow: a failed upload, or the data request with either outcome,
        // shows the server message.
        closeLoadingDialog();
        showToast(msg);
        if (requestCode == STORE_STOREIN && status == 1) {
            // The screen closes only after the store data is accepted.
            finish();
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        // A failure in either request closes the dialog. The form keeps its values, and
        // resubmitting uploads the photos again.
        closeLoadingDialog();
        showToast(msg);
    }
}
