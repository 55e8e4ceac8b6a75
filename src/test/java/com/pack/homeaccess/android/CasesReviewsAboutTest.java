/*
 * Tests the case gallery, the review list and the about screens reached from the "me" tab, using
 * MeScreens helpers such as me, main, tap and screen. A case upload goes through the album dialog.
 * The test grants permissions, catches the activity-for-result request, writes a small JPEG-marked
 * temp file and hands it back as PictureSelector's result, then checks the server's cases table.
 * Paging of the reviews is checked by scrolling the list to its end twice. The about tests follow
 * each RichTextActivity it opens and read the HTML loaded into its WebView.
 */
package com.pack.homeaccess.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pack.homeaccess.android.ui.RichTextActivity;
import com.pack.homeaccess.android.ui.user.AboutActivity;
import com.pack.homeaccess.android.ui.user.AboutStarActivity;
import com.pack.homeaccess.android.ui.usercenter.CaseShowActivity;
import com.pack.homeaccess.android.ui.usercenter.MyEvaluActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** J14: cases, reviews, the about screen with its texts and the star levels, from the "me" tab. */
public class CasesReviewsAboutTest extends MeScreens {

    /**
     * Ids of the cases with uid 1001, in table order, so a later list shows exactly which case was
     * deleted.
     */
    private List<String> caseIds() {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : server.table("cases")) {
            if (e.getAsJsonObject().get("uid").getAsString().equals("1001")) ids.add(e.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    @Test
    public void aCaseIsUploadedFromTheAlbumAndADeletedCaseLeavesTheList() throws Exception {
        View me = me(server.login("13800000001", "123456"), "张师傅");
        click(me.findViewById(R.id.ll_case_show));
        CaseShowActivity cases = (CaseShowActivity) next(main);
        RecyclerView list = cases.findViewById(R.id.recyclerview);
        // Two cases exist before the upload.
        waitFor("my two cases", () -> list.getAdapter().getItemCount() == 2);

        // The permissions are granted up front so the app's checks pass before the album opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(cases, R.id.tv_upload_case);
        click(latestDialog().findViewById(R.id.tv_album));
        // Peeking does not consume the request. The next line takes it once it exists.
        waitFor("the album", () -> shadowOf(cases).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult album = shadowOf(cases).getNextStartedActivityForResult();
        assertEquals(188, album.requestCode);
        File picture = File.createTempFile("case", ".jpg");
        // The bytes begin with the JPEG start marker FF D8 and end with the end marker FF D9,
        // around three filler bytes.
        Files.write(picture.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        List<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        // putIntentResult wraps the chosen media in a result intent. receiveResult delivers it to
        // the activity on the main thread, as if the album had returned.
        onMain(() -> shadowOf(cases).receiveResult(album.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen)));
        waitFor("the uploaded case", () -> list.getAdapter().getItemCount() == 3);
        List<String> ids = caseIds();
        assertEquals(3, ids.size());
        // The new case is the last row of the table, and its image URL points under the server's
        // files path, so the file was uploaded.
        assertTrue(server.table("cases").get(server.table("cases").size() - 1).getAsJsonObject().get("img_url").getAsString().startsWith(server.baseUrl + "files/"));

        // 编辑 shows the delete buttons; deleting the first case takes it off the server and the list
        tap(cases, "编辑");
        assertTrue(screen(cases).contains("完成"));
        // The delete icon of the first bound item, which 编辑 has just made visible.
        View first = onMain(() -> list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        assertEquals(View.VISIBLE, first.getVisibility());
        click(first);
        waitFor("the case gone", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("删除成功", toast());
        // Deleting the first case leaves the second and third ids in their old order.
        assertEquals(ids.subList(1, 3), caseIds());
    }

    @Test
    public void myReviewsLoadPageByPage() throws Exception {
        View me = me(server.login("13800000001", "123456"), "张师傅");
        click(me.findViewById(R.id.rly_btn_my_evaluate));
        MyEvaluActivity evalu = (MyEvaluActivity) next(main);
        RecyclerView list = evalu.findViewById(R.id.recyclerView);
        // A first page holds 10 reviews. The wait also needs a known text so the rows are bound.
        waitFor("the first page of reviews", () -> list.getAdapter().getItemCount() == 10 && texts(list).contains("准时上门，态度好"));
        List<String> first = texts(onMain(() -> list.findViewHolderForAdapterPosition(0).itemView));
        // The row's texts in layout order: the three star ratings, the comment and the time.
        assertEquals(java.util.Arrays.asList("专业技能：5星", "服务态度 ：5星", "服务时效：5星", "师傅很专业，空调洗得很干净", "2026-11-30 10:20"), first);

        // Scrolling far past the end triggers the load of the next page.
        onMain(() -> list.scrollBy(0, 100000)); // to the end: the next page
        // The second page adds one review, making 11.
        waitFor("the last review", () -> list.getAdapter().getItemCount() == 11);
        // Position 10 has to be scrolled into view before its text can be read.
        onMain(() -> list.scrollToPosition(10));
        waitFor("the last review shown", () -> texts(list).contains("晚到了半小时，活干得还行"));
        onMain(() -> list.scrollBy(0, 100000)); // no more pages
        // Lets any request the second scroll started finish, so the unchanged count of 11 shows
        // there were no more pages.
        idle();
        assertEquals(11, (int) onMain(() -> list.getAdapter().getItemCount()));
    }

    @Test
    public void aboutOpensTheAgreementThePolicyAndTheStarLevels() throws Exception {
        View me = me(server.login("13800000001", "123456"), "张师傅");
        click(me.findViewById(R.id.rly_btn_my_star));
        AboutActivity about = (AboutActivity) next(main);

        click(about, R.id.rly_btn_rzxy);
        // The agreement screen may start only after its text has loaded, so the test waits for it.
        waitFor("the agreement", () -> shadowOf(about).peekNextStartedActivity() != null);
        RichTextActivity agreement = (RichTextActivity) next(about);
        assertTrue(screen(agreement).contains("入驻协议"));
        WebView page = agreement.findViewById(R.id.tv_content);
        // The HTML given to loadDataWithBaseURL holds the agreement text.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("师傅入驻须实名认证"));

        click(about, R.id.rly_btn_yyzc);
        waitFor("the policy", () -> shadowOf(about).peekNextStartedActivity() != null);
        RichTextActivity policy = (RichTextActivity) next(about);
        assertTrue(screen(policy).contains("隐私政策"));
        assertTrue(shadowOf((WebView) policy.findViewById(R.id.tv_content)).getLastLoadDataWithBaseURL().data.contains("不向第三方出售"));

        // The star-levels row of the about screen has the same id as the "me" tab's entry.
        click(about, R.id.rly_btn_my_star);
        AboutStarActivity stars = (AboutStarActivity) next(about);
        RecyclerView levels = stars.findViewById(R.id.rcy_list_star);
        // Five levels in all, and the wait needs a known name so the rows are bound.
        waitFor("the star levels", () -> levels.getAdapter().getItemCount() == 5 && texts(levels).contains("三星师傅"));
        assertTrue(texts(levels).containsAll(java.util.Arrays.asList("一星师傅", "完成认证，可接平台派单")));
    }
}
