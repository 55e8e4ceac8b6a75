/*
 * Shows one product's detail page and lets the user open its shop, share it or add it to their
 * shop. initView reads the product id from the launching intent and requests the details.
 * onRequestSuccess picks a branch by request code: 123 loads the details, 124 marks the product as
 * added, and 125 brings the image for a share card. All three branches work on the shared
 * goodsDetailEntity field, so the 124 and 125 branches depend on a details load having succeeded
 * first. fillDatas rebuilds every view from that entity. Clicks go to onViewClicked, which
 * requires isApplyin() for sharing and adding; otherwise it shows a prompt that leads to
 * ApplyInActivity.
 */
package com.pack.homeaccess.android.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.DeviceUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.widget.dialog.ListButtonChoseDialog;
import com.caltezo.widget.dialog.OnChoseItemCallback;
import com.caltezo.widget.dialog.ShareGoodsDialog;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.dialog.ApplyinPromptDialog;
import com.pack.homeaccess.android.dialog.MasterShareDialog;
import com.pack.homeaccess.android.entity.EvalueEntity;
import com.pack.homeaccess.android.entity.GoodsDetailEntity;
import com.pack.homeaccess.android.entity.ImagesEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.ui.usercenter.ApplyInActivity;
import com.pack.homeaccess.android.utils.GlideImageLoaderExtend;
import com.pack.homeaccess.android.utils.GlideImageUtil;
import com.pack.homeaccess.android.utils.HttpUtil;
import com.pack.homeaccess.android.utils.PicturesSelectorUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetActivity extends BaseRxActivity {

    @BindView(R.id.ban_goods_cover)
    Banner banGoodsCover;
    @BindView(R.id.tv_goods_desc)
    TextView tvGoodsDesc;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rcy_det_info)
    RecyclerView wevDet;//分区详情
    @BindView(R.id.tv_delivey_type)
    TextView tvDeliveyType;
    @BindView(R.id.tv_sale_amount)
    TextView tvSaleAmount;
    @BindView(R.id.tv_goods_amount)
    TextView tvGoodsAmount;
    @BindView(R.id.tv_shop_main)
    TextView tvShopMain;
    @BindView(R.id.tv_simple_share)
    TextView tvSimpleShare;
    @BindView(R.id.tv_add_to_shop)
    TextView tvAddToShop;
    @BindView(R.id.tv_share_goods)
    TextView tvShareGoods;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_evalue_name)
    TextView tvEvalueName;
    @BindView(R.id.tv_evalue_desc)
    TextView tvEvalueDesc;
    @BindView(R.id.lly_evalue_container)
    LinearLayout llyEvalueConteiner;
    @BindView(R.id.lly_share)
    LinearLayout llyShare;
    @BindView(R.id.tv_share_reward)
    TextView tvShareReward;
    @BindView(R.id.tv_share_reward_single)
    TextView tvShareRewardSingle;
    @BindView(R.id.lly_share_single)
    LinearLayout llyShareSingle;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    /**
     * Request codes passed with each SendRequest call and handed back to onRequestSuccess or
     * onRequestFail, which is how responses are told apart; each one must differ from the other
     * two.
     */
    final int GOODS_INFO_ID = 123;
    final int GOODS_PUT_TO_SHOP = 124;//商品上架
    final int GOODS_MINIPRO_PIC = 125;
    /**
     * Product id read once in initView; the put-to-shop and card-image requests reuse it.
     */
    private long goodsId;

    /**
     * Other screens open the page through this method; the "goods_id" key must match the key
     * initView reads.
     */
    public static void startNewDetInfo(Context context, long goodsId) {
        Intent intent = new Intent(context, GoodsDetActivity.class);
        intent.putExtra("goods_id", goodsId);
        context.startActivity(intent);
    }

    /**
     * Adapter for the description sections; initView creates it before any response can call
     * fillDatas.
     */
    GoodsInfoAdapter goodsInfoAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("商品详情");
        // If the extra is missing the id is 0, and that 0 is still sent in the request.
        goodsId = getIntent().getLongExtra("goods_id", 0);
        SendRequest.getGoodsDetInfo(goodsId, GOODS_INFO_ID, this.hashCode());

        wevDet.setLayoutManager(new LinearLayoutManager(mContext));
        goodsInfoAdapter = new GoodsInfoAdapter();
        // Turning off nested scrolling lets the list scroll with the outer NestedScrollView
        // instead of scrolling on its own.
        wevDet.setNestedScrollingEnabled(false);
        wevDet.setAdapter(goodsInfoAdapter);
        ViewGroup.LayoutParams layoutParams = banGoodsCover.getLayoutParams();
        // Sets the banner's height to the window width so the cover area is square; for example, a
        // 1080 px wide window gives a 1080 × 1080 banner.
        layoutParams.height = DeviceUtil.getWindowWidth(this);//适应图片高度
        banGoodsCover.setLayoutParams(layoutParams);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_goods_det;
    }

    /**
     * Holds the last loaded product. It is null until a details response with status 1 parses. The
     * put-to-shop branch, the card-image branch and the share dialog all read it.
     */
    GoodsDetailEntity goodsDetailEntity;

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        // Status and message come from the raw JSON; each branch treats status 1 as success.
        int HttpStatus = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);
        // Closed before the branches run, so a loading dialog opened by a click is dismissed
        // whatever the outcome.
        closeLoadingDialog();
        if (requestCode == GOODS_INFO_ID) {
            // With any other status the page stays unfilled and no message is shown.
            if (HttpStatus == 1) {
                String dataJson = JsonUtil.getDataObjectJson(json);
                goodsDetailEntity = GsonUtil.getObjectFromGson(dataJson, GoodsDetailEntity.class);
                fillDatas(goodsDetailEntity);
            }
        } else if (requestCode == GOODS_PUT_TO_SHOP) {
            // On success the flag is set locally instead of reloading the details, and fillDatas
            // then swaps the share and add buttons for the single-share layout. The page is
            // refilled and the server message shown whatever the status.
            if (HttpStatus == 1) goodsDetailEntity.setHas_goods(1);
            fillDatas(goodsDetailEntity);
            showToast(msg);
        } else if (requestCode == GOODS_MINIPRO_PIC) {
            if (HttpStatus != 1) {
                showToast(msg);
                return;
            }
            // The url stays empty if the data has no "url" key or is not valid JSON. Both cases
            // end at the empty check below.
            String url = "";
            String dataJson = JsonUtil.getDataObjectJson(json);
            JSONObject object;
            try {
                object = new JSONObject(dataJson);
                if (object.has("url")) {
                    url = object.optString("url");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(url)) {
                showToast("获取商品二维码失败");
                return;
            }
            // Builds the share card from the stored user avatar, name and signature, the first
            // cover image, the price and name, and the returned code url. Its save callback
            // renders the dialog's root view to a bitmap, saves it and closes the dialog.
            new ShareGoodsDialog(mContext, spUtils.getAvatar(), spUtils.getUsername(),
                    spUtils.getSignature(), goodsDetailEntity.getImages().get(0).getUrl(),
                    goodsDetailEntity.getSale_price(), goodsDetailEntity.getName(),
                    url, R.mipmap.ic_loading, R.mipmap.ic_loading).setSaveCodeCallback(new ShareGoodsDialog.SaveCodeCallback() {
                @Override
                public void onSave(View rootView, ShareGoodsDialog shareGoodsDialog) {
                    Bitmap bitmap = MasterShareDialog.getFullViewBitmap(rootView);
                    HttpUtil.bitmapTofileSave(mContext, bitmap);
                    shareGoodsDialog.dismiss();
                }
            }).show();
        }

    }

    /**
     * Rewrites every view from the entity and runs after the first load and after each put-to-shop
     * response. A null entity, for example when the data failed to parse, shows a toast and closes
     * the page.
     */
    private void fillDatas(GoodsDetailEntity goodsDetailEntity) {
        if (goodsDetailEntity == null) {
            showToast("商品参数异常");
            finish();
            return;
        }

        // The banner takes the image entities directly and loads them through
        // GlideImageLoaderExtend; autoplay is off.
        banGoodsCover.setImages(goodsDetailEntity.getImages()).isAutoPlay(false).setImageLoader(new GlideImageLoaderExtend()).start();
        // A separate list of URLs in the same order, so a click at banner position i opens the
        // full-size viewer at image i.
        List<String> images = new ArrayList<>();
        for (ImagesEntity imgesEntity : goodsDetailEntity.getImages()) {
            images.add(imgesEntity.getUrl());
        }
        banGoodsCover.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                PicturesSelectorUtil.showBigImageStr(GoodsDetActivity.this, position, images);
            }
        });
        goodsInfoAdapter.setNewData(goodsDetailEntity.getApp_desc());
        tvGoodsDesc.setText(goodsDetailEntity.getName());
        // Only the first tag is shown; with no tags the label is hidden.
        if (goodsDetailEntity.getTags() != null && goodsDetailEntity.getTags().size() > 0) {
            tvTag.setText(goodsDetailEntity.getTags().get(0).getName());
        } else {
            tvTag.setVisibility(View.GONE);
        }
        // The same reward value fills three views, each with a ￥ prefix; %s prints the value in
        // its string form.
        tvReward.setText(String.format(Locale.getDefault(), "￥%s", goodsDetailEntity.getReward()));
        tvShareReward.setText(String.format(Locale.getDefault(), "￥%s", goodsDetailEntity.getReward()));
        tvShareRewardSingle.setText(String.format(Locale.getDefault(), "￥%s", goodsDetailEntity.getReward()));
        tvSalePrice.setText(String.format(Locale.getDefault(), "平台价：￥%s", goodsDetailEntity.getSale_price()));
        tvShopName.setText(goodsDetailEntity.getShop().getName());
        tvDeliveyType.setText(goodsDetailEntity.getDelivery_type());
        tvSaleAmount.setText(String.format(Locale.getDefault(), "销量%d", goodsDetailEntity.getCount_sales()));
        tvGoodsAmount.setText(String.format(Locale.getDefault(), "库存%d", goodsDetailEntity.getLeft_stock()));
        // The review block appears only when both the review and its user are present; otherwise
        // the whole container is hidden.
        if (goodsDetailEntity.getEvaluate() != null && goodsDetailEntity.getEvaluate().getUser() != null) {
            llyEvalueConteiner.setVisibility(View.VISIBLE);
            EvalueEntity evalueEntity = goodsDetailEntity.getEvaluate();
            tvEvalueName.setText(evalueEntity.getUser().getUsername());
            GlideImageUtil.loadCenterCropImage(this, evalueEntity.getUser().getAvatar(), ivUserHead, R.mipmap.ic_head_default);
            tvEvalueDesc.setText(evalueEntity.getContent());
        } else {
            llyEvalueConteiner.setVisibility(View.GONE);
        }
        // has_goods == 1 hides the share and add views and shows the single-share layout; any
        // other value shows them the other way round.
        llyShare.setVisibility(goodsDetailEntity.getHas_goods() == 1 ? View.GONE : View.VISIBLE);
        tvAddToShop.setVisibility(goodsDetailEntity.getHas_goods() == 1 ? View.GONE : View.VISIBLE);
        llyShareSingle.setVisibility(goodsDetailEntity.getHas_goods() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        closeLoadingDialog();
        showToast(msg);
    }

    /**
     * One row per description section, each with optional text and an optional image.
     */
    class GoodsInfoAdapter extends BaseQuickAdapter<GoodsDetailEntity.AppDescBean, BaseViewHolder> {

        public GoodsInfoAdapter() {
            super(R.layout.layout_goods_det_info_item, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsDetailEntity.AppDescBean item) {
            helper.setText(R.id.tv_desc, item.getText());
            // In BaseQuickAdapter, setGone shows the view when its second argument is true, so the
            // text row is hidden when the text is empty.
            helper.setGone(R.id.tv_desc, !TextUtils.isEmpty(item.getText()));
            ImageView imageView = helper.getView(R.id.iv_v);
            // The image is hidden first because rows are recycled; without this, a row reused from
            // an image section would keep showing the old image.
            imageView.setVisibility(View.GONE);
            if (item.getImage() != null) {
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // Scales the height so the image fills the window width and keeps its aspect
                // ratio. For example, a window 1080 wide and an image 750 × 1500 give 1080 × 1500
                // / 750 = 2160. Multiplying by 1.0 makes the math double, so the ratio is not cut
                // to an integer.
                layoutParams.height = (int) (1.0 * DeviceUtil.getWindowWidth(GoodsDetActivity.this) * item.getImage().getHeight() / item.getImage().getWidth());
                imageView.setLayoutParams(layoutParams);
                helper.getView(R.id.iv_v).setVisibility(View.VISIBLE);
                GlideImageUtil.loadCenterCropImage(mContext, item.getImage().getUrl(), imageView);
            }
        }
    }

    /**
     * Created on the first share click and reused afterwards; its callback reads goodsDetailEntity
     * at the moment an item is picked.
     */
    ListButtonChoseDialog listChoseDialog;

    @OnClick({R.id.tv_shop_name, R.id.tv_shop_main, R.id.tv_simple_share, R.id.tv_share_goods, R.id.tv_add_to_shop, R.id.lly_share, R.id.lly_share_single})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shop_name:
            case R.id.tv_shop_main:
                // The shop page opens only after the details have loaded, because the shop id
                // comes from them.
                if (goodsDetailEntity != null)
                    ShopDetActivity.startNewAct(mContext, goodsDetailEntity.getShop_id());
                break;
            case R.id.tv_simple_share:
            case R.id.tv_share_goods:
            case R.id.lly_share:
            case R.id.lly_share_single:
                // The membership check comes before the null check, so the prompt appears even if
                // the details have not loaded.
                if (!isApplyin()) {
                    showApplyinPromptDialog();
                    return;
                }
                if (goodsDetailEntity == null)
                    break;
                if (listChoseDialog == null)
                    listChoseDialog = new ListButtonChoseDialog(this)
                            .fillDatas(Arrays.asList("发送给朋友", "生成卡片保存分享"))
                            .setOnChoseItemListener(new OnChoseItemCallback() {
                                @Override
                                public void onSelectedItem(int position, String item) {

                                    if (position == 0) {
                                        String shareTitle = goodsDetailEntity.getName();
                                        String shareUrl = "";
                                        // Mini-program path that carries the product id and the
                                        // user's alias id as query values. The dialog also gets an
                                        // empty share URL and a bitmap of the current banner view.
                                        String currentPageUrl = String.format(Locale.getDefault(), "/pages/productDetail/productDetail?id=%s&master_id=%s", goodsDetailEntity.getId() + "", spUtils.getUserAliasId());
                                        new MasterShareDialog(mContext, shareTitle, goodsDetailEntity.getName(), shareUrl, goodsDetailEntity.getImages().get(0).getUrl(),
                                                String.valueOf(spUtils.getUserAliasId()),
                                                MasterShareDialog.getViewBitmap(findViewById(R.id.ban_goods_cover)), true)
                                                .setMiniProgramPath(currentPageUrl)
                                                .show();
                                    } else if (position == 1) {
                                        // The loading dialog stays up until onRequestSuccess or
                                        // onRequestFail closes it.
                                        showLoadingDialog();
                                        SendRequest.getGoodsDetMiniProPic(goodsId, GOODS_MINIPRO_PIC, GoodsDetActivity.this.hashCode());
                                    }
                                }
                            });
                listChoseDialog.show();
                break;
            case R.id.tv_add_to_shop:
                if (!isApplyin()) {
                    showApplyinPromptDialog();
                    return;
                }
                showLoadingDialog();
                // The response is handled by the GOODS_PUT_TO_SHOP branch, which updates the flag
                // and refills the page.
                SendRequest.goodsToShop(goodsId, GOODS_PUT_TO_SHOP, this.hashCode());
                break;
        }

    }


    /**
     * The yes button opens ApplyInActivity; the no button does nothing beyond what the dialog
     * itself does.
     */
    public void showApplyinPromptDialog() {
        String[] str = {"提示", "您还没有成为我们平台师傅，请先申 请入驻！", "不了，谢谢", "申请入驻"};
        new ApplyinPromptDialog(mContext, str)
                .setClickListener(new ApplyinPromptDialog.OnClickListener() {
                    @Override
                    public void onYesClick() {
                        PageSwitchUtil.start(mContext, new Intent(mContext, ApplyInActivity.class));
                    }

                    @Override
                    public void onNoClick() {
                    }
                }).show();
    }
}
