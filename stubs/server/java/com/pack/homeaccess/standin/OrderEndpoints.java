// Stand-in server: customers' orders, open to grab or taken by a technician.
package com.pack.homeaccess.standin;

import static com.pack.homeaccess.android.netrequest.RequestPage.ORDERCANCELOFFER;
import static com.pack.homeaccess.android.netrequest.RequestPage.ORDEREXCEPHANDLE;
import static com.pack.homeaccess.android.netrequest.RequestPage.ORDERGETDETAIL;
import static com.pack.homeaccess.android.netrequest.RequestPage.ORDERGETLIST;
import static com.pack.homeaccess.android.netrequest.RequestPage.ORDERLIST;
import static com.pack.homeaccess.android.netrequest.RequestPage.ORDERLIST1;
import static com.pack.homeaccess.android.netrequest.RequestPage.ORDERQUICKOFFER;
import static com.pack.homeaccess.android.netrequest.RequestPage.ORDERROBORDER;
import static com.pack.homeaccess.android.netrequest.RequestPage.ORDERUPDATEORDER;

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

    /**
     * The order's course as OrderInfoActivity / OrderDetailActivity show it: 0 open (grab), 1 grabbed
     * (quote), 2 quoted, 3 chosen by the customer (confirm), 4 confirmed (start work), 5 working
     * (upload the completion photos), 6 done; 7, 8 later stages; -1 cancelled; -5 reported as an exception.
     */
    static final Map<Integer, String> STATUS_NAMES = new HashMap<>();
    /** My-orders tabs (OrderFragment): the filter the app sends, and the order statuses it covers. */
    static final Map<Integer, List<Integer>> TABS = new HashMap<>();

    static {
        String[] names = {"已取消", "待抢单", "待报价", "已报价", "待确认", "待上工", "服务中", "已完成", "已结算", "已评价"};
        for (int i = 0; i < names.length; i++) STATUS_NAMES.put(i - 1, names[i]);
        STATUS_NAMES.put(-5, "异常订单");
        TABS.put(2, Arrays.asList(1, 2, 3, 4));
        TABS.put(6, Arrays.asList(5, -5));
        TABS.put(5, Arrays.asList(6, 7, 8));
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
        s.api(ORDERGETDETAIL, c -> {
            Object refused = refused(s, c);
            return refused != null ? refused : Reply.ok(detail(s, order(s, c)));
        });
        // grabbing assigns an open order to the technician, who then quotes
        s.api(ORDERROBORDER, c -> {
            Object refused = refused(s, c);
            if (refused != null) return refused;
            JsonObject o = order(s, c);
            if (status(o) != 0) return Reply.fail("该订单已被抢");
            o.addProperty("master_uid", c.user.get("uid").getAsString());
            o.addProperty("status", 1);
            return Reply.ok("抢单成功", null);
        });
        s.api(ORDERQUICKOFFER, c -> {
            Object refused = refused(s, c);
            if (refused != null) return refused;
            JsonObject o = order(s, c);
            if (status(o) != 1 && status(o) != 2) return Reply.fail("该订单不能报价");
            double[] limit = limit(o);
            double amount = c.doubleParam("amount");
            if (!(amount >= limit[0] && amount <= limit[1])) return Reply.fail("报价金额须在报价范围内");
            JsonArray types = new JsonArray();
            for (String id : c.param("quotation_type").split(",")) {
                for (JsonElement q : quotations(s, o)) {
                    if (q.getAsJsonObject().get("quo_id").getAsString().equals(id.trim())) types.add(q);
                }
            }
            if (types.size() == 0) return Reply.fail("请选择报价类型");
            JsonObject offer = new JsonObject();
            offer.addProperty("amount", c.param("amount"));
            offer.addProperty("remarks", c.param("remarks"));
            offer.add("quotation_type", types);
            o.add("order_offer_record", offer);
            o.addProperty("status", 2);
            return Reply.ok("报价成功", null);
        });
        // cancelling the offer gives the order back to the others
        s.api(ORDERCANCELOFFER, c -> {
            Object refused = refused(s, c);
            if (refused != null) return refused;
            JsonObject o = order(s, c);
            if (status(o) != 1 && status(o) != 2) return Reply.fail("该订单不能取消报价");
            o.remove("order_offer_record");
            o.addProperty("master_uid", "");
            o.addProperty("status", 0);
            return Reply.ok("取消报价成功", null);
        });
        // type 3 confirm, 4 start work, 5 finish with the photos: each from its own status, forward only
        s.api(ORDERUPDATEORDER, c -> {
            Object refused = refused(s, c);
            if (refused != null) return refused;
            JsonObject o = order(s, c);
            int type = c.intParam("type", -1);
            if (type < 3 || type > 5 || status(o) != type) return Reply.fail("订单状态已变更，请刷新");
            if (type == 5) {
                if (c.files.isEmpty()) return Reply.fail("请上传完工照片");
                JsonArray photos = new JsonArray();
                for (byte[] f : c.files.values()) photos.add(s.keepUpload(f));
                o.add("finish_img", photos);
            }
            o.addProperty("status", type + 1);
            return Reply.ok(new String[]{"确认成功", "上工成功", "完工照片上传成功"}[type - 3], null);
        });
        s.api(ORDEREXCEPHANDLE, c -> {
            Object refused = refused(s, c);
            if (refused != null) return refused;
            JsonObject o = order(s, c);
            if (status(o) != 4 && status(o) != -5) return Reply.fail("该订单不能报备异常");
            if (c.param("remark").isEmpty()) return Reply.fail("请输入报备原因");
            o.addProperty("excep_remark", c.param("remark"));
            o.addProperty("status", -5);
            return Reply.ok("报备成功", null);
        });
    }

    private static JsonObject order(StandInServer s, StandInServer.Call c) {
        return s.find("orders", "order_id", c.param("order_id"));
    }

    /** A call on an order refused: no user, no such order, or another technician's order (status 2: no right). */
    private static Object refused(StandInServer s, StandInServer.Call c) {
        if (c.user == null) return Reply.of(0, "请先登录", null);
        JsonObject o = order(s, c);
        if (o == null) return Reply.fail("订单不存在");
        String master = o.get("master_uid").getAsString();
        if (!master.isEmpty() && !master.equals(c.user.get("uid").getAsString())) return Reply.of(2, "无权操作该订单", null);
        return null;
    }

    private static int status(JsonObject o) {
        return o.get("status").getAsInt();
    }

    /** quotation_limit: the lowest quote, or "low-high". */
    private static double[] limit(JsonObject o) {
        String[] p = o.get("quotation_limit").getAsString().split("-");
        return new double[]{Double.parseDouble(p[0]), p.length > 1 ? Double.parseDouble(p[1]) : Double.MAX_VALUE};
    }

    /** The order's kinds of quote, or the usual ones ("quotation_types"). */
    private static JsonArray quotations(StandInServer s, JsonObject o) {
        return o.has("quotation_list") ? o.getAsJsonArray("quotation_list") : s.table("quotation_types");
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

    /** An order as the app's lists read it: its fields and its status's name. */
    static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("master_uid");
        v.addProperty("status_name", STATUS_NAMES.get(o.get("status").getAsInt()));
        return v;
    }

    /** An order as OrderDetailEntity reads it: its time, lowest quote, kinds of quote and price difference too. */
    static JsonObject detail(StandInServer s, JsonObject o) {
        JsonObject v = view(o);
        v.addProperty("time", o.get("appointment_time").getAsString());
        v.addProperty("quotation_limit", o.get("quotation_limit").getAsString().split("-")[0]);
        v.add("quotation_list", quotations(s, o).deepCopy());
        if (!v.has("is_price_diff")) v.addProperty("is_price_diff", "0");
        if (!v.has("price_diff")) v.addProperty("price_diff", "0.00");
        return v;
    }
}
