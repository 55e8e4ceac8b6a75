/*
 * Shows a shop's publicity image, licence image, description and address from a ShopInfoEntity
 * passed in the launching Intent, and opens either image full-size when tapped. initView reads the
 * entity once and keeps it in a field, which the click handler then reads.
 */
package com.pack.homeaccess.android.ui.shop;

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
import com.pack.homeaccess.android.entity.ShopInfoEntity;
import com.pack.homeaccess.android.utils.GlideImageUtil;
import com.pack.homeaccess.android.utils.PicturesSelectorUtil;

import java.util.Arrays;

public class SimpleShopInfoActivity extends BaseRxActivity {
    private ShopInfoEntity shopInfoEntity;
    @BindView(R.id.iv_main)
    ImageView ivMain;
    @BindView(R.id.iv_licence)
    ImageView ivLicence;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_address)
    TextView tvAddress;


    /**
     * Stores the entity under the key "data", the same key initView reads. initView reads it back
     * with getSerializableExtra, so the entity travels as a Serializable.
     */
    public static void starNewAct(Context mContext, ShopInfoEntity shopInfoEntity) {

        Intent intent = new Intent(mContext, SimpleShopInfoActivity.class);
        intent.putExtra("data", shopInfoEntity);
        mContext.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("商家资料");
        shopInfoEntity = (ShopInfoEntity) getIntent().getSerializableExtra("data");
        // A launch without the extra shows a toast and leaves all views empty. The field stays
        // null, and onViewClicked checks for that before using it.
        if (null == shopInfoEntity) {
            showToast("数据异常");
            return;
        }
        GlideImageUtil.loadCenterCropImage(mContext, shopInfoEntity.getPublicity_img(), ivMain);
        GlideImageUtil.loadCenterCropImage(mContext, shopInfoEntity.getLicense(), ivLicence);

        tvDesc.setText(shopInfoEntity.getDesc());
        tvAddress.setText(shopInfoEntity.getAddress());
    }

    /**
     * Nothing here sends a request, so neither callback has any work to do.
     */
    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {

    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_simple_shop_info;
    }

    @OnClick({R.id.iv_main, R.id.iv_licence})
    public void onViewClicked(View view) {
        // nothing to preview when the activity was opened without shop data
        if (shopInfoEntity == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_main:
                // The single image URL is wrapped in a one-element list and shown starting at
                // index 0.
                PicturesSelectorUtil.showBigImageStr(this, 0, Arrays.asList(new String[]{shopInfoEntity.getPublicity_img()}));

                break;
            case R.id.iv_licence:
                PicturesSelectorUtil.showBigImageStr(this, 0, Arrays.asList(new String[]{shopInfoEntity.getLicense()}));

                break;
        }
    }
}
