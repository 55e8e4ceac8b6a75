// Stand-in server: the mall (banner, categories, recommended goods, goods details, shops) and the
// technician's micro-shop (the goods put in it, its hot and on-sale goods, its mall orders).
package com.pack.homeaccess.standin;

import static com.pack.homeaccess.android.netrequest.RequestPage.GOODS_CATEGORY;
import static com.pack.homeaccess.android.netrequest.RequestPage.GOODS_DELETE;
import static com.pack.homeaccess.android.netrequest.RequestPage.GOODS_INFO;
import static com.pack.homeaccess.android.netrequest.RequestPage.GOODS_INFO_MINIPRO_PIC;
import static com.pack.homeaccess.android.netrequest.RequestPage.GOODS_PUTGOODS;
import static com.pack.homeaccess.android.netrequest.RequestPage.GOODS_UPDATEGOODS;
import static com.pack.homeaccess.android.netrequest.RequestPage.ORDER_MALL;
import static com.pack.homeaccess.android.netrequest.RequestPage.RECOM_GOODS;
import static com.pack.homeaccess.android.netrequest.RequestPage.SHOPPING_BANNER;
import static com.pack.homeaccess.android.netrequest.RequestPage.SHOP_GOODS;
import static com.pack.homeaccess.android.netrequest.RequestPage.SHOP_GOODS_BY_ID;
import static com.pack.homeaccess.android.netrequest.RequestPage.SHOP_HOT_GOODS;
import static com.pack.homeaccess.android.netrequest.RequestPage.SHOP_REMOVEDISABLE_GOODS;
import static com.pack.homeaccess.android.netrequest.RequestPage.SHOP_SALE_GOODS_SUM;
import static com.pack.homeaccess.android.netrequest.RequestPage.SHOP_SHOPINFO;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pack.homeaccess.standin.StandInServer.Reply;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class ShopEndpoints {

    /** The mini-program code picture: one dark square, 80x80, the size the share card shows it at. */
    static final byte[] CODE_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAFAAAABQCAIAAAABc2X6AAAAaUlEQVR42u3PQQ0AAAgEoGtlBJ/2b2MPZaMAqZ5XIiwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLHzJAmmqBi0l/VAwAAAAAElFTkSuQmCC");

    static void register(StandInServer s) {
        s.api(SHOPPING_BANNER, c -> Reply.ok(wrap("list", s.table("shop_banners"))));
        s.api(GOODS_CATEGORY, c -> Reply.ok(wrap("list", s.table("goods_categories"))));
        s.api(RECOM_GOODS, c -> {
            JsonArray list = new JsonArray();
            for (JsonElement id : s.table("recommend_goods")) {
                JsonObject g = s.find("goods", "goods_id", id.getAsString());
                if (g != null && g.get("status").getAsInt() == 1) list.add(g);
            }
            return Reply.ok(wrap("data", list));
        });
        // a goods' details; has_goods: it is in the caller's shop
        s.api(GOODS_INFO, c -> {
            JsonObject g = s.find("goods", "goods_id", c.param("id"));
            if (g == null || g.get("status").getAsInt() != 1) return Reply.fail("商品已下架");
            JsonObject d = g.deepCopy();
            JsonObject image = new JsonObject();
            image.addProperty("url", g.get("image").getAsString());
            JsonArray images = new JsonArray();
            images.add(image);
            d.add("images", images);
            JsonArray tags = new JsonArray();
            if (!g.get("tagFirst").getAsString().isEmpty()) tags.add(wrapText("name", g.get("tagFirst").getAsString()));
            d.add("tags", tags);
            JsonObject shop = s.find("shops", "shop_id", g.get("shop_id").getAsString());
            d.add("shop", wrapText("name", shop.get("name").getAsString()));
            JsonObject more = s.find("goods_details", "goods_id", c.param("id"));
            d.add("app_desc", more == null ? new JsonArray() : more.get("app_desc"));
            if (more != null) d.add("evaluate", more.get("evaluate"));
            d.addProperty("has_goods", c.user != null && row(s, c.user, g.get("goods_id").getAsString()) != null ? 1 : 0);
            return Reply.ok(d);
        });
        // the mini-program code of a goods shared by a technician
        s.api(GOODS_INFO_MINIPRO_PIC, c -> {
            JsonObject g = s.find("goods", "goods_id", c.param("goods_id"));
            if (g == null || s.find("users", "user_id", c.param("master_id")) == null) return Reply.fail("参数错误");
            return Reply.ok(wrapText("url", s.baseUrl + "minipro/code?goods_id=" + c.param("goods_id") + "&master_id=" + c.param("master_id")));
        });
        // Every goods and technician get this same fixed picture, whatever goods_id and master_id
        // the link carries; a real mini-program code differs with the page and parameters it
        // opens.
        s.page("/minipro/code", c -> new StandInServer.Raw("image/png", CODE_PNG));
        s.api(SHOP_SHOPINFO, c -> {
            JsonObject shop = s.find("shops", "shop_id", c.param("shop_id"));
            return shop == null ? Reply.fail("店铺不存在") : Reply.ok(shop);
        });
        // a shop's goods on sale: by sales (order_sale) or price (order_price), 1 = high to low
        s.api(SHOP_GOODS_BY_ID, c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.table("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("shop_id").getAsString().equals(c.param("shop_id")) && g.get("status").getAsInt() == 1) list.add(g);
            }
            String key = !c.param("order_price").isEmpty() ? "order_price" : !c.param("order_sale").isEmpty() ? "order_sale" : null;
            if (key != null) {
                Comparator<JsonObject> by = Comparator.comparingDouble(g -> g.get(key.equals("order_price") ? "sale_price" : "count_sales").getAsDouble());
                list.sort(c.param(key).equals("1") ? by.reversed() : by);
            }
            JsonArray all = new JsonArray();
            list.forEach(all::add);
            JsonObject page = StandInServer.pageOf(c, all);
            page.add("data", page.remove("list"));
            return Reply.ok(page);
        });

        // ---- my shop ----
        s.api(GOODS_PUTGOODS, c -> {
            if (c.user == null) return Reply.fail("请先登录");
            JsonObject g = s.find("goods", "goods_id", c.param("goods_id"));
            if (g == null || g.get("status").getAsInt() != 1) return Reply.fail("商品已下架");
            JsonObject r = row(s, c.user, c.param("goods_id"));
            if (r == null) {
                r = new JsonObject();
                r.addProperty("id", s.newId());
                r.addProperty("uid", c.user.get("uid").getAsString());
                r.addProperty("goods_id", g.get("goods_id").getAsLong());
                s.table("shop_goods").add(r);
            }
            r.addProperty("status", 1);
            r.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            return Reply.ok("上架成功", null);
        });
        // my shop's goods: status 1 on sale, 2 taken off; newest first
        s.api(SHOP_GOODS, c -> {
            if (c.user == null) return Reply.fail("请先登录");
            JsonArray list = new JsonArray();
            for (JsonObject r : mine(s, c.user)) if (r.get("status").getAsString().equals(c.param("status"))) list.add(view(s, r));
            return Reply.ok(StandInServer.pageOf(c, list));
        });
        s.api(GOODS_UPDATEGOODS, c -> {
            if (c.user == null) return Reply.fail("请先登录");
            int status = c.intParam("status", 0);
            if (status != 1 && status != 2) return Reply.fail("参数错误");
            for (JsonObject r : picked(s, c)) r.addProperty("status", status);
            return Reply.ok(status == 1 ? "上架成功" : "下架成功", null);
        });
        s.api(GOODS_DELETE, c -> {
            if (c.user == null) return Reply.fail("请先登录");
            for (JsonObject r : picked(s, c)) s.table("shop_goods").remove(r);
            return Reply.ok("删除成功", null);
        });
        // takes the goods the platform has withdrawn out of my shop
        s.api(SHOP_REMOVEDISABLE_GOODS, c -> {
            if (c.user == null) return Reply.fail("请先登录");
            for (JsonObject r : mine(s, c.user)) if (goods(s, r).get("status").getAsInt() != 1) s.table("shop_goods").remove(r);
            return Reply.ok("清除成功", null);
        });
        // my shop's hot goods: on sale in it and hot on the platform
        s.api(SHOP_HOT_GOODS, c -> {
            if (c.user == null) return Reply.fail("请先登录");
            JsonArray list = new JsonArray();
            for (JsonObject r : mine(s, c.user)) {
                JsonObject g = goods(s, r);
                if (r.get("status").getAsInt() == 1 && g.get("status").getAsInt() == 1 && g.get("is_hot").getAsInt() == 1) list.add(g);
            }
            return Reply.ok(wrap("data", list));
        });
        // the goods on sale in my shop, and how many
        s.api(SHOP_SALE_GOODS_SUM, c -> {
            if (c.user == null) return Reply.fail("请先登录");
            JsonArray list = new JsonArray();
            for (JsonObject r : mine(s, c.user)) if (r.get("status").getAsInt() == 1) list.add(view(s, r));
            JsonObject o = wrap("list", list);
            o.addProperty("sum", list.size());
            return Reply.ok(o);
        });
        // the mall orders of my shop, newest first
        s.api(ORDER_MALL, c -> {
            if (c.user == null) return Reply.fail("请先登录");
            JsonArray list = new JsonArray();
            JsonArray all = s.table("mall_orders");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i).getAsJsonObject();
                if (o.get("uid").getAsString().equals(c.user.get("uid").getAsString())) list.add(o);
            }
            return Reply.ok(StandInServer.pageOf(c, list));
        });
    }

    /** My row of a goods in my shop, or null. */
    static JsonObject row(StandInServer s, JsonObject user, String goodsId) {
        for (JsonObject r : mine(s, user)) if (r.get("goods_id").getAsString().equals(goodsId)) return r;
        return null;
    }

    /** The rows of my shop, newest first. */
    static List<JsonObject> mine(StandInServer s, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("shop_goods")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("uid").getAsString().equals(user.get("uid").getAsString())) out.add(0, r);
        }
        return out;
    }

    /** The rows of my shop named by goods_ids (row ids, comma-separated). */
    static List<JsonObject> picked(StandInServer s, StandInServer.Call c) {
        List<String> ids = Arrays.asList(c.param("goods_ids").split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : mine(s, c.user)) if (ids.contains(r.get("id").getAsString())) out.add(r);
        return out;
    }

    static JsonObject goods(StandInServer s, JsonObject row) {
        return s.find("goods", "goods_id", row.get("goods_id").getAsString());
    }

    /** A row as the app reads it: its id, status, time, and the goods as goods_info. */
    static JsonObject view(StandInServer s, JsonObject row) {
        JsonObject v = row.deepCopy();
        v.remove("uid");
        v.add("goods_info", goods(s, row));
        return v;
    }

    static JsonObject wrap(String key, JsonArray list) {
        JsonObject o = new JsonObject();
        o.add(key, list);
        return o;
    }

    static JsonObject wrapText(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }
}
