/*
 * Shows a fixed privacy-policy text in one text view, under the title set in initView. The text is
 * held in a string field, so no network request is made and both request callbacks are left empty.
 */
package com.pack.homeaccess.android.ui.user;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.HttpResult;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;

public class AgreementActivity extends BaseRxActivity {

    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Plain text whose only formatting is its line breaks; changing the policy wording means
     * editing this string.
     */
    private String content = "1. 我们收集的信息\n" +
            "我们根据合法、正当、必要的原则，仅收集实现产品功能所必要的信息\n" +
            " \n" +
            "您在使用我们服务时主动提供的信息\n" +
            "①您注册账号时填写的信息\n" +
            "例如，您在注册示例账户时所填写的手机号、用户名。\n" +
            "②您在使用服务时上传的信息\n" +
            "例如，您在使用示例时，上传头像，分享照片。\n" +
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
            "如果您对本隐私政策有任何意见或问题，或者您对示例收集、使用或披露您的个人信息有任何问题，请通过下列地址联系我们，并提及“隐私政策”：\n" +
            "示例有限公司\n" +
            "示例地址\n" +
            "\n" +
            "邮政编码 000000\n" +
            "电子邮箱：privacy@mail.example\n" +
            "\n" +
            "感谢您花时间了解我们的隐私政策！";

    @Override
    protected int provideContentViewId() {
        // The layout must contain the tv_content text view bound above.
        return R.layout.activity_agrement;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("APP使用隐私条款");
        // Sets the whole policy at once; the text view shows it as written, line breaks included.
        tv_content.setText(content);

    }

    /**
     * Left empty because this screen sends no requests.
     */
    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {

    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {

    }
}
