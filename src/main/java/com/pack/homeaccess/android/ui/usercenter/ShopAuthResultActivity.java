/*
 * Shows a submitted store-entry application read-only. startResult passes a ShopAuthEntity in the
 * "data" extra, and initView shows a status icon, the store's text fields and five images loaded
 * with GlideImageUtil. When the status is 2 (failed), a re-apply button becomes visible; it opens
 * StoreEntryFirstActivity and closes this screen. No requests are sent, so both request callbacks
 * are empty.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.HttpResult;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.ShopAuthEntity;
import com.pack.homeaccess.android.utils.GlideImageUtil;

public class ShopAuthResultActivity extends BaseRxActivity {

    @BindView(R.id.iv_auth_result)
    ImageView ivAuthResult;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_bus_name)
    TextView tvBusName;
    @BindView(R.id.tv_shop_phone)
    TextView tvShopPhone;
    @BindView(R.id.tv_address_com)
    TextView tvAddressCom;
    @BindView(R.id.tv_address_det)
    TextView tvAddressDet;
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
    @BindView(R.id.tv_re_auth)
    TextView tvReAuth;

    /**
     * The entity is read back with getSerializableExtra under the same "data" key, so the two must
     * stay in step.
     */
    public static void startResult(Context context, ShopAuthEntity entity) {
        Intent intent = new Intent(context, ShopAuthResultActivity.class);
        intent.putExtra("data", entity);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_auth_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("门店入驻");
        ShopAuthEntity entity = (ShopAuthEntity) getIntent().getSerializableExtra("data");
        // With no entity, only a toast is shown and the screen stays open with its views unfilled.
        if (entity == null) {
            showToast("参数异常");
        } else {
            ShopAuthEntity.InfoBean info = entity.getInfo();
            // With no info block, the screen closes and returns before any view is touched.
            if (info == null) {
                showToast("参数异常");
                finish();
                return;
            }
            // Only 0, 1 and 2 set an icon; any other value leaves the image as laid out.
            int authStatus = info.getAuth_status();
            //认证中:0，认证成功:1,认证失败：2
            if (authStatus == 0) {
                ivAuthResult.setImageResource(R.mipmap.ic_shop_auth_doing);
            } else if (authStatus == 1) {
                ivAuthResult.setImageResource(R.mipmap.ic_shop_auth_success);
            } else if (authStatus == 2) {
                ivAuthResult.setImageResource(R.mipmap.ic_shop_auth_fail);
                tvReAuth.setVisibility(View.VISIBLE);
            }
            // Text fields come from the entity's top level, while all five images come from its
            // info block.
            tvShopName.setText(entity.getStorename());
            tvBusName.setText(entity.getStore_person());
            tvShopPhone.setText(entity.getPhone());
            tvAddressCom.setText(entity.getStore_address());
            tvAddressDet.setText(entity.getStore_address_detail());
            GlideImageUtil.loadCenterCropImage(mContext,info.getShop_sign(),ivShopLogo);
            GlideImageUtil.loadCenterCropImage(mContext,info.getCard_pic(),ivCerZ);
            GlideImageUtil.loadCenterCropImage(mContext,info.getCard_pic_back(),ivCerF);
            GlideImageUtil.loadCenterCropImage(mContext,info.getCard_pic_hand(),ivCerH);
            GlideImageUtil.loadCenterCropImage(mContext,info.getLicense(),ivLicence);

        }

    }

    /**
     * Both request callbacks are empty because this screen sends no requests.
     */
    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {

    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {

    }

    @OnClick(R.id.tv_re_auth)
    public void onViewClicked() {
        // Finishing after the start means Back from the entry flow does not return to this result.
        StoreEntryFirstActivity.newInstance(mContext);
        finish();
    }
}
