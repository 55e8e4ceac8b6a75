/*
 * Tests the join application end to end. ApplyInActivity's form is filled from recognised card
 * pictures or by hand, and its checks are exercised in the order the save button reports them. The
 * tests then look at the request stored on the test server and at the review that unlocks screens
 * gated behind certification. FACE and BACK hold the card fields the tests attach to card
 * pictures. application() seeds an already submitted application straight into the server's data.
 * AuthEndpoints.review approves or refuses it, with a reason. saveSays presses tv_save and expects
 * the given message.
 */
package com.pack.homeaccess.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.pack.homeaccess.android.ui.MainActivity;
import com.pack.homeaccess.android.ui.usercenter.ApplyInActivity;
import com.pack.homeaccess.android.ui.usercenter.MyIncomActivity;
import com.pack.homeaccess.android.ui.usercenter.ServiceInfoActivity;
import com.pack.homeaccess.standin.AuthEndpoints;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J5: applying to join (ApplyInActivity), the platform's review and the screens it opens. */
public class ApplyInTest extends JoinHost {

    /**
     * Alternating key and value pairs. num carries a valid check digit, which the second test
     * breaks by changing its last digit.
     */
    static final String[] FACE = {"name", "王建国", "sex", "男", "birth", "19900307", "nationality", "汉",
            "address", "河北省保定市竞秀区朝阳北大街8号", "num", "130602199003070019"};
    /**
     * Dates are eight plain digits; the form shows them dotted.
     */
    static final String[] BACK = {"start_date", "20200501", "end_date", "20400501", "issue", "保定市公安局竞秀分局"};

    @Test
    public void aNewUserAppliesWithTheCardsPicturesAndOnceApprovedTheGatedScreensOpen() throws Exception {
        loggedInAs("13800000003", "123456");
        agreed();
        // A controller is kept, unlike with launch, so that the home screen can be paused and
        // resumed later.
        ActivityController<MainActivity> home = onMain(() -> Robolectric.buildActivity(MainActivity.class).setup());
        MainActivity main = home.get();
        // The user's info arrives over HTTP and is stored in SPUtils. Waiting for it means the
        // home screen knows the certification state before the first tap.
        waitFor("the user's info", () -> "王师傅".equals(sp.getUsername()));
        // Before certification, the earnings entry shows a dialog offering to apply instead of
        // opening the income screen.
        click(main, R.id.my_earn_layout); // not certified yet: the prompt to apply
        Dialog prompt = latestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("申请入驻"));
        onMain(prompt::dismiss);

        click(main, R.id.applyin_layout);
        ApplyInActivity apply = (ApplyInActivity) next(main);
        // The form must be on screen before any picture is picked.
        waitFor("the empty form", () -> onMain(() -> apply.findViewById(R.id.tv_save).isShown()));

        pick(apply, R.id.iv_portrait, card("face.png", FACE));
        waitFor("the face read", () -> "王建国".equals(text(apply, R.id.et_portrait_name)));
        assertEquals("男", text(apply, R.id.et_portrait_sex));
        // The eight-digit birth value read from the card is shown in dotted form.
        assertEquals("1990.03.07", text(apply, R.id.tv_portrait_born));
        assertEquals("130602199003070019", text(apply, R.id.et_portrait_idcard));
        pick(apply, R.id.iv_national_emblem, card("back.png", BACK));
        waitFor("the back read", () -> "2040.05.01".equals(text(apply, R.id.tv_national_emblem_endtime)));
        assertEquals("保定市公安局竞秀分局", text(apply, R.id.et_national_emblem_sign));
        pick(apply, R.id.iv_handler, photo("hand.png"));

        click(apply, R.id.tv_save);
        waitFor("the application sent", () -> "提交成功，请等待审核".equals(toast()));
        JsonObject stored = server.userByMobile("13800000003").getAsJsonObject("apply");
        // The application is stored with status 0, pending review, and 男 is sent as 1. The
        // handheld picture's value is a URL under the server's files path, so it was uploaded
        // before the application was sent.
        assertEquals(0, stored.get("realname_auth_status").getAsInt());
        assertEquals("王建国", stored.get("realname").getAsString());
        assertEquals(1, stored.get("sex").getAsInt());
        assertTrue(stored.get("id_pic_hand").getAsString().startsWith(server.baseUrl + "files/"));
        // Saving opens ServiceInfoActivity, while the apply screen itself switches to the
        // under-review state.
        assertTrue(next(apply) instanceof ServiceInfoActivity);
        waitFor("under review", () -> "认证中".equals(text(apply, R.id.tv_status)));

        AuthEndpoints.review(server, "13800000003", true, "");
        // The home screen shows the review's result only after it is resumed.
        onMain(() -> home.pause().resume()); // back on the home screen
        // The certified state shows as authStatus 1 in SPUtils and the 入驻成功 title; only then does
        // the earnings entry open the income screen.
        waitFor("certified", () -> sp.getAuthStatus() == 1 && "入驻成功".equals(text(main, R.id.tv_applyin_title)));
        click(main, R.id.my_earn_layout);
        assertTrue(next(main) instanceof MyIncomActivity);
    }

    @Test
    public void aCompanyApplicationIsStoppedAtEachMissingFieldAnInvalidNumberAndAnExpiredCard() throws Exception {
        loggedInAs("13800000003", "123456");
        ApplyInActivity apply = launch(ApplyInActivity.class);
        waitFor("the empty form", () -> onMain(() -> apply.findViewById(R.id.tv_save).isShown()));
        // The company tab shows the company section, which adds two required fields ahead of the
        // card's.
        click(apply, R.id.ll_service_tab);
        assertEquals(View.VISIBLE, (int) onMain(() -> apply.findViewById(R.id.ll_service).getVisibility()));
        // Each saveSays checks one rule, in the order the form checks them. That order is company
        // name, licence, portrait side, name, ID number, its validity, emblem side, handheld
        // picture, and last the card's end date.
        saveSays(apply, "请填写公司名称");
        type(apply, R.id.et_service_company, "保定安家家政服务有限公司");
        saveSays(apply, "请拍摄/上传营业执照");
        pick(apply, R.id.iv_service_business_licence, photo("licence.png"));
        saveSays(apply, "请拍摄/上传人像面");

        // An unreadable picture: recognition fails with a toast, and the fields stay empty for
        // typing.
        pick(apply, R.id.iv_portrait, photo("blurred.png")); // fields not readable: typed by hand
        waitFor("the reader's failure", () -> "身份证识别失败".equals(toast()));
        assertEquals("", text(apply, R.id.et_portrait_name));
        saveSays(apply, "请填写姓名");
        type(apply, R.id.et_portrait_name, "王建国");
        click(apply, R.id.et_portrait_sex);
        click(latestDialog().findViewById(R.id.tv_nan));
        saveSays(apply, "请填写身份证");
        type(apply, R.id.et_portrait_idcard, "130602199003070018");
        // This number differs from the valid one only in its last digit, so the check-digit test
        // rejects it.
        saveSays(apply, "请填写有效身份证号码");
        type(apply, R.id.et_portrait_idcard, "130602199003070019");
        saveSays(apply, "请拍摄/上传国徽面");
        // A card whose end date has already passed; its fields are read like those of a good card.
        pick(apply, R.id.iv_national_emblem, card("old.png", new String[]{"start_date", "20000501", "end_date", "20200501", "issue", "保定市公安局"}));
        waitFor("the back read", () -> "2020.05.01".equals(text(apply, R.id.tv_national_emblem_endtime)));
        saveSays(apply, "请拍摄/上传手持证件");
        pick(apply, R.id.iv_handler, photo("hand.png"));
        // Expiry is checked only once every picture is present, and this refusal sends nothing to
        // the server.
        saveSays(apply, "身份证已过期，请使用有效期内的身份证");
        assertTrue(!server.userByMobile("13800000003").has("apply"));

        pick(apply, R.id.iv_national_emblem, card("back.png", BACK));
        waitFor("the new card read", () -> "2040.05.01".equals(text(apply, R.id.tv_national_emblem_endtime)));
        saveSays(apply, "提交成功，请等待审核");
        JsonObject stored = server.userByMobile("13800000003").getAsJsonObject("apply");
        // types 2 marks a company application, stored with the company name and the licence's
        // upload URL.
        assertEquals(2, stored.get("types").getAsInt());
        assertEquals("保定安家家政服务有限公司", stored.get("company").getAsString());
        assertTrue(stored.get("license").getAsString().startsWith(server.baseUrl + "files/"));
    }

    @Test
    public void aRefusedApplicationShowsWhyAndIsSentAgainAndAnExpiredCardAsksForANewOne() throws Exception {
        // Seeds a personal application (types 1) with all three card pictures already stored on
        // the server.
        JsonObject pending = application(1, "2040.05.01", "id_pic", "id_pic_back", "id_pic_hand");
        AuthEndpoints.review(server, "13800000003", false, "手持证件照不清晰");

        loggedInAs("13800000003", "123456");
        ApplyInActivity apply = launch(ApplyInActivity.class);
        // The refusal's status and reason are shown, and the form is filled back from the stored
        // application.
        waitFor("the refusal", () -> "认证失败".equals(text(apply, R.id.tv_status)));
        assertEquals("手持证件照不清晰", text(apply, R.id.tv_reason));
        assertEquals("王建国", text(apply, R.id.et_portrait_name));
        assertEquals("重新提交认证", text(apply, R.id.tv_save));
        // No picture is picked again: those kept on the server are sent back as they are.
        saveSays(apply, "提交成功，请等待审核"); // the pictures kept on the server go back as they are
        // pending is the very object held in the server's data, so the resubmission's reset to 0
        // shows on it.
        assertEquals(0, pending.get("realname_auth_status").getAsInt());
        AuthEndpoints.review(server, "13800000003", true, "");

        // Editing the seeded object changes what the server returns next, here an end date that
        // has already passed.
        pending.addProperty("effect_end", "2021.05.01"); // the certified card has run out since
        ApplyInActivity again = launch(ApplyInActivity.class);
        waitFor("the passed application", () -> "认证通过".equals(text(again, R.id.tv_status)));
        assertEquals(View.VISIBLE, (int) onMain(() -> again.findViewById(R.id.layout_topbar_prompt).getVisibility()));
        assertEquals("您的身份证已过期，请重新认证", text(again, R.id.tv_desc));
        // tv_auto starts the renewal: the save button reads 立即更新 and the ID number is cleared for
        // a new card.
        click(again, R.id.tv_auto);
        assertEquals("立即更新", text(again, R.id.tv_save));
        assertEquals("", text(again, R.id.et_portrait_idcard));
    }

    @Test
    public void aCompanyWhoseCardRanOutClearsTheFormAndAppliesAgainWithNewDates() throws Exception {
        // A company application whose card end date is already past, approved below.
        JsonObject passed = application(2, "2021.05.01", "license", "id_pic", "id_pic_back", "id_pic_hand"); // run out since it passed
        passed.addProperty("company", "保定安家家政服务有限公司");
        AuthEndpoints.review(server, "13800000003", true, "");

        loggedInAs("13800000003", "123456");
        ApplyInActivity apply = launch(ApplyInActivity.class);
        waitFor("the passed application", () -> "认证通过".equals(text(apply, R.id.tv_status)));
        click(apply, R.id.tv_auto);
        assertEquals(View.VISIBLE, (int) onMain(() -> apply.findViewById(R.id.ll_service).getVisibility()));
        // After renewal, the licence is required again before anything else.
        saveSays(apply, "请拍摄/上传营业执照");
        pick(apply, R.id.iv_service_business_licence, photo("licence.png"));
        pick(apply, R.id.iv_portrait, card("face.png", FACE));
        waitFor("the face read", () -> "王建国".equals(text(apply, R.id.et_portrait_name)));
        pick(apply, R.id.iv_national_emblem, photo("back.png")); // the new card's dates picked by hand
        waitFor("the reader's failure", () -> "身份证识别失败".equals(toast()));
        // The start year picked lies after the old card's end date, and the end year picked below
        // lies later still.
        pickYear(apply, R.id.tv_national_emblem_starttime, 2022); // after the old card's end
        assertTrue(text(apply, R.id.tv_national_emblem_starttime).startsWith("2022."));
        pickYear(apply, R.id.tv_national_emblem_endtime, 2042);
        assertTrue(text(apply, R.id.tv_national_emblem_endtime).startsWith("2042."));
        type(apply, R.id.et_national_emblem_sign, "保定市公安局竞秀分局");
        pick(apply, R.id.iv_handler, photo("hand.png"));
        saveSays(apply, "提交成功，请等待审核");
        JsonObject stored = server.userByMobile("13800000003").getAsJsonObject("apply");
        assertEquals(2, stored.get("types").getAsInt());
        // The hand-picked end date is what the server stores as effect_end.
        assertTrue(stored.get("effect_end").getAsString().startsWith("2042."));
    }

    /** 13800000003's application on the server, from the test card: its type, its card's end and its pictures. */
    private JsonObject application(int types, String end, String... pictures) {
        JsonObject mine = new JsonObject();
        // FACE and BACK are merged into one key-value object. Five server fields are then copied
        // from the card fields they name.
        for (String[] f : new String[][]{FACE, BACK}) for (int i = 0; i < f.length; i += 2) mine.addProperty(f[i], f[i + 1]);
        JsonObject apply = new JsonObject();
        String[][] fields = {{"realname", "name"}, {"id_card", "num"}, {"family", "nationality"}, {"address", "address"}, {"sign_organization", "issue"}};
        for (String[] k : fields) apply.add(k[0], mine.get(k[1]));
        apply.addProperty("types", types);
        apply.addProperty("sex", 1);
        apply.addProperty("birthday", "1990.03.07");
        apply.addProperty("effect_start", "2020.05.01");
        apply.addProperty("effect_end", end);
        // Each named picture field gets a value from server.keepUpload of a single byte, so a
        // resubmission has stored pictures to send back.
        for (String k : pictures) apply.addProperty(k, server.keepUpload(new byte[]{1}));
        apply.addProperty("realname_auth_status", 0);
        server.userByMobile("13800000003").add("apply", apply);
        return apply;
    }

    /** The user turns the date picker a field opens to the year given and confirms. */
    static void pickYear(Activity a, int field, int year) {
        click(a, field);
        Dialog picker = latestDialog();
        // The wheel's item index is year − 1900, so item 0 is 1900 and each later year adds one.
        onMain(() -> ((com.caltezo.widget.TimePickerDialog.wheel.WheelView) picker.findViewById(R.id.year)).setCurrentItem(year - 1900));
        click(picker.findViewById(R.id.tv_sure));
    }

    void saveSays(Activity a, String message) {
        pressSays(a, R.id.tv_save, message);
    }
}
