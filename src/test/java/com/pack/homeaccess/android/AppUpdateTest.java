/*
 * Runs the app-update flow end to end under Robolectric. It covers the version record on the test
 * server, MainActivity's offer dialog, and UpdateService started by hand from the intent the
 * dialog starts. Outcomes are read from the kept package file, its MD5, the server's download
 * counter, the notifications and the installer intent. startUpdate records what the service did
 * synchronously, and installer() consumes each started activity so that later checks see only new
 * ones.
 */
package com.pack.homeaccess.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Parcel;

import androidx.core.content.FileProvider;

import com.caltezo.utils.StringUtil;
import com.google.gson.JsonObject;
import com.pack.homeaccess.android.entity.HelperEntity;
import com.pack.homeaccess.android.service.UpdateService;
import com.pack.homeaccess.android.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * J18: MainActivity asks for the latest version on start; UpdateUtil offers a newer one and
 * UpdateService downloads the package with a notification, and hands a file whose MD5 is the
 * announced one to the installer.
 */
public class AppUpdateTest extends AppHost {

    /** The device's part: its storage, mounted, holds the app's external files; a new process per test. */
    @Before
    public void storage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // External storage is rooted three directories above the app's external files directory,
        // so that directory lies inside it.
        ShadowEnvironment.setExternalStorageDirectory(app.getExternalFilesDir(null).toPath().getParent().getParent().getParent());
        // FileProvider caches its path roots statically; clearing the cache makes the next lookup
        // use the storage root just set.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private JsonObject version() {
        // The live record in the server's data. Changes made through it, such as the version set
        // in the first test, shape what the server answers, and its downloads counter is read back
        // from it.
        return server.db.getAsJsonObject("app_version");
    }

    private void startUpdate(String url, String md5) {
        Intent intent = new Intent(app, UpdateService.class);
        intent.putExtra("appurl", url);
        intent.putExtra("logo", R.mipmap.ic_launcher);
        intent.putExtra("appname", "家通达");
        intent.putExtra("dirname", "msctApp");
        intent.putExtra("force_update", 0);
        // Only the package URL and the expected MD5 vary between tests; the other extras stay
        // fixed.
        intent.putExtra("file_md5", md5);
        startUpdate(intent);
    }

    /** The device's part: the service an intent names is started. */
    private void startUpdate(Intent intent) {
        onMain(() -> {
            Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);
            // Both values are read inside the same runnable, before onMain idles the main looper.
            // They therefore show only what onStartCommand did itself: the first ticker text, and
            // whether an installer was already started.
            atStart = notifications().stream().filter(n -> n.tickerText != null).map(n -> n.tickerText.toString()).findFirst().orElse(null);
            installedAtOnce = shadowOf(app).peekNextStartedActivity() != null;
        });
    }

    /** What the service did before its download could answer: the notification shown, an install. */
    private String atStart;
    private boolean installedAtOnce;

    /**
     * The path where the service keeps the package, under the msctApp dirname extra; the tests
     * write, hash and compare this file.
     */
    private File kept() {
        return new File(app.getExternalFilesDir(null), "msctApp/jiatd");
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private Intent installer() {
        // getNextStartedActivity consumes the intent, unlike the peek used while waiting, so a
        // second install has to start a fresh one.
        Intent i = shadowOf(app).getNextStartedActivity();
        assertTrue(i != null && Intent.ACTION_VIEW.equals(i.getAction()));
        assertEquals("application/vnd.android.package-archive", i.getType());
        // The package is handed over as a content URI from the app's FileProvider authority, with
        // read permission granted to the installer.
        assertEquals("com.pack.homeaccess.android.fileprovider", i.getData().getAuthority());
        assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        return i;
    }

    @Test
    public void aStartOffersANewerVersionThatDownloadsUnderItsNotificationAndInstalls() throws Exception {
        version().addProperty("version", "4.3.2"); // the platform publishes a newer version
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        agreed();
        MainActivity main = launch(MainActivity.class);
        // The version answer arrives over HTTP, so the dialog appears only after the main looper
        // has run for a while.
        waitFor("the update dialog", () -> latestDialog() != null && latestDialog().isShowing());
        Dialog offer = latestDialog();
        assertTrue(texts(offer.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("版本更新", "修复已知问题，提升使用体验", "立即更新")));
        click(offer.findViewById(R.id.yes_tv));
        // Robolectric only records the service that the dialog's button starts; the test starts it
        // itself below.
        Intent download = shadowOf(main).getNextStartedService();
        assertEquals(server.baseUrl + "app/jiatd.apk", download.getStringExtra("appurl"));

        startUpdate(download);
        assertEquals("jiatd开始下载", atStart);
        // Waits with peek so that installer() can still take and check the intent.
        waitFor("the installer", () -> shadowOf(app).peekNextStartedActivity() != null);
        installer();
        String md5 = version().get("file_md5").getAsString();
        assertEquals(md5, StringUtil.getFileMD5(kept()));
        // A single download is counted on the server.
        assertEquals(1, version().get("downloads").getAsInt());
        assertTrue(onMain(() -> notifications().isEmpty()));

        // The same intent again: the kept file's MD5 matches, so the installer starts within
        // onStartCommand and the counter stays at 1.
        startUpdate(download); // later: the kept package matches, installed without downloading it again
        assertTrue(installedAtOnce);
        installer();
        assertEquals(1, version().get("downloads").getAsInt());
    }

    @Test
    public void aKeptPackageWithAnotherMd5IsNotInstalledAndAFailedDownloadInstallsNothing() throws Exception {
        // A URL with nothing behind it: the notification changes to 下载失败 and no installer starts.
        startUpdate(server.baseUrl + "app/missing.apk", version().get("file_md5").getAsString());
        waitFor("the failure", () -> notifications().size() == 1 && "下载失败".equals(shadowOf(notifications().get(0)).getContentText()));
        assertNull(shadowOf(app).getNextStartedActivity());

        // the previous version's package, larger than this one, is kept under the same name
        kept().getParentFile().mkdirs();
        // 300 KiB of zeros, whose MD5 differs from the published one.
        Files.write(kept().toPath(), new byte[300 * 1024]);
        String md5 = version().get("file_md5").getAsString();
        startUpdate(server.baseUrl + version().get("apk_path").getAsString(), md5);
        // The mismatching file is not installed at once; the service downloads over it.
        assertTrue(!installedAtOnce); // not the kept one: it is downloaded again
        waitFor("the installer", () -> shadowOf(app).peekNextStartedActivity() != null);
        installer();
        // The counter reads 1 after both runs, and the kept file now has the published MD5.
        assertEquals(1, version().get("downloads").getAsInt());
        assertEquals(md5, StringUtil.getFileMD5(kept()));
    }

    @Test
    public void anUpdatePassedOnKeepsItsMd5AndItsKeptPackageInstallsEachTimeTheUpdateIsAskedFor() throws Exception {
        String url = server.baseUrl + version().get("apk_path").getAsString();
        kept().getParentFile().mkdirs();
        // The package is fetched directly into the kept path with java.net.URL, as if an earlier
        // update had downloaded it.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            Files.copy(in, kept().toPath()); // downloaded earlier
        }
        HelperEntity update = new HelperEntity(); // as UpdateUtil has it
        update.setApk_url(url);
        update.setFile_md5(version().get("file_md5").getAsString());
        Parcel parcel = Parcel.obtain();
        update.writeToParcel(parcel, 0);
        // Rewinding to position 0 lets createFromParcel read from the start; the round trip checks
        // that apk_url and file_md5 both survive it.
        parcel.setDataPosition(0);
        HelperEntity passed = HelperEntity.CREATOR.createFromParcel(parcel); // through an intent
        parcel.recycle();

        Intent intent = new Intent(app, UpdateService.class).putExtra("appurl", passed.getApk_url()).putExtra("dirname", "msctApp")
                .putExtra("file_md5", passed.getFile_md5());
        // One controller is kept so that the same service instance gets two start commands, with
        // startIds 1 and 2.
        ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class, intent).create();
        onMain(() -> service.startCommand(0, 1));
        // No waiting is needed: with a matching kept package, the installer starts within
        // onStartCommand each time.
        installer();
        onMain(() -> service.startCommand(0, 2)); // the installer was left, and the update asked for again
        installer();
    }
}
