// Stand-in server: the city operator's areas and their statistics (orders, mall sales, users).
// Rows carry days_ago (how long ago they happened), so the near-week/15-day/month figures hold any day.
package com.pack.homeaccess.standin;

import static com.pack.homeaccess.android.netrequest.RequestPage.USER_APP_USER_NUMS;
import static com.pack.homeaccess.android.netrequest.RequestPage.USER_CITY_OPERETE;
import static com.pack.homeaccess.android.netrequest.RequestPage.USER_OPERATORAREA;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pack.homeaccess.standin.StandInServer.Reply;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

class OperatorEndpoints {

    static void register(StandInServer s) {
        s.api(USER_OPERATORAREA, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            JsonArray areas = s.rowsOf("operator_areas", c.user);
            if (areas.size() == 0) return Reply.fail("您还不是城市业务员");
            JsonObject o = new JsonObject();
            o.add("jur_area", areas);
            return Reply.ok(o);
        });
        // near = week / half_month / month, or start_time .. end_time (yyyy-MM-dd, both days included)
        s.api(USER_CITY_OPERETE, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            String area = c.param("areaid");
            boolean mine = false;
            for (JsonElement a : s.rowsOf("operator_areas", c.user)) mine |= a.getAsJsonObject().get("areaid").getAsString().equals(area);
            if (!mine) return Reply.fail("没有该区域的权限");
            LocalDate today = LocalDate.now(), from, to = today;
            String near = c.param("near");
            if (!near.isEmpty()) {
                from = today.minusDays(near.equals("week") ? 7 : near.equals("half_month") ? 15 : 30);
            } else {
                try {
                    from = LocalDate.parse(c.param("start_time"));
                    to = LocalDate.parse(c.param("end_time"));
                } catch (RuntimeException e) {
                    return Reply.fail("请选择时间");
                }
            }
            int services = 0, goods = 0, appUsers = 0, appletUsers = 0;
            double serviceAmount = 0, goodsAmount = 0;
            for (JsonElement e : s.table("area_stats")) {
                JsonObject r = e.getAsJsonObject();
                LocalDate day = today.minusDays(r.get("days_ago").getAsInt());
                if (!r.get("areaid").getAsString().equals(area) || day.isBefore(from) || day.isAfter(to)) continue;
                switch (r.get("kind").getAsString()) {
                    case "service": services++; serviceAmount += r.get("amount").getAsDouble(); break;
                    case "mall": goods++; goodsAmount += r.get("amount").getAsDouble(); break;
                    case "app": appUsers++; break;
                    default: appletUsers++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("order_service_count", String.valueOf(services));
            o.addProperty("order_service_amount", String.format("%.2f", serviceAmount));
            o.addProperty("order_mall_count", String.valueOf(goods));
            o.addProperty("order_mall_amount", String.format("%.2f", goodsAmount));
            o.addProperty("app_user_count", String.valueOf(appUsers));
            o.addProperty("applet_user_count", String.valueOf(appletUsers));
            return Reply.ok(o);
        });
        // the area's app users: certified, members, and how many carry each attribute
        s.api(USER_APP_USER_NUMS, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            int approved = 0, vip = 0;
            Map<String, JsonObject> attrs = new LinkedHashMap<>();
            for (JsonElement e : s.table("area_stats")) {
                JsonObject r = e.getAsJsonObject();
                if (!r.get("kind").getAsString().equals("app") || !r.get("areaid").getAsString().equals(c.param("areaId"))) continue;
                approved += r.get("approved").getAsInt();
                vip += r.get("is_vip").getAsInt();
                for (JsonElement a : r.getAsJsonArray("attrs")) {
                    JsonObject attr = a.getAsJsonObject();
                    JsonObject count = attrs.computeIfAbsent(attr.get("attrs_id").getAsString(), k -> {
                        JsonObject n = attr.deepCopy();
                        n.addProperty("count", 0);
                        return n;
                    });
                    count.addProperty("count", count.get("count").getAsInt() + 1);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("approve_count", approved);
            o.addProperty("vip_count", vip);
            JsonArray info = new JsonArray();
            attrs.values().forEach(info::add);
            o.add("service_info", info);
            return Reply.ok(o);
        });
    }
}
