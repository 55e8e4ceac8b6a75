// Stand-in server: customers' orders, open to grab or taken by a technician.
package com.pack.homeaccess.standin;

import static com.pack.homeaccess.android.netrequest.RequestPage.ORDERGETLIST;
import static com.pack.homeaccess.android.netrequest.RequestPage.ORDERLIST;
import static com.pack.homeaccess.android.netrequest.RequestPage.ORDERLIST1;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pack.homeaccess.standin.StandInServer.Reply;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class OrderEndpoints {

    static final Map<Integer, String> STATUS_NAMES = new HashMap<>();
    /** My-orders tabs (OrderFragment): the filter the app sends, and the order statuses it covers. */
    static final Map<Integer, List<Integer>> TABS = new HashMap<>();

    static {
        String[] names = {"已取消", "待抢单", "待报价", "已报价", "待上门", "服务中", "已完成", "已结算", "已收差价", "已评价"};
        for (int i = 0; i < names.length; i++) STATUS_NAMES.put(i - 1, names[i]);
        STATUS_NAMES.put(-5, "异常订单");
        TABS.put(2, Arrays.asList(1, 2, 3));
        TABS.put(6, Arrays.asList(4, -5));
        TABS.put(5, Arrays.asList(5, 6, 7, 8));
        TABS.put(7, Arrays.asList(-1));
    }

    static void register(StandInServer s) {
        // open orders waiting for a technician (status 1 for guests, 9 for a logged-in technician)
        StandInServer.Endpoint open = c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("status").getAsInt() == 0) list.add(view(o));
            }
            return Reply.ok(StandInServer.pageOf(c, list));
        };
        s.api(ORDERLIST, open);
        s.api(ORDERLIST1, open);
        s.api(ORDERGETLIST, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            List<Integer> statuses = TABS.get(c.intParam("status", 8));
            JsonArray list = new JsonArray();
            for (JsonObject o : mine(s, c.user)) {
                if (statuses == null || statuses.contains(o.get("status").getAsInt())) list.add(view(o));
            }
            return Reply.ok(StandInServer.pageOf(c, list));
        });
    }

    /** The orders a technician has taken, newest first. */
    static List<JsonObject> mine(StandInServer s, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("master_uid").getAsString().equals(user.get("uid").getAsString())) out.add(0, o);
        }
        return out;
    }

    /** An order as the app reads it: its fields and its status's name. */
    static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("master_uid");
        v.addProperty("status_name", STATUS_NAMES.get(o.get("status").getAsInt()));
        return v;
    }
}
