/*
 * Lets the banner show entries of mixed types: it takes the image URL from a BannerBeanEntity or
 * ImagesEntity, otherwise uses the object's string form, and loads it centre-cropped through
 * GlideImageUtil.
 */
package com.pack.homeaccess.android.utils;

import android.content.Context;
import android.widget.ImageView;

import com.pack.homeaccess.android.entity.BannerBeanEntity;
import com.pack.homeaccess.android.entity.ImagesEntity;
import com.youth.banner.loader.ImageLoader;

/**
 * description ： Banner 的图片加载器，图片可以是地址、BannerBeanEntity 或 ImagesEntity
 */
public class GlideImageLoaderExtend extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        String url;
        if (path instanceof BannerBeanEntity) {
            url = ((BannerBeanEntity) path).getImg();
        } else if (path instanceof ImagesEntity) {
            url = ((ImagesEntity) path).getUrl();
        } else {
            // A null entry becomes the text "null" and is passed on as the URL.
            url = String.valueOf(path);
        }
        GlideImageUtil.loadCenterCropImage(context, url, imageView);
    }
}
