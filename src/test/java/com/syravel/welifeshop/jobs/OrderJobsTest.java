/*
 * Robolectric tests of the orders hub and of a shop order's list and detail screens. openHub logs
 * in and opens the hub from the Me tab. openDetail stages ORDERS and DETAIL, opens 商城订单, taps the
 * store row and waits for the waybill line, so the detail tests start from a fully loaded detail
 * screen. The tests then confirm, delay, track, review, complain about and chase that order, check
 * where each hub entry leads, and check the list tabs' status and paging parameters. sure,
 * dialogShows and count are package-level helpers that the other job tests use too. All request
 * assertions read parameters that the app sent, through Host.last or the request log.
 */
package com.syravel.welifeshop.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.Host;
import com.syravel.welifeshop.presentation.view.activity.MainPageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 47-50: the orders hub, shop orders, an order's detail (confirm, delay, tracking), review, complain and chase. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * JUnit builds a new instance of this class for each test method, so each test gets its own
     * rule object.
     */
    @Rule public final Host.Screens screens = new Host.Screens();

    /**
     * One order with status "3", which the list shows as 待收货. Its total line comes from
     * totalGoodsAmount "2" and unit_str, and storeId S7 comes back later as the detail request's
     * store_id.
     */
    static final String ORDERS = "[{\"id\":\"O100\",\"status\":\"3\",\"unit_str\":\"¥99.00\",\"goods\":{\"storeName\":\"茶叶小铺\",\"storeId\":\"S7\","
            + "\"totalGoodsAmount\":\"2\",\"goods\":[{\"name\":\"龙井礼盒\",\"goods_amount\":\"2\",\"image\":\"\"}]}}]";
    /**
     * PAYC "120" and TGEDC "30" appear on the detail as 本店支付 and 推广额度. The button flags are all
     * "1" so the confirm, delay, review, complaint and chase controls the tests tap are present.
     * waybill_id YT123 is the text that openDetail waits for.
     */
    static final String DETAIL = "{\"orderInfo\":{\"id\":\"O100\",\"pay_time\":\"2026-12-01\",\"note\":\"轻放\",\"PAYC\":\"120\",\"TGEDC\":\"30\","
            + "\"TGZSC\":\"5\",\"JLEDC\":\"8\",\"totalGoodsAmount\":\"2\",\"unit_str\":\"¥99.00\",\"pay_type\":\"余额支付\",\"status\":\"已发货\"},"
            + "\"orderWaybill\":{\"receiver\":\"王五\",\"receiver_phone\":\"13900000000\",\"receiver_address\":\"杭州西湖路1号\"},"
            + "\"orderGoods\":[{\"storeName\":\"茶叶小铺\",\"goods\":[{\"goods_id\":\"G1\",\"orders_id\":\"O100\",\"goods_name\":\"龙井礼盒\",\"goods_amount\":\"2\","
            + "\"waybill_id\":\"YT123\",\"delivery_company\":\"圆通\",\"confirmBtn\":\"1\",\"delayBtn\":\"1\",\"autoConfrimTime\":\"7天\","
            + "\"commentBtn\":\"1\",\"ts\":\"1\",\"cd\":\"1\",\"belong\":\"S7\"}]}]}";

    /** Me → 我的订单 (logged in). */
    static Activity openHub() {
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        Host.api().put("user.isComplainted", "\"0\"");
        Host.login();
        MainPageActivity main = Host.start();
        Host.tap(Host.find(main.getWindow().getDecorView(), "我的"));
        // menu2 is the Me tab's entry for the orders hub. The hub is returned as soon as it has
        // started, with no wait for any content.
        Host.tap(main.findViewById(R.id.person_center_mainactivity_menu2));
        return Host.next(main);
    }

    /** Hub → 商城订单 → the order's row → its detail. */
    static Activity openDetail() {
        // Both replies are staged before the hub opens, so they are in place when the list and the
        // detail make their requests.
        Host.api().put("orders.list", ORDERS);
        Host.api().put("orders/detailV2App", DETAIL);
        Activity hub = openHub();
        Host.tap(hub.findViewById(R.id.usermanager_order_select_menu1));
        final Activity orders = Host.next(hub);
        Host.await(() -> Host.text(orders).contains("共2件商品  合计 ：¥99.00"));
        assertTrue(Host.text(orders).contains("待收货"));
        Host.tap(Host.find(orders.getWindow().getDecorView(), "茶叶小铺"));
        final Activity detail = Host.next(orders);
        Host.await(() -> Host.text(detail).contains("运单号：YT123"));
        return detail;
    }

    /**
     * The NEGATIVE button is the one that agrees in these dialogs: each test that calls this then
     * sees its confirm or delay request go out. The cast fails if the dialog with this message is
     * not an AlertDialog.
     */
    static void sure(String message) {
        AlertDialog ask = (AlertDialog) Host.dialog(message);
        Host.tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
    }

    @Test
    public void theHubOpensEachOfItsTwelveEntries() {
        Activity hub = openHub();
        // These are the twelve hub entry ids, starting with menu_1, the fuel entry used in
        // OrderListsJobsTest.
        int[] menus = {R.id.usermanager_order_select_menu_1, R.id.usermanager_order_select_menu0, R.id.usermanager_order_select_menu1,
                R.id.usermanager_order_select_menu2, R.id.usermanager_order_select_menu3, R.id.usermanager_order_select_menu4,
                R.id.usermanager_order_select_menu5, R.id.usermanager_order_select_menu6, R.id.usermanager_order_select_menu7,
                R.id.usermanager_order_select_menu8, R.id.usermanager_order_select_menu9, R.id.usermanager_order_select_menu10};
        // The expected screens are aligned by index with menus. Several entries open the same
        // screen class.
        String[] screens = {"OrderOilActivity", "OrderDeductionActivity", "ShopOrderActivity", "SettlementOrderActivity",
                "OrderAllotmentActivity", "LeaseBicycleOrderListActivity", "TradeListActivity", "SmallChangeTradeLogListActivity",
                "OrderAllotmentActivity", "SmallChangeTradeLogListActivity", "OrderAllotmentActivity", "SmallChangeTradeLogListActivity"};
        for (int i = 0; i < menus.length; i++) {
            Host.tap(hub.findViewById(menus[i]));
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass sees
            // only the start caused by its own tap. The hub stays the current screen throughout
            // the loop.
            String started = shadowOf(hub).getNextStartedActivity().getComponent().getClassName();
            // The text after the last dot is the simple class name.
            assertEquals(screens[i], started.substring(started.lastIndexOf('.') + 1));
        }
    }

    @Test
    public void aShopOrderShowsItsDetailAndIsConfirmed() {
        Host.api().put("orders.confirmV2", "{}");
        Activity detail = openDetail();
        String shown = Host.text(detail);
        // The trailing spaces after 120 and 30 are part of the expected text.
        assertTrue(shown, shown.contains("王五") && shown.contains("留言：轻放") && shown.contains("本店支付：120 ")
                && shown.contains("推广额度：30 ") && shown.contains("商品已发货") && shown.contains("7天自动确认收货"));
        // The detail request carries the order id, the storeId from ORDERS and the list status
        // "3".
        assertEquals("O100", Host.last("orders/detailV2App").params.get("orders_id"));
        assertEquals("S7", Host.last("orders/detailV2App").params.get("store_id"));
        assertEquals("3", Host.last("orders/detailV2App").params.get("status"));

        Host.tap(Host.find(detail.getWindow().getDecorView(), "确认收货"));
        // Without agreeing in this dialog, no orders.confirmV2 request is sent and the status text
        // never changes.
        sure("是否确认收货");
        Host.await(() -> Host.text(detail).contains("已收货"));
        assertEquals("G1", Host.last("orders.confirmV2").params.get("goods_id"));
        assertEquals("O100", Host.last("orders.confirmV2").params.get("orders_id"));
    }

    @Test
    public void delayReloadsTheDetailAndTheWaybillOpensTracking() {
        Host.api().put("orders.delay", "{}");
        Host.api().put("express.getExpressMessage", "\"https://track.example/YT123\"");
        final Activity detail = openDetail();
        // The detail loads are counted now, so that the wait below can detect exactly one reload
        // caused by the delay.
        int loads = count("orders/detailV2App");

        Host.tap(detail.findViewById(R.id.usermanager_layout_order_buy_product_dec_list_item_delay));
        sure("是否延迟收货");
        // A confirmed delay reloads the whole detail once, rather than editing the row in place.
        Host.await(() -> count("orders/detailV2App") == loads + 1);
        assertEquals("G1", Host.last("orders.delay").params.get("goods_id"));

        Host.tap(Host.find(detail.getWindow().getDecorView(), "运单号：YT123"));
        // The tracking screen starts only after the express reply arrives, so the test waits for a
        // queued start before reading the request.
        Host.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals("YT123", Host.last("express.getExpressMessage").params.get("order_no"));
        // The tracking request asks for rtype "html" and passes the waybill number as order_no.
        assertEquals("html", Host.last("express.getExpressMessage").params.get("rtype"));
        Activity web = Host.next(detail);
        // The URL string from the reply is passed on unchanged as the "url" extra.
        assertEquals("https://track.example/YT123", web.getIntent().getStringExtra("url"));
    }

    @Test
    public void aBoughtProductIsReviewedWithStarsAndTags() {
        // There are two tags with values t1 and t2. Only 包装精美 (t2) is tapped below.
        Host.api().put("goods.getGoodsCommentContentTag", "{\"data\":[{\"name\":\"口感好\",\"value\":\"t1\"},{\"name\":\"包装精美\",\"value\":\"t2\"}]}");
        Host.api().put("goods.goodsComment", "{}");
        Activity detail = openDetail();
        Host.tap(Host.find(detail.getWindow().getDecorView(), "评价"));
        final Activity review = Host.next(detail);
        Host.await(() -> Host.text(review).contains("包装精美"));
        assertEquals("G1", Host.last("goods.getGoodsCommentContentTag").params.get("product_id"));
        assertTrue(Host.text(review).contains("龙井礼盒"));

        // The second star inside the third rating row is tapped, and every other row keeps its
        // default.
        View stars = review.findViewById(R.id.order_activity_order_evaluate_list_item_rating3);
        Host.tap(stars.findViewById(com.syravel.welifeshop.external.R.id.rating2));
        Host.tap(Host.find(review.getWindow().getDecorView(), "包装精美"));
        Host.tap(review.findViewById(R.id.order_activity_order_evaluate_sure));
        Host.await(() -> review.isFinishing());
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        java.util.Map<String, String> sent = Host.last("goods.goodsComment").params;
        // Worked example: the third row set to 2 stars is logistics_company_service, and the other
        // three ratings stay at 5, giving 5/5/2/5. content_tag is t2, and pic is empty, which
        // leaves the trailing slash.
        assertEquals("G1/O100/5/5/2/5/t2/", sent.get("goods_id") + "/" + sent.get("order_id") + "/" + sent.get("baby_and_description_match") + "/"
                + sent.get("seller_shipping_speed") + "/" + sent.get("logistics_company_service") + "/" + sent.get("logistics_person_service") + "/"
                + sent.get("content_tag") + "/" + sent.get("pic"));
    }

    @Test
    public void anOrderIsComplainedAboutAndChased() {
        Host.api().put("complaint.AddOrderComplaint", "{}");
        // The chase reply is a failure with code "02". Its toast is expected as the message, then
        // a colon, then the code.
        Host.api().put("complaint.orderReminder", "{\"code\":\"02\",\"msg\":\"今日已催过单\"}");
        Activity detail = openDetail();
        Host.tap(Host.find(detail.getWindow().getDecorView(), "投诉"));
        final Activity complain = Host.next(detail);
        assertTrue(Host.text(complain), Host.text(complain).contains("茶叶小铺\n投诉人手机号\n13800000000\n")); // the user's own phone, under its word
        Host.fill(complain.getWindow().getDecorView(), "投诉人手机号", "13700000000");
        Host.fill(complain.getWindow().getDecorView(), "投诉内容", "迟迟不发货");
        Host.tap(complain.findViewById(R.id.usermanager_complaint_shop_add_sure));
        Host.await(() -> dialogShows("投诉成功"));
        java.util.Map<String, String> sent = Host.last("complaint.AddOrderComplaint").params;
        // The complaint text goes out as context, the store id S7 goes out as company_id, and the
        // typed phone replaces the one prefilled.
        assertEquals("O100/S7/迟迟不发货/13700000000/G1", sent.get("orders_id") + "/" + sent.get("company_id") + "/" + sent.get("context") + "/"
                + sent.get("phone") + "/" + sent.get("goods_id"));

        // The chase screen is started from the detail, which is still open, and it uses the same
        // submit button id as the complaint screen.
        Host.tap(Host.find(detail.getWindow().getDecorView(), "提醒发货"));
        final Activity chase = Host.next(detail);
        Host.fill(chase.getWindow().getDecorView(), "投诉内容", "请尽快");
        Host.tap(chase.findViewById(R.id.usermanager_complaint_shop_add_sure));
        Host.await(() -> "今日已催过单:02".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请尽快", Host.last("complaint.orderReminder").params.get("note"));
        assertEquals("G1", Host.last("complaint.orderReminder").params.get("goods_id"));
    }

    @Test
    public void shopOrderTabsAskTheirStatusAndPageByEight() {
        Host.api().put("orders.list", ORDERS);
        Activity hub = openHub();
        Host.tap(hub.findViewById(R.id.usermanager_order_select_menu1));
        final Activity orders = Host.next(hub);
        // At least three list requests must exist before the sets are compared, because more than
        // one tab loads on opening.
        Host.await(() -> count("orders.list") >= 3 && Host.text(orders).contains("茶叶小铺"));
        java.util.Set<String> statuses = new java.util.HashSet<>();
        for (standin.shopapi.ShopApiServer.Request r : Host.api().requests()) {
            if (r.method.equals("orders.list")) {
                // Each request is keyed as type:status:start:limit. The expected "1::0:8" is the
                // request whose status value is empty.
                statuses.add(r.params.get("type") + ":" + r.params.get("status") + ":" + r.params.get("start") + ":" + r.params.get("limit"));
            }
        }
        // containsAll lets through extra requests. It only demands that the all, 23 and 4 tabs
        // each asked for their first page of 8.
        assertTrue(statuses.toString(), statuses.containsAll(java.util.Arrays.asList("1::0:8", "1:23:0:8", "1:4:0:8")));

        // to 已完成 and back to 待收货, two tabs apart: its orders are still there, and no page past the last was asked
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) orders.findViewById(R.id.order_activity_shop_order_viewpager);
        Host.tap(Host.find(orders.getWindow().getDecorView(), "已完成"));
        Host.settle(pager);
        // Opening 已完成 is confirmed by its request for status "5".
        Host.await(() -> "5".equals(Host.last("orders.list").params.get("status")));
        Host.tap(Host.find(orders.getWindow().getDecorView(), "待收货"));
        Host.settle(pager);
        View shown = null;
        // A ViewPager keeps pages that are off screen as children, so the visible page is the one
        // whose left edge equals the pager's scrollX.
        for (int i = 0; i < pager.getChildCount(); i++) {
            shown = pager.getChildAt(i).getLeft() == pager.getScrollX() ? pager.getChildAt(i) : shown;
        }
        assertTrue(Host.text(shown).contains("茶叶小铺"));
        for (standin.shopapi.ShopApiServer.Request r : Host.api().requests()) {
            // Every list request made so far must have start "0": going to another tab and back
            // must not have paged any tab.
            assertEquals("0", r.method.equals("orders.list") ? r.params.get("start") : "0");
        }

        // the shown tab (待收货, created first) is pulled at its end
        OrderListsJobsTest.pull(orders.findViewById(R.id.order_layout_shop_order_list_listview));
        // The next page starts at 8, the offset after one full page of limit 8. Status "23" shows
        // it is the 待收货 tab that paged.
        Host.await(() -> "8".equals(Host.last("orders.list").params.get("start")));
        assertEquals("23", Host.last("orders.list").params.get("status"));
    }

    /**
     * Robolectric's shown-dialog list also keeps dialogs that were shown earlier. isShowing limits
     * the check to dialogs still open.
     */
    static boolean dialogShows(String text) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && Host.text(d.getWindow().getDecorView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The count covers every request recorded in the test so far. Callers take a value before an
     * action and compare it with the value after.
     */
    static int count(String method) {
        int n = 0;
        for (Object r : Host.api().requests()) {
            n += ((standin.shopapi.ShopApiServer.Request) r).method.equals(method) ? 1 : 0;
        }
        return n;
    }
}
