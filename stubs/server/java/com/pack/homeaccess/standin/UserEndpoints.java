// Stand-in server: the technician's account (user info; log-in and registration come with their jobs).
package com.pack.homeaccess.standin;

import static com.pack.homeaccess.android.netrequest.RequestPage.USERINFO;

import com.google.gson.JsonObject;

class UserEndpoints {

    static void register(StandInServer s) {
        s.api(USERINFO, c -> c.user == null ? StandInServer.Reply.of(0, "请先登录", null) : StandInServer.Reply.ok(publicUser(c.user)));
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
