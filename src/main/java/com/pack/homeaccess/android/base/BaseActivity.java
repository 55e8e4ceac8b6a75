/*
 * Base class for the app's screens. onCreate sets shared state (context references, TAG, screen
 * metrics, stored preferences) and registers the activity with ActivityManagerUtil. It then
 * requests no title, locks portrait and installs a common shell layout with a title bar, inflating
 * the subclass layout from provideContentViewId into the shell's content frame. After that it
 * binds ButterKnife, calls the subclass's initView and sets up the status bar. Title-bar clicks go
 * to overridable hooks. It also offers toast, navigation and login-state helpers that read
 * SPUtils, plus a loading dialog that is created lazily and closed in onDestroy.
 */
package com.pack.homeaccess.android.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltezo.utils.ActivityManagerUtil;
import com.caltezo.utils.KeyBoardUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.SPUtils;
import com.caltezo.utils.Util;
import com.caltezo.widget.ProgressDialog;
import com.caltezo.widget.TitleBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.ui.MainActivity;
import com.pack.homeaccess.android.ui.SplashActivity;
import com.pack.homeaccess.android.ui.index.MemberActivity;
import com.pack.homeaccess.android.ui.user.LoginActivity;
import com.pack.homeaccess.android.utils.ToastUtil;
import com.pack.homeaccess.android.wxapi.WXPayEntryActivity;
import com.umeng.socialize.UMShareAPI;

public abstract class BaseActivity extends AppCompatActivity {

    protected ImmersionBar mImmersionBar;

    protected Context mContext;
    protected Activity mActivity;

    protected String TAG;

    private ProgressDialog progressDialog;

    protected SPUtils spUtils;

    public DisplayMetrics displayMetrics;

    public TitleBarLayout mTitleBar;
    private FrameLayout mContentLayout;
    private RelativeLayout mTitlebarLayout;

    Unbinder unbinder;

    /**
     * Subclass hook run in onCreate after the no-title feature and orientation are applied but
     * before any layout is inflated, so window features can still be requested here.
     */
    public void doBeforeSetContentViewOnChild() {
        // nothing to do
    }

    // 不允许调整系统字体设置
    @Override
    public Resources getResources() {
        // Pins fontScale to 1 so text ignores the system font-size setting: with a scale of 1.3,
        // resources are rebuilt from a context with scale 1, and scaledDensity is set equal to
        // density (e.g. 3.0 becomes 3.0), making sp sizes match dp.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics metrics = res.getDisplayMetrics();
        if (config.fontScale != 1) {
            config.fontScale = 1;
            res = createConfigurationContext(config).getResources();
            metrics.scaledDensity = config.fontScale * metrics.density;
        }
        return res;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order below matters: requestWindowFeature must run before any content is set, and
        // ButterKnife can only bind after the shell and subclass layout are inflated.
        super.onCreate(savedInstanceState);

        mContext = this;
        mActivity = this;


        TAG = getClass().getSimpleName();

        // Filled from the default display; public so subclasses can read screen width and height.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        spUtils = SPUtils.getInstance(this);
        doBeforeSetcontentView();
        doBeforeSetContentViewOnChild();
        initActionBar();

        // Bound after initActionBar so annotated views already exist in the hierarchy, and before
        // initView so subclasses can use them.
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
        initImmersionBar();
    }

    /**
     * Layout resource inflated into the shell's content frame, beneath the title bar.
     */
    protected abstract int provideContentViewId();

    /**
     * Requires onCreate to have run, because mTitleBar is used here without the null check that
     * setActionBarStyle performs.
     */
    protected void showBack(boolean isBack) {
        mTitleBar.setActionType(isBack ? TitleBarLayout.ActionType.LEFT_IMG : TitleBarLayout.ActionType.ONLY_TITLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 设置电池条的颜色
     */
    private void initImmersionBar() {
        //在BaseActivity里初始化
        if (!(this instanceof MainActivity) && !(this instanceof SplashActivity) && !(this instanceof MemberActivity)) {
            //一般带状态栏字体为黑色
            mImmersionBar = ImmersionBar.with(this);
            // Every activity except MainActivity, SplashActivity and MemberActivity gets dark
            // status-bar icons; the 0.2f is the fallback status-bar alpha ImmersionBar applies
            // where dark icons are unsupported.
            mImmersionBar
                    .keyboardEnable(true);
            mImmersionBar.statusBarDarkFont(true, 0.2f);
            mImmersionBar.init();
        } else {
            // The three excluded screens get keyboard handling only and keep the default
            // status-bar icon colour.
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar
                    .keyboardEnable(true);
            mImmersionBar
                    .init();
        }
    }

    private void initActionBar() {
        // Calls super directly to install the shared shell; the subclass layout is placed inside
        // layout_content rather than replacing the whole window content.
        super.setContentView(R.layout.activity_abstract_title);
        mContentLayout = findViewById(R.id.layout_content);
        // Clears any children from the frame so that it holds only the subclass layout.
        mContentLayout.removeAllViews();
        mTitleBar = findViewById(R.id.titlebar);
        mTitlebarLayout = findViewById(R.id.titlebar_layout);
        int rawstatusBarHeight = getResources().getDimensionPixelSize(R.dimen.titlebar_statusbar_height);
        // Title bar height is the configured dimension minus the real status-bar height, e.g.
        // 200px minus 72px gives 128px.
        int statusBarHeight = rawstatusBarHeight - ImmersionBar.getStatusBarHeight(this);
        // Below KitKat the outer title-bar container is resized as well; the casts assume the
        // parent layout types defined in activity_abstract_title.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTitlebarLayout.getLayoutParams();
            params.height = statusBarHeight;
        }
        RelativeLayout.LayoutParams titleBarParams = (RelativeLayout.LayoutParams) mTitleBar.getLayoutParams();
        titleBarParams.height = statusBarHeight;
        View.inflate(this, provideContentViewId(), mContentLayout);
        // Called manually because the subclass views were added after super.setContentView had
        // already notified the window.
        onContentChanged();
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subclass hook runs first, then onBackPressed, which also closes the soft
                // keyboard.
                actionBackClickEvent();
                onBackPressed();
            }
        });
        mTitleBar.setOnCloseRClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionCloseRightClickEvent();
            }
        });
        mTitleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionRightClickEvent();
            }
        });
        // getBaseTitleBar returns mTitleBar, so these set the default text colour for all three
        // title-bar areas.
        getBaseTitleBar().setLeftSideTxtColor(R.color.titlebar_txt_color);
        getBaseTitleBar().setTitleTxtColor(R.color.titlebar_txt_color);
        getBaseTitleBar().setRightSideTxtColor(R.color.titlebar_txt_color);
    }


    private void doBeforeSetcontentView() {
        // Registered here and removed in onDestroy through finishActivity.
        ActivityManagerUtil.getInstance().addActivity(this);
        // 无title
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // WXPayEntryActivity is the only activity not locked to portrait.
        if (!(this instanceof WXPayEntryActivity))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);   // (横)竖屏设置

    }

    /**
     * 显示toast
     *
     * @param str String
     */
    protected void showToast(String str) {
        // A null or empty message shows nothing. Any Exception or Error thrown while showing the
        // toast (such as OutOfMemoryError) is printed, and Error also triggers Util.gc.
        try {
            if (!TextUtils.isEmpty(str)) {

                ToastUtil.show(str);

            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (java.lang.Error error) {
            error.printStackTrace();

            Util.gc();
        }
    }

    protected void showToast(int resId) {
        // Zero or negative resource ids are ignored.
        if (resId > 0)
            ToastUtil.show(resId);
    }

    protected void showCenterToast(String str, int resId) {
        // Shown only when both a non-empty message and a positive icon id are given.
        if (!TextUtils.isEmpty(str) && resId > 0)
            ToastUtil.cutomeToast(this, str, resId);
    }

    protected void showSuccessToast() {
        ToastUtil.cutomeToast(this, "成功提示", R.mipmap.ic_toast_success);
    }

    protected void showFailToast() {
        ToastUtil.cutomeToast(this, "失败提示", R.mipmap.btn_top_share_w);
    }

    /**
     * Empty default hooks for title-bar clicks; subclasses override them as needed.
     */
    public void actionBackClickEvent() {
    }

    public void actionCloseRightClickEvent() {
    }

    public void actionRightClickEvent() {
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

    public void startAndFinishNewAcitvity(Class<?> cls) {
        PageSwitchUtil.start(this, cls);
        // mContext is this activity, so the new screen is started first and then this one is
        // finished.
        finishCurrentAty(mContext);
    }

    public void startAndFinishNewAcitvityForResult(Class<?> cls, int requestCode) {
        PageSwitchUtil.startForResult(this, cls, requestCode);
        finishCurrentAty(mContext);
    }

    public void startAndFinishNewAcitvity(Intent cls) {
        PageSwitchUtil.start(this, cls);
        finishCurrentAty(mContext);
    }

    public void startAndFinishNewAcitvityForResult(Intent cls, int requestCode) {
        PageSwitchUtil.startForResult(this, cls, requestCode);
        finishCurrentAty(mContext);
    }

    /**
     * 销毁并退出当前界面
     */
    public void finishCurrentAty(Context context) {
        // The context is cast to Activity, so passing a non-Activity context throws
        // ClassCastException.
        PageSwitchUtil.finish((Activity) context);
    }


    public boolean isLogin() {
        // Logged in means a non-empty access token is stored in preferences.
        return !TextUtils.isEmpty(spUtils.getUser_Access_Token());
    }

    public boolean isApplyin() {
        // True only when the stored auth status equals 1.
        return 1 == spUtils.getAuthStatus();
    }

    public void toLogin() {
        PageSwitchUtil.start(this, LoginActivity.class);
    }

    public void toLoginForResult(int requestCode) {
        PageSwitchUtil.startForResult(this, LoginActivity.class, requestCode);
    }

    public boolean isGetUserInfo() {
        return !TextUtils.isEmpty(spUtils.getMemberNo());
    }

    public boolean checkNecessaryUserInfoValue() {
        return !TextUtils.isEmpty(spUtils.getEmail());
    }

    public boolean checkPartofUserInfoValue() {
        // All three of school, grade and class must be non-empty.
        return !TextUtils.isEmpty(spUtils.getSchool()) &&
                !TextUtils.isEmpty(spUtils.getGrade()) &&
                !TextUtils.isEmpty(spUtils.getClassx());
    }

    public void setActionBarStyle(TitleBarLayout.ActionType type) {
        // Does nothing if the title bar is not yet set, unlike showBack.
        if (mTitleBar != null) {
            mTitleBar.setActionType(type);
        }
    }

    public void showActionBar(boolean isShow) {
        // Hides or shows both the outer container and the bar so that neither leaves empty space.
        if (mTitlebarLayout != null && mTitleBar != null) {
            mTitlebarLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
            mTitleBar.setVisibility((isShow) ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitleTxt(String title) {
        // A null title is ignored, but an empty string still clears the text.
        if (mTitleBar != null && title != null) {
            mTitleBar.setTitleTxt(title);
        }
    }

    public TitleBarLayout getBaseTitleBar() {
        return mTitleBar;
    }

    //==================================================================
    //
    // 抽象方法
    // 每个子类必须要去实现
    //==================================================================

    // 初始化view
    public abstract void initView(Bundle saveInstanceState);

    @Override
    public void onBackPressed() {
        KeyBoardUtil.closeKeyBoard(this);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {

        // Dropping the reference means the dialog is not reused after destruction.
        closeLoadingDialog();
        progressDialog = null;

        ActivityManagerUtil.getInstance().finishActivity(this);

        if (mImmersionBar != null) {
            // ImmersionBar 3.x 随Activity销毁自行清理
        }
        super.onDestroy();
        // Unbinding happens after super.onDestroy, so view references remain valid until then.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    public void changeFragment(int container, Fragment fragment) {
        // Replace plus addToBackStack lets Back restore the previous fragment; commit runs
        // asynchronously.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(container, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...", false);
    }

    public void showLoadingDialog(String title) {
        showLoadingDialog(title, false);
    }

    public void showLoadingDialog(String title, boolean canCancel) {
        try {
            // The dialog is created once and reused: calling ("A", true) and then ("B", false)
            // shows text B but keeps the cancelable setting from the first call, because canCancel
            // only applies at creation.
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(this, title, canCancel);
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
            // Dismisses only a dialog that is currently showing; exceptions are printed and not
            // rethrown.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Passes results on to UMShareAPI for share and login callbacks; its failures are
            // caught so the activity's own handling is not affected.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
