// Stand-in for XBanner (not served): page transition effects for XBanner.setPageTransformer.
package com.stx.xhb.xbanner.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Only Depth here; XBanner's Transformer offers many more effects, such as Alpha, Cube and Rotate.
 */
public enum Transformer implements ViewPager.PageTransformer {
    // 左滑出的页照常移走，右边的页原地淡入并由 75% 放大
    Depth {
        @Override
        public void transformPage(View page, float position) {
            if (position <= -1 || position >= 1) {
                page.setAlpha(0);
            } else if (position <= 0) {
                page.setAlpha(1);
                page.setTranslationX(0);
                page.setScaleX(1);
                page.setScaleY(1);
            } else {
                float scale = 0.75f + 0.25f * (1 - position);
                page.setAlpha(1 - position);
                page.setTranslationX(page.getWidth() * -position);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
    }
}
