/*
 * Drives the app's allotment-zone purchases, scan-to-pay of an order QR and the pay modes that
 * leave the app for a browser page or a wallet app. It runs under Robolectric against Host's
 * scripted server. Each test registers canned answers and reaches a pay screen through
 * allotmentPayScreen, cartPayModes or scanOrder, then acts and checks the last request of a
 * method. Leaving and coming back is played in steps. payWith taps a mode and takes the intent the
 * screen started, and walletAnswers sends the wallet's result broadcast. comeBack runs the screen
 * through pause, stop, restart, start and resume so its check on return runs. install adds a fake
 * launchable wallet package for the tests that need one.
 */
package com.syravel.welifeshop.jobs;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.Host;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.presentation.view.activity.MainPageActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.QrInfoProductBuyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import standin.shopapi.ShopApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 43, 44 and the rest of 41: allotment goods, scan-to-pay, the browser and wallet-app pay modes. */
@RunWith(RobolectricTestRunner.class)
public class CartMoreJobsTest {
    /**
     * JUnit applies this rule around every test; its work is defined in Host.Screens.
     */
    @Rule public final Host.Screens screens = new Host.Screens();

    /**
     * The default address without region codes; only the names are shown at checkout.
     */
    private static final String ADDRESSES = "[{\"id\":\"a1\",\"contact_person\":\"张三\",\"contact_tel\":\"13900000000\",\"address\":\"中山路1号\","
            + "\"is_default\":\"1\",\"province_name\":\"广东省\",\"city_name\":\"广州市\",\"country_name\":\"天河区\"}]";

    /**
     * Product detail for the zone tests. stock_count 50 gives the 库存50件 that the helpers wait for.
     * showYin becomes show_yin, which the tests below tie to the pay family: 11 for the 广隆金 goods
     * and 12 for LCB goods.
     */
    private static String goods(String id, String name, String score, String showYin) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"image\":\"https://static.shop.example/goods/" + id + ".jpg\",\"score\":\"" + score
                + "\",\"return_score\":\"0\",\"stock_count\":\"50\",\"sale_count\":\"3\",\"is_sale\":\"1\",\"type\":\"1\",\"store\":\"金店\",\"store_id\":\"8\","
                + "\"quota\":\"0\",\"unit_str\":\"" + score + "\",\"warranty_level\":\"3\",\"show_yin\":\"" + showYin + "\",\"day_buy_limit\":\"5\","
                + "\"add_can_cart\":\"no\",\"yin_max_money\":\"100000\",\"version\":\"v3\",\"other_image\":[],\"tag\":[]}";
    }

    /** A zone list → the product → buy → the allotment pay screen. */
    private static Activity allotmentPayScreen(String zone, String link, String name) {
        Host.api().put("user.addressList", ADDRESSES);
        Host.api().put("orders.params", "{\"buyGoodsRebateGoldBasin\":\"0\",\"buyGoodsSurpriseGoldBasin\":\"2\"}");
        // The zone is opened from the home entry grid through CartJobsTest.openEntry, its link
        // naming the list screen.
        final Activity list = CartJobsTest.openEntry(zone, link);
        Host.await(() -> Host.text(list).contains(name));
        Host.tap(Host.find(list.getWindow().getDecorView(), name));
        final Activity product = Host.next(list);
        Host.await(() -> Host.text(product).contains("库存50件"));
        // One tap on + makes the quantity 2, sent as goods_amount 2.
        Host.tap(Host.find(product.getWindow().getDecorView(), "+"));
        Host.tap(product.findViewById(R.id.product_purchase_bye));
        final Activity buy = Host.next(product);
        // Only the prefix of the pay line is awaited, since the amount differs by zone.
        Host.await(() -> Host.text(buy).contains("广东省 广州市 天河区 中山路1号") && Host.text(buy).contains("客户支付 : "));
        Host.tap(buy.findViewById(R.id.product_activity_product_pay_buy));
        // The returned screen is the allotment pay screen started by buying.
        return Host.next(buy);
    }

    @Test
    public void job43BuyGuangLongJinGoodsWithThePayPasswordOpensTheAllotmentOrders() {
        Host.api().put("allotment.goodsList", "{\"totalPage\":\"1\",\"currentPage\":\"1\",\"data\":[{\"id\":\"301\",\"goods_id\":\"301\",\"name\":\"足金吊坠\","
                + "\"image\":\"https://static.shop.example/goods/301.jpg\",\"score\":\"880\",\"stock_count\":\"50\",\"unit_str\":\"880\",\"version\":\"v3\"}]}");
        Host.api().put("goods.detail", goods("301", "足金吊坠", "880", "11"));
        Host.api().put("allotment.createAllotmentOrder", "{}");
        Host.api().put("allotment.allotmentOrderList", "{\"totalPage\":\"1\",\"currentPage\":\"1\",\"data\":[]}");
        Activity mode = allotmentPayScreen("广隆金区", "AllotmentList", "足金吊坠");
        // The pay screen shows the 2 × 880 = 1760 due in 广隆金资产券.
        assertTrue(Host.text(mode), Host.text(mode).contains("广隆金资产券") && Host.text(mode).contains("1760"));

        Host.tap(mode.findViewById(R.id.menu_product_buy_mode_by_allotment_buy));
        WalletJobsTest.payPassword("654321");
        Host.await(() -> Host.shows("支付成功!"));
        // Confirming the success dialog opens the allotment orders, of type 4.
        Host.tap(Host.dialog("支付成功!").findViewById(R.id.common_dialog_sure_or_quit_ok));
        Activity orders = Host.next(mode);

        assertEquals("4", orders.getIntent().getStringExtra("type"));
        ShopApiServer.Request sent = Host.last("allotment.createAllotmentOrder");
        // The order carries the good, quantity 2, the entered password and pay_type 12. It also
        // carries the default receiver's name and phone.
        assertEquals("301|2|654321|12|张三|13900000000", sent.params.get("goods_id") + "|" + sent.params.get("goods_amount") + "|" + sent.params.get("password")
                + "|" + sent.params.get("pay_type") + "|" + sent.params.get("receiver") + "|" + sent.params.get("receiver_phone"));
        assertEquals("1", Host.last("allotment.goodsList").params.get("page"));
    }

    /** Scans a text: types it into the scanner's result field and confirms. */
    private static void scan(Activity scanner, String text) {
        // The scanner screen takes the code text through its result field, so no camera is
        // involved.
        Host.fill(scanner.getWindow().getDecorView(), "扫描结果", text);
        Host.tap(Host.find(scanner.getWindow().getDecorView(), "确定"));
    }

    @Test
    public void job44ScanAProductQrShowsTheOrderAndWeChatPayIsCancelled() {
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        // Order P900 holds two goods of 茶庄, and PAYC 120 is the shop's pay. JLEDC 30 plus TGEDC 20
        // give the 合计收获：50 awaited below; TGZSC 5 does not enter that sum.
        Host.api().put("orders.detail", "{\"orderGoods\":[{\"storeName\":\"茶庄\",\"goods\":[{\"goods_name\":\"精选茶叶礼盒\"},{\"goods_name\":\"紫砂壶\"}]}],"
                + "\"orderInfo\":{\"id\":\"P900\",\"PAYC\":\"120\",\"JLEDC\":\"30\",\"TGEDC\":\"20\",\"TGZSC\":\"5\",\"total_fee_money\":\"120\"}}");
        Host.api().put("payOrders.no", "{\"out_trade_no\":\"T900\"}");
        Host.api().put("pay/unifiedorder", "{\"xml\":\"<xml><return_code>SUCCESS</return_code><prepay_id>wx-prepay-9</prepay_id></xml>\"}");
        MainPageActivity main = Host.start();
        Host.login();
        Host.tap(main.findViewById(R.id.base_head_navication_bar_lin1));
        Activity scanner = Host.next(main);
        String json = "{\"type\":\"ProductBuy\",\"order_id\":\"P900\"}";
        // The QR text is a link whose K parameter is the Base64 of a JSON naming the type
        // ProductBuy and the order id.
        scan(scanner, "https://www.shop.example/login/index.html?K=" + java.util.Base64.getEncoder().encodeToString(json.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        final Activity pay = Host.next(scanner);
        Host.await(() -> Host.text(pay).contains("合计收获：50 额度"));
        // The goods' names run together on one line under the shop, followed by the price and
        // 本店支付.
        assertTrue(Host.text(pay), Host.text(pay).contains("茶庄\n精选茶叶礼盒紫砂壶\n120\n本店支付：120"));
        assertEquals("P900", Host.last("orders.detail").params.get("orders_id"));

        Host.tap(pay.findViewById(R.id.menu_activity_qrinfo_product_buy_buy));
        Host.await(() -> Shadows.shadowOf(pay).peekNextStartedActivity() != null);
        Activity answer = Host.next(pay);
        assertTrue(answer.isFinishing());
        assertEquals("P900", Host.last("payOrders.no").params.get("id"));
        String order = Host.last("pay/unifiedorder").params.toString();
        // PAYC 120 reaches WeChat as 12000 fen, with the goods notify action.
        assertTrue(order, order.contains("<total_fee><![CDATA[12000]]>") && order.contains("notify.weixin?action=goods"));
        // The cancelled WeChat answer is not followed by a payOrders.wxStatus check.
        assertTrue(Host.api().requests().stream().noneMatch(r -> r.method.equals("payOrders.wxStatus")));
    }

    /** Start → login (a level-3 member) → Cart tab (one shop, 455 in all) → select all → settle → buy: the pay-mode screen. */
    private static Activity cartPayModes() {
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        // One shop with 2 × 227.5 of c1, so the total is 455 and cart_info is c1 alone.
        Host.api().put("cart.list", "[{\"storeName\":\"茶庄\",\"goods\":[{\"id\":\"c1\",\"goods_id\":\"1001\",\"goods_name\":\"精选茶叶礼盒\",\"qty\":\"2\","
                + "\"score\":\"227\",\"price\":\"227.5\",\"unit_str\":\"227.5\",\"return_score\":\"0\",\"quota\":\"0\",\"belong\":\"S7\",\"company_name\":\"茶庄\","
                + "\"goods_image\":\"https://static.shop.example/goods/1001.jpg\",\"goods_tag\":\"\",\"show_yin\":\"1\",\"warranty_level\":\"3\"}]}]");
        Host.api().put("user.addressList", ADDRESSES);
        Host.api().put("orders.getOrderConfirmShow", "{\"total_money\":\"455\",\"outcome_str\":\"455元\",\"income_str\":\"\",\"money_score_pay\":\"0\"}");
        // Only tlpay, jfpay, wxpay, wcbpay and kqpay are on.
        Host.api().put("orders.isShowUnionPay", "{\"tlpay\":\"1\",\"jfpay\":\"1\",\"wxpay\":\"1\",\"chainpay\":\"0\",\"gljpay\":\"0\","
                + "\"wcbpay\":\"1\",\"ytbpay\":\"0\",\"xqbpay\":\"0\",\"kqpay\":\"1\",\"phonecostpay\":\"0\"}");
        final MainPageActivity main = Host.start();
        Host.login();
        // The member level is raised to 3 after login, on the session's user model.
        UserSession.getInstance().getUserModel().setMaxLevel("3");
        Host.tap(Host.find(main.getWindow().getDecorView(), "购物车"));
        Host.await(() -> Host.text(main).contains("精选茶叶礼盒"));
        Host.tap(main.findViewById(R.id.cb_select_all));
        Host.tap(main.findViewById(R.id.btn_settle_immediate));
        final Activity buy = Host.next(main);
        Host.await(() -> Host.text(buy).contains("广东省 广州市 天河区 中山路1号") && Host.text(buy).contains("客户支付 : 455"));
        Host.tap(buy.findViewById(R.id.product_activity_product_pay_buy));
        final Activity mode = Host.next(buy);
        // The hiding of the yi_tong row, whose ytbpay flag is 0, is taken as the sign that the
        // pay-mode answer has been applied.
        Host.await(() -> !mode.findViewById(R.id.menu_integral_buy_integral_buy_mode_moudle_yi_tong).isShown());
        return mode;
    }

    /** Picks a pay mode, taps buy and waits for the app to leave for the page or app that takes the money. */
    private static Intent payWith(Activity mode, int row) {
        Host.tap(mode.findViewById(row));
        Host.tap(mode.findViewById(R.id.menu_integral_buy_integral_buy_mode_buy));
        // peek only looks; getNextStartedActivity then takes the intent, so a later payWith sees
        // only its own start.
        Host.await(() -> Shadows.shadowOf(mode).peekNextStartedActivity() != null);
        return Shadows.shadowOf(mode).getNextStartedActivity();
    }

    /** The wallet app answers, holding the permission that the app asks of the answer's sender. */
    private static void walletAnswers(Activity mode, String result) {
        // The permission is granted just for this send and denied after it. A broadcast sent
        // without walletAnswers therefore comes from a sender lacking it.
        String wallet = "com.jalsalor.shop.permission.WCB_PAY_RESULT";
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(wallet);
        mode.sendBroadcast(new Intent("com.jalsalor.shop.action.WCB_PAY_RESULT").putExtra("result", result));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(wallet);
    }

    /** The user leaves for the browser or wallet and comes back: stop, restart, resume. */
    private static void comeBack(Activity activity) {
        // Plays leaving and returning in lifecycle order. Idling the main looper lets work queued
        // on return run, such as the payment query.
        Instrumentation phone = InstrumentationRegistry.getInstrumentation();
        phone.callActivityOnPause(activity);
        phone.callActivityOnStop(activity);
        phone.callActivityOnRestart(activity);
        phone.callActivityOnStart(activity);
        phone.callActivityOnResume(activity);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void job41UnionPayCardOpensTheBankPageAndOnReturnShowsTheOrderUnpaid() {
        Host.api().put("payOrders.create", "{\"orders_id\":\"O78\"}");
        // The payment query answers code 021 with the message the screen is expected to show.
        Host.api().put("pay/query/app", "{\"code\":\"021\",\"msg\":\"订单未支付\"}");
        Activity mode = cartPayModes();
        Intent page = payWith(mode, R.id.menu_integral_buy_integral_buy_mode_radio_group4);

        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // UnionPay opens a browser view of /pay/unionpay/app for the created order O78.
        assertTrue(page.getDataString(), page.getDataString().contains("/pay/unionpay/app") && page.getDataString().endsWith("?id=O78"));
        // pay_type 8 for UnionPay, with the single cart id and the 455 total.
        assertEquals("8|c1|455", Host.last("payOrders.create").params.get("pay_type") + "|" + Host.last("payOrders.create").params.get("cart_info")
                + "|" + Host.last("payOrders.create").params.get("good_list_pay"));
        // Returning from the browser asks pay/query/app about O78.
        comeBack(mode);
        Host.await(() -> Host.shows("订单未支付"));
        assertEquals("O78", Host.last("pay/query/app").params.get("id"));
    }

    @Test
    public void job41KuaiQianOpensItsPageAndOnReturnTheServerConfirmsThePayment() {
        Host.api().put("payOrders.create", "{\"orders_id\":\"O79\"}");
        // An empty answer from the payment query is taken as paid.
        Host.api().put("pay/query/app", "{}");
        Activity mode = cartPayModes();
        Intent page = payWith(mode, R.id.menu_integral_buy_integral_buy_mode_radio_kuai_qian_check);

        assertTrue(page.getDataString(), page.getDataString().contains("/pay/kuaiqian/app") && page.getDataString().endsWith("?id=O79"));
        assertEquals("10", Host.last("payOrders.create").params.get("pay_type"));
        comeBack(mode);
        Host.await(() -> Host.shows("支付成功!"));
        assertEquals("O79", Host.last("pay/query/app").params.get("id"));
    }

    @Test
    public void job41WeiChuangBaoNotInstalledTellsTheUser() {
        // No wallet package is installed in this test.
        Host.api().put("payOrders.create", "{\"orders_id\":\"O80\"}");
        Activity mode = cartPayModes();
        Host.tap(mode.findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_weiChuangBao_check));
        Host.tap(mode.findViewById(R.id.menu_integral_buy_integral_buy_mode_buy));
        // A toast says the pay app is missing.
        Host.await(() -> "未安装支付应用".equals(ShadowToast.getTextOfLatestToast()));

        // The order is created with pay_type 9 before the missing app is found.
        assertEquals("9", Host.last("payOrders.create").params.get("pay_type"));
        assertTrue(!mode.findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_wangWuWuLiang).isShown());
        // Nothing was started: no wallet screen and no browser.
        assertEquals(null, Shadows.shadowOf(mode).getNextStartedActivity());
    }

    /** Installs a wallet app that can be launched. A test that shows the pay screen with it installed leaves that screen at its end (its receiver is static). */
    private static void install(String pkg) {
        // Adds a package and a PayActivity with a MAIN/LAUNCHER filter, so the package manager can
        // resolve a launch intent for the package.
        ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        pm.installPackage(info);
        ComponentName launcher = new ComponentName(pkg, pkg + ".PayActivity");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
    }

    @Test
    public void job41WangWuWuLiangPaysInTheWalletAppAndBindsItsTradeNumber() {
        install("com.example.weichuangbao");
        install("com.example.wangwuwuliang");
        Host.api().put("payOrders.create", "{\"orders_id\":\"O81\"}");
        Host.api().put("wcbNotify.index", "{\"code\":\"00\",\"msg\":\"绑定失败\",\"resp\":\"\"}"); // first the server refuses the binding
        Activity mode = cartPayModes();
        // With the wallets installed this row shows; without them it stays hidden, as in the
        // not-installed test.
        assertTrue(mode.findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_wangWuWuLiang).isShown());
        // Cleared so the await below sees this round's binding request.
        Host.api().requests().clear();
        payWith(mode, R.id.menu_integral_buy_integral_buy_mode_radio_wangWuWuLiang_check);
        // The wallet reports status 00 and trade number T554 for order O81 of 455.
        walletAnswers(mode, "1|101|O81|455|00|T554");
        Host.await(() -> Host.api().requests().stream().anyMatch(r -> r.method.equals("wcbNotify.index")));
        comeBack(mode);
        String taken = "支付失败！您的钱已经扣除，请勿再重复支付，请尽快联系客服确认订单!";
        // Waiting for either message lets the assert below tell which one came.
        Host.await(() -> Host.shows(taken) || Host.shows("支付成功!"));
        // When the binding is refused after the wallet took the money, the money-taken message is
        // expected and no success.
        assertTrue("支付成功 shown though the binding failed", Host.shows(taken) && !Host.shows("支付成功!"));
        Host.tap(Host.dialog(taken).findViewById(R.id.common_dialog_sure_or_quit_ok));
        // From here on the binding is accepted and requests are counted afresh.
        Host.api().requests().clear();
        Host.api().put("wcbNotify.index", "{}");
        Intent wallet = payWith(mode, R.id.menu_integral_buy_integral_buy_mode_radio_wangWuWuLiang_check);

        assertEquals("com.example.wangwuwuliang", wallet.getComponent().getPackageName());
        // The request extra holds the answer's first four fields and a trailing bar.
        assertEquals("1|101|O81|455|", wallet.getStringExtra("request"));
        assertEquals("11", Host.last("payOrders.create").params.get("pay_type"));
        // This answer with T999 is expected to be ignored: the one binding counted below carries
        // T555.
        mode.sendBroadcast(new Intent("com.jalsalor.shop.action.WCB_PAY_RESULT").putExtra("result", "1|101|O81|455|00|T999")); // an app without the wallets' permission
        walletAnswers(mode, "1|101|O81|455|00|T555");
        Host.await(() -> Host.api().requests().stream().anyMatch(r -> r.method.equals("wcbNotify.index")));
        comeBack(mode);
        Host.await(() -> Host.shows("支付成功!"));
        ShopApiServer.Request bind = Host.last("wcbNotify.index");
        // Exactly one binding since the log was cleared, so the unpermitted answer bound nothing.
        assertEquals(1, OrderJobsTest.count("wcbNotify.index"));
        // The binding sends the order id, the wallet's trade number and ordertype 11, the pay type
        // of this mode.
        assertEquals("O81|T555|11", bind.params.get("ordersid") + "|" + bind.params.get("wcbordersid") + "|" + bind.params.get("ordertype"));
        // Destroying the screen ends it, as the note on install asks of tests that show it with a
        // wallet installed.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(mode);
    }

    /** Rule: a good of type_tag "3" is paid at its account_price times the quantity, to the cent: 3 × 19.9 is 59.7. */
    @Test
    public void ruleTypeTag3GoodsPayTheirAccountPriceTimesTheQuantity() {
        Host.api().put("goods.boutiqueGoods", "{\"totalPage\":\"1\",\"currentPage\":\"1\",\"data\":[{\"id\":\"501\",\"name\":\"鲜榨果汁\","
                + "\"image\":\"https://static.shop.example/goods/501.jpg\",\"score\":\"20\",\"stock_count\":\"50\",\"unit_str\":\"20\",\"show_yin\":\"1\"}]}");
        // Good 501 gets type_tag 3 and account_price 19.9 besides its score 20.
        Host.api().put("goods.detail", goods("501", "鲜榨果汁", "20", "1").replace("\"tag\":[]", "\"tag\":[],\"type_tag\":\"3\",\"account_price\":\"19.9\""));
        Host.api().put("user.addressList", ADDRESSES);
        // The confirmation answer says 60, yet the order is expected to carry 59.7.
        Host.api().put("orders.getOrderConfirmShow", "{\"total_money\":\"60\",\"outcome_str\":\"60元\",\"income_str\":\"\",\"money_score_pay\":\"0\"}");
        Host.api().put("orders.isShowUnionPay", "{\"tlpay\":\"0\",\"jfpay\":\"1\",\"wxpay\":\"1\",\"chainpay\":\"0\",\"gljpay\":\"0\","
                + "\"wcbpay\":\"0\",\"ytbpay\":\"0\",\"xqbpay\":\"0\",\"kqpay\":\"0\",\"phonecostpay\":\"0\"}");
        Host.api().put("orders.create", "{}");
        final Activity list = CartJobsTest.openEntry("精品区", "BoutiqueGoods");
        Host.await(() -> Host.text(list).contains("鲜榨果汁"));
        Host.tap(Host.find(list.getWindow().getDecorView(), "鲜榨果汁"));
        final Activity product = Host.next(list);
        Host.await(() -> Host.text(product).contains("库存50件"));
        // Two taps take the quantity from 1 to 3, and 3 × 19.9 = 59.7, which the order sends as
        // good_list_pay.
        Host.tap(Host.find(product.getWindow().getDecorView(), "+"));
        Host.tap(Host.find(product.getWindow().getDecorView(), "+"));
        Host.tap(product.findViewById(R.id.product_purchase_bye));
        final Activity buy = Host.next(product);
        Host.await(() -> Host.text(buy).contains("广东省 广州市 天河区 中山路1号") && Host.text(buy).contains("客户支付 : 60元"));
        Host.tap(buy.findViewById(R.id.product_activity_product_pay_buy));
        final Activity mode = Host.next(buy);
        Host.await(() -> !mode.findViewById(R.id.menu_integral_buy_integral_buy_mode_moudle_yi_tong).isShown()); // the pay modes' answer, which picks a mode, came

        Host.api().requests().clear();
        // group1 is one of the two modes left on by the answer above; it asks for the pay
        // password.
        Host.tap(mode.findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_group1));
        Host.tap(mode.findViewById(R.id.menu_integral_buy_integral_buy_mode_buy));
        WalletJobsTest.payPassword("123456");
        Host.await(() -> Host.api().requests().stream().anyMatch(r -> r.method.equals("orders.create")));
        ShopApiServer.Request sent = Host.last("orders.create");
        assertEquals("501|3|59.7", sent.params.get("goods_id") + "|" + sent.params.get("goods_list_qty") + "|" + sent.params.get("good_list_pay"));
        // The pay screen also shows 59.7.
        assertTrue(Host.text(mode), Host.text(mode).contains("59.7"));
    }

    /** Rule: the zone's goods decide the allotment family: LCB goods (show_yin 12) pay with pay type 16 through lcb.createlcbOrder and open the LCB order list. */
    @Test
    public void ruleLcbGoodsPayThroughTheLcbOrderWithPayType16() {
        // The LCB zone lists good 402 at 75.
        Host.api().put("lcb.goodsList", "{\"totalPage\":\"1\",\"currentPage\":\"1\",\"data\":[{\"id\":\"402\",\"name\":\"仓储大米券\","
                + "\"image\":\"https://static.shop.example/goods/402.jpg\",\"score\":\"75\",\"return_score\":\"0\"}]}");
        // show_yin 12 marks it as an LCB good.
        Host.api().put("goods.detail", goods("402", "仓储大米券", "75", "12"));
        Host.api().put("lcb.createlcbOrder", "{}");
        Activity mode = allotmentPayScreen("链仓宝区", "BankProductList_new", "仓储大米券");
        // 2 × 75 = 150 due in 链仓宝资产券.
        assertTrue(Host.text(mode), Host.text(mode).contains("链仓宝资产券") && Host.text(mode).contains("150"));

        Host.tap(mode.findViewById(R.id.menu_product_buy_mode_by_allotment_buy));
        WalletJobsTest.payPassword("654321");
        Host.await(() -> Host.shows("支付成功!"));
        Host.tap(Host.dialog("支付成功!").findViewById(R.id.common_dialog_sure_or_quit_ok));
        // The LCB order list opens, of type 5.
        assertEquals("5", Host.next(mode).getIntent().getStringExtra("type"));
        assertEquals("402|2|16", Host.last("lcb.createlcbOrder").params.get("goods_id") + "|" + Host.last("lcb.createlcbOrder").params.get("goods_amount")
                + "|" + Host.last("lcb.createlcbOrder").params.get("pay_type"));
    }

    /** Rule: only a readable "00" wallet answer counts as paid; a cancelled or unreadable answer shows failure and binds nothing. */
    @Test
    public void ruleWalletAnswersOtherThanPaidShowPayFailedAndBindNothing() {
        install("com.example.weichuangbao");
        Host.api().put("payOrders.create", "{\"orders_id\":\"O82\"}");
        Activity mode = cartPayModes();
        // One answer has status C0, the other status 00 but no trade number; each is expected to
        // fail.
        String[] answers = {"1|101|O82|455|C0|T556", "1|101|O82|455|00||"};
        for (String answer : answers) {
            // Each round pays again, launching the installed wallet and creating the order with
            // pay_type 9.
            Intent wallet = payWith(mode, R.id.menu_integral_buy_integral_buy_mode_radio_weiChuangBao_check);
            assertEquals(wallet.toString(), "com.example.weichuangbao", wallet.getComponent().getPackageName());
            assertEquals("9", Host.last("payOrders.create").params.get("pay_type"));
            walletAnswers(mode, answer);
            // This extra idle lets the broadcast be handled before the return is played.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            comeBack(mode);
            Host.await(() -> Host.shows("支付失败!"));
            Host.tap(Host.dialog("支付失败!").findViewById(R.id.common_dialog_sure_or_quit_ok));
        }
        // Neither answer led to a wcbNotify.index binding.
        assertTrue(Host.api().requests().stream().noneMatch(r -> r.method.equals("wcbNotify.index")));
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(mode);
    }

    /** Scans a product QR of the given order (orders.detail answers it) from the home header; the scanner is left to open the pay screen. */
    private static Activity scanOrder(String order, String detail) {
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        Host.api().put("orders.detail", detail);
        MainPageActivity main = Host.start();
        Host.login();
        Host.tap(main.findViewById(R.id.base_head_navication_bar_lin1));
        Activity scanner = Host.next(main);
        String json = "{\"type\":\"ProductBuy\",\"order_id\":\"" + order + "\"}";
        scan(scanner, "https://www.shop.example/login/index.html?K=" + java.util.Base64.getEncoder().encodeToString(json.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        return scanner;
    }

    /** Rule: WeChat is paid in fen from the shown price, fen included: 59.5 is 5950. */
    @Test
    public void ruleScanPayStartsWeChatInFenForAPriceWithFen() {
        Host.api().put("payOrders.no", "{\"out_trade_no\":\"T901\"}");
        Host.api().put("pay/unifiedorder", "{\"xml\":\"<xml><return_code>SUCCESS</return_code><prepay_id>wx-prepay-8</prepay_id></xml>\"}");
        // PAYC 59.5 comes with JLEDC x, which is not a number. The pay screen then shows 推广额度：2
        // but no 合计收获 line.
        Activity scanner = scanOrder("P901", "{\"orderGoods\":[{\"storeName\":\"米铺\",\"goods\":[{\"goods_name\":\"有机大米5kg装特惠组合\"}]}],"
                + "\"orderInfo\":{\"id\":\"P901\",\"PAYC\":\"59.5\",\"JLEDC\":\"x\",\"TGEDC\":\"2\",\"TGZSC\":\"1\",\"total_fee_money\":\"59.5\"}}");
        final Activity pay = Host.next(scanner);
        Host.await(() -> Host.text(pay).contains("推广额度：2 额度"));
        // The twelve-character name shows as its first ten characters followed by six dots.
        assertTrue(Host.text(pay), Host.text(pay).contains("有机大米5kg装特惠......\n59.5\n") && !Host.text(pay).contains("合计收获"));

        Host.tap(pay.findViewById(R.id.menu_activity_qrinfo_product_buy_buy));
        Host.await(() -> Shadows.shadowOf(pay).peekNextStartedActivity() != null);
        String order = Host.last("pay/unifiedorder").params.toString();
        // 59.5 goes to WeChat as 5950 fen, the fen kept.
        assertTrue(order, order.contains("<total_fee><![CDATA[5950]]>"));
    }

    @Test
    public void job44AScanPayScreenTurnedKeepsItsOrderAndPaysIt() {
        Host.api().put("payOrders.no", "{\"out_trade_no\":\"T902\"}");
        Host.api().put("pay/unifiedorder", "{\"xml\":\"<xml><return_code>SUCCESS</return_code><prepay_id>wx-prepay-7</prepay_id></xml>\"}");
        Activity scanner = scanOrder("P902", "{\"orderGoods\":[{\"storeName\":\"茶庄\",\"goods\":[{\"goods_name\":\"紫砂壶\"}]}],"
                + "\"orderInfo\":{\"id\":\"P902\",\"PAYC\":\"88\",\"JLEDC\":\"8\",\"TGEDC\":\"2\",\"TGZSC\":\"1\",\"total_fee_money\":\"88\"}}");
        // The pay screen is opened from the scanner's intent and turned once loaded; 合计收获：10 is
        // JLEDC 8 plus TGEDC 2.
        ActivityController<? extends Activity> screen = CartJobsTest.turned(QrInfoProductBuyActivity.class, scanner, "合计收获：10 额度");
        final Activity pay = screen.get();
        // Awaited again on the rebuilt screen.
        Host.await(() -> Host.text(pay).contains("合计收获：10 额度"));

        Host.tap(pay.findViewById(R.id.menu_activity_qrinfo_product_buy_buy));
        Host.await(() -> Shadows.shadowOf(pay).peekNextStartedActivity() != null);
        // The order id survives the turn and is used to ask for the trade number.
        assertEquals("P902", Host.last("payOrders.no").params.get("id"));
        // close destroys the rebuilt screen.
        screen.close();
    }
}
