/*
 * Starts a third-party login through the Umeng social SDK for the QQ, WEIXIN or SINA platform and
 * forwards the SDK callbacks to one app-wide listener. A lazily built singleton holds that
 * listener. Each login call gives the SDK a fresh AuthLoginListener, which reads the listener
 * field when a callback fires, so set the listener before calling a login method.
 */
package com.pack.homeaccess.android.utils;

import android.app.Activity;

import com.caltezo.utils.LogUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方登录工具类
 */

public class ThirdLoginManager {

    private static ThirdLoginManager thirdLoginManager;

    private ThirdLoginManager() {

    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the first test from each creating an instance.
     */
    public static ThirdLoginManager getInstance() {
        if (null == thirdLoginManager) {
            synchronized (ThirdLoginManager.class) {
                if (null == thirdLoginManager) {
                    thirdLoginManager = new ThirdLoginManager();
                }
            }
        }
        return thirdLoginManager;
    }
    /**
     * Only one listener is held, and a later set replaces the earlier one. Every pending
     * AuthLoginListener consults this field when its callback arrives, not when the login began.
     */
    public IOAuthLoginedListener mListener;

    public interface IOAuthLoginedListener {
        void onOAuthLoginSuccess(SHARE_MEDIA platform, Map<String, String> data);

        void onOAuthLoginCancel();

        void onAuthStart();

        void onFailure();
    }

    public void setIOAuthLoginedListener(IOAuthLoginedListener listener) {
        mListener = listener;
    }

    /**
     * The result arrives asynchronously through the new AuthLoginListener. The three login methods
     * differ only in the platform constant.
     */
    public void loginByQQ(Activity activity) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, new AuthLoginListener());
    }

    public void loginBywx(Activity activity) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new AuthLoginListener());
    }

    public void loginByWeiBo(Activity activity) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.SINA, new AuthLoginListener());

    }

    /**
     * Non-static inner class, so each callback reaches the singleton's mListener. When no listener
     * is set, every callback does nothing beyond logging.
     */
    public class AuthLoginListener implements UMAuthListener {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (null != mListener) mListener.onAuthStart();
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // The whole returned map is logged and then passed on unchanged together with the
            // platform. The int argument is dropped.
            LogUtil.d(ThirdLoginManager.class.toString(), map.toString());
            if (null != mListener) mListener.onOAuthLoginSuccess(share_media, map);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Only the error text is logged; the listener receives onFailure with no platform or
            // cause.
            LogUtil.e(ThirdLoginManager.class.toString(), throwable.toString());
            if (mListener != null) mListener.onFailure();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            if (null != mListener) mListener.onOAuthLoginCancel();
        }
    }
}
