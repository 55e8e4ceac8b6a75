// Stand-in for XBanner (not served): ViewPager with one page per model, each inflated from a layout and filled by the XBannerAdapter.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.List;

/**
 * XBanner is a RelativeLayout around a ViewPager with auto-play, looping and indicator dots; this
 * stub is a plain ViewPager without any of them.
 */
public class XBanner extends ViewPager {
    private int mLayoutResId;
    private List<?> mModels;
    private XBannerAdapter mAdapter;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** tips: page titles; the app passes none, so none are shown */
    public void setData(int layoutResId, List<?> models, List<String> tips) {
        mLayoutResId = layoutResId;
        mModels = models;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mModels.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = LayoutInflater.from(getContext()).inflate(mLayoutResId, container, false);
                if (mAdapter != null) {
                    mAdapter.loadBanner(XBanner.this, mModels.get(position), view, position);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }

    public void setmAdapter(XBannerAdapter adapter) {
        mAdapter = adapter;
    }

    public void setBannerCurrentItem(int position) {
        setCurrentItem(position);
    }

    public void setPageTransformer(Transformer transformer) {
        setPageTransformer(true, transformer);
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }
}
