/*
 * Shows a bottom-sheet share card with the user's avatar, name and signature, a goods cover, price
 * and title, and a QR image, all filled in by setUiBeforShow from fields given to the longer
 * constructor. onCreateView must run first, because setUiBeforShow looks up every view under root.
 * Images load through Glide with the shared placeholder and error drawables. The save label hands
 * the card's container view to SaveCodeCallback without closing the dialog.
 */
package com.caltezo.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caltezo.R;
import com.flyco.dialog.widget.base.BottomBaseDialog;

public class ShareGoodsDialog extends BottomBaseDialog<ShareGoodsDialog> {
    String userHead;
    String userName;
    String userSign;
    String goodsCover;
    String goodsPrice;
    String goodsName;
    String userQrcode;
    /**
     * Drawable resource ids that Glide shows while an image loads and when it fails; the
     * one-argument constructor leaves both at 0.
     */
    int placeholder;
    int errorHolder;
    /**
     * When set, this bitmap is shown in the QR image view in place of loading userQrcode.
     */
    Bitmap goodsBitmap;

    public ShareGoodsDialog setSaveCodeCallback(SaveCodeCallback saveCodeCallback) {
        this.saveCodeCallback = saveCodeCallback;
        return this;
    }

    /**
     * Receives the lly_data_container view and this dialog; closing the dialog is left to the
     * callback.
     */
    public interface SaveCodeCallback {
        void onSave(View view, ShareGoodsDialog dialog);
    }

    SaveCodeCallback saveCodeCallback;
    private View root;

    public ShareGoodsDialog(Context context) {
        super(context);
    }

    public ShareGoodsDialog(Context context, String userHead, String userName, String userSign, String goodsCover, String goodsPrice, String goodsName, String userQrcode, int placeholder, int errorHolder) {
        super(context);
        this.userHead = userHead;
        this.userName = userName;
        this.userSign = userSign;
        this.goodsCover = goodsCover;
        this.goodsPrice = goodsPrice;
        this.goodsName = goodsName;
        this.userQrcode = userQrcode;
        this.placeholder = placeholder;
        this.errorHolder = errorHolder;
    }

    @Override
    public View onCreateView() {
        root = LayoutInflater.from(mContext).inflate(R.layout.dialog_goods_share_item, null);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        ImageView headCover = root.findViewById(R.id.iv_head);
        ImageView cover = root.findViewById(R.id.iv_goods_cover);
        ImageView code = root.findViewById(R.id.iv_qrcode);
        TextView tvName = root.findViewById(R.id.tv_name);
        TextView tvSign = root.findViewById(R.id.tv_sign);
        TextView price = root.findViewById(R.id.tv_price);
        TextView goodsTitle = root.findViewById(R.id.tv_goods_name);
        TextView save = root.findViewById(R.id.tv_shave);
        showCirImage(userHead, headCover);
        showImage(goodsCover, cover);

        if (goodsBitmap == null) {
            showImage(userQrcode, code);
        } else {
            code.setImageDrawable(new BitmapDrawable(mContext.getResources(), goodsBitmap));
        }
        tvName.setText(userName);
        tvSign.setText(userSign);
        price.setText(goodsPrice);
        goodsTitle.setText(goodsName);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveCodeCallback != null) {
                    saveCodeCallback.onSave(root.findViewById(R.id.lly_data_container), ShareGoodsDialog.this);
                }
            }
        });

    }

    /**
     * Center-crops the image; used for the goods cover and for the QR code URL.
     */
    private void showImage(String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions
                .centerCrop()
                .placeholder(placeholder)
                .error(errorHolder);
        Glide.with(getContext()).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * Circle-crops the image; used only for the avatar.
     */
    private void showCirImage(String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions
                .circleCrop()
                .placeholder(placeholder)
                .error(errorHolder);
        Glide.with(getContext()).load(url).apply(requestOptions).into(imageView);
    }
}
