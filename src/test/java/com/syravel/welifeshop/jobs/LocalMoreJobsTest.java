/*
 * Robolectric tests that drive the shop's screens the way a user would and check both what appears
 * and what the app sends. Each test first stubs replies by API method name through Host.api().put,
 * then taps, fills and pulls views, and uses Host.await to poll until text shows. Afterwards
 * Host.last(method).params gives the parameters of the latest request to that method. Since a
 * request is made on the tap or scroll that triggers it, a stub must be in place before that step,
 * and it can be swapped between steps to give page two or a new search a different reply.
 */
package com.syravel.welifeshop.jobs;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ListView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.Host;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.presentation.view.activity.MainPageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** More of jobs 26, 81, 83 and 87: the Wins Baby banner, the company search, over-time pay and repair, meeting and product codes. */
@RunWith(RobolectricTestRunner.class)
public class LocalMoreJobsTest {
    @Rule public final Host.Screens screens = new Host.Screens();


    /**
     * Runs before every test, so any app.version request made while screens open gets this reply,
     * with both codes at 0.
     */
    @Before
    public void noUpdate() {
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
    }

    @Test
    public void job81_searchACompanyByName() {
        Activity map = LocalJobsTest.map();
        Host.tap(Host.find(map.getWindow().getDecorView(), "搜索"));
        final Activity search = Host.next(map);
        // The query is padded with spaces on purpose; the assertion below expects the keyword
        // trimmed to 西湖.
        Host.fill(search.getWindow().getDecorView(), "搜索公司", " 西湖 ");
        // This stub is set after typing but before the search tap, because the request is made on
        // the tap.
        Host.api().put("map.mySurrounding", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"list\":[{\"id\":\"1\",\"title\":\"西湖加盟店\",\"address\":\"湖滨路1号\",\"company_id\":\"55\",\"type\":\"3\"}]}");
        Host.tap(search.findViewById(R.id.service_activity_my_around_company_serch_quit));
        Host.await(() -> Host.text(search).contains("西湖加盟店"));
        Map<String, String> sent = Host.last("map.mySurrounding").params;
        // Traced: keywords 西湖, type an empty string and np 1 join to 西湖||1; a null type would join
        // as the word null and fail.
        assertEquals("西湖||1", sent.get("keywords") + "|" + sent.get("type") + "|" + sent.get("np"));
        Host.tap(Host.find(search.getWindow().getDecorView(), "西湖加盟店"));
        // Tapping a result opens a new screen that shows that company's address from the same
        // reply.
        assertTrue(Host.text(Host.next(search)).contains("湖滨路1号"));
        Host.tap(Host.find(search.getWindow().getDecorView(), "返回"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void companySearchPagesOnAndANewSearchStartsAgain() {
        Activity map = LocalJobsTest.map();
        // This time the search screen is opened by its view id rather than by the 搜索 text.
        Host.tap(map.findViewById(R.id.service_activity_my_around_serch));
        final Activity search = Host.next(map);
        Host.fill(search.getWindow().getDecorView(), "搜索公司", "西湖");
        // totalPage is 2, so pulling up the list should ask for a second page.
        Host.api().put("map.mySurrounding", "{\"currentPage\":\"1\",\"totalPage\":\"2\",\"list\":[{\"id\":\"1\",\"title\":\"西湖加盟店\",\"type\":\"3\"}]}");
        Host.tap(search.findViewById(R.id.service_activity_my_around_company_serch_quit));
        Host.await(() -> Host.text(search).contains("西湖加盟店"));
        // The stub is swapped before the pull so that page two returns a different company.
        Host.api().put("map.mySurrounding", "{\"currentPage\":\"2\",\"totalPage\":\"2\",\"list\":[{\"id\":\"2\",\"title\":\"西湖二店\",\"type\":\"3\"}]}");
        LocalJobsTest.pullUp(search.findViewById(R.id.service_activity_my_around_company_serch_list));
        Host.await(() -> Host.text(search).contains("西湖二店"));
        // The page-one entry is still listed, so page two is added to the list rather than
        // replacing it.
        assertTrue(Host.text(search).contains("西湖加盟店"));
        assertEquals("2|西湖", Host.last("map.mySurrounding").params.get("page") + "|" + Host.last("map.mySurrounding").params.get("keywords"));

        // The box is cleared first so the new query is 断桥 alone, as the final assertion expects.
        LocalJobsTest.erase(search.getWindow().getDecorView(), "西湖");
        Host.fill(search.getWindow().getDecorView(), "搜索公司", "断桥");
        Host.api().put("map.mySurrounding", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"list\":[{\"id\":\"3\",\"title\":\"断桥小店\",\"type\":\"3\"}]}");
        Host.tap(search.findViewById(R.id.service_activity_my_around_company_serch_quit));
        Host.await(() -> Host.text(search).contains("断桥小店"));
        // A fresh search replaces the old list, and its page goes back to 1.
        assertTrue(!Host.text(search).contains("西湖二店"));
        assertEquals("1|断桥", Host.last("map.mySurrounding").params.get("page") + "|" + Host.last("map.mySurrounding").params.get("keywords"));
    }

    @Test
    public void job83_payTheOverTimeFeeThenReportARepair() {
        // Every endpoint the flow will hit is stubbed before the hub opens, since the order list
        // loads as soon as its screen appears.
        Host.api().put("bikeOrders.hasOrderWithoutPay", "{\"without_pay\":\"0\"}");
        // The order has timeout_pay_btn and repair_btn set to 1, and the test later finds both the
        // 支付 and 报修 buttons.
        Host.api().put("bikeOrders.bikeOrdersList", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[{\"id\":\"501\",\"bike_no\":\"B-9\",\"bind_register_number\":\"M77\","
                + "\"total_time_str\":\"3小时\",\"total_score\":\"60\",\"create_time\":\"2026-12-01 10:00\",\"status\":\"1\",\"repair_btn\":\"1\",\"open_btn\":\"0\",\"timeout_pay_btn\":\"1\",\"over_btn\":\"0\"}]}");
        Host.api().put("bikeOrders.payForSubscribe", "{}");
        Host.api().put("bikeOrders.bikeRepairReason", "[{\"id\":\"r1\",\"value\":\"刹车失灵\"},{\"id\":\"r2\",\"value\":\"链条脱落\"}]");
        Host.api().put("bikeOrders.bikeRepair", "{}");
        Activity hub = OrderJobsTest.openHub();
        Host.tap(hub.findViewById(R.id.usermanager_order_select_menu4));
        final Activity orders = Host.next(hub);
        Host.await(() -> Host.text(orders).contains("自行车编号：B-9"));

        Host.tap(Host.find(orders.getWindow().getDecorView(), "支付"));
        // The typed password is 123456.
        WalletJobsTest.payPassword("123456");
        Host.await(() -> LocalJobsTest.shows("支付超额费用成功"));
        Map<String, String> sent = Host.last("bikeOrders.payForSubscribe").params;
        assertEquals("501", sent.get("id"));
        // The password sent must be non-empty and not equal to the digits typed, sign_msg must be
        // non-empty, and goods_id must be absent.
        assertTrue(!"123456".equals(sent.get("password")) && !sent.get("password").isEmpty() && !sent.get("sign_msg").isEmpty() && !sent.containsKey("goods_id"));
        Host.dialog("支付超额费用成功").dismiss();

        Host.tap(Host.find(orders.getWindow().getDecorView(), "报修"));
        final Activity repair = Host.next(orders);
        Host.await(() -> Host.text(repair).contains("链条脱落"));
        ListView reasons = (ListView) repair.findViewById(R.id.service_activity_lease_bicycle_repair_list);
        // Row 1 is the second reason, 链条脱落 with id r2, which the repair request must carry.
        Host.tap(reasons.getChildAt(1).findViewById(R.id.service_activity_lease_bicycle_repair_item_check));
        Host.tap(repair.findViewById(R.id.service_activity_lease_bicycle_repair_btn));
        Host.await(() -> LocalJobsTest.shows("报修成功"));
        assertEquals("B-9|r2", Host.last("bikeOrders.bikeRepair").params.get("bike_no") + "|" + Host.last("bikeOrders.bikeRepair").params.get("reason"));
        // Confirming the success dialog closes the repair screen.
        Host.tap(Host.dialog("报修成功").findViewById(R.id.common_dialog_sure_or_quit_ok));
        assertTrue(repair.isFinishing());
    }

    @Test
    public void job87_aMeetingCodeAsksForLoginThenOpensTheSignInPage() {
        // The session is logged out so that scanning the meeting code has to go through login
        // first.
        UserSession.getInstance().setLogin(false);
        Host.api().put("user.login", "{\"token\":\"tk-meet\",\"info\":{\"username\":\"alice\",\"phone\":\"13800000000\",\"telphone\":\"138****0000\"}}");
        Activity scan = scanner();
        LocalJobsTest.scanText(scan, "https://meeting.example/signin/detail?id=9");
        final Activity login = Host.next(scan);
        Host.fill(login.getWindow().getDecorView(), "用户名或手机号码", "alice");
        Host.fill(login.getWindow().getDecorView(), "密码", "secret");
        Host.tap(login.findViewById(R.id.usr_btn_login));
        Host.await(login::isFinishing);
        // After login finishes, the scanner screen starts a VIEW intent whose address carries the
        // token tk-meet from the login reply.
        Intent page = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().contains("meeting.index?token=tk-meet"));
    }

    @Test
    public void job87_aProductCodeOpensTheOrderToPay() {
        Host.api().put("orders.detail", OrderJobsTest.DETAIL);
        Host.login();
        Activity scan = scanner();
        String json = "{\"type\":\"ProductBuy\",\"order_id\":\"O100\"}";
        // The scanned link carries the JSON in its K parameter, encoded as Base64 on a single line
        // through NO_WRAP.
        LocalJobsTest.scanText(scan, "https://www.shop.example/login/index.html?K=" + Base64.encodeToString(json.getBytes(), Base64.NO_WRAP));
        final Activity buy = Host.next(scan);
        // The shown totals and names come from the stubbed OrderJobsTest.DETAIL reply.
        Host.await(() -> Host.text(buy).contains("本店支付：120 "));
        assertTrue(Host.text(buy), Host.text(buy).contains("茶叶小铺") && Host.text(buy).contains("龙井礼盒"));
        // The code's order_id is sent to orders.detail under the key orders_id.
        assertEquals("O100", Host.last("orders.detail").params.get("orders_id"));
    }

    @Test
    public void job26_anyOtherBannerTypeOpensItsWinsBabyProduct() {
        // The single slide has is_link 0 and goods_type 2, with its own goods id and period.
        Host.api().put("news.slides", "[{\"id\":\"5\",\"title\":\"一元夺宝\",\"is_link\":0,\"goods_id\":\"W9\",\"goods_type\":\"2\",\"curr_periods\":\"15\"}]");
        Host.login();
        MainPageActivity main = BrowseJobsTest.start();
        Host.await(() -> BrowseJobsTest.pager(main) != null);
        BrowseJobsTest.banner(main, 0);
        // The result of next is not used; the test waits for the detail request instead.
        Host.next(main);
        // Polls the recorded requests until a snatch.detail call appears.
        Host.await(() -> Host.api().requests().stream().anyMatch(r -> r.method.equals("snatch.detail")));
        // The slide's goods_id is sent as id, and curr_periods keeps its own name: W9|15.
        assertEquals("W9|15", Host.last("snatch.detail").params.get("id") + "|" + Host.last("snatch.detail").params.get("curr_periods"));
    }

    /** Start → 分类 → the scan button: the camera screen. */
    private static Activity scanner() {
        MainPageActivity main = Host.start();
        Host.tap(Host.find(main.getWindow().getDecorView(), "分类"));
        // The scan button is looked up only after the 分类 tab has been tapped.
        Host.tap(main.findViewById(R.id.menu_activity_qr));
        return Host.next(main);
    }
}
