/*
 * Screen that hosts an OrderFragment in its play_fragment container and can preselect one of its
 * tabs from a launching intent value.
 */
package com.pack.homeaccess.android.ui.index;

import android.os.Bundle;

import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseActivity;
import com.pack.homeaccess.android.ui.main.OrderFragment;

/**
 * 我的服务
 */
public class OrderActivity extends BaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("我的服务");
        // An intent without the "index" extra yields 0.
        int index = getIntent().getIntExtra("index", 0);
        OrderFragment orderFragment = new OrderFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.play_fragment,orderFragment).commit();
        // Index 0 skips setSelTab and leaves the fragment's own starting tab; an index of 2 calls
        // setSelTab(2).
        if (index!=0){
            orderFragment.setSelTab(index);
        }
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order;
    }
}
