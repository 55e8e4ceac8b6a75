/*
 * Drives the mall and the technician's own shop screens end to end under Robolectric, starting
 * from the logged-in home screen. Each test checks both what the screens show and what the fake
 * server's tables hold afterwards. The private helpers build each journey in order: home() logs in
 * and waits for the certified profile, mall() then opens the mall and waits for its recommended
 * goods, and goods() opens one goods' page from that list. View and adapter lookups run on the
 * main thread through onMain, and clicks are followed by idle so queued work settles before the
 * next check. The main field is set by home() and reused by later steps that return to the home
 * screen's entries.
 */
package com.pack.homeaccess.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.pack.homeaccess.android.entity.GoodsListEntity;
import com.pack.homeaccess.android.netrequest.RequestPage;
import com.pack.homeaccess.android.ui.MainActivity;
import com.pack.homeaccess.android.ui.index.MemberActivity;
import com.pack.homeaccess.android.ui.shop.GoodsDetActivity;
import com.pack.homeaccess.android.ui.shop.GoodsManagerActivity;
import com.pack.homeaccess.android.ui.shop.HotGoodsListActivity;
import com.pack.homeaccess.android.ui.shop.MarketSearchActivity;
import com.pack.homeaccess.android.ui.shop.MyGoodsOrderActivity;
import com.pack.homeaccess.android.ui.shop.ShareShopActivity;
import com.pack.homeaccess.android.ui.shop.ShopDetActivity;
import com.pack.homeaccess.android.ui.shop.ShoppingMainActivity;
import com.pack.homeaccess.android.ui.shop.SimpleShopInfoActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** J13: the mall and the technician's micro-shop, from the home screen. */
public class MallTest extends AppHost {

    /**
     * Set by home(); later steps in mall(), goods() and the tests click through it to reach the
     * home screen's entries again.
     */
    private MainActivity main;

    /** 张师傅 (certified) logged in, on the home screen with his profile loaded. */
    private MainActivity home() throws Exception {
        // Login and agreement come before launch, so MainActivity starts with a session already in
        // place.
        loggedInAs("13800000001", "123456");
        agreed();
        main = launch(MainActivity.class);
        // Waiting on both the applied-in title and auth status 1 means the certified profile is
        // loaded before any shop entry is clicked.
        waitFor("the profile", () -> text(main, R.id.tv_applyin_title).equals("入驻成功") && sp.getAuthStatus() == 1);
        return main;
    }

    private ShoppingMainActivity mall() throws Exception {
        home();
        click(main, R.id.ll_retail_shoppingcenter);
        // next(main) is taken as the activity the click started; the cast fails the test if a
        // different screen opened.
        ShoppingMainActivity mall = (ShoppingMainActivity) next(main);
        // Waiting for a known recommended item means the mall's first list request has been
        // answered before the caller interacts.
        waitFor("the recommended goods", () -> list(mall, R.id.rcy_recomd_goods).contains("淋浴花洒套装"));
        return mall;
    }

    /** From the mall's recommended goods to the goods' page. */
    private GoodsDetActivity goods(ShoppingMainActivity mall, String name) throws Exception {
        // Id 0 clicks the whole row, so the adapter's item click opens the goods' page.
        clickRow(mall.findViewById(R.id.rcy_recomd_goods), name, 0);
        GoodsDetActivity det = (GoodsDetActivity) next(mall);
        // Matching the description to the name shows the detail request for this goods item was
        // answered, not just that the screen opened.
        waitFor("the goods' page", () -> text(det, R.id.tv_goods_desc).equals(name));
        return det;
    }

    /**
     * Reads only the texts of views currently laid out, so rows scrolled out of sight are missed;
     * names() reads the adapter data instead.
     */
    private static List<String> list(Activity a, int id) {
        return texts(a.findViewById(id));
    }

    /** The names of the goods a list holds, scrolled out of sight or not. */
    private static List<String> names(Activity a, int id) {
        return onMain(() -> {
            List<String> out = new ArrayList<>();
            // Every adapter item is cast to GoodsListEntity, so a list bound to another item type
            // throws ClassCastException here.
            for (Object g : ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter()).getData()) {
                GoodsListEntity e = (GoodsListEntity) g;
                // Some entries wrap the goods in goods_info and others carry the name themselves;
                // the wrapped goods is used whenever present.
                out.add((e.getGoods_info() == null ? e : e.getGoods_info()).getName());
            }
            return out;
        });
    }

    private static boolean shown(Activity a, int id) {
        // Only VISIBLE counts, so INVISIBLE and GONE both give false.
        return onMain(() -> a.findViewById(id).getVisibility() == View.VISIBLE);
    }

    /** Clicks, in the row of a list under root that shows the text, the view id (0: the row). */
    private static void clickRow(View root, String text, int id) {
        onMain(() -> {
            View row = row(root, text);
            // Throwing inside onMain turns a missing row into a test failure that names the text
            // looked for.
            if (row == null) throw new AssertionError(text + " not in the list");
            (id == 0 ? row : row.findViewById(id)).performClick();
        });
        // idle runs the work the click queued, such as starting an activity, before the caller
        // looks for its result.
        idle();
    }

    private static View row(View v, String text) {
        // Inside a RecyclerView only its direct children, the rows, are checked, and the first
        // whose texts include the text is returned; a RecyclerView without a match gives null for
        // that branch.
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        } else if (v instanceof ViewGroup) {
            // Other view groups are walked depth-first in child order, so the first matching row
            // in that order wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = row(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    private static View textView(View v, String text) {
        // Returns the first TextView whose whole text equals the given one, depth-first;
        // visibility is not checked.
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = textView(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Counts the fake server's shop_goods rows for uid 1001 and the given goods id, whatever their
     * status, so a duplicate add would count 2.
     */
    private int myShopRows(int goodsId) {
        int n = 0;
        for (JsonElement e : server.table("shop_goods")) {
            if (e.getAsJsonObject().get("uid").getAsString().equals("1001") && e.getAsJsonObject().get("goods_id").getAsInt() == goodsId) n++;
        }
        return n;
    }

    /** Waits till the app's HTTP calls sent so far are answered, and their answers shown. */
    private static void answered() {
        // The dispatcher's executor is the pool OkHttp runs asynchronous calls on; the cast
        // exposes its task counts.
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().executorService();
        // Completed equals total only once every task submitted so far has finished; calls sent
        // after this point are not waited for.
        waitFor("the answers", () -> pool.getCompletedTaskCount() == pool.getTaskCount());
        // Answer callbacks posted to the main thread run during idle, so their results reach the
        // views.
        idle();
    }

    /** A pull to refresh: the layout tells its listener, as a finger's pull does. */
    private static void pull(View layout) throws Exception {
        // The layout keeps its refresh listener in the private field mListener, read here by
        // reflection so the test can call it directly.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing(true) does not notify the listener, so onRefresh is called right after it,
        // as a user's pull would do; a layout that is not a SwipeRefreshLayout fails the cast.
        onMain(() -> {
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) layout).setRefreshing(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
            return null;
        });
    }

    @Test
    public void theMallShowsItsGoodsAndACategorysGoods() throws Exception {
        ShoppingMainActivity mall = mall();
        assertTrue(list(mall, R.id.rcy_recomd_goods).containsAll(Arrays.asList("家用万用表", "空调清洗剂 500ml")));
        waitFor("the hot goods", () -> list(mall, R.id.rv_hot_goods).contains("不锈钢水龙头"));
        // names() reads the adapter, so this order also covers hot goods scrolled out of view,
        // which list() would miss.
        assertEquals(Arrays.asList("空调清洗剂 500ml", "不锈钢水龙头", "厨房重油污清洁剂", "管道疏通剂"), names(mall, R.id.rv_hot_goods));
        // equals checks both the categories and their order, with the all-goods entry first.
        waitFor("the categories", () -> list(mall, R.id.rcy_goods_catagory).equals(Arrays.asList("全部", "清洁用品", "水暖卫浴", "电工工具")));

        clickRow(mall.findViewById(R.id.rcy_goods_catagory), "电工工具", 0);
        waitFor("the category's goods", () -> list(mall, R.id.rcy_recomd_goods).contains("冲击钻"));
        assertEquals(Arrays.asList("家用万用表", "电笔", "绝缘胶布", "冲击钻", "五孔插座面板"), names(mall, R.id.rcy_recomd_goods));
        // Choosing a category hides the hot goods block; choosing the all entry below brings it
        // back.
        assertFalse(shown(mall, R.id.lly_hot_goods_container));

        clickRow(mall.findViewById(R.id.rcy_goods_catagory), "全部", 0);
        waitFor("the recommended goods again", () -> list(mall, R.id.rcy_recomd_goods).contains("淋浴花洒套装"));
        assertTrue(shown(mall, R.id.lly_hot_goods_container));

        // the banner (is_jump 2) opens the member centre
        waitFor("the banner", () -> ((ViewGroup) ((ViewGroup) mall.findViewById(R.id.banner)).getChildAt(0)).getChildCount() > 0);
        // The banner's first child holds its pages; its first page is clicked once the wait above
        // has seen it filled.
        click(((ViewGroup) ((ViewGroup) mall.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0));
        // Only the started intent is checked; the member screen itself is not run.
        assertEquals(MemberActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSearchFindsGoodsOnSaleAndNoHitShowsTheEmptyState() throws Exception {
        ShoppingMainActivity mall = mall();
        click(mall, R.id.lly_search);
        MarketSearchActivity search = (MarketSearchActivity) next(mall);

        onMain(() -> search.findViewById(R.id.et_search).requestFocus());
        type(search, R.id.et_search, "冰箱");
        click(search, R.id.tv_search);
        waitFor("the empty state", () -> shown(search, R.id.tv_empty));
        // With no hit the adapter holds nothing, matching the empty view shown.
        assertTrue(names(search, R.id.rcy_list).isEmpty());

        type(search, R.id.et_search, "水龙头");
        click(search, R.id.tv_search);
        waitFor("the goods found", () -> list(search, R.id.rcy_list).contains("不锈钢水龙头"));
        assertEquals(Arrays.asList("不锈钢水龙头"), names(search, R.id.rcy_list)); // 老款水龙头 is off the platform
        assertFalse(shown(search, R.id.tv_empty));

        clickRow(search.findViewById(R.id.rcy_list), "不锈钢水龙头", 0);
        GoodsDetActivity det = (GoodsDetActivity) next(search);
        waitFor("the goods' page", () -> text(det, R.id.tv_goods_desc).equals("不锈钢水龙头"));
        assertEquals("平台价：￥128.00", text(det, R.id.tv_sale_price));
        assertEquals("家通达自营", text(det, R.id.tv_shop_name));
        assertEquals("推荐", text(det, R.id.tv_tag));
        assertEquals("销量32", text(det, R.id.tv_sale_amount));
        assertEquals("库存50", text(det, R.id.tv_goods_amount));
        // Goods not yet in the shop offer the add button on their page.
        assertTrue(shown(det, R.id.tv_add_to_shop));
    }

    @Test
    public void goodsAddedToMyShopShowInMyGoodsOnceEvenIfAddedTwice() throws Exception {
        ShoppingMainActivity mall = mall();
        GoodsDetActivity first = goods(mall, "淋浴花洒套装");
        // Both pages are opened before either adds, so the second still shows the add button and
        // can send a second add request.
        GoodsDetActivity second = goods(mall, "淋浴花洒套装");
        assertTrue(shown(second, R.id.tv_add_to_shop));

        click(first, R.id.tv_add_to_shop);
        waitFor("the goods in my shop", () -> "上架成功".equals(toast()) && !shown(first, R.id.tv_add_to_shop));
        assertTrue(shown(first, R.id.lly_share_single));
        click(second, R.id.tv_add_to_shop);
        // The second page hides its button after its own request too.
        waitFor("the second add", () -> !shown(second, R.id.tv_add_to_shop));
        // After both adds the server still keeps a single shop_goods row for goods 306.
        assertEquals(1, myShopRows(306));

        // a goods' page opened now knows it is in my shop
        GoodsDetActivity third = goods(mall, "淋浴花洒套装");
        assertFalse(shown(third, R.id.tv_add_to_shop));

        click(main, R.id.ll_up_goods);
        GoodsManagerActivity mine = (GoodsManagerActivity) next(main);
        waitFor("my goods", () -> names(mine, R.id.rcy_view).contains("淋浴花洒套装"));
        // frequency guards against the list showing the goods twice even though the server keeps
        // one row.
        assertEquals(1, Collections.frequency(names(mine, R.id.rcy_view), "淋浴花洒套装"));
    }

    @Test
    public void goodsTakenOffOrDeletedLeaveMyGoods() throws Exception {
        home();
        click(main, R.id.ll_up_goods);
        GoodsManagerActivity mine = (GoodsManagerActivity) next(main);
        waitFor("my goods on sale", () -> names(mine, R.id.rcy_view).equals(Arrays.asList("老款水龙头", "空调清洗剂 500ml")));
        View rows = mine.findViewById(R.id.rcy_view);

        // The manage button on the on-sale tab switches the batch action to taking off, as the
        // label checked next shows.
        click(mine, R.id.tv_up_goods);
        assertEquals("下架", text(mine, R.id.tv_do_goods));
        click(mine, R.id.tv_do_goods);
        // With nothing ticked the action only toasts a reminder.
        assertEquals("请选择商品", toast());
        // Each row's tv_edit_item ticks that goods for the batch action.
        clickRow(rows, "空调清洗剂 500ml", R.id.tv_edit_item);
        click(mine, R.id.tv_do_goods);
        waitFor("the goods taken off", () -> names(mine, R.id.rcy_view).equals(Arrays.asList("老款水龙头")));
        assertEquals("下架成功", toast());
        // After the action the screen returns to its normal, non-editing layout.
        assertTrue(shown(mine, R.id.container_normal));

        // rb_right switches to the taken-off tab, which now includes the goods just taken off.
        click(mine, R.id.rb_right);
        waitFor("my goods taken off", () -> names(mine, R.id.rcy_view).equals(Arrays.asList("家用万用表", "空调清洗剂 500ml")));
        click(mine, R.id.tv_delete_goods);
        clickRow(rows, "家用万用表", R.id.tv_edit_item);
        click(mine, R.id.tv_do_goods);
        waitFor("the goods deleted", () -> names(mine, R.id.rcy_view).equals(Arrays.asList("空调清洗剂 500ml")));
        // No shop_goods row of uid 1001 for goods id 303 is left after the delete.
        assertEquals(0, myShopRows(303));
    }

    @Test
    public void aShopShowsItsGoodsSortedAndItsDetails() throws Exception {
        GoodsDetActivity det = goods(mall(), "空调清洗剂 500ml");
        // The goods' page shows one review's author and text.
        assertEquals(Arrays.asList("王女士", "师傅推荐的，好用"), Arrays.asList(text(det, R.id.tv_evalue_name), text(det, R.id.tv_evalue_desc)));
        waitFor("the goods' description", () -> list(det, R.id.rcy_det_info).contains("高效去污，不伤空调翅片"));

        click(det, R.id.tv_shop_main);
        ShopDetActivity shop = (ShopDetActivity) next(det);
        waitFor("the shop", () -> text(shop, R.id.tv_shop_name).equals("家通达自营"));
        // The shop lists four goods and the one checked below is not among them.
        waitFor("its goods", () -> names(shop, R.id.recyclerView).size() == 4);
        assertFalse(names(shop, R.id.recyclerView).contains("家用万用表"));

        click(shop, R.id.tv_sort_price);
        // Price sort puts the dearest first; the sale sort below puts best sellers first.
        waitFor("dearest first", () -> names(shop, R.id.recyclerView).equals(Arrays.asList("不锈钢水龙头", "空调清洗剂 500ml", "厨房重油污清洁剂", "管道疏通剂")));
        click(shop, R.id.tv_sort_sale);
        waitFor("best selling first", () -> names(shop, R.id.recyclerView).equals(Arrays.asList("厨房重油污清洁剂", "空调清洗剂 500ml", "管道疏通剂", "不锈钢水龙头")));

        click(shop, R.id.tv_shop_name);
        SimpleShopInfoActivity info = (SimpleShopInfoActivity) next(shop);
        assertEquals("平台自营，正品保障", text(info, R.id.tv_desc));
        assertEquals("北京市朝阳区望京西路12号", text(info, R.id.tv_address));
    }

    @Test
    public void theHotGoodsSecondPageFollowsTheFirst() throws Exception {
        home();
        click(main, R.id.tv_hot_goods_more);
        HotGoodsListActivity hot = (HotGoodsListActivity) next(main);
        // The first page holds ten goods; scrolling to the end asks for the next page.
        waitFor("the first page", () -> names(hot, R.id.rcy_list).size() == 10);
        List<String> first = names(hot, R.id.rcy_list);
        assertEquals("空调清洗剂 500ml", first.get(0));

        // A scroll far past the end reaches the last row, which triggers loading more.
        onMain(() -> hot.findViewById(R.id.rcy_list).scrollBy(0, 100000));
        waitFor("the second page", () -> names(hot, R.id.rcy_list).size() == 11);
        // The second page is appended, so the first ten stay in place and in order, with one more
        // after them.
        assertEquals(first, names(hot, R.id.rcy_list).subList(0, 10));
        assertEquals("五孔插座面板", names(hot, R.id.rcy_list).get(10));
    }

    @Test
    public void aGoodsCardWithItsCodeIsSaved() throws Exception {
        GoodsDetActivity det = goods(mall(), "空调清洗剂 500ml");
        click(det, R.id.tv_simple_share);
        // The row with this label in the share dialog opens the goods card.
        clickRow(latestDialog().getWindow().getDecorView(), "生成卡片保存分享", 0);
        waitFor("the goods card", () -> texts(latestDialog().getWindow().getDecorView()).contains("空调清洗剂 500ml"));
        View card = latestDialog().getWindow().getDecorView();
        // The card carries the technician's name and the goods' price.
        assertTrue(texts(card).containsAll(Arrays.asList("张师傅", "39.90")));

        // The save button's id comes from the com.caltezo resources, not the app's R.
        click(card.findViewById(com.caltezo.R.id.tv_shave));
        assertEquals("保存成功", toast());
        // Saving also closes the card dialog.
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void myMallOrdersShowAfterAServerError() throws Exception {
        home();
        // Only the mall order request fails; the home screen's other requests are answered.
        server.failing(RequestPage.ORDER_MALL);
        // Tab 2 is the me tab, where the order centre entry sits once the profile has loaded.
        onMain(() -> main.changeTab(2));
        waitFor("the profile", () -> text(main, R.id.tv_user_name).equals("张师傅"));
        click(main, R.id.ll_order_center);
        MyGoodsOrderActivity orders = (MyGoodsOrderActivity) next(main);
        waitFor("the error page", () -> texts(orders.findViewById(R.id.loadDataView)).contains("加载失败，点击重试"));

        // reset clears the failing request; the login is set again before the retry.
        server.reset();
        loggedInAs("13800000001", "123456");
        // The retry listener sits on the error text's parent, so the click goes there.
        onMain(() -> ((View) textView(orders.findViewById(R.id.loadDataView), "加载失败，点击重试").getParent()).performClick());
        waitFor("my orders", () -> list(orders, R.id.recyclerView).contains("订单号：M202611160002"));
        assertFalse(list(orders, R.id.recyclerView).contains("订单号：M202611170003"));
        List<String> shown = list(orders, R.id.recyclerView);
        // The first order's rows read in this order: shop, status, number, goods, spec, price,
        // count, item total and amount.
        assertEquals(Arrays.asList("家通达自营", "已完成", "订单号：M202611160002", "空调清洗剂 500ml", "500ml", "￥79.80", "x2", "共2件商品", "订单金额 ¥ 79.80"),
                shown.subList(0, 9));
        assertTrue(shown.containsAll(Arrays.asList("订单号：M202611150001", "待收货")));
    }

    @Test
    public void myMicroShopShowsMyHotAndOnSaleGoods() throws Exception {
        home();
        click(main, R.id.ll_spread_store);
        ShareShopActivity shop = (ShareShopActivity) next(main);
        assertEquals(Arrays.asList("4.9星级", "家电维修十年，准时上门"), Arrays.asList(text(shop, R.id.tv_level), text(shop, R.id.tv_desc)));
        // The certified badge shows for this user.
        assertTrue(shown(shop, R.id.tv_auth));
        // The hot goods card shows only after its request is answered.
        waitFor("my hot goods", () -> shown(shop, R.id.cv_hot_goods_container));
        assertEquals(Arrays.asList("空调清洗剂 500ml"), names(shop, R.id.hot_goods_rcv));
        waitFor("my goods on sale", () -> names(shop, R.id.sale_goods_rcv).equals(Arrays.asList("老款水龙头", "空调清洗剂 500ml")));

        click(shop, R.id.tv_hot_goods_more);
        HotGoodsListActivity hot = (HotGoodsListActivity) next(shop);
        waitFor("my shop's hot goods", () -> !names(hot, R.id.rcy_list).isEmpty());
        // Opened from the shop, the hot list holds the shop's own hot goods, not the mall's.
        assertEquals(Arrays.asList("空调清洗剂 500ml"), names(hot, R.id.rcy_list));
    }

    @Test
    public void myGoodsCardShowsMySignature() throws Exception {
        home();
        click(main, R.id.ll_up_goods);
        GoodsManagerActivity mine = (GoodsManagerActivity) next(main);
        waitFor("my goods on sale", () -> names(mine, R.id.rcy_view).contains("空调清洗剂 500ml"));
        // iv_share in a goods row opens the same share dialog as the goods' page.
        clickRow(mine.findViewById(R.id.rcy_view), "空调清洗剂 500ml", R.id.iv_share);
        clickRow(latestDialog().getWindow().getDecorView(), "生成卡片保存分享", 0);
        waitFor("the goods card", () -> texts(latestDialog().getWindow().getDecorView()).contains("空调清洗剂 500ml"));
        // Opened from my goods, the card also carries the shop's description.
        assertTrue(texts(latestDialog().getWindow().getDecorView()).containsAll(Arrays.asList("张师傅", "家电维修十年，准时上门")));
    }

    @Test
    public void aFailedRequestEndsTheShopScreensWaiting() throws Exception {
        ShoppingMainActivity mall = mall();
        waitFor("the categories", () -> list(mall, R.id.rcy_goods_catagory).contains("电工工具"));
        // Each failing request below is checked by its loading dialog being dismissed rather than
        // left showing.
        server.failing(RequestPage.GOODS_LIST);
        clickRow(mall.findViewById(R.id.rcy_goods_catagory), "电工工具", 0);
        // The loading dialog is taken right after the click, before the failed answer arrives.
        android.app.Dialog category = latestDialog();
        waitFor("the category's failure", () -> !category.isShowing());
        // The failure toasts the library's network error text.
        assertEquals(app.getString(R.string.lib_net_errors), toast());

        GoodsDetActivity det = goods(mall, "淋浴花洒套装");
        server.failing(RequestPage.GOODS_PUTGOODS);
        click(det, R.id.tv_add_to_shop);
        android.app.Dialog adding = latestDialog();
        waitFor("the add's failure", () -> !adding.isShowing());
        // A failed add leaves the add button in place.
        assertTrue(shown(det, R.id.tv_add_to_shop));

        click(main, R.id.ll_up_goods);
        GoodsManagerActivity mine = (GoodsManagerActivity) next(main);
        waitFor("my goods on sale", () -> names(mine, R.id.rcy_view).contains("老款水龙头"));
        server.failing(RequestPage.SHOP_GOODS);
        click(mine, R.id.rb_right);
        android.app.Dialog tab = latestDialog();
        // The tab switch's dialog also ends on failure.
        waitFor("the tab's failure", () -> !tab.isShowing());
    }

    @Test
    public void aGoodsPageKeepsItsAddWhenRefusedAndOffersNoShareWithoutItsGoods() throws Exception {
        ShoppingMainActivity mall = mall();
        GoodsDetActivity det = goods(mall, "淋浴花洒套装");
        // The edit holds the server's lock, as the other server edits in these tests do.
        synchronized (server) {
            server.find("goods", "goods_id", "306").addProperty("status", 0); // the platform takes it off meanwhile
        }
        click(det, R.id.tv_add_to_shop);
        waitFor("the refusal", () -> "商品已下架".equals(toast()));
        // The refused add keeps the add button and offers no share of the single goods.
        assertTrue(shown(det, R.id.tv_add_to_shop));
        assertFalse(shown(det, R.id.lly_share_single));

        // A fresh page is opened for the goods now off sale.
        clickRow(mall.findViewById(R.id.rcy_recomd_goods), "淋浴花洒套装", 0);
        GoodsDetActivity gone = (GoodsDetActivity) next(mall);
        // Once the page's requests are answered, share is clicked and no dialog is left showing.
        answered();
        click(gone, R.id.tv_simple_share);
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void myShopsHotGoodsStayMineAtTheirEndAndOnRefresh() throws Exception {
        synchronized (server) { // eleven hot goods in my shop
            // Ten more rows for uid 1001, each with status 1, join the one already there.
            for (int id : new int[]{302, 304, 305, 306, 307, 308, 309, 310, 311, 312}) {
                com.google.gson.JsonObject r = new com.google.gson.JsonObject();
                // newId gives each added row its own id.
                r.addProperty("id", server.newId());
                r.addProperty("uid", "1001");
                r.addProperty("goods_id", id);
                r.addProperty("status", 1);
                r.addProperty("create_time", "2026-11-20 09:00");
                server.table("shop_goods").add(r);
            }
        }
        home();
        click(main, R.id.ll_spread_store);
        ShareShopActivity shop = (ShareShopActivity) next(main);
        waitFor("my hot goods", () -> shown(shop, R.id.cv_hot_goods_container));
        click(shop, R.id.tv_hot_goods_more);
        HotGoodsListActivity hot = (HotGoodsListActivity) next(shop);
        // The wait for eleven names covers all of the shop's hot goods.
        waitFor("my shop's hot goods", () -> names(hot, R.id.rcy_list).size() == 11);
        List<String> mine = names(hot, R.id.rcy_list);

        // Scrolling to the end may ask for more; after answered the list must be unchanged, so
        // nothing from the mall is appended.
        onMain(() -> hot.findViewById(R.id.rcy_list).scrollBy(0, 100000));
        answered();
        assertEquals(mine, names(hot, R.id.rcy_list));

        // A pull refresh reloads the list, which must still hold only the shop's goods in the same
        // order.
        pull(hot.findViewById(R.id.loadDataView));
        answered();
        assertEquals(mine, names(hot, R.id.rcy_list));
    }
}
