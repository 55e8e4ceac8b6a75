package com.pack.homeaccess.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pack.homeaccess.android.ui.MainActivity;
import com.pack.homeaccess.android.ui.usercenter.ApplyPresentActivity;
import com.pack.homeaccess.android.ui.usercenter.ChoseBankActivity;
import com.pack.homeaccess.android.ui.usercenter.MyIncomActivity;
import com.pack.homeaccess.android.ui.usercenter.PresentRecordActivity;

import org.junit.Test;

/** J10: income and withdrawal, from the "me" tab. */
public class IncomeTest extends AppHost {

    /** The "me" tab of a logged-in user, its profile loaded. */
    private MainActivity meTab(String mobile) throws Exception {
        loggedInAs(mobile, "123456");
        agreed();
        MainActivity main = launch(MainActivity.class);
        onMain(() -> main.changeTab(2));
        waitFor("the profile", () -> !text(main, R.id.tv_user_name).isEmpty() && !text(main, R.id.me_money_item1).isEmpty());
        return main;
    }

    /** The screen from started, with the intent that started it (for its result). */
    private static Activity open(Activity from, Intent[] started) throws Exception {
        started[0] = onMain(() -> shadowOf(from).peekNextStartedActivity());
        return next(from);
    }

    /** The device hands a finished screen's result back to the screen that started it. */
    private static void returnResult(Activity to, Intent started, Activity finished) {
        assertTrue(finished.isFinishing());
        onMain(() -> shadowOf(to).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent()));
        idle();
    }

    private static View row(Activity a, int recyclerId, int pos) {
        return onMain(() -> ((RecyclerView) a.findViewById(recyclerId)).findViewHolderForAdapterPosition(pos).itemView);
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
        waitFor("the balance", () -> text(income, R.id.tv_money_amount).equals("¥1280.50"));

        click(income, R.id.btn_apply_present);
        Intent[] s2 = new Intent[1];
        ApplyPresentActivity apply = (ApplyPresentActivity) open(income, s2);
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
        click(row(chose, R.id.recyclerView, 0));
        returnResult(apply, s3[0], chose);
        waitFor("the chosen card", () -> text(apply, R.id.tv_bank_card).equals("招商银行    5678"));

        type(apply, R.id.tv_money, "123.45");
        assertEquals("需扣除手续费¥0.74元", text(apply, R.id.tv_sxf));
        click(apply, R.id.btn_submit);
        waitFor("the withdrawal", () -> apply.isFinishing());
        assertEquals("提现申请已提交", toast());
        assertEquals("1157.05", user("13800000001").get("balance").getAsString());
        JsonObject record = server.table("withdrawals").get(server.table("withdrawals").size() - 1).getAsJsonObject();
        assertEquals("0.74", record.get("fee").getAsString());

        returnResult(income, s2[0], apply);
        assertEquals("¥1157.05", text(income, R.id.tv_money_amount));
        click(income, R.id.btn_present_record);
        PresentRecordActivity records = (PresentRecordActivity) next(income);
        waitFor("the new record", () -> texts(records.findViewById(R.id.recyclerView)).contains("123.45"));
    }
}
