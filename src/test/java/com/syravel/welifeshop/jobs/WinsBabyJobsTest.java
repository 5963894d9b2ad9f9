/*
 * Robolectric tests for the Wins Baby draw screens: the draw list, product detail, buy, joined
 * draws, past winners, lucky records and joiners. Each test queues canned snatch.* answers in
 * Host.api() and opens the main screen through openMain. It walks between screens with Host.next
 * and the BarterJobsTest row helpers, then checks the shown text and the last request's
 * parameters. DETAIL is one shared draw detail that tests reshape with String.replace. The private
 * helpers at the end pay on a buy screen, pull a list down with synthetic touches, read the joiner
 * request's paging, probe for a shown dialog and search a view tree for a type.
 */
package com.syravel.welifeshop.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syravel.welifeshop.Host;
import com.syravel.welifeshop.presentation.view.activity.shop.WinsBabyMainActivity;
import com.syravel.welifeshop.presentation.view.dialog.WinningDialogFragment;
import com.syravel.welifeshop.util.NeedRefData;
import com.syravel.welifeshop.util.SharedPreferencesTool;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 78-79: Wins Baby (一元夺宝), reached from the home entry grid. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BarterJobsTest.PhoneSpinner.class)
public class WinsBabyJobsTest {
    /**
     * Every test in the class runs under this Host.Screens rule.
     */
    @Rule public final Host.Screens screens = new Host.Screens();

    /** A draw in progress: 120 places, 30 left, 10 discount coupons a place. */
    private static final String DETAIL = "{\"totalPage\":\"1\",\"currentPage\":\"1\",\"id\":\"W1\",\"name\":\"智能手表\",\"image\":\"\",\"other_image\":[],"
            + "\"people_score\":\"10\",\"periods\":\"20\",\"curr_periods\":\"12\",\"people_num\":\"120\",\"remain_num\":\"30\",\"join_num\":\"0\",\"status\":\"1\"}";

    @Test
    public void joinAWinsBabyDrawAndPayWithThePayPassword() {
        // The list row's progress is (people_num − remain_num) / people_num = (120 − 30) / 120 =
        // 75%, which is the 开奖进度75% awaited below.
        Host.api().put("snatch.index", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"list\":[{\"id\":\"W1\",\"name\":\"智能手表\",\"curr_periods\":\"12\",\"people_num\":\"120\",\"remain_num\":\"30\"}]}");
        Host.api().put("snatch.detail", DETAIL);
        Host.api().put("snatch.params", "{\"ProportionalDeduction\":\"2\"}");
        // An answer that is just an empty JSON string is taken as a successful purchase.
        Host.api().put("snatch.create", "\"\"");
        final Activity main = openMain();
        Host.await(() -> Host.text(main).contains("智能手表\n开奖进度75%\n"));
        BarterJobsTest.row(main, "智能手表");
        final Activity product = Host.next(main);
        Host.await(() -> Host.text(product).contains("单次参与金额：10折扣券"));
        // The detail is requested with the tapped row's id and curr_periods.
        assertEquals("W1|12", Host.last("snatch.detail").params.get("id") + "|" + Host.last("snatch.detail").params.get("curr_periods"));
        // From the starting count of 1, three increases and one decrease leave 3, as checked
        // below.
        for (int id : new int[]{R.id.product_layout_wins_baby_product_buy_increase_number, R.id.product_layout_wins_baby_product_buy_increase_number,
                R.id.product_layout_wins_baby_product_buy_increase_number, R.id.product_layout_wins_baby_product_buy_minus_number}) {
            Host.tap(product.findViewById(id));
        }
        // The count box accepts no typing, so Host.fill throws. The count can only change through
        // the plus and minus buttons.
        AssertionError typed = assertThrows(AssertionError.class, () -> Host.fill(product.getWindow().getDecorView(), "购买数量", "2"));
        assertEquals("the box for \"购买数量\" takes no typing", typed.getMessage());
        assertEquals("3", ((TextView) product.findViewById(R.id.product_layout_wins_baby_product_buy_number)).getText().toString());
        Host.tap(product.findViewById(R.id.product_layout_wins_baby_product_buy_go_to_buy));
        final Activity buy = Host.next(product);
        // The total is score × count × ProportionalDeduction = 10 × 3 × 2 = 60. The line below
        // shows name, count, unit price, total and multiple in that order.
        Host.await(() -> Host.text(buy).contains("60折扣券"));
        assertTrue(Host.text(buy), Host.text(buy).contains("智能手表\n3\n10折扣券\n60折扣券\n2\n"));
        pay(buy);
        Host.tap(BarterJobsTest.shown("夺宝支付成功!").findViewById(R.id.common_dialog_sure_or_quit_ok));
        Map<String, String> sent = Host.last("snatch.create").params;
        // terminalType is sent as 3, next to the draw id, the period and the bought count.
        assertEquals("W1|12|3|3", sent.get("snatch_id") + "|" + sent.get("curr_periods") + "|" + sent.get("buy_people_num") + "|" + sent.get("terminalType"));
        // The pay password is not sent in the form it was typed.
        assertNotEquals("123456", sent.get("paypw"));
        assertTrue(buy.isFinishing());
        // After a purchase, resuming the product screen by hand makes it close itself.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(product);
        assertTrue(product.isFinishing());
        // Counting list requests before resuming the main screen shows that the resume after a
        // purchase fetches snatch.index again.
        final long lists = Host.api().requests().stream().filter(r -> r.method.equals("snatch.index")).count();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        Host.await(() -> Host.api().requests().stream().filter(r -> r.method.equals("snatch.index")).count() > lists);
    }

    @Test
    public void seeMyJoinedDrawsMyNumbersAndBuyAgain() {
        Host.api().put("snatch.index", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"list\":[]}");
        Host.api().put("snatch.participate", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"record\":["
                + "{\"snatch_id\":\"W1\",\"name\":\"智能手表\",\"status\":\"1\",\"once_periods\":\"13\",\"curr_periods\":\"12\",\"people_num\":\"120\",\"remain_num\":\"90\",\"my_self_join_num\":\"3\"},"
                + "{\"snatch_id\":\"W2\",\"name\":\"蓝牙耳机\",\"status\":\"3\",\"once_periods\":\"8\",\"curr_periods\":\"7\",\"people_num\":\"50\",\"remain_num\":\"0\",\"my_self_join_num\":\"2\","
                + "\"winInfo\":{\"username\":\"老王\",\"win_join_num\":\"5\",\"telphone\":\"139****0000\"}}]}");
        Host.api().put("snatch.number", "{\"name\":\"蓝牙耳机\",\"periods\":\"7\",\"my_self_join_num\":\"2\",\"number\":\"10000021,10000022\",\"luck_number\":\"10000022\"}");
        Host.api().put("snatch.detail", DETAIL);
        final Activity main = openMain();
        // The second bottom tab lists the draws the user has joined, from snatch.participate.
        Host.tap(main.findViewById(R.id.product_layout_wins_baby_main_context_bottom_nav2));
        Host.await(() -> Host.text(main).contains("蓝牙耳机"));
        // The open W1 record shows (120 − 90) / 120 = 25%. The finished W2 record, with status 3,
        // shows the winner's username, masked phone and win_join_num instead.
        assertTrue(Host.text(main), Host.text(main).contains("智能手表\n期号：12\n3\n开奖进度25%\n") && Host.text(main).contains("老王\n(139****0000)\n5\n"));
        assertEquals("1|10", Host.last("snatch.participate").params.get("page") + "|" + Host.last("snatch.participate").params.get("limit"));
        // The my-numbers button on the W2 row opens a screen that asks snatch.number for that
        // draw.
        Host.tap(BarterJobsTest.rowView(main, "蓝牙耳机").findViewById(R.id.product_layout_wins_baby_main_context_nav2_left_list_item_go_to_my_number));
        final Activity numbers = Host.next(main);
        Host.await(() -> Host.text(numbers).contains("本期参与2份，以下是您本期参与的所有号码："));
        // luck_number is shown first, followed by each number from the comma-separated number
        // field.
        assertTrue(Host.text(numbers), Host.text(numbers).contains("10000022\n10000021\n10000022\n") && Host.text(numbers).contains("蓝牙耳机\n期号：7\n"));
        assertEquals("W2|7", Host.last("snatch.number").params.get("id") + "|" + Host.last("snatch.number").params.get("curr_periods"));
        // Buy-again on the W1 row opens the detail for once_periods 13, not the row's curr_periods
        // 12.
        Host.tap(BarterJobsTest.rowView(main, "智能手表").findViewById(R.id.product_layout_wins_baby_main_context_nav2_left_list_item_go_to_again_buy));
        final Activity product = Host.next(main);
        Host.await(() -> Host.text(product).contains("智能手表"));
        assertEquals("W1|13", Host.last("snatch.detail").params.get("id") + "|" + Host.last("snatch.detail").params.get("curr_periods"));
    }

    @Test
    public void seePastWinnersAndAProductsJoinersPageByPageAndItsDetails() {
        Host.api().put("snatch.index", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"list\":[{\"id\":\"W1\",\"name\":\"智能手表\",\"curr_periods\":\"12\",\"people_num\":\"120\",\"remain_num\":\"30\"}]}");
        Host.api().put("snatch.beforeWin", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"record\":[{\"snatch_id\":\"W2\",\"name\":\"蓝牙耳机\",\"curr_periods\":\"7\",\"join_num\":\"5\","
                + "\"luck_number\":\"10000022\",\"create_time\":\"2026-03-01 10:00\",\"username\":\"老王\",\"telphone\":\"139****0000\"}]}");
        // DETAIL is reshaped with a web_view address, one joiner and totalPage 2. The leading
        // totalPage is dropped so the key appears only once.
        Host.api().put("snatch.detail", DETAIL.replace("\"status\":\"1\"", "\"status\":\"1\",\"web_view\":\"https://shop.example/snatch/W1.html\",\"totalPage\":\"2\",\"part_list\":["
                + "{\"username\":\"小李\",\"telphone\":\"137****1111\",\"create_time\":\"3月1日\",\"buy_people_num\":\"4\"}]").replace("{\"totalPage\":\"1\",", "{"));
        final Activity main = openMain();
        // The third bottom tab lists past winners from snatch.beforeWin.
        Host.tap(main.findViewById(R.id.product_layout_wins_baby_main_context_bottom_nav3));
        Host.await(() -> Host.text(main).contains("蓝牙耳机"));
        assertTrue(Host.text(main), Host.text(main).contains("蓝牙耳机\n期号：7\n5\n10000022\n2026-03-01 10:00\n老王\n(139****0000)\n"));
        // The test goes back to the first tab, because the draw row lives there.
        Host.tap(main.findViewById(R.id.product_layout_wins_baby_main_context_bottom_nav1));
        BarterJobsTest.row(main, "智能手表");
        final Activity product = Host.next(main);
        Host.await(() -> Host.text(product).contains("智能手表"));
        Host.tap(product.findViewById(R.id.product_layout_wins_baby_product_details_go_details_activity));
        Activity details = Host.next(product);
        // The details screen loads web_view into its WebView, and first finds that WebView in the
        // view tree.
        assertEquals("https://shop.example/snatch/W1.html", shadowOf(first(details.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        Host.tap(product.findViewById(R.id.product_layout_wins_baby_product_info_join_user_go_join_user_activity));
        final Activity joiners = Host.next(product);
        Host.await(() -> Host.text(joiners).contains("小李\n137****1111\n3月1日\n4\n"));
        // The first joiner request is page 1 with a limit of 12, for draw W1 at period 12.
        assertEquals("1|12|W1|12", joinerPage());
        // This answer says page 2 of 2, so it is the last page.
        Host.api().put("snatch.detail", DETAIL.replace("{\"totalPage\":\"1\",\"currentPage\":\"1\",", "{\"totalPage\":\"2\",\"currentPage\":\"2\",\"part_list\":["
                + "{\"username\":\"阿王\",\"telphone\":\"136****2222\",\"create_time\":\"3月2日\",\"buy_people_num\":\"1\"}],"));
        // Pulling up appends page 2 below page 1. After the last page the list's mode is DISABLED,
        // so no further pulls load anything.
        BarterJobsTest.pullUp(joiners.findViewById(R.id.product_layout_wins_baby_product_join_user_list));
        Host.await(() -> Host.text(joiners).contains("阿王"));
        assertTrue(Host.text(joiners).contains("小李"));
        assertEquals("2|12|W1|12", joinerPage());
        assertEquals(PullToRefreshBase.Mode.DISABLED, ((PullToRefreshListView) joiners.findViewById(R.id.product_layout_wins_baby_product_join_user_list)).getMode());
    }

    @Test
    public void aNewWinShowsTheWinsDialogOnceAndLeadsToMyLuckyRecords() {
        Host.api().put("snatch.index", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"list\":[{\"id\":\"W2\",\"name\":\"蓝牙耳机\",\"curr_periods\":\"7\",\"people_num\":\"50\",\"remain_num\":\"0\"}]}");
        // Status 3 with alert_name and alert_curr_periods makes the product screen show the win
        // dialog. winInfo fills the winner block.
        Host.api().put("snatch.detail", DETAIL.replace("\"status\":\"1\"", "\"status\":\"3\",\"alert_name\":\"蓝牙耳机\",\"alert_curr_periods\":\"7\","
                + "\"winInfo\":{\"username\":\"alice\",\"telphone\":\"138****0000\",\"luck_number\":\"10000022\",\"luckManNum\":\"5\",\"create_time\":\"1767225600\"}"));
        Host.api().put("snatch.luckRecord", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"record\":[{\"snatch_id\":\"W2\",\"name\":\"蓝牙耳机\",\"curr_periods\":\"7\",\"join_num\":\"5\","
                + "\"username\":\"alice\",\"telphone\":\"138****0000\"}]}");
        final Activity main = openMain();
        Host.await(() -> Host.text(main).contains("蓝牙耳机"));
        BarterJobsTest.row(main, "蓝牙耳机");
        final Activity product = Host.next(main);
        Dialog won = BarterJobsTest.shown("第7期");
        assertTrue(Host.text(won.getWindow().getDecorView()).contains("第7期\n蓝牙耳机\n"));
        // The dialog stores alert_name + "_" + alert_curr_periods under its save key. That stored
        // key is what stops the dialog showing a second time.
        assertEquals("蓝牙耳机_7", SharedPreferencesTool.getParam(product, WinningDialogFragment.SharedPreferencesSaveKey, ""));
        assertTrue(Host.text(product), Host.text(product).contains("幸运号码：10000022\n本期参与5次人\nalice\n用户手机:138****0000\n揭晓时间："));
        // A finished draw has no buy button.
        assertNull(product.findViewById(R.id.product_layout_wins_baby_product_buy_go_to_buy));
        // The look button opens the lucky records at page 1 and dismisses the dialog.
        Host.tap(won.findViewById(R.id.product_layout_wins_baby_winning_dialog_look));
        final Activity lucky = Host.next(product);
        Host.await(() -> Host.text(lucky).contains("蓝牙耳机\n期号：7\n5\nalice\n(138****0000)\n5\n"));
        assertEquals("1", Host.last("snatch.luckRecord").params.get("page"));
        assertFalse(won.isShowing());

        // Opening the same draw again fetches the detail a second time, but the stored key
        // matches, so no dialog appears.
        BarterJobsTest.row(main, "蓝牙耳机");
        Host.next(main);
        Host.await(() -> Host.api().requests().stream().filter(r -> r.method.equals("snatch.detail")).count() == 2);
        assertFalse(showing("第7期"));
    }

    @Test
    public void theCountStaysWithinThePlacesLeftAndTheTotalIsScoreTimesCountTimesMultiple() {
        // (8 − 2) / 8 = 75%, so the row shows 开奖进度75%.
        Host.api().put("snatch.index", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"list\":[{\"id\":\"W3\",\"name\":\"电饭煲\",\"curr_periods\":\"4\",\"people_num\":\"8\",\"remain_num\":\"2\"}]}");
        Host.api().put("snatch.detail", DETAIL.replace("\"people_score\":\"10\"", "\"people_score\":\"5\"").replace("\"remain_num\":\"30\"", "\"remain_num\":\"2\""));
        Host.api().put("snatch.params", "{\"ProportionalDeduction\":\"3\"}");
        Host.api().put("snatch.create", "{\"code\":\"020\",\"msg\":\"折扣券不足\"}");
        final Activity main = openMain();
        Host.await(() -> Host.text(main).contains("电饭煲\n开奖进度75%\n"));
        BarterJobsTest.row(main, "电饭煲");
        final Activity product = Host.next(main);
        Host.await(() -> product.findViewById(R.id.product_layout_wins_baby_product_buy_number) != null);
        TextView count = (TextView) product.findViewById(R.id.product_layout_wins_baby_product_buy_number);
        // Minus at a count of 1 leaves 1, so the count never goes below 1.
        Host.tap(product.findViewById(R.id.product_layout_wins_baby_product_buy_minus_number));
        assertEquals("1", count.getText().toString());
        // Three increases from 1 stop at 2, because only 2 places are left.
        for (int i = 0; i < 3; i++) {
            Host.tap(product.findViewById(R.id.product_layout_wins_baby_product_buy_increase_number));
        }
        assertEquals("2", count.getText().toString());
        Host.tap(product.findViewById(R.id.product_layout_wins_baby_product_buy_go_to_buy));
        final Activity buy = Host.next(product);
        // The total is 5 × 2 × 3 = 30.
        Host.await(() -> Host.text(buy).contains("2\n5折扣券\n30折扣券\n3\n"));
        pay(buy);
        // A refused purchase shows its msg and code in the failure dialog, and the buy screen
        // stays open.
        BarterJobsTest.shown("夺宝支付失败!:折扣券不足:020");
        assertEquals("2", Host.last("snatch.create").params.get("buy_people_num"));
        assertFalse(buy.isFinishing());

        // A multiple of 0 makes the total 0, and paying then sends no request at all.
        Host.api().put("snatch.params", "{\"ProportionalDeduction\":\"0\"}");
        Host.tap(product.findViewById(R.id.product_layout_wins_baby_product_buy_go_to_buy));
        final Activity unready = Host.next(product);
        Host.await(() -> Host.text(unready).contains("2\n5折扣券\n0折扣券\n0\n"));
        final int sent = Host.api().requests().size();
        pay(unready);
        assertEquals(sent, Host.api().requests().size());
    }

    @Test
    public void theDrawListAddsThePageBelowOnPullUpAndStartsAgainOnPullDown() {
        // totalPage 2 lets a pull-up load more. remain_num equals people_num, so the progress is
        // 0%.
        Host.api().put("snatch.index", "{\"currentPage\":\"1\",\"totalPage\":\"2\",\"list\":[{\"id\":\"W1\",\"name\":\"智能手表\",\"curr_periods\":\"12\",\"people_num\":\"120\",\"remain_num\":\"120\"}]}");
        final Activity main = openMain();
        Host.await(() -> Host.text(main).contains("智能手表\n开奖进度0%\n"));
        // 5 / 7 is about 71.4%, which is shown as 71%.
        Host.api().put("snatch.index", "{\"currentPage\":\"2\",\"totalPage\":\"2\",\"list\":[{\"id\":\"W4\",\"name\":\"电动牙刷\",\"curr_periods\":\"3\",\"people_num\":\"7\",\"remain_num\":\"2\"}]}");
        View list = main.findViewById(R.id.product_layout_wins_baby_main_context_nav1_listview);
        // Pulling up requests page 2 and adds its rows below the first page.
        BarterJobsTest.pullUp(list);
        Host.await(() -> Host.text(main).contains("智能手表\n开奖进度0%\n电动牙刷\n开奖进度71%\n"));
        assertEquals("2", Host.last("snatch.index").params.get("page"));
        // Pulling down requests page 1 again and replaces the list. (3 − 0) / 3 gives 100%.
        Host.api().put("snatch.index", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"list\":[{\"id\":\"W5\",\"name\":\"保温杯\",\"curr_periods\":\"1\",\"people_num\":\"3\",\"remain_num\":\"0\"}]}");
        pullDown(list);
        Host.await(() -> Host.text(main).contains("保温杯\n开奖进度100%\n"));
        assertFalse(Host.text(main).contains("智能手表"));
        assertEquals("1", Host.last("snatch.index").params.get("page"));
    }

    @Test
    public void turningThePhoneShowsTheDrawsOnceAndAPurchaseStillRefreshesThem() {
        Host.api().put("snatch.index", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"list\":[{\"id\":\"W1\",\"name\":\"智能手表\",\"curr_periods\":\"12\",\"people_num\":\"120\",\"remain_num\":\"30\"}]}");
        Host.login();
        // The screen is built through an ActivityController so that it can be recreated and driven
        // through its lifecycle.
        ActivityController<WinsBabyMainActivity> screen = Robolectric.buildActivity(WinsBabyMainActivity.class,
                WinsBabyMainActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup();
        Host.await(() -> Host.text(screen.get()).contains("智能手表"));
        final String shown = Host.text(screen.get());
        // Recreating the screen, as a rotation does, must leave exactly the same text, so the
        // draws are not listed twice.
        screen.recreate();
        Host.await(() -> Host.text(screen.get()).contains("智能手表"));
        assertEquals(shown, Host.text(screen.get()));
        final int lists = OrderJobsTest.count("snatch.index");
        NeedRefData.setWinsBabyProductBuyActivityIsRefData(true); // as a purchase does
        // With the refresh flag set, pause and resume fetch the list again. The equal text shows
        // that the rows are replaced, not appended.
        screen.pause().resume();
        Host.await(() -> OrderJobsTest.count("snatch.index") > lists && Host.text(screen.get()).contains("智能手表"));
        assertEquals(shown, Host.text(screen.get()));
        screen.pause().stop().destroy();
    }

    /** Logged in, from the start: the home entry grid's Wins Baby item. */
    private static Activity openMain() {
        Host.login();
        return BarterJobsTest.open("WinsBabyMain", 0);
    }
    /** Taps pay and confirms with the pay password. */
    private static void pay(Activity buy) {
        // The pay button opens the pay-password prompt, which payPassword answers.
        Host.tap(buy.findViewById(R.id.product_activity_wins_baby_product_buy_product_buy));
        WalletJobsTest.payPassword("123456");
    }

    /** A finger pulls the list down from its top and lets go (reloads from the first page). */
    private static void pullDown(View list) {
        // Every event uses t as its down time, so they form one gesture.
        long t = android.os.SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // The gesture starts 10 px below the list's top, at its horizontal centre.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0));
        // Ten moves, 40 px and 10 ms apart, carry the finger down to y = 410, a drag of 400 px.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, 10f + 40 * i, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 410f, 0));
        // Running the main looper's pending work lets the refresh start before the method returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The page, limit, id and period of the last snatch.detail request. */
    private static String joinerPage() {
        Map<String, String> p = Host.last("snatch.detail").params;
        // For example, the first joiner page gives "1|12|W1|12".
        return p.get("page") + "|" + p.get("limit") + "|" + p.get("id") + "|" + p.get("curr_periods");
    }

    /** Whether a dialog holding the text is shown now. */
    private static boolean showing(String text) {
        try {
            // An AssertionError from Host.dialog is counted as no such dialog.
            return Host.dialog(text) != null;
        } catch (AssertionError none) {
            return false;
        }
    }

    /** The first view of a type under root. */
    private static <T> T first(View root, Class<T> type) {
        // The search is depth-first and checks the root itself before its children.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // For a view that is not a ViewGroup the loop condition fails at once, so no children are
        // visited.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        // Null means no view of that type exists anywhere under root.
        return null;
    }
}
