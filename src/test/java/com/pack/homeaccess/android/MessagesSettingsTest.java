package com.pack.homeaccess.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pack.homeaccess.android.netrequest.RequestPage;
import com.pack.homeaccess.android.ui.MainActivity;
import com.pack.homeaccess.android.ui.main.IndexFragment;
import com.pack.homeaccess.android.ui.user.ForgetPwdActivity;
import com.pack.homeaccess.android.ui.user.LoginActivity;
import com.pack.homeaccess.android.ui.usercenter.ChagePsdActivity;
import com.pack.homeaccess.android.ui.usercenter.MessageDetailActivity;
import com.pack.homeaccess.android.ui.usercenter.MsgSettingActivity;
import com.pack.homeaccess.android.ui.usercenter.MySettingActivity;
import com.pack.homeaccess.android.ui.usercenter.UserMessageActivity;
import com.pack.homeaccess.android.widget.VerticalTextview;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** J16: the personal information, messages (read once, no longer unread) and the settings: reminders, password, closing the account. */
public class MessagesSettingsTest extends MeScreens {

    /** message/list's unread count for a session, as the app asks for it. */
    private int unread(String token) {
        // Asks the server directly, outside the app, with the session's token in the header.
        // Reading it does not mark anything as read.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl + "api/" + RequestPage.MESSAGE_LIST).openConnection();
            c.setRequestProperty("access-token", token);
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                // Reads data.unread_count; a missing field or a failed call ends in the exception
                // below.
                return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data").get("unread_count").getAsInt();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void thePersonalInformationIsChangedAndTheMeTabFollows() throws Exception {
        View me = me(server.login("13800000001", "123456"), "张师傅");
        click(me.findViewById(R.id.rly_btn_user_msg));
        UserMessageActivity info = (UserMessageActivity) next(main);
        waitFor("his information", () -> text(info, R.id.et_name).equals("张师傅"));
        // No area is set yet, so it reads empty.
        assertEquals(Arrays.asList("13800000001", "家电维修十年，准时上门", ""),
                Arrays.asList(text(info, R.id.et_mobile), text(info, R.id.et_signature), text(info, R.id.tv_area)));

        File photo = photo("avatar.png");
        pick(info, R.id.iv_avatar, photo);
        waitFor("the avatar", () -> "头像已更新".equals(toast()));
        // The server keeps the uploaded bytes unchanged at the avatar URL it stores.
        String avatar = server.userByMobile("13800000001").get("avatar").getAsString();
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), okio.Okio.buffer(okio.Okio.source(in)).readByteArray());
        }

        // An empty name is refused and the page stays open.
        type(info, R.id.et_name, "");
        click(info, R.id.tv_save);
        waitFor("the refusal", () -> "请填写姓名".equals(toast()));
        assertFalse(info.isFinishing());

        type(info, R.id.et_name, "张建国");
        type(info, R.id.et_signature, "空调安装专家");
        click(info, R.id.tv_area);
        // Indexes pick province, city and district: the third district of the first city of the
        // first province. It is saved as area 110108.
        chooseArea(0, 0, 2);
        assertEquals("北京市北京市海淀区", text(info, R.id.tv_area));
        type(info, R.id.et_address, "中关村大街1号");
        click(info, R.id.tv_save);
        waitFor("the saved information", info::isFinishing);
        // The area and street are nested in the user's address object.
        JsonObject user = server.userByMobile("13800000001"), address = user.getAsJsonObject("address");
        assertEquals(Arrays.asList("空调安装专家", "110108", "中关村大街1号"),
                Arrays.asList(user.get("signature").getAsString(), address.get("area_id").getAsString(), address.get("address").getAsString()));

        me(sp.getUser_Access_Token(), "张建国"); // the "me" tab again: user/info gives the new name and avatar
        // The avatar stored locally is the URL the server gave.
        assertEquals(avatar, sp.getAvatar());
    }

    @Test
    public void aHeadlineReadByATechnicianIsNoLongerUnreadForHim() throws Exception {
        String token = server.login("13800000002", "123456");
        sp.setUser_Access_Token(token);
        agreed();
        MainActivity home = launch(MainActivity.class);
        // The red dot shows while he has unread messages.
        waitFor("his unread dot", () -> home.findViewById(R.id.img_red).getVisibility() == View.VISIBLE);
        assertEquals(2, unread(token)); // the platform's two headlines

        VerticalTextview headlines = home.findViewById(R.id.index_msg_title);
        // The headlines flip, so the first one is waited for before it is clicked.
        waitFor("the first headline", () -> "平台服务费调整通知".equals(String.valueOf(((TextView) headlines.getCurrentView()).getText())));
        click(headlines.getCurrentView());
        MessageDetailActivity detail = (MessageDetailActivity) next(home);
        assertEquals("自2027年1月1日起，提现手续费调整为0.6%。", text(detail, R.id.tv_content));
        assertEquals("2026-12-01 09:00", text(detail, R.id.tv_time));
        // Opening the detail marks it read on the server: 2 becomes 1.
        waitFor("the headline read", () -> unread(token) == 1);
        assertEquals(3, unread(server.login("13800000001", "123456"))); // another's: still unread
    }

    /**
     * The for-result request is handed back through the array so a test can deliver the settings'
     * result to main later.
     */
    private MySettingActivity settings(ShadowActivity.IntentForResult[] request) throws Exception {
        click(meView().findViewById(R.id.rly_btn_my_setting));
        request[0] = shadowOf(main).getNextStartedActivityForResult();
        // Launched by hand with the started intent, so the test holds the activity.
        return (MySettingActivity) launch(MySettingActivity.class, request[0].intent);
    }

    private static int icon(ImageView v) {
        // The resource the drawable came from tells the switch's state.
        return onMain(() -> shadowOf(v.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void remindersAreSwitchedOnTheServerAndKept() throws Exception {
        me(server.login("13800000001", "123456"), "张师傅");
        MySettingActivity setting = settings(new ShadowActivity.IntentForResult[1]);
        click(setting, R.id.rly_btn_msgtip_setting);
        MsgSettingActivity tips = (MsgSettingActivity) next(setting);
        ImageView order = tips.findViewById(R.id.iv_getorder_voice_tip), door = tips.findViewById(R.id.iv_gohome_msg_tip);
        assertEquals(R.mipmap.selected_switch_icon, icon(order));

        click(order);
        waitFor("order reminders off", () -> icon(order) == R.mipmap.unselected_switch_icon);
        assertEquals("设置成功", toast());
        // On the server, 2 means off and 1 means on.
        assertEquals(2, server.userByMobile("13800000001").get("order_reminder").getAsInt());
        // The app keeps its own copy of the setting.
        assertEquals(2, sp.getOrderReminder());
        click(door);
        waitFor("door reminders off", () -> icon(door) == R.mipmap.unselected_switch_icon);
        click(order);
        waitFor("order reminders on again", () -> icon(order) == R.mipmap.selected_switch_icon);
        assertEquals(1, server.userByMobile("13800000001").get("order_reminder").getAsInt());
        // Door reminders stay off while order reminders are switched back on.
        assertEquals(2, server.userByMobile("13800000001").get("door_reminder").getAsInt());
    }

    @Test
    public void theNewPasswordLogsInOnlyAfterTheRightOldOne() throws Exception {
        me(server.login("13800000001", "123456"), "张师傅");
        MySettingActivity setting = settings(new ShadowActivity.IntentForResult[1]);
        // A user with a password is offered a change, never a set.
        assertEquals(View.GONE, setting.findViewById(R.id.rly_btn_set_pwd).getVisibility());
        click(setting, R.id.rly_btn_change_pwd);
        ChagePsdActivity change = (ChagePsdActivity) next(setting);

        type(change, R.id.et_origin_psd, "654321");
        type(change, R.id.ed_new_psd, "abc12345");
        type(change, R.id.ed_new_psd_repeat, "abc12345");
        click(change, R.id.tv_save);
        waitFor("the refusal", () -> "原密码错误".equals(toast()));
        assertTrue(!change.isFinishing());
        // The wrong old password changes nothing on the server.
        assertNull(server.login("13800000001", "abc12345"));

        type(change, R.id.et_origin_psd, "123456");
        click(change, R.id.tv_save);
        waitFor("the change", change::isFinishing);
        assertEquals("密码修改成功", toast());
        assertTrue(server.login("13800000001", "abc12345") != null);
        // The old password stops logging in once the new one is set.
        assertNull(server.login("13800000001", "123456"));
    }

    @Test
    public void aTechnicianWithoutPasswordIsOfferedToSetOne() throws Exception {
        String token = server.newToken(); // signed in by WeChat: no password
        // The token is tied to that user, so me() loads his profile.
        server.userByMobile("13800000011").addProperty("token", token);
        me(token, "王师傅");
        MySettingActivity setting = settings(new ShadowActivity.IntentForResult[1]);
        assertEquals(View.GONE, setting.findViewById(R.id.rly_btn_change_pwd).getVisibility());
        click(setting, R.id.rly_btn_set_pwd);
        assertTrue(screen((ForgetPwdActivity) next(setting)).contains("设置密码"));
    }

    @Test
    public void closingTheAccountRemovesItAndLeavesAGuest() throws Exception {
        me(server.login("13800000001", "123456"), "张师傅");
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        MySettingActivity setting = settings(request);
        click(setting, R.id.rly_btn_msgtip_logout);
        // Confirms the closing in the dialog.
        click(latestDialog().findViewById(R.id.yes_tv));
        waitFor("the settings closed", setting::isFinishing);
        assertNull(server.userByMobile("13800000001"));

        // Hands the settings' result to main, as the framework would on return.
        onMain(() -> shadowOf(main).receiveResult(request[0].intent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent()));
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertEquals("您已退出登录", toast());
        // The session is cleared to empty strings, not removed.
        assertEquals("", sp.getUser_Access_Token());
        assertEquals("", sp.getUsername());
        // The home tab shows, as for a guest.
        assertTrue(onMain(() -> {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof IndexFragment) return f.isVisible();
            return false;
        }));

        LoginActivity login = launch(LoginActivity.class); // the number's password no longer logs in
        // The agreement must be ticked, and tv_mima switches to password login.
        click(login, R.id.cb_argeement);
        click(login, R.id.tv_mima);
        type(login, R.id.account_phone_et, "13800000001");
        type(login, R.id.ed_psd, "123456");
        click(login, R.id.tv_login);
        waitFor("the refusal", () -> "账号或密码错误".equals(toast()));
    }

    @Test
    public void aCityWithoutDistrictsIsChosen() throws Exception {
        // A third province whose only city has no districts, added before the app loads the areas.
        server.table("address").add(JsonParser.parseString("{\"province\":\"广东省\",\"provinceid\":\"440000\",\"cities\":[{\"city\":\"东莞市\",\"cityid\":\"441900\",\"district\":[]}]}"));
        View me = me(server.login("13800000001", "123456"), "张师傅");
        click(me.findViewById(R.id.rly_btn_user_msg));
        UserMessageActivity info = (UserMessageActivity) next(main);
        waitFor("his information", () -> text(info, R.id.et_name).equals("张师傅"));
        click(info, R.id.tv_area);
        chooseArea(2, 0, 0);
        // With no district, the area reads as province and city only.
        assertEquals("广东省东莞市", text(info, R.id.tv_area));
    }

    @Test
    public void aFailedClosingOfTheAccountKeepsItAndSaysSo() throws Exception {
        me(server.login("13800000001", "123456"), "张师傅");
        MySettingActivity setting = settings(new ShadowActivity.IntentForResult[1]);
        server.failing(RequestPage.LOGOUT);
        click(setting, R.id.rly_btn_msgtip_logout);
        click(latestDialog().findViewById(R.id.yes_tv));
        waitFor("the failure told", () -> "服务器繁忙，请稍后重试".equals(toast()));
        // On failure the settings stay open and the account is kept on the server.
        assertFalse(setting.isFinishing());
        assertTrue(server.userByMobile("13800000001") != null);
    }
}
