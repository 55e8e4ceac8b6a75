/*
 * Serves a logged-in technician's orders against the server's orders table. The tests cover the
 * serve sequence from confirming to completion photos, the status tabs of the order list, and
 * grabbing and quoting within price limits. They also cover refusals when an order changed
 * elsewhere first, exception reports, calling and map navigation, and the red-envelope link of a
 * finished order. Tests change server state with addProperty on what order(id) returns before the
 * screen acts, and later refusals show the screen working against that changed state. galleryPhoto
 * writes a real PNG and answers every MediaStore query with the gallery cursor, which a test can
 * extend before the album opens. The h2000dp qualifier gives every test a screen 2000dp tall.
 */
package com.pack.homeaccess.android;

import static com.pack.homeaccess.android.GrabAndQuoteTest.clickRow;
import static com.pack.homeaccess.android.GrabAndQuoteTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.pack.homeaccess.android.photoalbumshow.PhotoAlbumShowActivity;
import com.pack.homeaccess.android.ui.MainActivity;
import com.pack.homeaccess.android.ui.index.OrderActivity;
import com.pack.homeaccess.android.ui.main.OrderFragment;
import com.pack.homeaccess.android.ui.order.OrderDetailActivity;
import com.pack.homeaccess.android.ui.usercenter.MyBonusReceiveActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

/** J8: my orders by tab, and one served in OrderDetailActivity from confirming to the completion photos. */
@Config(qualifiers = "h2000dp")
public class ServeOrdersTest extends AppHost {

    @Test
    public void aTechnicianConfirmsStartsWorkAndFinishesWithPhotos() throws Exception {
        loggedInAs("13800000001", "123456");
        agreed();
        MainActivity main = launch(MainActivity.class);
        // The test waits until sp records auth status 1 before switching main to tab 1.
        waitFor("the certified user", () -> sp.getAuthStatus() == 1);
        onMain(() -> main.changeTab(1));
        // The OrderFragment's view holds its own ViewPager, which list(View) reads to find the
        // list on show.
        View tabs = onMain(() -> main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OrderFragment).findFirst().get().getView());
        waitFor("the order tab", () -> texts(list(tabs)).contains("热水器安装"));
        // There is one finished order before serving. The last wait expects two once order 504 is
        // finished.
        assertEquals(1, Collections.frequency(texts(list(tabs)), "已完成"));
        click(main, R.id.ll_service_order);
        OrderActivity orders = (OrderActivity) next(main);
        waitFor("my orders", () -> texts(list(orders)).contains("热水器安装"));
        clickRow(list(orders), "热水器安装");
        OrderDetailActivity detail = (OrderDetailActivity) next(orders);
        // comfirm_order_tv appearing marks the loaded order as waiting for confirmation.
        waitFor("the order", () -> shown(detail, R.id.comfirm_order_tv));
        assertEquals("待确认", text(detail, R.id.status_tv));
        assertEquals("孙先生  13911110004", text(detail, R.id.contact_tv));

        // Each action opens a confirmation dialog, and yes_tv sends the request. The next action's
        // button appearing marks the new status.
        click(detail, R.id.comfirm_order_tv);
        click(latestDialog().findViewById(R.id.yes_tv));
        waitFor("the confirmed order", () -> shown(detail, R.id.up_work_tv));
        assertEquals("待上工", text(detail, R.id.status_tv));

        click(detail, R.id.up_work_tv);
        click(latestDialog().findViewById(R.id.yes_tv));
        waitFor("the order at work", () -> shown(detail, R.id.photo_work_tv));
        assertEquals("服务中", text(detail, R.id.status_tv));

        // The MediaStore provider must be registered before the album queries it. The permissions
        // are granted so the photo button can open the album.
        galleryPhoto();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(detail, R.id.photo_work_tv);
        PhotoAlbumShowActivity album = (PhotoAlbumShowActivity) next(detail);
        // Tapping the only photo selects it, so the title counts 1 of the 9 allowed.
        click(onMain(() -> album.findViewById(R.id.photo_iv)));
        assertEquals("完成 1/9", text(album, R.id.right_titlebar_tv));
        click(album, R.id.finish_tv);
        waitFor("the upload", album::isFinishing);
        assertEquals("完工照片上传成功", toast());
        // After the upload, order 504 has status 6, the value the tab test lists under 已完成.
        JsonObject order = order(504);
        assertEquals(6, order.get("status").getAsInt());
        String url = order.getAsJsonArray("finish_img").get(0).getAsString();
        // The stored URL is fetched to prove the uploaded photo has content.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(okio.Okio.buffer(okio.Okio.source(in)).readByteArray().length > 0); // the photo, compressed by Luban
        }

        // Hands the album's result to the detail screen through the shadow, so the detail screen
        // reacts to the album's result code.
        onMain(() -> shadowOf(detail).receiveResult(album.getIntent(), shadowOf(album).getResultCode(), null));
        waitFor("the finished order", () -> text(detail, R.id.status_tv).equals("已完成"));
        assertFalse(shown(detail, R.id.photo_work_tv));
        waitFor("the order tab following the order", () -> Collections.frequency(texts(list(tabs)), "已完成") == 2);
    }

    @Test
    public void myOrdersShowEachOrderUnderItsStatussTab() throws Exception {
        loggedInAs("13800000001", "123456");
        agreed();
        OrderActivity orders = launch(OrderActivity.class);
        // Each row holds the service names expected on tab i, in list order. names() drops every
        // other text, so only these are compared.
        String[][] tabs = {
                {"地板打蜡", "窗帘安装", "灯具安装", "门锁更换", "热水器安装"}, // 全部服务, newest first
                {"门锁更换", "热水器安装"}, // 待服务: quoted (2), chosen (3)
                {"灯具安装"}, // 服务中 (5)
                {"窗帘安装"}, // 已完成 (6)
                {"地板打蜡"}}; // 已取消 (-1)
        for (int i = 0; i < tabs.length; i++) {
            // tab is copied into a local because the lambda needs an effectively final value.
            int tab = i;
            onMain(() -> ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(tab));
            List<String> want = Arrays.asList(tabs[i]);
            // waitFor is used because each tab's page loads its orders after being selected.
            waitFor("the orders of tab " + i, () -> names(list(orders)).equals(want));
        }
        assertTrue(texts(list(orders)).contains("已取消"));
        // Tab 1 must show both the quoted and the chosen order's status labels.
        onMain(() -> ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(1));
        assertTrue(texts(list(orders)).containsAll(Arrays.asList("已报价", "待确认")));
    }

    @Test
    public void aPushedOrderIsGrabbedAndQuotedWithinItsLimitsAndAnotherTechniciansOrderIsRefused() throws Exception {
        loggedInAs("13800000001", "123456");
        agreed();
        OrderDetailActivity detail = detail(502);
        waitFor("the open order", () -> shown(detail, R.id.robbing_tv));
        click(detail, R.id.robbing_tv);
        click(latestDialog().findViewById(R.id.yes_tv));
        waitFor("the grabbed order", () -> shown(detail, R.id.report_price_tv));
        assertEquals("待报价", text(detail, R.id.status_tv));

        // The first quote of 30 is refused on the device, where the minimum is 50, and the dialog
        // stays open. The second, 250, passes that check, but the server refuses it, the detail
        // finishes and the status stays 1.
        click(detail, R.id.report_price_tv);
        Dialog quote = latestDialog();
        clickRow(quote.findViewById(R.id.tag_flow_layout_type), "维修费");
        onMain(() -> ((EditText) quote.findViewById(R.id.report_price_et)).setText("30"));
        click(quote.findViewById(R.id.report_price_tv));
        assertEquals("您的报价金额，最低标准不少于50元", toast());
        assertTrue(quote.isShowing());
        onMain(() -> ((EditText) quote.findViewById(R.id.report_price_et)).setText("250")); // over 50-200: the server refuses
        click(quote.findViewById(R.id.report_price_tv));
        waitFor("the refused quote", detail::isFinishing);
        assertEquals("报价金额须在报价范围内", toast());
        assertEquals(1, order(502).get("status").getAsInt());

        // A fresh detail screen is needed because the refusal finished the first one.
        OrderDetailActivity again = detail(502);
        waitFor("the grabbed order", () -> shown(again, R.id.report_price_tv));
        click(again, R.id.report_price_tv);
        Dialog quote2 = latestDialog();
        clickRow(quote2.findViewById(R.id.tag_flow_layout_type), "维修费");
        onMain(() -> ((EditText) quote2.findViewById(R.id.report_price_et)).setText("120"));
        click(quote2.findViewById(R.id.report_price_tv));
        waitFor("the quoted order", () -> shown(again, R.id.report_price_layout));
        // The accepted quote of 120 shows as "¥ 120", with the chosen fee type among the tags.
        assertEquals("¥ 120", text(again, R.id.reported_price_tv));
        assertTrue(texts(again.findViewById(R.id.tag_flow_layout_type)).contains("维修费"));

        OrderDetailActivity theirs = detail(506); // taken by 李师傅
        // For an order held by another technician, the refusal layout shows and the loading view
        // stays hidden.
        waitFor("the refusal", () -> shown(theirs, R.id.ll_refuse));
        assertFalse(shown(theirs, R.id.loadDataView));

        OrderDetailActivity late = detail(501);
        waitFor("the open order", () -> shown(late, R.id.robbing_tv));
        // The server changes after the screen loaded, so the screen still offers the grab. The
        // server then refuses it and keeps the other technician as owner.
        order(501).addProperty("master_uid", "1002"); // 李师傅 grabs it first
        order(501).addProperty("status", 1);
        click(late, R.id.robbing_tv);
        click(latestDialog().findViewById(R.id.yes_tv));
        waitFor("the refused grab", late::isFinishing);
        assertEquals("无权操作该订单", toast());
        assertEquals("1002", order(501).get("master_uid").getAsString());
    }

    @Test
    public void statusMovesOnlyForwardAndFinishingWantsPhotos() throws Exception {
        loggedInAs("13800000001", "123456");
        agreed();
        OrderDetailActivity detail = detail(504);
        waitFor("the chosen order", () -> shown(detail, R.id.comfirm_order_tv));
        // The status moves to 4 behind the loaded screen, so confirming is refused and the status
        // stays at 4.
        order(504).addProperty("status", 4); // confirmed meanwhile on another phone
        click(detail, R.id.comfirm_order_tv);
        click(latestDialog().findViewById(R.id.yes_tv));
        waitFor("the refusal", detail::isFinishing);
        assertEquals("订单状态已变更，请刷新", toast());
        assertEquals(4, order(504).get("status").getAsInt());

        galleryPhoto();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Order 508 is already in service, status 5, so the photo button is offered at once.
        OrderDetailActivity working = detail(508);
        waitFor("the order at work", () -> shown(working, R.id.photo_work_tv));
        click(working, R.id.photo_work_tv);
        PhotoAlbumShowActivity album = (PhotoAlbumShowActivity) next(working);
        assertEquals("完成 0/9", text(album, R.id.right_titlebar_tv));
        click(album, R.id.finish_tv); // no photo chosen: the album closes at once, sending nothing
        // With nothing selected, the album finishes without waiting, and the status stays 5.
        assertTrue(album.isFinishing());
        assertEquals(5, order(508).get("status").getAsInt());
    }

    @Test
    public void theAlbumShowsTheAlbumPickedAndKeepsThePhotosPickedWhenLeftWithBack() throws Exception {
        loggedInAs("13800000001", "123456");
        agreed();
        galleryPhoto();
        // A second picture in its own bucket is added to the gallery cursor before the album
        // opens, so the album's query returns both rows.
        File shot = new File(app.getExternalFilesDir(null), "Screenshot_0001.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", shot);
        // The values follow the cursor's columns: bucket id, bucket name, file path and date
        // modified.
        gallery.addRow(new Object[]{"2", "Screenshots", shot.getPath(), 1764000000L});
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OrderDetailActivity working = detail(508);
        waitFor("the order at work", () -> shown(working, R.id.photo_work_tv));
        click(working, R.id.photo_work_tv);
        PhotoAlbumShowActivity album = (PhotoAlbumShowActivity) next(working);
        assertTrue(gallery.isClosed()); // the gallery's rows, read
        RecyclerView grid = album.findViewById(R.id.recyclerview);
        // The default view lists the photos of every bucket, here 2.
        assertEquals(2, grid.getAdapter().getItemCount()); // 最新照片

        click(album, R.id.center_titlebar_layout);
        // Tapping the title opens a popup window that lists the buckets.
        View albums = shadowOf(app).getLatestPopupWindow().getContentView();
        waitFor("the albums", () -> texts(albums).contains("Screenshots"));
        click(onMain(() -> {
            View row = GrabAndQuoteTest.withText(albums, "Screenshots");
            while (!row.hasOnClickListeners()) row = (View) row.getParent();
            return row;
        }));
        assertEquals("Screenshots", text(album, R.id.center_titlebar_tv));
        // Picking the bucket leaves only its one photo in the grid.
        assertEquals(1, grid.getAdapter().getItemCount());
        waitFor("its photo", () -> grid.getChildCount() == 1);
        click(onMain(() -> grid.getChildAt(0).findViewById(R.id.photo_iv)));
        assertEquals("完成 1/9", text(album, R.id.right_titlebar_tv));

        // Leaving with back and reopening the album must keep the one selected photo, 1 of 9.
        onMain(album::onBackPressed);
        click(working, R.id.photo_work_tv);
        PhotoAlbumShowActivity again = (PhotoAlbumShowActivity) next(working);
        assertEquals("完成 1/9", text(again, R.id.right_titlebar_tv));
    }

    @Test
    public void anExceptionReportWantsAReasonAndEndsTheServiceCallsAndMapsAreTheDevices() throws Exception {
        loggedInAs("13800000001", "123456");
        agreed();
        // Status 4 is set before the screen loads, so it opens on the start-work step.
        order(504).addProperty("status", 4);
        OrderDetailActivity detail = detail(504);
        waitFor("the confirmed order", () -> shown(detail, R.id.up_work_tv));

        // With the call permissions granted, tapping call starts an ACTION_CALL intent to the
        // contact's number.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        click(detail, R.id.tv_call_phone);
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13911110004", call.getDataString());

        click(detail, R.id.up_navigation_tv);
        assertEquals("您没有高德、百度地图导航软件，无法导航，请先安装地图导航软件", toast());
        // Installing a package with an activity that handles VIEW intents on the amapuri scheme
        // makes navigation possible. The second tap then starts an intent addressed to that
        // package.
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(gaode);
        ComponentName map = new ComponentName(gaode.packageName, "com.autonavi.map.activity.NewMapActivity");
        IntentFilter route = new IntentFilter(Intent.ACTION_VIEW);
        route.addDataScheme("amapuri");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(map);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(map, route);
        click(detail, R.id.up_navigation_tv);
        Intent nav = shadowOf(detail).getNextStartedActivity();
        assertEquals(gaode.packageName, nav.getPackage());
        // The route data carries the order's destination coordinates and name.
        assertTrue(nav.getDataString(), nav.getDataString().contains("dlat=40.001&dlon=116.468&dname=北京市朝阳区广顺北大街33号"));

        click(detail, R.id.exception_report_tv);
        Dialog report = latestDialog();
        // An empty reason is refused with a toast, and the dialog stays open.
        click(report.findViewById(R.id.yes_tv));
        assertEquals("请输入报备原因", toast());
        assertTrue(report.isShowing());
        onMain(() -> ((EditText) report.findViewById(R.id.content_multi_et)).setText("客户临时不在家"));
        click(report.findViewById(R.id.yes_tv));
        waitFor("the report", detail::isFinishing);
        assertEquals("报备成功", toast());
        // The report moves the order to status -5 and saves the typed reason as excep_remark.
        assertEquals(-5, order(504).get("status").getAsInt());
        assertEquals("客户临时不在家", order(504).get("excep_remark").getAsString());
    }

    @Test
    public void aFinishedOrReviewedOrdersRedEnvelopeOpensFromItsDetail() throws Exception {
        loggedInAs("13800000001", "123456");
        agreed();
        OrderDetailActivity finished = detail(509);
        // The finished order 509 shows complete_order_tv. Tapping it opens MyBonusReceiveActivity
        // with the order number as ORDER_SN.
        waitFor("the order's red envelope", () -> shown(finished, R.id.complete_order_tv));
        click(finished, R.id.complete_order_tv);
        Activity bonus = next(finished);
        assertTrue(bonus instanceof MyBonusReceiveActivity);
        assertEquals("JTD20261125009", bonus.getIntent().getStringExtra("ORDER_SN"));

        // After status 8, the same button still shows and the status label changes.
        order(509).addProperty("status", 8); // reviewed since
        OrderDetailActivity reviewed = detail(509);
        waitFor("the order's red envelope", () -> shown(reviewed, R.id.complete_order_tv));
        assertEquals("已评价", text(reviewed, R.id.status_tv));
    }

    // ---- helpers ----

    private OrderDetailActivity detail(int orderId) {
        // The order id goes in as an int extra named orderId.
        return launch(OrderDetailActivity.class, new Intent(app, OrderDetailActivity.class).putExtra("orderId", orderId));
    }

    private JsonObject order(int id) {
        // Orders are matched on order_id as a string, so the int is converted first.
        return server.find("orders", "order_id", String.valueOf(id));
    }

    /** The services the list shows, in order. */
    private static List<String> names(View list) {
        // The service names used by the orders. Statuses, prices and other row text are dropped,
        // so a tab compares by names and order only.
        List<String> all = Arrays.asList("热水器安装", "门锁更换", "灯具安装", "窗帘安装", "地板打蜡", "洗衣机维修", "马桶维修");
        List<String> out = new ArrayList<>();
        for (String s : texts(list)) if (all.contains(s)) out.add(s);
        return out;
    }

    /** The list of the tab on show. */
    private static View list(OrderActivity orders) {
        // Searches the whole window, so it reaches the ViewPager of OrderActivity.
        return list(orders.getWindow().getDecorView());
    }

    private static View list(View tabs) {
        return onMain(() -> {
            // Reads the current page's fragment from the adapter and returns its listview, all on
            // the main thread.
            ViewPager pager = tabs.findViewById(R.id.viewpager);
            return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.listview);
        });
    }

    /** The gallery's rows, as MediaStore answers them. */
    private MatrixCursor gallery;

    /** A picture in the device's gallery, as MediaStore lists it to PhotoAlbumShowHelper. */
    private File galleryPhoto() throws Exception {
        File file = new File(app.getExternalFilesDir(null), "IMG_0001.png");
        // A real 40x30 PNG is written, so decoding and compressing the picture have data to work
        // on.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED});
        // The first row places the picture in bucket "1", named Camera.
        rows.addRow(new Object[]{"1", "Camera", file.getPath(), 1765000000L});
        // Kept in the field so a test can add rows or check that the album closed the cursor.
        gallery = rows;
        // The provider takes the whole MediaStore authority, so every query there gets these rows
        // whatever the projection, selection or sort.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                // Rewinds to before the first row, so each query reads from the top.
                rows.moveToPosition(-1);
                return rows;
            }

            @Override
            public String getType(Uri uri) {
                return "image/png";
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                // Writes are not used by the album and change nothing here.
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        return file;
    }
}
