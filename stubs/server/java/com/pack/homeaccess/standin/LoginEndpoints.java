// Stand-in server: SMS codes, log-in (password, SMS code, WeChat), binding WeChat to a phone,
// registration and resetting the password.
package com.pack.homeaccess.standin;

import static com.pack.homeaccess.android.netrequest.RequestPage.BINDACCOUNT;
import static com.pack.homeaccess.android.netrequest.RequestPage.CODESEND;
import static com.pack.homeaccess.android.netrequest.RequestPage.FINDPASSWORDBYMOBILE;
import static com.pack.homeaccess.android.netrequest.RequestPage.LOGINBYACCOUNT;
import static com.pack.homeaccess.android.netrequest.RequestPage.LOGINBYMOBILE;
import static com.pack.homeaccess.android.netrequest.RequestPage.OAUTHUSERLOGIN;
import static com.pack.homeaccess.android.netrequest.RequestPage.REGISTER;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pack.homeaccess.standin.StandInServer.Reply;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

class LoginEndpoints {

    /** The UCenter key the app encodes the log-in password with (utils/UCenter.java). */
    private static final String AUTHCODE_KEY = "jtd_ucenter_authcode_key";

    static void register(StandInServer s) {
        // type: login_mobile (answers has_user), register_mobile (0 = already registered),
        // find_password_mobile (the number must be registered), bind_mobile
        s.api(CODESEND, c -> {
            String mobile = c.param("mobile");
            JsonObject u = s.userByMobile(mobile);
            String type = c.param("type");
            if (type.equals("register_mobile") && u != null) return Reply.fail("该手机号已注册");
            if (type.equals("find_password_mobile") && u == null) return Reply.fail("该手机号未注册");
            s.sendSms(mobile, type);
            JsonObject o = new JsonObject();
            o.addProperty("has_user", u == null ? "0" : "1");
            return Reply.ok("验证码已发送", o);
        });
        s.api(LOGINBYACCOUNT, c -> {
            String account = c.param("account");
            JsonObject u = s.userByMobile(account);
            if (u == null) u = s.find("users", "uid", account);
            String pwd = decode(c.param("password"));
            if (u == null || pwd == null || !pwd.equals(u.get("password").getAsString())) return Reply.fail("账号或密码错误");
            return Reply.ok("登录成功", session(s, u));
        });
        // a number not yet known is registered by its first log-in (CodeActivity then shows RegisterSuccess)
        s.api(LOGINBYMOBILE, c -> {
            String mobile = c.param("mobile");
            if (!s.checkSms(mobile, c.param("code"))) return Reply.fail("验证码错误或已失效");
            JsonObject u = s.userByMobile(mobile);
            if (u == null) u = newUser(s, mobile, "", "");
            return Reply.ok("登录成功", session(s, u));
        });
        // bind_oauth_id "0": the WeChat account is bound and logged in; else the id BINDACCOUNT binds
        s.api(OAUTHUSERLOGIN, c -> {
            String openid = c.param("openid");
            if (openid.isEmpty()) return Reply.fail("授权失败");
            JsonObject o = new JsonObject();
            JsonObject u = s.find("users", "openid", openid);
            if (u != null) {
                o.addProperty("bind_oauth_id", "0");
                o.add("user", session(s, u));
                return Reply.ok("登录成功", o);
            }
            JsonObject oauth = s.find("oauths", "openid", openid);
            if (oauth == null) {
                oauth = new JsonObject();
                oauth.addProperty("id", String.valueOf(s.newId()));
                oauth.addProperty("openid", openid);
                oauth.addProperty("type", c.param("type"));
                s.table("oauths").add(oauth);
            }
            o.addProperty("bind_oauth_id", oauth.get("id").getAsString());
            return Reply.ok("请绑定手机号", o);
        });
        s.api(BINDACCOUNT, c -> {
            String mobile = c.param("bind_number");
            JsonObject oauth = s.find("oauths", "id", c.param("bind_oauth_id"));
            if (oauth == null) return Reply.fail("授权已失效，请重新登录");
            if (!s.checkSms(mobile, c.param("code"))) return Reply.fail("验证码错误或已失效");
            JsonObject u = s.userByMobile(mobile);
            if (u == null) u = newUser(s, mobile, "", "");
            u.addProperty("openid", oauth.get("openid").getAsString());
            s.table("oauths").remove(oauth);
            JsonObject o = new JsonObject();
            o.add("user", session(s, u));
            return Reply.ok("绑定成功", o);
        });
        s.api(REGISTER, c -> {
            String mobile = c.param("mobile");
            if (s.userByMobile(mobile) != null) return Reply.fail("该手机号已注册");
            if (!c.param("password").equals(c.param("password_repeat"))) return Reply.fail("两次输入的密码不一致");
            if (!s.checkSms(mobile, c.param("code"))) return Reply.fail("验证码错误或已失效");
            JsonObject u = newUser(s, mobile, StandInServer.md5(c.param("password")), c.param("recommender"));
            return Reply.ok("注册成功", session(s, u));
        });
        s.api(FINDPASSWORDBYMOBILE, c -> {
            String mobile = c.param("mobile");
            JsonObject u = s.userByMobile(mobile);
            if (u == null) return Reply.fail("该手机号未注册");
            if (!c.param("password").equals(c.param("password_repeat"))) return Reply.fail("两次输入的密码不一致");
            if (!s.checkSms(mobile, c.param("code"))) return Reply.fail("验证码错误或已失效");
            u.addProperty("password", StandInServer.md5(c.param("password")));
            return Reply.ok("密码重置成功，请重新登录", null);
        });
    }

    /** A new session: the user's token (the core finds c.user by it), answered as LoginEntity. */
    private static JsonObject session(StandInServer s, JsonObject u) {
        String token = s.newToken();
        u.addProperty("token", token);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        return o;
    }

    /** A technician who has not applied yet: no name, nothing earned. */
    private static JsonObject newUser(StandInServer s, String mobile, String md5Password, String recommender) {
        int id = 1000;
        for (JsonElement e : s.table("users")) id = Math.max(id, e.getAsJsonObject().get("user_id").getAsInt());
        id++;
        JsonObject u = new JsonObject();
        u.addProperty("uid", String.valueOf(id));
        u.addProperty("user_id", id);
        u.addProperty("mobile", mobile);
        u.addProperty("password", md5Password);
        for (String k : new String[]{"username", "avatar", "signature", "token", "vip_end", "service_address",
                "masterScanCode", "qrcode", "openid"}) {
            u.addProperty(k, "");
        }
        for (String k : new String[]{"balance", "cash", "bonus", "income", "deposit"}) u.addProperty(k, "0.00");
        for (String k : new String[]{"is_deposit", "is_vip", "auth_status", "order_count", "is_region"}) u.addProperty(k, 0);
        u.addProperty("coin", "0");
        u.addProperty("guarantee_money", 500);
        u.addProperty("eval_score", "5.0");
        u.addProperty("order_reminder", 1);
        u.addProperty("door_reminder", 1);
        u.addProperty("cash_charge", "0.6");
        u.addProperty("recommender", recommender);
        u.addProperty("is_work", 1);
        u.addProperty("is_notice", "0");
        s.table("users").add(u);
        return u;
    }

    /**
     * Discuz's authcode DECODE: the MD5 of the password, or null when it is not ours or has expired
     * (its expiry counts from the server time the app fetched from getTime).
     */
    static String decode(String s) {
        if (s.length() < 4) return null;
        String key = StandInServer.md5(AUTHCODE_KEY);
        String keya = StandInServer.md5(key.substring(0, 16));
        String keyb = StandInServer.md5(key.substring(16, 32));
        String keyc = s.substring(0, 4);
        byte[] cryptkey = (keya + StandInServer.md5(keya + keyc)).getBytes(StandardCharsets.UTF_8);
        String b64 = s.substring(4);
        byte[] data;
        try {
            data = Base64.getDecoder().decode(b64 + "===".substring(0, (4 - b64.length() % 4) % 4));
        } catch (IllegalArgumentException e) {
            return null;
        }
        int[] box = new int[256];
        for (int i = 0; i < 256; i++) box[i] = i;
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + box[i] + cryptkey[i % cryptkey.length]) % 256;
            int t = box[i];
            box[i] = box[j];
            box[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int i = 0, a = 0, j = 0; i < data.length; i++) {
            a = (a + 1) % 256;
            j = (j + box[a]) % 256;
            int t = box[a];
            box[a] = box[j];
            box[j] = t;
            out[i] = (byte) (data[i] ^ box[(box[a] + box[j]) % 256]);
        }
        String r = new String(out, StandardCharsets.UTF_8);
        if (r.length() < 26) return null;
        long expiry;
        try {
            expiry = Long.parseLong(r.substring(0, 10));
        } catch (NumberFormatException e) {
            return null;
        }
        String plain = r.substring(26);
        if (expiry != 0 && expiry <= StandInServer.now()) return null;
        return r.substring(10, 26).equals(StandInServer.md5(plain + keyb).substring(0, 16)) ? plain : null;
    }
}
