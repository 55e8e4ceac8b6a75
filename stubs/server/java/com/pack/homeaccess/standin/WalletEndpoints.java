// Stand-in server: the technician's wallet. Bank cards ("banks", rows keyed by uid), the withdrawal
// rules ("withdraw_settings": minimum, fee rates), withdrawals of income, deposit or bonus (they lower
// the user's balance, deposit or bonus and add a "withdrawals" row), income records ("incomes") with
// their order breakdown, and the deposit's records ("deposit_records").
package com.pack.homeaccess.standin;

import static com.pack.homeaccess.android.netrequest.RequestPage.ADD_BANK;
import static com.pack.homeaccess.android.netrequest.RequestPage.BANK_BONUSWITHDRAWAL;
import static com.pack.homeaccess.android.netrequest.RequestPage.INCOME_LIST;
import static com.pack.homeaccess.android.netrequest.RequestPage.MASTER_GETFEECOMPARISON;
import static com.pack.homeaccess.android.netrequest.RequestPage.MASTER_MINCASH;
import static com.pack.homeaccess.android.netrequest.RequestPage.PRESENT_RECORD_LIST;
import static com.pack.homeaccess.android.netrequest.RequestPage.USER_BANK_LIST;
import static com.pack.homeaccess.android.netrequest.RequestPage.USER_DEPOST_LIST;
import static com.pack.homeaccess.android.netrequest.RequestPage.USER_GETINCOMEINFO;
import static com.pack.homeaccess.android.netrequest.RequestPage.WITHDRAW;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pack.homeaccess.standin.StandInServer.Call;
import com.pack.homeaccess.standin.StandInServer.Reply;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

class WalletEndpoints {

    static void register(StandInServer s) {
        s.api(USER_BANK_LIST, c -> loggedIn(c, () -> {
            JsonObject o = new JsonObject();
            o.add("list", s.rowsOf("banks", c.user));
            return Reply.ok(o);
        }));
        s.api(ADD_BANK, c -> loggedIn(c, () -> {
            String person = c.param("bank_person"), code = c.param("bank_code"), name = c.param("bank_name");
            if (person.isEmpty() || name.isEmpty() || !code.matches("\\d{12,19}")) return Reply.fail("请填写正确的银行卡信息");
            for (JsonElement e : s.rowsOf("banks", c.user)) e.getAsJsonObject().addProperty("is_default", 0);
            JsonObject card = new JsonObject();
            card.addProperty("bank_id", s.newId());
            card.addProperty("uid", c.user.get("uid").getAsString());
            card.addProperty("bank_person", person);
            card.addProperty("bank_name", name);
            card.addProperty("bank_code", code);
            card.addProperty("is_default", 1); // the card added last is the default one
            s.table("banks").add(card);
            return Reply.ok("添加成功", card);
        }));
        // the screens check status 200 on these two
        s.api(MASTER_MINCASH, c -> {
            JsonObject o = new JsonObject();
            o.addProperty("mini_limit", setting(s, "mini_limit"));
            o.addProperty("cash", setting(s, "mini_limit"));
            return Reply.of(200, "操作成功", o);
        });
        s.api(MASTER_GETFEECOMPARISON, c -> {
            JsonObject o = new JsonObject();
            o.addProperty("c_fee", setting(s, "c_fee"));
            o.addProperty("r_fee", setting(s, "r_fee"));
            return Reply.of(200, "操作成功", o);
        });
        // type 1: income (balance), 2: deposit
        s.api(WITHDRAW, c -> loggedIn(c, () -> {
            int type = c.intParam("type", 1);
            return withdraw(s, c, type == 2 ? "deposit" : "balance", type == 2 ? null : "c_fee", type, 1);
        }));
        s.api(BANK_BONUSWITHDRAWAL, c -> loggedIn(c, () -> withdraw(s, c, "bonus", "r_fee", 3, 200)));
        s.api(PRESENT_RECORD_LIST, c -> loggedIn(c, () -> {
            boolean bonus = c.intParam("type", 1) == 3;
            JsonArray list = new JsonArray();
            for (JsonElement e : s.rowsOf("withdrawals", c.user)) {
                if ((e.getAsJsonObject().get("type").getAsInt() == 3) == bonus) list.add(e);
            }
            return Reply.ok(StandInServer.pageOf(c, newestFirst(list)));
        }));
        s.api(INCOME_LIST, c -> loggedIn(c, () -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.rowsOf("incomes", c.user)) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                if (!row.has("cash")) row.addProperty("cash", "+" + money(masterIn(row)));
                list.add(row);
            }
            return Reply.ok(StandInServer.pageOf(c, newestFirst(list)));
        }));
        s.api(USER_DEPOST_LIST, c -> loggedIn(c, () -> Reply.ok(StandInServer.pageOf(c, newestFirst(s.rowsOf("deposit_records", c.user))))));
        s.api(USER_GETINCOMEINFO, c -> loggedIn(c, () -> {
            for (JsonElement e : s.rowsOf("incomes", c.user)) {
                JsonObject row = e.getAsJsonObject();
                if (!row.get("fina_id").getAsString().equals(c.param("fina_id")) || !row.get("order_id").getAsString().equals(c.param("order_id"))) continue;
                JsonObject o = new JsonObject();
                for (String k : new String[]{"order_sn", "obj_name", "make_time", "total", "master_service", "thank_fee"}) o.add(k, row.get(k));
                o.addProperty("master_in", money(masterIn(row)));
                o.addProperty("platform_in", money(num(row, "total").subtract(masterIn(row))));
                return Reply.ok(o);
            }
            return Reply.fail("记录不存在");
        }));
    }

    interface Action {
        Reply run();
    }

    static Reply loggedIn(Call c, Action a) {
        return c.user == null ? Reply.of(0, "请先登录", null) : a.run();
    }

    /**
     * A withdrawal to one of the user's cards: at least the minimum, at most what the user has in
     * field; the fee (rate feeKey, none for the deposit) is taken from the amount.
     */
    private static Reply withdraw(StandInServer s, Call c, String field, String feeKey, int type, int okStatus) {
        if (c.user.get("auth_status").getAsInt() != 1) return Reply.fail("请先完成实名认证");
        JsonObject card = null;
        for (JsonElement e : s.rowsOf("banks", c.user)) {
            if (e.getAsJsonObject().get("bank_id").getAsString().equals(c.param("bank_id"))) card = e.getAsJsonObject();
        }
        if (card == null) return Reply.fail("请选择提现银行卡");
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.param("amount")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return Reply.fail("请输入提现金额");
        }
        BigDecimal min = new BigDecimal(setting(s, "mini_limit"));
        if (amount.compareTo(min) < 0) return Reply.fail("提现金额不能低于" + min.stripTrailingZeros().toPlainString() + "元");
        BigDecimal have = num(c.user, field);
        if (amount.compareTo(have) > 0) return Reply.fail("余额不足");
        BigDecimal fee = feeKey == null ? BigDecimal.ZERO : amount.multiply(new BigDecimal(setting(s, feeKey))).setScale(2, RoundingMode.HALF_UP);
        c.user.addProperty(field, money(have.subtract(amount)));
        if (type == 1) c.user.addProperty("cash", money(num(c.user, "cash").subtract(amount)));
        if (type == 2 && have.subtract(amount).signum() == 0) c.user.addProperty("is_deposit", 0);

        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        JsonObject rec = new JsonObject();
        rec.addProperty("id", s.newId());
        rec.addProperty("uid", c.user.get("uid").getAsString());
        rec.addProperty("type", type);
        rec.addProperty("bank_id", card.get("bank_id").getAsInt());
        rec.addProperty("cash", money(amount));
        rec.addProperty("fee", money(fee));
        rec.addProperty("arrival", money(amount.subtract(fee)));
        rec.addProperty("created_time", time);
        rec.addProperty("status_name", "审核中");
        s.table("withdrawals").add(rec);
        if (type == 2) {
            JsonObject row = new JsonObject();
            row.addProperty("uid", rec.get("uid").getAsString());
            row.addProperty("order_id", 0);
            row.addProperty("name", "保障金提现");
            row.addProperty("cash", "-" + money(amount));
            row.addProperty("time", time);
            s.table("deposit_records").add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("balance", c.user.get("balance").getAsString());
        o.addProperty("deposit", c.user.get("deposit").getAsString());
        o.addProperty("bonus", c.user.get("bonus").getAsString());
        o.addProperty("fee", money(fee));
        return Reply.of(okStatus, "提现申请已提交", o);
    }

    private static JsonArray newestFirst(JsonArray rows) {
        JsonArray out = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) out.add(rows.get(i));
        return out;
    }

    private static String setting(StandInServer s, String key) {
        return s.db.getAsJsonObject("withdraw_settings").get(key).getAsString();
    }

    /** What the master gets of an order: the service fee and the thank-you fee. */
    private static BigDecimal masterIn(JsonObject row) {
        return num(row, "master_service").add(num(row, "thank_fee"));
    }

    private static BigDecimal num(JsonObject o, String key) {
        return new BigDecimal(o.get(key).getAsString());
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
