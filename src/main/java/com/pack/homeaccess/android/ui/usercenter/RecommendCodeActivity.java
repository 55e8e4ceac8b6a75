/*
 * Shows the referral reward page. initView asks for the reward amount and for the list of reward
 * messages, and the replies fill the amount text and start the vertical ticker. The two share
 * buttons first request storage read and write permission. getBitmap then inflates a share card
 * off screen, sizes it to the display, fills in the on-screen amount and the stored QR code image,
 * and writes the card as a JPEG to the cache folder before handing it to a share screen. The
 * face-to-face entry opens the QR code dialog instead.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.SDCardPaths;
import com.caltezo.utils.SPUtils;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.dialog.QCodeDialog;
import com.pack.homeaccess.android.entity.MemberDataEntity;
import com.pack.homeaccess.android.entity.RewardListEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.widget.VerticalTextview;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RecommendCodeActivity extends BaseRxActivity {

    /**
     * Request codes that onRequestSuccess uses to tell the reward amount reply from the reward
     * message list reply.
     */
    private final int GET_MASTER_REWARD = 1129;
    private final int GET_REWARD_LIST = 1130;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.img_friends)
    ImageView imgFriends;
    @BindView(R.id.index_msg_title)
    VerticalTextview index_msg_title;

    @Override
    public void initView(Bundle bundle) {
        // The page's layout has its own back button (img_back), so the base title bar is hidden.
        showActionBar(false);
        // Both requests are sent at once and may answer in either order; each reply only touches
        // its own view.
        SendRequest.getMasterReward(GET_MASTER_REWARD, this.hashCode());
        SendRequest.getRewardList(GET_REWARD_LIST, this.hashCode());
        Glide.with(this).load(R.mipmap.wechat_share).into(imgFriends);
    }






    @OnClick({R.id.img_back, R.id.img_friends, R.id.img_friends_quan, R.id.ll_mianduimian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_friends:
                // Both share buttons run the same permission chain and differ only in the type
                // passed to getBitmap: 1 picks the friend-chat share screen, 2 the timeline share
                // screen.
                AndPermission.with(mContext).permission(Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE).onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //将后台返回的静态数据与二维码合并成一张图片
                        getBitmap(1);
                    }
                }).onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // A denial only shows a toast naming file read and write; nothing is drawn
                        // or shared.
                        showToast(getString(R.string.permission_err, "文件读写"));
                    }
                }).start();
                break;
            case R.id.img_friends_quan:
                AndPermission.with(mContext).permission(Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE).onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //将后台返回的静态数据与二维码合并成一张图片
                        getBitmap(2);
                    }
                }).onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        showToast(getString(R.string.permission_err, "文件读写"));
                    }
                }).start();
                break;
            case R.id.ll_mianduimian:
                new QCodeDialog(mContext).show();
                break;
        }
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        int status = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);
        if (requestCode == GET_MASTER_REWARD) {
            MemberDataEntity entity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), MemberDataEntity.class);
            // The amount gets the yuan suffix here, and getBitmap later copies this displayed
            // text, suffix included, into the share card.
            tvMoney.setText(entity.getMaster_auth_pass_master_reward() + "元");
        } else if (requestCode == GET_REWARD_LIST) {

            RewardListEntity entity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), RewardListEntity.class);
            ArrayList<String> lists = new ArrayList<>();
            for (int i = 0; i < entity.getList().size(); i++) {
                lists.add(entity.getList().get(i));
            }
            index_msg_title.setTextColor(Color.WHITE);//设置运动的文字的颜色
            // The ticker is given its list and timing before startAutoScroll, so scrolling begins
            // with the received messages.
            index_msg_title.setTextList(lists);
            index_msg_title.setTextStillTime(3000);//文字停留的时间
            index_msg_title.setAnimTime(700);//动画时间
            index_msg_title.startAutoScroll();//开始滚动

        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        // Failures of either request only close the loading dialog; the amount text and the ticker
        // are left unchanged.
        closeLoadingDialog();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recommend_code1;
    }



    private void getBitmap(final int type) {
        // The card is inflated without a parent and never attached to the window, so it has to be
        // measured and laid out by hand before it can be drawn.
        final View view = LayoutInflater.from(this).inflate(R.layout.item_image_detail, null).findViewById(R.id.llShareInfo);
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The display's pixel size bounds the card: its width is forced to the screen width, and
        // its height may be anything up to the screen height.
        final int width = dm.widthPixels;
        int height = dm.heightPixels;
        //最重要的方法，一定要调用此方法测量view的宽高，不然显示不出来
        view.layout(0, 0, width, height);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        // The second layout uses the measured size. A card measuring 1080 by 1400 on a 1080 by
        // 2340 screen is drawn 1400 pixels tall, not full screen.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        final ImageView imageView = view.findViewById(R.id.img_qcode);
        TextView tvAmount = view.findViewById(R.id.tv_money);
        // The amount comes from the visible tvMoney text, so sharing before the amount reply
        // arrives uses whatever that view holds at the time.
        tvAmount.setText("领取" + tvMoney.getText().toString() + "现金红包");
        // The QR code address is read from stored preferences. Drawing and sharing happen only in
        // this Glide callback, after the decoded bitmap is delivered, so nothing is shared if the
        // image fails to load.
        Glide.with(imageView).asBitmap().load(SPUtils.getInstance(mContext).getQrcode()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
                //利用bitmap生成缓存图片
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    // Runs only when the card has a non-zero laid-out size, and the bitmap matches
                    // that size in 32-bit ARGB.
                    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // The white fill gives the card an opaque background, since JPEG keeps no
                    // transparency.
                    canvas.drawColor(Color.WHITE);
                    view.layout(0, 0, view.getWidth(), view.getHeight());
                    view.draw(canvas);
                    FileOutputStream fos = null;
                    try {
                        // The millisecond timestamp names the file, so each share writes a new
                        // JPEG in the cache folder instead of overwriting the last one.
                        File file = new File(SDCardPaths.CACHE_PATH + "/" + System.currentTimeMillis() + ".jpg");
                        if (!file.exists()) {
                            file.getParentFile().mkdir();
                            file.createNewFile();
                        }
                        fos = new FileOutputStream(file);
                        // Quality 100 keeps the card's text and QR code with the least compression
                        // loss.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();
                        // The shared image is not the written file: insertImage adds the bitmap to
                        // the media store, and the URI it returns becomes the stream extra. Type 1
                        // targets the friend-chat share activity of the package named below, any
                        // other type its timeline share activity, and both go through a chooser.
                        if (type == 1) {
                            Intent shareIntent = new Intent();
                            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                            shareIntent.setComponent(comp);
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.setType("image/*");
                            //指定bitmap来分享的图片
                            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null)));
                            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(Intent.createChooser(shareIntent, "sharePictureToWechatFriend"));
                        } else {
                            Intent shareIntent = new Intent();
                            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                            shareIntent.setComponent(comp);
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.setType("image/*");
                            //指定bitmap来分享的图片
                            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null)));
                            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(Intent.createChooser(shareIntent, "sharePictureToWechatFriend"));
                        }


                    } catch (IOException e) {
                        // An I/O failure while writing the file is only logged, and no share
                        // screen opens.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
