/*
 * Robolectric tests that drive the wallet screens against API replies queued with Host.api().put,
 * then check both what the screens show and the parameters of the requests they sent (read back
 * with Host.last). Each test queues its replies before navigating, because screens request data as
 * soon as they open. Navigation goes through a fixed chain: fromMe logs in, starts the main page,
 * taps the Me tab and a row, then takes the next started activity. wallet builds on fromMe, and
 * open, payPassword and toast serve the later steps. These static helpers are also imported by the
 * other wallet test class.
 */
package com.syravel.welifeshop.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.Host;
import com.syravel.welifeshop.presentation.view.activity.MainPageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 57-61: the wallet (匀宝包), withdrawing to a card, its logs, gold-coupon exchange and YunBaoMa activation. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    @Rule public final Host.Screens screens = new Host.Screens();

    /**
     * The money.index reply. wallet() waits for the lcb value 123.45, and the tests check
     * can_withdraw, the chain counts and withdraw_notice. activatingYunBaoMaRefreshesTheCounts
     * rewrites this exact chain_active_count substring, so its spelling and spacing must stay.
     */
    static final String WALLET = "{\"lcb\":\"123.45\",\"can_withdraw\":\"100.00\",\"chain_count\":\"7\",\"chain_active_count\":\"3\","
            + "\"min_withdraw\":\"10\",\"withdraw_notice\":\"每日限提一次\"}";

    /** Logs in, then Me → the given row; returns the screen it opens. */
    static Activity fromMe(int row) {
        // The version and complaint replies are queued before Host.start so the calls the main
        // page makes on the way to Me are answered.
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        Host.api().put("user.isComplainted", "\"0\"");
        Host.login();
        MainPageActivity main = Host.start();
        Host.tap(Host.find(main.getWindow().getDecorView(), "我的"));
        // the Me page sends a user without a masked telphone to the member-info screen; tests follow the row instead
        while (shadowOf(main).getNextStartedActivity() != null) { }
        Host.tap(main.findViewById(row));
        return Host.next(main);
    }

    /** Me → 零钱明细 → the wallet, loaded. */
    static Activity wallet() {
        // This must be queued before fromMe, because the wallet requests money.index when it
        // opens.
        Host.api().put("money.index", WALLET);
        final Activity wallet = fromMe(R.id.person_center_mainactivity_menu22);
        // The wait ends only once the reply's lcb value is rendered, so every caller gets a loaded
        // wallet.
        Host.await(() -> Host.text(wallet).contains("123.45"));
        return wallet;
    }

    /**
     * Taps a view on the given screen and returns the activity that tap starts. Both test classes
     * use it for every step from one screen to the next.
     */
    static Activity open(Activity from, int view) {
        Host.tap(from.findViewById(view));
        return Host.next(from);
    }

    /** Types the pay password into the shown password dialog and presses OK. */
    static void payPassword(String password) {
        // Finds the shown dialog by its text, types into the box labelled with the same word, then
        // presses the layout's OK button.
        Dialog dialog = Host.dialog("支付密码");
        Host.fill(dialog.getWindow().getDecorView(), "支付密码", password);
        Host.tap(dialog.findViewById(R.id.common_layout_pay_password_ok));
    }

    /**
     * Only the latest toast is compared. An earlier toast hidden by a newer one reads as false,
     * and so does a null latest toast.
     */
    static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void walletShowsBalancesAndItsHelpText() {
        // The help text reply. The test later finds it inside the started page's url extra and
        // checks that it was requested with type 4.
        Host.api().put("app.getText", "\"<p>匀宝包说明</p>\"");
        Activity wallet = wallet();

        String shown = Host.text(wallet);
        // 7 and 3 are the reply's chain_count and chain_active_count.
        assertTrue(shown, shown.contains("100.00") && shown.contains("7") && shown.contains("3"));
        Host.tap(Host.find(wallet.getWindow().getDecorView(), "说明"));
        // The wait uses peek, which leaves the intent queued for getNextStartedActivity to take on
        // the next line.
        Host.await(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        Intent help = shadowOf(wallet).getNextStartedActivity();
        assertEquals(help.toString(), "链仓宝及零钱说明", help.getStringExtra("title"));
        assertTrue(help.getStringExtra("url").contains("匀宝包说明"));
        assertEquals("4", Host.last("app.getText").params.get("type"));
    }

    @Test
    public void withdrawPrefillsTheLastCardAndSendsTheForm() {
        // min 10 becomes the amount box's word 最小提现金额10元, and data prefills the last card's
        // fields.
        Host.api().put("Money.LastMoneyWithdraw", "{\"min\":10,\"data\":{\"province_city\":\"杭州\",\"yinhang_name\":\"工商银行\","
                + "\"bank_name\":\"西湖支行\",\"bank_username\":\"王五\",\"bank_cardno\":\"6222000011112222\"}}");
        Host.api().put("money.getWithdrawCode", "{}");
        Host.api().put("money.moneyWithdrawBank", "{}");
        final Activity cash = open(wallet(), R.id.user_activity_small_change_info_get_cash);
        // The card number box holds the reply's bank_cardno only after the LastMoneyWithdraw reply
        // is applied, so this wait marks the prefill as done.
        Host.await(() -> "6222000011112222".equals(((EditText) cash.findViewById(R.id.user_activity_small_change_get_cash_bank_number)).getText().toString()));
        assertTrue(Host.text(cash).contains("每日限提一次"));

        // Submitting with no amount only raises a toast; no request is needed for that check.
        Host.tap(cash.findViewById(R.id.user_activity_small_change_get_cash_sure));
        assertTrue(toast("请填写提现金额"));
        Host.tap(cash.findViewById(R.id.user_activity_small_change_get_cash_click_send_sms));
        Host.await(() -> toast("发送手机验证码成功"));
        Host.fill(cash.getWindow().getDecorView(), "开户行", "滨江支行"); // the last card's boxes show their words beside them
        Host.fill(cash.getWindow().getDecorView(), "最小提现金额10元", "50"); // the screen sets this word from Money.LastMoneyWithdraw's min
        Host.fill(cash.getWindow().getDecorView(), "支付密码", "123456");
        Host.fill(cash.getWindow().getDecorView(), "验证码", "8888");
        Host.tap(cash.findViewById(R.id.user_activity_small_change_get_cash_sure));
        Host.await(() -> Host.api().requests().stream().anyMatch(r -> r.method.equals("money.moneyWithdrawBank")));
        Host.await(() -> ((android.support.v4.app.FragmentActivity) cash).getSupportFragmentManager().findFragmentByTag("dialog") != null
                || !"发送手机验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发送手机验证码成功", ShadowToast.getTextOfLatestToast());
        Host.dialog("提现申请提交成功，请耐心等待系统审核");
        // kaihuhang carries the retyped 开户行 box, not the prefilled branch. bank_name carries the
        // reply's yinhang_name (the bank), not its bank_name.
        java.util.Map<String, String> sent = Host.last("money.moneyWithdrawBank").params;
        assertEquals("6222000011112222", sent.get("bank_number"));
        assertEquals("滨江支行", sent.get("kaihuhang"));
        assertEquals("工商银行", sent.get("bank_name"));
        assertEquals("50", sent.get("amount"));
        assertEquals("8888", sent.get("code"));
    }

    @Test
    public void goldCouponLogListsItsRecords() {
        Host.api().put("user.log", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[{\"access_target_name\":\"金券兑换\",\"op_time\":\"2026-12-03\",\"message\":\"兑换10金券\"}]}");
        Activity wallet = wallet();

        final Activity goldLog = open(wallet, R.id.user_activity_small_change_info_jin_quan_ji_lu);
        Host.await(() -> Host.text(goldLog).contains("金券兑换"));
    }

    @Test
    public void exchangeForGoldCouponsPreviewsTheCostAndSends() {
        // The rates are score 4, money 2 and chain 100, and the limits 500, 300 and 9. The wallet
        // route's label shows money_max_coupons, giving 小钱包兑换金券(300).
        Host.api().put("money.getGoldCouponsParams", "{\"rate\":{\"score\":\"4\",\"money\":\"2\",\"chain\":\"100\"},"
                + "\"input_limit\":{\"score_max_coupons\":\"500\",\"money_max_coupons\":\"300\",\"chain_max_need\":\"9\"},"
                + "\"show\":{\"score\":\"1\",\"money\":\"1\",\"chain\":\"1\"}}");
        Host.api().put("money.exchangeGoldCoupons", "{}");
        Host.api().put("user.log", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[]}");
        final Activity exchange = open(wallet(), R.id.user_activity_small_change_info_jin_quan_dui_huang);
        Host.await(() -> Host.text(exchange).contains("小钱包兑换金券(300)"));

        Host.tap(exchange.findViewById(R.id.user_activity_small_change_jin_quan_dui_huang_radiogroup2));
        // each route shows its own 金额 box under its choice
        Host.fill(exchange.findViewById(R.id.user_activity_small_change_jin_quan_dui_huang_radiogroup2_input_group), "金额", "10");
        // 10 coupons at the money rate of 2 cost 10 / 2 = 5 of the wallet.
        assertEquals("需支付的小钱包：5", ((TextView) exchange.findViewById(R.id.pointbusiness_activity_bond_trade_fei_lv2)).getText().toString());
        Host.tap(exchange.findViewById(R.id.pointbusiness_activity_bond_trade_buy));
        payPassword("123456");
        Host.await(() -> shadowOf(exchange).peekNextStartedActivity() != null);
        // A sent exchange starts OperationJingQuangActivity.
        assertTrue(shadowOf(exchange).getNextStartedActivity().getComponent().getClassName().endsWith("OperationJingQuangActivity"));
        // type 2 is the second radio group's route, and input_number is the coupon count typed.
        assertEquals("2", Host.last("money.exchangeGoldCoupons").params.get("type"));
        assertEquals("10", Host.last("money.exchangeGoldCoupons").params.get("input_number"));
    }

    /** Job 60: the YunBaoMa route shows by its own flag (show.chain), whatever the wallet route's flag (show.money) says. */
    static Activity exchange(String money, String chain) {
        // Same parameters as the test above, except that show.money and show.chain come from the
        // arguments. The score route always shows, so its label 折扣券兑换金券(500), built from
        // score_max_coupons, marks the screen as loaded.
        Host.api().put("money.getGoldCouponsParams", "{\"rate\":{\"score\":\"4\",\"money\":\"2\",\"chain\":\"100\"},"
                + "\"input_limit\":{\"score_max_coupons\":\"500\",\"money_max_coupons\":\"300\",\"chain_max_need\":\"9\"},"
                + "\"show\":{\"score\":\"1\",\"money\":\"" + money + "\",\"chain\":\"" + chain + "\"}}");
        final Activity exchange = open(wallet(), R.id.user_activity_small_change_info_jin_quan_dui_huang);
        Host.await(() -> Host.text(exchange).contains("折扣券兑换金券(500)"));
        return exchange;
    }

    @Test
    public void theYunBaoMaRouteShowsWhenOnlyItsOwnFlagIsOn() {
        Host.api().put("money.exchangeGoldCoupons", "{}");
        final Activity exchange = exchange("0", "1");
        String shown = Host.text(exchange);
        // The YunBaoMa label shows chain_max_need (9). The wallet route is absent because
        // show.money is 0.
        assertTrue(shown, shown.contains("匀宝码兑换金券(9)") && !shown.contains("小钱包兑换金券"));

        Host.tap(exchange.findViewById(R.id.user_activity_small_change_jin_quan_dui_huang_radiogroup3));
        Host.fill(exchange.findViewById(R.id.user_activity_small_change_jin_quan_dui_huang_radiogroup3_input_group), "金额", "2");
        // On this route the input is the YunBaoMa amount: 2 at the chain rate of 100 gives 2 × 100
        // = 200 coupons.
        assertEquals("兑换的金券：200", ((TextView) exchange.findViewById(R.id.pointbusiness_activity_bond_trade_fei_lv3)).getText().toString());
        // With the recorded requests cleared, the wait below can only be met by the request this
        // tap sends.
        Host.api().requests().clear();
        Host.tap(exchange.findViewById(R.id.pointbusiness_activity_bond_trade_buy));
        payPassword("123456");
        Host.await(() -> Host.api().requests().stream().anyMatch(r -> r.method.equals("money.exchangeGoldCoupons")));
        assertEquals("3|2", Host.last("money.exchangeGoldCoupons").params.get("type") + "|" + Host.last("money.exchangeGoldCoupons").params.get("input_number"));
    }

    @Test
    public void theYunBaoMaRouteHidesWhenItsOwnFlagIsOffThoughTheWalletRouteShows() {
        final Activity exchange = exchange("1", "0");
        String shown = Host.text(exchange);
        assertTrue(shown, shown.contains("小钱包兑换金券(300)") && !shown.contains("匀宝码兑换金券"));
        // Both the route's radio item and its input box are GONE, not merely empty.
        assertEquals(View.GONE, exchange.findViewById(R.id.user_activity_small_change_jin_quan_dui_huang_radiogroup3).getVisibility());
        assertEquals(View.GONE, exchange.findViewById(R.id.pointbusiness_activity_bond_trade_input3).getVisibility());
    }

    @Test
    public void activatingYunBaoMaRefreshesTheCounts() {
        Host.api().put("money.activeChain", "{}");
        final Activity wallet = wallet();
        // Queued after the wallet has loaded. The count can reach 4 only if the wallet requests
        // money.index again after activation.
        Host.api().put("money.index", WALLET.replace("\"chain_active_count\":\"3\"", "\"chain_active_count\":\"4\""));

        Host.tap(wallet.findViewById(R.id.user_activity_small_change_ji_huo));
        payPassword("654321");
        Host.await(() -> ((TextView) wallet.findViewById(R.id.user_activity_small_change_yun_bao_ma_ji_huo_count)).getText().toString().equals("4"));
        assertTrue(toast("激活成功"));
        // The activation request carries the pay password exactly as typed.
        assertEquals("654321", Host.last("money.activeChain").params.get("password"));
    }
}
