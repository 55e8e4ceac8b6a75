/*
 * Tests the city operator screen: six figures for service orders, mall orders and users that
 * follow the chosen period and area, plus the app-users screen's breakdown of the area's users.
 * operator() logs in and opens the screen from the "me" tab. figures() reads the six texts in a
 * fixed order, and the expected lists follow that order. pick() moves the date picker's year wheel
 * back a number of items. The other tests check the refusal for a technician without areas and the
 * reload after the areas request fails.
 */
package com.pack.homeaccess.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caltezo.widget.TimePickerDialog.wheel.WheelView;
import com.pack.homeaccess.android.netrequest.RequestPage;
import com.pack.homeaccess.android.ui.usercenter.AppUsersActivity;
import com.pack.homeaccess.android.ui.usercenter.CityOperatorActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** J15: the city operator's statistics by period and area, and the area's app users. */
public class CityOperatorTest extends MeScreens {

    /**
     * Logs in through the server, shows the "me" tab for that name, and returns the screen its
     * city-business entry opens.
     */
    private CityOperatorActivity operator(String mobile, String name) throws Exception {
        View me = me(server.login(mobile, "123456"), name);
        click(me.findViewById(R.id.rly_btn_city_business));
        return (CityOperatorActivity) next(main);
    }

    /** orders and amount of services, of the mall, app users, mini-program users. */
    private List<String> figures(CityOperatorActivity a) {
        // Order: service count, service amount, mall count, mall amount, app users, mini-program
        // users.
        return Arrays.asList(text(a, R.id.tv_service_totalsales), text(a, R.id.tv_service_totalmoney), text(a, R.id.tv_goods_totalsales),
                text(a, R.id.tv_goods_totalmoney), text(a, R.id.tv_app_users), text(a, R.id.tv_xcx_users));
    }

    @Test
    public void theStatisticsFollowThePeriodAndTheAreaAndOpenTheAppUsers() throws Exception {
        CityOperatorActivity city = operator("13800000001", "张师傅");
        List<String> week = Arrays.asList("2", "200.00", "1", "39.90", "1", "1");
        // Before any choice, the screen shows the first area over a week.
        waitFor("the first area's week", () -> figures(city).equals(week));
        assertEquals("朝阳区", text(city, R.id.tv_area));

        RecyclerView days = city.findViewById(R.id.day_type_rcv);
        // Period position 1 lifts the services to 3 and 500.00 and the app users to 2.
        click(onMain(() -> days.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_day))); // 近15天
        waitFor("15 days", () -> figures(city).equals(Arrays.asList("3", "500.00", "1", "39.90", "2", "1")));
        click(onMain(() -> days.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_day))); // 近一个月
        // A month adds a second mall order: 39.90 rises to 167.90.
        waitFor("a month", () -> figures(city).equals(Arrays.asList("3", "500.00", "2", "167.90", "2", "1")));

        click(city, R.id.ll_app_users);
        AppUsersActivity users = (AppUsersActivity) next(city);
        waitFor("the area's app users", () -> text(users, R.id.tv_approve_count).equals("2"));
        assertEquals("1", text(users, R.id.tv_vip_count));
        RecyclerView attrs = users.findViewById(R.id.recyclerView);
        // The list alternates an attribute with its user count.
        waitFor("the users by attribute", () -> texts(attrs).equals(Arrays.asList("VIP", "1", "分销商", "2")));

        click(city, R.id.ll_area);
        // The area dialog is tapped by its text, "海淀区".
        tap(latestDialog().getWindow().getDecorView(), "海淀区");
        waitFor("the second area", () -> figures(city).equals(Arrays.asList("1", "200.00", "0", "0.00", "1", "0")));
        assertEquals("海淀区", text(city, R.id.tv_area));

        // a period of its own, from two years ago to a year ago: queried up to its end, not to today
        pick(city, R.id.tv_start_time, 2);
        pick(city, R.id.tv_end_time, 1);
        click(city, R.id.tv_split);
        waitFor("the period picked", () -> figures(city).equals(Arrays.asList("0", "0.00", "0", "0.00", "0", "0")));
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        // The end field shows today's date minus one year, formatted yyyy-MM-dd, as Calendar
        // computes it.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(yearAgo.getTime()), text(city, R.id.tv_end_time));
    }

    /** Picks the day so many years before today in the date picker a field opens. */
    private static void pick(CityOperatorActivity city, int field, int yearsAgo) {
        click(city, field);
        Dialog picker = latestDialog();
        onMain(() -> {
            // Only the year wheel moves, by yearsAgo items, and the picker's month and day are
            // kept.
            WheelView year = picker.findViewById(R.id.year);
            year.setCurrentItem(year.getCurrentItem() - yearsAgo);
        });
        // Confirming writes the date into the field that opened the picker.
        click(picker.findViewById(R.id.tv_sure));
    }

    @Test
    public void aTechnicianWithoutAreasIsToldAndSeesNoFigures() throws Exception {
        CityOperatorActivity city = operator("13800000002", "李师傅");
        // Without areas, the server's reply arrives as this toast.
        waitFor("the refusal", () -> "您还不是城市业务员".equals(toast()));
        // The area row is hidden, so no area is selected.
        assertEquals(View.GONE, (int) onMain(() -> city.findViewById(R.id.ll_area).getVisibility()));
        click(city, R.id.ll_app_users);
        // The app-users entry checks for an area itself, and no activity starts.
        assertEquals("请选择区域信息", toast());
        assertTrue(onMain(() -> org.robolectric.Shadows.shadowOf(city).peekNextStartedActivity() == null));
    }

    @Test
    public void areasThatFailedToLoadAreAskedForAgain() throws Exception {
        server.failing(RequestPage.USER_OPERATORAREA);
        CityOperatorActivity city = operator("13800000001", "张师傅");
        // The error page is shown in the scroll view's parent.
        View page = onMain(() -> (View) city.findViewById(R.id.nested_scroll_view).getParent());
        waitFor("the error page", () -> texts(page).contains("加载失败，点击重试"));

        server.reset();
        // The token of a login made after the reset is stored, so the retried request carries it.
        sp.setUser_Access_Token(server.login("13800000001", "123456"));
        tap(page, "加载失败，点击重试");
        // After the retry, the screen shows the same first-area week as in the first test.
        waitFor("the first area's week", () -> figures(city).equals(Arrays.asList("2", "200.00", "1", "39.90", "1", "1")));
        assertEquals("朝阳区", text(city, R.id.tv_area));
    }
}
