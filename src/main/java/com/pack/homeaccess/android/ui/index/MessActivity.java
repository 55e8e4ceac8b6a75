/*
 * Screen for the user's messages, shown with the 我的消息 title.
 */
package com.pack.homeaccess.android.ui.index;

import android.os.Bundle;

import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseActivity;

/**
 * 我的消息
 */
public class MessActivity extends BaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("我的消息");
    }
    @Override
    protected int provideContentViewId() {
        // Layout resource that this screen's content is built from.
        return R.layout.activity_mess;
    }
}
