// Stand-in server: membership and the technician's red envelopes (bonus and coins).
package com.pack.homeaccess.standin;

import static com.pack.homeaccess.android.netrequest.RequestPage.MASTER_GETREDBOLLLIST;
import static com.pack.homeaccess.android.netrequest.RequestPage.MEMBER_EQUITY;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pack.homeaccess.standin.StandInServer.Reply;

class MemberEndpoints {

    static void register(StandInServer s) {
        // type 0: the membership and its price; 1..6: one equity's text
        s.api(MEMBER_EQUITY, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            JsonObject member = s.db.getAsJsonObject("member");
            if (!c.param("type").equals("0")) {
                JsonObject equity = member.getAsJsonObject("equities").getAsJsonObject(c.param("type"));
                return equity == null ? Reply.fail("没有该权益") : Reply.ok(equity);
            }
            JsonObject o = new JsonObject();
            boolean vip = c.user.get("is_vip").getAsInt() == 1;
            o.addProperty("status", vip ? 1 : 0);
            o.addProperty("end_time", c.user.get("vip_end").getAsString());
            for (String k : new String[]{"title", "desc", "money", "original_price", "master_auth_pass_master_reward"}) o.add(k, member.get(k));
            return Reply.ok(o);
        });
        s.api(MASTER_GETREDBOLLLIST, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("redbolls")) {
                if (e.getAsJsonObject().get("uid").getAsString().equals(c.user.get("uid").getAsString())) list.add(e);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return Reply.of(200, "获取成功", o);
        });
    }
}
