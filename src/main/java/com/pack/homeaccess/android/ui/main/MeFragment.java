package com.pack.homeaccess.android.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.DeviceUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.App;
import com.pack.homeaccess.android.base.BaseRxFragment;
import com.pack.homeaccess.android.dialog.ApplyinPromptDialog;
import com.pack.homeaccess.android.dialog.IKnowDialog;
import com.pack.homeaccess.android.entity.ApplyInEntity;
import com.pack.homeaccess.android.entity.BonusCoinEntity;
import com.pack.homeaccess.android.entity.JTDUserEntity;
import com.pack.homeaccess.android.entity.MemberDataEntity;
import com.pack.homeaccess.android.entity.MessageEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.ui.MainActivity;
import com.pack.homeaccess.android.ui.index.MemberActivity;
import com.pack.homeaccess.android.ui.index.MessActivity;
import com.pack.homeaccess.android.ui.index.OrderActivity;
import com.pack.homeaccess.android.ui.shop.MyGoodsOrderActivity;
import com.pack.homeaccess.android.ui.user.AboutActivity;
import com.pack.homeaccess.android.ui.user.LoginActivity;
import com.pack.homeaccess.android.ui.usercenter.ApplyInActivity;
import com.pack.homeaccess.android.ui.usercenter.CaseShowActivity;
import com.pack.homeaccess.android.ui.usercenter.CityOperatorActivity;
import com.pack.homeaccess.android.ui.usercenter.MyAccessCoinActivity;
import com.pack.homeaccess.android.ui.usercenter.MyBonusReceiveActivity;
import com.pack.homeaccess.android.ui.usercenter.MyDespositeActivity;
import com.pack.homeaccess.android.ui.usercenter.MyEvaluActivity;
import com.pack.homeaccess.android.ui.usercenter.MyIncomActivity;
import com.pack.homeaccess.android.ui.usercenter.MySettingActivity;
import com.pack.homeaccess.android.ui.usercenter.RecommendCodeActivity;
import com.pack.homeaccess.android.ui.usercenter.ServiceInfoActivity;
import com.pack.homeaccess.android.ui.usercenter.UserMessageActivity;
import com.pack.homeaccess.android.utils.CommonUtil;
import com.pack.homeaccess.android.utils.GlideImageUtil;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 我的
 */
public class MeFragment extends BaseRxFragment implements LoadDataLayout.OnReloadListener {

    /**
     * These are request codes. The switch in onRequestSuccess tells responses apart only by
     * callback code, so codes sent with SendRequest must stay distinct from one another. The
     * activity result codes are matched separately in onActivityResult.
     */
    public static final int GET_REDBOLLLIST = 1123;
    public static final int TO_BOUNS = 1121;
    public static final int TO_INCOME = 1122;
    public static final int TO_SETTING = 110;

    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.image_member)
    ImageView imageMember;
    @BindView(R.id.tv_start_vip)
    TextView tvStartVip;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.me_money_item1)
    TextView meMoneyItem1;
    @BindView(R.id.me_money_item2)
    TextView meMoneyItem2;
    @BindView(R.id.me_money_item3)
    TextView meMoneyItem3;
    @BindView(R.id.me_bonus_receive)
    ImageView iv_bonus_receive;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.lly_container_2)
    LinearLayout lltRegion;
    @BindView(R.id.image_renz1)
    ImageView imageRenz1;
    @BindView(R.id.image_renz2)
    ImageView imageRenz2;
    @BindView(R.id.img_red)
    ImageView ImgRed;

    private final int USER_INFO = 111;
    private final int PERFECTINFO = 1;
    private final static int MESSAGE_LIST = 1122; //消息列表
    private final int SYSTEL = 1124; //获取客服电话
    /**
     * This is the fallback number. It is kept when the hotline request fails, reports another
     * status or yields no entity.
     */
    private String phone = "400-000-0000";

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView(View view) {
        initImmersionBar();
        loadDataLayout.setLoadingStatus();
        loadDataLayout.setOnReloadListener(this);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });
        // These run once per view creation and only for a logged-in user who has applied. The
        // requests in onResume repeat every time the page returns.
        if (isLogin() && isApplyin()) SendRequest.postAuthPerfectInfo(PERFECTINFO, hashCode());  //查询信息
        if (isLogin() && isApplyin()) SendRequest.getMessageList(0, HttpResult.HttpResultLoadState.FISTLOAD, MESSAGE_LIST, hashCode());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hotline number is fetched even when logged out, so the call dialog has a number
        // before login.
        SendRequest.postSysTel(SYSTEL, hashCode());
        if (isLogin()) {
            SendRequest.getUserInfo(USER_INFO, hashCode());
            // Its reply is handled under case 11 in onRequestSuccess.
            SendRequest.getMemberEquity(11, hashCode(), "0");//获取会员权益信息
            SendRequest.getMasterRedBollList(GET_REDBOLLLIST, hashCode());//获取橙豆列表
        }
    }

    @Override
    public void onRequestSuccess(int callbackCode, String data, String error_code, ResultBO object, HttpResult.HttpResultLoadState req, String extra) {
        // Loading ends for any callback code, even before the status check, so the first reply of
        // any kind hides the loader. Only a failed user-info reply switches back to the error
        // view.
        loadDataLayout.setSuccessStatus();
        int status = JsonUtil.getStatus(data);
        String msg = JsonUtil.getMsg(data);
        String obj = JsonUtil.getDataObjectJson(data);
        switch (callbackCode) {
            case PERFECTINFO://判断入驻有没有过期
                if (status == 1) {//获取成功
                    ApplyInEntity entity = GsonUtil.getObjectFromGson(obj, ApplyInEntity.class);
                    if (entity != null) {
                        int status1 = entity.getRealname_auth_status();
                        boolean isExpire = false;
                        if (status1 == 1) {//身份认证
                            // The expiry flag is only computed when realname_auth_status is 1. Any
                            // other status stores 0.
                            isExpire = CommonUtil.isDateBefore(entity.getEffect_end());
                        }
                        spUtils.setIdcardExpired(isExpire ? 1 : 0);
                    }
                }
                break;
            case USER_INFO:
                if (status == 1) {//获取成功
                    // initUserDatas reads everything from spUtils, not from obj, so it runs after
                    // the response is parsed.
                    JTDUserEntity.paresJtdUserData(obj);
                    initUserDatas();
                } else {//出错了
                    loadDataLayout.setErrorStatus();
                    showToast(msg);
                }
                break;
            case MESSAGE_LIST://消息列表
                if (status == 1) {
                    MessageEntity entity = GsonUtil.getObjectFromGson(obj, MessageEntity.class);
                    ImgRed.setVisibility(entity.getUnread_count() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    showToast(msg);
                }
                break;
            case SYSTEL://获取客服电话
                if (status == 1) { //获取成功
                    ApplyInEntity entity = GsonUtil.getObjectFromGson(obj, ApplyInEntity.class);
                    if (entity != null)
                        phone = entity.getPhone();
                }
                break;
            // The literal 11 must match the callback code given to getMemberEquity in onResume.
            case 11://获取会员权益信息
                if (status == 1) {
                    MemberDataEntity entity = GsonUtil.getObjectFromGson(obj, MemberDataEntity.class);
                    // Status 1 shows the member badge, renewal text and end date. Any other value
                    // shows the join prompt and hides the badge.
                    if (entity.getStatus() == 1) {
                        imageMember.setVisibility(View.VISIBLE);
                        tvStartVip.setText("立即续费");
                        tvVipTime.setText(String.format(Locale.getDefault(), "会员将在%s到期", entity.getEnd_time()));
                    } else {
                        tvVipTime.setText("成为会员  开启赚钱模式");
                        tvStartVip.setText("立即开通");
                        imageMember.setVisibility(View.GONE);
                    }
                } else {
                    showToast(msg);
                }
                break;
            case GET_REDBOLLLIST://获取橙豆列表
                // This endpoint signals success with 200, unlike the others here, which use 1.
                if (status == 200) {
                    BonusCoinEntity entity = GsonUtil.getObjectFromGson(obj, BonusCoinEntity.class);
                    ArrayList<BonusCoinEntity> entityArrayList = BonusCoinEntity.handleList((ArrayList<BonusCoinEntity>) entity.getList(), true);
                    // Each pass sets the visibility again, so the last item in the handled list
                    // decides whether the dot shows. An empty list hides it.
                    if (entityArrayList.size() > 0) {
                        for (int i = 0; i < entityArrayList.size(); i++) {
                            if (entityArrayList.get(i).getCoin_get() == 0 || entityArrayList.get(i).getBonus_get() == 0) {
                                iv_bonus_receive.setVisibility(View.VISIBLE);
                            } else {
                                iv_bonus_receive.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else {
                        iv_bonus_receive.setVisibility(View.INVISIBLE);
                    }
                } else {
                    iv_bonus_receive.setVisibility(View.INVISIBLE);//请求失败，默认不显示红点
                }
                break;
        }
    }

    @OnClick(R.id.tv_star)
    public void onViewClicked() {
        startNewAcitvity(MemberActivity.class);
    }

    @Override//设置页面回调
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TO_SETTING:
                // Only RESULT_OK from settings is treated as a logout. Other results leave the
                // user signed in.
                if (resultCode == Activity.RESULT_OK) {//退出登录
                    showToast("您已退出登录");
                    EventBusUtils.sendEvent(new EventBusEvent<>(2));
                    // This is the same logout sequence as the sign-out button, run when the
                    // settings page returns RESULT_OK. Keep the two in the same order.
                    JPushInterface.deleteAlias(App.getAppContext(), spUtils.getUserAliasId());
                    spUtils.cleanAll();//清空本地用户数据
                    ((MainActivity) getActivity()).changeTab(0);//切换至首页
                }
                break;
            case TO_BOUNS://我的分红币
                // When the bonus page returns RESULT_OK, the host activity switches to its order
                // view with argument 3.
                if (resultCode == Activity.RESULT_OK) {
                    ((MainActivity) mContext).changeToOrder(3);
                }
                break;
        }
    }

    private void initUserDatas() {
        tvUserName.setText(spUtils.getUsername());
        meMoneyItem1.setText(spUtils.getBalance());
        meMoneyItem2.setText(spUtils.getBonus());
        meMoneyItem3.setText(spUtils.getCoin());
        tvStar.setText(String.format("%s星级", spUtils.getEvalScore()));
        GlideImageUtil.loadHeadCircleImage(mContext, spUtils.getAvatar(), imageHead, R.mipmap.ic_head_default);
        //0否1是
        int isVip = spUtils.getIsVip();
        int isMember = spUtils.getIsDeposit();
        // For each flag, 1 shows the view. Any other value, including an unset 0, hides it.
        imageRenz1.setVisibility(spUtils.getAuthStatus() == 1 ? View.VISIBLE : View.GONE);
        imageRenz2.setVisibility(isMember == 1 ? View.VISIBLE : View.GONE);
        lltRegion.setVisibility(spUtils.getRegion() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        // Any failed request switches the whole page to the error view, including the phone and
        // bonus lookups that otherwise leave no mark.
        loadDataLayout.setErrorStatus();
    }

    @OnClick({R.id.tv_btn_signout, R.id.rly_btn_user_msg, R.id.tv_user_msg, R.id.rly_btn_service_msg, R.id.rly_btn_my_call, R.id.me_enter_coin, R.id.me_enter_income,
            R.id.me_enter_bonus, R.id.rly_btn_city_business, R.id.titlebar_img, R.id.bar_item1,
            R.id.bar_item2, R.id.bar_item3, R.id.bar_item4, R.id.bar_item5, R.id.me_bonus_receive,
            R.id.rly_btn_my_setting, R.id.rly_btn_my_star, R.id.rly_btn_recommend_code, R.id.rly_btn_my_evaluate, R.id.ll_case_show,
            R.id.ll_order_center, R.id.rly_btn_deposite})
    public void onViewClicked(View view) {
        // Every id bound above passes through this check first, so a logged-out tap always opens
        // login instead of its target.
        if (!isLogin()) {
            PageSwitchUtil.start(mContext, new Intent(mContext, LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.rly_btn_deposite:
                PageSwitchUtil.start(mContext, new Intent(mContext, MyDespositeActivity.class));
                break;
            case R.id.ll_order_center:
                // Entries guarded by isApplyin show the apply prompt for users who have not
                // applied, instead of opening the page.
                if (isApplyin()) {
                    MyGoodsOrderActivity.startNewActivity(mContext);
                } else {
                    showApplyinPromptDialog();
                }
                break;
            case R.id.me_bonus_receive:  //我的分红币
                PageSwitchUtil.start(mContext, new Intent(mContext, MyBonusReceiveActivity.class));  //跳转
                break;
            case R.id.rly_btn_user_msg:
            case R.id.tv_user_msg: //个人信息
                PageSwitchUtil.start(mContext, new Intent(mContext, UserMessageActivity.class));
                break;
            case R.id.rly_btn_service_msg: //客服信息
                PageSwitchUtil.start(mContext, new Intent(mContext, ServiceInfoActivity.class));
                break;
            case R.id.titlebar_img: //站内消息
                startNewAcitvity(MessActivity.class);
                break;
            case R.id.rly_btn_my_setting: //设置
                startNewAcitvityForResult(MySettingActivity.class, TO_SETTING);
                break;
            case R.id.rly_btn_my_star: //关于我们
                AboutActivity.startNew(mContext);
                break;
            case R.id.rly_btn_recommend_code:  //推荐码
                startNewAcitvity(RecommendCodeActivity.class);
                break;
            case R.id.rly_btn_city_business://城市业务员
                CityOperatorActivity.newInstance(mContext);
                break;
            case R.id.tv_btn_signout://退出登录
                showToast("您已退出登录");
                EventBusUtils.sendEvent(new EventBusEvent<>(2));
                // The alias id is read before cleanAll, which clears the local user data, so this
                // call must stay ahead of it. The tab switch comes last, after the data is gone.
                JPushInterface.deleteAlias(App.getAppContext(), spUtils.getUserAliasId());
                spUtils.cleanAll();//清空本地用户数据
                ((MainActivity) getActivity()).changeTab(0);//切换至首页
                break;
            case R.id.me_enter_coin://我的橙币
                // The coin and income pages share a start method. The second argument picks the
                // view: 1 for income, 2 for bonus coins, and 2 here for coins.
                MyAccessCoinActivity.startActivity(mContext, 2);
                break;
            case R.id.me_enter_income://我的收益
                if (isApplyin()) {
                    MyIncomActivity.startActivity(mContext, 1);
                } else {
                    showApplyinPromptDialog();
                }
                break;
            case R.id.me_enter_bonus://我的分红币
                if (isApplyin()) {
                    MyIncomActivity.startActivity(mContext, 2);
                } else {
                    showApplyinPromptDialog();
                }
                break;
            case R.id.rly_btn_my_call://联系客服
                // The number in the dialog text is the value at the moment the dialog opens. The
                // dial call reads phone again once permission is granted.
                new IKnowDialog(mContext)
                        .setTitle("提示")
                        .setContent("是否拨打电话？\n" + phone)
                        .setNoTxt("取消")
                        .setYesTxt("确认")
                        .setClickListener(new IKnowDialog.OnClickListener() {
                            @Override
                            public boolean onYesClick() {
                                // The call is placed only after both permissions are granted.
                                // Denying either shows the permission message instead.
                                AndPermission.with(mContext).permission(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE).
                                        onGranted(permissions -> DeviceUtil.callphone(mContext, null, phone))
                                        .onDenied(permissions -> showToast(getString(R.string.permission_err, "手机状态"))).start();
                                return true;
                            }

                            @Override
                            public void onKnowClick() {
                            }

                            @Override
                            public void onCheckBoxClick(boolean isCheck) {

                            }

                            @Override
                            public void onNoClick() {

                            }
                        }).setShowType(1).show();
                break;
            case R.id.rly_btn_my_evaluate://我的评价
                if (isApplyin()) {
                    PageSwitchUtil.start(mContext, new Intent(mContext, MyEvaluActivity.class));
                } else {
                    showApplyinPromptDialog();
                }
                break;
            case R.id.ll_case_show://案例展示
                if (isApplyin()) {
                    CaseShowActivity.newInstance(mContext);
                } else {
                    showApplyinPromptDialog();
                }
                break;
            // The index values do not follow item order: item1 to item5 pass 2, 1, 4, 3, 0. Each
            // must match the tab order inside OrderActivity.
            case R.id.bar_item1: //跳转到订单列表对应页
                Intent intent1 = new Intent(mContext, OrderActivity.class);
                intent1.putExtra("index", 2);
                startNewAcitvity(intent1);
                break;
            case R.id.bar_item2:
                Intent intent2 = new Intent(mContext, OrderActivity.class);
                intent2.putExtra("index", 1);
                startNewAcitvity(intent2);
                break;
            case R.id.bar_item3:
                Intent intent3 = new Intent(mContext, OrderActivity.class);
                intent3.putExtra("index", 4);
                startNewAcitvity(intent3);
                break;
            case R.id.bar_item4:
                Intent intent4 = new Intent(mContext, OrderActivity.class);
                intent4.putExtra("index", 3);
                startNewAcitvity(intent4);
                break;
            case R.id.bar_item5:
                Intent intent5 = new Intent(mContext, OrderActivity.class);
                intent5.putExtra("index", 0);
                startNewAcitvity(intent5);
                break;
        }
    }

    @Override
    public void onReload(View v, int status) {
        // Only user info is requested again. Membership, bonus and message data wait for the next
        // onResume.
        loadDataLayout.setLoadingStatus();
        SendRequest.getUserInfo(USER_INFO, hashCode());
    }

    //显示申请入驻提示对话框
    public void showApplyinPromptDialog() {
        // Strings in order: title, message, decline button, accept button.
        final String[] inputTxt = {"提示", "您还没有成为我们平台师傅，请先申 请入驻！", "不了，谢谢", "申请入驻"};
        new ApplyinPromptDialog(mContext, inputTxt).setClickListener(new ApplyinPromptDialog.OnClickListener() {
            @Override
            public void onYesClick() {
                PageSwitchUtil.start(mContext, new Intent(mContext, ApplyInActivity.class));
            }

            @Override
            public void onNoClick() {
            }
        }).show();
    }
}
