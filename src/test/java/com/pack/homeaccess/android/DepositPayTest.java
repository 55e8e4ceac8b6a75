/*
 * Drives the deposit flow through Robolectric. A logged-in technician's "me" tab opens
 * MyDespositeActivity, and its pay button starts PayActivity. Each test pays from the balance or
 * by WeChat Pay, then reads the server's user, payorder and deposit-record tables. The static
 * helpers meTab, open and resultBack are shared by the tests: open turns the next started intent
 * into a fully set-up activity, and resultBack hands that child's result back to its caller
 * between pause and resume, as a device would. Server reads lock on the server object and take
 * deep copies, so assertions see a fixed snapshot while the app's requests keep running.
 */
package com.pack.homeaccess.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.pack.homeaccess.android.ui.MainActivity;
import com.pack.homeaccess.android.ui.user.PayActivity;
import com.pack.homeaccess.android.ui.usercenter.MyDespositeActivity;
import com.pack.homeaccess.android.wxapi.WXPayEntryActivity;
import com.pack.homeaccess.standin.PayEndpoints;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J11: the deposit, paid from the balance or by WeChat Pay (which stays unpaid until paid). */
public class DepositPayTest extends AppHost {

    /** The "me" tab of a logged-in technician, its profile loaded. */
    static MainActivity meTab(AppHost t, String mobile) throws Exception {
        // Both are set before the launch, so MainActivity is created with the login and the
        // agreement already in place.
        t.loggedInAs(mobile, "123456");
        t.agreed();
        MainActivity main = launch(MainActivity.class);
        // Tab index 2 is the profile tab, the one whose user name the wait below checks.
        onMain(() -> main.changeTab(2));
        // The wait ends only when the stored mobile is the requested one and the name view shows
        // the stored username, so a profile left from an earlier login cannot satisfy it.
        waitFor("the profile", () -> mobile.equals(t.sp.getMobile()) && text(main, R.id.tv_user_name).equals(t.sp.getUsername()));
        settled(); // the tab's other answers, which may open a dialog, are in
        return main;
    }

    /** The device brings up the screen an activity started, keeping its lifecycle in hand. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> ActivityController<A> open(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call to open
        // consumes one start; if nothing was started the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's component, so the unchecked cast to A is right only
        // when the caller expects the type that was actually started.
        Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
        // setup() runs the creation lifecycle on the main thread with the very intent the app
        // built, so its extras reach the new screen unchanged.
        ActivityController<A> c = onMain(() -> Robolectric.buildActivity(cls, intent).setup());
        // Lets queued main-thread work run before the caller reads the new screen's views.
        idle();
        return c;
    }

    /** The started screen's result arrives back, as the caller comes to the front again. */
    static void resultBack(ActivityController<?> caller, Activity child) {
        Activity a = caller.get();
        onMain(() -> {
            // Pause, deliver, then resume keeps the device's order: the result lands while the
            // caller is in the background, and any onResume work runs after it.
            caller.pause();
            // getNextStartedActivityForResult supplies the intent the caller started for a result;
            // it is taken from the queue, so each resultBack needs its own started-for-result
            // screen.
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent,
                    shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
            caller.resume();
        });
        idle();
    }

    JsonObject user(String mobile) {
        // Locks the server so the read does not interleave with a request being handled; the deep
        // copy is a record that later writes cannot change.
        synchronized (server) {
            return server.userByMobile(mobile).deepCopy();
        }
    }

    private com.google.gson.JsonArray payOrders() {
        synchronized (server) {
            return server.table("payorders").deepCopy();
        }
    }

    private ActivityController<MyDespositeActivity> depositScreen(String mobile) throws Exception {
        // Every deposit test begins here: the me tab, a tap on the deposit row, and the started
        // MyDespositeActivity brought up by open.
        MainActivity main = meTab(this, mobile);
        click(main, R.id.rly_btn_deposite);
        return open(main);
    }

    @Test
    public void theDepositIsPaidFromTheBalance() throws Exception {
        ActivityController<MyDespositeActivity> dep = depositScreen("13800000001");
        // 13800000001 starts with no deposit and a balance of 1280.50; every number below follows
        // from these two.
        assertEquals("0.00", text(dep.get(), R.id.tv_money_amount));
        click(dep.get(), R.id.btn_pay_present);
        PayActivity pay = (PayActivity) open(dep.get()).get();
        // money_tv shows the 500.00 still due, and tv_money shows the balance that can pay it.
        assertEquals("500.00", text(pay, R.id.money_tv));
        assertEquals("￥1280.50", text(pay, R.id.tv_money));

        click(pay, R.id.yue_layout);
        click(pay, R.id.pay_tv);
        waitFor("the payment", pay::isFinishing);
        assertEquals("保障金缴纳成功", toast());
        // The balance drops 1280.50 − 500.00 = 780.50, the deposit becomes 500.00 with is_deposit
        // 1, and a deposit record with cash +500.00 is written.
        assertEquals("780.50", user("13800000001").get("balance").getAsString());
        assertEquals("500.00", user("13800000001").get("deposit").getAsString());
        assertEquals(1, user("13800000001").get("is_deposit").getAsInt());
        assertEquals("+500.00", server.find("deposit_records", "name", "缴纳保障金").get("cash").getAsString());

        resultBack(dep, pay);
        // The refreshed screen shows "500.0", not "500.00", and the value arrives by an
        // asynchronous reload, hence the polling wait.
        waitFor("the paid deposit", () -> "500.0".equals(text(dep.get(), R.id.tv_money_amount)));
    }

    @Test
    public void weChatPayLeavesTheDepositUnpaidUntilTheOrderIsPaid() throws Exception {
        ActivityController<MyDespositeActivity> dep = depositScreen("13800000001");
        click(dep.get(), R.id.btn_pay_present);
        ActivityController<PayActivity> payc = open(dep.get());
        PayActivity pay = payc.get();
        click(pay, R.id.wechat_layout);
        click(pay, R.id.pay_tv);
        // The order exists once the request reached the server, and the closed loading dialog
        // marks that the app has handled the answer.
        waitFor("the WeChat-pay order", () -> !payOrders().isEmpty() && !latestDialog().isShowing());
        String orderId = payOrders().get(0).getAsJsonObject().get("order_id").getAsString();
        // No WeChat app is present, so PayActivity starts nothing and stays in front.
        assertNull("no WeChat here: nothing is sent", shadowOf(pay).getNextStartedActivity());

        // WeChat's answer, had it been there: WXPayEntryActivity tells it and closes
        WXPayEntryActivity wx = launch(WXPayEntryActivity.class, weChatAnswer(BaseResp.ErrCode.ERR_OK));
        assertEquals("支付成功", toast());
        assertTrue(wx.isFinishing());

        // back on the pay screen the server is asked: the order is unpaid
        onMain(() -> payc.pause().resume());
        waitFor("the unpaid answer", () -> "订单未支付".equals(toast()));
        assertFalse(pay.isFinishing());
        assertEquals("0.00", user("13800000001").get("deposit").getAsString());

        PayEndpoints.markPaid(server, orderId); // the test's own call: WeChat's payment notice
        // The same resume check now finds the order paid, so the screen finishes with result code
        // 1111.
        onMain(() -> payc.pause().resume());
        waitFor("the paid answer", pay::isFinishing);
        assertEquals("支付成功", toast());
        assertEquals(1111, shadowOf(pay).getResultCode());
        assertEquals("500.00", user("13800000001").get("deposit").getAsString());
        // The balance stays 1280.50 because the 500.00 was paid by WeChat, not from the balance.
        assertEquals("1280.50", user("13800000001").get("balance").getAsString());
    }

    @Test
    public void aPartOfTheDepositPaidFromTheBalanceLeavesTheRestAndTheBalance() throws Exception {
        ActivityController<MyDespositeActivity> dep = depositScreen("13800000001");
        click(dep.get(), R.id.btn_pay_present);
        PayActivity pay = (PayActivity) open(dep.get()).get();
        // This opens a dialog for the amount; 300 is entered and confirmed before the balance is
        // chosen.
        click(pay, R.id.modify_money_layout);
        android.app.Dialog d = latestDialog();
        onMain(() -> ((android.widget.EditText) d.findViewById(R.id.content_price_et)).setText("300"));
        click(d.findViewById(R.id.yes_tv));
        click(pay, R.id.yue_layout);
        click(pay, R.id.pay_tv);
        waitFor("the payment", pay::isFinishing);
        // 1280.50 − 300 = 980.50, and the deposit is now 300.00.
        assertEquals("980.50", user("13800000001").get("balance").getAsString());

        resultBack(dep, pay);
        // Asserted without polling: resultBack's idle has already let the screen reload to
        // "300.0".
        assertEquals("300.0", text(dep.get(), R.id.tv_money_amount));
        click(dep.get(), R.id.btn_pay_present);
        PayActivity rest = (PayActivity) open(dep.get()).get();
        // What is due drops to 500.00 − 300.00 = 200.00, and the balance shown is the 980.50 left.
        assertEquals("200.00", text(rest, R.id.money_tv));
        assertEquals("￥980.50", text(rest, R.id.tv_money));
    }

    /** The intent WeChat sends back to the app's WXPayEntryActivity after a payment. */
    static Intent weChatAnswer(int errCode) {
        // The errCode is written into a Bundle by toBundle, which the SDK reads back when the
        // entry activity handles the intent.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        i.putExtras(b);
        String content = "weixin://sendresp";
        i.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        i.putExtra("_mmessage_content", content);
        i.putExtra("_mmessage_sdkVersion", 0x28000000);
        i.putExtra("_mmessage_appPackage", "com.tencent.mm");
        // The checksum is computed from the same content, version and package placed in the extras
        // above, so these three values must stay in step.
        i.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 0x28000000, "com.tencent.mm"));
        // COMMAND_PAY_BY_WX marks the intent as a payment answer.
        i.putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
        return i;
    }

    @Test
    public void theDepositIsCappedAtTheGuaranteeMoney() throws Exception {
        // at the cap already: the deposit screen refuses
        ActivityController<MyDespositeActivity> full = depositScreen("13800000002");
        click(full.get(), R.id.btn_pay_present);
        assertEquals("您的保障金金额已达最大值", toast());
        assertNull(shadowOf(full.get()).getNextStartedActivity());

        // the amount may be lowered, not raised above what is due
        ActivityController<MyDespositeActivity> dep = depositScreen("13800000001");
        click(dep.get(), R.id.btn_pay_present);
        PayActivity pay = (PayActivity) open(dep.get()).get();
        click(pay, R.id.modify_money_layout);
        android.app.Dialog d = latestDialog();
        // 600 is above the 500.00 due: the dialog refuses with a toast naming the limit and stays
        // open for another amount.
        onMain(() -> ((android.widget.EditText) d.findViewById(R.id.content_price_et)).setText("600"));
        click(d.findViewById(R.id.yes_tv));
        assertEquals("保障金金额不大于500.00", toast());
        assertTrue(d.isShowing());
        onMain(() -> ((android.widget.EditText) d.findViewById(R.id.content_price_et)).setText("200"));
        click(d.findViewById(R.id.yes_tv));
        // Paying this 200.00 from the balance leaves 1280.50 − 200 = 1080.50 and a deposit of
        // 200.00.
        assertEquals("200.00", text(pay, R.id.money_tv));
        click(pay, R.id.yue_layout);
        click(pay, R.id.pay_tv);
        waitFor("the payment", pay::isFinishing);
        assertEquals("200.00", user("13800000001").get("deposit").getAsString());
        assertEquals("1080.50", user("13800000001").get("balance").getAsString());

        // payDeposit (PayActivity's pay_for 111, which nothing here opens) pays no more than the cap
        Intent intent = new Intent(app, PayActivity.class).putExtra("money", "600").putExtra("pay_for", 111);
        PayActivity pay111 = launch(PayActivity.class, intent);
        assertEquals("确认缴纳", text(pay111, R.id.pay_tv));
        click(pay111, R.id.pay_tv);
        waitFor("the payment", pay111::isFinishing);
        assertEquals("500.00", user("13800000001").get("deposit").getAsString());
        assertEquals("780.50", user("13800000001").get("balance").getAsString());
    }
}
