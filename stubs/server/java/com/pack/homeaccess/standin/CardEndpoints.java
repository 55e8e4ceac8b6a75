// Stand-in server: the technician's business card and invitations. The master's shop ("master_shops",
// rows keyed by uid), the invitation reward (the member section's master_auth_pass_master_reward) and
// the invitations made ("invites"), and the QR pictures a user's masterScanCode / qrcode point at:
// /qrcode/order (the master's card page, for customers to order) and /qrcode/invite (the invitation page).
package com.pack.homeaccess.standin;

import static com.pack.homeaccess.android.netrequest.RequestPage.GET_MASTER_REWARD;
import static com.pack.homeaccess.android.netrequest.RequestPage.GET_REWARD_LIST;
import static com.pack.homeaccess.android.netrequest.RequestPage.MASTER_SHOP;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.pack.homeaccess.standin.StandInServer.Reply;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

class CardEndpoints {

    static void register(StandInServer s) {
        s.api(MASTER_SHOP, c -> WalletEndpoints.loggedIn(c, () -> {
            JsonObject shop = s.find("master_shops", "uid", c.user.get("uid").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("username", c.user.get("username").getAsString());
            o.addProperty("sr_auth_status", shop == null ? 0 : shop.get("sr_auth_status").getAsInt());
            o.addProperty("storename", shop == null ? "" : shop.get("storename").getAsString());
            o.addProperty("service_infoStr", shop == null ? "" : shop.get("service_infoStr").getAsString());
            return Reply.ok(o);
        }));
        s.api(GET_MASTER_REWARD, c -> {
            JsonObject o = new JsonObject();
            o.add("master_auth_pass_master_reward", s.db.getAsJsonObject("member").get("master_auth_pass_master_reward"));
            return Reply.ok(o);
        });
        s.api(GET_REWARD_LIST, c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("invites")) {
                JsonObject i = e.getAsJsonObject();
                JsonObject by = s.find("users", "uid", i.get("recommender").getAsString());
                if (by != null) list.add(by.get("username").getAsString() + "邀请" + i.get("invitee").getAsString() + "入驻，获得" + i.get("reward").getAsString() + "元奖励");
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return Reply.ok(o);
        });
        s.page("/qrcode/order", c -> qr(s.baseUrl + "h5/master?user_id=" + c.param("user_id")));
        s.page("/qrcode/invite", c -> qr(s.baseUrl + "h5/invite?recommender=" + c.param("user_id")));
        s.page("/h5/invite", c -> {
            JsonObject u = s.find("users", "uid", c.param("recommender"));
            return u == null ? null : PageEndpoints.html(u.get("username").getAsString() + "邀请您入驻家通达",
                    "<p>注册并通过认证，" + u.get("username").getAsString() + "可获得"
                            + s.db.getAsJsonObject("member").get("master_auth_pass_master_reward").getAsString() + "元奖励。</p>");
        });
    }

    /** A PNG of the QR code of text. */
    private static StandInServer.Raw qr(String text) {
        try {
            BitMatrix m = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xffffff);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new StandInServer.Raw("image/png", out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
