/*
 * Drives store entry through the accreditation screen. A certified technician fills the store
 * form, and submit is refused step by step until area, pictures and licence are given. Then the
 * store row on the server and the result screen are checked. A second test covers the gates: an
 * uncertified user is sent to apply first, and a failing store-info request shows the network
 * error without leaving the screen.
 */
package com.pack.homeaccess.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pack.homeaccess.android.netrequest.RequestPage;
import com.pack.homeaccess.android.ui.MainActivity;
import com.pack.homeaccess.android.ui.index.AuthenticationActivity;
import com.pack.homeaccess.android.ui.usercenter.ApplyInActivity;
import com.pack.homeaccess.android.ui.usercenter.ShopAuthResultActivity;
import com.pack.homeaccess.android.ui.usercenter.StoreEntryFirstActivity;

import org.junit.Test;

/** J5: a certified technician enters a store (AuthenticationActivity, StoreEntryFirstActivity, ShopAuthResultActivity). */
public class StoreEntryTest extends JoinHost {

    @Test
    public void aCertifiedTechnicianEntersAStoreAndSeesItUnderReview() throws Exception {
        loggedInAs("13800000001", "123456");
        agreed();
        MainActivity main = launch(MainActivity.class);
        // The store flow below needs this user certified, so the test waits for the auth status to
        // read 1 before opening it.
        waitFor("certified", () -> sp.getAuthStatus() == 1);
        click(main, R.id.ll_accreditation);
        AuthenticationActivity auth = (AuthenticationActivity) next(main);
        click(auth, R.id.renz_item2); // no store yet
        StoreEntryFirstActivity entry = nextOf(auth, StoreEntryFirstActivity.class);

        type(entry, R.id.et_shop_name, "安家家电维修店");
        type(entry, R.id.et_name, "张伟");
        type(entry, R.id.phone_et, "13800000001");
        // Submit validates in order: area, then the shop-front photo, then the licence. Each step
        // below supplies one and checks the next message.
        pressSays(entry, R.id.btn_submit, "请选择所在地区");
        click(entry, R.id.tv_area);
        chooseArea(1, 1, 0); // 河北省 保定市 竞秀区
        assertEquals("河北省保定市竞秀区", text(entry, R.id.tv_area));
        type(entry, R.id.my_addr_et, "朝阳北大街8号");
        pressSays(entry, R.id.btn_submit, "请上传门头照");
        // Four pictures are picked in a loop, with the licence kept apart, so that the licence
        // message can be seen after them.
        int[] pictures = {R.id.iv_shop_logo, R.id.iv_cer_z, R.id.iv_cer_f, R.id.iv_cer_h};
        for (int i = 0; i < pictures.length; i++) pick(entry, pictures[i], photo("store" + i + ".png"));
        pressSays(entry, R.id.btn_submit, "请上传营业执照");
        pick(entry, R.id.iv_licence, photo("licence.png"));
        pressSays(entry, R.id.btn_submit, "提交成功，请等待审核");
        // A successful submit finishes the entry screen.
        assertTrue(entry.isFinishing());

        // The saved store keeps the area as a code, auth_status 0 for under review, and a licence
        // URL under the server's files path.
        JsonObject store = server.find("stores", "uid", "1001");
        assertEquals("130602", store.get("area").getAsString());
        assertEquals(0, store.getAsJsonObject("info").get("auth_status").getAsInt());
        assertTrue(store.getAsJsonObject("info").get("license").getAsString().startsWith(server.baseUrl + "files/"));
        // With a store now saved, the same item opens the result screen instead of the entry form,
        // showing the name and the two address parts.
        click(auth, R.id.renz_item2);
        ShopAuthResultActivity result = nextOf(auth, ShopAuthResultActivity.class);
        assertEquals("安家家电维修店", text(result, R.id.tv_shopName));
        assertEquals("河北省保定市竞秀区", text(result, R.id.tv_address_com));
        assertEquals("朝阳北大街8号", text(result, R.id.tv_address_det));
    }

    @Test
    public void theStoreEntryIsForCertifiedTechniciansAndAServerFailureIsShown() throws Exception {
        loggedInAs("13800000003", "123456");
        AuthenticationActivity auth = launch(AuthenticationActivity.class);
        click(auth, R.id.renz_item2); // not certified: asked to apply first
        // Confirming the dialog opens the apply screen.
        click(latestDialog().findViewById(R.id.yes_tv));
        assertTrue(next(auth) instanceof ApplyInActivity);

        // The same AuthenticationActivity is reused after switching to a certified user, with the
        // status set directly instead of waited for.
        loggedInAs("13800000001", "123456");
        sp.setAuthStatus(1);
        // With the store-info request failing, the tap must end in the network error toast, a
        // closed loading dialog and no started activity.
        server.failing(RequestPage.SHOP_AUTH_INFO);
        click(auth, R.id.renz_item2);
        waitFor("the failure", () -> app.getString(R.string.lib_net_errors).equals(toast()));
        assertFalse(latestDialog().isShowing()); // the loading dialog is closed
        // Robolectric gives null here when no activity start is pending from this screen.
        assertNull(org.robolectric.Shadows.shadowOf(auth).peekNextStartedActivity());
    }
}
