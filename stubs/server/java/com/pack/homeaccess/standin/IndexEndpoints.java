// Stand-in server: the home screen (index, headlines, message counts, mini-program prompt, hotline).
package com.pack.homeaccess.standin;

import static com.pack.homeaccess.android.netrequest.RequestPage.INDEXINDEX;
import static com.pack.homeaccess.android.netrequest.RequestPage.INDEX_SYSTEL;
import static com.pack.homeaccess.android.netrequest.RequestPage.MESSAGE_LIST;
import static com.pack.homeaccess.android.netrequest.RequestPage.SYSMESSAGE;
import static com.pack.homeaccess.android.netrequest.RequestPage.getCloseNoticeMini;
import static com.pack.homeaccess.android.netrequest.RequestPage.getIsNoticeMini;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pack.homeaccess.standin.StandInServer.Reply;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class IndexEndpoints {

    static void register(StandInServer s) {
        s.api(INDEXINDEX, c -> {
            JsonObject o = new JsonObject();
            int toQuote = 0, toHandle = 0;
            if (c.user != null) {
                for (JsonObject order : OrderEndpoints.mine(s, c.user)) {
                    int st = order.get("status").getAsInt();
                    if (st == 1) toQuote++;
                    if (st == 3 || st == 4) toHandle++;
                }
            }
            o.addProperty("handle_offer", toQuote);
            o.addProperty("handle_order", toHandle);
            o.addProperty("auth_status", c.user == null ? 0 : c.user.get("auth_status").getAsInt());
            o.add("banner", s.table("banners"));
            return Reply.ok(o);
        });
        s.api(SYSMESSAGE, c -> Reply.ok(StandInServer.pageOf(c, s.table("sysmessages"))));
        s.api(MESSAGE_LIST, c -> {
            JsonArray mine = new JsonArray();
            int unread = 0;
            if (c.user != null) {
                for (JsonObject m : messagesOf(s, c.user)) {
                    mine.add(m);
                    if (m.get("is_read").getAsInt() == 0) unread++;
                }
            }
            JsonObject o = StandInServer.pageOf(c, mine);
            o.addProperty("unread_count", unread);
            return Reply.ok(o);
        });
        s.api(getIsNoticeMini, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            JsonObject o = new JsonObject();
            o.addProperty("is_notice", c.user.get("is_notice").getAsString());
            return Reply.ok(o);
        });
        s.api(getCloseNoticeMini, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            c.user.addProperty("is_notice", "0");
            return Reply.ok(null);
        });
        s.api(INDEX_SYSTEL, c -> {
            JsonObject o = new JsonObject();
            o.addProperty("phone", s.db.getAsJsonObject("texts").get("systel").getAsString());
            return Reply.ok(o);
        });
    }

    /**
     * A user's messages: the platform's headlines, which are every user's, then his own ("messages", by
     * uid); each read or not as his read marks ("message_reads", by uid) say.
     */
    static List<JsonObject> messagesOf(StandInServer s, JsonObject user) {
        Set<String> read = new HashSet<>();
        for (JsonElement e : s.rowsOf("message_reads", user)) read.add(e.getAsJsonObject().get("msg_id").getAsString());
        List<JsonObject> out = new ArrayList<>();
        for (JsonArray t : new JsonArray[]{s.table("sysmessages"), s.rowsOf("messages", user)}) {
            for (JsonElement e : t) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.addProperty("is_read", read.contains(m.get("id").getAsString()) ? 1 : 0);
                out.add(m);
            }
        }
        return out;
    }
}
