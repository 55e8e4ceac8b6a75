// Stand-in for Umeng login (not served): signs in the device's one WeChat account (openid kept per install, fresh access_token).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Unlike Umeng, no other app is opened: only WEIXIN counts as installed and signs in. Each sign-in
 * gives an openid stored once per install and a new access_token.
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    private final SharedPreferences sp;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        sp = context.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE);
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context.getApplicationContext());
        }
        return instance;
    }

    /** 只有微信账号可用 */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN;
    }

    /** 结果在主线程稍后回调（调用方在发起后才设置监听） */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (platform != SHARE_MEDIA.WEIXIN) {
                    listener.onError(platform, 0, new Throwable(platform + " 不可用"));
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("openid", getOpenid());
                data.put("access_token", UUID.randomUUID().toString().replace("-", ""));
                listener.onComplete(platform, 0, data);
            }
        });
    }

    private String getOpenid() {
        String openid = sp.getString("wx_openid", null);
        if (openid == null) {
            openid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("wx_openid", openid).apply();
        }
        return openid;
    }

    /** 没有第三方授权页，无结果要处理 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
