/*
 * Static helpers that start a Glide request for a URL through Glide.with(context) and load it into
 * an ImageView with centre crop, circle crop, rounded corners or fit centre. Where a placeholder
 * resource is given, it is shown both while loading and on error.
 */
package com.pack.homeaccess.android.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * description ： Glide 加载图片的常用方式
 */
public class GlideImageUtil {

    public static void loadCenterCropImage(Context context, String url, ImageView imageView) {
        // Passes 0 as the placeholder resource.
        loadCenterCropImage(context, url, imageView, 0);
    }

    public static void loadCenterCropImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().centerCrop().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * 圆形头像
     */
    public static void loadHeadCircleImage(Context context, String url, ImageView imageView, int placeholder) {
        // Same as loadCircleImage; UserMessageActivity uses it for avatars.
        loadCircleImage(context, url, imageView, placeholder);
    }

    /**
     * 圆角图片，radius 单位 dp
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        // Converts dp to pixels, rounding to nearest: radius 5 at density 1.5 gives 7.5 + 0.5 = 8
        // px; at density 2.75 it gives 13.75 + 0.5, so 14 px.
        int px = (int) (radius * context.getResources().getDisplayMetrics().density + 0.5f);
        // CenterCrop runs before RoundedCorners, so corners are cut from the already cropped
        // image. No placeholder is set here.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(px)))
                .into(imageView);
    }

    public static void loadFitCenterImage(Context context, String url, ImageView imageView) {
        loadFitCenterImage(context, url, imageView, false);
    }

    /**
     * noCache 为 true 时不读缓存（同一地址的图片内容会变，如二维码）
     */
    public static void loadFitCenterImage(Context context, String url, ImageView imageView, boolean noCache) {
        RequestOptions options = new RequestOptions().fitCenter();
        if (noCache) {
            // Skipping both the memory and the disk cache makes each call fetch the URL again.
            options = options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
