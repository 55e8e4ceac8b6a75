/*
 * Hosts a tab strip and a ViewPager holding five OrderSubFragment pages, each created with its own
 * status value, and keeps the selected tab and the shown page in step in both directions. initView
 * builds the tabs first, then the pages, and only then sets isPrepared. That flag gates onRefresh
 * and closeTimer, so they touch the pages only once they exist. Outside callers can pick a page
 * with setSelTab, reload chosen pages with onRefresh and stop their polling with closeTimer.
 */
package com.pack.homeaccess.android.ui.main;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.caltezo.entity.ResultBO;
import com.caltezo.entity.TabEntity;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.adapter.FragmentViewPagerAdapter;
import com.pack.homeaccess.android.base.BaseRxFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseRxFragment {


    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private OrderSubFragment taskFragment;
    private OrderSubFragment unComfirmFragment;
    private OrderSubFragment unGotohomeFragment;
    private OrderSubFragment servicingFragment;
    private OrderSubFragment finishFragment;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Page index to show; it may be set before the view exists and is then applied at the end of
     * initViewPager.
     */
    private int selTab;
    /**
     * Set true only once both the tabs and the pages are built.
     */
    protected boolean isPrepared;

    /**
     * Created on the thread that constructs the fragment; setSelTab posts delayed page changes to
     * it.
     */
    private Handler handler = new Handler();
    private int mCurrentPosition;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(View view) {
        initTab();
        initViewPager();
        isPrepared = true;
    }

    private void initTab() {

        // Five titles give five tabs, one per page added in initViewPager; tab index i selects
        // pager page i.
        String[] mTitles = {"全部服务", "待服务", "服务中", "已完成", "已取消 "};
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        tabLayout.setTabData(mTabEntities);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Keeps the pager in step with a tapped tab; the reverse direction is handled in
                // onPageSelected.
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    /**
     * 初始化viewPager
     */
    private void initViewPager() {

        //将fragment装进列表中
        List<Fragment> fragments = new ArrayList<>();
        // Each page gets its status before it is shown, since OrderSubFragment reads it when
        // building its adapter and making list requests.
        taskFragment = new OrderSubFragment();
        taskFragment.setStatus(6);
        unComfirmFragment = new OrderSubFragment();
        unComfirmFragment.setStatus(2);
        unGotohomeFragment = new OrderSubFragment();
        unGotohomeFragment.setStatus(7);
        servicingFragment = new OrderSubFragment();
        servicingFragment.setStatus(5);
        finishFragment = new OrderSubFragment();
        finishFragment.setStatus(8);
        // The order of this list, not the order of creation, decides the page index: page 0 has
        // status 8, page 1 status 2, page 2 status 6, page 3 status 5 and page 4 status 7.
        fragments.add(finishFragment);
        fragments.add(unComfirmFragment);
        fragments.add(taskFragment);
        fragments.add(servicingFragment);
        fragments.add(unGotohomeFragment);

        FragmentViewPagerAdapter myAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(myAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                // Swiping moves the highlighted tab to match the page.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Applies a tab chosen through setSelTab before the view was built; with the default 0 the
        // first page is shown.
        viewpager.setCurrentItem(selTab);

    }

    public void setSelTab(int selTab) {
        this.selTab = selTab;
        // Before initView the pager is null, so the value is only stored and initViewPager applies
        // it; afterwards the page change is posted 100 ms later.
        if (viewpager != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reads the field at run time rather than the parameter, so if several calls
                    // arrive within the delay, every run shows the latest value.
                    viewpager.setCurrentItem(OrderFragment.this.selTab);
                }
            }, 100);
        }

    }

    /**
     * type 0 全部， 1我的任务 2 待服务   3待上门  4服务中  5已完成
     */
    public void onRefresh(int type) {
        // Ignored until initView has finished, because the page fields are still null before then.
        if (isPrepared) {
            // Type 0 reloads every page; types 1 to 5 reload only the page held in the matching
            // field, e.g. type 3 reloads the status 7 page.
            if (type == 0 || type == 1) {
                if (null != taskFragment) {
                    taskFragment.onRefresh();
                }
            }

            if (type == 0 || type == 2) {
                if (null != unComfirmFragment) {
                    unComfirmFragment.onRefresh();
                }
            }

            if (type == 0 || type == 3) {
                if (null != unGotohomeFragment) {
                    unGotohomeFragment.onRefresh();
                }
            }
            if (type == 0 || type == 4) {
                if (null != servicingFragment) {
                    servicingFragment.onRefresh();
                }
            }

            if (type == 0 || type == 5) {
                if (null != finishFragment) {
                    finishFragment.onRefresh();
                }
            }
        }

    }

    //关闭轮询查询
    public void closeTimer() {
        // Calls stopTimer on all five pages; inside OrderSubFragment only the status 2 page ever
        // runs a polling timer.
        if (isPrepared) {
            if (null != taskFragment) {
                taskFragment.stopTimer();
            }
            if (null != unComfirmFragment) {
                unComfirmFragment.stopTimer();
            }
            if (null != unGotohomeFragment) {
                unGotohomeFragment.stopTimer();
            }
            if (null != servicingFragment) {
                servicingFragment.stopTimer();
            }

            if (null != finishFragment) {
                finishFragment.stopTimer();
            }
        }

    }


    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        int status = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {

    }


}
