// Stand-in for 家通达's server (not to be had): a small working server on this machine, over the
// JDK's HttpServer and Gson. In-memory state seeded from standin-seed.json; it answers the endpoints
// of RequestPage that the app calls, with the app's JSON ({"status":..,"message":..,"data":..}).
package com.pack.homeaccess.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {

    /** One endpoint: answers a call with a Reply (or raw bytes for pages and files). */
    public interface Endpoint {
        Object handle(Call call);
    }

    /** The answer the app reads: status, message and data. */
    public static class Reply {
        final int status;
        final String message;
        final Object data;

        Reply(int status, String message, Object data) {
            this.status = status;
            this.message = message;
            this.data = data;
        }

        public static Reply ok(Object data) {
            return new Reply(1, "操作成功", data);
        }

        public static Reply ok(String message, Object data) {
            return new Reply(1, message, data);
        }

        public static Reply fail(String message) {
            return new Reply(0, message, null);
        }

        public static Reply of(int status, String message, Object data) {
            return new Reply(status, message, data);
        }
    }

    /** Raw content: an HTML page, a picture or a file. */
    public static class Raw {
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** One request: its parameters, uploaded files and the user its access-token names. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public JsonObject user;

        Call(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double doubleParam(String name) {
            try {
                return Double.parseDouble(param(name));
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
    }

    public static final Gson GSON = new Gson();
    private static StandInServer instance;

    private final HttpServer http;
    private final Map<String, Endpoint> api = new HashMap<>();
    private final Map<String, Endpoint> pages = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    public final String baseUrl;
    /** The whole state: the seed file's sections, changed by the calls. */
    public JsonObject db;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final java.util.Set<String> failing = new java.util.HashSet<>();
    private int nextId = 1000;

    private StandInServer(String baseUrl) throws IOException {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        URI uri = URI.create(this.baseUrl);
        http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        reset();
        Endpoints.registerAll(this);
        http.start();
        log("listening on " + this.baseUrl);
    }

    /** Starts the stand-in on the address of the app's setting (R.string.server_url), once per JVM. */
    public static synchronized StandInServer start(String baseUrl) throws IOException {
        if (instance == null) {
            instance = new StandInServer(baseUrl);
        }
        return instance;
    }

    /**
     * Back to the seed data: every test starts from the same state. standin-seed.json, then each
     * endpoint group's seed-*.json beside it (its lists appended, its objects merged in).
     */
    public synchronized void reset() {
        try {
            java.io.File dir = new java.io.File(StandInServer.class.getResource("/standin-seed.json").toURI()).getParentFile();
            db = read(new java.io.File(dir, "standin-seed.json"));
            java.io.File[] more = dir.listFiles((d, n) -> n.startsWith("seed-") && n.endsWith(".json"));
            java.util.Arrays.sort(more);
            for (java.io.File f : more) {
                for (Map.Entry<String, JsonElement> e : read(f).entrySet()) {
                    JsonElement have = db.get(e.getKey());
                    if (have != null && have.isJsonArray()) have.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                    else if (have != null && have.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> x : e.getValue().getAsJsonObject().entrySet()) have.getAsJsonObject().add(x.getKey(), x.getValue());
                    } else db.add(e.getKey(), e.getValue());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        smsCodes.clear();
        uploads.clear();
        failing.clear();
    }

    /** A test's own call: the endpoint answers HTTP 500 until the next reset. */
    public synchronized void failing(String endpoint) {
        failing.add(endpoint);
    }

    private static JsonObject read(java.io.File f) throws IOException {
        try (InputStream in = new java.io.FileInputStream(f)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public void api(String endpoint, Endpoint e) {
        api.put(endpoint, e);
    }

    public void page(String path, Endpoint e) {
        pages.put(path, e);
    }

    // ---- helpers the endpoints share ----

    public static void log(String s) {
        System.out.println("[stand-in] " + s);
    }

    public synchronized int newId() {
        return ++nextId;
    }

    public String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** An SMS code is made at random and written to the log (a test reads it with smsCode). */
    public synchronized String sendSms(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        log("SMS to " + mobile + " (" + type + "): " + code);
        return code;
    }

    /** The last code sent to a mobile; a code is used once. */
    public synchronized boolean checkSms(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent != null && sent.equals(code)) {
            smsCodes.remove(mobile);
            return true;
        }
        return false;
    }

    /** A session for a user of the data (a test's own call): its access token, or null on a wrong password. */
    public synchronized String login(String mobile, String password) {
        JsonObject u = userByMobile(mobile);
        if (u == null || !u.get("password").getAsString().equals(md5(password))) return null;
        String token = newToken();
        u.addProperty("token", token);
        return token;
    }

    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Keeps an uploaded file and gives back its URL on this server. */
    public synchronized String keepUpload(byte[] data) {
        String name = "f" + newId() + ".jpg";
        uploads.put(name, data);
        return baseUrl + "files/" + name;
    }

    public JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    public JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** The rows of a table that belong to a user (by uid). */
    public JsonArray rowsOf(String table, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table(table)) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(user.get("uid").getAsString())) out.add(e);
        }
        return out;
    }

    public JsonObject userByMobile(String mobile) {
        return find("users", "mobile", mobile);
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A page of a list: the app asks with page / page_size (or limit). */
    public static JsonObject pageOf(Call c, JsonArray all) {
        int page = Math.max(1, c.intParam("page", 1));
        int size = c.intParam("page_size", c.intParam("limit", 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", all.size());
        o.addProperty("page", page);
        o.addProperty("page_size", size);
        return o;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Call call = new Call(ex.getRequestMethod(), path);
        Object answer;
        try {
            readParams(ex, call);
            for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet()) {
                call.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            synchronized (this) {
                String token = call.headers.containsKey("access-token") ? call.headers.get("access-token") : call.param("access-token");
                call.user = token.isEmpty() ? null : find("users", "token", token);
                answer = route(call);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = new Raw("text/plain", ("error: " + e).getBytes(StandardCharsets.UTF_8));
            send(ex, 500, (Raw) answer);
            return;
        }
        if (answer == null) {
            send(ex, 404, new Raw("text/plain", "not found".getBytes(StandardCharsets.UTF_8)));
        } else if (answer instanceof Raw) {
            send(ex, 200, (Raw) answer);
        } else {
            Reply r = (Reply) answer;
            JsonObject o = new JsonObject();
            o.addProperty("status", r.status);
            o.addProperty("message", r.message);
            o.add("data", r.data == null ? null : r.data instanceof JsonElement ? (JsonElement) r.data : GSON.toJsonTree(r.data));
            log(call.method + " " + path + " " + call.params + " -> " + r.status + " " + r.message);
            send(ex, 200, new Raw("application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8)));
        }
    }

    private Object route(Call call) {
        String path = call.path;
        if (path.startsWith("/api/")) {
            if (failing.contains(path.substring(5))) throw new IllegalStateException("server failure");
            Endpoint e = api.get(path.substring(5));
            return e == null ? null : e.handle(call);
        }
        if (path.startsWith("/files/")) {
            byte[] data = uploads.get(path.substring(7));
            return data == null ? null : new Raw("image/jpeg", data);
        }
        Endpoint e = pages.get(path);
        return e == null ? null : e.handle(call);
    }

    private static void send(HttpExchange ex, int code, Raw raw) throws IOException {
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(code, raw.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.body);
        }
    }

    private static void readParams(HttpExchange ex, Call call) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, call.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) return;
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), call);
        } else if (type.startsWith("application/json")) {
            JsonObject o = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                call.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), call.params);
        }
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Call call) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2; // past the boundary and its CRLF
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            if (name != null) {
                if (attr(head, "filename") != null) {
                    call.files.put(name, content);
                } else {
                    call.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
