/*
 * Registers new numbers on two paths and checks the server's user record and the token kept in sp.
 * The first path is an SMS log-in on LoginActivity that lands on RegisterSuccessActivity. The
 * second is RegisterActivity's own form, with a code, the password twice and an inviter's number.
 * Each test reads the code the server generated for the number before typing it. The last test
 * covers RegisterActivity's input checks, its prompt for an already registered number, and the
 * resend wait that sp keeps across screens. started and visible read, respectively, the next
 * started activity and a view's visibility.
 */
package com.pack.homeaccess.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pack.homeaccess.android.ui.BrowserActivity;
import com.pack.homeaccess.android.ui.user.CodeActivity;
import com.pack.homeaccess.android.ui.user.LoginActivity;
import com.pack.homeaccess.android.ui.user.PayActivity;
import com.pack.homeaccess.android.ui.user.RegisterActivity;
import com.pack.homeaccess.android.ui.user.RegisterSuccessActivity;
import com.pack.homeaccess.android.ui.usercenter.ApplyInActivity;
import com.pack.homeaccess.standin.StandInServer;

import org.junit.Test;

/** J3: a new number registers by its SMS log-in; RegisterActivity (opened by nothing) registers too. */
public class RegisterTest extends AppHost {

    /**
     * Pops the next started intent from the activity's shadow, or returns null when nothing was
     * started. A second call therefore sees the following start, not the same one.
     */
    private static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static boolean visible(Activity a, int id) {
        // The view is read on the main thread through onMain.
        return onMain(() -> a.findViewById(id).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aNewNumberLogsInByCodeAndLandsOnRegisterSuccess() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.cb_argeement);
        type(login, R.id.account_phone_et, "13900000001");
        click(login, R.id.tv_getcode);
        // LoginTest.nextAfterAnswer waits for the server's answer to the code request and opens
        // the CodeActivity that was started.
        CodeActivity code = (CodeActivity) LoginTest.nextAfterAnswer(login);
        LoginTest.typeCode(code, server.smsCode("13900000001"));
        waitFor("the log-in", code::isFinishing);

        JsonObject user = server.userByMobile("13900000001");
        assertEquals(user.get("token").getAsString(), sp.getUser_Access_Token());
        // The new user is created with auth_status 0, and the log-in then leads to
        // RegisterSuccessActivity.
        assertEquals(0, user.get("auth_status").getAsInt());
        Intent toSuccess = shadowOf(code).getNextStartedActivity();
        assertEquals(RegisterSuccessActivity.class.getName(), toSuccess.getComponent().getClassName());
        // The success screen is launched with the exact intent the code screen sent, so it reads
        // the same extras.
        RegisterSuccessActivity done = launch(RegisterSuccessActivity.class, toSuccess);
        assertTrue(texts(done.getWindow().getDecorView()).contains("恭喜您，注册成功！"));
        click(done, R.id.info_layout);
        Intent apply = shadowOf(done).getNextStartedActivity();
        assertEquals(ApplyInActivity.class.getName(), apply.getComponent().getClassName());
        // The default of 0 tells a missing extra apart from the expected type 1.
        assertEquals(1, apply.getIntExtra("type", 0));

        // A second success screen is launched from the same intent, because the first has already
        // started ApplyInActivity.
        RegisterSuccessActivity again = launch(RegisterSuccessActivity.class, toSuccess);
        click(again, R.id.yajin_layout);
        Dialog pay = latestDialog();
        click(pay.findViewById(R.id.yes_tv));
        assertEquals(PayActivity.class.getName(), started(again));
    }

    @Test
    public void registerActivityRegistersANewNumber() {
        RegisterActivity reg = launch(RegisterActivity.class);
        type(reg, R.id.phone_et, "13900000002");
        click(reg, R.id.get_code_tv);
        // The countdown shows once the code request is answered. Only then does the server hold a
        // code for this number.
        waitFor("the countdown", () -> visible(reg, R.id.countdownview));
        type(reg, R.id.code_et, server.smsCode("13900000002"));
        type(reg, R.id.pwd_et, "abc_123");
        type(reg, R.id.pwd_again_et, "abc_123");
        // The invite code is an existing user's mobile, and the server must store it as the new
        // user's recommender.
        type(reg, R.id.invite_code_et, "13800000001");
        click(reg, R.id.register_tv);
        waitFor("the registration", reg::isFinishing);

        assertEquals("注册成功", toast());
        // Registering finishes the screen with result code 1111.
        assertEquals(1111, shadowOf(reg).getResultCode());
        JsonObject user = server.userByMobile("13900000002");
        // The server keeps the MD5 of the password, so the check hashes the typed text the same
        // way.
        assertEquals(StandInServer.md5("abc_123"), user.get("password").getAsString());
        assertEquals("13800000001", user.get("recommender").getAsString());
        assertEquals(user.get("token").getAsString(), sp.getUser_Access_Token());
        assertEquals(BrowserActivity.class.getName(), started(reg));
    }

    @Test
    public void registerRefusesARegisteredNumberBadInputAndKeepsItsResendWait() {
        RegisterActivity reg = launch(RegisterActivity.class);
        // An empty number, then a seven-digit number, are each refused with a toast.
        click(reg, R.id.get_code_tv);
        assertEquals("请输入您的手机号码", toast());
        type(reg, R.id.phone_et, "1390000");
        click(reg, R.id.get_code_tv);
        assertEquals("手机号码格式错误", toast());

        type(reg, R.id.phone_et, "13800000001");
        click(reg, R.id.get_code_tv);
        // The prompt arrives only after the server answers, so the wait needs both a dialog and
        // its content_tv.
        waitFor("the registered-number prompt", () -> latestDialog() != null && latestDialog().findViewById(R.id.content_tv) != null);
        Dialog prompt = latestDialog();
        assertEquals("该手机号已注册，验证手机号可直接登录", ((TextView) prompt.findViewById(R.id.content_tv)).getText().toString());
        // No code is stored for a number that is already registered.
        assertNull("no code is sent", server.smsCode("13800000001"));
        click(prompt.findViewById(R.id.yes_tv));
        assertTrue(reg.isFinishing());
        // Confirming the prompt finishes RegisterActivity with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());

        RegisterActivity other = launch(RegisterActivity.class);
        type(other, R.id.phone_et, "13900000003");
        click(other, R.id.get_code_tv);
        waitFor("the countdown", () -> visible(other, R.id.countdownview));
        // Sending a code saves the resend wait of 60000 in sp.
        assertEquals(60000, sp.getRegisterCount());
        RegisterActivity reopened = launch(RegisterActivity.class);
        // A freshly launched RegisterActivity reads the wait from sp, so it opens with the
        // countdown shown and the get-code button hidden.
        assertTrue("the wait holds on a new screen", visible(reopened, R.id.countdownview) && !visible(reopened, R.id.get_code_tv));

        type(other, R.id.code_et, server.smsCode("13900000003"));
        type(other, R.id.pwd_et, "abc123");
        click(other, R.id.register_tv);
        // A missing second password is refused before the two passwords are compared.
        assertEquals("请再次输入登录密码", toast());
        type(other, R.id.pwd_again_et, "abc124");
        click(other, R.id.register_tv);
        assertEquals("两个输入密码不一致，请重新设置", toast());
        // Neither refused attempt creates the user on the server.
        assertNull(server.userByMobile("13900000003"));
    }
}
