/*
 * Runs the home screen. It shows a greeting bar, a banner, badges for pending orders and pending
 * quotes, a scrolling headline ticker, a horizontal hot-goods strip and a paged order list.
 * initView wires the adapters and fires the first requests, each tagged with this fragment's
 * hashCode. Replies come back through onRequestSuccess and onRequestFail, keyed by the
 * request-code constants, and write straight into the bound views. Taps that need a signed-in user
 * call toLoginForResult with a code that onActivityResult replays after login. Many actions also
 * require isApplyin, and otherwise show the apply prompt.
 */
package com.pack.homeaccess.android.ui.main;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.ActivityManagerUtil;
import com.caltezo.utils.AppUtil;
import com.caltezo.utils.DateUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.Util;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.WkSwipeRefreshLayout;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewUtils;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.gyf.immersionbar.ImmersionBar;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.adapter.AssembleAdapter;
import com.pack.homeaccess.android.adapter.HotGoodsAdapter;
import com.pack.homeaccess.android.base.App;
import com.pack.homeaccess.android.base.BaseRxFragment;
import com.pack.homeaccess.android.dialog.ApplyinPromptDialog;
import com.pack.homeaccess.android.dialog.IKnowDialog;
import com.pack.homeaccess.android.dialog.WeChatMessageDialog;
import com.pack.homeaccess.android.entity.BannerBeanEntity;
import com.pack.homeaccess.android.entity.GoodsListEntity;
import com.pack.homeaccess.android.entity.HelperEntity;
import com.pack.homeaccess.android.entity.IndexEntity;
import com.pack.homeaccess.android.entity.JTDUserEntity;
import com.pack.homeaccess.android.entity.MessageEntity;
import com.pack.homeaccess.android.entity.OrderListEntity;
import com.pack.homeaccess.android.entity.SysMessageEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.service.UpdateService;
import com.pack.homeaccess.android.ui.BrowserActivity;
import com.pack.homeaccess.android.ui.MainActivity;
import com.pack.homeaccess.android.ui.usercenter.MessageDetailActivity;
import com.pack.homeaccess.android.ui.RichTextActivity;
import com.pack.homeaccess.android.ui.index.AuthenticationActivity;
import com.pack.homeaccess.android.ui.index.MemberActivity;
import com.pack.homeaccess.android.ui.index.MessActivity;
import com.pack.homeaccess.android.ui.index.OrderActivity;
import com.pack.homeaccess.android.ui.index.OrderInfoActivity;
import com.pack.homeaccess.android.ui.shop.HotGoodsListActivity;
import com.pack.homeaccess.android.ui.shop.GoodsManagerActivity;
import com.pack.homeaccess.android.ui.shop.ShareShopActivity;
import com.pack.homeaccess.android.ui.shop.ShoppingMainActivity;
import com.pack.homeaccess.android.ui.usercenter.ApplyInActivity;
import com.pack.homeaccess.android.ui.usercenter.MyAccessCoinActivity;
import com.pack.homeaccess.android.ui.usercenter.MyEvaluActivity;
import com.pack.homeaccess.android.ui.usercenter.MyIncomActivity;
import com.pack.homeaccess.android.ui.usercenter.OrderCodeActivity;
import com.pack.homeaccess.android.ui.usercenter.RecommendCodeActivity;
import com.pack.homeaccess.android.ui.usercenter.ServiceInfoActivity;
import com.pack.homeaccess.android.utils.GlideImageLoaderExtend;
import com.pack.homeaccess.android.widget.DividerGridItemDecoration;
import com.pack.homeaccess.android.widget.VerticalTextview;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class IndexFragment extends BaseRxFragment implements OnLoadMoreListener{

    /**
     * Becomes true once a SYS_MESSAGE reply has filled the ticker with at least one headline.
     * onResume and onPause start and stop auto-scrolling only when it is set, so an empty ticker
     * is never animated.
     */
    private boolean isGo;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.undeal_order_layout)
    RelativeLayout undealOrderLayout;
    @BindView(R.id.tv_unreportmoney_task_num)
    TextView tvUnreportmoneyTaskNum;
    @BindView(R.id.tv_undeal_order_num)
    TextView tvUndealOrderNum;
    @BindView(R.id.unreportmoney_task_layout)
    RelativeLayout unreportmoneyTaskLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.identified_info_layout)
    RelativeLayout identifiedInfoLayout;
    @BindView(R.id.service_info_layout)
    RelativeLayout serviceInfoLayout;
    @BindView(R.id.my_appraise_layout)
    LinearLayout myAppraiseLayout;
    @BindView(R.id.my_earn_layout)
    RelativeLayout myEarnLayout;
    @BindView(R.id.ordercode_layout)
    LinearLayout ordercodeLayout;
    @BindView(R.id.recyclerView)
    RecyclerViewWithFooter recyclerView;
    Unbinder unbinder;
    @BindView(R.id.img_red)
    ImageView ImgRed;
    @BindView(R.id.titlebar_txt)
    TextView titlebarTxt;
    @BindView(R.id.titlebar_layout)
    LinearLayout titlebarLayout;
    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;
    @BindView(R.id.swipe_refresh_layout)
    WkSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.iv_apply)
    ImageView ivApply;
    @BindView(R.id.tv_applyin_title)
    TextView tvApplyinTitle;
    @BindView(R.id.tv_applyin_desc)
    TextView tvApplyinDesc;
    @BindView(R.id.applyin_layout)
    LinearLayout applyinLayout;
    /**
     * 收益列表数据
     */
    private static final int INCOME_LIST_DATAS = 1121;

    /**
     * 获取显示页首数据
     */
    private final int GETAPPINDEX= 1;

    /**
     * Request codes sent with each SendRequest call and matched in onRequestSuccess and
     * onRequestFail to tell the replies apart. They must stay distinct from each other and from
     * GETAPPINDEX, MESSAGE_LIST and INCOME_LIST_DATAS, or two replies would land in the same case.
     */
    private final int USER_INFO = 111;
    private final int GET_IS_NOTICE_MINI = 125;
    private final int GET_ClOSE_NOTICE_MINI = 126;
    private final int SYS_MESSAGE = 121;
    private final int HOT_GOODS_ID = 124;

    /**
     * Adapter for the paged order list. A first load or refresh replaces its data with setNewData,
     * and a load-more appends to mAdapter.getData().
     */
    private AssembleAdapter mAdapter;
    /**
     * Starting, empty data for mAdapter. Later pages are appended through mAdapter.getData()
     * rather than through this field.
     */
    private ArrayList<OrderListEntity> mDataLists = new ArrayList<>();

    /**
     * Last order-list page that loaded with rows. A first load or refresh sets it to 1, and each
     * appended page adds 1. onLoadMore asks for page + 1, so after the first load the next request
     * is for page 2.
     */
    private int page = 1;
    private HotGoodsAdapter hotGoodsAdapter;
    @BindView(R.id.hot_goods_rcv)
    RecyclerView hotGoodsRcv;

    /**
     * 消息列表
     */
    private static final int MESSAGE_LIST = 1122;

    /**
     * Vertical ticker showing the SYS_MESSAGE headline titles. Tapping an item opens that
     * message's detail.
     */
    @BindView(R.id.index_msg_title)
    VerticalTextview index_msg_title;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_index;
    }

    /**
     * Wires the views, then sends the first requests. The order matters: EventBus registers first,
     * and both adapters exist before any request goes out, because the replies call setNewData on
     * them. The home-info request is not sent here because onResume sends it each time the
     * fragment shows.
     */
    @Override
    protected void initView(View view) {
        EventBusUtils.register(this);
        initTitlebar();
        initImmersionBar();
        mAdapter = new AssembleAdapter(R.layout.layout_index_item, mDataLists);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An order opens only for a signed-in user whose host is MainActivity and who has
                // applied. Otherwise the user gets the apply prompt, or is sent to log in.
                if (isLogin()){
                    if (mContext != null && mContext instanceof MainActivity){
                        if (isApplyin()){
                            String orderId = mAdapter.getData().get(position).getOrder_id();
                            Intent intent = new Intent(mContext, OrderInfoActivity.class);
                            // order_id arrives as a string and is parsed to an int. A non-numeric
                            // or null value makes Integer.parseInt throw NumberFormatException.
                            intent.putExtra("orderId", Integer.parseInt(orderId));
                            startNewAcitvity(intent);
                        }else{
                            showApplyinPromptDialog();
                        }
                    }
                }else {
                    // Code 1000 has no case in onActivityResult, so after login the user stays on
                    // this screen and the tapped order is not reopened.
                    toLoginForResult(1000);
                }
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);

        // Pull to refresh reloads home info, the first order page and the hot goods. The spinner
        // is switched off by the GETAPPINDEX success or failure handling, not by the order or
        // goods replies.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SendRequest.getIndexIndex(GETAPPINDEX, IndexFragment.this.hashCode());//获取首页信息
                // FISTLOAD is used here instead of REFRESH, so getDatas puts loadDataView back
                // into its loading state first.
                getDatas(HttpResult.HttpResultLoadState.FISTLOAD, 1);
                SendRequest.getHotGoods(HOT_GOODS_ID, IndexFragment.this.hashCode());
            }
        });
        // Sets up the empty state shown when the first order page comes back with no rows.
        loadDataView.setAllPageBackgroundColor(R.color.app_background);
        loadDataView.setEmptyImage(R.mipmap.order_kong);
        loadDataView.setEmptyText("新入驻师傅订单不多，可通过APP下单码让用户下单，\n积累好评星级，获取更多派单");
        initHotGoodsRecyclerView();
        // First load of the order list. The reply is handled under INCOME_LIST_DATAS.
        getDatas(HttpResult.HttpResultLoadState.FISTLOAD, 1);//获取订单列表
        SendRequest.getSysMessage(SYS_MESSAGE, hashCode());//头条
        // Passes the field page, which is still 1 at this point. The reply only decides whether
        // the unread red dot on the title bar shows.
        SendRequest.getMessageList(page, HttpResult.HttpResultLoadState.FISTLOAD, MESSAGE_LIST, hashCode());//消息页小红点
        SendRequest.getHotGoods(HOT_GOODS_ID, hashCode());//获取热门商品
    }

    /**
     * 低版本系统上按状态栏高度调整标题栏高度
     */
    private void initTitlebar() {
        // The bar height is the titlebar_statusbar_height dimension minus the status bar height.
        // For example, 72px minus a 24px status bar gives 48px.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(getActivity());
        int titlebarHeight = getResources().getDimensionPixelSize(R.dimen.titlebar_statusbar_height);
        int layoutMarginHeight = titlebarHeight - statusBarHeight;
        // The height is only changed on systems older than KitKat. Newer systems keep the layout's
        // own height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams titlebarLP = (LinearLayout.LayoutParams) titlebarLayout.getLayoutParams();
            titlebarLP.height = layoutMarginHeight;
        }
    }

    /**
     * Sets up the hot-goods strip as a horizontal list with spaced dividers. The adapter starts
     * empty and is filled by the HOT_GOODS_ID reply.
     */
    private void initHotGoodsRecyclerView() {
        RecyclerViewUtils.setHorizontalLinearLayout(hotGoodsRcv);
        hotGoodsRcv.addItemDecoration(new DividerGridItemDecoration(getActivity(), R.drawable.shape_recylerview_8dp_width_10dp_height_divider));
        hotGoodsAdapter = new HotGoodsAdapter();
        hotGoodsRcv.setAdapter(hotGoodsAdapter);
    }

    /**
     * Runs on each successful GETAPPINDEX reply, so the images and the click listener are replaced
     * on every resume. The listener keeps the list it was given and looks up the clicked entry by
     * position. is_jump 1 posts event 6, 2 opens the member page, 4 shows the entry's rich-text
     * content, and 5 opens the shop for signed-in users. Any other value, 3 included, opens the
     * entry's url in the in-app browser.
     */
    public void setBannerData(final List<BannerBeanEntity> list){
        banner.setImages(list).setImageLoader(new GlideImageLoaderExtend()).start();//指定Banner的加载器
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                int is_jump =list.get(position).getIs_jump();
                String title = list.get(position).getTitle();

                if(is_jump==1){

                    // Event 6 is not handled by this fragment's onMessageEvent, which reacts only
                    // to 7.
                    EventBusUtils.sendEvent(new EventBusEvent(6));
                }else if(is_jump==2){

                    startNewAcitvity(MemberActivity.class);
                }else if(is_jump==4){
                    RichTextActivity.startRichTextActivity(mContext,title, list.get(position).getContent());
                }else if(is_jump==5){
                    if(isLogin()){
                        ShoppingMainActivity.startNewActivity(getContext());
                    }else{
                        toLogin();
                    }
                }else{//跳连接

                    String url = list.get(position).getUrl();
                    BrowserActivity.startBrowserActivity(mContext, title, url);
                }
            }
        });
    }

    /**
     * Starts true and is cleared once a GET_IS_NOTICE_MINI reply says is_notice is "1". After
     * that, onResume stops asking the server whether to show the WeChat dialog for the rest of
     * this fragment's life.
     */
    private boolean isGoWeChatMini = true;
    @Override
    public void onResume() {
        super.onResume();
        if (isLogin()) {
            SendRequest.getUserInfo(USER_INFO, hashCode());
            if (isGoWeChatMini) {
                SendRequest.getIsNoticeMini(GET_IS_NOTICE_MINI, hashCode());//判断是否弹出微信框
            }
        }else{
            titlebarTxt.setText(DateUtil.getJudgeTimeType());
        }
        SendRequest.getIndexIndex(GETAPPINDEX, hashCode());//获取首页信息
        // The ticker resumes scrolling only if a headline list has already been loaded.
        if(isGo){

            index_msg_title.startAutoScroll();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the ticker with the same isGo guard used in onResume, so start and stop stay
        // paired.
        if(isGo){
            index_msg_title.stopAutoScroll();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner auto-play follows onStart and onStop, so the banner only turns while the fragment
        // is started.
        if(banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with EventBusUtils.register in initView. It runs before super.onDestroy, so no
        // event reaches the fragment while it is being torn down.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    private void initUserDatas() {
        // Greets the user by name when one is saved, otherwise by user id. The value is joined to
        // the time-of-day phrase with a full-width comma, for example "<userid>，<phrase>" when the
        // name is empty.
        if(!TextUtils.isEmpty(spUtils.getUsername())){
            titlebarTxt.setText(spUtils.getUsername()+"，"+ DateUtil.getJudgeTimeType());
        }else{
            titlebarTxt.setText(spUtils.getUserid()+"，"+ DateUtil.getJudgeTimeType());
        }
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body,
                                 ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        // Status and msg are read once for every request code. Each case treats status 1 as
        // success, and several cases show msg as a toast otherwise.
        int status = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);
        switch (requestCode) {
            case GETAPPINDEX://获取首页
                // The refresh spinner is stopped before the status check, so it also stops when
                // the server returns an error status.
                mSwipeRefreshLayout.setRefreshing(false);
                if (status == 1) {
                    IndexEntity indexEntity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), IndexEntity.class);
                    if (indexEntity != null) {
                        setBannerData(indexEntity.getBanner());

                        // A count above 99 shows as "99+", a count from 1 to 99 shows as is, and 0
                        // or less hides the badge. For example, 150 shows "99+" and 7 shows "7".
                        if (indexEntity.getHandle_offer() > 0){
                            tvUnreportmoneyTaskNum.setVisibility(View.VISIBLE);
                            tvUnreportmoneyTaskNum.setText(indexEntity.getHandle_offer() > 99 ? "99+" : indexEntity.getHandle_offer()+"");
                        }else{
                            tvUnreportmoneyTaskNum.setVisibility(View.GONE);
                        }

                        if (indexEntity.getHandle_order() > 0){
                            tvUndealOrderNum.setVisibility(View.VISIBLE);
                            tvUndealOrderNum.setText(indexEntity.getHandle_order() > 99 ? "99+" : indexEntity.getHandle_order()+"");
                        }else{
                            tvUndealOrderNum.setVisibility(View.GONE);
                        }

                        // Only auth_status 1 shows the settled card. Any other value shows the
                        // apply card, with a different icon, title and description.
                        if(indexEntity.getAuth_status() == 1){
                            ivApply.setImageResource(R.mipmap.applyin_success_icon);
                            tvApplyinTitle.setText("入驻成功");
                            tvApplyinDesc.setText("入驻成功，您可以用家通达接单赚钱啦！");
                        }else{
                            ivApply.setImageResource(R.mipmap.applyin_icon);
                            tvApplyinTitle.setText("申请入驻");
                            tvApplyinDesc.setText("申请入驻，成为平台师傅，助您快速接单赚钱");
                        }

                    }
                } else {
                    showToast(msg);
                }
                break;
            case USER_INFO://获取个人信息
                if (status == 1) {
                    // The profile is parsed first. initUserDatas then builds the greeting from the
                    // name and id it reads from spUtils.
                    JTDUserEntity.paresJtdUserData(JsonUtil.getDataObjectJson(json));
                    initUserDatas();
                } else {
                    showToast(msg);
                }
                break;
            case GET_IS_NOTICE_MINI://判断是否弹窗关联小程序
                if (status == 1) {
                    IndexEntity indexEntity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), IndexEntity.class);
                    // is_notice is compared as the string "1". Any other value shows no dialog and
                    // leaves isGoWeChatMini true, so the next resume asks again.
                    if (indexEntity.getIs_notice().equals("1")) {
                        // Cleared before the dialog is shown, so later resumes do not ask again,
                        // whether or not the user taps through.
                        isGoWeChatMini = false;
                        new WeChatMessageDialog(getContext()).setClickListener(() -> {
                            // Tells the server the notice was acted on before launching the mini
                            // program. This request is tagged with the activity's hashCode, not
                            // the fragment's, unlike the other requests here.
                            SendRequest.getCloseNoticeMini(GET_ClOSE_NOTICE_MINI, getActivity().hashCode());

                            //跳转底下小程序
                            String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
                            String userName ="YOUR_MINI_PROGRAM_ID"; //填小程序原始id
                            String path = "/pages/user/user";//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            // The WeChat API object is built with signature checking on and
                            // registered with the same app id before sendReq. The request then
                            // opens the release build of the mini program at the given path.
                            IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), appId, true);
                            msgApi.registerApp(appId);
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = userName; // 填小程序原始id
                            req.path = path; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
                            msgApi.sendReq(req);
                        }).show();
                    }
                }
                break;
            // Nothing on screen depends on the close-notice reply, so it is ignored.
            case GET_ClOSE_NOTICE_MINI://修改关联小程序弹窗
                break;
            // An empty or missing headline list leaves the ticker untouched and isGo false. A
            // non-empty list fills the ticker in list order and marks it as ready to scroll.
            case SYS_MESSAGE://头条
                if (status == 1) {
                    SysMessageEntity sysMessageEntity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), SysMessageEntity.class);
                    if (sysMessageEntity != null && sysMessageEntity.getList()!= null && sysMessageEntity.getList().size()>0) {
                        final List<SysMessageEntity> list = sysMessageEntity.getList();
                        ArrayList<String> arrayList = new ArrayList<String>();

                        isGo = true;

                        for (int i=0;i<list.size();i++){

                            arrayList.add(list.get(i).getMess_title());
                        }
                        index_msg_title.setTextColor(0xff111111);

                        index_msg_title.setTextList(arrayList);
                        //停留时长
                        index_msg_title.setTextStillTime(3000);

                        // The swap animation lasts 700 ms, after each headline has been held for
                        // 3000 ms.
                        index_msg_title.setAnimTime(700);

                        // Scrolling starts right away because onResume may already have run before
                        // this reply arrived. In that case its isGo check would have skipped the
                        // start.
                        index_msg_title.startAutoScroll();

                        //设置监听
                        index_msg_title.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
                            /**
                             * 自定义View的点击事件
                             * @param position 当前item下标
                             */
                            @Override
                            public void onItemClick(int position) {

                                // The position indexes the list captured from this reply. Titles
                                // were added to the ticker in the same order, so a tapped headline
                                // maps to its own message.
                                SysMessageEntity entity = list.get(position);
                                Intent intent = new Intent(mContext, MessageDetailActivity.class);
                                intent.putExtra("msg_title",entity.getMess_title());
                                intent.putExtra("msg_time",entity.getCreate_time());
                                intent.putExtra("msg_content",entity.getMess_content());
                                intent.putExtra("msg_id",entity.getId());
                                startNewAcitvity(intent);
                            }
                        });
                    }
                }
                break;
            case HOT_GOODS_ID://获取热门商品
                if (status == 1) {
                    // Replaces the whole hot-goods strip with the list in the reply. A non-1
                    // status leaves the strip unchanged and shows no toast.
                    List<GoodsListEntity> goodsListEntityList = GsonUtil.getListFromGson(JsonUtil.getDataDataListObjectJson(json), GoodsListEntity.class);
                    hotGoodsAdapter.setNewData(goodsListEntityList);
                }
                break;
            // The red dot on the title bar shows when unread_count is above 0 and is hidden
            // otherwise.
            case MESSAGE_LIST:
                if (status == 1) {
                    MessageEntity messageEntity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), MessageEntity.class);
                    if (messageEntity.getUnread_count() > 0){
                        ImgRed.setVisibility(View.VISIBLE);
                    }else{
                        ImgRed.setVisibility(View.GONE);
                    }
                }else{
                    showToast(msg);
                }
                break;
            case INCOME_LIST_DATAS://收益列表首页
                if (status == 1) {
                    OrderListEntity orderListEntity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), OrderListEntity.class);
                    // A missing entity, a missing list and an empty list are all treated as no
                    // rows, and load-more is turned off. On a first load or refresh this shows the
                    // empty state. On a load-more the rows already on screen stay visible.
                    if(orderListEntity == null || orderListEntity.getList() == null || orderListEntity.getList().size() <= 0){
                        if(loadState == HttpResult.HttpResultLoadState.FISTLOAD || loadState == HttpResult.HttpResultLoadState.REFRESH) {
                            loadDataView.setNoDataStatus();
                        }else {
                            loadDataView.setSuccessStatus();
                        }
                        recyclerView.setLoadMoreEnable(false);
                        return;
                    }

                    loadDataView.setSuccessStatus();
                    // A first load or refresh resets page to 1 and replaces the rows. A load-more
                    // increments page and appends. page moves only here, after rows have actually
                    // arrived.
                    if(loadState == HttpResult.HttpResultLoadState.FISTLOAD || loadState == HttpResult.HttpResultLoadState.REFRESH){//刷新或第一次加载
                        page = 1;
                        mAdapter.setNewData(orderListEntity.getList());
                    }else {
                        page++;
                        mAdapter.getData().addAll(orderListEntity.getList());
                        mAdapter.notifyDataSetChanged();
                    }

                    // Load-more stays on only when this page brought at least 10 rows, so a
                    // shorter page counts as the last. For example, 10 rows keep it on and 7 rows
                    // turn it off.
                    recyclerView.setLoadMoreEnable((orderListEntity.getList().size() >= 10) ? true : false);
                } else {
                    showToast(msg);

                    // An error status on a first load or refresh shows the error view. On a
                    // load-more the existing rows stay and page is unchanged.
                    if(loadState == HttpResult.HttpResultLoadState.FISTLOAD || loadState == HttpResult.HttpResultLoadState.REFRESH){//刷新或第一次加载
                        loadDataView.setErrorStatus();
                    }else {
                        loadDataView.setSuccessStatus();
                    }
                }
                break;
        }
    }

    /**
     * Only home info and the order list react to transport failures; the other request codes are
     * ignored. A failed load-more leaves page unchanged, so the next onLoadMore asks for the same
     * page again.
     */
    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status,
                              HttpResult.HttpResultLoadState loadState, String msg) {

        switch (requestCode){
            case GETAPPINDEX:
                mSwipeRefreshLayout.setRefreshing(false);
                showToast(msg);
                break;
            case INCOME_LIST_DATAS:
                if(loadState == HttpResult.HttpResultLoadState.FISTLOAD || loadState == HttpResult.HttpResultLoadState.REFRESH){
                    loadDataView.setErrorStatus();
                }
                break;
        }
    }

    /**
     * upgrade_app_version takes priority over latest_app_version. If both are empty, an empty
     * string goes to Util.isNeedUpdate, and the outcome then depends on that method. When an
     * update is needed, storage read and write permission is requested first. The dialog appears
     * only if the permission is granted, and a denial shows a permission toast.
     */
    private void checkVersion(final HelperEntity helperEntity) {
        String lastestVersion = "";
        if (!TextUtils.isEmpty(helperEntity.getUpgrade_app_version())){
            lastestVersion = helperEntity.getUpgrade_app_version();
        }else if (!TextUtils.isEmpty(helperEntity.getLatest_app_version())){
            lastestVersion = helperEntity.getLatest_app_version();
        }
        boolean update = Util.isNeedUpdate(lastestVersion, AppUtil.getVersionName(mContext));
        if (update) {
            AndPermission.with(mContext)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            updateVersion(helperEntity);
                        }
                    })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            showToast(getString(R.string.permission_err,"文件读取"));
                        }
                    })
                    .start();
        }
    }

    /**
     * The dialog text comes from tips.version_update when tips is present, otherwise a default
     * welcome line. A non-empty upgrade_app_version marks a forced update: "not now" then exits
     * the whole app instead of just closing the dialog.
     */
    private void updateVersion(final HelperEntity helperEntity) {
        String content = helperEntity.getTips() != null ? helperEntity.getTips().getVersion_update() : "欢迎下载最新版本客户端";
        IKnowDialog haveKnowDialog = new IKnowDialog(mContext);
        haveKnowDialog
                .setTitle("版本更新")
                .setContent(content)
                .setNoTxt("暂不更新")
                .setYesTxt("立即更新")
                .setClickListener(new IKnowDialog.OnClickListener() {
                    @Override
                    public void onKnowClick() {

                    }

                    @Override
                    public void onNoClick() {
                        // 强制更新时退出应用
                        if (!TextUtils.isEmpty(helperEntity.getUpgrade_app_version())){
                            ActivityManagerUtil.getInstance().appExit();
                        }
                    }

                    @Override
                    public boolean onYesClick() {
                        // App.isDownLoadApp keeps a second tap from starting another download
                        // while one is running.
                        if(App.isDownLoadApp){
                            showToast("应用已经在下载中");
                            return true;
                        }
                        // UpdateService receives the apk url, the launcher icon, the app name, a
                        // directory name, force_update 0 and the file's md5.
                        Intent intent = new Intent(mContext, UpdateService.class);
                        intent.putExtra("appurl",helperEntity.getApk_url());
                        intent.putExtra("logo",R.mipmap.ic_launcher);
                        intent.putExtra("appname", AppUtil.getAppName(mContext));
                        intent.putExtra("dirname","msctApp");
                        intent.putExtra("force_update", 0);
                        intent.putExtra("file_md5", helperEntity.getFile_md5());
                        mContext.startService(intent);
                        return true;
                    }

                    @Override
                    public void onCheckBoxClick(boolean isSelect) {

                    }
                }).setShowType(1).show();
    }

    /**
     * Shows the spinner and reloads only home info. The spinner is switched off by the GETAPPINDEX
     * success or failure handling.
     */
    public void refreshData(){
        mSwipeRefreshLayout.setRefreshing(true);
        SendRequest.getIndexIndex(GETAPPINDEX, hashCode());//获取首页信息
    }

    @OnClick({R.id.undeal_order_layout, R.id.unreportmoney_task_layout, R.id.my_earn_layout, R.id.my_appraise_layout,
            R.id.ordercode_layout, R.id.titlebar_img, R.id.service_info_layout, R.id.ll_member_center,
            R.id.ll_accreditation, R.id.ll_service_order, R.id.ll_up_goods, R.id.ll_retail_shoppingcenter,
            R.id.ll_spread_store,R.id.tv_sign,R.id.applyin_layout,R.id.identified_info_layout,R.id.tv_hot_goods_more})
    public void onViewClicked(View view) {
        // A signed-out tap goes to plain toLogin with no request code, so after login the tapped
        // action is not replayed.
        if(!isLogin()){
            toLogin();
            return;
        }

        switch (view.getId()) {
            //待处理订单
            case R.id.undeal_order_layout:
                if (isLogin()) {
                    // changeToOrder gets 1 for the pending-order tile and 0 for the
                    // unreported-amount tile. onActivityResult cases 22 and 11 pass the same
                    // values.
                    if (mContext != null && mContext instanceof MainActivity ){
                        if (isApplyin()){
                            ((MainActivity)mContext).changeToOrder(1);
                        }else{
                            showApplyinPromptDialog();
                        }
                    }
                } else {
                    toLoginForResult(22);
                }
                break;
            //未上报订单金额任务
            case R.id.unreportmoney_task_layout:
                if (isLogin()) {
                    if (mContext != null && mContext instanceof MainActivity ){
                        if (isApplyin()){
                            ((MainActivity)mContext).changeToOrder(0);
                        }else{
                            showApplyinPromptDialog();
                        }
                    }
                } else {
                    toLoginForResult(11);
                }
                break;
            //我的收益
            case R.id.my_earn_layout:
                if (isLogin()) {
                    if (isApplyin()){
                        startNewAcitvity(new Intent(mContext, MyIncomActivity.class));
                    }else{
                        showApplyinPromptDialog();
                    }
                } else {
                    toLoginForResult(55);
                }
                break;
            //我的评价
            case R.id.my_appraise_layout:
                if (isLogin()) {
                    if (isApplyin()){
                        startNewAcitvity(new Intent(mContext, MyEvaluActivity.class));
                    }else{
                        showApplyinPromptDialog();
                    }
                } else {
                    toLoginForResult(77);
                }
                break;
            //下单码
            case R.id.ordercode_layout:
                if (isLogin()) {
                    if (isApplyin()){
                        startNewAcitvity(new Intent(mContext, OrderCodeActivity.class));
                    }else{
                        showApplyinPromptDialog();
                    }
                } else {
                    toLoginForResult(88);
                }
                break;
            //入驻
            case R.id.applyin_layout:
                if (isLogin()) {
                    Intent intent = new Intent(mContext, ApplyInActivity.class);
                    // Passes applyin=2. The identified-info tile opens the same screen without
                    // this extra.
                    intent.putExtra("applyin", 2);
                    startNewAcitvity(intent);
                } else {
                    toLoginForResult(66);
                }
                break;
            case R.id.identified_info_layout:
                if (isLogin()) {
                    startNewAcitvity(new Intent(mContext, ApplyInActivity.class));
                } else {
                    toLoginForResult(33);
                }
                break;
            //服务资料
            case R.id.service_info_layout:
                if (isLogin()) {
                    startNewAcitvity(new Intent(mContext, ServiceInfoActivity.class));//服务资料
                } else {
                    toLoginForResult(44);
                }
                break;
            case R.id.titlebar_img:
                if (isLogin()) {
                    startNewAcitvity(MessActivity.class);
                } else {
                    toLoginForResult(0);
                }
                break;

            //会员中心
            case R.id.ll_member_center:

                if (isLogin()) {
                    startNewAcitvity(MemberActivity.class);
                } else {
                    toLoginForResult(1);
                }
                break;

            //认证中心
            case R.id.ll_accreditation:

                if (isLogin()) {
                    startNewAcitvity(AuthenticationActivity.class);
                } else {
                    toLoginForResult(4);
                }
                break;

            //服务订单
            case R.id.ll_service_order:

                if (isLogin()) {
                    if (isApplyin()){
                        startNewAcitvity(OrderActivity.class);
                    }else{
                        showApplyinPromptDialog();
                    }
                } else {
                    toLogin();
                }
                break;

            //上商品
            case R.id.ll_up_goods:
                if(isLogin()){
                    if (isApplyin()){
                        GoodsManagerActivity.startNewActivity(getContext());
                    }else{
                        showApplyinPromptDialog();
                    }
                }else{
                    toLogin();
                }
                break;

            //零售购物城
            case R.id.ll_retail_shoppingcenter:
                if(isLogin()){
                    ShoppingMainActivity.startNewActivity(getContext());
                }else{
                    toLogin();
                }
                break;
            case R.id.ll_spread_store:
                if(isLogin()){
                    if (isApplyin()){
                        ShareShopActivity.startShareShop(getContext());
                    }else{
                        showApplyinPromptDialog();
                    }
                }else{
                    toLogin();
                }
                break;
            //签到
            case R.id.tv_sign:
                if(isLogin()){
                    MyAccessCoinActivity.startActivity(mContext, 2);
                }else{
                    toLogin();
                }
                break;
            //热门商品
            case R.id.tv_hot_goods_more:
                // Opening the hot-goods list needs no isApplyin check. Only the sign-in check at
                // the top of this method applies.
                HotGoodsListActivity.startNewActivity(getContext());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Replays the action the user tapped before logging in, using the code given to
        // toLoginForResult. resultCode is ignored; each case re-checks isLogin instead, so a
        // cancelled login opens nothing.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (isLogin()) {
                    startNewAcitvity(MessActivity.class);//消息
                }
                break;
            case 1:
                if (isLogin()) {
                    startNewAcitvity(MemberActivity.class);//会员中心
                }
                break;
            case 2://服务订单
                if (isLogin()) {
                    if (isApplyin()){
                        startNewAcitvity(OrderActivity.class);
                    }else{
                        showApplyinPromptDialog();
                    }
                }
                break;
            case 3://推荐码
                if (isLogin()) {
                    startNewAcitvity(RecommendCodeActivity.class);
                }
                break;
            case 4://认证
                if (isLogin()) {
                    startNewAcitvity(AuthenticationActivity.class);
                }
                break;
            case 11://未上报
                if (isLogin()) {
                    if (mContext != null && mContext instanceof MainActivity ){
                        if (isApplyin()){
                            ((MainActivity)mContext).changeToOrder(0);
                        }else{
                            showApplyinPromptDialog();
                        }
                    }
                }
                break;
            case 22://待处理订单
                if (isLogin()) {
                    if (mContext != null && mContext instanceof MainActivity ){
                        if (isApplyin()){
                            ((MainActivity)mContext).changeToOrder(1);
                        }else{
                            showApplyinPromptDialog();
                        }
                    }
                }
                break;
            case 33:
                if (isLogin()) {
                    startNewAcitvity(new Intent(mContext, ApplyInActivity.class));
                }
                break;
            case 44:
                // Case 44 belongs to the service-info tile. It calls isLogin but opens no screen.
                isLogin();
                break;
            case 55://我的收益
                if (isLogin()) {
                    if (isApplyin()){
                        startNewAcitvity(new Intent(mContext, MyIncomActivity.class));
                    }else{
                        showApplyinPromptDialog();
                    }
                }
                break;
            case 66://入驻
                if (isLogin()) {
                    Intent intent = new Intent(mContext, ApplyInActivity.class);
                    intent.putExtra("applyin", 2);
                    startNewAcitvity(intent);
                }
                break;
            case 77://我的评价
                if (isLogin()) {
                    if (isApplyin()){
                        startNewAcitvity(new Intent(mContext, MyEvaluActivity.class));
                    }else{
                        showApplyinPromptDialog();
                    }
                }
                break;
            case 88://下单码
                if (isLogin()) {
                    if (isApplyin()){
                        startNewAcitvity(new Intent(mContext, OrderCodeActivity.class));
                    }else{
                        showApplyinPromptDialog();
                    }
                }
                break;
            default:
                break;
        }
    }

    public void showApplyinPromptDialog(){
        // The dialog gets four strings: a title, the message and two button labels. Accepting
        // opens ApplyInActivity without the applyin extra, and declining only closes the dialog.
        String[] texts = new String[]{"提示","您还没有成为我们平台师傅，请先申 请入驻！","不了，谢谢","申请入驻"};
        new ApplyinPromptDialog(mContext,texts).setClickListener(new ApplyinPromptDialog.OnClickListener() {
            @Override
            public void onYesClick() {
                PageSwitchUtil.start(mContext, new Intent(mContext, ApplyInActivity.class));
            }

            @Override
            public void onNoClick() {

            }
        }).show();
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one that loaded. page is advanced in onRequestSuccess,
        // not here, so a failed request does not skip a page.
        getDatas(HttpResult.HttpResultLoadState.LOADMORE, page + 1);
    }

    /**
     * 获取收益订单列表
     *
     * @param loadState 加载方式
     * @param page 页码
     */
    private void getDatas(HttpResult.HttpResultLoadState loadState, int page) {
        // Only a first load shows the loading state. A load-more keeps the current rows on screen.
        // Signed-in and signed-out users use different list requests, but both replies arrive
        // under INCOME_LIST_DATAS and go through the same handler. The page parameter hides the
        // field of the same name.
        if(loadState == HttpResult.HttpResultLoadState.FISTLOAD){
            loadDataView.setLoadingStatus();
        }
        if (isLogin()) {
            SendRequest.getOrderList1(page, loadState, INCOME_LIST_DATAS, hashCode());
        }else{
            SendRequest.getOrderList(page, loadState, INCOME_LIST_DATAS, hashCode());
        }

    }

    /**
     * Runs on the main thread because it touches views. Event 7 reloads the first order page, and
     * any other code, including the 6 sent by the banner, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEvent event) {
        switch (event.getCode()) {
            case 7:
                getDatas(HttpResult.HttpResultLoadState.FISTLOAD, 1);//获取订单列表
                break;
            default:
                break;
        }
    }

}
