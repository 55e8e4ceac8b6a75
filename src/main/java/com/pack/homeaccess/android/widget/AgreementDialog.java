/*
 * Consent dialog for the user agreement. The first screen shows the agreement text with two
 * clickable links, and a WebView loads the agreement URL. Reject does not close the dialog at
 * once; it first switches to a confirmation screen. The boolean isConfrm records which screen is
 * showing, and both buttons read it to choose between closing with a listener callback and
 * flipping to the other screen. setUiBeforShow must run after onCreateView, because it uses the
 * views found there.
 */
package com.pack.homeaccess.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.widget.base.BottomTopBaseDialog;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.netrequest.RequestPage;
import com.pack.homeaccess.android.ui.BrowserActivity;

/**
 * 用户协议Dialog
 */
public class AgreementDialog extends BottomTopBaseDialog<AgreementDialog> {

    /**
     * Assigned in onCreateView and null before it runs.
     */
    TextView tvAgree, tvReject, tvTitle, tvContent;
    WebView wev_agreement;
    private String content = "1. 我们收集的信息\n" +
            "我们根据合法、正当、必要的原则，仅收集实现产品功能所必要的信息\n" +
            " \n" +
            "您在使用我们服务时主动提供的信息\n" +
            "①您注册账号时填写的信息\n" +
            "例如，您在注册示例应用账户时所填写的手机号、用户名。\n" +
            "②您在使用服务时上传的信息\n" +
            "例如，您在使用示例应用时，上传头像，分享照片。\n" +
            "您在使用我们服务时获取的信息\n" +
            ".日志信息\n" +
            "当您使用我们的服务时，我们可能会自动收集相关信息并存储为服务日志信息\n" +
            "①设备信息\n" +
            "例如，设备型号、操作系统版本、唯一设备标识符、电池、信号强弱等信息。\n" +
            "②软件信息\n" +
            "例如，软件的版本号、浏览器类型。为确保操作环境的安全或提供所需，我们会收集您有关您使用的移动应用和其他软件信息。\n" +
            "③IP地址\n" +
            " \n" +
            ".位置信息\n" +
            "当您使用与位置有关的服务时，我们可能会记录您设备所在的位置信息，以便为您提供相关服务。\n" +
            "在您使用服务时，我们可能会通过IP地址、GPS、WiFi或基站等途径获取您的地理位置信息。\n" +
            "2. 联系我们\n" +
            "如果您对本隐私政策有任何意见或问题，或者您对示例应用收集、使用或披露您的个人信息有任何问题，请通过下列地址联系我们，并提及“隐私政策”：\n" +
            "示例科技有限公司\n" +
            "示例省示例市示例路1号\n" +
            "\n" +
            "邮政编码 000000\n" +
            "电子邮箱：privacy@mail.example\n" +
            "\n" +
            "感谢您花时间了解我们的隐私政策！";

    /**
     * Returns this so the call can be chained after the constructor. If the listener stays null,
     * the buttons only dismiss the dialog or switch screens.
     */
    public AgreementDialog setOnAgreementListener(OnAgreementListener onAgreementListener) {
        this.onAgreementListener = onAgreementListener;
        return this;
    }

    OnAgreementListener onAgreementListener;

    public AgreementDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_agreement_item, null);
        tvAgree = view.findViewById(R.id.tv_agree);
        tvReject = view.findViewById(R.id.tv_reject);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        wev_agreement = view.findViewById(R.id.wev_agreement);
        return view;
    }

    /**
     * false means the agreement screen and true the reject-confirmation screen. It starts as
     * false.
     */
    boolean isConfrm;

    @Override
    public void setUiBeforShow() {
        tvReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the confirmation screen Reject is labelled to quit, so it dismisses and
                // reports onReject. The first press only swaps the title, body and button labels.
                if (isConfrm) {
                    dismiss();
                    if (onAgreementListener != null) {
                        onAgreementListener.onReject();
                    }
                } else {
                    isConfrm = true;
                    tvTitle.setText("温馨提示");
                    tvContent.setText("十分抱歉，您若不同意《用户协议》和《隐私协议》，我们将无法继续为您服务");
                    tvAgree.setText("我再想想");
                    tvReject.setText("退出应用");
                }
            }
        });
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the agreement screen Agree dismisses and reports onAgree. On the confirmation
                // screen it returns to the agreement screen.
                if (!isConfrm) {
                    dismiss();
                    if (onAgreementListener != null) {
                        onAgreementListener.onAgree();
                    }
                } else {
                    isConfrm = false;
                    tvTitle.setText("用户使用协议");
                    // Needed because the confirmation screen replaced tvContent with plain text,
                    // which dropped the clickable spans.
                    initContent();
                    tvAgree.setText("同意");
                    tvReject.setText("不同意");
                }
            }
        });
        // Neither the back key nor a touch outside can dismiss the dialog, so it closes only
        // through the two button paths.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // The WebView loads the same URL that the first link opens in BrowserActivity.
        wev_agreement.loadUrl(RequestPage.getInstance().getRegisterAgreementUrl());
        initContent();
    }

    private void initContent() {
        // mContext is the base dialog's context. The span offsets below depend on the exact text
        // of this resource.
        String items = mContext.getResources().getString(R.string.user_agreement_tips);
        SpannableString spannableString = new SpannableString(items);
        ClickableSpan item1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BrowserActivity.startBrowserActivity(mContext, "用户协议", RequestPage.getInstance().getRegisterAgreementUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the colour is set and super is not called, so the link draws in this green
                // with no underline.
                ds.setColor(Color.parseColor("#00C657"));
            }
        };
        ClickableSpan item2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BrowserActivity.startBrowserActivity(mContext, "隐私政策", mContext.getString(R.string.user_agreement_url));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#00C657"));
            }
        };
        // Offsets are character indices into the resource text, end exclusive: 26–32 and 33–39
        // each cover six characters. If the text is shorter than 39 characters, setSpan throws
        // IndexOutOfBoundsException, and reworded text would link the wrong words.
        spannableString.setSpan(item1, 26, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(item2, 33, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);
        // LinkMovementMethod is what passes taps to the ClickableSpans. Without it the coloured
        // text would not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected BaseAnimatorSet getWindowInAs() {
        return null;
    }

    @Override
    protected BaseAnimatorSet getWindowOutAs() {
        return null;
    }

    public interface OnAgreementListener {
        void onAgree();

        void onReject();
    }
}
