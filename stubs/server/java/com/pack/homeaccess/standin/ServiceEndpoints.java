// Stand-in server: the technician's service profile (service attributes and categories, their
// certificates, service areas, taking orders or not) and the province/city/district tree.
package com.pack.homeaccess.standin;

import static com.pack.homeaccess.android.netrequest.RequestPage.GET_ADDRESS;
import static com.pack.homeaccess.android.netrequest.RequestPage.SERVICE_BINDAREAS;
import static com.pack.homeaccess.android.netrequest.RequestPage.SERVICE_BINDATTRS;
import static com.pack.homeaccess.android.netrequest.RequestPage.SERVICE_LIST;
import static com.pack.homeaccess.android.netrequest.RequestPage.SERVICE_RECEIPTACTION;
import static com.pack.homeaccess.android.netrequest.RequestPage.SERVICE_SERVICEATTIBUTE;
import static com.pack.homeaccess.android.netrequest.RequestPage.SERVICE_SUBMITSERVICEATTIBUTE;
import static com.pack.homeaccess.android.netrequest.RequestPage.SERVICE_UPDATEINFO;
import static com.pack.homeaccess.android.netrequest.RequestPage.SERVICE_USERINFO;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pack.homeaccess.standin.StandInServer.Reply;

class ServiceEndpoints {

    static void register(StandInServer s) {
        s.api(GET_ADDRESS, c -> Reply.ok(s.table("address")));
        // the new screens: everything of the profile in one answer
        s.api(SERVICE_SERVICEATTIBUTE, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            JsonObject p = profile(s, c.user), o = new JsonObject();
            JsonArray attrs = new JsonArray(), attrsList = new JsonArray(), all = new JsonArray(), certs = new JsonArray();
            for (JsonElement e : s.table("service_attrs")) {
                JsonObject a = e.getAsJsonObject(), brief = new JsonObject();
                brief.add("attrs_id", a.get("attrs_id"));
                brief.add("name", a.get("name"));
                all.add(brief);
                if (!p.getAsJsonArray("attrs").contains(a.get("attrs_id"))) continue;
                attrs.add(brief);
                JsonObject full = a.deepCopy();
                for (JsonElement ca : full.getAsJsonArray("cate_attrs")) {
                    ca.getAsJsonObject().add("attrs_id", a.get("attrs_id"));
                    for (JsonElement cc : ca.getAsJsonObject().getAsJsonArray("cateCert")) cc.getAsJsonObject().add("c_id", ca.getAsJsonObject().get("c_id"));
                }
                attrsList.add(full);
            }
            for (JsonElement e : p.getAsJsonArray("certs")) {
                JsonObject cert = e.getAsJsonObject().deepCopy();
                cert.addProperty("name", certName(s, cert.get("cert_id").getAsInt()));
                certs.add(cert);
            }
            o.add("is_work", c.user.get("is_work"));
            o.add("attrs", attrs);
            o.add("attrslist", all);
            o.add("attrs_list", attrsList);
            o.add("service", services(s, p));
            o.add("area", areas(s, p));
            o.add("cert_list", certs);
            return Reply.ok(o);
        });
        s.api(SERVICE_RECEIPTACTION, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            c.user.addProperty("is_work", c.intParam("status", 0) == 1 ? 1 : 0);
            return Reply.ok(c.user.get("is_work").getAsInt() == 1 ? "已开启接单" : "已关闭接单", null);
        });
        s.api(SERVICE_BINDATTRS, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            JsonObject p = profile(s, c.user);
            if (p.getAsJsonArray("attrs").size() > 0) return Reply.fail("服务属性提交后不可修改");
            JsonArray ids = new JsonArray();
            for (String id : c.param("attrs").split(",")) {
                if (s.find("service_attrs", "attrs_id", id) == null) return Reply.fail("请选择类目");
                ids.add(Integer.parseInt(id));
            }
            if (ids.size() > 3) return Reply.fail("最多可选择3个类目");
            p.add("attrs", ids);
            return Reply.ok("提交成功", null);
        });
        // the chosen categories under the bound attributes, with each one's certificates (number and picture)
        s.api(SERVICE_SUBMITSERVICEATTIBUTE, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            JsonObject p = profile(s, c.user);
            JsonArray ids = new JsonArray();
            for (String id : c.param("service").isEmpty() ? new String[0] : c.param("service").split(",")) {
                JsonObject cate = cate(s, Integer.parseInt(id));
                if (cate == null || !p.getAsJsonArray("attrs").contains(cate.get("attrs_id"))) return Reply.fail("请选择服务属性下的二级分类");
                ids.add(Integer.parseInt(id));
            }
            JsonArray certs = p.getAsJsonArray("certs").deepCopy();
            for (String key : c.params.keySet()) {
                if (!key.startsWith("certno_")) continue;
                int certId = Integer.parseInt(key.substring(7));
                String url = c.files.containsKey("cert_" + certId) ? s.keepUpload(c.files.get("cert_" + certId)) : c.param("cert_" + certId);
                if (c.param(key).isEmpty() || !url.startsWith("http")) return Reply.fail("请上传" + certName(s, certId) + "编号和照片");
                JsonObject cert = new JsonObject();
                cert.addProperty("cert_id", certId);
                cert.addProperty("cert_no", c.param(key));
                cert.addProperty("status", 0);
                cert.addProperty("remarks", "");
                cert.addProperty("url", url);
                cert.addProperty("mc_id", c.param("mc_" + certId).isEmpty() ? String.valueOf(s.newId()) : c.param("mc_" + certId));
                JsonObject had = certOf(certs, certId);
                if (had != null) certs.remove(had);
                certs.add(cert);
            }
            for (JsonElement id : ids) {
                for (JsonElement cc : cate(s, id.getAsInt()).getAsJsonArray("cateCert")) {
                    int certId = cc.getAsJsonObject().get("cert_id").getAsInt();
                    if (certOf(certs, certId) == null) return Reply.fail("请上传" + certName(s, certId));
                }
            }
            p.add("certs", certs);
            p.add("service", ids);
            return Reply.ok("提交成功，资质审核中", null);
        });
        s.api(SERVICE_BINDAREAS, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            JsonArray ids = new JsonArray();
            for (String id : c.param("areas").split(",")) {
                if (areaName(s, id) == null) return Reply.fail("请选择服务区域");
                ids.add(id);
            }
            if (ids.size() > 3) return Reply.fail("最多可选择3个服务区域");
            profile(s, c.user).add("area", ids);
            return Reply.ok("保存成功", null);
        });
        // the older ServiceMsgActivity: every category, the technician's, and both saved at once
        s.api(SERVICE_LIST, c -> {
            JsonArray list = new JsonArray();
            for (JsonElement a : s.table("service_attrs")) {
                for (JsonElement ca : a.getAsJsonObject().getAsJsonArray("cate_attrs")) list.add(brief(ca.getAsJsonObject()));
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return Reply.ok(o);
        });
        s.api(SERVICE_USERINFO, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            JsonObject p = profile(s, c.user), o = new JsonObject();
            o.add("is_work", c.user.get("is_work"));
            o.add("service", services(s, p));
            o.add("area", areas(s, p));
            return Reply.ok(o);
        });
        s.api(SERVICE_UPDATEINFO, c -> {
            if (c.user == null) return Reply.of(0, "请先登录", null);
            JsonArray service = new JsonArray(), area = new JsonArray();
            for (String id : c.param("service").split(",")) {
                if (!id.matches("\\d+") || cate(s, Integer.parseInt(id)) == null) return Reply.fail("请选择服务类型");
                service.add(Integer.parseInt(id));
            }
            for (String id : c.param("area").split(",")) {
                if (areaName(s, id) == null) return Reply.fail("请选择服务区域");
                area.add(id);
            }
            JsonObject p = profile(s, c.user);
            p.add("service", service);
            p.add("area", area);
            c.user.addProperty("is_work", c.intParam("is_work", 0) == 1 ? 1 : 0);
            return Reply.ok("保存成功", null);
        });
    }

    /** A technician's profile row (made empty on first use). */
    static JsonObject profile(StandInServer s, JsonObject user) {
        JsonObject p = s.find("service_profiles", "uid", user.get("uid").getAsString());
        if (p == null) {
            p = new JsonObject();
            p.add("uid", user.get("uid"));
            for (String k : new String[]{"attrs", "service", "area", "certs"}) p.add(k, new JsonArray());
            s.table("service_profiles").add(p);
        }
        return p;
    }

    static JsonObject cate(StandInServer s, int cId) {
        for (JsonElement a : s.table("service_attrs")) {
            for (JsonElement ca : a.getAsJsonObject().getAsJsonArray("cate_attrs")) {
                if (ca.getAsJsonObject().get("c_id").getAsInt() == cId) {
                    JsonObject o = ca.getAsJsonObject().deepCopy();
                    o.add("attrs_id", a.getAsJsonObject().get("attrs_id"));
                    return o;
                }
            }
        }
        return null;
    }

    static String certName(StandInServer s, int certId) {
        for (JsonElement a : s.table("service_attrs")) {
            for (JsonElement ca : a.getAsJsonObject().getAsJsonArray("cate_attrs")) {
                for (JsonElement cc : ca.getAsJsonObject().getAsJsonArray("cateCert")) {
                    if (cc.getAsJsonObject().get("cert_id").getAsInt() == certId) return cc.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return "资质证书";
    }

    static JsonObject certOf(JsonArray certs, int certId) {
        for (JsonElement e : certs) {
            if (e.getAsJsonObject().get("cert_id").getAsInt() == certId) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject brief(JsonObject cate) {
        JsonObject o = new JsonObject();
        o.add("c_id", cate.get("c_id"));
        o.add("c_name", cate.get("c_name"));
        return o;
    }

    static JsonArray services(StandInServer s, JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("service")) out.add(brief(cate(s, id.getAsInt())));
        return out;
    }

    static JsonArray areas(StandInServer s, JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("area")) {
            JsonObject a = new JsonObject();
            a.add("area_id", id);
            a.addProperty("area_name", areaName(s, id.getAsString()));
            out.add(a);
        }
        return out;
    }

    /** A district's full name (province, city, district) by its id; null when there is none. */
    static String areaName(StandInServer s, String areaId) {
        for (JsonElement p : s.table("address")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                for (JsonElement d : c.getAsJsonObject().getAsJsonArray("district")) {
                    if (d.getAsJsonObject().get("areaid").getAsString().equals(areaId)) {
                        return p.getAsJsonObject().get("province").getAsString() + c.getAsJsonObject().get("city").getAsString()
                                + d.getAsJsonObject().get("area").getAsString();
                    }
                }
            }
        }
        return null;
    }
}
