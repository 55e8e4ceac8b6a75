/*
 * Builds a title bar in code as a RelativeLayout holding a back arrow on the left, a single-line
 * centred title, and an image and a text on the right. setActionType switches which views are
 * visible, and the constructor starts in LEFT_IMG mode. The colour setters take colour resource
 * ids and resolve them through the context. One right-side click listener is shared by the right
 * text and the right image.
 */
package com.caltezo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltezo.utils.DensityUtil;

/**
 * 标题栏：左侧返回箭头、居中标题、右侧文字或图片
 */
public class TitleBarLayout extends RelativeLayout {

    public enum ActionType {
        LEFT_IMG,            // 返回 + 标题
        ONLY_TITLE,          // 只有标题
        LEFT_IMG_RIGHT_IMG,  // 返回 + 标题 + 右侧图片
        LEFT_IMG_RIGHT_TXT   // 返回 + 标题 + 右侧文字
    }

    private final ImageView leftImg;
    private final TextView titleTxt;
    private final TextView rightTxt;
    private final ImageView rightImg;
    /** 没有任何 ActionType 显示关闭按钮，只保存监听 */
    private OnClickListener closeListener;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp of side padding is converted to pixels once and shared by the left image and both
        // right views.
        int padding = DensityUtil.dp2px(context, 12);

        leftImg = new ImageView(context);
        // Reads the theme's homeAsUpIndicator drawable so the back arrow follows the current
        // theme. recycle releases the TypedArray after this single read.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
        leftImg.setImageDrawable(a.getDrawable(0));
        a.recycle();
        leftImg.setPadding(padding, 0, padding, 0);
        addView(leftImg, sideParams(ALIGN_PARENT_LEFT));

        titleTxt = new TextView(context);
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTxt.setSingleLine(true);
        titleTxt.setEllipsize(android.text.TextUtils.TruncateAt.END);
        titleTxt.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Centred in the whole bar, independent of which side views are showing; a long title is
        // cut with an ellipsis at the end.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleTxt, titleParams);

        rightImg = new ImageView(context);
        // The image needs an id so the right text can be laid out LEFT_OF it.
        rightImg.setId(View.generateViewId());
        rightImg.setPadding(padding, 0, padding, 0);
        addView(rightImg, sideParams(ALIGN_PARENT_RIGHT));

        // the right text stands at the right edge, or names the right image beside it
        rightTxt = new TextView(context);
        rightTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTxt.setGravity(Gravity.CENTER);
        rightTxt.setPadding(padding, 0, padding, 0);
        LayoutParams txtParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        txtParams.addRule(LEFT_OF, rightImg.getId());
        // When rightImg is GONE, alignWithParent makes the LEFT_OF rule fall back to the parent's
        // right edge.
        txtParams.alignWithParent = true;
        addView(rightTxt, txtParams);

        setActionType(ActionType.LEFT_IMG);
    }

    private LayoutParams sideParams(int rule) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        params.addRule(CENTER_VERTICAL);
        return params;
    }

    public void setActionType(ActionType type) {
        leftImg.setVisibility(type == ActionType.ONLY_TITLE ? GONE : VISIBLE);
        rightImg.setVisibility(type == ActionType.LEFT_IMG_RIGHT_IMG ? VISIBLE : GONE);
        // The text shows in both right-side modes, while the image shows only in
        // LEFT_IMG_RIGHT_IMG.
        rightTxt.setVisibility(type == ActionType.LEFT_IMG_RIGHT_TXT || type == ActionType.LEFT_IMG_RIGHT_IMG ? VISIBLE : GONE);
        // Beside the image, the text's right padding drops to 0 and it leans on the image's own
        // padding. In every other mode the right padding is restored to equal the left padding.
        rightTxt.setPadding(rightTxt.getPaddingLeft(), 0, type == ActionType.LEFT_IMG_RIGHT_IMG ? 0 : rightTxt.getPaddingLeft(), 0);
    }

    public void setTitleTxt(String title) {
        titleTxt.setText(title);
    }

    /** 颜色均为资源 id（R.color.*） */
    public void setTitleTxtColor(int colorRes) {
        titleTxt.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** 左侧返回箭头的颜色 */
    public void setLeftSideTxtColor(int colorRes) {
        // The back arrow is an image, so its colour is applied as a colour filter on the drawable.
        leftImg.setColorFilter(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setRightSideTxtColor(int colorRes) {
        rightTxt.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setRightTextString(String text) {
        rightTxt.setText(text);
    }

    public void setRightDrawable(int drawableRes) {
        rightImg.setImageResource(drawableRes);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        leftImg.setOnClickListener(listener);
    }

    /**
     * The same listener goes on both right views, so a tap on whichever view the mode shows
     * triggers it.
     */
    public void setOnRightClickListener(OnClickListener listener) {
        rightTxt.setOnClickListener(listener);
        rightImg.setOnClickListener(listener);
    }

    public void setOnCloseRClickListener(OnClickListener listener) {
        closeListener = listener;
    }
}
