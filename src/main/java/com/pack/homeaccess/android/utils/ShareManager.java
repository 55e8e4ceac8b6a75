/*
 * Sets up sharing and renders a store name and service text into a fixed-size share image. preinit
 * and initShare prepare the Umeng share API and register the WeChat app id. fillShareViews builds
 * a card of views off screen, lays it out at 500 by 400 pixels and draws it into a bitmap for the
 * callback. The single instance is created on the first getInstance call and has no fields.
 */
package com.pack.homeaccess.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pack.homeaccess.android.R;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;

/**
 * description ： 分享组件初始化；生成师傅微店分享卡片（小程序封面图，5:4）
 */
public class ShareManager {
    private static final int CARD_WIDTH = 500;
    private static final int CARD_HEIGHT = 400;
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static ShareManager instance;

    public interface BitmapCreatCallback {
        void onSuccess(Bitmap bitmap);

        void onFail();
    }

    public static ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /**
     * 预初始化：建好分享、第三方登录的 API
     */
    public void preinit(Context context) {
        UMShareAPI.get(context);
    }

    /**
     * 初始化分享：向微信注册分享用的 AppId（MasterShareDialog 用它发消息）
     */
    public void initShare(Context context) {
        // The third argument tells the WeChat SDK to check the app signature.
        WXAPIFactory.createWXAPI(context, WX_APP_ID, true).registerApp(WX_APP_ID);
    }

    /**
     * 把店铺名和服务内容填进分享卡片，画成图片
     */
    public void fillShareViews(Context context, String serviceInfo, String storeName, BitmapCreatCallback callback) {
        try {
            // The application context keeps the card's views from holding the caller's activity.
            Context ctx = context.getApplicationContext();
            LinearLayout card = new LinearLayout(ctx);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setBackgroundColor(Color.WHITE);
            // All sizes here are raw pixels, not dp, so the image comes out the same on every
            // screen density.
            card.setPadding(30, 30, 30, 30);

            ImageView logo = new ImageView(ctx);
            logo.setImageResource(R.mipmap.ic_logo);
            card.addView(logo, new LinearLayout.LayoutParams(90, 90));

            TextView name = new TextView(ctx);
            name.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
            name.setTextColor(0xff333333);
            name.setTypeface(Typeface.DEFAULT_BOLD);
            name.setSingleLine(true);
            // Long store names are cut to one line with an ellipsis; the service text below gets
            // up to four lines.
            name.setEllipsize(TextUtils.TruncateAt.END);
            name.setPadding(0, 24, 0, 16);
            name.setText(storeName);
            card.addView(name);

            TextView service = new TextView(ctx);
            service.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28);
            service.setTextColor(0xff666666);
            service.setMaxLines(4);
            service.setEllipsize(TextUtils.TruncateAt.END);
            service.setText(serviceInfo);
            card.addView(service);

            // Measuring and laying out by hand is needed because the card is never attached to a
            // window; without it the views would have no size and draw nothing.
            card.measure(View.MeasureSpec.makeMeasureSpec(CARD_WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(CARD_HEIGHT, View.MeasureSpec.EXACTLY));
            card.layout(0, 0, CARD_WIDTH, CARD_HEIGHT);
            // ARGB_8888 takes four bytes a pixel: 500 × 400 × 4 = 800,000 bytes.
            Bitmap bitmap = Bitmap.createBitmap(CARD_WIDTH, CARD_HEIGHT, Bitmap.Config.ARGB_8888);
            card.draw(new Canvas(bitmap));
            // The callback runs synchronously on the calling thread before this method returns;
            // any exception while building or drawing goes to onFail instead.
            callback.onSuccess(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFail();
        }
    }
}
