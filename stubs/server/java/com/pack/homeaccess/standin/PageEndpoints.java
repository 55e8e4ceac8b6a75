// Stand-in server: the server time and the H5 pages that RequestPage's getters name, as plain pages.
package com.pack.homeaccess.standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

class PageEndpoints {

    static void register(StandInServer s) {
        s.page("/getTime", c -> StandInServer.Reply.ok(StandInServer.now()));
        s.page("/h5/agreement", c -> html("家通达服务指南", "<p>师傅入驻平台须实名认证，按平台规范上门服务，明码标价。</p>"));
        s.page("/h5/privacy", c -> html("隐私政策", "<p>我们仅为提供服务收集必要的信息，并依法保护您的个人信息。</p>"));
        s.page("/h5/guarantee", c -> html("保障金权益", "<p>缴纳保障金的师傅优先派单，保障金可申请退还。</p>"));
        s.page("/h5/master", c -> {
            JsonObject u = s.find("users", "user_id", c.param("user_id"));
            return u == null ? null : html(u.get("username").getAsString() + "的名片",
                    "<p>" + u.get("username").getAsString() + "</p><p>" + u.get("signature").getAsString() + "</p>");
        });
    }

    static StandInServer.Raw html(String title, String body) {
        String page = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
        return new StandInServer.Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
