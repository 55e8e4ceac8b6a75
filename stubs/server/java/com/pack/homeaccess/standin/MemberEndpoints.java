// Stand-in server: membership and the technician's red envelopes (bonus and coins).
package com.pack.homeaccess.standin;

import static com.pack.homeaccess.android.netrequest.RequestPage.INSURANCE_DESCRIPTION;
import static com.pack.homeaccess.android.netrequest.RequestPage.MASTER_DAILYCHECKIN;
import static com.pack.homeaccess.android.netrequest.RequestPage.MASTER_GETCHECKINFORMATION;
import static com.pack.homeaccess.android.netrequest.RequestPage.MASTER_GETDETAILEDLIST;
import static com.pack.homeaccess.android.netrequest.RequestPage.MASTER_GETORDERREDBOLL;
import static com.pack.homeaccess.android.netrequest.RequestPage.MASTER_GETREDBOLLLIST;
import static com.pack.homeaccess.android.netrequest.RequestPage.MASTER_GETREDENVELOPE;
import static com.pack.homeaccess.android.netrequest.RequestPage.MEMBER_EQUITY;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pack.homeaccess.standin.StandInServer.Reply;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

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
        s.api(INSURANCE_DESCRIPTION, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            JsonObject member = s.db.getAsJsonObject("member");
            JsonObject o = new JsonObject();
            o.add("insurance_description", member.get("insurance_description"));
            o.add("list", member.get("advantages"));
            return Reply.ok(o);
        });
        s.api(MASTER_GETORDERREDBOLL, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            JsonObject r = redBoll(s, c.user, c.param("order_sn"));
            return r == null ? Reply.fail("该订单没有红包") : Reply.of(200, "获取成功", r);
        });
        // type 1: the cash red envelope into the bonus; 2: the coins; each pays once
        s.api(MASTER_GETREDENVELOPE, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            JsonObject r = redBoll(s, c.user, c.param("order_sn"));
            String kind = c.param("type").equals("1") ? "bonus" : c.param("type").equals("2") ? "coin" : null;
            if (r == null || kind == null) return Reply.fail("红包不存在");
            if (r.get(kind + "_get").getAsInt() == 1) return Reply.fail("红包已领取");
            r.addProperty(kind + "_get", 1);
            credit(s, c.user, c.intParam("type", 0), r.get(kind).getAsDouble(), r.get("order_sn").getAsString());
            return Reply.of(200, "领取成功", r);
        });
        s.api(MASTER_GETDETAILEDLIST, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            JsonArray list = new JsonArray();
            JsonArray all = s.table("coin_details");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject d = all.get(i).getAsJsonObject();
                if (mine(c.user, d) && d.get("type").getAsString().equals(c.param("type"))) list.add(d);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return Reply.ok(o);
        });
        // this week's check-ins (Monday to Sunday) and the run of days up to today
        s.api(MASTER_GETCHECKINFORMATION, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            Set<String> days = checkedDays(s, c.user);
            LocalDate today = LocalDate.now();
            int linked = 0;
            for (LocalDate d = days.contains(today.toString()) ? today : today.minusDays(1); days.contains(d.toString()); d = d.minusDays(1)) linked++;
            int reward = s.db.getAsJsonObject("checkin").get("coin").getAsInt();
            JsonArray list = new JsonArray();
            for (LocalDate d = today.with(DayOfWeek.MONDAY); list.size() < 7; d = d.plusDays(1)) {
                JsonObject day = new JsonObject();
                day.addProperty("time", String.valueOf(d.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()));
                day.addProperty("status", days.contains(d.toString()) ? 1 : 0);
                day.addProperty("checkin_coin", reward);
                list.add(day);
            }
            JsonObject o = new JsonObject();
            o.add("coin", c.user.get("coin"));
            o.addProperty("linked_days", linked);
            o.addProperty("checkin_coin", reward);
            o.add("list", list);
            return Reply.ok(o);
        });
        // once a day, by the server's clock
        s.api(MASTER_DAILYCHECKIN, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            String today = LocalDate.now().toString();
            if (checkedDays(s, c.user).contains(today)) return Reply.fail("今日已签到");
            JsonObject in = new JsonObject();
            in.add("uid", c.user.get("uid"));
            in.addProperty("day", today);
            s.table("checkins").add(in);
            int reward = s.db.getAsJsonObject("checkin").get("coin").getAsInt();
            credit(s, c.user, 2, reward, "");
            JsonObject o = new JsonObject();
            o.add("coin", c.user.get("coin"));
            return Reply.ok("签到成功，获得" + reward + "个通达币", o);
        });
    }

    private static boolean mine(JsonObject user, JsonObject row) {
        return row.get("uid").getAsString().equals(user.get("uid").getAsString());
    }

    private static JsonObject redBoll(StandInServer s, JsonObject user, String orderSn) {
        for (JsonElement e : s.table("redbolls")) {
            JsonObject r = e.getAsJsonObject();
            if (mine(user, r) && r.get("order_sn").getAsString().equals(orderSn)) return r;
        }
        return null;
    }

    private static Set<String> checkedDays(StandInServer s, JsonObject user) {
        Set<String> days = new HashSet<>();
        for (JsonElement e : s.table("checkins")) if (mine(user, e.getAsJsonObject())) days.add(e.getAsJsonObject().get("day").getAsString());
        return days;
    }

    /** Type 1 adds to the user's bonus (元), 2 to the coins; either is written to the detail list. */
    private static void credit(StandInServer s, JsonObject user, int type, double amount, String orderSn) {
        String shown = type == 1 ? String.format(Locale.ROOT, "%.2f", amount) : String.valueOf((int) amount);
        if (type == 1) user.addProperty("bonus", String.format(Locale.ROOT, "%.2f", user.get("bonus").getAsDouble() + amount));
        else user.addProperty("coin", String.valueOf(user.get("coin").getAsInt() + (int) amount));
        JsonObject d = new JsonObject();
        d.add("uid", user.get("uid"));
        d.addProperty("type", type);
        d.addProperty("bonus", shown);
        d.addProperty("bonus_get", 1);
        d.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        d.addProperty("order_sn", orderSn);
        s.table("coin_details").add(d);
    }
}
