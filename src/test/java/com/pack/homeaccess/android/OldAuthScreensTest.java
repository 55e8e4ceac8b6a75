/*
 * Opens the older identity and service screens directly rather than through the join flow, fills
 * them, and checks what the fake server stores. The first test fills the identity form, checking
 * the toast for each part still missing, then moves to the service screen it opens, picks a
 * service, an area and taking orders, and reopens that screen to see the saved choices. The second
 * test checks the status screen's hotline and reapply intent, then the identity screen in its
 * passed state, where reapply shows the form again.
 */
package com.pack.homeaccess.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pack.homeaccess.android.ui.user.EnterInfoActivity;
import com.pack.homeaccess.android.ui.usercenter.ApplyInActivity;
import com.pack.homeaccess.android.ui.usercenter.AuthMsgActivity;
import com.pack.homeaccess.android.ui.usercenter.ServiceMsgActivity;

import org.junit.Test;

/** J5/J6, the older screens opened directly: AuthMsgActivity, then ServiceMsgActivity; EnterInfoActivity. */
public class OldAuthScreensTest extends JoinHost {

    @Test
    public void theOldFormSendsTheIdentityAndCardsThenTheServicesAndAreas() throws Exception {
        loggedInAs("13800000003", "123456");
        AuthMsgActivity auth = launch(AuthMsgActivity.class);
        waitFor("the form", () -> "(未认证)".equals(text(auth, R.id.tv_lable_name)));
        type(auth, R.id.et_name, "王建国");
        type(auth, R.id.et_id_card, "130602199003070019");
        type(auth, R.id.et_elec, "DK0312");
        pick(auth, R.id.image_id_card_z, photo("z.png"));
        pick(auth, R.id.image_id_card_f, photo("f.png"));
        // Each press checks the toast for the first part still missing: the handheld photo, then
        // the card photo.
        pressSays(auth, R.id.btn_admit, "请上传身份证正面、反面和手持照片");
        pick(auth, R.id.image_id_card_s, photo("s.png"));
        pressSays(auth, R.id.btn_admit, "请填写电卡编号并上传照片");
        pick(auth, R.id.image_elec_card, photo("elec.png"));
        pressSays(auth, R.id.btn_admit, "提交成功，请等待审核");
        // The submission lands in the user's apply record with both reviews pending at 0.
        JsonObject apply = server.userByMobile("13800000003").getAsJsonObject("apply");
        assertEquals(0, apply.get("realname_auth_status").getAsInt());
        assertEquals(0, apply.get("elec_auth_status").getAsInt());
        // Uploaded photos are stored as URLs under the server's files path.
        assertTrue(apply.get("elec_pic").getAsString().startsWith(server.baseUrl + "files/"));
        assertTrue(auth.isFinishing());

        // Submitting finishes the form and starts the service screen.
        ServiceMsgActivity service = (ServiceMsgActivity) next(auth);
        waitFor("the services' list", () -> onMain(() -> service.findViewById(R.id.loadDataView).findViewById(R.id.tv_btn_add_service).isShown()));
        // the user's own services answer apart; not taking orders yet
        waitFor("the user's services", () -> onMain(() -> ((android.widget.RadioButton) service.findViewById(R.id.rb_no)).isChecked()));
        // Saving with no service or area chosen only toasts.
        pressSays(service, R.id.tv_update_service_info, "您啥也没选哦");
        click(service, R.id.tv_btn_add_service);
        // The category picker's list id comes from the com.caltezo resources.
        ViewGroup list = onMain(() -> (ViewGroup) latestDialog().findViewById(com.caltezo.R.id.layout_list));
        waitFor("the categories", () -> list.getChildCount() > 0);
        onMain(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Every row whose texts include the wanted service is clicked.
                if (texts(list.getChildAt(i)).contains("电路维修")) list.getChildAt(i).performClick();
            }
        });
        click(service, R.id.tv_btn_add_area);
        chooseArea(1, 1, 1); // 河北省 保定市 莲池区
        assertTrue(texts(service.findViewById(R.id.tagcontainer_area)).contains("河北省保定市莲池区"));
        click(service, R.id.rb_yes);
        pressSays(service, R.id.tv_update_service_info, "保存成功");
        // The server keeps services as ids and areas as district codes.
        JsonObject profile = server.find("service_profiles", "uid", "1003");
        assertEquals("[22]", profile.get("service").toString());
        assertEquals("[\"130606\"]", profile.get("area").toString());
        // Checking rb_yes sets is_work to 1 on save.
        assertEquals(1, server.userByMobile("13800000003").get("is_work").getAsInt());

        // A fresh screen loads the saved services and areas back from the server.
        ServiceMsgActivity again = launch(ServiceMsgActivity.class);
        waitFor("the saved services", () -> texts(again.findViewById(R.id.tagcontainer_service)).contains("电路维修"));
        assertTrue(texts(again.findViewById(R.id.tagcontainer_area)).contains("河北省保定市莲池区"));
    }

    @Test
    public void theOldStatusScreensShowTheReviewAndLeadToApplyAgain() throws Exception {
        loggedInAs("13800000001", "123456");
        EnterInfoActivity enter = launch(EnterInfoActivity.class);
        waitFor("the hotline", () -> "400-000-0000处理！".equals(text(enter, R.id.tv_phone)));
        click(enter, R.id.reapply_tv);
        Intent reapply = org.robolectric.Shadows.shadowOf(enter).getNextStartedActivity();
        assertEquals(ApplyInActivity.class.getName(), reapply.getComponent().getClassName());
        // Reapply passes applyin 1 to ApplyInActivity.
        assertEquals(1, reapply.getIntExtra("applyin", 0));

        // applyin 2 opens the form in its passed-review state.
        AuthMsgActivity auth = launch(AuthMsgActivity.class, new Intent(app, AuthMsgActivity.class).putExtra("applyin", 2));
        waitFor("the passed review", () -> onMain(() -> auth.findViewById(R.id.enter_success_layout).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, (int) onMain(() -> auth.findViewById(R.id.content_sv).getVisibility()));
        assertEquals("(已认证)", text(auth, R.id.tv_lable_name));
        assertEquals("(未认证)", text(auth, R.id.tv_lable_lock));
        // The name field is locked once the review has passed.
        assertTrue(!onMain(() -> auth.findViewById(R.id.et_name).isEnabled()));
        click(auth, R.id.reapply_tv);
        // Reapply shows the form again.
        assertEquals(View.VISIBLE, (int) onMain(() -> auth.findViewById(R.id.content_sv).getVisibility()));
    }
}
