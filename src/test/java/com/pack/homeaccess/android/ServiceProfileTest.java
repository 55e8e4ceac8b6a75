/*
 * Drives the service-profile screens end to end against the test server. In one test a new
 * technician picks attributes, then categories and a certificate. In another a seeded technician
 * edits service areas and switches taking orders off. The third checks that removing a category
 * does not drop a certificate filled in for another. Each test logs in, launches a screen, acts
 * through view ids and dialogs, waits for toasts or view text, and then checks the rows the server
 * saved. gone, tapItem and chooseCategory are the shared steps; chooseCategory takes wheel
 * positions, not ids.
 */
package com.pack.homeaccess.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.caltezo.widget.TimePickerDialog.wheel.WheelView;
import com.google.gson.JsonObject;
import com.pack.homeaccess.android.ui.MainActivity;
import com.pack.homeaccess.android.ui.usercenter.ServiceInfoActivity;
import com.pack.homeaccess.android.ui.usercenter.ServiceInfoAreaActivity;
import com.pack.homeaccess.android.ui.usercenter.ServiceInfoAttrActivity;
import com.pack.homeaccess.android.ui.usercenter.ServiceInfoAttrNextActivity;

import org.junit.Test;

/** J6: the service profile: attributes, categories with their certificates, areas, taking orders. */
public class ServiceProfileTest extends JoinHost {

    @Test
    public void aNewTechnicianSetsAttributesAndCategoriesWithACertificate() throws Exception {
        // The rows checked later are looked up under uid 1003, the uid this login's profile is
        // saved under.
        loggedInAs("13800000003", "123456");
        agreed();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.service_info_layout);
        ServiceInfoActivity info = (ServiceInfoActivity) next(main);
        // Both conditions must hold before going on: no attribute chips yet, and the apply label
        // in tv_auto.
        waitFor("the empty profile", () -> gone(info, R.id.tag_flow_layout_attr) && "立即申请".equals(text(info, R.id.tv_auto)));
        click(info, R.id.ll_attr);
        ServiceInfoAttrActivity attr = (ServiceInfoAttrActivity) next(info);
        waitFor("the attributes", () -> texts(attr.findViewById(R.id.recyclerview)).contains("开锁换锁"));
        // Pressing next with nothing chosen is refused first, so the empty case is covered before
        // any tap.
        pressSays(attr, R.id.tv_nextstep, "请选择类目");
        // Three attributes fill the limit. The fourth tap below is rejected with the at-most-three
        // toast, and tapping 开锁换锁 again deselects it, leaving two.
        for (String name : new String[]{"家电维修", "水电维修", "开锁换锁"}) tapItem(attr, name);
        tapItem(attr, "家电清洗");
        waitFor("at most three", () -> "最多可选择3个类目".equals(toast()));
        tapItem(attr, "开锁换锁"); // changed their mind
        click(attr, R.id.tv_nextstep);
        click(latestDialog().findViewById(R.id.yes_tv)); // 提交后不可修改
        ServiceInfoAttrNextActivity next = nextOf(attr, ServiceInfoAttrNextActivity.class);
        // Only the two attributes still selected reach the server, stored as [1,2].
        assertEquals("[1,2]", server.find("service_profiles", "uid", "1003").get("attrs").toString());
        // The profile screen underneath picks up the saved attributes while the category screen is
        // open.
        waitFor("the attributes on the profile", () -> texts(info.findViewById(R.id.tag_flow_layout_attr)).contains("水电维修"));
        // tv_empty_prompt is visible while no category has been chosen.
        waitFor("no category yet", () -> !gone(next, R.id.tv_empty_prompt));
        chooseCategory(next, 0, 0); // 家电维修 / 空调维修: needs 制冷证
        chooseCategory(next, 1, 0); // 水电维修 / 水管维修
        // Choosing the same pair again is refused, so the chip list stays at two.
        chooseCategory(next, 0, 0);
        waitFor("a category once", () -> "您已经选过了".equals(toast()));
        assertEquals("[空调维修, 水管维修]", texts(next.findViewById(R.id.tag_flow_layout_attr)).toString());
        // The first certificate card, the 制冷证 card for 空调维修, is fetched once on the main thread
        // and reused by the steps below.
        ViewGroup card = onMain(() -> (ViewGroup) ((ViewGroup) next.findViewById(R.id.ll_card)).getChildAt(0));
        assertEquals("制冷证", ((android.widget.TextView) card.findViewById(R.id.tv_card_name)).getText().toString());
        // Submitting checks the card in order: first a missing number, then a missing photo, then
        // success.
        pressSays(next, R.id.tv_post, "请填写制冷证编号");
        onMain(() -> ((android.widget.EditText) card.findViewById(R.id.et_card_number)).setText("ZL2026088"));
        pressSays(next, R.id.tv_post, "请选择制冷证照片");
        pick(next, card.findViewById(R.id.rl_card_pic), photo("cert.png"));
        pressSays(next, R.id.tv_post, "提交成功，资质审核中");

        // service holds the two chosen categories as [11,21]. certs[0] has the typed number and a
        // URL under the server's files path, so the picked photo was uploaded.
        JsonObject profile = server.find("service_profiles", "uid", "1003");
        assertEquals("[11,21]", profile.get("service").toString());
        JsonObject cert = profile.getAsJsonArray("certs").get(0).getAsJsonObject();
        assertEquals("ZL2026088", cert.get("cert_no").getAsString());
        assertTrue(cert.get("url").getAsString().startsWith(server.baseUrl + "files/"));
        // After submission the card shows its under-review state.
        waitFor("the certificate under review", () -> texts(next.findViewById(R.id.ll_card)).contains("认证中"));
    }

    @Test
    public void areasAndTakingOrdersAreSavedAndShownOnTheNextLoad() throws Exception {
        // This user starts with a seeded profile (uid 1001) holding an area in 朝阳区 and the
        // attribute 家电维修.
        loggedInAs("13800000001", "123456");
        ServiceInfoActivity info = launch(ServiceInfoActivity.class);
        waitFor("the seeded area", () -> texts(info.findViewById(R.id.tag_flow_layout_area)).contains("北京市北京市朝阳区"));
        assertTrue(texts(info.findViewById(R.id.tag_flow_layout_attr)).contains("家电维修"));
        // One press on iv_get_order switches taking orders off, and the saved value is checked on
        // the user record as is_work 0.
        pressSays(info, R.id.iv_get_order, "已关闭接单");
        assertEquals(0, server.userByMobile("13800000001").get("is_work").getAsInt());

        click(info, R.id.ll_area);
        ServiceInfoAreaActivity area = (ServiceInfoAreaActivity) next(info);
        // The area screen loads the same saved area as the profile.
        waitFor("the saved area", () -> texts(area.findViewById(R.id.tag_flow_layout_area)).contains("北京市北京市朝阳区"));
        click(area, R.id.tv_add);
        chooseArea(0, 0, 1); // 北京市 朝阳区 again
        // The duplicate is refused and not added.
        waitFor("an area once", () -> "您已经选过了".equals(toast()));
        click(area, R.id.tv_add);
        chooseArea(1, 0, 1); // 河北省 石家庄市 桥西区
        click(area, R.id.tv_add);
        chooseArea(0, 0, 2); // 北京市 海淀区
        assertTrue(gone(area, R.id.tv_add)); // three at most
        // Removing chip 0 drops 北京市朝阳区, the first listed, leaving 桥西区 and 海淀区 in that order.
        onMain(() -> ((ViewGroup) area.findViewById(R.id.tag_flow_layout_area)).getChildAt(0).findViewById(R.id.iv_close).performClick());
        pressSays(area, R.id.tv_post, "保存成功");
        // The saved codes follow the chip order, 桥西区 first and then 海淀区, matching the profile text
        // checked next.
        assertEquals("[\"130104\",\"110108\"]", server.find("service_profiles", "uid", "1001").get("area").toString());
        waitFor("the profile's areas", () -> texts(info.findViewById(R.id.tag_flow_layout_area)).toString().equals("[河北省石家庄市桥西区, 北京市北京市海淀区]"));
        // Waits until the area list is shown again after the save before removing more chips.
        waitFor("the area screen's reload", () -> onMain(() -> area.findViewById(R.id.tag_flow_layout_area).isShown()));
        // Each removal shifts the next chip to index 0, so clicking child 0 twice empties the
        // list.
        for (int i = 0; i < 2; i++) onMain(() -> ((ViewGroup) area.findViewById(R.id.tag_flow_layout_area)).getChildAt(0).findViewById(R.id.iv_close).performClick());
        // Saving with no area is refused with the request to choose a service area.
        pressSays(area, R.id.tv_post, "请选择服务区域");
    }

    /**
     * Only GONE counts, so an INVISIBLE view is not gone. An id absent from the layout gives a
     * NullPointerException.
     */
    static boolean gone(android.app.Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.GONE;
    }

    /** Taps a category of ServiceInfoAttrActivity's grid by its name. */
    static void tapItem(android.app.Activity a, String name) {
        // The search runs on the main thread and sees only the grid's attached children, so an
        // item scrolled out of view is not found. Every child with a matching name is clicked.
        onMain(() -> {
            ViewGroup grid = a.findViewById(R.id.recyclerview);
            for (int i = 0; i < grid.getChildCount(); i++) {
                View item = grid.getChildAt(i);
                if (name.equals(((android.widget.TextView) item.findViewById(R.id.name_tv)).getText().toString())) item.performClick();
            }
        });
        idle();
    }

    /** The add button's ServiceAttrChooseDialog: an attribute and one of its categories. */
    static void chooseCategory(android.app.Activity a, int attr, int category) {
        // Wheel one picks the attribute, and wheel two picks a category by its position in that
        // attribute's list (0,0 is 空调维修, 1,0 is 水管维修). Both wheels are set in one main-thread step
        // before tv_ok confirms.
        click(a, R.id.tv_add);
        Dialog d = latestDialog();
        onMain(() -> {
            ((WheelView) d.findViewById(R.id.wheelview_one)).setCurrentItem(attr);
            ((WheelView) d.findViewById(R.id.wheelview_two)).setCurrentItem(category);
        });
        click(d.findViewById(R.id.tv_ok));
    }

    @Test
    public void removingACategoryKeepsTheCertificateFilledInForAnother() throws Exception {
        // The profile row is seeded straight into the server table with attributes already bound,
        // so opening ll_attr leads to the category screen rather than the attribute one.
        JsonObject profile = new JsonObject(); // attributes 家电维修 and 水电维修 bound, no category yet
        profile.addProperty("uid", "1003");
        profile.add("attrs", com.google.gson.JsonParser.parseString("[1,2]"));
        for (String k : new String[]{"service", "area", "certs"}) profile.add(k, new com.google.gson.JsonArray());
        server.table("service_profiles").add(profile);
        loggedInAs("13800000003", "123456");
        ServiceInfoActivity info = launch(ServiceInfoActivity.class);
        waitFor("the attributes", () -> texts(info.findViewById(R.id.tag_flow_layout_attr)).contains("水电维修"));
        click(info, R.id.ll_attr);
        ServiceInfoAttrNextActivity next = (ServiceInfoAttrNextActivity) next(info);
        waitFor("no category yet", () -> !gone(next, R.id.tv_empty_prompt));

        chooseCategory(next, 0, 0); // 空调维修: needs 制冷证
        ViewGroup card = onMain(() -> (ViewGroup) ((ViewGroup) next.findViewById(R.id.ll_card)).getChildAt(0));
        onMain(() -> ((android.widget.EditText) card.findViewById(R.id.et_card_number)).setText("ZL2026088"));
        pick(next, card.findViewById(R.id.rl_card_pic), photo("cert.png"));
        // A second category is added after the certificate is filled in; removing it then tests
        // that the first card keeps its input.
        chooseCategory(next, 1, 0); // 水管维修
        // Child 1 is 水管维修, the category just added.
        onMain(() -> ((ViewGroup) next.findViewById(R.id.tag_flow_layout_attr)).getChildAt(1).findViewById(R.id.iv_close).performClick());
        click(latestDialog().findViewById(R.id.yes_tv)); // 确定删除二级分类？
        assertEquals("[空调维修]", texts(next.findViewById(R.id.tag_flow_layout_attr)).toString());
        pressSays(next, R.id.tv_post, "提交成功，资质审核中");

        JsonObject saved = server.find("service_profiles", "uid", "1003");
        // Only 空调维修 is saved, and its certificate keeps the number and uploaded photo entered
        // before the removal.
        assertEquals("[11]", saved.get("service").toString());
        JsonObject cert = saved.getAsJsonArray("certs").get(0).getAsJsonObject();
        assertEquals("ZL2026088", cert.get("cert_no").getAsString());
        assertTrue(cert.get("url").getAsString().startsWith(server.baseUrl + "files/"));
    }
}
