/*
 * Walks the technician's money screens from the "me" tab: income and its withdrawal to a bank
 * card, the income detail and an order's breakdown, the deposit's withdrawal and records, the
 * bonus, refused withdrawals, and the apply-in prompt for an uncertified user. open captures each
 * started screen together with the intent that started it, and returnResult later hands a finished
 * child's result back with that intent, so the caller reloads as it would on a device. Assertions
 * compare screen texts with the server's users, withdrawals and banks tables. user() returns what
 * userByMobile gives, without DepositPayTest's lock and deep copy, and one test writes the balance
 * through it.
 */
package com.pack.homeaccess.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pack.homeaccess.android.ui.MainActivity;
import com.pack.homeaccess.android.dialog.ApplyinPromptDialog;
import com.pack.homeaccess.android.ui.index.OrderActivity;
import com.pack.homeaccess.android.ui.user.PayActivity;
import com.pack.homeaccess.android.ui.usercenter.ApplyDepositePresentActivity;
import com.pack.homeaccess.android.ui.usercenter.ApplyInActivity;
import com.pack.homeaccess.android.ui.usercenter.ApplyPresentActivity;
import com.pack.homeaccess.android.ui.usercenter.ApplyPresentDepositeActivity;
import com.pack.homeaccess.android.ui.usercenter.IncomeDetailActivity;
import com.pack.homeaccess.android.ui.usercenter.IncomeOrderDetailActivity;
import com.pack.homeaccess.android.ui.usercenter.MyDespositeActivity;
import com.pack.homeaccess.android.ui.usercenter.OrderIncompleteActivity;
import com.pack.homeaccess.android.ui.usercenter.ChoseBankActivity;
import com.pack.homeaccess.android.ui.usercenter.MyIncomActivity;
import com.pack.homeaccess.android.ui.usercenter.PresentRecordActivity;

import java.util.Arrays;

import org.junit.Test;

/** J10: income and withdrawal, from the "me" tab. */
public class IncomeTest extends AppHost {

    /** The "me" tab of a logged-in user, its profile loaded. */
    private MainActivity meTab(String mobile) throws Exception {
        // Like DepositPayTest.meTab but without its settled() call, so later answers for the tab
        // may still be arriving.
        loggedInAs(mobile, "123456");
        agreed();
        MainActivity main = launch(MainActivity.class);
        onMain(() -> main.changeTab(2));
        waitFor("the profile", () -> mobile.equals(sp.getMobile()) && text(main, R.id.tv_user_name).equals(sp.getUsername()));
        return main;
    }

    /** The screen from started, with the intent that started it (for its result). */
    private static Activity open(Activity from, Intent[] started) throws Exception {
        // peekNextStartedActivity leaves the intent queued, so next(from) can still take it; the
        // peeked intent is kept for returnResult.
        started[0] = onMain(() -> shadowOf(from).peekNextStartedActivity());
        return next(from);
    }

    private static String started(Activity from) {
        // getNextStartedActivity takes the intent off the queue, so each call checks one expected
        // start.
        return onMain(() -> shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** The device hands a finished screen's result back to the screen that started it. */
    private static void returnResult(Activity to, Intent started, Activity finished) {
        // Only a finishing child has a final result to hand back.
        assertTrue(finished.isFinishing());
        // Passing the intent that started the child lets the shadow match it to the caller's
        // original request.
        onMain(() -> shadowOf(to).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent()));
        idle();
    }

    private static View row(Activity a, int recyclerId, int pos) {
        // findViewHolderForAdapterPosition gives null for a row not laid out, so pos must be a row
        // on screen.
        return onMain(() -> ((RecyclerView) a.findViewById(recyclerId)).findViewHolderForAdapterPosition(pos).itemView);
    }

    /** The title bar's right button (text or picture, whichever the screen shows). */
    static View titleRight(Activity a) {
        ViewGroup bar = a.findViewById(R.id.titlebar);
        // Child 2 is returned when visible, otherwise child 3.
        return bar.getChildAt(2).getVisibility() == View.VISIBLE ? bar.getChildAt(2) : bar.getChildAt(3);
    }

    private JsonObject user(String mobile) {
        return server.userByMobile(mobile);
    }

    @Test
    public void aTechnicianWithdrawsIncomeToANewCardAndSeesTheRecord() throws Exception {
        MainActivity main = meTab("13800000001");
        click(main, R.id.me_enter_income);
        Intent[] s1 = new Intent[1];
        MyIncomActivity income = (MyIncomActivity) open(main, s1);
        // 13800000001 has a balance of 1280.50, the base for every sum in this test.
        waitFor("the balance", () -> text(income, R.id.tv_money_amount).equals("¥1280.50"));

        click(income, R.id.btn_apply_present);
        Intent[] s2 = new Intent[1];
        ApplyPresentActivity apply = (ApplyPresentActivity) open(income, s2);
        // The minimum arrives by request, so the wait also means the screen's data is in.
        waitFor("the minimum", () -> text(apply, R.id.tv_min_cash_enable).equals("10.00"));
        assertEquals("余额¥1280.50", text(apply, R.id.tv_money_amount));
        assertEquals("", text(apply, R.id.tv_bank_card)); // no card yet

        click(apply, R.id.rly_btn_bank_card);
        Intent[] s3 = new Intent[1];
        ChoseBankActivity chose = (ChoseBankActivity) open(apply, s3);
        type(chose, R.id.et_name, "张伟");
        type(chose, R.id.et_card_number, "6225880112345678");
        type(chose, R.id.et_bank_name, "招商银行");
        click(chose, R.id.btn_submit);
        waitFor("the added card", () -> texts(chose.findViewById(R.id.recyclerView)).contains("招商银行    5678"));
        type(chose, R.id.et_name, "张伟");
        type(chose, R.id.et_card_number, "6222020212341234");
        type(chose, R.id.et_bank_name, "工商银行");
        click(chose, R.id.btn_submit); // the card added last is the default one
        waitFor("the second card", () -> texts(chose.findViewById(R.id.recyclerView)).contains("工商银行    1234"));
        // Row 0 is the first card added, the 5678 one; choosing it finishes ChoseBankActivity with
        // the result passed back below.
        click(row(chose, R.id.recyclerView, 0));
        returnResult(apply, s3[0], chose);
        waitFor("the list reloaded", () -> !text(apply, R.id.tv_bank_card).isEmpty());
        assertEquals("招商银行    5678", text(apply, R.id.tv_bank_card));

        type(apply, R.id.tv_money, "123.45");
        // The fee shows as soon as the amount is typed: 0.74 for 123.45.
        assertEquals("需扣除手续费¥0.74元", text(apply, R.id.tv_sxf));
        click(apply, R.id.btn_submit);
        waitFor("the withdrawal", () -> apply.isFinishing());
        assertEquals("提现申请已提交", toast());
        // 1280.50 − 123.45 = 1157.05: the balance drops by the amount alone, and the 0.74 fee is
        // stored on the withdrawal.
        assertEquals("1157.05", user("13800000001").get("balance").getAsString());
        // The newest withdrawal is the table's last row; its bank_id leads through the banks table
        // to the chosen card's number.
        JsonObject record = server.table("withdrawals").get(server.table("withdrawals").size() - 1).getAsJsonObject();
        assertEquals("0.74", record.get("fee").getAsString());
        assertEquals("6225880112345678", server.find("banks", "bank_id", record.get("bank_id").getAsString()).get("bank_code").getAsString());

        // Once the income screen has the result, it shows the new balance with no wait.
        returnResult(income, s2[0], apply);
        assertEquals("¥1157.05", text(income, R.id.tv_money_amount));
        click(income, R.id.btn_present_record);
        PresentRecordActivity records = (PresentRecordActivity) next(income);
        waitFor("the new record", () -> texts(records.findViewById(R.id.recyclerView)).contains("123.45"));
    }

    @Test
    public void theIncomeDetailListsTheIncomesAndOpensAnOrdersBreakdown() throws Exception {
        loggedInAs("13800000001", "123456");
        MyIncomActivity income = launch(MyIncomActivity.class);
        // The title bar's right button opens the income detail list.
        click(titleRight(income)); // 收入明细
        IncomeDetailActivity detail = (IncomeDetailActivity) next(income);
        waitFor("the incomes", () -> texts(detail.findViewById(R.id.recyclerView)).contains("订单收入-油烟机清洗"));
        // Each row gives name, time and amount; only the order income ends with ">", and the first
        // row, without an order, opens nothing.
        assertEquals(Arrays.asList("邀请奖励", "2026-11-20 12:00", "+20.00", "订单收入-油烟机清洗", "2026-11-18 16:40", "+160.00", ">"),
                texts(detail.findViewById(R.id.recyclerView)));
        click(row(detail, R.id.recyclerView, 0)); // no order: nothing opens
        assertNull(onMain(() -> shadowOf(detail).peekNextStartedActivity()));

        click(row(detail, R.id.recyclerView, 1));
        IncomeOrderDetailActivity order = (IncomeOrderDetailActivity) next(detail);
        waitFor("the order's breakdown", () -> text(order, R.id.tv_order_no).equals("JTD20261118007"));
        // The order's 180.00 splits as 150.00 to the technician, 10.00 thank fee and 20.00
        // platform, so 150 + 10 + 20 = 180.
        assertEquals(Arrays.asList("油烟机清洗", "2026-11-18 09:30", "180.00", "150.00", "10.00", "20.00"), Arrays.asList(text(order, R.id.tv_name),
                text(order, R.id.tv_order_time), text(order, R.id.tv_order_amount), text(order, R.id.tv_shifu_income),
                text(order, R.id.tv_thank_fee_income), text(order, R.id.tv_platform_amount)));
    }

    @Test
    public void theDepositIsWithdrawnFromMyDepositAndShowsInItsDetail() throws Exception {
        MainActivity main = meTab("13800000002");
        click(main, R.id.rly_btn_deposite);
        Intent[] s1 = new Intent[1];
        MyDespositeActivity deposit = (MyDespositeActivity) open(main, s1);
        // 13800000002 holds the full 500.00 deposit.
        assertEquals("500.00", text(deposit, R.id.tv_money_amount));

        click(deposit, R.id.btn_apply_present);
        Intent[] s2 = new Intent[1];
        ApplyDepositePresentActivity apply = (ApplyDepositePresentActivity) open(deposit, s2);
        // This user already has a card from the seed, so no card is chosen before the withdrawal.
        waitFor("the default card", () -> text(apply, R.id.tv_bank_card).equals("中国建设银行    4567"));
        type(apply, R.id.tv_money, "500");
        click(apply, R.id.btn_submit);
        waitFor("the withdrawal", () -> apply.isFinishing());
        assertEquals("提现申请已提交", toast());
        JsonObject li = user("13800000002");
        // After withdrawing all 500, the deposit is 0.00 and is_deposit 0; the list mixes Strings
        // and an int, compared element by element.
        assertEquals(Arrays.asList("0.00", "56.00", 0), Arrays.asList(li.get("deposit").getAsString(), li.get("balance").getAsString(), li.get("is_deposit").getAsInt()));

        returnResult(deposit, s2[0], apply);
        assertEquals("0.00", text(deposit, R.id.tv_money_amount));
        click(titleRight(deposit)); // 保障金明细
        IncomeDetailActivity detail = (IncomeDetailActivity) next(deposit);
        waitFor("the deposit's records", () -> texts(detail.findViewById(R.id.recyclerView)).contains("保障金提现"));
        // The deposit detail lists both the -500.00 withdrawal and the earlier +500.00 payment.
        assertTrue(texts(detail.findViewById(R.id.recyclerView)).containsAll(Arrays.asList("-500.00", "缴纳保障金", "+500.00")));
    }

    @Test
    public void aWithdrawalIsRefusedBelowTheMinimumAboveTheBalanceOrWithoutACard() throws Exception {
        loggedInAs("13800000001", "123456");
        MyIncomActivity income = launch(MyIncomActivity.class);
        waitFor("the balance", () -> text(income, R.id.tv_money_amount).equals("¥1280.50"));
        click(income, R.id.btn_apply_present);
        Intent[] s = new Intent[1];
        ApplyPresentActivity apply = (ApplyPresentActivity) open(income, s);
        waitFor("the minimum", () -> text(apply, R.id.tv_min_cash_enable).equals("10.00"));

        // The phone's checks, in order: 9.99 is below the minimum of 10, 1280.51 is one cent over
        // 1280.50, and 100 passes both but no card exists yet.
        type(apply, R.id.tv_money, "9.99");
        click(apply, R.id.btn_submit);
        assertEquals("提现金额不能低于10", toast());
        type(apply, R.id.tv_money, "1280.51");
        click(apply, R.id.btn_submit);
        assertEquals("金额不足", toast());
        type(apply, R.id.tv_money, "100");
        click(apply, R.id.btn_submit);
        assertEquals("您还未添加银行卡", toast());

        click(apply, R.id.rly_btn_bank_card);
        Intent[] s2 = new Intent[1];
        ChoseBankActivity chose = (ChoseBankActivity) open(apply, s2);
        // Empty fields are refused on the phone before any request.
        click(chose, R.id.btn_submit);
        assertEquals("请填写完整的银行卡信息", toast());
        type(chose, R.id.et_name, "张伟");
        // An 8-digit number passes the phone's completeness check, but the server refuses it and
        // adds no card.
        type(chose, R.id.et_card_number, "62258801");
        type(chose, R.id.et_bank_name, "招商银行");
        click(chose, R.id.btn_submit);
        waitFor("the server's refusal", () -> "请填写正确的银行卡信息".equals(toast()));
        assertEquals(0, server.table("banks").size() - 1); // only the seed's card of 李师傅
        type(chose, R.id.et_card_number, "6225880112345678");
        click(chose, R.id.btn_submit);
        waitFor("the added card", () -> texts(chose.findViewById(R.id.recyclerView)).contains("招商银行    5678"));
        click(row(chose, R.id.recyclerView, 0));
        returnResult(apply, s2[0], chose);
        waitFor("the chosen card", () -> text(apply, R.id.tv_bank_card).equals("招商银行    5678"));

        // meanwhile the balance was spent elsewhere: the server refuses what the phone still allows
        user("13800000001").addProperty("balance", "50.00");
        click(apply, R.id.btn_submit);
        waitFor("the server's refusal", () -> "余额不足".equals(toast()));
        assertFalse(apply.isFinishing());
        assertEquals("50.00", user("13800000001").get("balance").getAsString());
        assertEquals(1, server.table("withdrawals").size()); // the seed's record only
    }

    @Test
    public void theBonusWithdrawalSendsToTheOpenOrdersAndListsOnlyBonusRecords() throws Exception {
        MainActivity main = meTab("13800000001");
        click(main, R.id.me_enter_bonus);
        MyIncomActivity bonus = (MyIncomActivity) next(main);
        // Entered from the bonus row, the same MyIncomActivity shows the 18.00 bonus under its own
        // title.
        waitFor("the bonus", () -> text(bonus, R.id.tv_money_amount).equals("¥18.00"));
        assertEquals("我的奖金", text(bonus, R.id.tv_income_temp));

        click(bonus, R.id.btn_present_record);
        PresentRecordActivity records = (PresentRecordActivity) next(bonus);
        waitFor("the loaded list", () -> !texts(records.findViewById(R.id.loadDataView)).contains("加载中..."));
        // The bonus's record list loads with zero rows.
        assertEquals(0, (int) onMain(() -> ((RecyclerView) records.findViewById(R.id.recyclerView)).getAdapter().getItemCount()));

        click(bonus, R.id.btn_apply_present);
        // Withdrawing the bonus opens OrderIncompleteActivity instead of a withdrawal form, and
        // its button starts OrderActivity.
        OrderIncompleteActivity incomplete = (OrderIncompleteActivity) next(bonus);
        click(incomplete, R.id.tv_open_order);
        assertEquals(OrderActivity.class.getName(), started(incomplete));
    }

    @Test
    public void anUncertifiedUserIsPromptedToApplyIn() throws Exception {
        // 13800000802 is not certified, so the income row shows the apply-in prompt and starts
        // nothing.
        MainActivity main = meTab("13800000802");
        click(main, R.id.me_enter_income);
        Dialog prompt = latestDialog();
        assertTrue(prompt instanceof ApplyinPromptDialog && prompt.isShowing());
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("您还没有成为我们平台师傅，请先申 请入驻！"));
        assertNull(onMain(() -> shadowOf(main).peekNextStartedActivity()));
        click(prompt.findViewById(R.id.yes_tv));
        // Confirming the prompt starts ApplyInActivity.
        assertEquals(ApplyInActivity.class.getName(), started(main));

        onMain(() -> main.changeTab(0));
        // The home tab's order-code entry prompts too, with a new dialog instance, and also starts
        // nothing.
        click(main, R.id.ordercode_layout);
        assertTrue(latestDialog() != prompt && latestDialog().isShowing());
        assertNull(onMain(() -> shadowOf(main).peekNextStartedActivity()));
    }

    @Test
    public void theOtherDepositScreenTopsUpTheDeposit() throws Exception {
        meTab("13800000001");
        // Launched directly; its pay button starts PayActivity with money "500.0" and pay_for 1.
        ApplyPresentDepositeActivity interest = launch(ApplyPresentDepositeActivity.class);
        click(interest, R.id.tv_btn_pay_Despot);
        Intent pay = onMain(() -> shadowOf(interest).getNextStartedActivity());
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("500.0", pay.getStringExtra("money"));
        assertEquals(1, pay.getIntExtra("pay_for", 0));
    }

    @Test
    public void aBonusWithdrawalIsCheckedAgainstTheBonus() throws Exception {
        MainActivity main = meTab("13800000001"); // balance 1280.50, bonus 18.00
        // Type 3 with sp.getCash() makes the screen check against the 18.00 bonus instead of the
        // 1280.50 balance, so 100 is refused on the phone.
        onMain(() -> ApplyPresentActivity.startActivity(main, "", sp.getCash(), 3)); // the bonus's withdrawal
        ApplyPresentActivity apply = (ApplyPresentActivity) next(main);
        waitFor("the minimum", () -> text(apply, R.id.tv_min_cash_enable).equals("10.00"));
        assertEquals("余额¥18.00", text(apply, R.id.tv_money_amount));
        type(apply, R.id.tv_money, "100");
        click(apply, R.id.btn_submit);
        assertEquals("金额不足", toast());
        // The table still holds only the seed's record.
        assertEquals(1, server.table("withdrawals").size());
    }

    @Test
    public void theRecordsShowAnErrorToRetryWhenTheirFirstLoadFails() throws Exception {
        loggedInAs("13800000001", "123456");
        MyIncomActivity income = launch(MyIncomActivity.class);
        // Set after MyIncomActivity is launched and before the records screen opens, so the
        // records list's first load is the one that fails.
        server.failing(com.pack.homeaccess.android.netrequest.RequestPage.PRESENT_RECORD_LIST);
        click(income, R.id.btn_present_record);
        PresentRecordActivity records = (PresentRecordActivity) next(income);
        waitFor("the error page", () -> texts(records.findViewById(R.id.loadDataView)).contains("加载失败，点击重试"));

        // The retry runs after server.reset() and a fresh loggedInAs; tapping the error text
        // reloads the list, which then shows the 200.00 record.
        server.reset();
        loggedInAs("13800000001", "123456");
        MeScreens.tap(records.findViewById(R.id.loadDataView), "加载失败，点击重试");
        waitFor("the record", () -> texts(records.findViewById(R.id.recyclerView)).contains("200.00"));
    }
}
