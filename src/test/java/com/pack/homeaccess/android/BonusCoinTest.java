/*
 * Drives the app's red-envelope and coin check-in screens against the test server, then checks
 * both the texts on screen and the user and envelope rows the server stores. The helpers read deep
 * copies of those rows while holding the server's lock, so each assertion sees one consistent
 * snapshot. Each test opens a screen from the "me" tab or launches it directly, clicks, and waits
 * for a server flag or a text before it asserts. Two tests open the same screen twice to show that
 * a second claim or check-in is refused and the balance changes only once.
 */
package com.pack.homeaccess.android;

import static com.pack.homeaccess.android.DepositPayTest.meTab;
import static com.pack.homeaccess.android.DepositPayTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.pack.homeaccess.android.ui.MainActivity;
import com.pack.homeaccess.android.ui.usercenter.CionDetailActivity;
import com.pack.homeaccess.android.ui.usercenter.MyAccessCoinActivity;
import com.pack.homeaccess.android.ui.usercenter.MyBonusReceiveActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;

/** J12: red envelopes (cash into the bonus, coins), the daily check-in and the coin details. */
public class BonusCoinTest extends AppHost {

    /**
     * The server object is locked for the lookup so the read cannot interleave with a request
     * being handled. The deep copy is a snapshot that later server changes leave as it is.
     */
    private JsonObject user() {
        synchronized (server) {
            return server.userByMobile("13800000001").deepCopy();
        }
    }

    /**
     * The same envelope row, found by its order_sn in the redbolls table. Its bonus_get and
     * coin_get flags turn to 1 as the cash part and the coin part are claimed.
     */
    private JsonObject redBoll() {
        synchronized (server) {
            return server.find("redbolls", "order_sn", "JTD20261120009").deepCopy();
        }
    }

    /** Presses the "点击领取" of the envelope at a position of the screen's list. */
    private static void openEnvelope(Activity a, int position) {
        // The position is a child index among the laid-out views, not an adapter position, so it
        // only reaches envelopes that are on screen.
        RecyclerView list = a.findViewById(R.id.gv_bonus_coin);
        // The button is looked up on the main thread through onMain, and the view that comes back
        // is then clicked.
        click(onMain(() -> list.getChildAt(position).findViewById(R.id.tv_btn_receiver)));
    }

    /** The app's HTTP calls answered so far (OkGo runs them on OkHttp's dispatcher). */
    private static long httpDone() {
        // The cast holds only if OkHttp's dispatcher executor is a ThreadPoolExecutor. Its
        // completed count rises by one per finished call, so a test can wait for a reply that
        // changes nothing visible.
        return ((ThreadPoolExecutor) OkGo.getInstance().getOkHttpClient().dispatcher().executorService()).getCompletedTaskCount();
    }

    /**
     * Each envelope adds four texts, in order: kind, amount, description, button. Index 3 is
     * therefore the first envelope's button and index 7 the second's.
     */
    private static List<String> envelopes(Activity a) {
        return texts(a.findViewById(R.id.gv_bonus_coin));
    }

    @Test
    public void redEnvelopesAreOpenedFromMe() throws Exception {
        MainActivity main = meTab(this, "13800000001");
        click(main, R.id.me_bonus_receive);
        Activity bonus = open(main).get();
        // The count line is filled from the server's reply, so waiting for it ensures the list is
        // bound before its texts are compared.
        waitFor("the envelopes", () -> text(bonus, R.id.tv_red_num).equals("你有2个待领取红包"));
        assertEquals(Arrays.asList("现金红包", "5.00元", "现金红包可进入到你的奖金中，可以提现。", "点击\n领取",
                "通达币", "10个", "通达币到你的通达币钱包，可兑换商品。", "点击\n领取"), envelopes(bonus));

        openEnvelope(bonus, 0);
        // The flag on the server, not the UI, marks the claim as done. The bonus then goes from
        // 18.00 to 23.00.
        waitFor("the cash", () -> redBoll().get("bonus_get").getAsInt() == 1);
        assertEquals("23.00", user().get("bonus").getAsString());
        assertEquals("已领取", envelopes(bonus).get(3));

        openEnvelope(bonus, 1);
        // The coins go from 120 to 130 with the 10 coins. The bonus staying at 23.00 shows that
        // the coin part leaves the cash untouched.
        waitFor("the coins", () -> redBoll().get("coin_get").getAsInt() == 1);
        assertEquals("130", user().get("coin").getAsString());
        assertEquals("23.00", user().get("bonus").getAsString());
        assertEquals("已领取", envelopes(bonus).get(7));
    }

    @Test
    public void anEnvelopeOpenedTwicePaysOnce() throws Exception {
        loggedInAs("13800000001", "123456");
        // the order's envelope, as the order's detail screen opens it, on two screens at once
        Intent intent = new Intent(app, MyBonusReceiveActivity.class).putExtra("ORDER_SN", "JTD20261120009");
        Activity first = launch(MyBonusReceiveActivity.class, intent);
        Activity second = launch(MyBonusReceiveActivity.class, intent);
        // Both screens must be loaded before any click, so the second one still offers the button
        // after the first claim.
        waitFor("the envelopes", () -> envelopes(second).contains("5.00元") && envelopes(first).contains("5.00元"));

        openEnvelope(first, 0);
        waitFor("the cash", () -> redBoll().get("bonus_get").getAsInt() == 1);
        // The count is taken after the first claim is stored, so the next completed call is the
        // second screen's request.
        long answered = httpDone();
        openEnvelope(second, 0);
        // The refusal changes no data, so the test waits on the HTTP count instead of a server
        // flag.
        waitFor("the second opening's answer (a refusal)", () -> httpDone() > answered);
        assertEquals("18.00 + 5.00 once", "23.00", user().get("bonus").getAsString());

        // opened again later, the order's envelope shows the cash taken, the coins not
        Activity again = launch(MyBonusReceiveActivity.class, intent);
        // Only the coin part is left, hence one pending envelope. The cash button already reads as
        // taken.
        waitFor("the envelope", () -> text(again, R.id.tv_red_num).equals("你有1个待领取红包"));
        assertEquals("已领取", envelopes(again).get(3));
    }

    @Test
    public void theDailyCheckInAddsCoinsAndShowsInTheDetails() throws Exception {
        MainActivity main = meTab(this, "13800000001");
        click(main, R.id.me_enter_coin);
        Activity coins = open(main).get();
        // 120 is the starting coin balance, shown once the check-in week has loaded.
        waitFor("the check-in week", () -> text(coins, R.id.tv_money).equals("120"));
        assertEquals("已连续签到0天", text(coins, R.id.tv_tip));
        assertEquals("签到", text(coins, R.id.tv_sign));

        click(coins, R.id.tv_sign);
        waitFor("the check-in", () -> text(coins, R.id.tv_sign).equals("今日已签到"));
        // The check-in adds 5 coins: 120 + 5 = 125. The streak goes from 0 to 1 day.
        assertEquals("签到成功，获得5个通达币", toast());
        assertEquals("125", text(coins, R.id.tv_money));
        assertEquals("已连续签到1天", text(coins, R.id.tv_tip));
        assertEquals("125", user().get("coin").getAsString());

        click(coins, R.id.tv_detail);
        CionDetailActivity details = (CionDetailActivity) open(coins).get();
        // "20个" is a row from the server's history, so it marks the list as loaded. Index 1 then
        // holds the new 5-coin entry, and no cash amount appears among the coins.
        waitFor("the coin details", () -> texts(details.findViewById(R.id.recyclerView)).contains("20个"));
        List<String> shown = texts(details.findViewById(R.id.recyclerView));
        assertEquals("5个", shown.get(1));
        assertFalse(shown.contains("8.00元"));
    }

    @Test
    public void checkingInTwiceOnOneDayCountsOnce() throws Exception {
        MainActivity main = meTab(this, "13800000001");
        click(main, R.id.me_enter_coin);
        // The same entry is clicked twice, so two coin screens sit on top of each other, both
        // showing "签到".
        Activity first = open(main).get();
        click(main, R.id.me_enter_coin);
        Activity second = open(main).get();
        waitFor("both screens", () -> text(first, R.id.tv_money).equals("120") && text(second, R.id.tv_money).equals("120"));

        click(first, R.id.tv_sign);
        waitFor("the check-in", () -> text(first, R.id.tv_sign).equals("今日已签到"));
        click(second, R.id.tv_sign); // this screen still offers it: the server refuses
        // The server's refusal arrives as a toast, and the balance stays at 125.
        waitFor("the refusal", () -> "今日已签到".equals(toast()));
        assertEquals("125", user().get("coin").getAsString());

        click(first, R.id.tv_sign); // the screen that knows refuses by itself
        assertEquals("今日已签到", toast());
        // The local refusal sends nothing, so the coins are still 125.
        assertEquals("125", user().get("coin").getAsString());
    }
}
