/*
 * Tests the membership centre reached from the me tab: its offer texts, its equity and advantage
 * pages, and paying for membership, checked both on screen and in the fake server's user record.
 * memberCentre opens the centre for a mobile number and waits for the offer title. Each step takes
 * the activity a click started through open(), so the test drives every next screen by hand.
 * user() reads a copy of the server's user taken under its lock.
 */
package com.pack.homeaccess.android;

import static com.pack.homeaccess.android.DepositPayTest.meTab;
import static com.pack.homeaccess.android.DepositPayTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pack.homeaccess.android.dialog.ExplainDialog;
import com.pack.homeaccess.android.ui.MainActivity;
import com.pack.homeaccess.android.ui.index.MemberActivity;
import com.pack.homeaccess.android.ui.index.MemberAdvantageActivity;
import com.pack.homeaccess.android.ui.index.MemberEquityActivity;
import com.pack.homeaccess.android.ui.user.PayActivity;
import com.pack.homeaccess.android.widget.PayMemberDialog;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** J12: the membership centre, its equity and advantage pages, and buying it through PayActivity. */
public class MemberTest extends AppHost {

    private ActivityController<MemberActivity> memberCentre(String mobile) throws Exception {
        MainActivity main = meTab(this, mobile);
        click(main, R.id.tv_star);
        ActivityController<MemberActivity> mc = open(main);
        waitFor("the membership offer", () -> text(mc.get(), R.id.member_title).equals("家通达会员"));
        return mc;
    }

    /**
     * The deep copy is taken inside the lock, so assertions read a fixed snapshot rather than the
     * live record.
     */
    private JsonObject user(String mobile) {
        synchronized (server) {
            return server.userByMobile(mobile).deepCopy();
        }
    }

    /**
     * Reads a TextView inside a dialog on the main thread; an id that is not a TextView fails the
     * cast.
     */
    private static String shown(Dialog d, int id) {
        return onMain(() -> ((TextView) d.findViewById(id)).getText().toString());
    }

    @Test
    public void membershipIsBoughtFromTheBalance() throws Exception {
        ActivityController<MemberActivity> mc = memberCentre("13800000001");
        MemberActivity m = mc.get();
        assertEquals("开通会员，优先派单，专享提现费率", text(m, R.id.member_title1));
        assertEquals("299.00元/年", text(m, R.id.member_title2));

        click(m, R.id.member_open);
        // Opening first shows an explanation dialog; the pay screen is opened after its confirm is
        // clicked.
        waitFor("the insurance note", () -> latestDialog() instanceof ExplainDialog);
        Dialog note = latestDialog();
        assertEquals("会员期内上门服务意外险由平台承担。", shown(note, R.id.content_tv));
        click(note.findViewById(R.id.know_tv));

        PayActivity pay = (PayActivity) open(m).get();
        assertEquals("199.00", text(pay, R.id.money_tv));
        assertEquals("立即开通", text(pay, R.id.pay_tv));
        click(pay, R.id.yue_layout);
        click(pay, R.id.pay_tv);
        waitFor("the payment", pay::isFinishing);
        assertEquals("会员开通成功", toast());
        // The expected end date is one year from today in ISO form, as the server stores vip_end.
        String end = LocalDate.now().plusYears(1).toString();
        assertEquals(1, user("13800000001").get("is_vip").getAsInt());
        assertEquals(end, user("13800000001").get("vip_end").getAsString());
        assertEquals("1081.50", user("13800000001").get("balance").getAsString());

        // The pay screen's result is handed back to the centre, which then shows the member's
        // view.
        DepositPayTest.resultBack(mc, pay);
        waitFor("the member's view", () -> text(m, R.id.member_title).equals("将在" + end + "到期"));
        assertEquals(View.VISIBLE, (int) onMain(() -> m.findViewById(R.id.tv_user_vip).getVisibility()));
        Dialog done = latestDialog();
        assertTrue(done instanceof PayMemberDialog);
        // The success dialog repeats the same end date.
        assertEquals("有效期 " + end, shown(done, R.id.tv_time));
    }

    @Test
    public void theEquityAndAdvantagePagesShowTheServersTexts() throws Exception {
        MemberActivity m = memberCentre("13800000001").get();
        click(m, R.id.member_click1);
        MemberEquityActivity equity = (MemberEquityActivity) open(m).get();
        waitFor("equity 2", () -> text(equity, R.id.tv_title).equals("提现费率优惠"));
        assertEquals("会员提现手续费减半。", text(equity, R.id.tv_content));
        // The pay button is hidden on this equity; only the first equity offers it, as checked
        // below.
        assertEquals(View.GONE, (int) onMain(() -> equity.findViewById(R.id.tv_pay).getVisibility()));

        click(m, R.id.advantage3);
        MemberAdvantageActivity advantage = (MemberAdvantageActivity) open(m).get();
        waitFor("advantage 3", () -> text(advantage, R.id.tv_title).equals("保障更全"));

        // the first equity offers the membership itself
        click(m, R.id.member_click);
        MemberEquityActivity first = (MemberEquityActivity) open(m).get();
        waitFor("equity 1", () -> text(first, R.id.tv_title).equals("优先派单"));
        assertEquals("立即开通", text(first, R.id.tv_pay));
        click(first, R.id.tv_pay);
        PayActivity pay = (PayActivity) open(first).get();
        assertEquals("199.00", text(pay, R.id.money_tv));
        // Reached from the equity page, the pay screen shows the same price and title as from the
        // centre.
        assertEquals("家通达会员", text(pay, R.id.tv_title_tip));
    }

    @Test
    public void tooLittleBalanceIsRefused() throws Exception {
        MemberActivity m = memberCentre("13800000002").get();
        click(m, R.id.tv_pay);
        PayActivity pay = (PayActivity) open(m).get();
        // The pay screen shows this user's balance.
        assertEquals("￥56.00", text(pay, R.id.tv_money));
        click(pay, R.id.pay_tv);
        // With no payment way chosen, paying only toasts a reminder.
        assertEquals("请选择支付方式", toast());

        click(pay, R.id.yue_layout);
        click(pay, R.id.pay_tv);
        waitFor("the refusal", () -> "余额不足，请选择微信支付".equals(toast()));
        // Refused, the pay screen stays open and the server's user keeps its membership flag and
        // balance.
        assertFalse(pay.isFinishing());
        assertEquals(0, user("13800000002").get("is_vip").getAsInt());
        assertEquals("56.00", user("13800000002").get("balance").getAsString());
    }
}
