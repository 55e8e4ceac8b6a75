/*
 * Shows a bottom sheet of share targets and sends the share through the WeChat open SDK as one of
 * three kinds: a mini-program card to a chat, a web page link to a chat, or a web page link to the
 * timeline. The constructors store the title, text, link and user id, and the two Bitmap
 * constructors encode a thumbnail into thumbByte. onCreateView inflates the layout and
 * setUiBeforShow attaches onClick to each button. onClick then either hands the choice to an
 * OnShareSelectedCallback or calls shareWX with type 0, 1 or 2. The static doShareWX repeats the
 * same three kinds without a dialog, and the bitmap helpers below it are static so other code can
 * use them.
 */
package com.pack.homeaccess.android.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.pack.homeaccess.android.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.ByteArrayOutputStream;

public class MasterShareDialog extends BottomBaseDialog<MasterShareDialog> implements View.OnClickListener {
	private Context context;
	private Activity activity;
	private String title,text,imageUrl,linkUrl;
	private ImageView wechat_iv,wechatcircle_iv;
	private TextView cancel_tv,wechat_xcx_tv,wechat_wy_tv;
    private boolean isOnlyFriend;
	private String miniProgramPath;
    /**
     * When set, the wechat_iv, wechatcircle_iv and wechat_xcx_tv buttons report a SHARE_MEDIA
     * value to the caller instead of calling shareWX.
     */
    public interface OnShareSelectedCallback {
        void onselected(SHARE_MEDIA shareType);
    }
    private Bitmap wbitmap;
	private OnShareSelectedCallback shareSelectedCallback;
	private String mTitle, mText, mImageUrl, mLinkUrl,user_id;
    /**
     * Encoded cover image used only by the mini-program branch (type 0) of shareWX; only the two
     * Bitmap constructors fill it.
     */
    private byte[] thumbByte;
	/**
	 * Encodes wbitmap, or the app logo scaled to 100 by 100 when it is null, into thumbByte;
	 * bmpToByteArray is called with true, so that bitmap is recycled and the caller must not draw
	 * wbitmap afterwards.
	 */
	public MasterShareDialog(Context context, String title, String text, String imageUrl, String linkUrl, String user_id, Bitmap wbitmap) {
        super(context);
		this.context = context;
		this.mTitle = title;
		this.mText = text;
		this.mImageUrl = imageUrl;
		this.mLinkUrl = linkUrl;
		this.user_id = user_id;

        if (wbitmap != null) {
            thumbByte = bmpToByteArray(wbitmap, true);
        } else {
            Bitmap bitmap = ((BitmapDrawable) mContext.getResources().getDrawable(R.mipmap.ic_logo)).getBitmap();
            Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
            thumbByte = bmpToByteArray(bmp, true);
        }
	}

    /**
     * Stores the texts and the callback only; no thumbnail is encoded here.
     */
    public MasterShareDialog(Context context, String title, String text, String imageUrl, String linkUrl, String user_id, OnShareSelectedCallback shareSelectedCallback) {
        super(context);
        this.mTitle = title;
        this.mText = text;
        this.mImageUrl = imageUrl;
        this.mLinkUrl = linkUrl;
        this.user_id = user_id;
        this.shareSelectedCallback = shareSelectedCallback;
    }

    /**
     * Same thumbnail handling as the first Bitmap constructor, plus isOnlyFriend, which
     * onCreateView reads to hide the timeline row.
     */
    public MasterShareDialog(Context context, String title, String text, String imageUrl, String linkUrl, String user_id, Bitmap wbitmap, boolean isOnlyFriend) {
        super(context);
        this.context = context;
        this.mTitle = title;
        this.mText = text;
        this.mImageUrl = imageUrl;
        this.mLinkUrl = linkUrl;
        this.user_id = user_id;
        this.wbitmap = wbitmap;
        this.isOnlyFriend = isOnlyFriend;
        if (wbitmap != null) {
            thumbByte = bmpToByteArray(wbitmap, true);
        } else {
            Bitmap bitmap = ((BitmapDrawable) mContext.getResources().getDrawable(R.mipmap.ic_logo)).getBitmap();
            Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
            thumbByte = bmpToByteArray(bmp, true);
        }
    }

    /**
     * Returns this so it can be chained after a constructor; a null or empty path makes shareWX
     * fall back to the default mini-program page built from user_id.
     */
    public MasterShareDialog setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
        return this;
    }

    @Override
	public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_share_mastercore, null);
		wechat_iv = inflate.findViewById(R.id.wechat_iv);
		wechatcircle_iv = inflate.findViewById(R.id.wechatcircle_iv);
		cancel_tv = inflate.findViewById(R.id.cancel_tv);
        wechat_xcx_tv = inflate.findViewById(R.id.wechat_xcx_tv);
		wechat_wy_tv = inflate.findViewById(R.id.wechat_wy_tv);

        View lly_share_cir = inflate.findViewById(R.id.lly_share_cir);
		// GONE rather than INVISIBLE, so the hidden timeline row also gives up its space and only
		// chat targets remain.
		lly_share_cir.setVisibility(isOnlyFriend ? View.GONE : View.VISIBLE);
		return inflate;
	}

	@Override
	public void setUiBeforShow() {
		// Every view found in onCreateView gets this listener; cancel_tv has no case in onClick,
		// so it only reaches dismiss.
		wechat_iv.setOnClickListener(this);
		wechatcircle_iv.setOnClickListener(this);
		cancel_tv.setOnClickListener(this);
        wechat_xcx_tv.setOnClickListener(this);
		wechat_wy_tv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Type codes passed to shareWX are 0 for a mini-program card to a chat, 1 for a web page
		// to a chat and 2 for a web page to the timeline; wechat_wy_tv ignores the callback and
		// always shares directly.
		switch (v.getId()){
			case R.id.wechat_iv:
                if (shareSelectedCallback != null) {
                    shareSelectedCallback.onselected(SHARE_MEDIA.WEIXIN);
                } else {
                    shareWX(0);
                }
				break;
			case R.id.wechat_wy_tv:
                shareWX(1);
				break;
			case R.id.wechatcircle_iv:
                if (shareSelectedCallback != null) {
                    shareSelectedCallback.onselected(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    shareWX(2);
                }
				break;
            case R.id.wechat_xcx_tv:
                if (shareSelectedCallback != null) {
                    shareSelectedCallback.onselected(SHARE_MEDIA.WEIXIN);
                } else {
                    shareWX(0);
                }
                break;
		}
		// Runs after every click, including cancel, so the dialog closes once the request has been
		// sent or the callback has returned.
		dismiss();
	}
    @Override
    public void dismiss() {
        super.dismiss();
        // The Handler is built on the calling thread's looper; 500 ms after closing it hides
        // layout_1 and shows layout_0, so a dialog shown again starts on layout_0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.layout_1).setVisibility(View.GONE);
                findViewById(R.id.layout_0).setVisibility(View.VISIBLE);
            }
        }, 500);
    }

    /**
     * A new IWXAPI is created for each request; type 0 uses the cached thumbByte, while every
     * other type re-encodes the app logo at 100 by 100 and does not use wbitmap.
     */
    private void shareWX(int type) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        if (type ==0){
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = mLinkUrl;
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
            // Example: with miniProgramPath unset and user_id "42" the path becomes
            // pages/master/master?scene=42.
            miniProgramObj.path = TextUtils.isEmpty(miniProgramPath) ? "pages/master/master?scene=" + user_id : miniProgramPath;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = mTitle;                    // 小程序消息title
            msg.description = mText;               // 小程序消息desc
            msg.thumbData = thumbByte;      // 小程序消息封面图片，小于128k
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
            api.sendReq(req);
        }else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = mLinkUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = mTitle;
            msg.description = mText;
            Bitmap bitmap = ((BitmapDrawable) mContext.getResources().getDrawable(R.mipmap.ic_logo)).getBitmap();
            Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
            msg.thumbData = bmpToByteArray(bmp, true);
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // Any type other than 1, not only 2, is sent to the timeline.
            req.scene = type ==1?SendMessageToWX.Req.WXSceneSession:SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
        }
    }

    /**
     * Static counterpart of shareWX for callers without a dialog; when wbitmap is null, both
     * branches fall back to the app logo.
     */
    public static void doShareWX(Context context, String mLinkUrl, String miniProgramPath, String user_id, String mTitle, String mText, Bitmap wbitmap, int type) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        if (type ==0){
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = mLinkUrl;
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
            miniProgramObj.path = TextUtils.isEmpty(miniProgramPath) ? "pages/master/master?scene=" + user_id : miniProgramPath;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = mTitle;                    // 小程序消息title
            msg.description = mText;               // 小程序消息desc
            // needRecycle is true here, so a supplied wbitmap is recycled and is unusable after
            // this call; unlike the web page branch, it is encoded at its own size.
            msg.thumbData = bmpToByteArray(wbitmap != null ? wbitmap : Bitmap.createScaledBitmap(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_logo)).getBitmap(), 100, 100, true), true);      // 小程序消息封面图片，小于128k
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
            api.sendReq(req);
        }else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = mLinkUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = mTitle;
            msg.description = mText;

            // Whichever bitmap is chosen is scaled to 100 by 100 and encoded with needRecycle
            // false, so neither the scaled copy nor wbitmap is recycled by this call.
            Bitmap b = wbitmap != null ? wbitmap : ((BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_logo)).getBitmap();
            msg.thumbData = bmpToByteArray(Bitmap.createScaledBitmap(b, 100, 100, true), false);
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = type ==1?SendMessageToWX.Req.WXSceneSession:SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
        }
    }

    /**
     * bitmap 转换成 byte[] ，只作为缩略图
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        // The first attempt is lossless PNG; only if that exceeds 120000 bytes does the loop
        // switch to JPEG and retry at quality 100, 90 and so on down to 20, stopping once the
        // output fits. Example: a 200000-byte PNG leads to JPEG attempts at 100, then 90, and so
        // on; after the quality 20 attempt options reaches 10 and the loop ends, so the result can
        // still be above 120000 bytes.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        int options = 100;
        while (output.toByteArray().length > 120000 && options != 10) {  //循环判断压缩后图片是否大于120000字节,大于继续压缩
            output.reset();                                             //重置baos清空数据
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, output); //按质量options压缩，把压缩后的数据存放到baos中
            options -= 10;
        }
        // Recycling waits until after every compress call, because a recycled bitmap cannot be
        // compressed; the returned byte array no longer depends on the bitmap.
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        // Closing a ByteArrayOutputStream has no effect, so the catch is not expected to run.
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    public static Bitmap getViewBitmap(View view){
        // Both sides of the bitmap use the view's width, so the capture is square: a view taller
        // than it is wide is cut off at the bottom, and a shorter one is padded with white.
        // RGB_565 has no alpha channel, which is why the background is filled with white first.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getWidth(), Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);

        // The matrix scales by 1 on both axes, so the final createBitmap does not change the size.
        Matrix m = new Matrix();
        float sx = (float) 1 / 1;
        float sy = (float) 1 / 1;
        m.setScale(sx, sy);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }
    /**
      * 截取整个 View
      */
    public static Bitmap getFullViewBitmap(View view) {

        // Unlike getViewBitmap, this uses the view's own width and height, so the whole view is
        // captured; the view must already be laid out, since a width or height of 0 makes
        // createBitmap throw.
        int width = view.getWidth();

        int height = view.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(width, height,

                Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);

        canvas.drawColor(Color.WHITE);

        view.draw(canvas);
        // As in getViewBitmap, the unit scale leaves the size unchanged.
        Matrix m = new Matrix();
        float sx = (float) 1 / 1;
        float sy = (float) 1 / 1;
        m.setScale(sx, sy);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

}
