// Stand-in server: paying the deposit (保障金) and the membership, from the balance or by WeChat Pay.
// A WeChat-pay order stays unpaid: only a test's own call (markPaid) pays it, as WeChat's notice would.
package com.pack.homeaccess.standin;

import static com.pack.homeaccess.android.netrequest.RequestPage.DEPOSIT;
import static com.pack.homeaccess.android.netrequest.RequestPage.DEPOSITSTATUSCHECK;
import static com.pack.homeaccess.android.netrequest.RequestPage.DEPOSITSUBMIT;
import static com.pack.homeaccess.android.netrequest.RequestPage.MEMBERSUBMIT;

import com.google.gson.JsonObject;
import com.pack.homeaccess.standin.StandInServer.Reply;

import java.time.LocalDate;

public class PayEndpoints {

    static void register(StandInServer s) {
        // pay_type 1 (or none: payDeposit): from the balance; 2: a WeChat-pay order
        StandInServer.Endpoint deposit = c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            if (!(c.doubleParam("amount") > 0)) return Reply.fail("保障金金额必须大于0");
            // Example: guarantee_money 500, deposit 300 and amount 400 give 200; a deposit already
            // at 500 gives 0, which the next line rejects.
            double amount = depositDue(c.user, c.doubleParam("amount"));
            if (!(amount > 0)) return Reply.fail("您的保障金金额已达最大值");
            if (c.param("pay_type").equals("2")) return wechatOrder(s, c.user, "deposit", amount);
            return fromBalance(s, c.user, "deposit", amount);
        };
        s.api(DEPOSITSUBMIT, deposit);
        s.api(DEPOSIT, deposit);
        // the membership costs the server's price, whatever the app shows
        s.api(MEMBERSUBMIT, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            double price = s.db.getAsJsonObject("member").get("money").getAsDouble();
            if (c.param("pay_type").equals("2")) return wechatOrder(s, c.user, "member", price);
            return fromBalance(s, c.user, "member", price);
        });
        s.api(DEPOSITSTATUSCHECK, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            JsonObject order = s.find("payorders", "order_id", c.param("order_id"));
            if (order == null || !order.get("uid").getAsString().equals(c.user.get("uid").getAsString())) return Reply.fail("订单不存在");
            return order.get("paid").getAsInt() == 1 ? Reply.ok("支付成功", null) : Reply.fail("订单未支付");
        });
    }

    /** A test's own call, standing for WeChat's payment notice: the order is paid and takes effect. */
    public static void markPaid(StandInServer s, String orderId) {
        synchronized (s) {
            JsonObject order = s.find("payorders", "order_id", orderId);
            // A second notice for an order already paid changes nothing.
            if (order.get("paid").getAsInt() == 1) return;
            order.addProperty("paid", 1);
            JsonObject user = s.find("users", "uid", order.get("uid").getAsString());
            String kind = order.get("kind").getAsString();
            double amount = order.get("amount").getAsDouble();
            apply(s, user, kind, kind.equals("deposit") ? depositDue(user, amount) : amount);
        }
    }

    /** What may still be paid in: the deposit goes up to the user's guarantee_money (SPUtils' Jine). */
    private static double depositDue(JsonObject user, double amount) {
        double room = user.get("guarantee_money").getAsDouble() - user.get("deposit").getAsDouble();
        return Math.min(amount, room);
    }

    private static Reply fromBalance(StandInServer s, JsonObject user, String kind, double amount) {
        double balance = user.get("balance").getAsDouble();
        if (balance < amount) return Reply.fail("余额不足，请选择微信支付");
        user.addProperty("balance", money(balance - amount));
        apply(s, user, kind, amount);
        JsonObject o = new JsonObject();
        o.addProperty("amount", money(amount));
        o.addProperty("balance", user.get("balance").getAsString());
        return Reply.ok(kind.equals("deposit") ? "保障金缴纳成功" : "会员开通成功", o);
    }

    private static void apply(StandInServer s, JsonObject user, String kind, double amount) {
        if (kind.equals("deposit")) {
            user.addProperty("deposit", money(user.get("deposit").getAsDouble() + amount));
            user.addProperty("is_deposit", 1);
            JsonObject row = new JsonObject(); // the deposit's records (WalletEndpoints lists them)
            row.add("uid", user.get("uid"));
            row.addProperty("order_id", 0);
            row.addProperty("name", "缴纳保障金");
            row.addProperty("cash", "+" + money(amount));
            row.addProperty("time", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            s.table("deposit_records").add(row);
            return;
        }
        // a year more, from the end of a membership still running or from today
        LocalDate from = LocalDate.now();
        String end = user.get("vip_end").getAsString();
        // Example: a running membership ending 2030-03-01 is extended to 2031-03-01; an expired
        // one counts a year from today.
        if (user.get("is_vip").getAsInt() == 1 && !end.isEmpty() && LocalDate.parse(end).isAfter(from)) from = LocalDate.parse(end);
        user.addProperty("is_vip", 1);
        user.addProperty("vip_end", from.plusYears(1).toString());
    }

    private static Reply wechatOrder(StandInServer s, JsonObject user, String kind, double amount) {
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "WX" + s.newId());
        order.addProperty("uid", user.get("uid").getAsString());
        order.addProperty("kind", kind);
        order.addProperty("amount", amount);
        order.addProperty("paid", 0);
        s.table("payorders").add(order);
        JsonObject sign = new JsonObject();
        sign.addProperty("appId", "wx0000000000000000");
        sign.addProperty("partnerId", "1900000000");
        sign.addProperty("prepayId", "wx" + s.newToken());
        sign.addProperty("nonceStr", s.newToken());
        sign.addProperty("timeStamp", StandInServer.now());
        sign.addProperty("package", "Sign=WXPay");
        sign.addProperty("sign", StandInServer.md5(order.toString()).toUpperCase());
        JsonObject o = new JsonObject();
        o.addProperty("order_id", order.get("order_id").getAsString());
        o.add("sign", sign);
        return Reply.ok("下单成功", o);
    }

    private static String money(double d) {
        return String.format(java.util.Locale.ROOT, "%.2f", d);
    }
}
