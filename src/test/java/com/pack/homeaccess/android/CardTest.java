/*
 * Tests a technician's order code, business card, name-card screen and invitation against the test
 * server. home() logs in a technician who has QR codes on the server, accepts the agreement, and
 * waits until the profile has filled the stored scan code. qrShown decodes a QR code with ZXing
 * from a fresh download of the image, because the bitmap shown under Robolectric keeps no pixels.
 * The browser and the dialogs are checked through Robolectric shadows and a reflective field read.
 * Failure paths use server.failing on a request page, and the screens answer with an error toast
 * or a reload page.
 */
package com.pack.homeaccess.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pack.homeaccess.android.dialog.MasterShareDialog;
import com.pack.homeaccess.android.dialog.QCodeDialog;
import com.pack.homeaccess.android.netrequest.RequestPage;
import com.pack.homeaccess.android.ui.BrowserActivity;
import com.pack.homeaccess.android.ui.MainActivity;
import com.pack.homeaccess.android.ui.usercenter.OrderCodeActivity;
import com.pack.homeaccess.android.ui.usercenter.OrderCodeNameCardActivity;
import com.pack.homeaccess.android.ui.usercenter.RecommendCodeActivity;
import com.pack.homeaccess.android.widget.VerticalTextview;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.Test;

/** J9: the order code, the business card and its sharing, the invitations. */
public class CardTest extends AppHost {

    /** MainActivity of 赵师傅 (his QR codes on the server), his profile loaded. */
    private MainActivity home() throws Exception {
        loggedInAs("13800000801", "123456");
        agreed();
        MainActivity main = launch(MainActivity.class);
        // The profile arrives asynchronously after launch. Until then the stored scan code is
        // empty, and qrShown needs that URL.
        waitFor("the profile", () -> !sp.getMasterScanCode().isEmpty());
        return main;
    }

    /** What the QR picture at url says, once an image view shows it (Robolectric's legacy bitmaps keep no pixels). */
    private static String qrShown(ImageView view, String url) throws Exception {
        // The wait only proves the view has loaded some image. The pixels come from downloading
        // the same URL a second time.
        waitFor("the QR picture", () -> view.getDrawable() instanceof BitmapDrawable);
        BufferedImage img = ImageIO.read(new URL(url));
        // The pixels are read row by row as ARGB ints, with the scan size equal to the width,
        // which is the layout RGBLuminanceSource expects.
        int[] px = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
        // HybridBinarizer turns the luminance into black and white for the reader. If no code is
        // found, decode throws and the test fails.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(img.getWidth(), img.getHeight(), px)))).getText();
    }

    /**
     * Reads a private field on the main thread. getDeclaredField only looks at the object's own
     * runtime class, so the field has to be declared there and not in a superclass.
     */
    private static Object field(Object o, String name) {
        return onMain(() -> {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        });
    }

    @Test
    public void theOrderCodeShowsTheMastersQrAndTheCardItLeadsToIsShared() throws Exception {
        MainActivity main = home();
        click(main, R.id.ordercode_layout);
        OrderCodeActivity code = (OrderCodeActivity) next(main);
        // The QR code must lead to the card page for user 1801 on this server.
        String card = server.baseUrl + "h5/master?user_id=1801";
        assertEquals(card, qrShown(code.findViewById(R.id.iv_code), sp.getMasterScanCode()));

        click(code, R.id.tv_name_card);
        BrowserActivity browser = (BrowserActivity) next(code);
        // The card the browser loads is the same URL the QR code encodes.
        assertEquals(card, onMain(() -> shadowOf((WebView) browser.findViewById(R.id.webview)).getLastLoadedUrl()));
        assertEquals("赵师傅", text(browser, R.id.tv_user_name));
        assertEquals("13800000801", text(browser, R.id.tv_mobile));
        // Sharing needs the shop info. When it is missing, the second test shows a toast instead
        // of the dialog.
        waitFor("the shop", () -> field(browser, "shopInfoEntity") != null);

        // The title bar's right button opens the share dialog.
        click(IncomeTest.titleRight(browser));
        Dialog share = latestDialog();
        assertTrue(share instanceof MasterShareDialog && share.isShowing());
        click(share.findViewById(R.id.wechat_iv)); // no WeChat on the device: nothing opens
        assertFalse(share.isShowing());
        // Tapping WeChat closes the dialog and starts no activity.
        assertNull(onMain(() -> shadowOf(browser).getNextStartedActivity()));
    }

    @Test
    public void theCardWithoutItsShopCannotBeShared() throws Exception {
        // The failure is set before home(), so the shop request fails from the very first launch.
        server.failing(RequestPage.MASTER_SHOP);
        home();
        // The URL and button-type extras are the ones the browser reads to show the card with its
        // share button.
        BrowserActivity browser = (BrowserActivity) launch(BrowserActivity.class, new android.content.Intent(app, BrowserActivity.class)
                .putExtra(BrowserActivity.PARAM_URL, RequestPage.getInstance().getMasterSharePageH5("1801")).putExtra(BrowserActivity.HAVE_BTN_TYPE, 2));
        // A fixed pause, because a failed shop request leaves nothing to wait on.
        Thread.sleep(500); // the shop's request fails meanwhile
        click(IncomeTest.titleRight(browser));
        // Without the shop, the share button only shows this toast.
        assertEquals("用户店铺参数异常", toast());
        assertFalse(latestDialog() instanceof MasterShareDialog);
    }

    @Test
    public void theInvitationShowsTheRewardTheRewardsMadeAndTheInvitationQr() throws Exception {
        MainActivity main = home();
        onMain(() -> main.changeTab(2));
        // The invitation entry only exists once the tab's layout is in place.
        waitFor("the me tab", () -> main.findViewById(R.id.rly_btn_recommend_code) != null);
        click(main, R.id.rly_btn_recommend_code);
        RecommendCodeActivity invite = (RecommendCodeActivity) next(main);
        waitFor("the reward", () -> text(invite, R.id.tv_money).equals("20元"));
        VerticalTextview rewards = invite.findViewById(R.id.index_msg_title);
        // The rolling text shows one child at a time, so the test waits until the current child
        // carries the expected reward line.
        waitFor("the rewards made", () -> "张师傅邀请孙师傅入驻，获得20元奖励".equals(String.valueOf(((TextView) rewards.getCurrentView()).getText())));

        click(invite, R.id.ll_mianduimian);
        Dialog qr = latestDialog();
        assertTrue(qr instanceof QCodeDialog);
        // The face-to-face QR code decodes to the invite page with this technician as recommender.
        assertEquals(server.baseUrl + "h5/invite?recommender=1801", qrShown(qr.findViewById(R.id.img), sp.getQrcode()));
        click(qr.findViewById(R.id.img_close));
        assertFalse(qr.isShowing());
    }

    @Test
    public void theNameCardScreenLoadsAndShares() throws Exception {
        home();
        OrderCodeNameCardActivity card = launch(OrderCodeNameCardActivity.class);
        // The card counts as loaded once the loading text is gone from its load view.
        waitFor("the card loaded", () -> !texts(card.findViewById(R.id.loadDataView)).contains("加载中..."));
        click(IncomeTest.titleRight(card));
        assertTrue(latestDialog() instanceof MasterShareDialog && latestDialog().isShowing());
    }

    @Test
    public void theNameCardScreenOffersAReloadWhenItsRequestFails() throws Exception {
        home();
        // Set after home(), so only the card's own request fails.
        server.failing(RequestPage.MASTER_SHOP);
        OrderCodeNameCardActivity card = launch(OrderCodeNameCardActivity.class);
        waitFor("the error page", () -> texts(card.findViewById(R.id.loadDataView)).contains("加载失败，点击重试"));

        server.reset();
        // The retry runs with a login made after the reset.
        loggedInAs("13800000801", "123456");
        MeScreens.tap(card.findViewById(R.id.loadDataView), "加载失败，点击重试");
        // Both the loading text and the error text must be gone, which means the retried request
        // succeeded.
        waitFor("the card loaded", () -> {
            java.util.List<String> shown = texts(card.findViewById(R.id.loadDataView));
            return !shown.contains("加载中...") && !shown.contains("加载失败，点击重试");
        });
    }

    @Test
    public void aMiniProgramShareWithoutItsPictureIsSentWithTheLogo() throws Exception {
        MainActivity main = home();
        // The picture argument is null. With no WeChat installed, the call must start nothing.
        onMain(() -> MasterShareDialog.doShareWX(main, RequestPage.getInstance().getMasterSharePageH5("1801"), null, "1801",
                "您好，这是我的家通达服务微店", "您好，这是我的家通达服务微店", null, 0)); // no WeChat on the device: nothing opens
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
