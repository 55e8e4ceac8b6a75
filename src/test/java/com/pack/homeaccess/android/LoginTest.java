/*
 * Drives the log-in, SMS-code, WeChat-binding and password-reset screens under Robolectric the way
 * a user would, by typing into fields and clicking views. It then checks the toasts, the saved
 * access token and the user records held by server. Tokens and SMS codes are read back from
 * server, so each assertion compares what the app stored with what was actually issued. Screens
 * chain through next and nextAfterAnswer, which take the activity the previous screen started.
 * waitFor polls until an asynchronous answer has arrived, so no assertion reads a result too
 * early.
 */
package com.pack.homeaccess.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pack.homeaccess.android.ui.MainActivity;
import com.pack.homeaccess.android.ui.user.AgreementActivity;
import com.pack.homeaccess.android.ui.user.BindMobileActivity;
import com.pack.homeaccess.android.ui.user.CodeActivity;
import com.pack.homeaccess.android.ui.user.ForgetPwdActivity;
import com.pack.homeaccess.android.ui.user.LoginActivity;
import com.pack.homeaccess.standin.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J2: log in by password, by SMS code and by WeChat (binding the phone), and resetting the password. */
public class LoginTest extends AppHost {

    /** The code screen's boxes take their digits from the EditText laid over them. */
    static void typeCode(Activity a, String code) {
        // The whole code goes into each EditText child in one setText call, not one digit per box.
        // The instanceof check skips the group's other children, and the text is set through
        // onMain.
        ViewGroup box = a.findViewById(R.id.CustomerCodeView);
        for (int i = 0; i < box.getChildCount(); i++) {
            View v = box.getChildAt(i);
            if (v instanceof EditText) onMain(() -> ((EditText) v).setText(code));
        }
    }

    /** Waits for the screen a request's answer starts and brings it up. */
    static Activity nextAfterAnswer(Activity from) throws Exception {
        // The next screen is started only once the request's answer comes back.
        // peekNextStartedActivity looks without taking it, so this polls until a start is recorded
        // and then lets next take it; calling next at once would find nothing.
        waitFor("a screen started from " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /**
     * Toasts that follow a request appear only after its answer, so this polls instead of reading
     * toast() once.
     */
    private void waitForToast(String text) {
        waitFor("the toast " + text, () -> text.equals(toast()));
    }

    /**
     * The token the app should have saved is whatever server issued for this mobile.
     */
    private String tokenOf(String mobile) {
        return server.userByMobile(mobile).get("token").getAsString();
    }

    @Test
    public void aGuestLogsInWithHisPasswordAndTheHomeShowsHim() throws Exception {
        agreed();
        // setup creates, starts and resumes MainActivity. The controller is kept so the test can
        // pause home while the log-in screen covers it, and resume it after.
        ActivityController<MainActivity> home = onMain(() -> Robolectric.buildActivity(MainActivity.class).setup());
        MainActivity main = home.get();
        waitFor("the open orders", () -> texts(main.findViewById(R.id.recyclerView)).contains("水管维修"));
        // Once the open orders are shown, tapping the pending-order layout opens LoginActivity;
        // the cast on the next line depends on that.
        click(main, R.id.undeal_order_layout);
        LoginActivity login = (LoginActivity) next(main);
        onMain(() -> home.pause());

        // The agreement box comes first: the refusal test shows the code button refuses until it
        // is ticked. tv_mima switches the screen to password log-in.
        click(login, R.id.cb_argeement);
        click(login, R.id.tv_mima);
        type(login, R.id.account_phone_et, "13800000001");
        type(login, R.id.ed_psd, "123456");
        click(login, R.id.tv_login);
        waitFor("the log-in", login::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals(tokenOf("13800000001"), sp.getUser_Access_Token());

        onMain(() -> home.resume());
        // The greeting is awaited only after resume, and must begin with the name followed by a
        // full-width comma.
        waitFor("the greeting", () -> texts(main.findViewById(R.id.content_fragment)).stream().anyMatch(t -> t.startsWith("张师傅，")));
        assertEquals("13800000001", sp.getMobile());
        onMain(() -> main.changeTab(2));
        waitFor("the profile", () -> text(main, R.id.tv_user_name).equals("张师傅"));
    }

    @Test
    public void aTechnicianLogsInWithTheSmsCode() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.cb_argeement);
        type(login, R.id.account_phone_et, "13800000002");
        click(login, R.id.tv_getcode);
        CodeActivity code = (CodeActivity) nextAfterAnswer(login);
        assertEquals("验证码已发至+86 13800000002", text(code, R.id.tv_number));

        typeCode(code, server.smsCode("13800000002"));
        waitFor("the log-in", code::isFinishing);
        // On success the code screen finishes with result code 100, and the log-in screen finishes
        // as well.
        assertEquals(100, shadowOf(code).getResultCode());
        assertEquals(tokenOf("13800000002"), sp.getUser_Access_Token());
        assertTrue("the log-in screen closes too", login.isFinishing());
    }

    @Test
    public void weChatBindsItsPhoneOnceThenLogsIn() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.cb_argeement);
        click(login, R.id.tv_wechat);
        BindMobileActivity bind = (BindMobileActivity) nextAfterAnswer(login);
        // A WeChat account with no phone bound yet leads to the bind screen, and the log-in screen
        // stays open behind it.
        assertFalse(login.isFinishing());

        TextView terms = bind.findViewById(R.id.tv_agress);
        // The clickable span covering characters 13 to 17 of the terms text is clicked directly.
        // The checks below show it opens AgreementActivity with the privacy text.
        onMain(() -> ((Spanned) terms.getText()).getSpans(13, 17, ClickableSpan.class)[0].onClick(terms));
        Activity privacy = next(bind);
        assertTrue(privacy instanceof AgreementActivity);
        assertTrue(text(privacy, R.id.tv_content).startsWith("1. 我们收集的信息"));

        click(bind, R.id.cb_argeement);
        type(bind, R.id.account_phone_et, "13900000005");
        click(bind, R.id.tv_code);
        // The code is issued by the request, so the test waits for its confirmation before reading
        // it from server.
        waitForToast("验证码已发送");
        type(bind, R.id.code, server.smsCode("13900000005"));
        click(bind, R.id.tv_login);
        waitFor("the binding", bind::isFinishing);
        assertTrue(login.isFinishing());
        JsonObject user = server.userByMobile("13900000005");
        assertEquals(user.get("token").getAsString(), sp.getUser_Access_Token());
        assertNotEquals("", user.get("openid").getAsString());

        // Clearing the token forces a second WeChat log-in. Its phone is now bound, so the log-in
        // screen finishes without opening the bind screen.
        sp.setUser_Access_Token("");
        LoginActivity again = launch(LoginActivity.class);
        click(again, R.id.cb_argeement);
        click(again, R.id.tv_wechat);
        waitFor("the WeChat log-in", again::isFinishing);
        assertEquals(tokenOf("13900000005"), sp.getUser_Access_Token());
    }

    @Test
    public void aForgottenPasswordIsResetAndTheNewOneLogsIn() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.cb_argeement);
        click(login, R.id.tv_mima);
        click(login, R.id.account_forget_pwd_tv);
        ForgetPwdActivity forget = (ForgetPwdActivity) next(login);

        type(forget, R.id.phone_et, "13800000001");
        click(forget, R.id.get_code_tv);
        // The countdown becoming visible is the sign that the code was sent, and only then is it
        // read from server.
        waitFor("the countdown", () -> forget.findViewById(R.id.countdownview).getVisibility() == View.VISIBLE);
        type(forget, R.id.code_et, server.smsCode("13800000001"));
        type(forget, R.id.pwd_et, "new_pw8");
        type(forget, R.id.pwd_again_et, "new_pw8");
        click(forget, R.id.comfirm_tv);
        waitFor("the reset", forget::isFinishing);
        assertEquals("密码重置成功，请重新登录", toast());

        // Back on the log-in screen, which is still open, the old password is refused and the new
        // one is accepted.
        type(login, R.id.account_phone_et, "13800000001");
        type(login, R.id.ed_psd, "123456");
        click(login, R.id.tv_login);
        waitForToast("账号或密码错误");
        type(login, R.id.ed_psd, "new_pw8");
        click(login, R.id.tv_login);
        waitFor("the log-in", login::isFinishing);
        assertEquals(tokenOf("13800000001"), sp.getUser_Access_Token());
    }

    @Test
    public void theLogInRefusesBadInputAWrongPasswordAndAWrongCode() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        // The refusals come in a fixed order: agreement unticked, empty phone, then a malformed
        // number. Here the number has 10 digits instead of 11.
        click(login, R.id.tv_getcode);
        assertEquals("请先阅读并同意乐邦入驻协议和隐私政策", toast());
        click(login, R.id.cb_argeement);
        click(login, R.id.tv_getcode);
        assertEquals("请输入手机号码", toast());
        type(login, R.id.account_phone_et, "1380000000");
        click(login, R.id.tv_getcode);
        assertEquals("您输入的手机号码格式不正确，请重新输入", toast());

        click(login, R.id.tv_mima);
        type(login, R.id.account_phone_et, "13800000001");
        click(login, R.id.tv_login);
        assertEquals("请输入您的登录密码", toast());
        type(login, R.id.ed_psd, "654321");
        click(login, R.id.tv_login);
        waitForToast("账号或密码错误");
        assertEquals("", sp.getUser_Access_Token());

        click(login, R.id.tv_yanzhengm);
        click(login, R.id.tv_getcode);
        CodeActivity code = (CodeActivity) nextAfterAnswer(login);
        String sent = server.smsCode("13800000001");
        // A wrong code is made by changing only the first digit, so it always differs from the one
        // sent: for example, 123456 becomes 923456, and 923456 becomes 023456.
        typeCode(code, (sent.charAt(0) == '9' ? "0" : "9") + sent.substring(1));
        waitForToast("验证码错误或已失效");
        assertFalse(code.isFinishing());
        assertEquals("", sp.getUser_Access_Token());
    }

    @Test
    public void theResetKeepsItsResendWaitAndRefusesBadInputAndStaleCodes() throws Exception {
        ForgetPwdActivity forget = launch(ForgetPwdActivity.class);
        click(forget, R.id.get_code_tv);
        assertEquals("请输入您的手机号码", toast());
        type(forget, R.id.phone_et, "13900000000");
        click(forget, R.id.get_code_tv);
        waitForToast("该手机号未注册");
        // A refused request leaves the get-code button visible; a successful one hides it.
        assertEquals(View.VISIBLE, (int) onMain(() -> forget.findViewById(R.id.get_code_tv).getVisibility()));

        type(forget, R.id.phone_et, "13800000002");
        click(forget, R.id.get_code_tv);
        waitForToast("验证码已发送");
        // The resend wait is stored rather than kept in the screen, so a newly opened reset screen
        // starts with the button hidden.
        assertEquals(60000, sp.getForgetPwdCount());
        ForgetPwdActivity reopened = launch(ForgetPwdActivity.class);
        assertEquals("the wait holds on a new screen", View.GONE, (int) onMain(() -> reopened.findViewById(R.id.get_code_tv).getVisibility()));

        String sent = server.smsCode("13800000002");
        type(forget, R.id.code_et, sent);
        type(forget, R.id.pwd_et, "12345");
        click(forget, R.id.comfirm_tv);
        // Five characters fail the 6-12 length rule before the repeated password is ever compared.
        assertEquals("请设置6-12位登录密码", toast());
        type(forget, R.id.pwd_et, "abcdef");
        type(forget, R.id.pwd_again_et, "abcdeg");
        click(forget, R.id.comfirm_tv);
        assertEquals("两个输入密码不一致，请重新设置", toast());

        type(forget, R.id.pwd_again_et, "abcdef");
        // With the passwords now matching, only the code is wrong, so the code error is the one
        // shown.
        type(forget, R.id.code_et, (sent.charAt(0) == '9' ? "0" : "9") + sent.substring(1));
        click(forget, R.id.comfirm_tv);
        waitForToast("验证码错误或已失效");
        type(forget, R.id.code_et, sent);
        click(forget, R.id.comfirm_tv);
        waitFor("the reset", forget::isFinishing);
        // the used code is stale
        type(reopened, R.id.phone_et, "13800000002");
        // The reopened screen reuses the code that has just reset the password, and it is refused.
        type(reopened, R.id.code_et, sent);
        type(reopened, R.id.pwd_et, "zzzzzz");
        type(reopened, R.id.pwd_again_et, "zzzzzz");
        click(reopened, R.id.comfirm_tv);
        waitForToast("验证码错误或已失效");
        // The stored password is still the md5 of "abcdef", so the refused attempt changed
        // nothing.
        assertEquals(StandInServer.md5("abcdef"), server.userByMobile("13800000002").get("password").getAsString());
    }
}
