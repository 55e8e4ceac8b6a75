/*
 * Shows the details of one order, fetched by the id passed in the intent, and offers the actions
 * that fit the order's current status. requestPost asks the server for the details.
 * onRequestSuccess parses them into orderDetailEntity, and initData then shows or hides each
 * layout and action button according to the status string. Each action button leads, usually
 * through a confirmation dialog, to a SendRequest call tagged with one of the request-code
 * constants; the reply comes back through onRequestSuccess or onRequestFail, which switch on that
 * code. A successful action re-fetches the details so the screen redraws for the new status, while
 * a refused action, or a detail reply with an unexpected status, closes the screen.
 * orderDetailEntity is the shared state: only the detail reply sets it, and several handlers read
 * it without a null check, so they depend on that reply having arrived.
 */
package com.pack.homeaccess.android.ui.order;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.DeviceUtil;
import com.caltezo.utils.TypeConversionUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.ClearEditText;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.dialog.IKnowDialog;
import com.pack.homeaccess.android.dialog.ReportPriceDialog;
import com.pack.homeaccess.android.entity.BonusCoinEntity;
import com.pack.homeaccess.android.entity.OrderDetailEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.photoalbumshow.Bimp;
import com.pack.homeaccess.android.photoalbumshow.PhotoAlbumShowActivity;
import com.pack.homeaccess.android.ui.usercenter.MyBonusReceiveActivity;
import com.pack.homeaccess.android.utils.GlideImageLoaderExtend;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseRxActivity {

    //获取详情
    private final int GETORDERDETAIL = 1;
    //立即报价
    private final int REPORTPRICE = 2;
    //抢单
    private final int ROBBING = 3;
    //确认订单
    private final int COMFIRMORDER = 4;
    //上工
    private final int UPWORK = 5;
    //异常订单报备
    private final int REPORTEXCEPTION = 6;
    //立即上工
    private final int IMMEDIATEWORK = 7;
    //订单拍照
    private final int PHOTOWORK = 8;
    //补齐差价
    private final int DIFFPAYMENT = 9;
    /**
     * Request code for the bonus lookup that initData sends. Unlike the other codes it is static,
     * and only onRequestSuccess handles its reply.
     */
    private static final int GET_ORDERREDBOLL = 1121;

    /**
     * Wraps the detail content and switches it between loading, success and error states. Its
     * reload action, set in initView, sends the detail request again.
     */
    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.space_v)
    View spaceV;
    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.service_price_tv)
    TextView servicePriceTv;
    @BindView(R.id.thank_price_tv)
    TextView thankPriceTv;
    @BindView(R.id.space_while_7dp_v)
    View spaceWhile7dpV;
    @BindView(R.id.contact_layout)
    LinearLayout contactLayout;
    @BindView(R.id.space_while_8dp_v)
    View spaceWhile8dpV;
    @BindView(R.id.service_thank_layout)
    LinearLayout serviceThankLayout;
    @BindView(R.id.discount_layout)
    LinearLayout discountLayout;
    @BindView(R.id.discount_tv)
    TextView discountTv;
    @BindView(R.id.balance_payment_layout)
    LinearLayout balancePaymentLayout;
    @BindView(R.id.balance_payment_tv)
    TextView balancePaymentTv;
    @BindView(R.id.report_price_layout)
    LinearLayout reportPriceLayout;
    @BindView(R.id.report_price_tv)
    TextView reportPriceTv;
    @BindView(R.id.reported_price_tv)
    TextView reportedPriceTv;
    @BindView(R.id.tv_gohome_tip)
    TextView tvGohomeTip;
    /**
     * Price input. The watcher in initView keeps its text to a decimal with at most two fractional
     * digits.
     */
    @BindView(R.id.unreport_price_et)
    ClearEditText unreportPriceEt;


    @BindView(R.id.service_type_layout)
    LinearLayout serviceTypeLayout;
    @BindView(R.id.service_type_tv)
    TextView serviceTypeTv;
    @BindView(R.id.hope_price_layout)
    LinearLayout hopePriceLayout;
    @BindView(R.id.hope_price_tv)
    TextView hopePriceTv;
    @BindView(R.id.product_type_layout)
    LinearLayout productTypeLayout;
    @BindView(R.id.product_type_tv)
    TextView productTypeTv;
    @BindView(R.id.product_spec_layout)
    LinearLayout productSpecLayout;
    @BindView(R.id.product_spec_tv)
    TextView productSpecTv;
    @BindView(R.id.service_time_tv)
    TextView serviceTimeTv;
    @BindView(R.id.contact_tv)
    TextView contactTv;
    @BindView(R.id.origin_addr_layout)
    LinearLayout originAddrLayout;
    @BindView(R.id.origin_addr_tv)
    TextView originAddrTv;
    @BindView(R.id.service_addr_tv)
    TextView serviceAddrTv;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.comfirm_order_tv)
    TextView comfirmOrderTv;
    /**
     * Complete-order button. initData never sets its visibility; only the bonus lookup reply makes
     * it visible.
     */
    @BindView(R.id.complete_order_tv)
    TextView tvCompleteOrder;
    @BindView(R.id.navigation_tv)
    TextView navigationTv;
    @BindView(R.id.robbing_tv)
    TextView robbingTv;
    @BindView(R.id.up_work_tv)
    TextView upWorkTv;
    @BindView(R.id.exception_report_tv)
    TextView exceptionReportTv;
    @BindView(R.id.up_navigation_tv)
    TextView upNavigationTv;
    @BindView(R.id.photo_work_tv)
    TextView photoWorkTv;
    /**
     * Shown in place of the whole content when the detail reply has status 2.
     */
    @BindView(R.id.ll_refuse)
    LinearLayout llRefuse;
    @BindView(R.id.service_time_layout)
    LinearLayout serviceTimeLayout;
    @BindView(R.id.tip_layout)
    LinearLayout tipLayout;
    @BindView(R.id.service_addr_layout)
    LinearLayout serviceAddrLayout;
    /**
     * Holds the quotation types of an already submitted quote, filled only in status '2'.
     */
    @BindView(R.id.tag_flow_layout_type)
    TagFlowLayout tagFlowLayoutType;
    @BindView(R.id.ll_shifu_remark)
    LinearLayout llShifuRemark;
    @BindView(R.id.tv_shifu_remark)
    TextView tvShifuRemark;

    /**
     * Read once from the intent in initView. Every request here uses it except the bonus lookup,
     * which uses the order number instead.
     */
    private int orderId;//订单id
    /**
     * Null until the first successful detail reply, then replaced on each one. initData, the click
     * handlers and the bonus reply all read it.
     */
    private OrderDetailEntity orderDetailEntity;
    /**
     * Tag adapter for the quotation types. A new one is built on every status '2' redraw.
     */
    private TagAdapter<OrderDetailEntity.OrderOfferRecordBean.QuotationTypeBean> adapter;
    /**
     * Exception-report dialog, kept in a field so its own Yes callback can read the reason the
     * user typed.
     */
    private IKnowDialog iKnowDialog;
    /**
     * Spacer shown together with the balance row when a status '5' order has a price difference.
     */
    @BindView(R.id.view_space_20dp)
    View view_space_20dp;

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra gives 0, and that value is still sent to the server as the order id.
        orderId = getIntent().getIntExtra("orderId", 0);
        setTitleTxt("订单详情");

        // Limits the price field to a plain decimal with at most two fractional digits.
        // afterTextChanged edits s in place, and each edit makes the watcher run again on the
        // shorter text, so one pass only needs to remove one character.
        unreportPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String temp = s.toString();
                    // posDot is -1 when there is no dot, 0 when the text starts with a dot, and
                    // the dot's index otherwise.
                    int posDot = temp.indexOf(".");
                    if (posDot <= 0) {
                        if (posDot == 0) {
                            // A leading dot is handled by dropping the last character. Typing '.'
                            // into an empty field leaves it empty again; pasting '.5' takes two
                            // passes and ends empty.
                            s.delete(temp.length() - 1, temp.length());
                        } else {
                            try {
                                // This path only runs for text without a dot. Empty text, or a
                                // value beyond int range, throws here, and the text is left as it
                                // is.
                                int num = Integer.valueOf(temp).intValue();
                                // Several zeros collapse to one: '000' parses to 0 with length 3,
                                // so delete(1, 3) leaves '0'.
                                if (temp.length() > 1 && num == 0) {
                                    s.delete(1, temp.length());
                                } else if (temp.length() != ("" + num).length()) {
                                    s.delete(0, 1);
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    } else if (temp.length() - posDot - 1 > 2) {
                        // Only reached when a dot follows at least one digit. With three
                        // fractional digits the third is removed: '1.234' has posDot 1, so
                        // delete(4, 5) leaves '1.23'.
                        s.delete(posDot + 3, posDot + 4);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
        // Retry path after a failed load: onRequestFail shows the error state, and reloading from
        // it repeats the detail request.
        loadDataView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int reloadType) {
                requestPost();
            }
        });

        // First fetch. The content stays in the loading state until onRequestSuccess or
        // onRequestFail answers.
        requestPost();
    }

    /**
     * 获取订单详情
     */
    public void requestPost() {
        // The loading state is set here rather than in initView, so every re-fetch after an action
        // also shows it. GETORDERDETAIL routes the reply to the first case of both result
        // handlers.
        loadDataView.setLoadingStatus();
        SendRequest.getOrderGetDetail(orderId, GETORDERDETAIL, mActivity.hashCode());
    }

    /**
     * Receives the request code that was given to SendRequest. Detail replies drive the whole
     * screen; action replies decide between re-fetching and closing.
     */
    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        try {
            // status and msg are read once from the common reply and used by whichever case
            // matches the request code.
            int status = JsonUtil.getStatus(json);
            String msg = JsonUtil.getMsg(json);

            switch (requestCode) {
                //详情
                case GETORDERDETAIL:
                    // Status 1 means the details were returned. A reply that parses to null is
                    // treated as an error and leaves the reload option available.
                    if (status == 1) {
                        orderDetailEntity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), OrderDetailEntity.class);
                        if (orderDetailEntity != null) {
                            loadDataView.setSuccessStatus();
                            initData();
                        } else {
                            showToast("获取数据失败");
                            loadDataView.setErrorStatus();
                        }
                    } else if (status == 2) {
                        // Status 2 replaces the whole content with the refusal layout instead of
                        // showing details.
                        loadDataView.setVisibility(View.GONE);
                        llRefuse.setVisibility(View.VISIBLE);
                    } else {
                        // Any other status posts EventBusEvent(1), shows the server's message and
                        // closes the screen.
                        EventBusUtils.sendEvent(new EventBusEvent(1));
                        showToast(msg);
                        finishCurrentAty(mContext);
                    }
                    break;
                //上工
                case UPWORK:
                    //报价
                case REPORTPRICE:
                    //抢单
                case ROBBING:
                    //确认订单
                case COMFIRMORDER:
                    //立即上工
                case IMMEDIATEWORK:
                case DIFFPAYMENT:
                    // All these action replies share one path. The loading dialog opened by the
                    // click handler is closed, the message is shown, and EventBusEvent(1) is
                    // posted whatever the status. Status 1 re-fetches so initData redraws for the
                    // order's new status; any other status closes the screen.
                    closeLoadingDialog();
                    showToast(msg);
                    EventBusUtils.sendEvent(new EventBusEvent(1));
                    if (status == 1) {
                        requestPost();
                    } else {
                        finishCurrentAty(mContext);
                    }
                    break;
                //上报异常单
                case REPORTEXCEPTION:
                    // Unlike the other actions, an exception report closes the screen whatever the
                    // status.
                    closeLoadingDialog();
                    showToast(msg);
                    EventBusUtils.sendEvent(new EventBusEvent(1));
                    finishCurrentAty(mContext);
                    break;
                case GET_ORDERREDBOLL:
                    // Reply to the bonus lookup sent from initData. It reads
                    // orderDetailEntity.getStatus(), so it depends on the detail reply having set
                    // the entity; any exception is caught below.
                    BonusCoinEntity redenvelopEntitiy = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), BonusCoinEntity.class);
                    // The status is checked on the current entity. A lookup answered after a
                    // re-fetch has moved the order out of '6', '7' or '8' therefore shows nothing.
                    // The button appears only when the reply carries an order number.
                    if (orderDetailEntity.getStatus().equals("6") || orderDetailEntity.getStatus().equals("7")||orderDetailEntity.getStatus().equals("8")) {
                        if (redenvelopEntitiy != null && redenvelopEntitiy.getOrder_sn() != null) {
                            tvCompleteOrder.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (
                Exception e) {
            // Parsing or view errors are only printed, and the screen keeps whatever state it
            // reached. For example, if initData throws, the content stays in the success state
            // with some views already filled.
            e.printStackTrace();
        }
    }

    /**
     * Called when a request fails, with the same request code that was given to SendRequest.
     */
    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        try {
            switch (requestCode) {
                //详情
                case GETORDERDETAIL:
                    // A failed detail load shows the error state, whose reload listener from
                    // initView repeats the request.
                    loadDataView.setErrorStatus();
                    showToast(msg);
                    break;
                //立即报价
                case REPORTPRICE:
                    //抢单
                case ROBBING:
                    //确认订单
                case COMFIRMORDER:
                    //上工
                case UPWORK:
                    //上报异常单
                case REPORTEXCEPTION:
                    //立即上工
                case IMMEDIATEWORK:
                    //补齐差价
                case DIFFPAYMENT:
                    // Failed actions only close the loading dialog and show the message; the
                    // screen keeps the current details. GET_ORDERREDBOLL has no case here, so a
                    // failed bonus lookup changes nothing.
                    closeLoadingDialog();
                    showToast(msg);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新数据
     */
    private void initData() {
        // Each branch sets the visibility of the status-specific rows and action buttons, then
        // colours the status text. Views a branch does not mention keep the visibility they
        // already had. Status '0' shows only the rob-order button, plus the contact and fee rows.
        if (orderDetailEntity.getStatus().equals("0")) {//抢单
            spaceWhile7dpV.setVisibility(View.GONE);
            contactLayout.setVisibility(View.VISIBLE);
            spaceWhile8dpV.setVisibility(View.GONE);
            serviceThankLayout.setVisibility(View.VISIBLE);

            discountLayout.setVisibility(View.GONE);
            balancePaymentLayout.setVisibility(View.GONE);
            reportPriceLayout.setVisibility(View.GONE);
            reportedPriceTv.setVisibility(View.GONE);
            unreportPriceEt.setVisibility(View.GONE);
            tvGohomeTip.setVisibility(View.GONE);
            reportPriceTv.setVisibility(View.GONE);
            robbingTv.setVisibility(View.VISIBLE);
            upWorkTv.setVisibility(View.GONE);
            exceptionReportTv.setVisibility(View.GONE);
            upNavigationTv.setVisibility(View.GONE);
            comfirmOrderTv.setVisibility(View.GONE);
            navigationTv.setVisibility(View.GONE);
            photoWorkTv.setVisibility(View.GONE);

            initTitleBar();

            statusTv.setTextColor(Color.parseColor("#FFA758"));
            servicePriceTv.setText("¥" + orderDetailEntity.getAmount());
            thankPriceTv.setText("¥" + orderDetailEntity.getThank_fee());
        } else
            //报价
            if (orderDetailEntity.getStatus().equals("1")) {
                spaceWhile7dpV.setVisibility(View.GONE);
                contactLayout.setVisibility(View.GONE);
                spaceWhile8dpV.setVisibility(View.GONE);
                serviceThankLayout.setVisibility(View.GONE);
                reportPriceLayout.setVisibility(View.GONE);
                tvGohomeTip.setVisibility(View.GONE);
                reportPriceTv.setVisibility(View.VISIBLE);
                robbingTv.setVisibility(View.GONE);
                upWorkTv.setVisibility(View.GONE);
                exceptionReportTv.setVisibility(View.GONE);
                upNavigationTv.setVisibility(View.GONE);
                comfirmOrderTv.setVisibility(View.GONE);
                navigationTv.setVisibility(View.GONE);
                photoWorkTv.setVisibility(View.GONE);

                statusTv.setTextColor(Color.parseColor("#00C482"));
            } else
                //已报价
                if (orderDetailEntity.getStatus().equals("2")) {
                    spaceWhile7dpV.setVisibility(View.GONE);
                    contactLayout.setVisibility(View.GONE);
                    spaceWhile8dpV.setVisibility(View.GONE);
                    serviceThankLayout.setVisibility(View.GONE);
                    reportPriceLayout.setVisibility(View.VISIBLE);
                    tvGohomeTip.setVisibility(View.GONE);
                    reportPriceTv.setVisibility(View.GONE);
                    robbingTv.setVisibility(View.GONE);
                    upWorkTv.setVisibility(View.GONE);
                    exceptionReportTv.setVisibility(View.GONE);
                    upNavigationTv.setVisibility(View.GONE);
                    comfirmOrderTv.setVisibility(View.GONE);
                    navigationTv.setVisibility(View.GONE);
                    photoWorkTv.setVisibility(View.GONE);

                    statusTv.setTextColor(Color.parseColor("#333333"));

                    if (orderDetailEntity.getOrder_offer_record() != null &&
                            !TextUtils.isEmpty(orderDetailEntity.getOrder_offer_record().getAmount())) {
                        reportedPriceTv.setText("¥ " + orderDetailEntity.getOrder_offer_record().getAmount());
                        if (orderDetailEntity.getOrder_offer_record().getQuotation_type() != null
                                && orderDetailEntity.getOrder_offer_record().getQuotation_type().size() > 0) {
                            tagFlowLayoutType.setVisibility(View.VISIBLE);
                            // The adapter inflates one item_order_detail_report_price view per
                            // quotation type and shows its name in name_tv.
                            adapter = new TagAdapter<OrderDetailEntity.OrderOfferRecordBean.QuotationTypeBean>
                                    (orderDetailEntity.getOrder_offer_record().getQuotation_type()) {
                                @Override
                                public View getView(FlowLayout parent, int position, OrderDetailEntity.OrderOfferRecordBean.QuotationTypeBean bean) {
                                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_detail_report_price, null);
                                    TextView tv_name = view.findViewById(R.id.name_tv);
                                    tv_name.setText(bean.getName());
                                    return view;
                                }
                            };
                            tagFlowLayoutType.setAdapter(adapter);
                        } else {
                            tagFlowLayoutType.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(orderDetailEntity.getOrder_offer_record().getRemarks())) {
                            llShifuRemark.setVisibility(View.VISIBLE);
                            tvShifuRemark.setText(orderDetailEntity.getOrder_offer_record().getRemarks());
                        } else {
                            llShifuRemark.setVisibility(View.GONE);
                        }
                    } else {
                        // With no offer record or no amount, the quote block is hidden again and
                        // the quote button is shown, as in status '1'.
                        reportPriceLayout.setVisibility(View.GONE);
                        reportPriceTv.setVisibility(View.VISIBLE);
                    }
                } else
                    //确认订单
                    if (orderDetailEntity.getStatus().equals("3")) {
                        // Status '3' offers the confirm-order and navigation buttons, with the
                        // contact and fee rows visible.
                        spaceWhile7dpV.setVisibility(View.VISIBLE);
                        contactLayout.setVisibility(View.VISIBLE);
                        spaceWhile8dpV.setVisibility(View.VISIBLE);
                        serviceThankLayout.setVisibility(View.VISIBLE);
                        discountLayout.setVisibility(View.GONE);
                        balancePaymentLayout.setVisibility(View.GONE);
                        reportPriceLayout.setVisibility(View.GONE);
                        reportedPriceTv.setVisibility(View.GONE);
                        unreportPriceEt.setVisibility(View.GONE);
                        tvGohomeTip.setVisibility(View.GONE);
                        reportPriceTv.setVisibility(View.GONE);
                        robbingTv.setVisibility(View.GONE);
                        upWorkTv.setVisibility(View.GONE);
                        exceptionReportTv.setVisibility(View.GONE);
                        upNavigationTv.setVisibility(View.GONE);
                        comfirmOrderTv.setVisibility(View.VISIBLE);
                        navigationTv.setVisibility(View.VISIBLE);
                        photoWorkTv.setVisibility(View.GONE);

                        initTitleBar();

                        statusTv.setTextColor(Color.parseColor("#00C482"));
                        servicePriceTv.setText("¥" + orderDetailEntity.getAmount());
                        thankPriceTv.setText("¥" + orderDetailEntity.getThank_fee());
                    } else {
                        //上工
                        if (orderDetailEntity.getStatus().equals("4")) {
                            // Status '4' offers start work, exception report and the second
                            // navigation button.
                            spaceWhile7dpV.setVisibility(View.VISIBLE);
                            contactLayout.setVisibility(View.VISIBLE);
                            spaceWhile8dpV.setVisibility(View.VISIBLE);
                            serviceThankLayout.setVisibility(View.VISIBLE);
                            discountLayout.setVisibility(View.GONE);
                            balancePaymentLayout.setVisibility(View.GONE);
                            reportPriceLayout.setVisibility(View.GONE);
                            reportedPriceTv.setVisibility(View.GONE);
                            unreportPriceEt.setVisibility(View.GONE);
                            tvGohomeTip.setVisibility(View.GONE);
                            reportPriceTv.setVisibility(View.GONE);
                            robbingTv.setVisibility(View.GONE);
                            upWorkTv.setVisibility(View.VISIBLE);
                            exceptionReportTv.setVisibility(View.VISIBLE);
                            upNavigationTv.setVisibility(View.VISIBLE);
                            comfirmOrderTv.setVisibility(View.GONE);
                            navigationTv.setVisibility(View.GONE);
                            photoWorkTv.setVisibility(View.GONE);

                            initTitleBar();

                            statusTv.setTextColor(Color.parseColor("#00C482"));
                            servicePriceTv.setText("¥" + orderDetailEntity.getAmount());
                            thankPriceTv.setText("¥" + orderDetailEntity.getThank_fee());
                        } else
                            //脏单
                            if (orderDetailEntity.getStatus().equals("-5")) {
                                // Status '-5' matches '4', except that the tvGohomeTip text is
                                // shown in place of the start-work button.
                                spaceWhile7dpV.setVisibility(View.VISIBLE);
                                contactLayout.setVisibility(View.VISIBLE);
                                spaceWhile8dpV.setVisibility(View.VISIBLE);
                                serviceThankLayout.setVisibility(View.VISIBLE);
                                discountLayout.setVisibility(View.GONE);
                                balancePaymentLayout.setVisibility(View.GONE);
                                reportPriceLayout.setVisibility(View.GONE);
                                reportedPriceTv.setVisibility(View.GONE);
                                unreportPriceEt.setVisibility(View.GONE);
                                tvGohomeTip.setVisibility(View.VISIBLE);
                                reportPriceTv.setVisibility(View.GONE);
                                robbingTv.setVisibility(View.GONE);
                                upWorkTv.setVisibility(View.GONE);
                                exceptionReportTv.setVisibility(View.VISIBLE);
                                upNavigationTv.setVisibility(View.VISIBLE);
                                comfirmOrderTv.setVisibility(View.GONE);
                                navigationTv.setVisibility(View.GONE);
                                photoWorkTv.setVisibility(View.GONE);

                                initTitleBar();

                                statusTv.setTextColor(Color.parseColor("#00C482"));
                                servicePriceTv.setText("¥" + orderDetailEntity.getAmount());
                                thankPriceTv.setText("¥" + orderDetailEntity.getThank_fee());
                            } else
                                //已完成
                                if (orderDetailEntity.getStatus().equals("5")) {
                                    // Status '5' always shows the photo button. When is_price_diff
                                    // is '1', the balance row and the 20dp spacer are also shown
                                    // with the price difference.
                                    spaceWhile7dpV.setVisibility(View.VISIBLE);
                                    contactLayout.setVisibility(View.VISIBLE);
                                    spaceWhile8dpV.setVisibility(View.VISIBLE);
                                    serviceThankLayout.setVisibility(View.VISIBLE);
                                    discountLayout.setVisibility(View.GONE);
                                    balancePaymentLayout.setVisibility(View.GONE);
                                    reportPriceLayout.setVisibility(View.GONE);
                                    reportedPriceTv.setVisibility(View.GONE);
                                    unreportPriceEt.setVisibility(View.GONE);
                                    tvGohomeTip.setVisibility(View.GONE);
                                    reportPriceTv.setVisibility(View.GONE);
                                    robbingTv.setVisibility(View.GONE);
                                    upWorkTv.setVisibility(View.GONE);
                                    exceptionReportTv.setVisibility(View.GONE);
                                    upNavigationTv.setVisibility(View.GONE);
                                    comfirmOrderTv.setVisibility(View.GONE);
                                    navigationTv.setVisibility(View.GONE);
                                    if (orderDetailEntity.getIs_price_diff().equals("1")) {
                                        balancePaymentLayout.setVisibility(View.VISIBLE);
                                        view_space_20dp.setVisibility(View.VISIBLE);
                                        photoWorkTv.setVisibility(View.VISIBLE);
                                        balancePaymentTv.setText("¥" + orderDetailEntity.getPrice_diff());
                                    } else {
                                        view_space_20dp.setVisibility(View.GONE);
                                        photoWorkTv.setVisibility(View.VISIBLE);
                                    }

                                    initTitleBar();

                                    statusTv.setTextColor(Color.parseColor("#00C482"));
                                    servicePriceTv.setText("¥" + orderDetailEntity.getAmount());
                                    thankPriceTv.setText("¥" + orderDetailEntity.getThank_fee());
                                } else {//已送出+收取差价
                                    // Every other status, including unknown ones, lands here: the
                                    // balance row is shown and no action buttons are.
                                    spaceWhile7dpV.setVisibility(View.VISIBLE);
                                    contactLayout.setVisibility(View.VISIBLE);
                                    spaceWhile8dpV.setVisibility(View.VISIBLE);
                                    serviceThankLayout.setVisibility(View.VISIBLE);
                                    discountLayout.setVisibility(View.GONE);
                                    balancePaymentLayout.setVisibility(View.VISIBLE);
                                    reportPriceLayout.setVisibility(View.GONE);
                                    reportedPriceTv.setVisibility(View.GONE);
                                    unreportPriceEt.setVisibility(View.GONE);
                                    tvGohomeTip.setVisibility(View.GONE);
                                    reportPriceTv.setVisibility(View.GONE);
                                    robbingTv.setVisibility(View.GONE);
                                    upWorkTv.setVisibility(View.GONE);
                                    exceptionReportTv.setVisibility(View.GONE);
                                    upNavigationTv.setVisibility(View.GONE);
                                    comfirmOrderTv.setVisibility(View.GONE);
                                    navigationTv.setVisibility(View.GONE);
                                    photoWorkTv.setVisibility(View.GONE);

                                    // Only '6', '7' and '8' send the bonus lookup, keyed by order
                                    // number, and get the green status colour. Its reply may
                                    // reveal the complete-order button.
                                    if(orderDetailEntity.getStatus().equals("6")||orderDetailEntity.getStatus().equals("7")||orderDetailEntity.getStatus().equals("8")){
                                        if (orderDetailEntity.getStatus().equals("6") ||
                                                orderDetailEntity.getStatus().equals("7")||
                                                orderDetailEntity.getStatus().equals("8")) {
                                            SendRequest.getMasterOrderRedBoll(orderDetailEntity.getOrder_sn(),
                                                    GET_ORDERREDBOLL,
                                                    hashCode());
                                        }
                                        statusTv.setTextColor(Color.parseColor("#00c482"));
                                    }else{
                                        statusTv.setTextColor(Color.parseColor("#333333"));
                                    }

                                    servicePriceTv.setText("¥" + orderDetailEntity.getAmount());
                                    thankPriceTv.setText("¥" + orderDetailEntity.getThank_fee());
                                    // In this branch the balance row is always filled, even when
                                    // the difference is empty.
                                    balancePaymentTv.setText("¥" + orderDetailEntity.getPrice_diff());
                                }
        }

        // From here on the steps apply to every status. Service images go into the banner when
        // present; otherwise a spacer keeps the gap.
        if (orderDetailEntity.getService_img() != null && orderDetailEntity.getService_img().size() > 0) {
            banner.setVisibility(View.VISIBLE);
            spaceV.setVisibility(View.GONE);
            setBannerData(orderDetailEntity.getService_img());
        } else {
            banner.setVisibility(View.GONE);
            spaceV.setVisibility(View.VISIBLE);
        }
        orderNumberTv.setText(orderDetailEntity.getOrder_sn());
        // The status label text comes from the server; the branches above only choose its colour.
        statusTv.setText(orderDetailEntity.getStatus_name());

        serviceTypeTv.setText(orderDetailEntity.getProduct_type());
        // The expected-price row shows only when the value converts to more than zero. For
        // example, '0' hides it and '80' shows '¥80'.
        if (!TextUtils.isEmpty(orderDetailEntity.getExpected_quotation()) &&
                TypeConversionUtil.stringToDouble(orderDetailEntity.getExpected_quotation()) > 0) {
            hopePriceLayout.setVisibility(View.VISIBLE);
            hopePriceTv.setText("¥" + orderDetailEntity.getExpected_quotation());
        } else {
            hopePriceLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(orderDetailEntity.getProduct())) {
            productTypeLayout.setVisibility(View.VISIBLE);
            productTypeTv.setText(orderDetailEntity.getProduct());
        } else {
            productTypeLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(orderDetailEntity.getGuige())) {
            productSpecLayout.setVisibility(View.VISIBLE);
            productSpecTv.setText(orderDetailEntity.getGuige());
        } else {
            productSpecLayout.setVisibility(View.GONE);
        }

        serviceTimeTv.setText(orderDetailEntity.getTime());
        // Name and phone are joined with two spaces. Java string concatenation turns a null field
        // into the text 'null'.
        contactTv.setText(orderDetailEntity.getUsername() + "  " + orderDetailEntity.getMobile());

        if (!TextUtils.isEmpty(orderDetailEntity.getTake_address_info())) {
            originAddrLayout.setVisibility(View.VISIBLE);
            originAddrTv.setText(orderDetailEntity.getTake_address_info());
        } else {
            originAddrLayout.setVisibility(View.GONE);
        }

        serviceAddrTv.setText(orderDetailEntity.getAddress());

        if (!TextUtils.isEmpty(orderDetailEntity.getRemark())) {
            tipLayout.setVisibility(View.VISIBLE);
            tipTv.setText(orderDetailEntity.getRemark());
        } else {
            tipLayout.setVisibility(View.GONE);
            tipTv.setText("");
        }
    }

    /**
     * 设置轮播图
     *
     * @param bannerData
     */
    public void setBannerData(List<String> bannerData) {
        // The style, the image list and the loader are all set before start(). setBannerData runs
        // again with the new list on each redraw that has images.
        banner.setBannerStyle(2)
                .setImages(bannerData)
                .setImageLoader(new GlideImageLoaderExtend())
                .start();
        // Tapping a banner image does nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay follows the visible lifecycle: it starts in onStart and stops in onStop. The
        // null check covers a banner field that has not been bound.
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @OnClick({R.id.comfirm_order_tv, R.id.robbing_tv,
            R.id.tv_call_phone, R.id.report_price_tv, R.id.up_work_tv,
            R.id.exception_report_tv, R.id.navigation_tv, R.id.up_navigation_tv, R.id.photo_work_tv, R.id.complete_order_tv})
    public void onViewClicked(View view) {
        // Every bound button routes here and is told apart by its view id.
        switch (view.getId()) {
            //报价
            case R.id.report_price_tv:
                // The quote dialog opens only when the order has a non-empty quotation list;
                // otherwise the tap does nothing. The dialog gets that list and quotation_limit.
                // Its callback returns the money, the selected quotation ids and a remark, which
                // go straight into the REPORTPRICE request.
                if (orderDetailEntity != null && orderDetailEntity.getQuotation_list() != null
                        && orderDetailEntity.getQuotation_list().size() > 0) {
                    new ReportPriceDialog(mContext, orderDetailEntity.getQuotation_list(),
                            orderDetailEntity.getQuotation_limit())
                            .setListener(new ReportPriceDialog.OnListener() {
                                @Override
                                public void onClickListener(String money, String quoIds, String remark) {
                                    showLoadingDialog();
                                    SendRequest.postOrderQuickOffer(orderId, money, quoIds, remark, REPORTPRICE, mActivity.hashCode());
                                }
                            }).show();
                }
                break;
            //抢单
            case R.id.robbing_tv:
                // Rob-order asks for confirmation first. Only onYesClick sends the request, after
                // opening the loading dialog that the reply handlers close; the other callbacks
                // are left empty.
                new IKnowDialog(mContext).setTitle("提示")
                        .setContent("确认抢单？")
                        .setNoTxt("取消")
                        .setYesTxt("确认")
                        .setClickListener(new IKnowDialog.OnClickListener() {

                            @Override
                            public boolean onYesClick() {
                                showLoadingDialog();
                                SendRequest.postOrderRobOrder(orderId, ROBBING, mActivity.hashCode());
                                return true;
                            }

                            @Override
                            public void onKnowClick() {

                            }

                            @Override
                            public void onNoClick() {

                            }

                            @Override
                            public void onCheckBoxClick(boolean isCheck) {

                            }
                        }).setShowType(1).show();
                break;
            //确认订单
            case R.id.comfirm_order_tv:
                new IKnowDialog(mContext).setTitle("提示")
                        .setContent("是否确认订单已跟客户沟通，确认可进行服务？")
                        .setNoTxt("取消")
                        .setYesTxt("确认")
                        .setClickListener(new IKnowDialog.OnClickListener() {

                            @Override
                            public boolean onYesClick() {
                                showLoadingDialog();
                                // Confirm-order and start-work use the same update call. Only the
                                // first argument (3 here, 4 for start work) and the request code
                                // differ.
                                SendRequest.postOrderUpdateOrder(3, orderId, "", null, COMFIRMORDER, mActivity.hashCode());
                                return true;
                            }

                            @Override
                            public void onKnowClick() {

                            }

                            @Override
                            public void onNoClick() {

                            }

                            @Override
                            public void onCheckBoxClick(boolean isCheck) {

                            }
                        }).setShowType(1).show();
                break;
            //电话联系
            case R.id.tv_call_phone:
                // Calling needs both phone permissions. When they are granted it dials the order's
                // mobile number through DeviceUtil; when denied it only shows a message.
                AndPermission.with(mContext)
                        .permission(Manifest.permission.CALL_PHONE,
                                Manifest.permission.READ_PHONE_STATE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                if (orderDetailEntity != null) {
                                    DeviceUtil.callphone(mContext, null, orderDetailEntity.getMobile());
                                }
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                showToast(getString(R.string.permission_err, "手机状态"));
                            }
                        })
                        .start();
                break;

            //上工
            case R.id.up_work_tv:
                new IKnowDialog(mContext).setTitle("提示")
                        .setContent("是否确认上工？\n距离客户预约服务时间前30分钟才能确认上工哦！")
                        .setNoTxt("取消")
                        .setYesTxt("确认")
                        .setClickListener(new IKnowDialog.OnClickListener() {

                            @Override
                            public boolean onYesClick() {
                                showLoadingDialog();
                                // Start work sends update value 4 with UPWORK. A refusal from the
                                // server closes the screen through the shared reply path.
                                SendRequest.postOrderUpdateOrder(4, orderId, "", null, UPWORK, mActivity.hashCode());
                                return true;
                            }

                            @Override
                            public void onKnowClick() {

                            }

                            @Override
                            public void onNoClick() {

                            }

                            @Override
                            public void onCheckBoxClick(boolean isCheck) {

                            }
                        }).setShowType(1).show();

                break;
            //异常订单报备
            case R.id.exception_report_tv:
                // The dialog is kept in a field because the Yes callback, built inside this same
                // chain, must read the typed reason from it. The field is assigned before show(),
                // so it is set by the time a click arrives.
                iKnowDialog = new IKnowDialog(mContext).setTitle("提示")
                        .setContent3("你确认要报备为异常订单吗？\n报备为异常订单后，即不能再服务此订单")
                        .setNoTxt("取消")
                        .setYesTxt("确认")
                        .setClickListener(new IKnowDialog.OnClickListener() {

                            @Override
                            public boolean onYesClick() {
                                // An empty reason gets a prompt, and false is returned without
                                // sending anything.
                                if (TextUtils.isEmpty(iKnowDialog.getMultiContent())) {
                                    showToast("请输入报备原因");
                                    return false;
                                } else {
                                    showLoadingDialog();
                                    SendRequest.postOrderExcepHandle(orderId, iKnowDialog.getMultiContent(),
                                            REPORTEXCEPTION, mActivity.hashCode());
                                    return true;
                                }
                            }

                            @Override
                            public void onKnowClick() {

                            }

                            @Override
                            public void onNoClick() {

                            }

                            @Override
                            public void onCheckBoxClick(boolean isCheck) {

                            }
                        }).setShowType(1).setEditType(2).setEdit2Hint("请输入报备原因");
                iKnowDialog.show();
                break;
            case R.id.navigation_tv:
            case R.id.up_navigation_tv://导航
                // Each map app is detected by asking PackageManager for its package.
                // NameNotFoundException leaves the info null.
                PackageInfo packageInfo_autonavi = null;
                try {
                    packageInfo_autonavi = getPackageManager().getPackageInfo("com.autonavi.minimap", 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                PackageInfo packageInfo_baidunavi = null;
                try {
                    packageInfo_baidunavi = getPackageManager().getPackageInfo("com.baidu.BaiduMap", 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // With no app installed, only a message is shown. With exactly one, navigation
                // goes straight to it. With both, a chooser lists them.
                if (packageInfo_autonavi == null && packageInfo_baidunavi == null) {
                    showToast("您没有高德、百度地图导航软件，无法导航，请先安装地图导航软件");
                } else if (packageInfo_autonavi == null && packageInfo_baidunavi != null) {
                    // Coordinates and address are read from orderDetailEntity without a null
                    // check, so navigation depends on the details having loaded.
                    navigateToLocationBaidu(orderDetailEntity.getLat(), orderDetailEntity.getLng(), orderDetailEntity.getAddress());
                } else if (packageInfo_autonavi != null && packageInfo_baidunavi == null) {
                    navigateToLocationGaode(orderDetailEntity.getLat(), orderDetailEntity.getLng(), orderDetailEntity.getAddress());
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("选择导航应用")
                            .setItems(new CharSequence[]{"高德地图", "百度地图"}, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // which 0 is the first list item and goes to
                                    // navigateToLocationGaode; which 1 is the second and goes to
                                    // navigateToLocationBaidu.
                                    if (which == 0) {
                                        navigateToLocationGaode(orderDetailEntity.getLat(), orderDetailEntity.getLng(), orderDetailEntity.getAddress());
                                    } else if (which == 1) {
                                        navigateToLocationBaidu(orderDetailEntity.getLat(), orderDetailEntity.getLng(), orderDetailEntity.getAddress());
                                    }
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }

                break;
            //订单拍照
            case R.id.photo_work_tv:
                AndPermission.with(mContext)
                        .permission(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // Sets the shared photo limit to 9, then opens the album screen.
                                // That screen gets the order id and is started with request code
                                // 11 so onActivityResult can match its answer.
                                Bimp.photoNum = 9;
                                Intent intent = new Intent(mContext, PhotoAlbumShowActivity.class);
                                intent.putExtra("orderId", orderId);
                                startNewAcitvityForResult(intent, 11);
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                showToast(getString(R.string.permission_err, "文件读取和相机"));
                            }
                        })
                        .start();
                break;
            case R.id.complete_order_tv:
                // Opens the bonus screen for this order's number. The button only becomes visible
                // after a bonus lookup reply.
                MyBonusReceiveActivity.startActivity(mContext, orderDetailEntity.getOrder_sn());
                break;
            default:
                break;
        }
    }

    /**
     * 跳转百度地图客户端
     *
     * @param latitude
     * @param longitude
     * @param address
     */
    public void navigateToLocationBaidu(String latitude, String longitude, String address) {
        // Builds a driving-route link with the destination as 'latlng:lat,lng' and the address as
        // its name. For example, lat '30.1', lng '120.2' and address 'A' give
        // destination=latlng:30.1,120.2|name:A&mode=driving.
        try {
            // 终点路线规划
            String endPoint = "baidumap://map/direction?destination=latlng:"
                    + latitude + "," + longitude + "|name:" + address + "&mode=driving";
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(endPoint));
            // setPackage restricts resolution to that one app, so isIntentAvailable reports
            // whether that app can handle the link.
            intent.setPackage("com.baidu.BaiduMap");
            if (!isIntentAvailable(intent)) {
                showToast("您没有安装地图导航软件，无法导航，请先安装地图导航软件");
            } else {
                startActivity(intent);
            }
        } catch (Exception e) {
            // A parse or start failure ends in the same message as a missing app.
            showToast("您没有安装地图导航软件，无法导航，请先安装地图导航软件");
        }
    }

    /**
     * 跳转高德地图客户端
     *
     * @param latitude  目的地纬度
     * @param longitude 目的地经度
     * @param storeName 目的地名称
     */
    public void navigateToLocationGaode(String latitude, String longitude, String storeName) {
        try {
            // Route-plan link with the start coordinates left blank and the start labelled '我的位置'.
            // The destination comes from the arguments: for example, lat '30.1' and lng '120.2'
            // give dlat=30.1&dlon=120.2, followed by dname.
            Uri mUri = Uri.parse("amapuri://route/plan/?sid=BGVIS1&slat=&slon=&sname=我的位置&did=BGVIS2&dlat="
                    + latitude + "&dlon=" + longitude + "&dname=" + storeName + "&dev=0&t=0");
            Intent mIntent = new Intent("android.intent.action.VIEW", mUri);
            // Restricted to that one package, the same way as the other navigation method.
            mIntent.setPackage("com.autonavi.minimap");
            if (!isIntentAvailable(mIntent)) {
                showToast("您没有安装地图导航软件，无法导航，请先安装地图导航软件");
            } else {
                startActivity(mIntent);
            }
        } catch (Exception e) {
            showToast("您没有安装地图导航软件，无法导航，请先安装地图导航软件");
        }
    }

    /**
     * 判断intent是否可用
     *
     * @param intent
     * @return
     */
    private boolean isIntentAvailable(Intent intent) {
        try {
            // Asks PackageManager for activities that match the intent, with no flags. One or more
            // matches means startActivity has a target.
            List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent,
                    0);
            if (list != null && list.size() > 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            // A query failure counts as unavailable and shows the missing-app message.
            showToast("您没有安装地图导航软件，无法导航，请先安装地图导航软件");
            return false;
        }

    }

    @Override
    protected int provideContentViewId() {
        // Layout resource that this activity hands to its base class.
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Answers from the photo screen started with request code 11. Result 1111 re-fetches the
        // details, 2222 closes this screen, and any other result is ignored.
        if (requestCode == 11) {
            if (resultCode == 1111) {
                requestPost();
            } else if (resultCode == 2222) {
                finishCurrentAty(mContext);
            }
        }
    }

    /**
     * Has no body, so the calls to it from the initData branches change nothing.
     */
    private void initTitleBar() {

    }
}
