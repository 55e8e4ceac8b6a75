package com.pack.homeaccess.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pack.homeaccess.android.ui.index.MessActivity;
import com.pack.homeaccess.android.ui.main.IndexFragment;
import com.pack.homeaccess.android.ui.user.ForgetPwdActivity;
import com.pack.homeaccess.android.ui.usercenter.ChagePsdActivity;
import com.pack.homeaccess.android.ui.usercenter.MessageDetailActivity;
import com.pack.homeaccess.android.ui.usercenter.MsgSettingActivity;
import com.pack.homeaccess.android.ui.usercenter.MySettingActivity;
import com.pack.homeaccess.android.ui.usercenter.UserMessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** J16: messages (read once, no longer unread) and the settings: reminders, password, log-out. */
public class MessagesSettingsTest extends MeScreens {

    private int unread() {
        int n = 0;
        for (com.google.gson.JsonElement e : server.table("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("uid").getAsString().equals("1001") && m.get("is_read").getAsInt() == 0) n++;
        }
        return n;
    }

    @Test
    public void aMessageReadOnceStopsCountingAsUnread() throws Exception {
        View me = me(server.login("13800000001", "123456"), "张师傅");
        waitFor("the unread dot", () -> me.findViewById(R.id.img_red).getVisibility() == View.VISIBLE);
        click(me.findViewById(R.id.titlebar_img));
        assertTrue(screen((MessActivity) next(main)).contains("我的消息")); // its title only

        click(me.findViewById(R.id.rly_btn_user_msg));
        UserMessageActivity messages = (UserMessageActivity) next(main);
        waitFor("three unread", () -> text(messages, R.id.tv_user_msg).equals("未读消息3条"));
        waitFor("the system messages", () -> screen(messages).contains("冬季上门服务安全提示"));

        tap(messages, "平台服务费调整通知");
        MessageDetailActivity detail = (MessageDetailActivity) next(messages);
        assertEquals("自2027年1月1日起，提现手续费调整为0.6%。", text(detail, R.id.tv_content));
        assertEquals("2026-12-01 09:00", text(detail, R.id.tv_time));
        waitFor("two unread", () -> text(messages, R.id.tv_user_msg).equals("未读消息2条"));
        assertEquals(2, unread());

        onMain(() -> ((TextView) messages.findViewById(R.id.tv_user_msg)).setText(""));
        tap(messages, "平台服务费调整通知"); // read again: counted once
        next(messages);
        waitFor("the count again", () -> text(messages, R.id.tv_user_msg).equals("未读消息2条"));
        assertEquals(2, unread());
    }

    private MySettingActivity settings(ShadowActivity.IntentForResult[] request) throws Exception {
        click(meView().findViewById(R.id.rly_btn_my_setting));
        request[0] = shadowOf(main).getNextStartedActivityForResult();
        return (MySettingActivity) launch(MySettingActivity.class, request[0].intent);
    }

    private static int icon(ImageView v) {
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
        assertEquals(2, server.userByMobile("13800000001").get("order_reminder").getAsInt());
        assertEquals(2, sp.getOrderReminder());
        click(door);
        waitFor("door reminders off", () -> icon(door) == R.mipmap.unselected_switch_icon);
        click(order);
        waitFor("order reminders on again", () -> icon(order) == R.mipmap.selected_switch_icon);
        assertEquals(1, server.userByMobile("13800000001").get("order_reminder").getAsInt());
        assertEquals(2, server.userByMobile("13800000001").get("door_reminder").getAsInt());
    }

    @Test
    public void theNewPasswordLogsInOnlyAfterTheRightOldOne() throws Exception {
        me(server.login("13800000001", "123456"), "张师傅");
        MySettingActivity setting = settings(new ShadowActivity.IntentForResult[1]);
        assertEquals(View.GONE, setting.findViewById(R.id.rly_btn_set_pwd).getVisibility());
        click(setting, R.id.rly_btn_change_pwd);
        ChagePsdActivity change = (ChagePsdActivity) next(setting);

        type(change, R.id.et_origin_psd, "654321");
        type(change, R.id.ed_new_psd, "abc12345");
        type(change, R.id.ed_new_psd_repeat, "abc12345");
        click(change, R.id.tv_save);
        waitFor("the refusal", () -> "原密码错误".equals(toast()));
        assertTrue(!change.isFinishing());
        assertNull(server.login("13800000001", "abc12345"));

        type(change, R.id.et_origin_psd, "123456");
        click(change, R.id.tv_save);
        waitFor("the change", change::isFinishing);
        assertEquals("密码修改成功", toast());
        assertTrue(server.login("13800000001", "abc12345") != null);
        assertNull(server.login("13800000001", "123456"));
    }

    @Test
    public void aTechnicianWithoutPasswordIsOfferedToSetOne() throws Exception {
        String token = server.newToken(); // signed in by WeChat: no password
        server.userByMobile("13800000011").addProperty("token", token);
        me(token, "王师傅");
        MySettingActivity setting = settings(new ShadowActivity.IntentForResult[1]);
        assertEquals(View.GONE, setting.findViewById(R.id.rly_btn_change_pwd).getVisibility());
        click(setting, R.id.rly_btn_set_pwd);
        assertTrue(screen((ForgetPwdActivity) next(setting)).contains("设置密码"));
    }

    @Test
    public void loggingOutEndsTheSessionAndLeavesAGuest() throws Exception {
        String token = server.login("13800000001", "123456");
        me(token, "张师傅");
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        MySettingActivity setting = settings(request);
        click(setting, R.id.rly_btn_msgtip_logout);
        click(latestDialog().findViewById(R.id.yes_tv));
        waitFor("the settings closed", setting::isFinishing);
        assertEquals("", server.userByMobile("13800000001").get("token").getAsString());
        assertNull(server.find("users", "token", token));

        onMain(() -> shadowOf(main).receiveResult(request[0].intent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent()));
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertEquals("您已退出登录", toast());
        assertEquals("", sp.getUser_Access_Token());
        assertEquals("", sp.getUsername());
        assertTrue(onMain(() -> {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof IndexFragment) return f.isVisible();
            return false;
        }));
    }
}
