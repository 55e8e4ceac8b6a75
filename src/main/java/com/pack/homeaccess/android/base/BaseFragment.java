/*
 * Abstract base for the app's fragments. It inflates the subclass's layout once, keeps that view
 * and returns it on later onCreateView calls, binds ButterKnife views and runs the initView hooks.
 * It also offers toasts, page switching, login and auth checks backed by SPUtils, and a shared
 * loading dialog. onAttach must set mContext before onCreateView, because inflation uses it.
 * onDestroy closes the dialog, releases the immersion bar if one was set up, and unbinds the
 * views.
 */
package com.pack.homeaccess.android.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.SPUtils;
import com.caltezo.widget.ProgressDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.ui.user.LoginActivity;
import com.pack.homeaccess.android.utils.ToastUtil;

public abstract class BaseFragment extends Fragment {

    protected ImmersionBar mImmersionBar;

    protected Context mContext;

    protected String TAG;

    protected SPUtils spUtils;

    private ProgressDialog progressDialog;

    Unbinder unbinder;

    /**
     * Once this is set, onCreateView skips inflating, binding and initView. A recreated fragment
     * view therefore reuses the first hierarchy and its bindings.
     */
    public View mRootView;// 缓存Fragment view

    public int PAGESIZE = 15;//数据一页个数

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spUtils = SPUtils.getInstance(getActivity());
        TAG = getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            // Subclasses must return a nonzero layout id. A value of 0 stops view creation with a
            // RuntimeException.
            if (getLayoutRes() == 0) {
                throw new RuntimeException("layoutResID==-1 have u create your layout?");
            } else {
                mRootView = LayoutInflater.from(mContext).inflate(getLayoutRes(), container, false);

            }
            // Views are bound before the initView hooks run, so subclasses can use bound fields
            // inside them.
            unbinder = ButterKnife.bind(this, mRootView);
            initView(mRootView);
            // This hook gets the saved state only on the first inflation. Calls that return the
            // cached view never reach it.
            initView(savedInstanceState);
        }

        return mRootView;
    }

    public abstract int getLayoutRes();

    // 初始化view
    protected abstract void initView(View view);

    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * 设置电池条的颜色
     */
    protected void initImmersionBar() {
        // mImmersionBar stays null unless a subclass calls this method. That is why
        // onHiddenChanged and onDestroy check it for null.
        mImmersionBar = ImmersionBar.with(this);
        //一般带状态栏字体为黑色
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.keyboardEnable(true).navigationBarWithKitkatEnable(false).init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        closeLoadingDialog();
        if (mImmersionBar != null) ImmersionBar.destroy(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the bar settings are reapplied so its status bar
        // style is restored.
        if (!hidden)
            if (mImmersionBar != null) {
                mImmersionBar.init();
            }
    }

    /**
     * 显示toast
     *
     * @param str String
     */
    public void showToast(String str) {
        if (!TextUtils.isEmpty(str)) {

            ToastUtil.show(str);

        }
    }

    protected void showToast(int resId) {
        // Resource ids of 0 or below are ignored and no toast is shown.
        if (resId > 0)
            ToastUtil.show(resId);
    }

    protected void showCenterToast(String str, int resId) {
        if (!TextUtils.isEmpty(str) && resId > 0)
            ToastUtil.cutomeToast(mContext, str, resId);
    }

    protected void showSuccessToast() {
        ToastUtil.cutomeToast(mContext, "成功提示", R.mipmap.ic_toast_success);
    }

    protected void showFailToast() {
        ToastUtil.cutomeToast(mContext, "失败提示", R.mipmap.btn_top_share_w);
    }

    /**
     * 跳转到新界面不销毁自己
     */
    public void startNewAcitvity(Class<?> cls) {
        PageSwitchUtil.start(this, cls);
    }

    public void startNewAcitvityForResult(Class<?> cls, int requestCode) {
        PageSwitchUtil.startForResult(this, cls, requestCode);
    }

    public void startNewAcitvity(Intent cls) {
        PageSwitchUtil.start(this, cls);
    }

    public void startNewAcitvityForResult(Intent cls, int requestCode) {
        PageSwitchUtil.startForResult(this, cls, requestCode);
    }

    public boolean isLogin() {
        // A user counts as logged in whenever a non-empty access token is stored. The token is not
        // checked further.
        return !TextUtils.isEmpty(spUtils.getUser_Access_Token());
    }

    public boolean isApplyin() {
        // Only a stored auth status of exactly 1 returns true.
        return 1 == spUtils.getAuthStatus();
    }

    public void toLogin() {
        PageSwitchUtil.start(this, LoginActivity.class);
    }

    public void toLoginForResult(int requestCode) {
        PageSwitchUtil.startForResult(this, LoginActivity.class, requestCode);
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...", false);
    }

    public void showLoadingDialog(String title) {
        showLoadingDialog(title, false);
    }

    public void showLoadingDialog(String title, boolean canCancel) {
        try {
            // The dialog is created lazily with the first call's title and cancel flag, then
            // reused. On later calls only the title is updated, through setLoadText, so a
            // different canCancel has no effect.
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(getActivity(), title, canCancel);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            progressDialog.setLoadText(title);
        } catch (Exception e) {
            // Any exception from creating or showing the dialog is printed and swallowed, so
            // callers never see the failure.
            e.printStackTrace();
        }
    }

    public void closeLoadingDialog() {
        try {
            // The dialog is dismissed but kept, so the next showLoadingDialog shows the same
            // instance again.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
