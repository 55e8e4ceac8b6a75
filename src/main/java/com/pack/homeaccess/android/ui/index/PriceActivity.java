/*
 * Lets the user submit a price quote for an order. The order arrives as the Parcelable "data"
 * extra: its quotation list is shown as toggleable tags in a TagFlowLayout, and its
 * quotation_limit sets the lowest amount that can be sent. A TextWatcher trims the amount field
 * toward a plain number with no leading zeros and at most two decimals. The door-fee toggle fills
 * in 30, locks the field and selects only tags whose names contain 上门费, and tag taps are ignored
 * while it is on. Submitting checks the input, posts the quote under REPORTPRICE, and the response
 * handler shows the server message, posts EventBusEvent(1) and closes the screen.
 */
package com.pack.homeaccess.android.ui.index;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.TypeConversionUtil;
import com.caltezo.utils.Util;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.ClearEditText;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.OrderDetailEntity;
import com.pack.homeaccess.android.entity.ReportPriceEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class PriceActivity extends BaseRxActivity {
  @BindView(R.id.report_price_et)
  ClearEditText reportPriceEt;
  @BindView(R.id.tag_flow_layout_type)
  TagFlowLayout tagFlowLayoutType;
  @BindView(R.id.remark_et)
  ClearEditText remarkEt;
  @BindView(R.id.report_price_tv)
  TextView reportPriceTv;
  @BindView(R.id.report_price_door)
  TextView reportPriceDoor;
  /**
   * This comes from the "data" extra. initView dereferences it at once, so the activity cannot
   * start without that extra.
   */
  private OrderDetailEntity orderDetailEntity;
  private int orderId;
  /**
   * This is the order's own quotation list. Each entity's isSelect flag (1 = selected) holds the
   * selection state, which the tag views, the door-fee toggle and submit all read and write.
   */
  private List<ReportPriceEntity> list;
  private TagAdapter<ReportPriceEntity> adapter;
  /**
   * The minimum amount, kept as a string. Submit compares it with the entered amount as doubles.
   */
  private String quotation_limit;
  /**
   * True while door-fee mode is on. It blocks manual tag toggling and keeps the amount field
   * unfocusable.
   */
  private boolean isChoose;
  /**
   * Request code that onRequestSuccess uses to recognise the quote response.
   */
  private final int REPORTPRICE = 2;

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_price;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    setTitleTxt("报价");
    orderDetailEntity = getIntent().getParcelableExtra("data");
    orderId = getIntent().getIntExtra("orderId",0);
    list = orderDetailEntity.getQuotation_list();
    quotation_limit = orderDetailEntity.getQuotation_limit();
    // Each tag view is built again from its entity's isSelect. After any change, notifyDataChanged
    // redraws every tag so the check icons match the flags.
    adapter = new TagAdapter<ReportPriceEntity>(list) {
      @Override
      public View getView(FlowLayout parent, int position, final ReportPriceEntity entity) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_report_price, null);
        LinearLayout content_layout = view.findViewById(R.id.content_layout);
        ImageView iv_select = view.findViewById(R.id.iv_select);
        TextView name_tv = view.findViewById(R.id.name_tv);
        content_layout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // In door-fee mode the selection is fixed by name, so taps change nothing.
            if(!isChoose){
              if (entity.getIsSelect() == 1) {
                entity.setIsSelect(0);
              } else {
                entity.setIsSelect(1);
              }
              adapter.notifyDataChanged();
            }
          }
        });
        if (entity.getIsSelect() == 1) {
          iv_select.setImageResource(R.mipmap.gou_icon);
        } else {
          iv_select.setImageResource(R.mipmap.ungou_icon);
        }
        name_tv.setText(entity.getName());
        return view;
      }
    };
    tagFlowLayoutType.setAdapter(adapter);
    reportPriceEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Editing s here fires this watcher again, so each pass removes one offending character
        // and the next pass checks the result.
        try {
          String temp = s.toString();
          int posDot = temp.indexOf(".");
          if (posDot <= 0) {
            // A dot in first place makes the watcher delete the last character. For example,
            // typing "." into an empty field leaves it empty again.
            if(posDot == 0){
              s.delete(temp.length() - 1, temp.length());
            }else {
              // With no dot: "00" parses to 0 with length 2, so everything after the first
              // character is cut, leaving "0". "05" parses to 5, whose length 1 differs from 2, so
              // the first character is dropped, leaving "5". Empty or non-integer text throws, is
              // caught, and stays as it is.
              try {
                int num = Integer.valueOf(temp);
                if (temp.length() > 1 && num == 0) {
                  s.delete(1, temp.length());
                } else if (temp.length() != (num + "").length()) {
                  s.delete(0, 1);
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
            return;
          }
          // More than two digits after the dot removes the third one. For example, "1.234" has
          // posDot 1 and 3 decimals, so index 4 is deleted, giving "1.23".
          if (temp.length() - posDot - 1 > 2) {
            s.delete(posDot + 3, posDot + 4);
          }
        }catch (Exception e){
          e.printStackTrace();
        }
      }
    });
  }

  @Override
  public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
    try {
      // Any exception while parsing or handling is caught and only logged.
      int status = JsonUtil.getStatus(json);
      String msg = JsonUtil.getMsg(json);
      if (requestCode == REPORTPRICE) {
        closeLoadingDialog();
        showToast(msg);
        if (status == 1) {
          //报价成功
          EventBusUtils.sendEvent(new EventBusEvent(1));
          finishCurrentAty(mContext);
        } else {
          EventBusUtils.sendEvent(new EventBusEvent(1));
          finishCurrentAty(mContext);
        }
      }
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  @Override
  public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
    // On failure only the dialog and a toast are handled, and the screen stays open so the quote
    // can be sent again.
    closeLoadingDialog();
    showToast(msg);
  }

  @OnClick({R.id.report_price_tv, R.id.report_price_door})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.report_price_tv:
        // Builds the quo_ids of the selected tags in list order, comma-separated with no trailing
        // comma. For example, with 3 and 7 selected, ids is "3,7".
        String ids = "";
        for (ReportPriceEntity entity : list) {
          if (entity.getIsSelect() == 1) {
            if (!TextUtils.isEmpty(ids)) {
              ids = ids + ",";
            }
            ids = ids + entity.getQuo_id();
          }
        }
        if (TextUtils.isEmpty(ids)) {
          ToastUtil.show("请选择报价类型");
          return;
        }
        if (TextUtils.isEmpty(reportPriceEt.getText().toString().trim())) {
          ToastUtil.show("请输入报价金额");
          return;
        }
        // Compared as doubles. For example, a limit of "50" rejects "30", which is also what
        // door-fee mode fills in, so door-fee quotes fail whenever the limit is above 30.
        if (TypeConversionUtil.stringToDouble(reportPriceEt.getText().toString().trim()) <
                TypeConversionUtil.stringToDouble(quotation_limit)) {
          ToastUtil.show("您的报价金额，最低标准不少于" + Util.formatNumber(quotation_limit) + "元");
          return;
        }
        showLoadingDialog();
        // The amount is sent as the trimmed text, not as a parsed number.
        SendRequest.postOrderQuickOffer(orderId, reportPriceEt.getText().toString().trim(), ids,
                remarkEt.getText().toString().trim(), REPORTPRICE, mActivity.hashCode());
        break;
      case R.id.report_price_door:
        //选择上门费
        isChoose = !isChoose;
        if (isChoose) {
          reportPriceEt.setText("30");
          reportPriceEt.setFocusable(false);
          reportPriceEt.setFocusableInTouchMode(false);
          for (int i = 0; i < list.size(); i++) {
            ReportPriceEntity entity = list.get(i);
            if (entity.getName().contains("上门费")) {
              entity.setIsSelect(1);
            } else {
              entity.setIsSelect(0);
            }
          }
        } else {
          // Setting "" runs the watcher, whose integer parse of the empty string throws and is
          // caught, so the field stays empty.
          reportPriceEt.setText("");
          reportPriceEt.setFocusableInTouchMode(true);
          reportPriceEt.setFocusable(true);
          reportPriceEt.requestFocus();
          for (int i = 0; i < list.size(); i++) {
            ReportPriceEntity entity = list.get(i);
            entity.setIsSelect(0);
          }
        }
        // Redraws all tags after the flags were changed in bulk.
        adapter.notifyDataChanged();
        break;
    }
  }
}
