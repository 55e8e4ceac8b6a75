/*
 * Shows a modal prompt whose title, body text, input field, check box and buttons are all chosen
 * through chained setters before the dialog is shown. The setters only store values.
 * setUiBeforShow then turns them into view visibility, text and listeners, working on the views
 * that onCreateView looked up. Button taps go through onClick, which reports to the caller's
 * OnClickListener and then dismisses, unless the confirm callback refuses. Callers read any typed
 * text back through the two getter methods.
 */
package com.pack.homeaccess.android.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caltezo.utils.KeyBoardUtil;
import com.flyco.dialog.widget.base.BaseDialog;
import com.pack.homeaccess.android.R;

/**
 * description ： 公共提示对话框
 */

public class IKnowDialog extends BaseDialog<IKnowDialog> implements View.OnClickListener {
    /**
     * Kept so onClick can cast it to Activity when closing the soft keyboard; a non-Activity
     * context makes that cast throw, and the exception is caught and printed.
     */
    private Context context;
    private CheckBox next_noagain_cb;
    //只有显示 '知道了' 和 '取消' '确定' 这种不能同时显示
    private TextView title_tv, content_tv, know_tv, no_tv, yes_tv, content2_tv, content3_tv;
    //价格编辑框和多行编辑框
    private EditText content_price_et, content_multi_et;
    private ScrollView content_sv, content2_sv, content3_sv;
    private String title, content, noTxt, yesTxt, content2, content3;
    private String edit1Hint, edit2Hint;
    private boolean bShowNextNoAgain = false;//是否显示下次不再提示

    /**
     * Callbacks for the dialog's controls; every call site checks for a null listener first, so
     * registering one is optional.
     */
    public interface OnClickListener {
        boolean onYesClick();//返回true点击事件才会关闭
        void onNoClick();

        void onKnowClick();

        void onCheckBoxClick(boolean isChecked);//添加checkbox的监听事件
    }

    private IKnowDialog.OnClickListener clickListener;
    private LinearLayout yes_no_layout;
    private int showType = 0;//0是显示know 1是显示yes和no
    private int editType = 0;//0没有编辑框，1价格编辑框，2多行编辑框

    /**
     * Neither the back key nor a touch outside closes this dialog, so it only goes away through
     * one of its buttons.
     */
    public IKnowDialog(Context context) {
        super(context, true);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.context = context;
    }

    /**
     * Runs before setUiBeforShow, which relies on every view field found here, so the getters at
     * the end also need this to have run first.
     */
    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_iknow, null);
        title_tv = inflate.findViewById(R.id.title_tv);
        content_sv = inflate.findViewById(R.id.content_sv);
        content_tv = inflate.findViewById(R.id.content_tv);
        content2_sv = inflate.findViewById(R.id.content2_sv);
        content2_tv = inflate.findViewById(R.id.content2_tv);
        content3_sv = inflate.findViewById(R.id.content3_sv);
        content3_tv = inflate.findViewById(R.id.content3_tv);
        content_price_et = inflate.findViewById(R.id.content_price_et);
        content_multi_et = inflate.findViewById(R.id.content_multi_et);
        next_noagain_cb = inflate.findViewById(R.id.next_noagain_cb);
        know_tv = inflate.findViewById(R.id.know_tv);
        yes_no_layout = inflate.findViewById(R.id.yes_no_layout);
        no_tv = inflate.findViewById(R.id.no_tv);
        yes_tv = inflate.findViewById(R.id.yes_tv);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Only one body area is ever shown, picked by priority: content, then content2, then
        // content3; if all are null or empty, all three scroll areas are hidden.
        title_tv.setText(title);
        if (!TextUtils.isEmpty(content)) {
            content2_sv.setVisibility(View.GONE);
            content3_sv.setVisibility(View.GONE);
            content_sv.setVisibility(View.VISIBLE);
            content_tv.setText(content);
        } else if (!TextUtils.isEmpty(content2)) {
            content_sv.setVisibility(View.GONE);
            content3_sv.setVisibility(View.GONE);
            content2_sv.setVisibility(View.VISIBLE);
            content2_tv.setText(content2);
        } else if (!TextUtils.isEmpty(content3)) {
            content_sv.setVisibility(View.GONE);
            content2_sv.setVisibility(View.GONE);
            content3_sv.setVisibility(View.VISIBLE);
            content3_tv.setText(content3);
        } else {
            content_sv.setVisibility(View.GONE);
            content2_sv.setVisibility(View.GONE);
            content3_sv.setVisibility(View.GONE);
        }
        // Only types 0, 1 and 2 are handled; any other value leaves both edit fields as the layout
        // defines them.
        if (editType == 0) {
            content_price_et.setVisibility(View.GONE);
            content_multi_et.setVisibility(View.GONE);
        } else if (editType == 1) {
            content_price_et.setVisibility(View.VISIBLE);
            content_multi_et.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(edit1Hint)) {
                content_price_et.setHint(edit1Hint);
            }
            // Reshapes the text after each edit into a price with at most two decimals. Changing
            // the Editable here fires this watcher again, so a bad input is cleaned one deletion
            // at a time until nothing matches.
            content_price_et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        String s2 = s.toString();
                        int i = s2.indexOf(".");
                        // Example: for "12.345" the dot is at 2 and 2 + 3 = 5 is less than the
                        // length 6, so the character at 5 is removed, giving "12.34"; "1.5" passes
                        // because 4 >= 3.
                        if (i > 0) {
                            //判断是否有两位小数，超出则删除
                            boolean has2Point = i + 3 >= s2.length();
                            if (!has2Point) {
                                s.delete(i + 3, i + 4);
                            }
                        } else if (i == 0) {
                            //不能以小数点开头
                            s.delete(0, 1);
                        } else {
                            //去掉多余的前导零
                            try {
                                // With no dot the whole text is parsed as an int. "00" parses to 0
                                // with length 2, so everything after the first character is cut,
                                // giving "0". "007" parses to 7, whose string "7" is shorter, so
                                // one leading zero goes at a time: "07", then "7". Empty text or a
                                // number too large for int throws, and the text is left as it is.
                                int i1 = Integer.valueOf(s2);
                                if (s2.length() > 1 && i1 == 0) {
                                    s.delete(1, s2.length());
                                } else if (s2.length() != (i1 + "").length()) {
                                    s.delete(0, 1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (editType == 2) {
            content_price_et.setVisibility(View.GONE);
            content_multi_et.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(edit2Hint)) {
                content_multi_et.setHint(edit2Hint);
            }
        }
        // The listener is attached only when the box is shown, and it passes each change of the
        // checked state straight to the caller.
        if (bShowNextNoAgain) {
            next_noagain_cb.setVisibility(View.VISIBLE);
            next_noagain_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (clickListener != null) {
                        clickListener.onCheckBoxClick(isChecked);
                    }
                }
            });
        } else {
            next_noagain_cb.setVisibility(View.GONE);
        }
        // Like editType, only values 0 and 1 change the buttons; for 1 the no and yes labels come
        // from noTxt and yesTxt as given, with no default text.
        if (showType == 0) {
            yes_no_layout.setVisibility(View.GONE);
            know_tv.setVisibility(View.VISIBLE);
            know_tv.setOnClickListener(this);
        } else if (showType == 1) {
            know_tv.setVisibility(View.GONE);
            yes_no_layout.setVisibility(View.VISIBLE);
            no_tv.setText(noTxt);
            yes_tv.setText(yesTxt);
            no_tv.setOnClickListener(this);
            yes_tv.setOnClickListener(this);
        }
    }

    /**
     * All three buttons share this handler; every branch falls through to dismiss, except a
     * confirm that the listener rejects.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.know_tv:
                if (clickListener != null) {
                    clickListener.onKnowClick();
                }
                break;
            case R.id.no_tv:
                if (clickListener != null) {
                    clickListener.onNoClick();
                }
                // The keyboard is closed against the multi-line field whichever edit type is in
                // use.
                try {
                    KeyBoardUtil.closeKeyBoard((Activity) context, content_multi_et);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.yes_tv:
                if (clickListener != null) {
                    //返回false时不关闭弹窗
                    if (!clickListener.onYesClick()) {
                        return;
                    }
                }
                try {
                    KeyBoardUtil.closeKeyBoard((Activity) context, content_multi_et);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        dismiss();
    }

    /**
     * description ：获取价格editText里的内容
     */
    public String getPriceEditContent() {
        // Returns the price field's text with surrounding whitespace trimmed; the field must
        // already exist, so call this only after the dialog has been created.
        return content_price_et.getText().toString().trim();
    }

    /**
     * description ：获取多行内容editText里的内容
     */
    public String getMultiContent() {
        return content_multi_et.getText().toString().trim();
    }

    /**
     * Each setter stores a value and returns this for chaining; nothing changes on screen until
     * setUiBeforShow runs.
     */
    public IKnowDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public IKnowDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public IKnowDialog setContent2(String content2) {
        this.content2 = content2;
        return this;
    }

    public IKnowDialog setContent3(String content3) {
        this.content3 = content3;
        return this;
    }

    public IKnowDialog setNoTxt(String noTxt) {
        this.noTxt = noTxt;
        return this;
    }

    public IKnowDialog setYesTxt(String yesTxt) {
        this.yesTxt = yesTxt;
        return this;
    }

    public IKnowDialog setbShowNextNoAgain(boolean bShowNextNoAgain) {
        this.bShowNextNoAgain = bShowNextNoAgain;
        return this;
    }

    /**
     * 0 shows only the acknowledge button, 1 shows the no/yes pair.
     */
    public IKnowDialog setShowType(int showType) {
        this.showType = showType;
        return this;
    }

    /**
     * 0 shows no input, 1 the price field, 2 the multi-line field.
     */
    public IKnowDialog setEditType(int editType) {
        this.editType = editType;
        return this;
    }

    public IKnowDialog setEdit1Hint(String edit1Hint) {
        this.edit1Hint = edit1Hint;
        return this;
    }

    public IKnowDialog setEdit2Hint(String edit2Hint) {
        this.edit2Hint = edit2Hint;
        return this;
    }

    public IKnowDialog setClickListener(IKnowDialog.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
