// Stand-in for OkGo 3 (not served): cookies kept per host in SharedPreferences; expired ones dropped.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SPCookieStore {
    private final SharedPreferences sp;

    public SPCookieStore(Context context) {
        sp = context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
    }

    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        Map<String, Cookie> map = read(url);
        for (Cookie cookie : cookies) {
            map.put(cookie.name() + "@" + cookie.domain() + cookie.path(), cookie);
        }
        Set<String> set = new HashSet<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : map.values()) {
            if (cookie.expiresAt() > now) set.add(cookie.toString());
        }
        sp.edit().putStringSet(url.host(), set).apply();
    }

    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : read(url).values()) {
            if (cookie.expiresAt() > now && cookie.matches(url)) list.add(cookie);
        }
        return list;
    }

    private Map<String, Cookie> read(HttpUrl url) {
        Map<String, Cookie> map = new LinkedHashMap<>();
        for (String s : sp.getStringSet(url.host(), new HashSet<String>())) {
            Cookie cookie = Cookie.parse(url, s);
            if (cookie != null) map.put(cookie.name() + "@" + cookie.domain() + cookie.path(), cookie);
        }
        return map;
    }
}
