// Stand-in server: the mall's goods on sale (hot goods, search by name, a category's goods).
package com.pack.homeaccess.standin;

import static com.pack.homeaccess.android.netrequest.RequestPage.GOODS_LIST;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pack.homeaccess.standin.StandInServer.Reply;

class GoodsEndpoints {

    static void register(StandInServer s) {
        // goods on sale: the hot ones (is_hot=1), by name, or by category; data.data holds the page
        s.api(GOODS_LIST, c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("status").getAsInt() != 1) continue;
                if (c.param("is_hot").equals("1") && g.get("is_hot").getAsInt() != 1) continue;
                if (!c.param("name").isEmpty() && !g.get("name").getAsString().contains(c.param("name"))) continue;
                if (!c.param("category").isEmpty() && !g.get("category_id").getAsString().equals(c.param("category"))) continue;
                list.add(g);
            }
            JsonObject page = StandInServer.pageOf(c, list);
            page.add("data", page.remove("list"));
            return Reply.ok(page);
        });
    }
}
