/*
 * Drives the shop app's cart, checkout, pay-mode, points-purchase and address screens under
 * Robolectric against a scripted server, one user journey per test. Each test first registers a
 * canned JSON answer per API method with Host.api().put. It then starts the main screen, logs in
 * and moves on by tapping texts or view ids, taking each newly started screen with Host.next.
 * Checks read the screens' text and the parameters of the last request of a method through
 * Host.last. The helpers openProduct, openCart, cartPayModes and openEntry hold the shared ways
 * in, and CartMoreJobsTest also calls openEntry and turned. The helpers turned and returnTo play
 * the system's part: turned recreates a screen and returnTo delivers a finished screen's result.
 */
package com.syravel.welifeshop.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.Host;
import com.syravel.welifeshop.presentation.view.activity.MainPageActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.ProductBuyActivity;

import org.junit.Rule;
import org.junit.Test;
import standin.shopapi.ShopApiServer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 38-46: cart, checkout, pay modes, debt/consumption, allotment, scan-to-pay, points, addresses. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {
    /**
     * JUnit applies this rule around every test of the class; what it sets up and tears down is
     * defined in Host.Screens.
     */
    @Rule public final Host.Screens screens = new Host.Screens();

    /**
     * Product detail of good 1001 used by most tests. Its stock_count 100 is what openProduct
     * waits to see as 库存100件, and the single tag group 规格 gives the spec popup its 250g and 500g
     * choices. job42 swaps its type "1" for "2" to get a debt-hedging product.
     */
    private static final String GOODS = "{\"id\":\"1001\",\"name\":\"精选茶叶礼盒\",\"image\":\"https://static.shop.example/goods/1001.jpg\","
            + "\"score\":\"168\",\"return_score\":\"16\",\"stock_count\":\"100\",\"sale_count\":\"32\",\"is_sale\":\"1\",\"type\":\"1\","
            + "\"store\":\"茶庄\",\"store_id\":\"7\",\"quota\":\"0\",\"unit_str\":\"168.00\",\"warranty_level\":\"3\",\"show_yin\":\"1\","
            + "\"day_buy_limit\":\"5\",\"add_can_cart\":\"yes\",\"yin_max_money\":\"100000\",\"other_image\":[],"
            + "\"tag\":[{\"key\":\"规格\",\"val\":[\"250g\",\"500g\"]}]}";

    /**
     * Cart good of the default shop 茶庄; the seven-argument form below builds the JSON.
     */
    private static String cartGoods(String id, String goodsId, String name, String qty, String price, String tag) {
        return cartGoods(id, goodsId, name, qty, price, tag, "茶庄");
    }

    /**
     * Builds one cart good's JSON. The points field is the price cut at its first dot, so "59.5"
     * gives score 59 while "168" stays 168. That is why a cart of 2 × 168 and 2 × 59.5 totals
     * 455.00元 but only 454 points.
     */
    private static String cartGoods(String id, String goodsId, String name, String qty, String price, String tag, String shop) {
        return "{\"id\":\"" + id + "\",\"goods_id\":\"" + goodsId + "\",\"goods_name\":\"" + name + "\",\"qty\":\"" + qty
                + "\",\"score\":\"" + price.replaceFirst("\\..*", "") + "\",\"goods_image\":\"https://static.shop.example/goods/" + goodsId + ".jpg\",\"return_score\":\"0\",\"price\":\"" + price + "\",\"unit_str\":\"" + price
                + "\",\"quota\":\"0\",\"belong\":\"S7\",\"company_name\":\"" + shop + "\",\"goods_tag\":\"" + tag + "\",\"show_yin\":\"1\",\"warranty_level\":\"3\"}";
    }

    /** Start → login → home feed → the tea gift box's product page. */
    private static Activity openProduct(String detail) {
        // Every entry helper answers app.version the same way before starting the app.
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        // The home feed lists only the tea gift box, so the text search below meets a single
        // entry.
        Host.api().put("goods.hotBestGoods", "{\"totalPage\":\"1\",\"currentPage\":\"1\",\"goodsList\":[{\"id\":\"1001\",\"name\":\"精选茶叶礼盒\","
                + "\"image\":\"https://static.shop.example/goods/1001.jpg\",\"score\":\"168\",\"stock_count\":\"100\",\"unit_str\":\"168.00\",\"show_yin\":\"1\"}]}");
        Host.api().put("goods.detail", detail);
        final MainPageActivity main = Host.start();
        Host.login();
        // The feed loads after login, so the good's row is awaited before it is tapped.
        Host.await(() -> Host.text(main).contains("精选茶叶礼盒"));
        Host.tapItem(Host.find(main.getWindow().getDecorView(), "精选茶叶礼盒"));
        final Activity product = Host.next(main);
        // 库存100件 comes from stock_count 100 in the detail answer and marks the product page as
        // loaded.
        Host.await(() -> Host.text(product).contains("库存100件"));
        return product;
    }

    @Test
    public void job38AddToCartWithSpecAddsToTheQuantityInTheCart() {
        // The cart already holds 2 of good 1001 with spec 500g. Adding one more of the same spec
        // is therefore expected to send qty 3, the cart's 2 plus 1, rather than 1.
        Host.api().put("cart.list", "[{\"storeName\":\"茶庄\",\"goods\":[" + cartGoods("c1", "1001", "精选茶叶礼盒", "2", "168", "规格:500g;") + "]}]");
        Host.api().put("cart.add", "{\"last_id\":\"c1\"}");
        final Activity product = openProduct(GOODS);

        Host.tap(product.findViewById(R.id.product_purchase_add_shopcard));
        // The add-to-cart button opens the spec chooser as a popup window; the application shadow
        // hands back the latest one so its views can be tapped.
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Host.tap(Host.find(popup, "500g"));
        Host.tap(popup.findViewById(R.id.product_layout_product_info_attribute_buy));
        Host.await(() -> Host.shows("加入购物车"));

        Host.dialog("加入购物车成功");
        assertEquals("3", Host.last("cart.add").params.get("qty"));
        assertEquals("规格:500g;", Host.last("cart.add").params.get("tag"));
        assertEquals("1001", Host.last("cart.add").params.get("goods_id"));
    }

    /** Start → login → the Cart tab with a two-shop cart. */
    private static MainPageActivity openCart() {
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        // Two shops: 茶庄 with 2 × 168 of c1 and 米铺 with 1 × 59.5 of c2. The tests' totals are
        // worked from these numbers.
        Host.api().put("cart.list", "[{\"storeName\":\"茶庄\",\"goods\":[" + cartGoods("c1", "1001", "精选茶叶礼盒", "2", "168", "规格:500g;")
                + "]},{\"storeName\":\"米铺\",\"goods\":[" + cartGoods("c2", "1002", "有机大米5kg", "1", "59.5", "", "米铺") + "]}]");
        final MainPageActivity main = Host.start();
        Host.login();
        Host.tap(Host.find(main.getWindow().getDecorView(), "购物车"));
        // The rice belongs to the second shop, so seeing it means the whole cart list has loaded.
        Host.await(() -> Host.text(main).contains("有机大米5kg"));
        return main;
    }

    @Test
    public void job39CartSelectsPerShopAndAllChangesQuantityAndDeletes() {
        Host.api().put("cart.update", "{}");
        Host.api().put("cart.del", "{}");
        MainPageActivity main = openCart();
        View root = main.getWindow().getDecorView();
        TextView total = (TextView) root.findViewById(R.id.tv_show_all_score);

        // Ticking only the tea shop sums its goods: 2 × 168 = 336.00元 and 336 points. This is
        // checked at once, since no request is involved.
        Host.tap(row(Host.find(root, "茶庄")).findViewById(R.id.cb_select_company));
        assertEquals("合计：336.00元 积分：336", total.getText().toString());
        // The plus button of the rice row sends cart.update for c2 with qty 2, one more than the
        // cart's 1.
        Host.tap(row(Host.find(root, "有机大米5kg")).findViewById(R.id.btn_add_product));
        Host.await(() -> Host.api().requests().toString().contains("cart.update"));
        assertEquals("c2", Host.last("cart.update").params.get("cart_id"));
        assertEquals("2", Host.last("cart.update").params.get("qty"));
        Host.tap(root.findViewById(R.id.cb_select_all));
        // With both shops selected and the rice now at 2, the total is 336 + 2 × 59.5 = 455.00元.
        // The points are 336 + 2 × 59 = 454, because cartGoods truncated the rice's score. Unlike
        // the first total, this one is awaited, so it can settle after the quantity change.
        Host.await(() -> total.getText().toString().equals("合计：455.00元 积分：454"));

        // Deleting from the row sends cart.del for c2 alone; the row then leaves the list.
        Host.tap(Host.find(row(Host.find(root, "有机大米5kg")), "删除"));
        Host.await(() -> Host.api().requests().toString().contains("cart.del"));
        assertEquals("c2", Host.last("cart.del").params.get("cart_id"));
        Host.await(() -> !Host.text(main).contains("有机大米5kg"));
        // In edit mode the bottom delete button removes what is still selected, here only c1, so
        // the last cart.del carries c1.
        Host.tap(root.findViewById(R.id.tb_edit_shopping_cart));
        Host.tap(root.findViewById(R.id.btn_delete));
        Host.await(() -> "c1".equals(Host.last("cart.del").params.get("cart_id")));
    }

    /** The list row (a cart shop, a good of a shop) that shows a view. */
    private static View row(View view) {
        // Climbs parent by parent until the parent is an AdapterView, so the result is the list
        // item holding the view. For a good inside a shop that is the good's row in the shop's
        // inner list; for a shop name it is the shop's row. A view with no AdapterView above it
        // has no such row, and the climb fails at the root.
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void job39ACartShopWithTwoGoodsShowsBothAndEachCanBeChanged() {
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        // Here 茶庄 holds two goods, c1 (2 × 168) and c3 紫砂壶 (1 × 88), so a shop's goods can be
        // checked row by row.
        Host.api().put("cart.list", "[{\"storeName\":\"茶庄\",\"goods\":[" + cartGoods("c1", "1001", "精选茶叶礼盒", "2", "168", "规格:500g;") + ","
                + cartGoods("c3", "1003", "紫砂壶", "1", "88", "") + "]},{\"storeName\":\"米铺\",\"goods\":[" + cartGoods("c2", "1002", "有机大米5kg", "1", "59.5", "", "米铺") + "]}]");
        Host.api().put("cart.update", "{}");
        final MainPageActivity main = Host.start();
        Host.login();
        Host.tap(Host.find(main.getWindow().getDecorView(), "购物车"));
        Host.await(() -> Host.text(main).contains("有机大米5kg"));
        View root = main.getWindow().getDecorView();

        View tea = row(Host.find(root, "精选茶叶礼盒"));
        View pot = row(Host.find(root, "紫砂壶"));
        // Both goods rows share one AdapterView, the tea shop's inner list, which has exactly
        // those 2 rows.
        assertTrue(tea.getParent() == pot.getParent());
        assertEquals(2, ((AdapterView<?>) pot.getParent()).getChildCount());
        // Clearing the log makes the awaited cart.update below the pot's, not an earlier one.
        Host.api().requests().clear();
        Host.tap(pot.findViewById(R.id.btn_add_product));
        Host.await(() -> Host.api().requests().toString().contains("cart.update"));
        assertEquals("c3", Host.last("cart.update").params.get("cart_id"));
        assertEquals("2", Host.last("cart.update").params.get("qty"));
        // After the pot's quantity went from 1 to 2, the shop total is 2 × 168 + 2 × 88 = 512.00元.
        // The points are also 512, as neither price has a fraction.
        Host.tap(row(Host.find(root, "茶庄")).findViewById(R.id.cb_select_company));
        assertEquals("合计：512.00元 积分：512", ((TextView) root.findViewById(R.id.tv_show_all_score)).getText().toString());
    }

    /**
     * One default address, a1, with region codes 44/4401/440106. The checkout shows its names and
     * street joined by spaces.
     */
    private static final String ADDRESSES = "[{\"id\":\"a1\",\"contact_person\":\"张三\",\"contact_tel\":\"13900000000\",\"address\":\"中山路1号\","
            + "\"is_default\":\"1\",\"province\":\"44\",\"province_name\":\"广东省\",\"city\":\"4401\",\"city_name\":\"广州市\",\"country\":\"440106\",\"country_name\":\"天河区\"}]";

    @Test
    public void job40SettleTheCartShowsTotalsAndAddressThenOpensPayModes() {
        Host.api().put("user.addressList", ADDRESSES);
        // Per the asserts below, the checkout shows outcome_str after 客户支付 and income_str after
        // 商家收入.
        Host.api().put("orders.getOrderConfirmShow", "{\"total_money\":\"455.00\",\"outcome_str\":\"455.00元\",\"income_str\":\"455.00元\",\"money_score_pay\":\"0\"}");
        MainPageActivity main = openCart();
        Host.tap(main.findViewById(R.id.cb_select_all));
        Host.tap(main.findViewById(R.id.btn_settle_immediate));
        final Activity buy = Host.next(main);
        Host.await(() -> Host.text(buy).contains("客户支付 : 455.00元"));

        assertTrue(Host.text(buy).contains("广东省 广州市 天河区 中山路1号"));
        assertTrue(Host.text(buy).contains("商家收入 : 455.00元"));
        // A cart checkout sends type 2 and the cart ids joined by an underscore, accepted here in
        // either order.
        assertEquals("2", Host.last("orders.getOrderConfirmShow").params.get("type"));
        assertTrue(Host.last("orders.getOrderConfirmShow").params.get("cart_id").matches("c1_c2|c2_c1"));
        Host.fill(buy.getWindow().getDecorView(), "收货说明", "周末送");
        Host.fill(buy.getWindow().getDecorView(), "买家留言", "要500g的");
        Host.tap(buy.findViewById(R.id.product_activity_product_pay_buy));
        // Buying hands over to the pay-mode screen through extras. goodListPay carries
        // total_money, receiver the default contact, num the 收货说明 text and note the buyer's
        // message.
        Intent mode = Shadows.shadowOf(buy).getNextStartedActivity();
        assertEquals("455.00", mode.getStringExtra("goodListPay"));
        assertEquals("张三", mode.getStringExtra("receiver"));
        assertEquals("周末送|要500g的", mode.getStringExtra("num") + "|" + mode.getStringExtra("note"));
    }

    /** Opens the screen of the type an activity started last, waits till it shows the text, then turns the phone: the screen is recreated. */
    static ActivityController<? extends Activity> turned(Class<? extends Activity> type, Activity from, String loaded) {
        // getNextStartedActivity takes the intent the given screen last started, so the new screen
        // gets the same extras; setup runs it through create, start and resume.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, Shadows.shadowOf(from).getNextStartedActivity()).setup();
        Host.await(() -> Host.text(screen.get()).contains(loaded));
        // recreate destroys and rebuilds the screen as a configuration change does; the returned
        // controller's get() is the rebuilt instance.
        return screen.recreate();
    }

    @Test
    public void job40ACheckoutTurnedKeepsItsProductAndBuysIt() {
        Host.api().put("user.addressList", ADDRESSES);
        Host.api().put("orders.getOrderConfirmShow", "{\"total_money\":\"168.00\",\"outcome_str\":\"168.00元\",\"income_str\":\"168.00元\",\"money_score_pay\":\"0\"}");
        final Activity product = openProduct(GOODS);
        // Buy-now opens the same spec popup as add-to-cart; confirming without picking a spec goes
        // on to checkout.
        Host.tap(product.findViewById(R.id.product_purchase_bye));
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Host.tap(popup.findViewById(R.id.product_layout_product_info_attribute_buy));
        ActivityController<? extends Activity> screen = turned(ProductBuyActivity.class, product, "客户支付 : 168.00元");
        final Activity buy = screen.get();
        // After the turn, the product line shows shop, name and price on separate lines, read from
        // the rebuilt screen.
        Host.await(() -> Host.text(buy).contains("茶庄\n精选茶叶礼盒\n168.00"));

        Host.tap(buy.findViewById(R.id.product_activity_product_pay_buy));
        // The bought good's id survives the recreation and is passed on as goodIds.
        assertEquals("1001", Shadows.shadowOf(buy).getNextStartedActivity().getStringExtra("goodIds"));
        // close destroys the rebuilt screen so it does not outlive the test.
        screen.close();
    }

    @Test
    public void job40ACartCheckoutTurnedKeepsTheCartGoods() {
        Host.api().put("user.addressList", ADDRESSES);
        // income_str is empty here; the test checks only that the cart goods and cart_id survive
        // the turn.
        Host.api().put("orders.getOrderConfirmShow", "{\"total_money\":\"455.00\",\"outcome_str\":\"455.00元\",\"income_str\":\"\",\"money_score_pay\":\"0\"}");
        MainPageActivity main = openCart();
        Host.tap(main.findViewById(R.id.cb_select_all));
        Host.tap(main.findViewById(R.id.btn_settle_immediate));
        ActivityController<? extends Activity> screen = turned(ProductBuyActivity.class, main, "客户支付 : 455.00元");
        Host.await(() -> Host.text(screen.get()).contains("有机大米5kg"));

        assertTrue(Host.last("orders.getOrderConfirmShow").params.get("cart_id").matches("c1_c2|c2_c1"));
        screen.close();
    }

    /** The pay-mode screen's rows: each flag of orders.isShowUnionPay "1" shows one. */
    private static final String ALL_MODES = "{\"tlpay\":\"1\",\"jfpay\":\"1\",\"wxpay\":\"1\",\"chainpay\":\"1\",\"gljpay\":\"1\","
            + "\"wcbpay\":\"0\",\"ytbpay\":\"1\",\"xqbpay\":\"1\",\"kqpay\":\"1\",\"phonecostpay\":\"1\"}";

    @Test
    public void job41BuyNowWithEachPayPasswordModeSendsItsPayType() {
        Host.api().put("user.addressList", ADDRESSES);
        Host.api().put("orders.getOrderConfirmShow", "{\"total_money\":\"168.00\",\"outcome_str\":\"168.00元\",\"income_str\":\"168.00元\",\"money_score_pay\":\"0\"}");
        Host.api().put("orders.isShowUnionPay", ALL_MODES);
        Host.api().put("orders.create", "{}");
        final Activity product = openProduct(GOODS);
        Host.tap(product.findViewById(R.id.product_purchase_bye));
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Host.tap(popup.findViewById(R.id.product_layout_product_info_attribute_buy));
        final Activity buy = Host.next(product);
        Host.await(() -> Host.text(buy).contains("广东省 广州市 天河区 中山路1号") && Host.text(buy).contains("客户支付 : 168.00元"));
        Host.tap(buy.findViewById(R.id.product_activity_product_pay_buy));
        final Activity mode = Host.next(buy);
        // The test takes the hiding of the wangWuWuLiang row as the sign that the pay-mode answer
        // has been applied.
        Host.await(() -> !mode.findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_wangWuWuLiang).isShown());

        // Rows and payTypes pair by index: guan_long_jin sends 12, group1 sends 6, ling_qian sends
        // 13, yun_bao_ma sends 14 and phonecost sends 19.
        int[] rows = {R.id.menu_integral_buy_integral_buy_mode_radio_guan_long_jin, R.id.menu_integral_buy_integral_buy_mode_radio_group1,
                R.id.menu_integral_buy_integral_buy_mode_radio_ling_qian_check, R.id.menu_integral_buy_integral_buy_mode_radio_yun_bao_ma,
                R.id.menu_integral_buy_integral_buy_mode_radio_phonecost};
        String[] payTypes = {"12", "6", "13", "14", "19"};
        for (int i = 0; i < rows.length; i++) {
            // Clearing each round means the awaited orders.create is this row's, so a pay_type
            // left from an earlier round cannot pass.
            Host.api().requests().clear();
            Host.tap(mode.findViewById(rows[i]));
            Host.tap(mode.findViewById(R.id.menu_integral_buy_integral_buy_mode_buy));
            // Each of these modes asks for the pay password, entered through
            // WalletJobsTest.payPassword.
            WalletJobsTest.payPassword("123456");
            Host.await(() -> Host.api().requests().stream().anyMatch(r -> r.method.equals("orders.create")));
            assertEquals(payTypes[i], Host.last("orders.create").params.get("pay_type"));
        }
        // The success message is awaited only after the loop; the last orders.create still carries
        // the good and the 168.00 total.
        Host.await(() -> Host.shows("支付成功!"));
        assertEquals("1001", Host.last("orders.create").params.get("goods_id"));
        assertEquals("168.00", Host.last("orders.create").params.get("good_list_pay"));
    }

    /** Cart → select all → settle → checkout → buy: the pay-mode screen for the whole cart (total as given). */
    private static Activity cartPayModes(String total) {
        Host.api().put("user.addressList", ADDRESSES);
        // The amount line is awaited as 客户支付 followed by exactly this total, so callers pass it as
        // the screen prints it.
        Host.api().put("orders.getOrderConfirmShow", "{\"total_money\":\"" + total + "\",\"outcome_str\":\"" + total + "元\",\"income_str\":\"\",\"money_score_pay\":\"0\"}");
        Host.api().put("orders.isShowUnionPay", ALL_MODES);
        MainPageActivity main = openCart();
        Host.tap(main.findViewById(R.id.cb_select_all));
        Host.tap(main.findViewById(R.id.btn_settle_immediate));
        final Activity buy = Host.next(main);
        Host.await(() -> Host.text(buy).contains("广东省 广州市 天河区 中山路1号") && Host.text(buy).contains("客户支付 : " + total));
        Host.tap(buy.findViewById(R.id.product_activity_product_pay_buy));
        final Activity mode = Host.next(buy);
        Host.await(() -> !mode.findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_wangWuWuLiang).isShown());
        return mode;
    }

    @Test
    public void job41WeChatPayOfTheCartIsCancelledAndLeavesTheOrderUnpaid() {
        // Server steps of a WeChat payment: payOrders.create gives order O77, payOrders.no gives
        // its trade number, and pay/unifiedorder gives a successful prepay answer.
        Host.api().put("payOrders.create", "{\"orders_id\":\"O77\"}");
        Host.api().put("payOrders.no", "{\"out_trade_no\":\"T77\"}");
        Host.api().put("pay/unifiedorder", "{\"xml\":\"<xml><return_code>SUCCESS</return_code><prepay_id>wx-prepay-1</prepay_id></xml>\"}");
        // A 395.50 total is expected to reach WeChat as 39550 fen.
        final Activity mode = cartPayModes("395.50");

        Host.tap(mode.findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_group2));
        Host.tap(mode.findViewById(R.id.menu_integral_buy_integral_buy_mode_buy));
        // peek leaves the started intent in place, so Host.next can still take it.
        Host.await(() -> Shadows.shadowOf(mode).peekNextStartedActivity() != null);
        Activity answer = Host.next(mode);

        // The answer screen finishes at once, as for a cancelled payment. No payOrders.wxStatus
        // check follows, so the order stays unpaid.
        assertTrue(answer.isFinishing());
        assertEquals("3", Host.last("payOrders.create").params.get("pay_type"));
        // On the WeChat path the cart ids are expected in cart order, c1_c2.
        assertEquals("c1_c2", Host.last("payOrders.create").params.get("cart_info"));
        assertEquals("O77", Host.last("payOrders.no").params.get("id"));
        String order = Host.last("pay/unifiedorder").params.toString();
        assertTrue(order, order.contains("<total_fee><![CDATA[39550]]>") && order.contains("notify.weixin?action=goods"));
        assertTrue(Host.api().requests().stream().noneMatch(r -> r.method.equals("payOrders.wxStatus")));
    }

    /** Hands a finished screen's result back to the screen that started it, as the system does. */
    static void returnTo(Activity parent, Activity child) {
        // The child has to have finished itself first. Its own intent, result code and result
        // intent go to the parent as onActivityResult would get them. Idling the main looper then
        // lets the parent's handling run.
        assertTrue(child.isFinishing());
        Shadows.shadowOf(parent).receiveResult(child.getIntent(), Shadows.shadowOf(child).getResultCode(), Shadows.shadowOf(child).getResultIntent());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a list row with the text, then taps it. */
    private static void pick(final Activity screen, final String text) {
        // Waits because each picker fills its list from a server answer.
        Host.await(() -> Host.text(screen).contains(text));
        Host.tapItem(Host.find(screen.getWindow().getDecorView(), text));
    }

    @Test
    public void job46AddADefaultAddressFromCheckoutThroughTheRegionPickers() {
        Host.api().put("user.addressList", ADDRESSES);
        Host.api().put("orders.getOrderConfirmShow", "{\"total_money\":\"455.00\",\"outcome_str\":\"455.00元\",\"income_str\":\"\",\"money_score_pay\":\"0\"}");
        // Two provinces, one city and two districts. Picking 越秀区 (440104) rather than the
        // default's 天河区 shows that the new choice is the one sent.
        Host.api().put("channel.index", "[{\"id\":\"11\",\"name\":\"北京市\"},{\"id\":\"44\",\"name\":\"广东省\"}]");
        Host.api().put("channel.city", "{\"city\":[{\"id\":\"4401\",\"name\":\"广州市\"}]}");
        Host.api().put("channel.area", "{\"area\":[{\"id\":\"440106\",\"name\":\"天河区\"},{\"id\":\"440104\",\"name\":\"越秀区\"}]}");
        Host.api().put("user.addAddress", "{\"id\":\"a2\"}");
        MainPageActivity main = openCart();
        Host.tap(main.findViewById(R.id.cb_select_all));
        Host.tap(main.findViewById(R.id.btn_settle_immediate));
        final Activity buy = Host.next(main);
        Host.tap(buy.findViewById(R.id.product_activity_product_pay_go_address_list));
        final Activity list = Host.next(buy);
        Host.await(() -> Host.text(list).contains("张三"));

        Host.tap(list.findViewById(R.id.usermanager_reciever_address_add));
        Activity add = Host.next(list);
        Host.fill(add.getWindow().getDecorView(), "收货人", "李四");
        Host.fill(add.getWindow().getDecorView(), "联系电话", "13700000000");
        Host.fill(add.getWindow().getDecorView(), "详细地址", "环市东路2号");
        // Region selection is a chain of three screens, each started by the one before.
        Host.tap(add.findViewById(R.id.usermanager_reciever_address_select));
        Activity province = Host.next(add);
        pick(province, "广东省");
        Activity city = Host.next(province);
        pick(city, "广州市");
        Activity district = Host.next(city);
        pick(district, "越秀区");
        // Results go back innermost first: the district to the city screen, the city to the
        // province screen, then the province to the add screen. In this order each screen can pass
        // the choice up.
        returnTo(city, district);
        returnTo(province, city);
        returnTo(add, province);
        // The label joins the three names with 》 and a space.
        assertEquals("广东省》 广州市》 越秀区", ((TextView) add.findViewById(R.id.usermanager_reciever_address_select_contexts)).getText().toString());
        // The default toggle makes the sent is_default 1.
        Host.tap(add.findViewById(R.id.usermanager_reciever_address_add_is_def));
        Host.tap(add.findViewById(R.id.usermanager_reciever_address_add_add));
        Host.await(add::isFinishing);
        // The list gets the add screen's result and shows the new receiver.
        returnTo(list, add);

        assertTrue(Host.text(list).contains("李四"));
        // The city list is asked for with the province id 44, and the district list with the city
        // id 4401.
        assertEquals("44", Host.last("channel.city").params.get("id"));
        assertEquals("4401", Host.last("channel.area").params.get("id"));
        ShopApiServer.Request sent = Host.last("user.addAddress");
        // ctp carries the receiver's name.
        assertEquals("李四|13700000000|环市东路2号|1|44|4401|440104", sent.params.get("ctp") + "|" + sent.params.get("tel") + "|" + sent.params.get("address")
                + "|" + sent.params.get("is_default") + "|" + sent.params.get("province") + "|" + sent.params.get("city") + "|" + sent.params.get("country"));

        // The 编辑 tapped opens a1: the edit screen is expected to hold 张三's details.
        Host.tap(Host.find(list.getWindow().getDecorView(), "编辑"));
        Activity edit = Host.next(list);
        assertTrue(Host.text(edit), Host.text(edit).contains("收货人\n张三\n联系电话\n13900000000\n"));
        Host.fill(edit.getWindow().getDecorView(), "联系电话", "13911112222");
        // editAddress is answered only here, just before saving.
        Host.api().put("user.editAddress", "{}");
        Host.tap(edit.findViewById(R.id.usermanager_reciever_address_update_bottom_button));
        Host.await(edit::isFinishing);
        returnTo(list, edit);
        assertTrue(Host.text(list), Host.text(list).contains("张三\n13911112222\n"));
        sent = Host.last("user.editAddress");
        // The edit keeps id, name and street and changes only the phone.
        assertEquals("a1|张三|13911112222|中山路1号", sent.params.get("id") + "|" + sent.params.get("contact_person") + "|" + sent.params.get("contact_tel") + "|" + sent.params.get("address"));
    }

    /** Start → login → the home entry grid's item of the given link (an entry the server's app.menu gives). */
    static Activity openEntry(String title, String link) {
        // app.menu answers with one entry whose link picks the screen the tap opens; that screen
        // is returned.
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        Host.api().put("app.menu", "[{\"id\":\"9\",\"title\":\"" + title + "\",\"link\":\"" + link + "\",\"ico\":\"https://static.shop.example/menu/9.png\"}]");
        final MainPageActivity main = Host.start();
        Host.login();
        Host.await(() -> Host.text(main).contains(title));
        Host.tapItem(Host.find(main.getWindow().getDecorView(), title));
        return Host.next(main);
    }

    @Test
    public void job45BuyPointsByBankTransferSendsTheRemittanceDetails() {
        Host.api().put("score.buy", "{\"orders_id\":\"S5\"}");
        Host.api().put("app.alipay", "{\"code\":\"00\",\"msg\":\"\"}"); // the server turns Alipay off
        // IntegralBuy is the points-purchase entry; its amount screen comes first.
        Activity amount = openEntry("积分购买", "IntegralBuy");
        Host.fill(amount.getWindow().getDecorView(), "积分数量", "500");
        Host.tap(amount.findViewById(R.id.menu_integral_buy_buy));
        final Activity mode = Host.next(amount);
        assertTrue(Host.text(mode).contains("500"));
        // Waits for the Alipay row to go, which the app.alipay answer above brings about.
        Host.await(() -> !Host.text(mode).contains("支付宝支付"));

        Host.tap(Host.find(mode.getWindow().getDecorView(), "微信支付"));
        for (int box : new int[] {R.id.menu_integral_buy_integral_buy_mode_people_name, R.id.menu_integral_buy_integral_buy_mode_people_bank,
                R.id.menu_integral_buy_integral_buy_mode_people_bank_number, R.id.menu_integral_buy_integral_buy_mode_people_bank_money}) {
            assertFalse(mode.findViewById(box).isShown()); // the 汇款 boxes go with 银行卡 only
        }
        // Picking 银行卡 shows the four remittance boxes, which are filled by their labels.
        Host.tap(Host.find(mode.getWindow().getDecorView(), "银行卡"));
        Host.fill(mode.getWindow().getDecorView(), "汇款人", "王五");
        Host.fill(mode.getWindow().getDecorView(), "汇款银行", "工商银行");
        Host.fill(mode.getWindow().getDecorView(), "汇款账号", "6222000011112222");
        Host.fill(mode.getWindow().getDecorView(), "汇款金额", "50");
        Host.tap(mode.findViewById(R.id.menu_integral_buy_integral_buy_mode_buy));
        Host.await(() -> Host.shows("银行卡购买积分信息已提交，我们会尽快核实并处理"));

        // Bank transfer sends pay_type 1 and the amount as score. The four boxes are joined into
        // one postscript with full-width colons and commas.
        assertEquals("1", Host.last("score.buy").params.get("pay_type"));
        assertEquals("500", Host.last("score.buy").params.get("score"));
        assertEquals("汇款人：王五，汇款银行：工商银行，汇款账号：6222000011112222，汇款金额：50", Host.last("score.buy").params.get("postscript"));
    }

    @Test
    public void job42BuyADebtHedgingProductWithThePayPassword() {
        Host.api().put("user.addressList", ADDRESSES);
        // Totals for 2 × 168 = 336; income_str 300元 shows as merchant income.
        Host.api().put("orders.getOrderConfirmShow", "{\"total_money\":\"336\",\"outcome_str\":\"336元\",\"income_str\":\"300元\",\"money_score_pay\":\"0\"}");
        Host.api().put("orders.isShowUnionPay", ALL_MODES);
        Host.api().put("orders.createDebtorOrder", "{}");
        // Type "2" makes the product a debt-hedging one, bought through orders.createDebtorOrder.
        final Activity product = openProduct(GOODS.replace("\"type\":\"1\"", "\"type\":\"2\""));
        // One tap on + raises the quantity from 1 to 2, so goods_list_qty is 2 and good_list_pay
        // is 336.
        Host.tap(Host.find(product.getWindow().getDecorView(), "+"));
        Host.tap(product.findViewById(R.id.product_purchase_bye));
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Host.tap(popup.findViewById(R.id.product_layout_product_info_attribute_buy));
        final Activity buy = Host.next(product);
        Host.await(() -> Host.text(buy).contains("客户支付 : 336元") && Host.text(buy).contains("广东省 广州市 天河区 中山路1号"));
        assertTrue(Host.text(buy).contains("商家收入 : 300元"));
        Host.tap(buy.findViewById(R.id.product_activity_product_pay_buy));
        final Activity mode = Host.next(buy);

        // No row is tapped: the mode set by the pay-mode answer is used, and it sends pay_type 6.
        Host.tap(mode.findViewById(R.id.menu_integral_buy_integral_buy_mode_buy));
        WalletJobsTest.payPassword("123456");
        Host.await(() -> Host.shows("支付成功!"));
        ShopApiServer.Request sent = Host.last("orders.createDebtorOrder");
        assertEquals("1001|2|336|123456|6", sent.params.get("goods_id") + "|" + sent.params.get("goods_list_qty") + "|" + sent.params.get("good_list_pay")
                + "|" + sent.params.get("password") + "|" + sent.params.get("pay_type"));
    }
}
