/*
 * Builds the membership screen from two requests that onResume sends each time the screen becomes
 * visible: member equity (task 11) and hot goods (HOT_GOODS_ID). onRequestSuccess dispatches
 * replies by task id. The task-11 reply stores status1 and payMoney and switches the header
 * between the member and non-member layouts. Those fields gate the pay clicks, which do nothing
 * while payMoney is 0. For a non-member, member_open first fetches the description
 * (INSURANCE_DESCRIPTION) with isToActivity set, so the dialog's confirm button continues to
 * PayActivity. When a started activity returns result code 1111, isFromPay is set, and the next
 * member reply with status 1 shows PayMemberDialog once.
 */
package com.pack.homeaccess.android.ui.index;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.widget.TitleBarLayout;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.adapter.HotGoodsAdapter;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.dialog.ExplainDialog;
import com.pack.homeaccess.android.entity.GoodsListEntity;
import com.pack.homeaccess.android.entity.MemberDataEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.ui.shop.HotGoodsListActivity;
import com.pack.homeaccess.android.ui.user.PayActivity;
import com.pack.homeaccess.android.utils.GlideImageUtil;
import com.pack.homeaccess.android.widget.PayMemberDialog;

import java.util.List;
import java.util.Locale;

public class MemberActivity extends BaseRxActivity {
    @BindView(R.id.titlebar_layout)
    RelativeLayout titlebarLayout;
    @BindView(R.id.titlebar1)
    TitleBarLayout titlebar;
    @BindView(R.id.rv_hot_good)
    RecyclerView rvListGoods;
    @BindView(R.id.tv_user_num)
    TextView tvUserNum;
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.tv_user_vip)
    TextView isVIP;
    @BindView(R.id.member_click1)
    LinearLayout memberClick1;
    @BindView(R.id.member_click2)
    LinearLayout memberClick2;
    @BindView(R.id.member_click3)
    LinearLayout memberClick3;
    @BindView(R.id.member_click4)
    LinearLayout memberClick4;
    @BindView(R.id.member_open)
    ImageView memberOpen;

    @BindView(R.id.member_title)
    TextView memberTitle;
    @BindView(R.id.member_title1)
    TextView memberTitle1;
    @BindView(R.id.member_title2)
    TextView memberTitle2;
    /**
     * Filled only by successful HOT_GOODS_ID replies; it starts empty.
     */
    HotGoodsAdapter hotGoodsAdapter;
    /**
     * Task ids for the hot goods and description requests; the member request uses the literal 11.
     */
    private final int HOT_GOODS_ID = 1126;
    private final int INSURANCE_DESCRIPTION = 1127;
    /**
     * True only when the description was requested from member_open; the tv_explain link clears it
     * so its dialog only shows text.
     */
    private boolean isToActivity = false;
    /**
     * Member status from the latest task-11 reply; 1 selects the renewal layout and direct
     * payment.
     */
    private int status1;
    /**
     * Price from the latest task-11 reply; it stays 0 until one arrives, so the pay clicks are
     * ignored until then.
     */
    private double payMoney;
    /**
     * Set in onActivityResult and cleared after the PayMemberDialog is shown.
     */
    private boolean isFromPay;

    @Override
    public void initView(Bundle savedInstanceState) {
        showActionBar(false);
        tvUserNum.setText(spUtils.getUsername());
        GlideImageUtil.loadHeadCircleImage(mContext, spUtils.getAvatar(), imageHead, R.mipmap.user_header_icon);

        titlebar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionBackClickEvent();
                onBackPressed();
            }
        });

        hotGoodsAdapter = new HotGoodsAdapter();
        // Horizontal list, so hot goods scroll sideways.
        rvListGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvListGoods.setAdapter(hotGoodsAdapter);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_member;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onActivityResult runs before onResume, so the flag is already set when the refreshed
        // task-11 reply arrives.
        if (resultCode == 1111) {
            isFromPay = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so the header, status1 and payMoney are refreshed after returning
        // from payment.
        SendRequest.getMemberEquity(11, hashCode(), "0");
        SendRequest.getHotGoods(HOT_GOODS_ID, hashCode());
    }

    @Override
    public void onRequestSuccess(int taskID, String result, String msg, ResultBO resultBo, HttpResult.HttpResultLoadState httpResultLoadState, String tag) {
        // Status and message are read once for every task; the message is shown only for a failed
        // task-11 reply.
        int code = JsonUtil.getStatus(result);
        String message = JsonUtil.getMsg(result);

        switch (taskID) {
            case HOT_GOODS_ID:
                if (code == 1) {
                    // The goods list replaces the adapter's data. Other tasks with status 1 leave
                    // it unchanged.
                    List<GoodsListEntity> recommendAdvertList = GsonUtil.getListFromGson(JsonUtil.getDataDataListObjectJson(result), GoodsListEntity.class);

                    hotGoodsAdapter.setNewData(recommendAdvertList);
                }
                break;
            case INSURANCE_DESCRIPTION:
                if (code == 1) {
                    MemberDataEntity memberDataEntity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(result), MemberDataEntity.class);
                    ExplainDialog explainDialog = new ExplainDialog(mContext, memberDataEntity.getInsurance_description());
                    explainDialog.setClickListener(new ExplainDialog.OnClickListener() {
                        @Override
                        public void onYesClick() {
                            // PayActivity receives the amount as a string; for example, a payMoney
                            // of 199.0 becomes "199.0".
                            if (isToActivity) {
                                PayActivity.startPayActivityWithMoney(mContext, payMoney + "", 2, status1);
                            }
                        }
                    });

                    explainDialog.show();
                }
                break;
            case 11:
                if (code == 1) {
                    MemberDataEntity memberDataEntity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(result), MemberDataEntity.class);

                    // The title and desc are used only in the non-member layout.
                    String title = memberDataEntity.getTitle();
                    String desc = memberDataEntity.getDesc();
                    // These are stored before the layout branch so later clicks use the latest
                    // reply.
                    status1 = memberDataEntity.getStatus();
                    payMoney = memberDataEntity.getMoney();
                    if (status1 == 1) {
                        isVIP.setVisibility(View.VISIBLE);
                        memberTitle.setText("将在" + memberDataEntity.getEnd_time() + "到期");
                        // Both lines are cleared because a reply on an earlier resume may have
                        // filled them in the non-member layout.
                        memberTitle1.setText("");
                        memberTitle2.setText("");
                        memberOpen.setImageResource(R.mipmap.ic_lijixufei);
                        ((TextView) findViewById(R.id.tv_member_open)).setText("立即续费");

                        // The dialog shows once per return with code 1111; it is cleared right
                        // after, so later resumes skip it.
                        if (isFromPay) {
                            new PayMemberDialog(this).setTimesText(String.format(Locale.getDefault(), "有效期 %s", memberDataEntity.getEnd_time())).show();
                            isFromPay = false;
                        }
                    } else {
                        isVIP.setVisibility(View.GONE);
                        memberTitle.setText(title);
                        memberTitle1.setText(desc);
                        memberTitle2.setText(memberDataEntity.getOriginal_price() + "元/年");
                        // setFlags replaces the paint's flags with the strike-through flag,
                        // striking out the original price.
                        memberTitle2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        memberOpen.setImageResource(R.mipmap.ic_lijikaitong);
                        ((TextView) findViewById(R.id.tv_member_open)).setText("立即开通");
                    }
                } else {
                    showToast(message);
                }
                break;
        }
    }

    /**
     * Failed requests are ignored, and the screen keeps its last values.
     */
    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {

    }

    /**
     * One handler serves every listed id, including member_click5, tv_explain and the pay and
     * advantage views.
     */
    @OnClick({R.id.member_open, R.id.tv_explain, R.id.member_click1, R.id.member_click2, R.id.member_click3,
            R.id.member_click4, R.id.member_click5, R.id.tv_hot_goods_more, R.id.img_pay1, R.id.img_pay2, R.id.advantage1, R.id.advantage2, R.id.advantage3, R.id.advantage4,
            R.id.tv_pay, R.id.member_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hot_goods_more:
                HotGoodsListActivity.startNewActivity(this);
                break;
            case R.id.tv_explain:
                isToActivity = false;
                SendRequest.getDescription(INSURANCE_DESCRIPTION, hashCode());
                break;
            case R.id.img_pay1:
            case R.id.img_pay2:
            case R.id.tv_pay:
                // These three views pay directly whatever the member status is, once a price has
                // loaded.
                if (payMoney != 0) {
                    PayActivity.startPayActivityWithMoney(mContext, payMoney + "", 2, status1);
                }
                break;
            case R.id.member_open:
                if (payMoney != 0) {
                    // A non-member sees the description dialog first, and its confirm button
                    // starts the payment. A member skips straight to PayActivity.
                    if (status1 != 1) {
                        isToActivity = true;
                        SendRequest.getDescription(INSURANCE_DESCRIPTION, hashCode());
                    } else {
                        PayActivity.startPayActivityWithMoney(mContext, payMoney + "", 2, status1);
                    }
                }
                break;
            case R.id.advantage1:
                // The four advantage items open MemberAdvantageActivity with types 0 to 3, in item
                // order.
                Intent intent1 = new Intent(this, MemberAdvantageActivity.class);
                intent1.putExtra("type", 0);
                startNewAcitvity(intent1);
                break;
            case R.id.advantage2:
                Intent intent2 = new Intent(this, MemberAdvantageActivity.class);
                intent2.putExtra("type", 1);
                startNewAcitvity(intent2);
                break;
            case R.id.advantage3:
                Intent intent3 = new Intent(this, MemberAdvantageActivity.class);
                intent3.putExtra("type", 2);
                startNewAcitvity(intent3);
                break;
            case R.id.advantage4:
                Intent intent4 = new Intent(this, MemberAdvantageActivity.class);
                intent4.putExtra("type", 3);
                startNewAcitvity(intent4);
                break;
            case R.id.member_click:
                // Only this entry also passes status1 and payMoney; member_click1 to member_click5
                // pass only types 2 to 6.
                Intent intent5 = new Intent(this, MemberEquityActivity.class);
                intent5.putExtra("type", 1);
                intent5.putExtra("status1", status1);
                intent5.putExtra("payMoney", payMoney);
                startNewAcitvity(intent5);
                break;
            case R.id.member_click1:
                Intent intent6 = new Intent(this, MemberEquityActivity.class);
                intent6.putExtra("type", 2);
                startNewAcitvity(intent6);
                break;
            case R.id.member_click2:
                Intent intent7 = new Intent(this, MemberEquityActivity.class);
                intent7.putExtra("type", 3);
                startNewAcitvity(intent7);
                break;
            case R.id.member_click3:
                Intent intent8 = new Intent(this, MemberEquityActivity.class);
                intent8.putExtra("type", 4);
                startNewAcitvity(intent8);
                break;
            case R.id.member_click4:
                Intent intent9 = new Intent(this, MemberEquityActivity.class);
                intent9.putExtra("type", 5);
                startNewAcitvity(intent9);
                break;
            case R.id.member_click5:
                Intent intent10 = new Intent(this, MemberEquityActivity.class);
                intent10.putExtra("type", 6);
                startNewAcitvity(intent10);
                break;
        }
    }
}
