/*
 * Builds the master's shareable shop page. A header is filled from cached user values, then
 * service tags, service area, hot goods, goods on sale and cases are loaded by five requests sent
 * together. Responses can arrive in any order and are told apart by request code in one success
 * handler, and each list section hides its card when its list is empty. The shop info response is
 * stored in shopInfoEntity, which share() needs before it can build a poster bitmap and open the
 * share dialog. A row of clickable entries opens related screens.
 */
package com.pack.homeaccess.android.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.TypeConversionUtil;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.adapter.HotGoodsAdapter;
import com.pack.homeaccess.android.adapter.MyGoodsSaleAdapter;
import com.pack.homeaccess.android.adapter.ShowCaseAdapter;
import com.pack.homeaccess.android.adapter.SingleTagAdapter;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.dialog.MasterShareDialog;
import com.pack.homeaccess.android.entity.GoodsListEntity;
import com.pack.homeaccess.android.entity.MasterShopInfoEntity;
import com.pack.homeaccess.android.entity.UserCaseEntity;
import com.pack.homeaccess.android.entity.UserServiceEntity;
import com.pack.homeaccess.android.netrequest.RequestPage;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.ui.BrowserActivity;
import com.pack.homeaccess.android.ui.usercenter.CaseShowActivity;
import com.pack.homeaccess.android.utils.GlideImageUtil;
import com.pack.homeaccess.android.utils.ShareManager;

import java.util.List;
import java.util.Locale;

/**
 * 推广店铺：我的微店（服务、热销商品、在售商品、案例），可分享
 */
public class ShareShopActivity extends BaseRxActivity {
    /**
     * Distinct request codes for the five parallel requests. onRequestSuccess switches on them, so
     * two equal values would send a response to the wrong section.
     */
    private static final int MASTER_SHOP = 1131;
    private static final int USER_SERVICE = 1132;
    private static final int HOT_GOODS = 1133;
    private static final int SALE_GOODS = 1134;
    private static final int USER_CASE = 1135;

    @BindView(R.id.rcy_tags)
    RecyclerView rcyTags;
    @BindView(R.id.hot_goods_rcv)
    RecyclerView hotGoodsRcv;
    @BindView(R.id.sale_goods_rcv)
    RecyclerView saleGoodsRcv;
    @BindView(R.id.case_show_rcv)
    RecyclerView caseShowRcv;
    @BindView(R.id.lly_shop_desc)
    LinearLayout llyShopDesc;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_insurance)
    TextView tvInsurance;
    @BindView(R.id.tv_baoxian)
    TextView tvBaoxian;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_shop_address)
    TextView tvAddress;
    @BindView(R.id.cv_hot_goods_container)
    CardView cvHotGoodsContainer;
    @BindView(R.id.cv_sale_goods_container)
    CardView cvSaleGoodsContainer;
    @BindView(R.id.cv_case_container)
    CardView cvCaseContainer;
    @BindView(R.id.tv_service_promise)
    TextView tvServicePromise;
    @BindView(R.id.card_header)
    CardView cardHeader;

    private SingleTagAdapter tagAdapter;
    private HotGoodsAdapter hotGoodsAdapter;
    private MyGoodsSaleAdapter saleGoodsAdapter;
    private ShowCaseAdapter caseAdapter;
    /**
     * Set only by a successful shop info response and null until then. share() refuses to run
     * while it is null.
     */
    private MasterShopInfoEntity shopInfoEntity;

    public static void startShareShop(Context context) {
        context.startActivity(new Intent(context, ShareShopActivity.class));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_share_shop;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        showActionBar(false);
        // Header values come from local storage first, so the page shows something before any
        // response arrives. The shop name may later be replaced by the shop info response.
        GlideImageUtil.loadHeadCircleImage(mContext, spUtils.getAvatar(), ivUserHead, R.mipmap.user_header_icon);
        tvShopName.setText(spUtils.getUsername());
        // The score gets the star-level suffix; for example, a stored score of 4.5 becomes 4.5星级.
        tvLevel.setText(String.format("%s星级", spUtils.getEvalScore()));
        tvAuth.setVisibility(isApplyin() ? View.VISIBLE : View.GONE);
        // Shown only when the despot value parses to a number above zero.
        tvBaoxian.setVisibility(TypeConversionUtil.stringToDouble(spUtils.getDespot()) > 0 ? View.VISIBLE : View.GONE);
        // Shown only when the stored VIP flag is exactly 1.
        tvInsurance.setVisibility(spUtils.getIsVip() == 1 ? View.VISIBLE : View.GONE);
        tvDesc.setText(spUtils.getSignature());
        // The description row is hidden when there is no signature, so no empty box remains.
        llyShopDesc.setVisibility(TextUtils.isEmpty(spUtils.getSignature()) ? View.GONE : View.VISIBLE);

        // Tags, hot goods and cases scroll horizontally, while goods on sale form a vertical list.
        tagAdapter = new SingleTagAdapter();
        rcyTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcyTags.setAdapter(tagAdapter);
        hotGoodsAdapter = new HotGoodsAdapter();
        hotGoodsRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        hotGoodsRcv.setAdapter(hotGoodsAdapter);
        saleGoodsAdapter = new MyGoodsSaleAdapter();
        saleGoodsRcv.setLayoutManager(new LinearLayoutManager(this));
        saleGoodsRcv.setAdapter(saleGoodsAdapter);
        caseAdapter = new ShowCaseAdapter();
        caseShowRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        caseShowRcv.setAdapter(caseAdapter);

        // All five requests are sent at once without waiting for each other. Each card keeps its
        // layout visibility until its own response arrives.
        SendRequest.masterShopInfo(MASTER_SHOP, hashCode());
        SendRequest.getUserServiceData(USER_SERVICE, hashCode());
        SendRequest.shopHotGoods(HOT_GOODS, hashCode());
        SendRequest.shopGoodsSum(SALE_GOODS, hashCode());
        SendRequest.userShopCase(USER_CASE, hashCode());
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        // A non-success status from any of the five requests only shows the message. That section
        // keeps its current content and visibility.
        if (JsonUtil.getStatus(json) != 1) {
            showToast(JsonUtil.getMsg(json));
            return;
        }
        switch (requestCode) {
            case MASTER_SHOP:
                // Stored in the field so share() can use it later.
                shopInfoEntity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), MasterShopInfoEntity.class);
                if (shopInfoEntity != null) {
                    // Auth status 1 shows the store name, and any other value shows the user name.
                    // share() picks the poster name the same way.
                    tvShopName.setText(shopInfoEntity.getSr_auth_status() == 1 ? shopInfoEntity.getStorename() : shopInfoEntity.getUsername());
                }
                break;
            case USER_SERVICE:
                UserServiceEntity serviceEntity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), UserServiceEntity.class);
                if (serviceEntity != null) {
                    tagAdapter.setNewData(serviceEntity.getService());
                    // Area names are joined with a space and the trailing space is trimmed, so
                    // areas A and B give "A B". A null area list leaves the address blank.
                    StringBuilder areas = new StringBuilder();
                    if (serviceEntity.getArea() != null) {
                        for (UserServiceEntity.AreaBean area : serviceEntity.getArea()) {
                            areas.append(area.getArea_name()).append(" ");
                        }
                    }
                    tvAddress.setText(areas.toString().trim());
                }
                break;
            case HOT_GOODS:
                List<GoodsListEntity> hotList = GsonUtil.getListFromGson(JsonUtil.getDataDataListObjectJson(json), GoodsListEntity.class);
                hotGoodsAdapter.setNewData(hotList);
                // Each card below is visible only when its list has at least one item.
                cvHotGoodsContainer.setVisibility(hotList.size() > 0 ? View.VISIBLE : View.GONE);
                break;
            case SALE_GOODS:
                // Goods on sale are read through getDataListObjectJson, while hot goods and cases
                // use getDataDataListObjectJson.
                List<GoodsListEntity> saleList = GsonUtil.getListFromGson(JsonUtil.getDataListObjectJson(json), GoodsListEntity.class);
                saleGoodsAdapter.setNewData(saleList);
                cvSaleGoodsContainer.setVisibility(saleList.size() > 0 ? View.VISIBLE : View.GONE);
                break;
            case USER_CASE:
                List<UserCaseEntity> caseList = GsonUtil.getListFromGson(JsonUtil.getDataDataListObjectJson(json), UserCaseEntity.class);
                caseAdapter.setNewData(caseList);
                cvCaseContainer.setVisibility(caseList.size() > 0 ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        // A failure only shows the message. No section is hidden or retried, whichever request
        // failed.
        showToast(msg);
    }

    @OnClick({R.id.tv_service_promise, R.id.tv_hot_goods_more, R.id.iv_back, R.id.btn_share, R.id.tv_sale_goods_more, R.id.tv_case_more})
    public void onViewClicked(View view) {
        // One handler serves six clickable ids and dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.tv_service_promise:
                // Opens the guarantee page URL from RequestPage in the in-app browser, with the
                // service-promise title.
                BrowserActivity.startBrowserActivity(mContext, "服务承诺", RequestPage.getInstance().getGuaranteeH5());
                break;
            case R.id.tv_hot_goods_more:
                HotGoodsListActivity.startUserShopHotGoods(mContext);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_share:
                share();
                break;
            case R.id.tv_sale_goods_more:
                GoodsManagerActivity.startNewActivity(mContext);
                break;
            case R.id.tv_case_more:
                CaseShowActivity.newInstance(mContext);
                break;
        }
    }

    //分享微店，同BrowserActivity
    private void share() {
        // The shop info response must have succeeded first. Until it arrives, a tap on share only
        // shows a toast.
        if (shopInfoEntity == null) {
            showToast("用户店铺参数异常");
            return;
        }
        String storeName = shopInfoEntity.getSr_auth_status() == 1 ? shopInfoEntity.getStorename() : shopInfoEntity.getUsername();
        // The poster bitmap comes back through a callback, and the dialog opens only in onSuccess,
        // once the bitmap exists.
        ShareManager.getInstance().fillShareViews(mContext, shopInfoEntity.getService_infoStr(), storeName, new ShareManager.BitmapCreatCallback() {
            @Override
            public void onSuccess(Bitmap shareBitmap) {
                String userId = String.valueOf(spUtils.getUserAliasId());
                // The mini program path carries the user alias id; for example, id 42 gives
                // /pages/master/master?master_id=42.
                String path = String.format(Locale.getDefault(), "/pages/master/master?master_id=%s", userId);
                // The same user id goes into both the H5 share page URL and the dialog itself,
                // together with the poster bitmap.
                new MasterShareDialog(mContext, "您好，这是我的家通达服务微店", "您好，这是我的家通达服务微店",
                        "", RequestPage.getInstance().getMasterSharePageH5(userId), userId, shareBitmap, false)
                        .setMiniProgramPath(path)
                        .show();
            }

            @Override
            public void onFail() {
            }
        });
    }
}
