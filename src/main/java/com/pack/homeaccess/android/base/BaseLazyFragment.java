/*
 * Base fragment for lazy loading. onAttach stores the context and onCreate loads SPUtils and TAG.
 * Subclasses call onCreateView(View) with their inflated root to bind ButterKnife.
 * setUserVisibleHint routes visibility changes to onVisible, which calls lazyLoad, or to
 * onInvisible. The status bar is set up only when a subclass calls initImmersionBar, and is
 * re-applied when the fragment is unhidden. Toast, navigation and loading-dialog helpers mirror
 * those in BaseActivity.
 */
package com.pack.homeaccess.android.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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

public abstract class BaseLazyFragment extends Fragment {

    protected ImmersionBar mImmersionBar;

    protected Context mContext;

    protected String TAG;

    protected SPUtils spUtils;

    private ProgressDialog progressDialog;

    Unbinder unbinder;

    /**
     * Updated on every setUserVisibleHint call.
     */
    protected boolean isVisible; //fragment是否可见

    protected boolean isPrepared; //控件是否初始化

    protected boolean mHasLoadedOnce;//是否首次加载

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after onAttach, so getActivity() is already available for the preferences lookup.
        spUtils = SPUtils.getInstance(getActivity());
        TAG = getClass().getSimpleName();
    }

    /**
     * This is a plain helper, not the framework's onCreateView, so subclasses must call it
     * themselves; with a null view nothing is bound and unbinder stays null.
     */
    public void onCreateView(View view) {
        if (view != null) {
            unbinder = ButterKnife.bind(this, view);
        }
    }

    /**
     * 设置电池条的颜色
     */
    protected void initImmersionBar() {
        // Not called by this class; subclasses call it when they want the fragment to control the
        // status bar.
        mImmersionBar = ImmersionBar.with(this);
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
        // Destroys ImmersionBar state only if initImmersionBar was called.
        if (mImmersionBar != null) ImmersionBar.destroy(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the fragment's bar settings each time it is shown again after being hidden.
        if (!hidden)
            if (mImmersionBar != null) {
                mImmersionBar.init();
            }
    }

    /**
     * 懒加载
     */

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super stores it. Each time the fragment becomes visible,
        // lazyLoad runs again, because this class has no run-once guard.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    /**
     * 显示toast
     *
     * @param str String
     */
    public void showToast(String str) {
        // Unlike the activity version, exceptions from ToastUtil are not caught here.
        if (!TextUtils.isEmpty(str)) {

            ToastUtil.show(str);

        }
    }

    protected void showToast(int resId) {
        if (resId > 0)
            ToastUtil.show(resId);
    }

    protected void showCenterToast(String str, int resId) {
        // Uses mContext from onAttach, which is null until the fragment is attached.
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
        return !TextUtils.isEmpty(spUtils.getUser_Access_Token());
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
            if (progressDialog == null) {
                // Created once with the host activity; as in BaseActivity, canCancel only applies
                // at creation and the title is updated on each call.
                progressDialog = ProgressDialog.show(getActivity(), title, canCancel);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            progressDialog.setLoadText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeLoadingDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void onInvisible() {
    }

    /**
     * Called from onVisible each time the fragment becomes visible to the user.
     */
    protected abstract void lazyLoad();
}
