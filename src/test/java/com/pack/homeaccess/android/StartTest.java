package com.pack.homeaccess.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.pack.homeaccess.android.ui.BrowserActivity;
import com.pack.homeaccess.android.ui.MainActivity;
import com.pack.homeaccess.android.ui.SplashActivity;
import com.pack.homeaccess.android.widget.AgreementDialog;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J1: the start through SplashActivity. */
public class StartTest extends AppHost {

    /**
     * On a fresh run the agreement dialog shows first, with isAgreement still 0.
     */
    @Test
    public void firstRunAgreesPagesTheGuideAndOpensHome() throws Exception {
        Activity splash = launch(SplashActivity.class);
        Dialog agreement = latestDialog();
        assertTrue(agreement instanceof AgreementDialog && agreement.isShowing());
        assertEquals(0, sp.getIsAgreement());
        // its two links, 《用户协议》 opening the agreement
        Spanned tips = onMain(() -> (Spanned) ((TextView) agreement.findViewById(R.id.tv_content)).getText());
        ClickableSpan[] links = tips.getSpans(0, tips.length(), ClickableSpan.class);
        List<String> linked = new ArrayList<>();
        // Link texts are collected in span order, so 《用户协议》 comes first.
        for (ClickableSpan l : links) linked.add(tips.subSequence(tips.getSpanStart(l), tips.getSpanEnd(l)).toString());
        assertEquals(Arrays.asList("《用户协议》", "《隐私政策》"), linked);
        // The span is clicked with a null view, so its handler must not use the view.
        onMain(() -> links[0].onClick(null));
        assertEquals("用户协议", shadowOf(splash).getNextStartedActivity().getStringExtra(BrowserActivity.TITLE));

        click(agreement.findViewById(R.id.tv_agree));
        assertEquals(1, sp.getIsAgreement());
        // A retry count of 3 shows that App.initNeed ran, which happens only after agreeing.
        assertEquals(3, OkGo.getInstance().getRetryCount()); // App.initNeed ran
        assertEquals(View.VISIBLE, (int) onMain(() -> splash.findViewById(R.id.xbanner).getVisibility()));
        // isFirist drops to 0 once the guide banner is shown.
        assertEquals(0, sp.getIsFirist());

        // Each guide page has its own next button. The third opens MainActivity and finishes the
        // splash.
        click(splash.findViewById(R.id.img_next1));
        click(splash.findViewById(R.id.img_next2));
        click(splash.findViewById(R.id.img_next3));
        assertTrue(next(splash) instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        Activity splash = launch(SplashActivity.class);
        Dialog agreement = latestDialog();
        click(agreement.findViewById(R.id.tv_reject));
        assertEquals("退出应用", onMain(() -> ((TextView) agreement.findViewById(R.id.tv_reject)).getText().toString()));
        assertTrue(!splash.isFinishing());
        click(agreement.findViewById(R.id.tv_reject));
        assertTrue(splash.isFinishing());
        assertEquals(0, sp.getIsAgreement());
    }

    @Test
    public void laterRunsCountDownFiveSecondsToHome() throws Exception {
        // Agreed and not a first run, so the splash skips the guide and counts down.
        sp.setIsagreement(1);
        sp.setIsFirist(0);
        Activity splash = launch(SplashActivity.class);
        assertEquals(View.GONE, (int) onMain(() -> splash.findViewById(R.id.xbanner).getVisibility()));
        waitFor("the countdown", () -> text(splash, R.id.jump_tv).startsWith("跳过"));
        long start = System.currentTimeMillis();
        waitFor("the end of the countdown", splash::isFinishing);
        // Timing starts only once 跳过 shows, so less than the full five seconds remains. The 3000
        // ms bound leaves room for that.
        assertTrue(System.currentTimeMillis() - start > 3000);
        assertTrue(next(splash) instanceof MainActivity);
    }
}
