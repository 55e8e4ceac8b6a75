/*
 * A launch screen gated by a user agreement: until the stored agreement flag is 1, an
 * AgreementDialog is shown, and rejecting closes the activity while agreeing stores the flag and
 * continues. After agreement, processLogic initialises app-wide state and then runs either a
 * five-second skip countdown for returning users or a three-page guide banner on first launch. The
 * countdown, the skip text, the join text and the last guide arrow all lead to go2Main, which
 * opens MainActivity. The countdown subscription is kept in a field so that onDestroy can stop it.
 */
package com.pack.homeaccess.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.HttpResult;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.App;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.widget.AgreementDialog;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseRxActivity{
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.jump_tv)
    TextView jump_tv;
    @BindView(R.id.tv_join)
    TextView tv_join;
    /**
     * Only set at its declaration, so in this class it is always 0 when passed to MainActivity.
     */
    private int gotoOther = 0;
    /**
     * Stays null on the first-launch guide path and before agreement, because only the countdown
     * branch assigns it.
     */
    private Disposable mdDisposable = null;
    @Override
    public void initView(Bundle savedInstanceState) {
        showActionBar(false);
        // Any stored value other than 1 shows the dialog, so the user must agree before anything
        // else runs.
        if(spUtils.getIsAgreement() == 1){
            doAfterAgreement();
        }else{
            new AgreementDialog(this).setOnAgreementListener(new AgreementDialog.OnAgreementListener() {
                @Override
                public void onAgree() {
                    spUtils.setIsagreement(1);
                    doAfterAgreement();
                }

                @Override
                public void onReject() {
                    finish();
                }
            }).show();
        }
    }

    private void doAfterAgreement(){
        processLogic();
    }
    @Override
    protected void onDestroy() {
        // Needed because the countdown exists only for returning users who have already agreed;
        // disposing stops a pending go2Main after the screen is gone.
        if(mdDisposable != null){
            mdDisposable.dispose();
        }
        super.onDestroy();

    }


    private void processLogic(){
        // Runs only after agreement, because doAfterAgreement is the only caller of processLogic.
        App.getApp().initNeed();

        List<Integer> datas = new ArrayList<>();
        if(spUtils.getIsFirist() == 0){
            // 非第一次进来  显示正常splash
            xbanner.setVisibility(View.GONE);
            tv_join.setVisibility(View.GONE);
            jump_tv.setVisibility(View.VISIBLE);
            // intervalRange emits 0 to 4, the first at once and then one per second, so the label
            // counts 跳过5s, 4s, 3s, 2s, 1s. It completes right after value 4, at about four
            // seconds.
            mdDisposable = Flowable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    // 执行次数回调
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            jump_tv.setText("跳过" + (5 - aLong) + "s");
                        }
                    })
                    // 执行结束
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            // Disposes first so the subscription is released before navigation.
                            mdDisposable.dispose();
                            go2Main();
                        }
                    })
                    .subscribe();

        }else{
            // 第一次进来 显示引导页
            xbanner.setVisibility(View.VISIBLE);
            jump_tv.setVisibility(View.GONE);
            // The first-launch flag is cleared before the guide is shown, so the next launch gets
            // the countdown even if this one leaves the guide early.
            spUtils.setIsFirist(0);
            datas.add(R.mipmap.startup1);
            datas.add(R.mipmap.startup2);
            datas.add(R.mipmap.startup3);
            // Three pages, one per drawable; the adapter below ignores the model and picks what to
            // show by position.
            xbanner.setData(R.layout.layout_banner_item,datas, null);
            // Each page shows only the frame matching its position (0, 1 or 2). The arrows on
            // pages 0 and 1 move to the next page, and the arrow on page 2 goes to the main
            // screen.
            xbanner.setmAdapter((banner, model, contentView, position) -> {
                FrameLayout ll_1 = contentView.findViewById(R.id.ll_1);
                FrameLayout ll_2 = contentView.findViewById(R.id.ll_2);
                FrameLayout ll_3 = contentView.findViewById(R.id.ll_3);
                ImageView img_next1 = contentView.findViewById(R.id.img_next1);
                ImageView img_next2 = contentView.findViewById(R.id.img_next2);
                ImageView img_next3 = contentView.findViewById(R.id.img_next3);
                ll_1.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                ll_2.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                ll_3.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
                img_next3.setOnClickListener(view -> go2Main());
                img_next1.setOnClickListener(view -> xbanner.setBannerCurrentItem(1));
                img_next2.setOnClickListener(view -> xbanner.setBannerCurrentItem(2));
            });
            // 设置动画
            xbanner.setPageTransformer(Transformer.Depth);
        }
        // Registered on both paths; tv_join is shown only while position 2, the last guide page,
        // is the one scrolling, and is made invisible on the others.
        xbanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                if(i == 2){
                    tv_join.setVisibility(View.VISIBLE);
                }else{
                    tv_join.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_splash;
    }




    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO,  HttpResult.HttpResultLoadState loadState, String tag) {

    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {

    }





    /**
     * Shared exit point for every path out of the splash; the intent is handed to
     * startAndFinishNewAcitvity with the gotoOther extra.
     */
    final void go2Main(){
        Intent intent = new Intent(mContext,MainActivity.class);
        intent.putExtra("gotoOther",gotoOther);
        startAndFinishNewAcitvity(intent);
    }
    /**
     * Both the skip text and the join text simply go to the main screen.
     */
    @OnClick({R.id.jump_tv, R.id.tv_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jump_tv:
            case R.id.tv_join:
                go2Main();
                break;
        }
    }
}
