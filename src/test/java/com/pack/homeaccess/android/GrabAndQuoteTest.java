/*
 * Exercises order grabbing and quoting against the test server. A technician grabs an open order
 * from the home list, views a photo, quotes through PriceActivity, then cancels the quote. Other
 * tests open OrderInfoActivity directly by orderId to check a chosen order's buttons and
 * navigation, and a failed cancel. Assertions read both screen texts and the server's orders table
 * through order(). clickRow and withText let a test tap a list row or tag by its visible text,
 * climbing the view tree to the view that takes the click.
 */
package com.pack.homeaccess.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pack.homeaccess.android.ui.MainActivity;
import com.pack.homeaccess.android.ui.index.OrderActivity;
import com.pack.homeaccess.android.ui.index.OrderInfoActivity;
import com.pack.homeaccess.android.ui.index.PhotoDetailActivity;
import com.pack.homeaccess.android.ui.index.PriceActivity;
import com.pack.homeaccess.android.ui.order.NavigationActivity;
import com.pack.homeaccess.android.ui.order.PoiSearchActivity;

import java.util.Arrays;

import org.junit.Test;

/** J7: from the home list, OrderInfoActivity grabs an order and PriceActivity quotes it. */
public class GrabAndQuoteTest extends AppHost {

    @Test
    public void aTechnicianGrabsAnOpenOrderLooksAtItsPhotosQuotesAndCancelsTheQuote() throws Exception {
        loggedInAs("13800000001", "123456");
        agreed();
        MainActivity main = launch(MainActivity.class);
        // The list and the certification flag come from separate asynchronous requests, so each
        // gets its own wait.
        waitFor("the open order", () -> texts(main.findViewById(R.id.recyclerView)).contains("油烟机清洗"));
        waitFor("the certified user", () -> sp.getAuthStatus() == 1);
        clickRow(main.findViewById(R.id.recyclerView), "油烟机清洗");
        OrderInfoActivity info = (OrderInfoActivity) next(main);
        // The button's text tracks the order's state: the grab label for an open order, the quote
        // label once grabbed, the re-quote label once quoted.
        waitFor("the order", () -> text(info, R.id.order_info_btn).equals("立即抢单"));
        assertEquals("JTD20261208005", text(info, R.id.order_number_tv));
        assertEquals("待抢单", text(info, R.id.status_tv));

        click(info, R.id.order_info_btn);
        waitFor("the grabbed order", () -> text(info, R.id.order_info_btn).equals("立即报价"));
        assertEquals("抢单成功", toast());
        // The grab writes the technician's id 1001 as master_uid, and the customer's phone then
        // shows on the screen.
        assertEquals("1001", order(505).get("master_uid").getAsString());
        assertEquals("13911110005", text(info, R.id.tv_phone));

        // img2 is the second photo, whose url ends with o505-2.jpg.
        click(info, R.id.img2);
        Activity photo = next(info);
        assertTrue(photo instanceof PhotoDetailActivity);
        assertTrue(photo.getIntent().getStringExtra("url").endsWith("o505-2.jpg"));

        click(info, R.id.order_info_btn);
        PriceActivity price = (PriceActivity) next(info);
        // Two tags are chosen here, which is why the saved offer's quotation_type holds 2 entries.
        clickRow(price.findViewById(R.id.tag_flow_layout_type), "上门费");
        clickRow(price.findViewById(R.id.tag_flow_layout_type), "清洗费");
        type(price, R.id.report_price_et, "168.5");
        type(price, R.id.remark_et, "含滤网");
        click(price, R.id.report_price_tv);
        // Sending the quote closes PriceActivity, and OrderInfoActivity then shows the price as "¥
        // 168.5".
        waitFor("the quote", () -> price.isFinishing());
        waitFor("the quoted order", () -> text(info, R.id.order_info_btn).equals("重新报价"));
        assertEquals("¥ 168.5", text(info, R.id.reported_price_tv));
        JsonObject offer = order(505).getAsJsonObject("order_offer_record");
        assertEquals("含滤网", offer.get("remarks").getAsString());
        assertEquals(2, offer.getAsJsonArray("quotation_type").size());

        // Cancelling asks for confirmation; after yes the screen closes, and the server puts the
        // order back at status 0 with an empty master_uid.
        click(info, R.id.order_info_btn1);
        Dialog sure = latestDialog();
        click(sure.findViewById(R.id.yes_tv));
        waitFor("the cancelled quote", info::isFinishing);
        assertEquals(0, order(505).get("status").getAsInt());
        assertEquals("", order(505).get("master_uid").getAsString());
    }

    @Test
    public void aChosenOrderOpensTheNavigationAndMyOrders() throws Exception {
        loggedInAs("13800000001", "123456");
        agreed();
        OrderInfoActivity info = launch(OrderInfoActivity.class,
                new Intent(app, OrderInfoActivity.class).putExtra("orderId", 504));
        // Order 504 already has this technician chosen, so the main button confirms the order
        // instead of grabbing it.
        waitFor("the chosen order", () -> text(info, R.id.order_info_btn).equals("确认订单"));
        assertEquals("抢单成功...", text(info, R.id.status_tv));

        // Location, storage and phone permissions are granted first, so tapping opens the
        // navigation screen without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        click(info, R.id.order_info_btn1);
        NavigationActivity nav = (NavigationActivity) next(info);
        assertEquals("北京市朝阳区广顺北大街33号", text(nav, R.id.arrive_addr_tv));
        // AMap's navigation can't start here (no consent, no native code, no servers): what the code shows then
        assertEquals("导航初始化失败", toast());
        assertTrue(texts(nav.getWindow().getDecorView()).containsAll(Arrays.asList("我的位置", "驾车", "公交", "骑行", "步行")));
        click(nav, R.id.bus_layout);
        assertEquals("请先选择出发地", toast());

        click(nav, R.id.my_addr_tv);
        PoiSearchActivity poi = (PoiSearchActivity) next(nav);
        type(poi, R.id.content_et, "望京");
        // This loop has its own 60-second limit, because the search's error appears only after the
        // SDK has given up.
        long end = System.currentTimeMillis() + 60000; // AMap's SDK tries its hosts in turn
        while (!shown(poi, R.id.no_data_tv) && System.currentTimeMillis() < end) Thread.sleep(50);
        String error = text(poi, R.id.no_data_tv);
        // Any of three error texts is accepted, since which failure the SDK reports depends on
        // where it stops; the result list stays hidden.
        assertTrue(error, error.startsWith(app.getString(R.string.error_other)) || error.equals(app.getString(R.string.error_network))
                || error.equals(app.getString(R.string.error_key)));
        assertFalse(shown(poi, R.id.listview));

        // The info screen is still alive under the navigation screens, so its main button can be
        // tapped and opens OrderActivity.
        click(info, R.id.order_info_btn);
        assertTrue(next(info) instanceof OrderActivity);
    }

    @Test
    public void anOpenOrderShowsItsExpectedQuoteAndAFailedCancelEndsItsWaiting() throws Exception {
        loggedInAs("13800000001", "123456");
        agreed();
        OrderInfoActivity open = launch(OrderInfoActivity.class, new Intent(app, OrderInfoActivity.class).putExtra("orderId", 505));
        waitFor("the open order", () -> text(open, R.id.order_info_btn).equals("立即抢单"));
        assertTrue(shown(open, R.id.ll_price));
        // Title and value are joined to compare the expected quote of 180.00 as one string.
        assertEquals("期望报价：¥180.00", text(open, R.id.hope_price_title) + text(open, R.id.hope_price_tv));

        OrderInfoActivity quoted = launch(OrderInfoActivity.class, new Intent(app, OrderInfoActivity.class).putExtra("orderId", 507));
        waitFor("the quoted order", () -> text(quoted, R.id.order_info_btn).equals("重新报价"));
        // Only the cancel-offer request fails; the dialog taken after the confirm is the waiting
        // one, which the failure must close while order 507 stays at status 2.
        server.failing(com.pack.homeaccess.android.netrequest.RequestPage.ORDERCANCELOFFER);
        click(quoted, R.id.order_info_btn1);
        click(latestDialog().findViewById(R.id.yes_tv));
        Dialog waiting = latestDialog();
        waitFor("the failed cancel", () -> app.getString(R.string.lib_net_errors).equals(toast()));
        assertFalse(waiting.isShowing());
        assertEquals(2, order(507).get("status").getAsInt());
    }

    // ---- helpers ----

    static boolean shown(Activity a, int id) {
        // Runs on the main thread; isShown is true only when the view and all its ancestors are
        // visible.
        return onMain(() -> a.findViewById(id).isShown());
    }

    private JsonObject order(int id) {
        return server.find("orders", "order_id", String.valueOf(id));
    }

    /** Clicks the row (list item, tag) that shows a text, as a finger on it does. */
    static void clickRow(View root, String text) {
        onMain(() -> {
            // The text must be on screen: withText returns null otherwise and the loop below
            // throws.
            View v = withText(root, text);
            // Climbs until the parent is a RecyclerView or AdapterView, making v the row itself,
            // or until v has its own click listener, such as a tag.
            while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof AdapterView)
                    && !(v.hasOnClickListeners())) {
                v = (View) v.getParent();
            }
            // AdapterView rows go through performItemClick with their position, so the list's item
            // listener fires; all other views get performClick.
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                list.performItemClick(v, list.getPositionForView(v), 0);
            } else {
                v.performClick();
            }
        });
        // Lets the click's consequences run before the test continues.
        idle();
    }

    static View withText(View v, String text) {
        // Depth-first search in child order, matching the whole text exactly; the first match
        // wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
