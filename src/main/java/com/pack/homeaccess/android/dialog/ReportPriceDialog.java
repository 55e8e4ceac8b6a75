/*
 * Builds a bottom-sheet dialog for submitting a price quote. The caller supplies a list of quote
 * types and a minimum amount. onCreateView renders the types as toggleable tags and limits the
 * amount field to a plain number with at most two decimals. onClick gathers the selected ids,
 * checks the inputs and hands everything to the listener. The tags change the isSelect flag on the
 * caller's own entity objects, so those selections stay in the list after the dialog closes.
 */
package com.pack.homeaccess.android.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltezo.utils.TypeConversionUtil;
import com.caltezo.utils.Util;
import com.caltezo.widget.ClearEditText;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.entity.ReportPriceEntity;
import com.pack.homeaccess.android.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ReportPriceDialog extends BottomBaseDialog<ReportPriceDialog> implements View.OnClickListener {
	private TagFlowLayout tag_flow_layout_type;
	private ClearEditText report_price_et,remark_et;
	private Context context;
	private TextView report_price_tv;
	private List<ReportPriceEntity> list;
	private String minMoney;
	private TagAdapter<ReportPriceEntity> adapter;
	private OnListener listener;
	public ReportPriceDialog(Context context,  List<ReportPriceEntity> list, String minMoney) {
		super(context);
		this.context = context;
		this.list = list;
		this.minMoney = minMoney;
	}

	@Override
	public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_report_price, null);
		tag_flow_layout_type = inflate.findViewById(R.id.tag_flow_layout_type);
		remark_et = inflate.findViewById(R.id.remark_et);
		report_price_et = inflate.findViewById(R.id.report_price_et);
		report_price_tv = inflate.findViewById(R.id.report_price_tv);
        report_price_tv.setOnClickListener(this);
		// minMoney is used both in this hint and in the comparison in onClick.
		report_price_et.setHint("您的报价金额，最低标准不少于" + Util.formatNumber(minMoney)+"元");
		adapter = new TagAdapter<ReportPriceEntity>(list) {
			@Override
			public View getView(FlowLayout parent, int position,final ReportPriceEntity bean) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_report_price, null);
				LinearLayout content_layout = inflate.findViewById(R.id.content_layout);
				ImageView iv_select = inflate.findViewById(R.id.iv_select);
				TextView name_tv = inflate.findViewById(R.id.name_tv);
				content_layout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Toggles the flag on the shared entity, then redraws every tag so the
						// check icon follows the new state.
						if (bean.getIsSelect() == 1) {
							bean.setIsSelect(0);
						} else {
							bean.setIsSelect(1);
						}
						adapter.notifyDataChanged();
					}
				});
				if (bean.getIsSelect() == 1) {
					iv_select.setImageResource(R.mipmap.gou_icon);
				} else {
					iv_select.setImageResource(R.mipmap.ungou_icon);
				}
				name_tv.setText(bean.getName());
				return inflate;
			}
		};
		tag_flow_layout_type.setAdapter(adapter);

		report_price_et.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable temp) {
				try {
					String tempStr = temp.toString();
					int posDot = tempStr.indexOf(".");
					// A value of -1 means there is no dot, and 0 means the text starts with a dot;
					// both are handled here and the method returns early.
					if (posDot <= 0) {
						if (posDot == 0) {
							// Removes the last character, so typing "." into an empty field leaves
							// it empty again.
							temp.delete(tempStr.length() - 1,   tempStr.length());
						} else {
							try {
								int value = Integer.valueOf(tempStr);
								// Collapses repeated zeros, for example "00" becomes "0"; "05"
								// parses to 5, whose length differs, so the leading zero is
								// dropped and "5" remains.
								if (tempStr.length() > 1 && value == 0) {
									temp.delete(1, tempStr.length());
								} else {
									String value1 = value + "";
									if (tempStr.length() != value1.length()) {
										temp.delete(0, 1);
									}
								}
							} catch (Exception e) {
								// Text that does not parse as an int, such as a number beyond int
								// range, is only logged and left as it is.
								e.printStackTrace();
							}
						}
					  return;
					}
					// 小数点后最多保留两位
					if (tempStr.length() - posDot - 1 > 2) {
						// Removes one character after the second decimal, for example "1.234" has
						// posDot 1 and length 5, so it becomes "1.23".
						temp.delete(posDot + 3, posDot + 4);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return inflate;
	}
	/**
	 * Does nothing until onCreateView has created the adapter.
	 */
	public void notifyDataSetChanged(){
		if (adapter != null) {
			adapter.notifyDataChanged();
		}
	}
	@Override
	public void setUiBeforShow() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.report_price_tv:
			if (listener != null) {
				String quoIds ="";
				// Joins the ids of the selected entries with commas, for example ids 3 and 7 give
				// "3,7".
				for (ReportPriceEntity bean :list) {
					if (bean.getIsSelect() == 1) {
						if (!TextUtils.isEmpty(quoIds)){
							quoIds = quoIds +",";
						}
						quoIds = quoIds +bean.getQuo_id();
					}
				}
				if (TextUtils.isEmpty(quoIds)) {
					ToastUtil.show("请选择报价类型");
					// Each failed check returns before dismiss(), so the dialog stays open for
					// correction.
					return;
				}
				if (TextUtils.isEmpty(report_price_et.getText().toString().trim())) {
					ToastUtil.show("请输入报价金额");
					return;
				}
				// Both values are compared as doubles, so "50" passes a minMoney of "50.00".
				if (TypeConversionUtil.stringToDouble(report_price_et.getText().toString().trim())  < TypeConversionUtil.stringToDouble(minMoney)) {
					ToastUtil.show("您的报价金额，最低标准不少于" + Util.formatNumber(minMoney) + "元");
					return;
				}
				listener.onClickListener(report_price_et.getText().toString().trim() , quoIds,remark_et.getText().toString().trim());
			}
			break;
			default:
				break;
		}
		// Runs after a successful submit, and also when no listener is set.
		dismiss();
	}

	public ReportPriceDialog setListener(OnListener listener) {
		this.listener =listener;
		return this;
	}

	public interface OnListener{
		void onClickListener(String money, String quoIds,String remark);
	}
}
