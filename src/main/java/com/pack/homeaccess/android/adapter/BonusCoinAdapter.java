/*
 * Shows bonus entries as cards, each either a cash red packet (type 1) or a coin reward (any other
 * type), and lets an unclaimed card report its position to a registered listener. setData replaces
 * the list and addData appends to it, and both end in a full refresh. Each card is styled in two
 * passes in convert: type sets background, labels, unit and a first text colour, then claimed
 * state sets button text and the final colour.
 */
package com.pack.homeaccess.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRvAdapter;
import com.pack.homeaccess.android.entity.BonusCoinEntity;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class BonusCoinAdapter extends BaseRvAdapter<BonusCoinEntity> {

    public BonusCoinAdapter(Context context) {
        super(context, R.layout.item_bonus_coin, new ArrayList<>());
    }

    /**
     * Clearing first and then delegating to addData means one refresh covers both the removal and
     * the new rows.
     */
    public void setData(ArrayList<BonusCoinEntity> data) {
        mDatas.clear();
        addData(data);
    }

    public void addData(ArrayList<BonusCoinEntity> data) {
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, BonusCoinEntity item, final int position) {
        TextView tvRedLable = holder.getView(R.id.tv_red_lable);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvRedLableSub = holder.getView(R.id.tv_red_lable_sub);
        TextView tvBtnReceiver = holder.getView(R.id.tv_btn_receiver);
        RelativeLayout rtyRedbg = holder.getView(R.id.rty_red_bg);
        // Rows are recycled, so the handler is dropped first; otherwise a claimed card could keep
        // the click handler of an unclaimed card shown earlier in the same holder.
        tvBtnReceiver.setOnClickListener(null);
        if (item.getType() == 1) {
            //现金红包
            rtyRedbg.setBackgroundResource(R.mipmap.bg_red_money);
            tvBtnReceiver.setBackgroundResource(R.mipmap.bg_red_money_btn);
            tvRedLable.setText("现金红包");
            tvBtnReceiver.setTextColor(Color.parseColor("#D1C2FF"));
            tvPrice.setText(String.format("%s元", item.getBonus()));
            tvRedLableSub.setText("现金红包可进入到你的奖金中，可以提现。");
        } else {
            tvRedLable.setText("通达币");
            tvBtnReceiver.setTextColor(Color.parseColor("#A9E0FF"));
            rtyRedbg.setBackgroundResource(R.mipmap.bg_red_b);
            tvBtnReceiver.setBackgroundResource(R.mipmap.bg_red_b_btn);
            tvPrice.setText(String.format("%s个", item.getBonus()));
            tvRedLableSub.setText("通达币到你的通达币钱包，可兑换商品。");
            //通达币
        }

        // Claimed cards keep the pale tone from the first pass, while unclaimed ones get a strong
        // tone: type 1 unclaimed shows "点击\n领取" in #835CFD, and type 2 claimed shows "已领取" in
        // #A9E0FF.
        if (item.getBonus_get() == 1) {//已领
            tvBtnReceiver.setText("已领取");
            if (item.getType()==1){//现金红包的字体颜色
                tvBtnReceiver.setTextColor(Color.parseColor("#D1C2FF"));
            }else {//通达币的字体颜色
                tvBtnReceiver.setTextColor(Color.parseColor("#A9E0FF"));
            }

        } else {//未领
            tvBtnReceiver.setText("点击\n领取");
            if (item.getType() == 1) {
                tvBtnReceiver.setTextColor(Color.parseColor("#835CFD"));
            } else {
                tvBtnReceiver.setTextColor(Color.parseColor("#11AAFF"));
            }
            // The handler reports the bind-time position, which stays in step because every data
            // change here rebinds the whole list.
            tvBtnReceiver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener!=null){
                        listener.onOpenBonusCoin(position);
                    }
                }
            });

        }


    }

    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only onOpenBonusCoin is called from this adapter, but an implementer must still provide both
     * methods.
     */
    public interface OnClickListener {
        void onReadListener(int position);

        void onOpenBonusCoin(int position);
    }
}
