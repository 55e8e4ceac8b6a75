/*
 * Binds tab rows whose titles come from a fixed four-entry array indexed by adapter position, so
 * each item's own data is never read. Each row has a plain title and a copy painted with a
 * vertical gradient; setPosition records the selected index and rebinds every row, so the selected
 * row shows the plain title while the others show the gradient title and an extra view.
 */
package com.pack.homeaccess.android.adapter;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pack.homeaccess.android.R;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.ArrayList;

public class ContactTabAdapter extends BaseQuickAdapter<SimpleBannerInfo, BaseViewHolder> {
    /**
     * Indexed by adapter position, so the data list must hold at most four items.
     */
    private String[] mTitles = {"社区门店", "配件折扣", "保险保障", "培训赋能"};

    public ContactTabAdapter() {
        super(R.layout.item_contact_tab, new ArrayList<>());
    }

    /**
     * Starts at 0, so the first tab is selected before any setPosition call.
     */
    private int position = 0;

    public void setPosition(int position) {
        this.position = position;
        // Rebinds all rows because both the old and the new selected rows change visibility.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleBannerInfo item) {
        helper.setText(R.id.text1, mTitles[helper.getAdapterPosition()]);
        helper.setText(R.id.text2, mTitles[helper.getAdapterPosition()]);

        //获取TextView
        TextView mTextView = helper.getView(R.id.text2);
        //创建着色器
        LinearGradient mLinearGradient = new LinearGradient(0, 0, 0, mTextView.getLineHeight(),
                //渐变色数组
                new int[]{
                        Color.parseColor("#D49C7E"),
                        Color.parseColor("#FFE5C6")

                },
                //每个颜色的对应渐变的位置数组
                new float[]{0, 1},
                //渐变平铺方式
                Shader.TileMode.CLAMP

        );

        //把创建的着色器赋值给画笔
        mTextView.getPaint().setShader(mLinearGradient);
        // With selection 2, row 2 keeps text1 and hides text2 and view, while row 0 hides text1
        // and shows text2 and view.
        helper.setGone(R.id.text1, helper.getAdapterPosition() != position);
        helper.setGone(R.id.text2, helper.getAdapterPosition() == position);
        helper.setGone(R.id.view, helper.getAdapterPosition() == position);
    }
}
