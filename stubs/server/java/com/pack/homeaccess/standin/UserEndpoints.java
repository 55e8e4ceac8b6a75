// Stand-in server: the technician's account (user info and its changes: name, mobile, signature, avatar,
// address; log-in and registration come with their jobs).
package com.pack.homeaccess.standin;

import static com.pack.homeaccess.android.netrequest.RequestPage.UPDATEADDRESS;
import static com.pack.homeaccess.android.netrequest.RequestPage.UPDATEUSERINFO;
import static com.pack.homeaccess.android.netrequest.RequestPage.USERINFO;
import static com.pack.homeaccess.android.netrequest.RequestPage.USER_UPDATEAVATAR;

import com.google.gson.JsonObject;
import com.pack.homeaccess.standin.StandInServer.Reply;

class UserEndpoints {

    static void register(StandInServer s) {
        s.api(USERINFO, c -> c.user == null ? Reply.of(0, "请先登录", null) : Reply.ok(publicUser(c.user)));
        // the signature only when the app sends one
        s.api(UPDATEUSERINFO, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            String name = c.param("username"), mobile = c.param("mobile");
            if (name.isEmpty()) return Reply.fail("请填写姓名");
            if (!mobile.matches("1\\d{10}")) return Reply.fail("请填写正确的手机号");
            JsonObject other = s.userByMobile(mobile);
            if (other != null && other != c.user) return Reply.fail("该手机号已被使用");
            c.user.addProperty("username", name);
            c.user.addProperty("mobile", mobile);
            if (c.params.containsKey("signature")) c.user.addProperty("signature", c.param("signature"));
            return Reply.ok("保存成功", publicUser(c.user));
        });
        s.api(USER_UPDATEAVATAR, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            if (!c.files.containsKey("avatar")) return Reply.fail("请选择头像");
            c.user.addProperty("avatar", s.keepUpload(c.files.get("avatar")));
            JsonObject o = new JsonObject();
            o.add("avatar", c.user.get("avatar"));
            return Reply.ok("头像已更新", o);
        });
        // the district must be the one its ids name (the area data of GET_ADDRESS)
        s.api(UPDATEADDRESS, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            String name = ServiceEndpoints.areaName(s, c.param("area_id"));
            if (name == null || !name.equals(c.param("province") + c.param("city") + c.param("area"))) return Reply.fail("请选择所在地区");
            if (c.param("address").isEmpty()) return Reply.fail("请填写详细地址");
            JsonObject a = new JsonObject();
            for (String k : new String[]{"province_id", "city_id", "area_id"}) a.addProperty(k, c.intParam(k, 0));
            for (String k : new String[]{"province", "city", "area", "address"}) a.addProperty(k, c.param(k));
            c.user.add("address", a);
            return Reply.ok("保存成功", a);
        });
    }

    /** What the app may see of a user: no password, token or openid. */
    static JsonObject publicUser(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.remove("token");
        o.remove("openid");
        o.addProperty("has_password", u.get("password").getAsString().isEmpty() ? "0" : "1");
        return o;
    }
}
