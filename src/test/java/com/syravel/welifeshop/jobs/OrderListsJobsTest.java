/*
 * Robolectric tests of the hub's other order lists, each reached through OrderJobsTest.openHub
 * after its replies are staged. The LCB test goes from list to detail, confirm and tracking. The
 * settlement test checks the list row and the detail's amounts, and the deduction test checks the
 * list and a refund asked for through a dialog. The fuel test pages until an empty page arrives
 * and then checks that a further pull sends nothing. pull invokes a pull-to-refresh list's
 * listener by reflection. morePages reads the fuel screen's presenter state by reflection, so the
 * test can tell when the empty page has been taken in.
 */
package com.syravel.welifeshop.jobs;

import android.app.Activity;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.Host;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 52-55: allotment / LCB / YTB orders (detail, confirm), settlement (payment) orders, deduction-coupon orders and a refund, fuel orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderListsJobsTest {
    /**
     * JUnit builds a new instance of this class for each test method, so each test gets its own
     * rule object.
     */
    @Rule public final Host.Screens screens = new Host.Screens();

    @Test
    public void anLcbOrderIsListedDetailedAndConfirmed() {
        // One page of one. money "300" and unit 链仓宝 make up the total shown as 300链仓宝.
        Host.api().put("lcb.lcbOrderList", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[{\"id\":\"L5\",\"money\":\"300\",\"unit\":\"链仓宝\",\"status\":\"3\","
                + "\"storeName\":\"仓储旗舰店\",\"goods\":{\"totalGoodsAmount\":\"1\",\"goods\":[{\"name\":\"大米\",\"goods_amount\":\"1\",\"image\":\"\"}]}}]}");
        // confirm_btn "1" puts the confirm control on goods G8. waybill_id SF9 is the text the
        // detail wait looks for.
        Host.api().put("lcb.orderDetail", "{\"id\":\"L5\",\"pay_time\":\"2026-12-02\",\"pay_type\":\"链仓宝支付\",\"receiver\":\"赵六\",\"receiver_phone\":\"13500000000\","
                + "\"receiver_address\":\"南京路2号\",\"note\":\"放门口\",\"status\":\"已发货\",\"storeName\":\"仓储旗舰店\",\"total_goods_amount\":\"1\",\"total_score\":\"300\","
                + "\"unit\":\"链仓宝\",\"goods\":[{\"id\":\"G8\",\"goods_name\":\"大米\",\"goods_amount\":\"1\",\"confirm_btn\":\"1\",\"waybill_id\":\"SF9\",\"delivery_company\":\"顺丰\"}]}");
        Host.api().put("lcb.confirmOrder", "{}");
        Activity hub = OrderJobsTest.openHub();
        Host.tap(hub.findViewById(R.id.usermanager_order_select_menu7));
        final Activity list = Host.next(hub);
        Host.await(() -> Host.text(list).contains("共1件商品  合计 ：300链仓宝"));
        assertTrue(Host.text(list).contains("链仓宝订单"));
        // This list pages by page number starting at "1", where orders.list pages by start offset.
        assertEquals("1", Host.last("lcb.lcbOrderList").params.get("page"));

        Host.tap(Host.find(list.getWindow().getDecorView(), "仓储旗舰店"));
        final Activity detail = Host.next(list);
        Host.await(() -> Host.text(detail).contains("运单号：SF9"));
        assertEquals("L5", Host.last("lcb.orderDetail").params.get("orders_id"));
        assertTrue(Host.text(detail), Host.text(detail).contains("赵六") && Host.text(detail).contains("链仓宝订单详情"));

        // Unlike the shop-order detail, no confirm dialog is answered here: the tap alone leads to
        // 已收货.
        Host.tap(Host.find(detail.getWindow().getDecorView(), "确认收货"));
        Host.await(() -> Host.text(detail).contains("已收货"));
        assertEquals("G8", Host.last("lcb.confirmOrder").params.get("goods_id"));

        // The tracking reply is staged only now, because nothing asks for it until the waybill is
        // tapped.
        Host.api().put("express.getExpressMessage", "\"https://track.example/SF9\"");
        Host.tap(Host.find(detail.getWindow().getDecorView(), "运单号：SF9"));
        Host.await(() -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals("https://track.example/SF9", Host.next(detail).getIntent().getStringExtra("url"));
        // Here the tracking request carries the order id L5 as well as the waybill number.
        assertEquals("L5/SF9", Host.last("express.getExpressMessage").params.get("orders_id") + "/" + Host.last("express.getExpressMessage").params.get("order_no"));
    }

    @Test
    public void aSettlementOrderIsListedAndItsAmountsShown() {
        // One settlement row, which the list shows as wsh-P7 made from its orders_id.
        Host.api().put("orders.list", "[{\"orders_id\":\"P7\",\"create_time\":\"2026-12-03\",\"status\":\"1\",\"score\":\"500\"}]");
        Host.api().put("orders/detailV2App", "{\"account_string\":\"商家所得\",\"score\":\"500\",\"income_score\":\"450\",\"shop_payment\":\"500\","
                + "\"gold_basin\":\"20\",\"silver_basin\":\"30\",\"count_basin\":\"80\"}");
        Activity hub = OrderJobsTest.openHub();
        Host.tap(hub.findViewById(R.id.usermanager_order_select_menu2));
        final Activity list = Host.next(hub);
        Host.await(() -> Host.text(list).contains("wsh-P7"));
        // The settlement list asks orders.list with type "2", and so does its detail request
        // below.
        assertEquals("2", Host.last("orders.list").params.get("type"));

        // The row is clicked as a list item, where other lists in these tests are tapped directly.
        Host.tapItem(Host.find(list.getWindow().getDecorView(), "wsh-P7"));
        final Activity detail = Host.next(list);
        Host.await(() -> Host.text(detail).contains("客户支付 : 500 "));
        // 商家所得 is the account_string label next to income_score 450. The only value of 30 in the
        // reply is silver_basin, shown after 推广额度.
        assertTrue(Host.text(detail), Host.text(detail).contains("商家所得 : 450 ") && Host.text(detail).contains("推广额度 : 30 "));
        assertEquals("P7", Host.last("orders/detailV2App").params.get("orders_id"));
        assertEquals("2", Host.last("orders/detailV2App").params.get("type"));
    }

    @Test
    public void deductionOrdersAreListedAndARefundIsAsked() {
        // This is the opening every voip reply shares. Each reply then adds its own json or data
        // field and closes the object.
        String voip = "{\"code\":\"voip\",\"errorCode\":2000,";
        Host.api().put("SbdVoip/userInfo/getToken", voip + "\"json\":{\"access_token\":\"vt-1\",\"userid\":\"u1\"}}");
        Host.api().put("SbdVoip/deduction/orderList", voip + "\"json\":[{\"orderId\":\"D3\",\"name\":\"淘宝好物\",\"money\":\"99\",\"discount\":10,"
                + "\"salesVolume\":120,\"isRefund\":0,\"detailUrl\":\"https://item.example/D3\"}]}");
        Host.api().put("SbdVoip/deduction/refund", voip + "\"data\":\"退款申请已提交\"}");
        Activity hub = OrderJobsTest.openHub();
        Host.tap(hub.findViewById(R.id.usermanager_order_select_menu0));
        final Activity orders = Host.next(hub);
        Host.await(() -> Host.text(orders).contains("淘宝好物"));
        // discount 10 is shown after 折扣%￥: and salesVolume 120 after 销量.
        assertTrue(Host.text(orders), Host.text(orders).contains("原价:￥99") && Host.text(orders).contains("折扣%￥:10") && Host.text(orders).contains("销量120"));
        assertEquals("1", Host.last("SbdVoip/deduction/orderList").params.get("pageNo"));

        Host.tap(Host.find(orders.getWindow().getDecorView(), "申请退款"));
        // The refund dialog holds a reason field. Its POSITIVE button sends the request, unlike
        // the dialogs answered by OrderJobsTest.sure.
        android.app.AlertDialog ask = (android.app.AlertDialog) Host.dialog("请输入退款理由");
        Host.fill(ask.getWindow().getDecorView(), "退款理由", "买错了");
        Host.tap(ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Host.await(() -> "退款申请已提交".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("D3/买错了", Host.last("SbdVoip/deduction/refund").params.get("orderId") + "/" + Host.last("SbdVoip/deduction/refund").params.get("reason"));
    }

    @Test
    public void fuelOrdersPageUntilAnEmptyPage() {
        String voip = "{\"code\":\"voip\",\"errorCode\":2000,";
        Host.api().put("SbdVoip/userInfo/getToken", voip + "\"json\":{\"access_token\":\"vt-1\",\"userid\":\"u1\"}}");
        // amountpay is a JSON number here, and it is shown as 200.5.
        Host.api().put("SbdVoip/gas/getH5OrderToken", voip + "\"json\":[{\"gasname\":\"中石化西湖站\",\"orderstatusname\":\"已支付\",\"oilno\":\"92\","
                + "\"litre\":\"30.5\",\"amountpay\":200.5,\"orderdt\":\"2026-12-04 08:00\"}]}");
        Activity hub = OrderJobsTest.openHub();
        Host.tap(hub.findViewById(R.id.usermanager_order_select_menu_1));
        final Activity oil = Host.next(hub);
        Host.await(() -> Host.text(oil).contains("中石化西湖站"));
        // oilno and litre make up the fuel line, as 92#(30.5升 ).
        assertTrue(Host.text(oil), Host.text(oil).contains("加油信息:92#(30.5升 )") && Host.text(oil).contains("实付金额:200.5"));
        assertEquals("1", Host.last("SbdVoip/gas/getH5OrderToken").params.get("pageNo"));
        // Fuel requests are recorded against a different host from the other API calls.
        assertEquals("oil-api.example:2018", Host.last("SbdVoip/gas/getH5OrderToken").host);

        // Restaging replaces the reply, so the next pull receives a different single row.
        Host.api().put("SbdVoip/gas/getH5OrderToken", voip + "\"json\":[{\"gasname\":\"中石油东站\",\"oilno\":\"95\",\"litre\":\"10\",\"amountpay\":80.0}]}");
        pull(oil.findViewById(R.id.order_activity_settlement_list));
        // Both rows must be on screen: the second page is appended, not swapped in.
        Host.await(() -> Host.text(oil).contains("中石油东站") && Host.text(oil).contains("中石化西湖站"));
        assertEquals("2", Host.last("SbdVoip/gas/getH5OrderToken").params.get("pageNo"));
        // An empty list is the page that ends the paging.
        Host.api().put("SbdVoip/gas/getH5OrderToken", voip + "\"json\":[]}");
        pull(oil.findViewById(R.id.order_activity_settlement_list));
        Host.await(() -> "3".equals(Host.last("SbdVoip/gas/getH5OrderToken").params.get("pageNo")));
        // the stand-in has the request before the app has its (empty) answer: wait until the app has taken it in
        Host.await(() -> !morePages(oil));
        // Once the presenter expects no more pages, a pull must not add a request, so the count is
        // compared before and after.
        int asked = OrderJobsTest.count("SbdVoip/gas/getH5OrderToken");
        pull(oil.findViewById(R.id.order_activity_settlement_list));
        assertEquals(asked, OrderJobsTest.count("SbdVoip/gas/getH5OrderToken"));
        assertTrue(Host.text(oil).contains("中石油东站") && Host.text(oil).contains("中石化西湖站"));
    }

    /** Whether the fuel-order screen's presenter still expects another page. */
    private static boolean morePages(Activity oil) throws Exception {
        // getDeclaredField looks only at the activity's own class, so the field must be declared
        // there and not in a superclass.
        java.lang.reflect.Field presenter = oil.getClass().getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        Object p = presenter.get(oil);
        // The presenter's flag is read the same way, from the runtime class of the presenter
        // object.
        java.lang.reflect.Field more = p.getClass().getDeclaredField("mIsMore");
        more.setAccessible(true);
        return more.getBoolean(p);
    }

    /** A pull at a list's end: the library then calls the list's refresh listener. */
    @SuppressWarnings("unchecked")
    static void pull(android.view.View list) {
        try {
            // The listener field is declared on PullToRefreshBase itself, so reading it through
            // that class works for any subclass passed in.
            java.lang.reflect.Field f = com.handmark.pulltorefresh.library.PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
            f.setAccessible(true);
            ((com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener) f.get(list))
                    .onRefresh((com.handmark.pulltorefresh.library.PullToRefreshBase) list);
        } catch (ReflectiveOperationException e) {
            // The reflection failure is rethrown as an AssertionError, which fails the test and
            // spares callers a throws clause.
            throw new AssertionError(e);
        }
        Host.await(() -> true);
    }
}
