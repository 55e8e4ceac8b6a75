// Stand-in server: the technician's settings (closing the account, password, reminders), reading messages, and
// the app's latest version with its update package (an APK file, its MD5 in the seed's app_version).
package com.pack.homeaccess.standin;

import static com.pack.homeaccess.android.netrequest.RequestPage.CHANGE_PSD;
import static com.pack.homeaccess.android.netrequest.RequestPage.LOGOUT;
import static com.pack.homeaccess.android.netrequest.RequestPage.READ_MSG;
import static com.pack.homeaccess.android.netrequest.RequestPage.USER_REMINDERUPDATE;
import static com.pack.homeaccess.android.netrequest.RequestPage.VERSION_UPDATE;

import com.google.gson.JsonObject;
import com.pack.homeaccess.standin.StandInServer.Reply;

class SettingsEndpoints {

    static void register(StandInServer s) {
        // 注销账号: the account goes, with its session and password
        s.api(LOGOUT, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            s.table("users").remove(c.user);
            return Reply.ok("账号已注销", null);
        });
        // the passwords arrive as typed; the user's is kept as its MD5
        s.api(CHANGE_PSD, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            if (!StandInServer.md5(c.param("old_password")).equals(c.user.get("password").getAsString())) return Reply.fail("原密码错误");
            if (!c.param("new_password").equals(c.param("new_password_repeat"))) return Reply.fail("两次新密码不一致");
            c.user.addProperty("password", StandInServer.md5(c.param("new_password")));
            return Reply.ok("密码修改成功", null);
        });
        // type order_reminder or door_reminder; status 1 on, 2 off
        s.api(USER_REMINDERUPDATE, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            String type = c.param("type");
            int status = c.intParam("status", 0);
            if (!(type.equals("order_reminder") || type.equals("door_reminder")) || status < 1 || status > 2) return Reply.fail("参数错误");
            c.user.addProperty(type, status);
            return Reply.ok("设置成功", null);
        });
        // read once: the caller's read mark
        s.api(READ_MSG, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            for (JsonObject m : IndexEndpoints.messagesOf(s, c.user)) {
                if (m.get("id").getAsString().equals(c.param("msg_id"))) {
                    if (m.get("is_read").getAsInt() == 0) {
                        JsonObject mark = new JsonObject();
                        mark.add("uid", c.user.get("uid"));
                        mark.add("msg_id", m.get("id"));
                        s.table("message_reads").add(mark);
                    }
                    return Reply.ok(null);
                }
            }
            return Reply.fail("消息不存在");
        });
        // the latest version, as UpdateEntity reads it; its package is the page below
        s.api(VERSION_UPDATE, c -> {
            JsonObject v = s.db.getAsJsonObject("app_version"), o = new JsonObject();
            o.addProperty("version_name", v.get("version").getAsString());
            o.addProperty("is_force", v.get("is_force").getAsInt());
            o.addProperty("message", v.get("message").getAsString());
            o.addProperty("apk_url", s.baseUrl + v.get("apk_path").getAsString());
            o.addProperty("md5_code", v.get("file_md5").getAsString());
            return Reply.ok(o);
        });
        s.page("/app/jiatd.apk", c -> {
            JsonObject v = s.db.getAsJsonObject("app_version");
            v.addProperty("downloads", v.get("downloads").getAsInt() + 1);
            return new StandInServer.Raw("application/vnd.android.package-archive", apk());
        });
    }

    /** The update package: 200 KB, the same bytes on every run (its MD5 is app_version.file_md5). */
    static byte[] apk() {
        byte[] b = new byte[200 * 1024];
        new java.util.Random(18).nextBytes(b);
        return b;
    }
}
