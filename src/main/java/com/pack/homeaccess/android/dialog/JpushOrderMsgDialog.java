/*
 * Shows the order named in a push message and loads its details from the server. The constructor
 * registers the dialog with App as a result listener under its hash code. requestOrderInfo sends
 * the detail request tagged with that code, and onRequestSuccess fills the order number, service
 * type and time fields. dismiss removes the listener and stops any client that is still running
 * under the same code. Tapping scan hands the order id to the caller's listener before closing.
 */
package com.pack.homeaccess.android.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.AsyncHttpClient;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.flyco.dialog.widget.base.BaseDialog;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.App;
import com.pack.homeaccess.android.entity.OrderDetailEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;

/**
 * 接收到推送后，弹窗
 */
public class JpushOrderMsgDialog extends BaseDialog<JpushOrderMsgDialog> implements View.OnClickListener,
        AsyncHttpClient.OnLoadResultListener {
    private Context mContext;
    private TextView mTvOrder_no; //订单号
    private TextView mTvType; //服务类型
    private TextView mTvTime; //服务时间
    private TextView mTvScan; //扫码
    private JpushOrderMsgDialog.OnClickListener clickListener;
    /**
     * Ties requests and their responses to this dialog instance; the same value is used to
     * register, to send and to stop clients.
     */
    private int hashCode; //请求标识
    /**
     * Request code that onRequestSuccess compares against to know which response it has received.
     */
    private final int GETORDERDETAIL = 0x01;//获取订单详情
    private String mOrderId; //订单id

    public interface OnClickListener {
        void onScanClick(String orderId);
    }

    public JpushOrderMsgDialog(Context context, String orderId) {
        super(context, true);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        this.mContext = context;
        this.mOrderId = orderId;
        hashCode = hashCode();
        App.addOnLoadResultListener(this, hashCode);
    }

    /**
     * 拿到订单ID,请求订单信息
     */
    public void requestOrderInfo(String orderId) {
        this.mOrderId = orderId;
        // The id must be a decimal integer string; otherwise parseInt throws NumberFormatException
        // to the caller before any request is sent.
        SendRequest.getOrderGetDetail(Integer.parseInt(orderId), GETORDERDETAIL, this.hashCode());
    }

    @Override
    public void dismiss() {
        // After the dialog closes, the listener is removed and pending clients stopped, so a late
        // response is not delivered to this dialog.
        super.dismiss();
        App.removeLoadResultListener(this);
        App.stopInHashcodeClient(hashCode);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_jpush_ordermsg, null);
        mTvOrder_no = inflate.findViewById(R.id.tv_order_no);
        mTvType = inflate.findViewById(R.id.tv_type);
        mTvTime = inflate.findViewById(R.id.tv_time);
        mTvScan = inflate.findViewById(R.id.tv_scan);
        return inflate;
    }

    @Override
    public void loadResult(HttpResult httpResult) {
        int status = JsonUtil.getStatus(httpResult.getUnCoderData());
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO,
                                 HttpResult.HttpResultLoadState loadState, String tag) {
        // Any exception, such as one thrown while parsing or by a view that is not set up yet, is
        // printed and the fields stay as they were.
        try {
            //请求状态==1代表无错误
            int status = JsonUtil.getStatus(json);
            String msg = JsonUtil.getMsg(json);
            if (requestCode == GETORDERDETAIL) {
                // A status other than 1, or data that parses to null, leaves the three text fields
                // unchanged.
                if (status == 1) {//成功
                    OrderDetailEntity orderDetailEntity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), OrderDetailEntity.class);
                    if (orderDetailEntity != null) {
                        mTvOrder_no.setText("订单号：" + orderDetailEntity.getOrder_sn());
                        mTvType.setText("服务类型：" + orderDetailEntity.getProduct_type());
                        mTvTime.setText("服务时间：" + orderDetailEntity.getTime());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {

    }

    @Override
    public void setUiBeforShow() {
        mTvScan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the scan view is given this listener, so a click reports mOrderId, which is the
        // latest id passed to requestOrderInfo or else the constructor's, then closes the dialog.
        switch (v.getId()) {
            case R.id.tv_scan:
                if (clickListener != null) {
                    clickListener.onScanClick(mOrderId);
                }
                break;
        }
        dismiss();
    }

    public JpushOrderMsgDialog setClickListener(JpushOrderMsgDialog.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
