/*
 * Checks MainActivity's three tabs for a guest and for a logged-in technician; home() accepts the
 * agreement, launches, and waits for the open-order list before each check. Two tests make one
 * endpoint fail and look for the error toast or the retry page. The last recreates the activity
 * and counts the visible fragments in its content container.
 */
package com.pack.homeaccess.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pack.homeaccess.android.netrequest.RequestPage;
import com.pack.homeaccess.android.ui.MainActivity;
import com.pack.homeaccess.android.ui.user.LoginActivity;

import org.junit.Test;

/** J4: MainActivity's three tabs, as a guest and logged in. */
public class HomeTabsTest extends AppHost {

    private MainActivity home() {
        agreed();
        MainActivity main = launch(MainActivity.class);
        // This order is on the list for guests and logged-in users alike, so the wait fits both
        // tests.
        waitFor("the open orders", () -> texts(main.findViewById(R.id.recyclerView)).contains("水管维修"));
        return main;
    }

    @Test
    public void aGuestSeesTheOpenOrdersAndHotGoodsAndIsSentToLogIn() throws Exception {
        MainActivity main = home();
        assertTrue(texts(main.findViewById(R.id.recyclerView)).contains("空调清洗"));
        waitFor("the hot goods", () -> texts(main.findViewById(R.id.hot_goods_rcv)).contains("不锈钢水龙头"));
        assertEquals("申请入驻", text(main, R.id.tv_applyin_title));
        // A guest's unhandled-order count is hidden, and tapping that section sends the guest to
        // LoginActivity.
        assertEquals(View.GONE, (int) onMain(() -> main.findViewById(R.id.tv_undeal_order_num).getVisibility()));

        click(main, R.id.undeal_order_layout);
        assertTrue(next(main) instanceof LoginActivity);
    }

    @Test
    public void loggedInTheTabsShowTheServersDataAndSwitch() throws Exception {
        loggedInAs("13800000001", "123456");
        MainActivity main = home();
        // The count and auth status come from separate answers; both must be in before the title
        // is checked.
        waitFor("the technician's counters", () -> text(main, R.id.tv_undeal_order_num).equals("1") && sp.getAuthStatus() == 1);
        assertEquals("入驻成功", text(main, R.id.tv_applyin_title));

        click(main, R.id.undeal_order_layout); // changeToOrder(1): 待服务
        waitFor("my order under 待服务", () -> texts(main.findViewById(R.id.content_fragment)).contains("热水器安装"));
        // Page index 1 of the order pager is the one changeToOrder(1) selects.
        assertEquals(1, (int) onMain(() -> ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem()));

        onMain(() -> main.changeTab(2));
        waitFor("the profile", () -> text(main, R.id.tv_user_name).equals("张师傅"));
        assertEquals("1280.50", text(main, R.id.me_money_item1));
    }

    @Test
    public void aServerErrorOnTheIndexShowsTheToast() {
        server.failing(RequestPage.INDEXINDEX);
        agreed();
        launch(MainActivity.class);
        waitFor("the error toast", () -> app.getString(R.string.lib_net_errors).equals(toast()));
    }

    @Test
    public void aFailedOrderListShowsTheErrorPage() {
        server.failing(RequestPage.ORDERLIST);
        agreed();
        MainActivity main = launch(MainActivity.class);
        waitFor("the error page", () -> texts(main.findViewById(R.id.loadDataView)).contains("加载失败，点击重试"));
    }

    @Test
    public void aRecreatedScreenShowsOneHomeTab() {
        agreed();
        // setup runs the full lifecycle, and recreate destroys and rebuilds the activity with its
        // saved fragments; exactly one visible fragment may remain in content_fragment, so a
        // restored and a newly added home tab never both show.
        org.robolectric.android.controller.ActivityController<MainActivity> c = onMain(() -> org.robolectric.Robolectric.buildActivity(MainActivity.class).setup());
        onMain(() -> c.recreate());
        long shown = onMain(() -> c.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.content_fragment && !f.isHidden()).count());
        assertEquals(1, shown);
    }
}
