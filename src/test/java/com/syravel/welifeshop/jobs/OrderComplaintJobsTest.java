/*
 * Robolectric tests of the complaint centre reached from the Me tab, and of the form for adding a
 * complaint. openCentre stages the API replies the centre needs, logs in, taps through to the
 * centre and waits until both the penalty notice and a list row have rendered, so each test starts
 * from a loaded screen. The first test switches the centre's ViewPager tabs to withdraw a
 * complaint and cancel a chase, checking the ids sent and the refetch that follows. The second
 * fills the add form and checks the submitted fields, then restages a failure reply and submits
 * again. The third gives an empty reason list and checks that submit only explains, reading the
 * request log through OrderJobsTest.count and Host.last.
 */
package com.syravel.welifeshop.jobs;

import android.app.Activity;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.Host;
import com.syravel.welifeshop.presentation.view.activity.MainPageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.shopapi.ShopApiServer;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 51: the complaints centre (against me, my complaints, my chases) and adding a complaint. */
@RunWith(RobolectricTestRunner.class)
public class OrderComplaintJobsTest {
    /**
     * JUnit builds a new instance of this class for each test method, so each test gets its own
     * rule object.
     */
    @Rule public final Host.Screens screens = new Host.Screens();

    /**
     * One page of one (currentPage and totalPage are both "1") holding complaint C9. Every
     * user.getComplaintList call gets this same reply whatever its type, which is why the 被投诉 and
     * 我的投诉 tabs show the same row.
     */
    static final String COMPLAINTS = "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"list\":[{\"id\":\"C9\",\"type\":\"3\",\"goods_name\":\"龙井礼盒\","
            + "\"goods_amounts\":\"2\",\"order_create_time\":\"2026-12-01\",\"order_id\":\"O100\",\"be_complaint_user\":\"bob\",\"company_name\":\"茶叶小铺\","
            + "\"complaint_user\":\"carol\",\"complaint_phone\":\"13700000000\",\"note\":\"未发货\",\"status\":\"1\"}]}";

    /** Me → 投诉信息 (logged in). */
    static Activity openCentre() {
        // These are the same two replies OrderJobsTest.openHub stages before logging in and
        // starting the main page.
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        Host.api().put("user.isComplainted", "\"0\"");
        // These two values make up the notice the wait below looks for: delete_count "5" becomes
        // 5条 and delete_day "7" becomes 7天.
        Host.api().put("user.getComplaintParams", "{\"delete_count\":\"5\",\"delete_day\":\"7\"}");
        Host.api().put("user.getComplaintList", COMPLAINTS);
        Host.api().put("complaint.orderReminderList", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"list\":[{\"id\":\"R4\",\"company_name\":\"茶叶小铺\","
                + "\"order_id\":\"O200\",\"goods_name\":\"白茶\",\"goods_amounts\":\"1\",\"note\":\"催一下\",\"complaint_phone\":\"13800000000\",\"status\":\"1\"}]}");
        Host.login();
        MainPageActivity main = Host.start();
        Host.tap(Host.find(main.getWindow().getDecorView(), "我的"));
        Host.tap(main.findViewById(R.id.person_center_mainactivity_menu14));
        final Activity centre = Host.next(main);
        // Waits for text from two separate requests, the notice from getComplaintParams and the
        // row from getComplaintList, so callers can read the screen without racing either one.
        Host.await(() -> Host.text(centre).contains("未处理投诉超过(包括)5条后将被封号7天") && Host.text(centre).contains("被投诉者：茶叶小铺"));
        return centre;
    }

    @Test
    public void theCentreListsComplaintsBothWaysAndChasesAndCancelsThem() {
        Host.api().put("user.cancelComplaint", "{}");
        Host.api().put("complaint.cancelOrderReminder", "{}");
        Activity centre = openCentre();
        final String shown = Host.text(centre);
        // The centre opens on the against-me list. The complainant line, the order date and the
        // 我的投诉 tab title must all be on screen before any tab is switched.
        assertTrue(shown, shown.contains("投诉者：carol") && shown.contains("下单时间：2026-12-01") && shown.contains("我的投诉"));

        // 我的投诉 is the second tab: open it, as a person would, before withdrawing a complaint
        final android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) centre.findViewById(R.id.shop_product_evaluate_viewpager);
        Host.tap(Host.find(centre.getWindow().getDecorView(), "我的投诉"));
        // The pager is settled before the list is searched, so that the withdraw button is found
        // on the tab that was just opened.
        Host.settle(pager);
        // The count is taken before withdrawing, so that the wait below sees exactly one extra
        // list request caused by the cancel.
        int complaintLists = OrderJobsTest.count("user.getComplaintList");
        Host.tap(Host.find(centre.findViewById(R.id.usermanager_layout_complaint_list_listview), "撤销投诉"));
        Host.await(() -> "撤销成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("C9", Host.last("user.cancelComplaint").params.get("id"));
        Host.await(() -> OrderJobsTest.count("user.getComplaintList") == complaintLists + 1);
        // The refetch after the cancel asks for type "1", the list of this tab.
        assertEquals("1", Host.last("user.getComplaintList").params.get("type"));

        // The third tab is opened. Its rows come from the complaint.orderReminderList reply staged
        // in openCentre: company name, order O200 and id R4.
        Host.tap(Host.find(centre.getWindow().getDecorView(), "我的催单"));
        Host.settle(pager);
        Host.await(() -> Host.text(centre).contains("公司名称：茶叶小铺") && Host.text(centre).contains("订单号：O200"));
        Host.tap(Host.find(centre.findViewById(R.id.user_layout_reminder_list), "取消催单"));
        Host.await(() -> "取消成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("R4", Host.last("complaint.cancelOrderReminder").params.get("id"));

        // back to 被投诉, two tabs away: the same complaints, and no page past the last
        Host.tap(Host.find(centre.getWindow().getDecorView(), "被投诉"));
        Host.settle(pager);
        String against = Host.text(centre.findViewById(R.id.usermanager_layout_be_complaint_list_listview));
        assertTrue(against, against.contains("投诉者：carol"));
        // The ternary maps every other method to "1", so the one loop checks only that no
        // user.getComplaintList request asked for a page other than "1". With totalPage "1" there
        // is no second page to ask for.
        for (ShopApiServer.Request asked : Host.api().requests()) {
            assertEquals("1", asked.method.equals("user.getComplaintList") ? asked.params.get("page") : "1");
        }
    }

    @Test
    public void aComplaintIsAddedAgainstAShopAndARejectionIsShown() {
        // Two reasons are given. The submitted reason is "r1", the first one, although the test
        // never chooses a reason.
        Host.api().put("user.getComplaintReason", "[{\"id\":\"r1\",\"reason\":\"虚假宣传\"},{\"id\":\"r2\",\"reason\":\"服务态度差\"}]");
        Host.api().put("user.addComplaint", "{}");
        Activity centre = openCentre();
        Host.tap(Host.find(centre.getWindow().getDecorView(), "我要投诉"));
        final Activity add = Host.next(centre);
        Host.await(() -> Host.text(add).contains("虚假宣传"));
        // The phone is typed with spaces on both sides. The assertion below expects it sent
        // without them.
        Host.fill(add.getWindow().getDecorView(), "被投诉人电话", " 13600000000 ");
        Host.fill(add.getWindow().getDecorView(), "被投诉人注册号", "M2002");
        Host.fill(add.getWindow().getDecorView(), "投诉内容", "商品与描述不符");
        // With the shop check ticked, the request carries type "2".
        Host.tap(add.findViewById(R.id.usermanager_complaint_add_check_shop));
        Host.tap(add.findViewById(R.id.usermanager_complaint_add_submit));
        Host.await(() -> OrderJobsTest.dialogShows("投诉成功"));
        Map<String, String> sent = Host.last("user.addComplaint").params;
        // The five fields are joined with "/" so that one assertEquals reports all of them at once
        // when any one differs.
        assertEquals("13600000000/M2002/r1/2/商品与描述不符", sent.get("complaint_phone") + "/" + sent.get("be_register_number") + "/"
                + sent.get("reason") + "/" + sent.get("type") + "/" + sent.get("note"));

        // The same endpoint is restaged with code "02" and a message. The dialog is expected to
        // show 投诉失败! followed by that message.
        Host.api().put("user.addComplaint", "{\"code\":\"02\",\"msg\":\"被投诉人不存在\"}");
        Host.tap(add.findViewById(R.id.usermanager_complaint_add_submit));
        Host.await(() -> OrderJobsTest.dialogShows("投诉失败!被投诉人不存在"));
    }

    @Test
    public void withNoReasonsFromTheServerSubmitExplainsInsteadOfSending() {
        // An empty array means the form has no reasons to offer.
        Host.api().put("user.getComplaintReason", "[]");
        Activity centre = openCentre();
        // The reason requests made so far are counted so that the next wait measures only what the
        // add screen asks.
        final int asked = OrderJobsTest.count("user.getComplaintReason");
        Host.tap(Host.find(centre.getWindow().getDecorView(), "我要投诉"));
        Activity add = Host.next(centre);
        // Opening the add screen is expected to make exactly two more reason requests.
        Host.await(() -> OrderJobsTest.count("user.getComplaintReason") == asked + 2);
        int sent = OrderJobsTest.count("user.addComplaint");
        // Submit must show the toast without sending anything, so the add-complaint count is
        // compared with the value taken before the tap.
        Host.tap(add.findViewById(R.id.usermanager_complaint_add_submit));
        assertEquals("获取投诉理由失败！请检查网络，再重新打开该界面", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, OrderJobsTest.count("user.addComplaint"));
    }
}
