/*
 * Wraps the PictureSelector library for three jobs: picking one image from the gallery, taking one
 * photo, and previewing a list of image URLs full screen. The caller reads the picked media with
 * PictureSelector.obtainMultipleResult, as UserMessageActivity does. All requests draw thumbnails
 * and previews through the one shared GlideEngine.
 */
package com.pack.homeaccess.android.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * description ： PictureSelector 选图、拍照、看大图；选图结果在 onActivityResult(PictureConfig.CHOOSE_REQUEST) 里取
 */
public class PicturesSelectorUtil {

    /**
     * 从相册选一张图（可拍照）
     */
    public static void chooseSinglePhotos(Activity activity, boolean enableCrop, boolean compress) {
        // SINGLE mode returns at most one LocalMedia. When enableCrop or compress is on, the
        // result also carries a cut or compressed path, and the caller should prefer it, as
        // UserMessageActivity's onActivityResult does.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isEnableCrop(enableCrop)
                .isCompress(compress)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 直接拍一张照
     */
    public static void chooseSingleTakePhotos(Activity activity, boolean enableCrop, boolean compress) {
        // Skips the gallery. The photo returns under the same request code as a picked image, so
        // one onActivityResult branch handles both.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .isEnableCrop(enableCrop)
                .isCompress(compress)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 查看大图，从 position 开始
     */
    public static void showBigImageStr(Activity activity, int position, List<String> urls) {
        // Passes 0 for enterAnimation.
        showPhotoViewer(activity, urls, position, 0);
    }

    /**
     * 查看大图，enterAnimation 为 0 时用默认进入动画
     */
    public static void showPhotoViewer(Activity activity, List<String> urls, int position, int enterAnimation) {
        // Each URL becomes a LocalMedia marked JPEG whatever its real format, kept in list order
        // so position indexes into urls.
        ArrayList<LocalMedia> medias = new ArrayList<>();
        for (String url : urls) {
            LocalMedia media = new LocalMedia();
            media.setPath(url);
            media.setMimeType(PictureMimeType.MIME_TYPE_JPEG);
            medias.add(media);
        }
        PictureSelector selector = PictureSelector.create(activity);
        // Theme and engine are set on this selector before externalPicturePreview is called on it.
        selector.themeStyle(com.luck.picture.lib.R.style.picture_default_style).imageEngine(GlideEngine.INSTANCE);
        selector.externalPicturePreview(position, medias, enterAnimation);
    }

    /**
     * PictureSelector 用 Glide 加载图片
     */
    private static class GlideEngine implements ImageEngine {
        /**
         * One stateless instance shared by every request; each method starts a new Glide load per
         * call.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // Loads into the plain imageView, like the three-argument form.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // Folder covers and grid cells are centre-cropped; the two loadImage forms above load
            // without a crop.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
