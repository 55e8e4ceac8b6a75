// Stand-in server: applying to join (the technician's real-name and company information).
package com.pack.homeaccess.standin;

import static com.pack.homeaccess.android.netrequest.RequestPage.AUTH_PERFECTINFO;

import com.google.gson.JsonObject;
import com.pack.homeaccess.standin.StandInServer.Reply;

class AuthEndpoints {

    static void register(StandInServer s) {
        s.api(AUTH_PERFECTINFO, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            JsonObject apply = c.user.has("apply") ? c.user.getAsJsonObject("apply") : new JsonObject();
            if (!apply.has("realname_auth_status")) apply.addProperty("realname_auth_status", 0);
            return Reply.ok(apply);
        });
    }
}
