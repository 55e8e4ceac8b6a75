/*
 * Wraps one ImageView and loads a URL into it through Glide, showing one solid color while the
 * image loads and if it fails.
 */
package com.caltezo.widget.glideimageview;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

/**
 * 用 Glide 把网络图片加载进 ImageView
 */
public class GlideImageLoader {
    private final ImageView imageView;

    private GlideImageLoader(ImageView imageView) {
        this.imageView = imageView;
    }

    public static GlideImageLoader create(ImageView imageView) {
        return new GlideImageLoader(imageView);
    }

    /**
     * @param placeholderColor 加载中/失败时显示的颜色（R.color.*）
     */
    public void loadImage(String url, int placeholderColor) {
        // placeholderColor is a color resource id, resolved here to an ARGB value against the
        // view's context; passing a raw ARGB value instead would fail the resource lookup.
        ColorDrawable placeholder = new ColorDrawable(ContextCompat.getColor(imageView.getContext(), placeholderColor));
        // The same drawable serves as placeholder and error image, so a failed load looks like a
        // load that never finished.
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
