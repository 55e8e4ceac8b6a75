/*
 * Tests the HTTP client and preference storage below any screen. App.asyncPost and asyncGet send
 * requests to the test server, and answers go only to listeners registered under the request's
 * group number, so each test uses its own group (7001–7004) and request ids. Listener and Download
 * store what their callbacks receive in volatile fields, which the test thread polls with waitFor
 * while the client calls back from elsewhere. The remaining tests cover SPUtils rereading stored
 * values after its singleton is cleared, JsonFormat's number reading, and file downloads,
 * including one from a local chunked server.
 */
package com.pack.homeaccess.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.AsyncHttpClient;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonFormat;
import com.caltezo.utils.SPUtils;
import com.pack.homeaccess.android.base.App;
import com.pack.homeaccess.android.netrequest.RequestPage;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;

/** The HTTP layer the jobs rest on: AsyncHttpClient over the OkGo replacement, and SPUtils. */
public class HttpLayerTest extends AppHost {

    static class Listener implements AsyncHttpClient.OnLoadResultListener {
        /**
         * Fields are volatile because callbacks write them on another thread than the one polling;
         * -1 means no callback yet.
         */
        volatile int requestId = -1;
        volatile String body;
        volatile HttpResult.HttpResultStatus failure;
        volatile String log;

        public void loadResult(HttpResult result) {
        }

        public void onRequestSuccess(int id, String unCoderData, String body, ResultBO bo, HttpResult.HttpResultLoadState s, String tag) {
            requestId = id;
            // Keeps the unCoderData argument, not the body argument; the tests search this text.
            this.body = unCoderData;
        }

        public void onRequestFail(int id, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState s, String log) {
            requestId = id;
            failure = status;
            this.log = log;
        }
    }

    @Test
    public void postAndGetReachTheServerAndOnlyTheirGroupsListener() throws Exception {
        Listener mine = new Listener(), other = new Listener();
        App.addOnLoadResultListener(mine, 7001);
        App.addOnLoadResultListener(other, 7002);
        // Request id 11 in group 7001: only listeners added under 7001 receive its answer.
        App.asyncPost(RequestPage.INDEX_SYSTEL, new HashMap<>(), 11, 7001);
        waitFor("the POST's answer", () -> mine.body != null);
        assertEquals(11, mine.requestId);
        assertTrue(mine.body, mine.body.contains("400-000-0000"));

        // Cleared so the next wait ends on the GET's answer, not the POST's.
        mine.body = null;
        HashMap<String, String> params = new HashMap<>();
        // page_size 1 limits the answer to the first message, which is why the second notice must
        // be absent.
        params.put("page_size", "1");
        App.asyncGet(RequestPage.SYSMESSAGE, params, 12, 7001);
        waitFor("the GET's answer", () -> mine.body != null);
        assertEquals(12, mine.requestId);
        assertTrue(mine.body.contains("平台服务费调整通知") && !mine.body.contains("冬季上门服务安全提示"));
        // The listener in group 7002 received nothing from either request.
        assertNull(other.body);
    }

    @Test
    public void aServerErrorReachesOnRequestFail() throws Exception {
        Listener mine = new Listener();
        App.addOnLoadResultListener(mine, 7003);
        // An unknown path makes the server answer with an error, reported as SERVICE_ERROR with
        // the network-error string as log.
        App.asyncGet("no/such/endpoint", new HashMap<>(), 13, 7003);
        waitFor("the failure", () -> mine.failure != null);
        assertEquals(13, mine.requestId);
        assertEquals(HttpResult.HttpResultStatus.SERVICE_ERROR, mine.failure);
        assertEquals(app.getString(R.string.lib_net_errors), mine.log);
    }

    @Test
    public void spUtilsKeepsWhatItIsGivenAcrossInstances() throws Exception {
        sp.setUser_Access_Token("t-123");
        sp.setJine(500);
        // Clearing the private static instance by reflection makes getInstance build a new object,
        // which can know the token and amount only from storage.
        Field f = SPUtils.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        SPUtils again = SPUtils.getInstance(app);
        assertTrue(again != sp);
        assertEquals("t-123", again.getUser_Access_Token());
        assertEquals(500, again.getJine());
    }

    @Test
    public void jsonFormatReadsWholeNumbersAsLongAndDouble() throws Exception {
        // 500 is a whole number in JSON, still read as 500.0 by getJSONDouble, and id 1001 is read
        // as a long.
        JSONObject data = new JSONObject("{\"id\":1001,\"money\":500,\"rate\":0.6}");
        assertEquals(1001L, JsonFormat.getJSONLong(data, "id"));
        assertEquals(500.0, JsonFormat.getJSONDouble(data, "money"), 0);
        assertEquals(0.6, JsonFormat.getJSONDouble(data, "rate"), 0);
    }

    @Test
    public void requestsWithoutParamsAreSentAndAnswered() throws Exception {
        Listener mine = new Listener();
        App.addOnLoadResultListener(mine, 7004);
        // null params are sent like an empty map; both the POST's and the GET's answers still
        // arrive.
        App.asyncPost(RequestPage.INDEX_SYSTEL, null, 14, 7004);
        waitFor("the POST's answer", () -> mine.body != null);
        assertTrue(mine.body, mine.body.contains("400-000-0000"));
        mine.body = null;
        App.asyncGet(RequestPage.SYSMESSAGE, null, 15, 7004);
        waitFor("the GET's answer", () -> mine.body != null);
        assertEquals(15, mine.requestId);
    }

    static class Download implements AsyncHttpClient.OnDownloadProgressListener {
        volatile String done;

        public void onDownloadProgress(int progress, String path, String fileName, String tag) {
            // The path is taken once, at the first progress of 100 or more; an error overwrites it
            // with "error " and the message.
            if (progress >= 100 && done == null) done = path;
        }

        public void onDowanloadError(String error, String fileName, String tag) {
            done = "error " + error;
        }
    }

    @Test
    public void twoDownloadsAtOnceEachEndAtTheirOwnListener() throws Exception {
        File a = new File(app.getCacheDir(), "a"), b = new File(app.getCacheDir(), "b");
        a.mkdirs();
        b.mkdirs();
        Download first = new Download(), second = new Download();
        // Same URL and file name into two folders with tags "1" and "2"; each must end at its own
        // listener with its own folder's path.
        App.downloadFile(server.baseUrl + "app/jiatd.apk", a.getPath(), "jiatd", "1", first);
        App.downloadFile(server.baseUrl + "app/jiatd.apk", b.getPath(), "jiatd", "2", second);
        long end = System.currentTimeMillis() + 10000; // both under way before their messages are read
        while (!(new File(a, "jiatd").exists() && new File(b, "jiatd").exists()) && System.currentTimeMillis() < end) Thread.sleep(20);
        waitFor("both downloads", () -> first.done != null && second.done != null);
        assertEquals(a.getPath() + "/jiatd", first.done);
        assertEquals(b.getPath() + "/jiatd", second.done);
    }

    @Test
    public void aDownloadSentWithoutItsLengthEnds() throws Exception {
        byte[] body = new byte[5000];
        // Port 0 lets the system pick a free port, read back below for the URL.
        com.sun.net.httpserver.HttpServer chunked = com.sun.net.httpserver.HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        chunked.createContext("/file", ex -> {
            // A length of 0 makes the JDK server send the body chunked; the download must still
            // reach 100 and write all 5000 bytes.
            ex.sendResponseHeaders(200, 0); // no Content-Length: sent in chunks
            ex.getResponseBody().write(body);
            ex.close();
        });
        chunked.start();
        try {
            Download d = new Download();
            App.downloadFile("http://localhost:" + chunked.getAddress().getPort() + "/file", app.getCacheDir().getPath(), "file", "1", d);
            waitFor("the download's end", () -> d.done != null);
            assertEquals(app.getCacheDir().getPath() + "/file", d.done);
            assertEquals(body.length, Files.size(new File(app.getCacheDir(), "file").toPath()));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            chunked.stop(0);
        }
    }
}
