/*
 * Shows one order's details and lets the user rob it, quote on it, requote, cancel a quote or
 * start navigation, depending on the order's status. initView reads orderId from the intent and
 * calls requestPost, which sends the detail request. onRequestSuccess parses the reply into
 * orderDetailEntity and calls initData, which fills the views and sets type. The main button's
 * listener then reads type to choose its action. Each request passes a request code that comes
 * back in onRequestSuccess or onRequestFail, where it picks the handling branch, and an EventBus
 * event with code 1 reloads the page.
 */
package com.pack.homeaccess.android.ui.index;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.TypeConversionUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.TitleBarLayout;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.dialog.IKnowDialog;
import com.pack.homeaccess.android.entity.OrderDetailEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.ui.order.NavigationActivity;
import com.pack.homeaccess.android.utils.GlideImageUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class OrderInfoActivity extends BaseRxActivity {
    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;
    @BindView(R.id.titlebar1)
    TitleBarLayout titlebar;
    @BindView(R.id.titlebar_layout)
    RelativeLayout titlebarLayout;
    @BindView(R.id.order_info_desc)
    TextView orderInfoDesc;
    @BindView(R.id.order_info_btn)
    TextView orderInfoBtn;
    @BindView(R.id.order_info_btn1)
    TextView orderInfoBtn1;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;
    @BindView(R.id.service_type_tv)
    TextView serviceTypeTv;
    @BindView(R.id.service_time_tv)
    TextView serviceTimeTv;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.service_addr_tv)
    TextView serviceAddrTv;
    @BindView(R.id.contact_tv)
    TextView contactTv;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ll_img)
    LinearLayout ll_img;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.order_info_desc1)
    TextView orderInfoDesc1;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.hope_price_tv)
    TextView hopePriceTv;
    @BindView(R.id.reported_price_tv)
    TextView reportedPriceTv;
    @BindView(R.id.hope_price_title)
    TextView hopePriceTitle;
    /**
     * Stays null until a detail reply parses, so the click handlers check it before building
     * intents from it.
     */
    private OrderDetailEntity orderDetailEntity;
    /**
     * initData also sets 0 (status "2" with an existing offer, meaning requote) and -1 (status
     * matched no branch); 0 is also the value before any data loads.
     */
    private int type; //1.抢单 2.报价 3.确定订单
    /**
     * Falls back to 0 when the intent has no "orderId" extra, and is sent with every request this
     * screen makes.
     */
    private  int orderId;

    /**
     * Request codes passed to SendRequest and echoed back as requestCode, so onRequestSuccess and
     * onRequestFail can tell the replies apart.
     */
    private final int GETORDERDETAIL = 1,ROBBING = 3,ROB_CANCLE = 4;

    /**
     * Runs on the main thread, so requestPost can touch the loading layout; only events with code
     * 1 trigger a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEvent eventBusEvent) {
        if (eventBusEvent.getCode()==1){
            requestPost();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the destroyed activity stops receiving
        // events.
        EventBusUtils.unregister(this);
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("订单详情");
        // Registered before the first request, so a code-1 event posted after this point also
        // reloads this screen.
        EventBusUtils.register(this);
        showActionBar(false);
        orderId = getIntent().getIntExtra("orderId",0);
        requestPost();
        titlebar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orderInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Dispatches on the type that initData last set; type -1 matches no branch, so the
               // button does nothing then.
               if (type==1){
                   // The reply arrives in onRequestSuccess under ROBBING, where the loading dialog
                   // is closed.
                   SendRequest.postOrderRobOrder(orderId,ROBBING,mActivity.hashCode());
               }else if (type==2||type==0){
                   if (orderDetailEntity!=null){
                       Intent intent = new Intent(mContext,PriceActivity.class);
                       // putExtra accepts the entity only as a Serializable or Parcelable, so
                       // OrderDetailEntity must stay one of these.
                       intent.putExtra("data",orderDetailEntity);
                       intent.putExtra("orderId",orderId);
                       startActivity(intent);
                   }

               }else if (type ==3){
                   startNewAcitvity(OrderActivity.class);
               }
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_info;
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        // Any exception in parsing or in initData is caught and printed here, leaving the screen
        // in whatever state it had reached.
        try {
            int status = JsonUtil.getStatus(json);
            String msg = JsonUtil.getMsg(json);
            switch (requestCode) {
                case GETORDERDETAIL:
                    // Status 1 means success, 2 means no right to view the order, and any other
                    // status shows the server message and closes the screen.
                    if (status == 1) {
                        // Only the data object of the reply is mapped onto OrderDetailEntity; a
                        // null result is treated as a load error.
                        orderDetailEntity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), OrderDetailEntity.class);
                        if (orderDetailEntity!=null){
                            loadDataView.setSuccessStatus();
                            initData();
                        }else {
                            showToast("获取数据失败");
                            loadDataView.setErrorStatus();
                        }
                    } else if (status == 2) {
                        showToast("无权查看该订单");
                        // Hides the whole load layout instead of showing an error state, so the
                        // screen stays open but empty.
                        loadDataView.setVisibility(View.GONE);
                    } else {
                        showToast(msg);
                        finishCurrentAty(mContext);
                    }
                    break;
                // Both outcomes send event code 1 so other subscribers refresh; on success this
                // page reloads to show the new status, and on failure it closes.
                case ROBBING:
                    closeLoadingDialog();
                    showToast(msg);
                    if (status==1){
                        EventBusUtils.sendEvent(new EventBusEvent<Integer>(1));
                        requestPost();
                    }else {
                        EventBusUtils.sendEvent(new EventBusEvent<Integer>(1));
                        finishCurrentAty(mContext);
                    }
                    break;
                // The screen finishes after a cancel reply whatever its status, once the message
                // is shown.
                case ROB_CANCLE:
                    closeLoadingDialog();
                    showToast(msg);
                    finish();
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void requestPost() {
        // The loading state shows first, so the layout stays in loading until onRequestSuccess or
        // onRequestFail changes it.
        loadDataView.setLoadingStatus();
        SendRequest.getOrderGetDetail(orderId, GETORDERDETAIL, mActivity.hashCode());
    }

    /**
     * 填充数据
     */
    private void initData() {
       orderNumberTv.setText(orderDetailEntity.getOrder_sn());
       statusTv.setText(orderDetailEntity.getStatus_name());
       serviceTypeTv.setText(orderDetailEntity.getProduct_type());
       serviceTimeTv.setText(orderDetailEntity.getTime());
       tipTv.setText(orderDetailEntity.getRemark());
       serviceAddrTv.setText(orderDetailEntity.getAddress());
       contactTv.setText(orderDetailEntity.getUsername());
       tv_phone.setText(orderDetailEntity.getMobile());
       // When an expected quotation is present, the price row shows only if it converts to a
       // number above 0. For example "0" hides the row, while "150" shows "¥150" under the
       // expected-quote title. Otherwise the row shows the order amount, or hides when the amount
       // is null.
       if (!TextUtils.isEmpty(orderDetailEntity.getExpected_quotation())){
           ll_price.setVisibility(View.GONE);
           if (!TextUtils.isEmpty(orderDetailEntity.getExpected_quotation())&&TypeConversionUtil.stringToDouble(orderDetailEntity.getExpected_quotation())>0){
               ll_price.setVisibility(View.VISIBLE);
               hopePriceTv.setText("¥"+orderDetailEntity.getExpected_quotation());
               hopePriceTitle.setText("期望报价：");
           }
       }else {
           if (orderDetailEntity.getAmount()==null){
               ll_price.setVisibility(View.GONE);
           }else {
               ll_price.setVisibility(View.VISIBLE);
               hopePriceTitle.setText("价格：");
               hopePriceTv.setText("¥"+orderDetailEntity.getAmount());
           }
       }
        // Up to four thumbnails are filled in list order, and img at position n is shown only when
        // the list has more than n entries, so entries after the fourth are ignored. The image
        // container itself is visible only for status "1".
        if (orderDetailEntity.getService_img()!=null&& orderDetailEntity.getService_img().size()>0){
           ll_img.setVisibility(orderDetailEntity.getStatus().equals("1")?View.VISIBLE:View.GONE );
            img1.setVisibility(View.VISIBLE);
            // Each listener reads the list from the field at click time, so after a reload it
            // opens the URL from the newest entity.
            img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderInfoActivity.this,PhotoDetailActivity.class);
                    intent.putExtra("url",orderDetailEntity.getService_img().get(0));
                    startActivity(intent);
                }
            });
           GlideImageUtil.loadCenterCropImage(mContext,orderDetailEntity.getService_img().get(0),img1);
           if (orderDetailEntity.getService_img().size()>1){
               img2.setVisibility(View.VISIBLE);
               img2.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       Intent intent = new Intent(OrderInfoActivity.this,PhotoDetailActivity.class);
                       intent.putExtra("url",orderDetailEntity.getService_img().get(1));
                       startActivity(intent);
                   }
               });
               GlideImageUtil.loadCenterCropImage(mContext,orderDetailEntity.getService_img().get(1),img2);
               if (orderDetailEntity.getService_img().size()>2){
                   img3.setVisibility(View.VISIBLE);
                   img3.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           Intent intent = new Intent(OrderInfoActivity.this,PhotoDetailActivity.class);
                           intent.putExtra("url",orderDetailEntity.getService_img().get(2));
                           startActivity(intent);
                       }
                   });
                   GlideImageUtil.loadCenterCropImage(mContext,orderDetailEntity.getService_img().get(2),img3);
                   if (orderDetailEntity.getService_img().size()>3){
                       img4.setVisibility(View.VISIBLE);
                       img4.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               Intent intent = new Intent(OrderInfoActivity.this,PhotoDetailActivity.class);
                               intent.putExtra("url",orderDetailEntity.getService_img().get(3));
                               startActivity(intent);
                           }
                       });
                       GlideImageUtil.loadCenterCropImage(mContext,orderDetailEntity.getService_img().get(3),img4);
                   }
               }
           }

        }else {
            ll_img.setVisibility(View.GONE);
        }
        // Each status string sets the button text, colour, phone row visibility and type: "0"
        // allows robbing (type 1), "1" allows quoting (type 2), "2" is already quoted, "3" is
        // robbed successfully (type 3), and anything else is shown as taken in grey (type -1).
        if (orderDetailEntity.getStatus().equals("0")){
            ll_phone.setVisibility(View.GONE);
            type =1;
            orderInfoBtn.setText("立即抢单");
                orderInfoDesc.setText("订单目前有很多师傅还没发现，赶紧下手吧");
                orderInfoDesc1.setText("抢单前请你仔细阅读订单上的的服务信息");
                orderInfoBtn.setBackgroundResource(R.drawable.shape_00c657_30dp_radius_nor);
        }else if (orderDetailEntity.getStatus().equals("1")){
            // For status "1" this hides the price row that the block above may have just shown.
            ll_price.setVisibility(View.GONE);
            // The contact phone row is shown only in this status; every other branch hides it.
            ll_phone.setVisibility(View.VISIBLE);
            type =2;
            orderInfoBtn.setText("立即报价");
            orderInfoDesc.setText("订单目前有很多师傅在报价，请您及时报出相应的价格");
            orderInfoBtn.setBackgroundResource(R.drawable.shape_00c657_30dp_radius_nor);
            orderInfoDesc1.setText("报价前请你仔细阅读订单上的的服务信息");
        }else if (orderDetailEntity.getStatus().equals("2")){
            ll_phone.setVisibility(View.GONE);
            type =0;
            orderInfoDesc1.setText("报价前请你仔细阅读订单上的的服务信息");
                orderInfoDesc.setText("当前订单你已报出相应的价格");
            // The cancel button is shown only when an offer record with a non-empty amount exists;
            // otherwise the order is treated like status "1" and the main button quotes again.
            if (orderDetailEntity.getOrder_offer_record()!=null&& !TextUtils.isEmpty(orderDetailEntity.getOrder_offer_record().getAmount())) {
                reportedPriceTv.setText("¥ " + orderDetailEntity.getOrder_offer_record().getAmount());
                orderInfoBtn.setText("重新报价");
                orderInfoBtn.setBackgroundResource(R.drawable.shape_00c657_30dp_radius_nor);
                orderInfoBtn1.setVisibility(View.VISIBLE);
                orderInfoBtn1.setText("取消报价");
                orderInfoBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new IKnowDialog(mContext).setTitle("温馨提示").setContent("您是否确定取消该报价？")
                                .setNoTxt("再想想").setYesTxt("取消报价").setShowType(1)
                                .setClickListener(new IKnowDialog.OnClickListener() {
                                    @Override
                                    public void onKnowClick() {
                                    }
                                    @Override
                                    public boolean onYesClick() {
                                        // Shows the loading dialog; the ROB_CANCLE branch of
                                        // either callback closes it.
                                        showLoadingDialog();
                                        SendRequest.cancleOrderRobOrder(orderId,ROB_CANCLE,OrderInfoActivity.this.hashCode());
                                        return true;
                                    }
                                    @Override
                                    public void onNoClick() {
                                    }

                                    @Override
                                    public void onCheckBoxClick(boolean isChecked) {

                                    }
                                }).show();
                    }
                });
            }else {
                type =2;
                orderInfoBtn.setText("立即报价");
                orderInfoDesc.setText("订单目前有很多师傅在报价，请您及时报出相应的价格");
                orderInfoBtn.setBackgroundResource(R.drawable.shape_00c657_30dp_radius_nor);
            }
        }else if (orderDetailEntity.getStatus().equals("3")){
            ll_phone.setVisibility(View.GONE);
            type =3;
            // Replaces the server's status name, which was set at the top of this method.
            statusTv.setText("抢单成功...");
            orderInfoDesc.setText("恭喜你抢单成功");
            orderInfoBtn.setText("确认订单");
            orderInfoBtn1.setVisibility(View.VISIBLE);
            orderInfoBtn.setBackgroundResource(R.drawable.shape_00c657_30dp_radius_nor);
            orderInfoBtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The navigation screen opens only from onGranted, once these location,
                    // storage and phone-state permissions are granted; if they are denied, a toast
                    // is shown.
                    AndPermission.with(mContext).permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE).onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            if (orderDetailEntity!=null){
                                Intent intent = new Intent(mActivity,NavigationActivity.class);
                                // The coordinates arrive as strings and are converted to doubles:
                                // lng goes to arriveLongitude and lat goes to arriveLatitude.
                                intent.putExtra("arriveLongitude", TypeConversionUtil.stringToDouble(orderDetailEntity.getLng()));
                                intent.putExtra("arriveLatitude", TypeConversionUtil.stringToDouble(orderDetailEntity.getLat()));
                                intent.putExtra("arriveAddr", orderDetailEntity.getAddress());
                                startNewAcitvity(intent);
                            }

                        }
                    }).onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // Fills the placeholder in the permission error string with the names
                            // of the denied permission groups.
                            showToast(getString(R.string.permission_err,  "位置和文件读取"));
                        }
                    }).start();
                }
            });
        }else {
            ll_phone.setVisibility(View.GONE);
            type =-1;
            orderInfoBtn.setText("已被抢"); orderInfoDesc.setText("很遗憾，你来晚了");
                orderInfoDesc1.setText("抢单前请你仔细阅读订单上的的服务信息");
            // The grey background marks the button as inactive, matching type -1, which the click
            // listener ignores.
            orderInfoBtn.setBackgroundResource(R.drawable.shape_e4e4e4_30dp_radius_nor);
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        // The screen stays open on failure: a failed detail load switches the layout to its error
        // state, while a failed rob or cancel only closes the loading dialog and shows the
        // message.
        try {
            switch (requestCode) {
                case GETORDERDETAIL:
                    loadDataView.setErrorStatus();
                    showToast(msg);
                    break;
                case ROBBING:
                case ROB_CANCLE:
                    closeLoadingDialog();
                    showToast(msg);
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
