package com.pack.homeaccess.android;

import static com.pack.homeaccess.android.GrabAndQuoteTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.pack.homeaccess.android.photoalbumshow.PhotoAlbumShowActivity;
import com.pack.homeaccess.android.ui.MainActivity;
import com.pack.homeaccess.android.ui.index.OrderActivity;
import com.pack.homeaccess.android.ui.order.OrderDetailActivity;

import java.awt.image.BufferedImage;
import java.io.File;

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
        waitFor("the certified user", () -> sp.getAuthStatus() == 1);
        click(main, R.id.ll_service_order);
        OrderActivity orders = (OrderActivity) next(main);
        waitFor("my orders", () -> texts(list(orders)).contains("热水器安装"));
        clickRow(list(orders), "热水器安装");
        OrderDetailActivity detail = (OrderDetailActivity) next(orders);
        waitFor("the order", () -> shown(detail, R.id.comfirm_order_tv));
        assertEquals("待确认", text(detail, R.id.status_tv));
        assertEquals("孙先生  13911110004", text(detail, R.id.contact_tv));

        click(detail, R.id.comfirm_order_tv);
        click(latestDialog().findViewById(R.id.yes_tv));
        waitFor("the confirmed order", () -> shown(detail, R.id.up_work_tv));
        assertEquals("待上工", text(detail, R.id.status_tv));

        click(detail, R.id.up_work_tv);
        click(latestDialog().findViewById(R.id.yes_tv));
        waitFor("the order at work", () -> shown(detail, R.id.photo_work_tv));
        assertEquals("服务中", text(detail, R.id.status_tv));

        galleryPhoto();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(detail, R.id.photo_work_tv);
        PhotoAlbumShowActivity album = (PhotoAlbumShowActivity) next(detail);
        click(onMain(() -> album.findViewById(R.id.photo_iv)));
        assertEquals("完成 1/9", text(album, R.id.right_titlebar_tv));
        click(album, R.id.finish_tv);
        waitFor("the upload", album::isFinishing);
        assertEquals("完工照片上传成功", toast());
        JsonObject order = server.find("orders", "order_id", "504");
        assertEquals(6, order.get("status").getAsInt());
        String url = order.getAsJsonArray("finish_img").get(0).getAsString();
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(okio.Okio.buffer(okio.Okio.source(in)).readByteArray().length > 0); // the photo, compressed by Luban
        }

        onMain(() -> shadowOf(detail).receiveResult(album.getIntent(), shadowOf(album).getResultCode(), null));
        waitFor("the finished order", () -> text(detail, R.id.status_tv).equals("已完成"));
        assertFalse(shown(detail, R.id.photo_work_tv));
    }

    // ---- helpers ----

    private static View list(OrderActivity orders) {
        return onMain(() -> {
            ViewPager pager = orders.findViewById(R.id.viewpager);
            View page = pager.getChildAt(0);
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
            }
            return page.findViewById(R.id.listview);
        });
    }

    private static boolean shown(Activity a, int id) {
        return onMain(() -> a.findViewById(id).isShown());
    }

    /** A picture in the device's gallery, as MediaStore lists it to PhotoAlbumShowHelper. */
    private File galleryPhoto() throws Exception {
        File file = new File(app.getExternalFilesDir(null), "IMG_0001.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED});
        rows.addRow(new Object[]{"1", "Camera", file.getPath(), 1765000000L});
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                rows.moveToPosition(-1);
                return rows;
            }

            @Override
            public String getType(Uri uri) {
                return "image/png";
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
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
