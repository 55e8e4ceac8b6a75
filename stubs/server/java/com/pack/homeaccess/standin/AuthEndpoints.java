// Stand-in server: applying to join (the technician's real-name and company information, and the
// older screens' electricity and lock cards), its review, the store entry, and a plain ID-card reader.
package com.pack.homeaccess.standin;

import static com.pack.homeaccess.android.netrequest.RequestPage.AUTH_INFO;
import static com.pack.homeaccess.android.netrequest.RequestPage.AUTH_PERFECTACTION;
import static com.pack.homeaccess.android.netrequest.RequestPage.AUTH_PERFECTINFO;
import static com.pack.homeaccess.android.netrequest.RequestPage.AUTH_SUBMIT;
import static com.pack.homeaccess.android.netrequest.RequestPage.SHOP_AUTH_INFO;
import static com.pack.homeaccess.android.netrequest.RequestPage.STORE_CHECKIN;
import static com.pack.homeaccess.android.netrequest.RequestPage.STORE_STOREIN;

import com.google.gson.JsonObject;
import com.pack.homeaccess.standin.StandInServer.Call;
import com.pack.homeaccess.standin.StandInServer.Reply;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AuthEndpoints {

    static final String[] STORE_PICS = {"shop_sign", "card_pic", "card_pic_back", "card_pic_hand", "license"};
    static final String[] STORE_PIC_NAMES = {"门头照", "身份证正面照", "身份证反面照", "手持身份证照", "营业执照"};

    static void register(StandInServer s) {
        // the application as it stands; -1: none made yet, 0: under review, 1: passed, 2: refused
        s.api(AUTH_PERFECTINFO, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            JsonObject apply = apply(c.user).deepCopy();
            if (!apply.has("realname_auth_status")) apply.addProperty("realname_auth_status", -1);
            return Reply.ok(apply);
        });
        s.api(AUTH_PERFECTACTION, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            int types = c.intParam("types", 1);
            String license = pic(s, c, "license"), idPic = pic(s, c, "id_pic"), back = pic(s, c, "id_pic_back"), hand = pic(s, c, "id_pic_hand");
            if (types == 2 && c.param("company").isEmpty()) return Reply.fail("请填写公司名称");
            if (types == 2 && license.isEmpty()) return Reply.fail("请上传营业执照");
            if (c.param("realname").isEmpty()) return Reply.fail("请填写姓名");
            if (!c.param("id_card").matches("\\d{17}[0-9Xx]")) return Reply.fail("身份证号码无效");
            if (idPic.isEmpty() || back.isEmpty() || hand.isEmpty()) return Reply.fail("请上传身份证人像面、国徽面和手持证件照");
            String end = c.param("effect_end").replaceAll("[^0-9]", "");
            if (end.length() == 8 && end.compareTo(new SimpleDateFormat("yyyyMMdd").format(new Date())) < 0) return Reply.fail("身份证已过期，请使用有效期内的身份证");
            JsonObject apply = apply(c.user);
            c.user.add("apply", apply);
            for (String k : new String[]{"realname", "birthday", "family", "address", "id_card", "effect_start", "effect_end", "sign_organization", "company", "brand", "service"}) {
                apply.addProperty(k, types == 1 && (k.equals("company") || k.equals("brand") || k.equals("service")) ? "" : c.param(k));
            }
            apply.addProperty("types", types);
            apply.addProperty("sex", c.intParam("sex", 0));
            apply.addProperty("license", types == 2 ? license : "");
            apply.addProperty("id_pic", idPic);
            apply.addProperty("id_pic_back", back);
            apply.addProperty("id_pic_hand", hand);
            apply.addProperty("phone", c.user.get("mobile").getAsString());
            apply.addProperty("realname_auth_status", 0);
            apply.addProperty("realname_remark", "");
            return Reply.ok("提交成功，请等待审核", null);
        });
        // the older AuthMsgActivity / EnterInfoActivity: identity plus the electricity and lock cards
        s.api(AUTH_INFO, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            JsonObject o = apply(c.user).deepCopy();
            for (String k : new String[]{"realname", "elec", "lock"}) if (!o.has(k + "_auth_status")) o.addProperty(k + "_auth_status", -1);
            o.addProperty("fail_phone", s.db.getAsJsonObject("texts").get("systel").getAsString());
            return Reply.ok(o);
        });
        s.api(AUTH_SUBMIT, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            JsonObject apply = apply(c.user).deepCopy();
            if (status(apply, "realname") != 1) {
                if (c.param("realname").isEmpty()) return Reply.fail("请填写真实姓名");
                if (!c.param("id_card").matches("\\d{17}[0-9Xx]")) return Reply.fail("请填写正确的身份证号");
                for (String k : new String[]{"id_pic", "id_pic_back", "id_pic_hand"}) {
                    if (!c.files.containsKey(k) && !apply.has(k)) return Reply.fail("请上传身份证正面、反面和手持照片");
                    if (c.files.containsKey(k)) apply.addProperty(k, s.keepUpload(c.files.get(k)));
                }
                apply.addProperty("realname", c.param("realname"));
                apply.addProperty("id_card", c.param("id_card"));
                apply.addProperty("realname_auth_status", 0);
            }
            String[][] cards = {{"elec", "电卡"}, {"lock", "门锁"}};
            for (String[] card : cards) {
                String k = card[0];
                if (status(apply, k) == 1 || (c.param(k + "_card").isEmpty() && !c.files.containsKey(k + "_pic"))) continue;
                if (c.param(k + "_card").isEmpty() || (!c.files.containsKey(k + "_pic") && !apply.has(k + "_pic"))) return Reply.fail("请填写" + card[1] + "编号并上传照片");
                if (c.files.containsKey(k + "_pic")) apply.addProperty(k + "_pic", s.keepUpload(c.files.get(k + "_pic")));
                apply.addProperty(k + "_card", c.param(k + "_card"));
                apply.addProperty(k + "_auth_status", 0);
            }
            c.user.add("apply", apply);
            return Reply.ok("提交成功，请等待审核", null);
        });
        // store entry: the store's pictures first, then its information
        s.api(SHOP_AUTH_INFO, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            JsonObject store = s.find("stores", "uid", c.user.get("uid").getAsString());
            return Reply.ok(store);
        });
        s.api(STORE_CHECKIN, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            JsonObject info = new JsonObject();
            for (int i = 0; i < STORE_PICS.length; i++) {
                if (!c.files.containsKey(STORE_PICS[i])) return Reply.fail("请上传" + STORE_PIC_NAMES[i]);
                info.addProperty(STORE_PICS[i], s.keepUpload(c.files.get(STORE_PICS[i])));
            }
            info.addProperty("auth_status", 0);
            c.user.add("store_pics", info);
            return Reply.ok("上传成功", null);
        });
        s.api(STORE_STOREIN, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            if (!c.user.has("store_pics")) return Reply.fail("请先上传门店照片");
            for (String k : new String[]{"storename", "store_person", "phone", "store_address_detail"}) {
                if (c.param(k).isEmpty()) return Reply.fail("请填写完整的门店信息");
            }
            String address = ServiceEndpoints.areaName(s, c.param("area"));
            if (address == null) return Reply.fail("请选择所在地区");
            JsonObject store = s.find("stores", "uid", c.user.get("uid").getAsString());
            if (store != null) s.table("stores").remove(store);
            store = new JsonObject();
            store.add("uid", c.user.get("uid"));
            for (String k : new String[]{"storename", "store_person", "phone", "province", "city", "area", "store_address_detail"}) store.addProperty(k, c.param(k));
            store.addProperty("store_address", address);
            store.add("info", c.user.remove("store_pics"));
            s.table("stores").add(store);
            return Reply.ok("提交成功，请等待审核", null);
        });
        // a plain ID-card reader in place of the OCR service: the card's printed fields as the
        // picture carries them (PNG text chunks); a picture without them is not read
        s.page("/ocr/idcard", c -> {
            boolean face = c.param("configure").contains("face");
            Map<String, String> fields;
            try {
                fields = pngText(Base64.getDecoder().decode(c.param("image")));
            } catch (IllegalArgumentException e) {
                fields = new HashMap<>();
            }
            JsonObject o = new JsonObject();
            String[] keys = face ? new String[]{"name", "sex", "birth", "nationality", "address", "num"} : new String[]{"start_date", "end_date", "issue"};
            for (String k : keys) if (fields.containsKey(k)) o.addProperty(k, fields.get(k));
            o.addProperty("success", o.has(face ? "num" : "end_date"));
            return new StandInServer.Raw("application/json; charset=utf-8", StandInServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        });
    }

    /**
     * A test's own call, the platform's review: every part of the user's application under review
     * (status 0) passes or is refused with the remark; a passed identity makes the user certified.
     */
    public static void review(StandInServer s, String mobile, boolean pass, String remark) {
        synchronized (s) {
            JsonObject u = s.userByMobile(mobile), apply = apply(u);
            String[][] parts = {{"realname", "realname_remark"}, {"elec", "auth_remark"}, {"lock", "lock_remark"}};
            for (String[] p : parts) {
                if (status(apply, p[0]) != 0) continue;
                apply.addProperty(p[0] + "_auth_status", pass ? 1 : 2);
                apply.addProperty(p[1], pass ? "" : remark);
            }
            if (status(apply, "realname") == 1) u.addProperty("auth_status", 1);
        }
    }

    static JsonObject apply(JsonObject user) {
        return user.has("apply") ? user.getAsJsonObject("apply") : new JsonObject();
    }

    static int status(JsonObject apply, String part) {
        return apply.has(part + "_auth_status") ? apply.get(part + "_auth_status").getAsInt() : -1;
    }

    /** An uploaded picture kept on this server, or the URL of one kept earlier; "" for none. */
    static String pic(StandInServer s, Call c, String name) {
        if (c.files.containsKey(name)) return s.keepUpload(c.files.get(name));
        return c.param(name).startsWith("http") ? c.param(name) : "";
    }

    /** The text chunks of a PNG (tEXt, and iTXt uncompressed) by keyword. */
    static Map<String, String> pngText(byte[] b) {
        Map<String, String> out = new HashMap<>();
        if (b.length < 8 || b[1] != 'P' || b[2] != 'N' || b[3] != 'G') return out;
        for (int i = 8; i + 12 <= b.length; ) {
            int len = ByteBuffer.wrap(b, i, 4).getInt();
            String type = new String(b, i + 4, 4, StandardCharsets.ISO_8859_1);
            if (len < 0 || i + 12 + len > b.length) break;
            if (type.equals("tEXt")) {
                String[] f = new String(b, i + 8, len, StandardCharsets.ISO_8859_1).split("\0", 2);
                if (f.length == 2) out.put(f[0], f[1]);
            } else if (type.equals("iTXt")) {
                String[] f = new String(b, i + 8, len, StandardCharsets.UTF_8).split("\0", 6);
                if (f.length == 6 && f[1].isEmpty()) out.put(f[0], f[5]);
            }
            i += 12 + len;
        }
        return out;
    }
}
