/*
 * Hosts three tab fragments (index, order, me) under a FlycoTabLayout bar and switches between
 * them by hiding the current one and showing or adding the chosen one. The starting tab comes from
 * the gotoOther intent extra, and App.home_tab_index can request another tab on each resume.
 * EventBus code 1 refreshes the order fragment. At startup a version request is sent, and its
 * successful reply is passed to UpdateUtil.checkUpdate.
 */
package com.pack.homeaccess.android.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.caltezo.entity.ResultBO;
import com.caltezo.entity.TabEntity;
import com.caltezo.http.HttpResult;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.App;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.ui.main.IndexFragment;
import com.pack.homeaccess.android.ui.main.MeFragment;
import com.pack.homeaccess.android.ui.main.OrderFragment;
import com.pack.homeaccess.android.utils.UpdateUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 主页：首页 / 订单 / 我的
 */
public class MainActivity extends BaseRxActivity {

    /**
     * Request code that tags the version check, so onRequestSuccess can pick out its reply.
     */
    private static final int VERSION_UPDATE = 1;

    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    private Fragment[] fragments;
    private OrderFragment orderFragment;
    /**
     * -1 means no tab is shown yet, so the first changeTab has nothing to hide.
     */
    private int curIndex = -1;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        showActionBar(false);
        if (savedInstanceState != null) {//重建时去掉系统恢复的旧tab页，下面重新添加
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) transaction.remove(fragment);
            // commitNow removes the restored fragments synchronously, before changeTab below adds
            // fresh instances.
            transaction.commitNow();
        }
        orderFragment = new OrderFragment();
        fragments = new Fragment[]{new IndexFragment(), orderFragment, new MeFragment()};
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : new String[]{"首页", "订单", "我的"}) {
            // No icons are supplied; both icon ids are 0.
            tabs.add(new TabEntity(title, 0, 0));
        }
        tabLayout.setTabData(tabs);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                changeTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // A missing extra defaults to tab 0. An out-of-range value is rejected by changeTab, which
        // leaves no tab shown.
        changeTab(getIntent().getIntExtra("gotoOther", 0));
        // Registers after orderFragment exists, so onMessageEvent can always reach it.
        EventBusUtils.register(this);
        SendRequest.getVersion(VERSION_UPDATE, hashCode());//检查更新
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEvent event) {
        if (event.getCode() == 1) {//订单变化
            orderFragment.onRefresh(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //推送打开时指定的tab
        if (App.home_tab_index >= 0) {
            changeTab(App.home_tab_index);
            // Reset to -1 so the requested tab is applied once rather than on every later resume.
            App.home_tab_index = -1;
        }
    }

    public void changeTab(int index) {
        // Calls for the tab already shown return early, so they run no transaction.
        if (index < 0 || index >= fragments.length || index == curIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (curIndex >= 0) {
            transaction.hide(fragments[curIndex]);
        }
        // A fragment is added on its first visit and only hidden and shown after that, so each
        // keeps its views between switches.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.content_fragment, fragments[index]);
        }
        // Lets the commit go through even if the activity state was already saved; in that case
        // this change is not part of the saved state.
        transaction.commitAllowingStateLoss();
        curIndex = index;
        // Keeps the tab bar in step when the switch came from code rather than a tap.
        tabLayout.setCurrentTab(index);
    }

    /**
     * 切换到订单并选中其子tab
     */
    public void changeToOrder(int orderTabIndex) {
        // Tab 1 is the order fragment; switch to it, then select its sub-tab.
        changeTab(1);
        orderFragment.setSelTab(orderTabIndex);
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        if (requestCode == VERSION_UPDATE) {
            UpdateUtil.checkUpdate(this, json);
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
    }
}
