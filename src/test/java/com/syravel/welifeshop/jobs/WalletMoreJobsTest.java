/*
 * Robolectric tests for the wallet and YunBaoMa logs, guaranteed trades, wallet-to-coupon
 * conversion, service-provider and store settlements, and top-up. Every screen is driven against
 * replies queued with Host.api().put. Navigation reuses WalletJobsTest's helpers and adds two ways
 * in: trades() opens the trade menu from Me, and home and entry build the home grid from a
 * generated app.menu reply and tap one entry. Trade forms go through send, which fills boxes by
 * their words. Through fillDown and top, send also checks that each box lies below the one before
 * and that the submit button lies below them all, so layout order is tested as well as values.
 */
package com.syravel.welifeshop.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.Host;
import com.syravel.welifeshop.presentation.view.activity.MainPageActivity;
import com.syravel.welifeshop.presentation.view.activity.user.SmallChangePayActivity;
import com.syravel.welifeshop.presentation.view.activity.user.SmallChangeZeKouQuanLogActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.TradeSureActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import static com.syravel.welifeshop.jobs.WalletJobsTest.fromMe;
import static com.syravel.welifeshop.jobs.WalletJobsTest.open;
import static com.syravel.welifeshop.jobs.WalletJobsTest.payPassword;
import static com.syravel.welifeshop.jobs.WalletJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 59 (wallet and YunBaoMa logs), 62-63 (guaranteed trades) and 68 (wallet money to discount coupons). */
@RunWith(RobolectricTestRunner.class)
public class WalletMoreJobsTest {
    @Rule public final Host.Screens screens = new Host.Screens();

    /**
     * count_trade 3 becomes the label 进行中的担保交易(3), which trades() waits for.
     */
    static final String COUNTS = "{\"count_trade\":\"3\",\"count_glj_trade\":\"0\",\"count_lcb_trade\":\"1\",\"count_ytb_trade\":\"0\",\"count_quota_trade\":\"2\"}";

    /** Me → 易物担保交易 → the trade menu, its counts loaded. */
    static Activity trades() {
        Host.api().put("trade.getTradeCount", COUNTS);
        Host.api().put("app.getText", "\"担保交易说明\"");
        final Activity trade = fromMe(R.id.person_center_mainactivity_menu4);
        Host.await(() -> Host.text(trade).contains("进行中的担保交易(3)"));
        return trade;
    }

    @Test
    public void walletTradeAndYunBaoMaLogsListTheirRecords() {
        // One record per log. Each log screen is expected to request its own method, with type 1
        // for the wallet log and type 2 for the YunBaoMa log.
        Host.api().put("money.moneyLog", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[{\"type_str\":\"转入\",\"create_time\":\"2026-12-01\",\"note\":\"来自M1001\"}]}");
        Host.api().put("money.chainPackageLog", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[{\"type_str\":\"链仓宝转出\",\"create_time\":\"2026-12-02\",\"note\":\"转给M1002\"}]}");
        Activity wallet = WalletJobsTest.wallet();

        final Activity log = open(wallet, R.id.user_activity_small_change_info_jiao_yi_ji_lu);
        Host.await(() -> Host.text(log).contains("来自M1001"));
        assertTrue(Host.text(log).contains("交易记录") && Host.text(log).contains("转入"));
        assertEquals("1", Host.last("money.moneyLog").params.get("type"));

        final Activity chainLog = open(wallet, R.id.user_activity_small_change_yun_bao_ma_jiao_yi_log);
        Host.await(() -> Host.text(chainLog).contains("转给M1002"));
        assertTrue(Host.text(chainLog).contains("链仓宝交易记录"));
        assertEquals("2", Host.last("money.chainPackageLog").params.get("type"));
    }

    @Test
    public void startingAGuaranteedTradeShowsTheFeeAndSendsIt() {
        // Commission 0.05 with a cap of 100, so the fee for 1000 is 1000 × 0.05 = 50, under the
        // cap.
        Host.api().put("trade.tradeParams", "{\"commission\":\"0.05\",\"commission_max\":\"100\",\"trade_max\":\"50000\",\"trade_min\":\"1\",\"revocation_hour\":\"24\",\"max_hour\":\"72\"}");
        Host.api().put("trade.trade", "{}");
        Activity menu = trades();
        // The amount word is 以物交易积分, and the fee text must read 50.
        Map<String, String> sent = send(open(menu, R.id.usermanager_activity_trade_menu1), "姓名", "以物交易积分", "50");
        // The tradeParams request carries the typed member number and name and type 1.
        assertEquals("toUserPhone=M5001 toUserName=周八 type=1", "toUserPhone=" + Host.last("trade.tradeParams").params.get("toUserPhone")
                + " toUserName=" + Host.last("trade.tradeParams").params.get("toUserName") + " type=" + Host.last("trade.tradeParams").params.get("type"));
        // commission_score is the typed amount 1000, buy_trade_phone is the 对方电话 box, and card_no
        // is the 身份证号 box.
        assertEquals("1000|M5001|13500000000|周八|换一台相机|1|330100199001010011", sent.get("commission_score") + "|" + sent.get("toUserPhone") + "|"
                + sent.get("buy_trade_phone") + "|" + sent.get("toUserName") + "|" + sent.get("message") + "|" + sent.get("type") + "|" + sent.get("card_no"));
        // The password is not sent as typed.
        assertNotEquals("123456", sent.get("password"));

        // the quota trade: its amount reads the word the screen gives it
        sent = send(open(menu, R.id.usermanager_activity_trade_menu9), "姓名", "可用额度担保额", "50.0000");
        assertEquals("7|1000|M5001|周八", sent.get("type") + "|" + sent.get("commission_score") + "|" + sent.get("toUserPhone") + "|" + sent.get("toUserName"));

        // the YunBaoMa trade, from the wallet
        sent = send(open(WalletJobsTest.wallet(), R.id.user_activity_small_change_yun_bao_ma_trade), "对方姓名", "以物交易积分", null);
        assertEquals("3|1000|M5001|周八|330100199001010011", sent.get("type") + "|" + sent.get("commission_score") + "|" + sent.get("toUserPhone")
                + "|" + sent.get("toUserName") + "|" + sent.get("card_no"));
    }

    /**
     * Fills a trade form top to bottom by its words, each box below the one before (where the form shows a fee, it waits
     * for it, beside its word 手续费, once the amount is typed), taps 提交请求 below them all, pays and confirms; returns what was sent.
     */
    private static Map<String, String> send(Activity form, String name, String amount, String fee) {
        // y tracks the top of the last box filled and is handed back to fillDown, so the amount
        // and message boxes must lie below the 对方电话 box.
        final View root = form.getWindow().getDecorView();
        int y = fillDown(root, -1, "对方手机号或对方会员编号", "M5001", name, "周八", "身份证号", "330100199001010011", "对方电话", "13500000000");
        final TextView shown = (TextView) form.findViewById(R.id.usermanager_activity_trade_people_minu_integral);
        // Each pass retypes the amount and checks the fee view. With fee null the first pass
        // returns true.
        Host.await(() -> {
            Host.fill(root, amount, "1000");
            return fee == null || fee.equals(shown.getText().toString());
        });
        // In Host.text the fee value follows its word on the next line.
        assertTrue(Host.text(form), fee == null || Host.text(form).contains("手续费\n" + fee));
        // The amount is typed again here only to check its position and that of 留言 below it.
        y = fillDown(root, y, amount, "1000", "留言", "换一台相机");
        View submit = Host.find(root, "提交请求");
        // Compares the button's top with the last box's top, with both computed by top.
        assertTrue("提交请求 lies above a box it sends", top(submit) > y);
        Host.tap(submit);
        payPassword("123456");
        // The dialog is looked up by its text, and its "确定" answer sits on the negative button.
        Host.tap(((AlertDialog) Host.dialog("确认提交")).getButton(DialogInterface.BUTTON_NEGATIVE)); // "确定"
        // The form closes before the success toast is checked, and the returned params are those
        // of the last trade.trade request.
        Host.await(form::isFinishing);
        assertTrue(toast("提交订单成功"));
        return Host.last("trade.trade").params;
    }

    /** Types each text into the box of the word before it, going down the form: each box lies below the one before. Returns the last one's top. */
    private static int fillDown(View root, int above, String... wordsAndTexts) {
        // Walks the array in word/text pairs. An odd length throws on the missing text. A first
        // above of -1 lets a box at top 0 pass. With no pairs, above is returned unchanged.
        for (int i = 0; i < wordsAndTexts.length; i += 2) {
            int top = top(Host.fill(root, wordsAndTexts[i], wordsAndTexts[i + 1]));
            assertTrue(wordsAndTexts[i] + " lies above the box filled before it", top > above);
            above = top;
        }
        return above;
    }

    /** How far down its window a view lies in its form, however its scrolling parent is scrolled. */
    private static int top(View view) {
        // Adds getTop of the view and of each View ancestor. getTop is relative to the parent and
        // leaves out scroll offsets, so the result is the same however far the form is scrolled.
        // For example, a box at 40 inside a layout at 300 gives 340.
        int top = 0;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            top += v.getTop();
        }
        return top;
    }

    @Test
    public void theTradeFeeIsCappedAndTheAmountLimited() {
        // trade_max is 5000 here, so typing 9000 is capped.
        Host.api().put("trade.tradeParams", "{\"commission\":\"0.05\",\"commission_max\":\"100\",\"trade_max\":\"5000\",\"trade_min\":\"1\",\"revocation_hour\":\"24\",\"max_hour\":\"72\"}");
        final Activity start = newTrade();
        final TextView fee = (TextView) start.findViewById(R.id.usermanager_activity_trade_people_minu_integral);
        final View root = start.getWindow().getDecorView();
        Host.await(() -> {
            Host.fill(root, "以物交易积分", "30");
            return "1".equals(fee.getText().toString()); // 30 x 0.05 = 1.5, cut to 1
        });
        Host.fill(root, "以物交易积分", "2999");
        // 2999 × 0.05 = 149.95, cut to 149, which is over commission_max and so shows 100.
        assertEquals("100", fee.getText().toString()); // 149 is over the cap of 100
        Host.fill(root, "以物交易积分", "9000");
        // 9000 exceeds trade_max and is shown as 5000.
        assertEquals("5000", ((TextView) start.findViewById(R.id.usermanager_activity_trade_people_integral)).getText().toString());

        // Even with an empty amount the form asks for the pay password first, and only then
        // reports the empty field.
        Host.fill(root, "以物交易积分", "");
        Host.tap(start.findViewById(R.id.usermanager_activity_trade_submit));
        payPassword("123456");
        assertTrue(toast("以物交易积分不能为空"));
    }

    @Test
    public void anOpenTradeIsFollowedAndConfirmedWithThePayPassword() {
        // A single open trade (status 1) with is_alert "no", so the detail screen raises no
        // overdue dialog.
        Host.api().put("trade.list", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[{\"orders_id\":\"T100\",\"score\":\"800\",\"create_time\":\"2026-12-07\","
                + "\"buyer_register_number\":\"M5002\",\"buyer_real_name\":\"吴九\",\"buyer_tel_phone\":\"13600000000\",\"seller_note\":\"旧书\",\"status\":\"1\",\"is_alert\":\"no\"}]}");
        Host.api().put("trade.checkTrade", "{}");
        final Activity list = open(trades(), R.id.usermanager_activity_trade_menu2);
        Host.await(() -> Host.text(list).contains("吴九"));
        assertTrue(Host.text(list).contains("进行中的折扣券担保交易") && Host.text(list).contains("800"));
        // The menu2 list requests type 1, trade_type 1 and page 1.
        assertEquals("1|1|1", Host.last("trade.list").params.get("type") + "|" + Host.last("trade.list").params.get("trade_type")
                + "|" + Host.last("trade.list").params.get("page"));

        Host.tap(list.findViewById(R.id.usermanager_layout_trade_list_item_go_to_dec));
        final Activity sure = Host.next(list);
        assertTrue(Host.text(sure).contains("担保交易") && Host.text(sure).contains("M5002") && Host.text(sure).contains("旧书"));
        // On this screen the pay password is typed into the page itself, not into a dialog.
        Host.fill(sure.getWindow().getDecorView(), "支付密码", "654321");
        Host.tap(sure.findViewById(R.id.usermanager_activity_trade_sure_time_sure));
        Host.await(() -> Host.api().requests().stream().anyMatch(r -> r.method.equals("trade.checkTrade")));
        // The success dialog sits in a fragment tagged with TradeSureActivity's class name. Its
        // text is checked once that fragment exists.
        Host.await(() -> ((FragmentActivity) sure).getSupportFragmentManager().findFragmentByTag(TradeSureActivity.class.getName()) != null);
        Host.dialog("确认收货成功！");
        assertEquals("T100", Host.last("trade.checkTrade").params.get("orders_id"));
    }

    @Test
    public void anOverdueTradeOffersDelayAndIsCancelled() {
        // is_alert "yes" makes the detail screen request trade.tradeParams with the buyer's phone.
        Host.api().put("trade.list", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[{\"orders_id\":\"T200\",\"score\":\"300\",\"create_time\":\"2026-12-01\","
                + "\"buyer_register_number\":\"M5003\",\"buyer_real_name\":\"冯一\",\"buyer_tel_phone\":\"13400000000\",\"seller_note\":\"\",\"status\":\"1\",\"is_alert\":\"yes\"}]}");
        Host.api().put("trade.tradeParams", "{\"commission\":\"0.05\",\"commission_max\":\"100\",\"trade_max\":\"50000\",\"trade_min\":\"1\",\"revocation_hour\":\"24\",\"max_hour\":\"72\"}");
        Host.api().put("trade.revocationTrade", "{}");
        final Activity list = open(trades(), R.id.usermanager_activity_trade_menu2);
        Host.await(() -> Host.text(list).contains("冯一"));
        Host.tap(list.findViewById(R.id.usermanager_layout_trade_list_item_go_to_dec));
        final Activity sure = Host.next(list);
        Host.await(() -> Host.api().requests().stream().anyMatch(r -> r.method.equals("trade.tradeParams") && "13400000000".equals(r.params.get("toUserPhone"))));
        Host.await(() -> true);
        // The dialog text is built from max_hour 72 and revocation_hour 24.
        android.app.Dialog trade = Host.dialog("交易超时时间：72小时\n24小时内可撤销交易");
        Host.tap(trade.findViewById(R.id.usermanager_layout_trade_sure_dialog_remove));
        Host.tap(Host.dialog("确认撤销该笔交易？").findViewById(R.id.common_dialog_sure_or_quit_ok));
        Host.await(() -> toast("撤销交易成功！"));
        assertEquals("T200", Host.last("trade.revocationTrade").params.get("orders_id"));
        assertTrue(sure.isFinishing());
        // After cancelling, the screen finishes and starts TradeActivity.
        assertTrue(shadowOf(sure).getNextStartedActivity().getComponent().getClassName().endsWith("TradeActivity"));
    }

    @Test
    public void walletMoneyBecomesDiscountCouponsAndIsLogged() {
        // At rate 1.5, paying 20 gives 20 × 1.5 = 30 coupons.
        Host.api().put("money.getMoneyExchangeScoreRate", "{\"rate\":\"1.5\"}");
        Host.api().put("money.moneyExchangeScore", "{}");
        Host.api().put("money.moneyExchangeScoreLog", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[{\"register_number\":\"M6001\",\"amount\":\"20\","
                + "\"score_amount\":\"30\",\"ex_rate\":\"1.5\",\"add_time\":\"2026-12-08\"}]}");
        Host.login();
        // Two pairs go to the grid, the conversion screen and its log, so both entries are tapped
        // from the same main page.
        MainPageActivity main = home("小钱包转折扣券", "SmallChangeTradeZeKouQuan", "小钱包转折扣券记录", "SmallChangeZeKouQuanLog");
        final Activity convert = entry(main, "小钱包转折扣券");
        final TextView gets = (TextView) convert.findViewById(R.id.user_activity_small_change_trade_ze_kou_quan_get_money);
        final View root = convert.getWindow().getDecorView();
        Host.await(() -> { // the screen counts only once the rate is in: till then the user erases the sum and types it again
            EditText money = Host.fill(root, "用户支付", "20");
            if ("客户获得：30折扣券".equals(gets.getText().toString())) {
                return true;
            }
            money.setText("");
            return false;
        });
        Host.fill(root, "用户编号", "M6001");
        Host.fill(root, "登录密码", "secret");
        Host.fill(root, "支付密码", "123456");
        Host.tap(convert.findViewById(R.id.user_activity_small_change_trade_ze_kou_quan_sure));
        Host.await(() -> toast("操作成功"));
        Map<String, String> sent = Host.last("money.moneyExchangeScore").params;
        // input_number is the amount paid (20), not the coupons received.
        assertEquals("20|M6001", sent.get("input_number") + "|" + sent.get("register_number"));
        assertTrue(convert.isFinishing());

        // job 67: the home grid's conversion-log entry opens the log
        final Activity log = entry(main, "小钱包转折扣券记录");
        assertEquals(SmallChangeZeKouQuanLogActivity.class, log.getClass());
        Host.await(() -> Host.text(log).contains("获得:30折扣券"));
        assertTrue(Host.text(log).contains("小钱包转折扣券记录"));
        // The log record shows register_number and ex_rate from the reply.
        assertTrue(Host.text(log).contains("用户编号:M6001") && Host.text(log).contains("兑换比例:1.5"));
    }

    @Test
    public void serviceProviderSettlesAScannedMemberAtTheChosenMultiple() {
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        // support lists multiples 1 and 3. Payment is the original amount × shopPayment, and
        // provider income is payment × incomeScore. For 1000 that gives 100 and 50 at multiple 1,
        // and 300 and 150 at multiple 3.
        Host.api().put("serviceProvider.params", "{\"support\":[1,3],\"p_info\":{\"name\":\"郑十\",\"register_number\":\"U1001\"},\"params\":["
                + "{\"name\":1,\"value\":{\"shopPayment\":\"0.1\",\"incomeScore\":\"0.5\"}},{\"name\":3,\"value\":{\"shopPayment\":\"0.3\",\"incomeScore\":\"0.5\"}}]}");
        Host.api().put("serviceProvider.pay", "{}");
        Host.login();
        MainPageActivity main = Host.start();
        Host.tap(Host.find(main.getWindow().getDecorView(), "分类"));
        Host.tap(main.findViewById(R.id.menu_activity_qr));
        Activity scan = Host.next(main);
        // The scanned text carries its payload in the K parameter: JSON Base64-encoded with
        // NO_WRAP, so it has no line breaks.
        LocalJobsTest.scanText(scan, "https://www.shop.example/login/index.html?K="
                + Base64.encodeToString("{\"type\":\"Register\",\"num\":\"U1001\"}".getBytes(), Base64.NO_WRAP));
        final Activity settle = Host.next(scan);
        Host.await(() -> Host.text(settle).contains("3倍"));
        // The params request uses the scanned number as p_num.
        assertEquals("U1001", Host.last("serviceProvider.params").params.get("p_num"));
        for (String word : new String[]{"会员编号", "姓名"}) {
            // Filling these boxes must fail with Host's "takes no typing" message, which shows
            // that the scanned member's fields are read-only.
            assertEquals("the box for \"" + word + "\" takes no typing", assertThrows(AssertionError.class, () -> Host.fill(settle.getWindow().getDecorView(), word, "X")).getMessage());
        }
        assertTrue(Host.text(settle), Host.text(settle).contains("会员编号\nU1001\n姓名\n郑十\n")); // the scanned member, each value under its word

        Host.fill(settle.getWindow().getDecorView(), "原支付金额", "1000");
        // Only the two supported multiples are offered, so the third option label never appears.
        assertTrue(Host.text(settle).contains("需支付:100") && Host.text(settle).contains("服务商收获:50") && !Host.text(settle).contains("选项三"));
        // The second radio item is multiple 3, and rate 3 is what is sent.
        Host.tap(settle.findViewById(R.id.activity__pointbusiness_sao_ma_new_settlement_radio_group_item2));
        assertTrue(Host.text(settle), Host.text(settle).contains("需支付:300") && Host.text(settle).contains("服务商收获:150"));
        Host.tap(settle.findViewById(R.id.activity__pointbusiness_sao_ma_new_settlement_button));
        payPassword("123456");
        Host.await(() -> ((FragmentActivity) settle).getSupportFragmentManager().findFragmentByTag("dialog") != null);
        Host.dialog("操作成功！点击确定关闭界面");
        Map<String, String> sent = Host.last("serviceProvider.pay").params;
        assertEquals("U1001|3|1000", sent.get("p_num") + "|" + sent.get("rate") + "|" + sent.get("origin_pay"));
    }

    @Test
    public void topUpOpensTheKuaiQianPageAndSaysUnpaidOnReturn() {
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        Host.api().put("money.moneyRecharge", "{\"orders_id\":\"R77\"}");
        // The query reply has code "00". After returning from the browser, the screen answers it
        // with the unpaid dialog.
        Host.api().put("pay/query/moneyRechargeQuery", "{\"code\":\"00\",\"msg\":\"请求处理失败\"}");
        Host.login();
        // job 68: the home grid's top-up entry opens the top-up screen, which names no daily limit from there
        MainPageActivity main = home("账户充值", "SmallChangePay");
        Host.tapItem(Host.find(main.getWindow().getDecorView(), "账户充值"));
        ActivityController<SmallChangePayActivity> controller = Robolectric.buildActivity(SmallChangePayActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        final Activity pay = controller.get();
        // The limit's word appears with no value after its line break.
        assertTrue(Host.text(pay), Host.text(pay).contains("账户充值") && Host.text(pay).contains("当日最多可充值\n"));
        Host.tap(pay.findViewById(R.id.user_activity_small_change_pay_button));
        assertTrue(toast("请输入要充值的金额"));

        Host.fill(pay.getWindow().getDecorView(), "要充值的金额", "200");
        Host.tap(pay.findViewById(R.id.user_activity_small_change_pay_button));
        Host.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent browser = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().contains("/pay/kuaiqian/moneyRecharge") && browser.getDataString().contains("R77"));
        Map<String, String> sent = Host.last("money.moneyRecharge").params;
        // The recharge request carries amount 200, pay_type 10 and terminal_type 3.
        assertEquals("200|10|3", sent.get("amount") + "|" + sent.get("pay_type") + "|" + sent.get("terminal_type"));

        // Cycling back to resumed stands for returning from the browser. That return is when the
        // screen queries the order.
        controller.pause().stop().restart().start().resume(); // back from the browser
        Host.await(() -> ((FragmentActivity) pay).getSupportFragmentManager().findFragmentByTag("dialog") != null);
        Host.dialog("订单未支付！\n如果亲已经支付成功，可能由于账款还未到本公司账户，请耐心等待！");
        // The query's id is the orders_id from the recharge reply.
        assertEquals("R77", Host.last("pay/query/moneyRechargeQuery").params.get("id"));
    }

    @Test
    public void aStoreSettlesAMemberPurchaseAtTheFiveFoldRate() {
        Host.api().put("pic.get", "[]");
        Host.api().put("app.getText", "\"结算说明\"");
        // The five-fold rates give, for 200: customer pays 200 × 5 = 1000, store income 200 × 4 =
        // 800, and promotion 200 × 0.1 = 20. minScoreAccount becomes the box's word.
        Host.api().put("account.params", "{\"five\":{\"buckleTheRebates\":\"0.5\",\"shopPayment\":\"5\",\"salesAsWhole\":\"0.1\",\"incomeScore\":\"4\","
                + "\"minScoreAccount\":\"100\",\"maxScoreAccount\":\"100000\"}}");
        Host.api().put("account.isShowTwoMultiple", "{\"code\":\"01\",\"msg\":\"\"}");
        Host.api().put("account.isShowThreeMultiple", "{\"code\":\"01\",\"msg\":\"\"}");
        Host.api().put("user.addressList", "[]");
        Host.api().put("account.pay", "{}");
        Host.login();
        Activity mode = entry("结算支付", "SettlementPayMode");
        final Activity store = open(mode, R.id.menu_activity_settlement_payment_mode_settlement);
        // Both totals read 0 until a score is typed.
        Host.await(() -> Host.text(store).contains("客户支付 : 0积分"));
        View root = store.getWindow().getDecorView();
        EditText score = Host.fill(root, "至少100起步", "200"); // the screen sets this word from account.params' minScoreAccount
        String shown = Host.text(store);
        assertTrue(shown, shown.contains("实体店收入 : 800积分") && shown.contains("客户支付 : 1000积分") && shown.contains("推广折扣券 : 推广积分：20"));

        // the member's QR fills the number and name; the name is corrected by its word
        Host.tap(Host.find(root, "扫一扫"));
        Activity scan = Host.next(store);
        // The K payload holds the member's number and real name, Base64-encoded with NO_WRAP.
        LocalJobsTest.scanText(scan, "https://www.shop.example/login/index.html?K="
                + Base64.encodeToString("{\"num\":\"M7001\",\"realName\":\"钱二\"}".getBytes(), Base64.NO_WRAP));
        CartJobsTest.returnTo(store, scan);
        assertTrue(Host.text(store), Host.text(store).contains("对方编号或手机\nM7001\n对方真实姓名\n钱二\n"));
        Host.fill(root, "对方真实姓名", "钱小二");
        // a decimal score counts as none, and 确定 goes no further; a whole score goes on
        score.setText("");
        Host.fill(root, "至少100起步", "1.5");
        assertTrue(Host.text(store), Host.text(store).contains("实体店收入 : 0积分") && Host.text(store).contains("客户支付 : 0积分"));
        Host.tap(store.findViewById(R.id.menu_activity_settlement__button));
        assertNull(shadowOf(store).getNextStartedActivity());
        score.setText("");
        Host.fill(root, "至少100起步", "200");
        final Activity address = open(store, R.id.menu_activity_settlement__button);
        // The address screen shows the customer's payment, 1000.
        assertEquals("1000", ((TextView) address.findViewById(R.id.menu_activity_settlement_address_mode_score)).getText().toString());
        Host.tap(address.findViewById(R.id.menu_activity_settlement_address_mode_radio_group1));
        Host.tap(address.findViewById(R.id.menu_activity_settlement_address_mode_transfer));
        payPassword("123456");
        Host.await(() -> ((FragmentActivity) address).getSupportFragmentManager().findFragmentByTag(
                com.syravel.welifeshop.presentation.view.activity.pointbusiness.VipSettlementCompleteActivity.class.getName()) != null);
        Host.dialog("支付成功");
        Map<String, String> sent = Host.last("account.pay").params;
        // s is the typed score and t the scanned number. multiple is 5, pickup_way 1 is the first
        // radio choice, and realName is the corrected name.
        assertEquals("200|M7001|5|1|钱小二", sent.get("s") + "|" + sent.get("t") + "|" + sent.get("multiple") + "|" + sent.get("pickup_way") + "|" + sent.get("realName"));

        // 结算-企业区: the member this phone belongs to fills the number and name (app.isShadowPhone); the number is changed by its word
        Host.api().put("app.isShadowPhone", "{\"isShadowPhone\":\"1\",\"register_number\":\"M7002\",\"nickname\":\"孙三\"}");
        // This account.params reply is flat, without the "five" wrapper, and has shopPayment 2 and
        // minScoreAccount 100.
        Host.api().put("account.params", "{\"buckleTheRebates\":\"0.5\",\"shopPayment\":\"2\",\"salesAsWhole\":\"0.1\",\"incomeScore\":\"1\",\"minScoreAccount\":\"100\"}");
        Host.api().put("account.terminalPay", "{}");
        final Activity firm = open(mode, R.id.menu_activity_settlement_payment_mode_transfer);
        // Waits for both the prefilled member number and the score box's hint taken from
        // minScoreAccount.
        Host.await(() -> Host.text(firm).contains("对方会员编号\nM7002\n")
                && "至少100起步".equals(String.valueOf(((TextView) firm.findViewById(R.id.menu_activity_settlement_score)).getHint())));
        assertTrue(Host.text(firm), Host.text(firm).contains("对方真实姓名\n孙三\n"));
        Host.fill(firm.getWindow().getDecorView(), "对方会员编号", "M7003");
        Host.fill(firm.getWindow().getDecorView(), "至少100起步", "300");
        final Activity complete = open(firm, R.id.menu_activity_settlement_button);
        Host.tap(complete.findViewById(R.id.menu_activity_settlement_address_mode_radio_group1));
        Host.tap(complete.findViewById(R.id.menu_activity_settlement_address_mode_transfer));
        payPassword("123456");
        Host.await(() -> Host.api().requests().stream().anyMatch(r -> r.method.equals("account.terminalPay")));
        sent = Host.last("account.terminalPay").params;
        // Only the number was retyped, so realName keeps the name from app.isShadowPhone. multiple
        // 2 is the same figure as this reply's shopPayment.
        assertEquals("300|M7003|2|孙三", sent.get("s") + "|" + sent.get("t") + "|" + sent.get("multiple") + "|" + sent.get("realName"));
    }

    /** Opens a new guaranteed trade with member M5001, whose name 周八 is typed and left (the screen then checks it). */
    private static Activity newTrade() {
        // Only the trade menu's first form is opened here; the amount and submit steps are left to
        // the caller.
        Activity start = open(trades(), R.id.usermanager_activity_trade_menu1);
        Host.fill(start.getWindow().getDecorView(), "对方手机号或对方会员编号", "M5001");
        EditText name = Host.fill(start.getWindow().getDecorView(), "姓名", "周八");
        // Calling the focus listener with false stands for leaving the name box.
        name.getOnFocusChangeListener().onFocusChange(name, false);
        return start;
    }

    /** The home entry grid (app.menu) opens a screen by its link name. */
    static Activity entry(String title, String link) {
        // Builds a grid with that single entry and taps it.
        return entry(home(title, link), title);
    }

    /** Starts the app with the home entry grid (app.menu) holding the given title and link pairs, shown. */
    static MainPageActivity home(String... titlesAndLinks) {
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        StringBuilder menu = new StringBuilder("[");
        for (int i = 0; i < titlesAndLinks.length; i += 2) {
            // Ids start at 9 and step by 2 per pair, so two pairs give ids 9 and 11. An odd number
            // of arguments throws on the missing link.
            menu.append(i == 0 ? "" : ",").append("{\"id\":\"").append(9 + i).append("\",\"title\":\"").append(titlesAndLinks[i])
                    .append("\",\"link\":\"").append(titlesAndLinks[i + 1]).append("\"}");
        }
        Host.api().put("app.menu", menu.append("]").toString());
        final MainPageActivity main = Host.start();
        // Waits for the last title to appear, which shows the grid has been built from the
        // app.menu reply.
        Host.await(() -> Host.text(main).contains(titlesAndLinks[titlesAndLinks.length - 2]));
        return main;
    }

    /** Taps the home grid's entry with the title; returns the screen it opens. */
    static Activity entry(Activity main, String title) {
        // Grid entries are tapped with tapItem, not tap.
        Host.tapItem(Host.find(main.getWindow().getDecorView(), title));
        return Host.next(main);
    }
}
