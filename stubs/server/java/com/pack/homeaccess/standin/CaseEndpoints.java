// Stand-in server: the technician's cases (pictures of work done), customers' reviews, the star
// levels and the about texts (settle-in agreement, privacy policy).
package com.pack.homeaccess.standin;

import static com.pack.homeaccess.android.netrequest.RequestPage.GET_SECRECY_DESCRIPTION;
import static com.pack.homeaccess.android.netrequest.RequestPage.GET_SETTLE_IN_DESCRIPTION;
import static com.pack.homeaccess.android.netrequest.RequestPage.UPLOAD_USER_CASE;
import static com.pack.homeaccess.android.netrequest.RequestPage.USER_ABOUT_LEVEL;
import static com.pack.homeaccess.android.netrequest.RequestPage.USER_CASE;
import static com.pack.homeaccess.android.netrequest.RequestPage.USER_COMMENTLIST;
import static com.pack.homeaccess.android.netrequest.RequestPage.USER_DELETE_CASE;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pack.homeaccess.standin.StandInServer.Reply;

class CaseEndpoints {

    static void register(StandInServer s) {
        // a page of my cases under data.data (page 0 and 1 are both the first page)
        s.api(USER_CASE, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            JsonObject o = StandInServer.pageOf(c, s.rowsOf("cases", c.user));
            o.add("data", o.remove("list"));
            return Reply.ok(o);
        });
        s.api(UPLOAD_USER_CASE, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            byte[] picture = c.files.get("case");
            if (picture == null || picture.length == 0) return Reply.fail("请选择案例图片");
            JsonObject row = new JsonObject();
            row.addProperty("id", s.newId());
            row.addProperty("uid", c.user.get("uid").getAsString());
            row.addProperty("img_url", s.keepUpload(picture));
            s.table("cases").add(row);
            return Reply.ok("上传成功", row);
        });
        s.api(USER_DELETE_CASE, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            for (JsonElement e : s.rowsOf("cases", c.user)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(c.param("id"))) {
                    s.table("cases").remove(e);
                    return Reply.ok("删除成功", null);
                }
            }
            return Reply.fail("案例不存在");
        });
        // the reviews of my orders; this list counts its pages from 0
        s.api(USER_COMMENTLIST, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            c.params.put("page", String.valueOf(c.intParam("page", 0) + 1));
            return Reply.ok(StandInServer.pageOf(c, s.rowsOf("comments", c.user)));
        });
        s.api(USER_ABOUT_LEVEL, c -> {
            JsonObject o = new JsonObject();
            o.add("list", s.table("star_levels"));
            return Reply.ok(o);
        });
        s.api(GET_SETTLE_IN_DESCRIPTION, c -> text(s, "settle_in_description"));
        s.api(GET_SECRECY_DESCRIPTION, c -> text(s, "secrecy_description"));
    }

    private static Reply text(StandInServer s, String key) {
        JsonObject o = new JsonObject();
        o.add(key, s.db.getAsJsonObject("texts").get(key));
        return Reply.ok(o);
    }
}
