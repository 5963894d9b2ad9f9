/*
 * Walks the barter market and the user's own barter shop through their screens. Every server
 * answer is stubbed on Host.api() beforehand, and each check reads the parameters of the last
 * request of a method. Most tests reach their screen through open, openProduct or openMyShop,
 * which stub start-up answers, log in and step from activity to activity with Host.next; row,
 * rowView, type, shown and sent are the shared taps, fills and waits. The PhoneSpinner shadow
 * applies to the whole class, and select waits for the request a selection causes rather than
 * assuming it has gone out. Several values are joined with | so that one assertion checks a whole
 * request.
 */
package com.syravel.welifeshop.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalsalor.shop.R;
import com.syravel.welifeshop.Host;
import com.syravel.welifeshop.presentation.view.activity.MainPageActivity;

import cn.sharesdk.onekeyshare.ShareTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAdapterView;
import org.robolectric.shadows.ShadowToast;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 70-74: the barter market, buying there, and my barter shop (its goods page by page). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BarterJobsTest.PhoneSpinner.class)
public class BarterJobsTest {
    @Rule public final Host.Screens screens = new Host.Screens();

    /**
     * A spinner as a phone has it: setSelection reports the new selection on the next layout. (Robolectric's
     * own spinner shadow reports it at once, inside setSelection.)
     */
    @Implements(AbsSpinner.class)
    public static class PhoneSpinner extends ShadowAdapterView<SpinnerAdapter> {
    }

    /** goods_pic as the server sends it: Base64 of the three image addresses. */
    private static final String PICS = java.util.Base64.getEncoder().encodeToString(
            "{\"firstImage\":\"https://static.shop.example/g1.png\",\"secondImage\":\"\",\"thirdImage\":\"\"}".getBytes());

    /** One of my published goods, as barter.myPublish lists it. */
    private static final String MINE = "{\"id\":\"g5\",\"type\":\"1\",\"title\":\"旧书桌\",\"goods_price\":\"120\",\"is_expire\":\"0\",\"goods_pic\":\"" + PICS + "\",\"expire_time\":\"2026-12-31\",\"apply_status\":\"已发布\"}";

    @Test
    public void browseTheBarterMarket() {
        // Each list holds one entry, and spinner position 1 picks it, as the sent category_id 7
        // and secondary_category 71 show.
        Host.api().put("barter.category", "[{\"id\":\"7\",\"name\":\"数码\"}]");
        Host.api().put("barter.categorySub", "[{\"id\":\"71\",\"name\":\"相机\"}]");
        Host.api().put("barter.search", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[{\"id\":\"g1\",\"title\":\"旧相机\",\"store_id\":\"s9\",\"type\":\"1\",\"goods_price\":\"300\",\"stock\":\"2\",\"unit\":\"台\",\"goods_pic\":\"" + PICS + "\"}]}");
        Host.api().put("barter.accountStoreIndex", "{\"store_id\":\"s9\",\"store_name\":\"老王易物店\",\"contact_phone\":\"13900000000\",\"is_collected\":\"0\",\"goods\":[{\"id\":\"g1\",\"type\":\"1\",\"title\":\"旧相机\",\"goods_price\":\"300\",\"goods_pic\":\"" + PICS + "\"}]}");
        Host.api().put("barter.opCollectionStoreInfo", "true");
        Host.api().put("barter.goodsDetail", "{\"id\":\"g1\",\"title\":\"旧相机\",\"sketch\":\"九成新\",\"goods_price_str\":\"300元\",\"type\":\"1\",\"goods_pic\":\"" + PICS + "\",\"share_url\":\"https://shop.example/b/g1\"}");
        // barter.notice answers with a bare JSON string; the type sent tells shop notes (2) from
        // publishing rules (1).
        Host.api().put("barter.notice", "\"先付款后发货\"");
        Host.login();
        // SettlementPayMode is the home entry's link, and the barter product list button on that
        // screen leads to the market list.
        final Activity list = open("SettlementPayMode", R.id.menu_activity_settlement_payment_mode_barter_product_list);

        Host.await(() -> Host.text(list).contains("旧相机"));
        select(list, R.id.shop_activity_barter_all_product_list_spinner_main, 1);
        sent("barter.search", "category_id", "7");
        select(list, R.id.shop_activity_barter_all_product_list_spinner_child, 1);
        sent("barter.search", "secondary_category", "71");
        Host.fill(list.getWindow().getDecorView(), "关键字", "相机");
        // The adapter in use before the search is kept so the wait below can tell when the search
        // result has replaced it.
        final AdapterView<?> products = ((PullToRefreshListView) list.findViewById(R.id.shop_activity_barter_all_product_listview)).getRefreshableView();
        final Object shown = products.getAdapter();
        Host.tap(list.findViewById(R.id.shop_layout_barter_all_product_list_serch_btn));
        sent("barter.search", "keywords", "相机");
        // the search's answer replaces the list's rows: wait for them before tapping one
        Host.await(() -> products.getAdapter() != shown);
        row(list, "旧相机");
        final Activity shop = Host.next(list);
        Host.await(() -> Host.text(shop).contains("老王易物店"));
        assertEquals("s9", Host.last("barter.accountStoreIndex").params.get("store_id"));
        // With is_collected 0 in the shop answer, the tap sends oper 1 and the label turns to the
        // collected text.
        Host.tap(shop.findViewById(R.id.shop_activity_barter_shop_info_is_collection));
        Host.await(() -> Host.text(shop).contains("已收藏"));
        assertEquals("1", Host.last("barter.opCollectionStoreInfo").params.get("oper"));
        // On the shop screen this id opens the notes; on the product screen below the same id
        // triggers a share.
        Host.tap(shop.findViewById(R.id.shop_activity_barter_shop_info_product_explain));
        final Activity notes = Host.next(shop);
        Host.await(() -> Host.text(notes).contains("先付款后发货"));
        assertEquals("2", Host.last("barter.notice").params.get("type"));
        row(shop, "旧相机");
        final Activity product = Host.next(shop);
        Host.await(() -> Host.text(product).contains("九成新") && Host.text(product).contains("300元"));
        Host.tap(product.findViewById(R.id.shop_activity_barter_shop_info_product_explain));
        // ShareTool.shared records each share as a list, and index 4 of the latest one must hold
        // the share_url from goodsDetail.
        assertEquals("https://shop.example/b/g1", ShareTool.shared.get(ShareTool.shared.size() - 1).get(4));
    }

    @Test
    public void buyABarterProductWithThePayPassword() {
        // An empty string is enough as the pay answer; the test waits for the success dialog
        // instead.
        Host.api().put("account.pay", "\"\"");
        Activity product = openProduct("1");
        // Buying before the agreement box is ticked only raises a toast and opens nothing.
        Host.tap(product.findViewById(R.id.shop_activity_barter_shop_info_product_buy));
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast());
        Host.tap(product.findViewById(R.id.shop_activity_barter_shop_info_product_check));
        Host.tap(product.findViewById(R.id.shop_activity_barter_shop_info_product_buy));
        final Activity pay = Host.next(product);
        // The pay screen loads the default address and joins person, phone, and province, city and
        // county with the street into one line. The seller's register number and nickname come
        // from goodsDetail.
        Host.await(() -> Host.text(pay).contains("张三,13911112222,浙江 杭州 西湖 文三路1号"));
        assertTrue(Host.text(pay).contains("M100\n老王\n"));
        Host.tap(pay.findViewById(R.id.shop_activity_barter_shop_info_product_pay));
        // The pay password is entered through WalletJobsTest's helper once the pay button has
        // asked for it.
        WalletJobsTest.payPassword("123456");
        shown("支付成功！");
        Map<String, String> sent = Host.last("account.pay").params;
        // s carries the price 300 and t the seller's register number. barter_note repeats the
        // address line shown on the pay screen, and barter_id is the product's id.
        assertEquals("300|M100|5|老王|g1|张三,13911112222,浙江 杭州 西湖 文三路1号", sent.get("s") + "|" + sent.get("t") + "|" + sent.get("multiple")
                + "|" + sent.get("realName") + "|" + sent.get("barter_id") + "|" + sent.get("barter_note"));
    }

    @Test
    public void aMicroShopProductIsPaidOnTheKuaiQianPageAndQueried() {
        // For type 2 the buy creates an order through account.consigneeGoodsBuy, and its orders_id
        // is the id that the pay page and the later query use.
        Host.api().put("account.consigneeGoodsBuy", "{\"orders_id\":\"CO77\"}");
        Host.api().put("pay/query/consigneeOrdersQuery", "{\"code\":\"020\",\"msg\":\"未支付\"}");
        Activity product = openProduct("2");
        Host.tap(product.findViewById(R.id.shop_activity_barter_shop_info_product_check));
        Host.tap(product.findViewById(R.id.shop_activity_barter_shop_info_product_buy));
        final Activity pay = Host.next(product);
        // This pay screen shows the address_str form of the default address, not the joined line
        // the type 1 product shows.
        Host.await(() -> Host.text(pay).contains("浙江杭州西湖区文三路1号"));
        // The receiver's phone is typed over, so receiver_phone differs from the address book's,
        // while receiver still comes from the default address.
        type(pay, "收货人联系方式", "13800001111", "留言", "周末送");
        Host.tap(pay.findViewById(R.id.shop_activity_barter_shop_info_product_pay));
        // Paying starts an external page by intent; peek waits without consuming it, then get
        // reads its data URL.
        Host.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertTrue(shadowOf(pay).getNextStartedActivity().getDataString().endsWith("/pay/kuaiqian/consigneeOrders?id=CO77"));
        Map<String, String> sent = Host.last("account.consigneeGoodsBuy").params;
        assertEquals("g1|张三|13800001111|周末送", sent.get("barter_id") + "|" + sent.get("receiver") + "|" + sent.get("receiver_phone") + "|" + sent.get("barter_note"));
        // Restarting the pay activity triggers the order query for CO77, and the answer's code 020
        // brings up the unpaid dialog.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(pay);
        shown("订单未支付\n若您的账户已扣款,请耐心等待系统确认");
        assertEquals("CO77", Host.last("pay/query/consigneeOrdersQuery").params.get("id"));
    }

    @Test
    public void openMyBarterShopWithRegionAndSmsThenReachTheIdPhotos() {
        // Code 00 with no store data leaves the manager on its no-shop view, whose fill-in button
        // is awaited.
        Host.api().put("barter.accountStoreDetail", "{\"code\":\"00\",\"msg\":\"\"}");
        // Province, city and area each offer one entry, so the pickers settle on 33, 3301 and
        // 330106 without any selection by the test.
        Host.api().put("channel.index", "[{\"id\":\"33\",\"name\":\"浙江省\"}]");
        Host.api().put("channel.city", "{\"city\":[{\"id\":\"3301\",\"name\":\"杭州市\"}]}");
        Host.api().put("channel.area", "{\"area\":[{\"id\":\"330106\",\"name\":\"西湖区\"}]}");
        Host.api().put("sms.get", "\"\"");
        Host.api().put("barter.commitStoreInfo", "\"\"");
        final Activity mgr = openMyShop();
        Host.await(() -> mgr.findViewById(R.id.shop_layout_barter_mgr_main_no_shop_info_fill_shop_info) != null);
        Host.tap(mgr.findViewById(R.id.shop_layout_barter_mgr_main_no_shop_info_fill_shop_info));
        final Activity fill = Host.next(mgr);
        Host.await(() -> Host.text(fill).contains("西湖区"));
        // Next with every field empty stops at the first check, the missing store name.
        Host.tap(fill.findViewById(R.id.shop_activity_barter_mgr_fill_shop_info_next));
        assertEquals("实体店名称不能为空", ShadowToast.getTextOfLatestToast());
        // Box words and values alternate as type expects: 14 strings fill seven boxes.
        type(fill, "实体店名称", "老王易物店", "联系人电话号码", "13900000000", "联系人姓名", "王五", "联系人身份证号", "330100199001011234",
                "营业执照号码", "91330100", "详细地址", "文三路1号", "短信验证码", "4321");
        // The SMS goes to the contact phone just typed, so that box must be filled before this
        // tap.
        Host.tap(fill.findViewById(R.id.shop_activity_barter_mgr_fill_shop_info_people_send_sms));
        Host.await(() -> "发送短信成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900000000", Host.last("sms.get").params.get("p"));
        Host.tap(fill.findViewById(R.id.shop_activity_barter_mgr_fill_shop_info_next));
        // The success dialog is confirmed before the ID photo screen is taken with
        // Host.next(fill).
        Host.tap(shown("店铺基本信息修改成功！").findViewById(R.id.common_dialog_sure_or_quit_ok));
        Map<String, String> sent = Host.last("barter.commitStoreInfo").params;
        // action save marks a new store, and the region ids are the single picker entries.
        assertEquals("save|老王易物店|33|3301|330106|文三路1号|4321", sent.get("action") + "|" + sent.get("store_name") + "|" + sent.get("pid") + "|" + sent.get("cid")
                + "|" + sent.get("aid") + "|" + sent.get("address") + "|" + sent.get("sms_code"));
        Activity photos = Host.next(fill);
        Host.tap(photos.findViewById(R.id.shop_activity_barter_mgr_fill_shop_info_upload_ok));
        // Finishing without ID photos is refused by a toast.
        assertEquals("还没有上传身份证照片，无法完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lookAtAndEditMyShopInfo() {
        // A full store record with auth_status 3, which the look screen shows as failed review
        // with a prompt to certify again.
        Host.api().put("barter.accountStoreDetail", "{\"store_name\":\"老王易物店\",\"auth_status\":\"3\",\"province_name\":\"浙江省\",\"city_name\":\"杭州市\",\"area_name\":\"西湖区\","
                + "\"detail_address\":\"文三路1号\",\"business_license_info\":\"91330100\",\"contact_name\":\"王五\",\"id_card\":\"330100199001011234\",\"contact_phone\":\"13900000000\"}");
        Host.api().put("barter.myPublish", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[]}");
        // Two provinces and two areas, with the saved ones second. The sent ids 33 and 330106 show
        // the edit screen selects by the saved names; position 0 would give 32 and 330105.
        Host.api().put("channel.index", "[{\"id\":\"32\",\"name\":\"江苏省\"},{\"id\":\"33\",\"name\":\"浙江省\"}]");
        Host.api().put("channel.city", "{\"city\":[{\"id\":\"3301\",\"name\":\"杭州市\"}]}");
        Host.api().put("channel.area", "{\"area\":[{\"id\":\"330105\",\"name\":\"拱墅区\"},{\"id\":\"330106\",\"name\":\"西湖区\"}]}");
        Host.api().put("barter.commitStoreInfo", "\"\"");
        final Activity mgr = openMyShop();
        Host.await(() -> mgr.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_look) != null);
        Host.tap(mgr.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_look));
        final Activity look = Host.next(mgr);
        // The address line joins province, city, area and street without separators.
        Host.await(() -> Host.text(look).contains("实体店地址：浙江省杭州市西湖区文三路1号\n"));
        assertTrue(Host.text(look).contains("审核未通过\n重新进行认证\n"));
        Host.tap(look.findViewById(R.id.shop_activity_barter_mgr_look_shop_info_edit));
        final Activity edit = Host.next(look);
        Host.await(() -> Host.text(edit).contains("西湖区"));
        // Only the street changes; the other fields keep their loaded values, so contact_name is
        // still sent.
        type(edit, "详细地址", "文三路2号");
        Host.tap(edit.findViewById(R.id.shop_activity_barter_mgr_fill_shop_info_next));
        shown("店铺基本信息修改成功！");
        Map<String, String> sent = Host.last("barter.commitStoreInfo").params;
        // action edit marks a change to an existing store.
        assertEquals("edit|33|3301|330106|文三路2号|王五", sent.get("action") + "|" + sent.get("pid") + "|" + sent.get("cid") + "|" + sent.get("aid")
                + "|" + sent.get("address") + "|" + sent.get("contact_name"));
    }

    @Test
    public void editMyBarterGoodsAndReadThePublishingRules() {
        // auth_status 1 passes the publishing check that status 2 fails in
        // republishTakeDownAndTakeBackMyGoods.
        Host.api().put("barter.accountStoreDetail", "{\"store_name\":\"老王易物店\",\"auth_status\":\"1\"}");
        Host.api().put("barter.myPublish", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[" + MINE + "]}");
        // The goods detail preselects category 8 and sub-category 82, each the second entry of its
        // list below.
        Host.api().put("barter.goodsDetail", "{\"id\":\"g5\",\"title\":\"旧书桌\",\"keywords\":\"书桌\",\"sketch\":\"实木\",\"explain\":\"可议价\",\"other_explain\":\"八成新\","
                + "\"category_id\":\"8\",\"secondary_category\":\"82\",\"goods_price\":\"120\",\"goods_pic\":\"" + PICS + "\"}");
        Host.api().put("barter.category", "[{\"id\":\"7\",\"name\":\"数码\"},{\"id\":\"8\",\"name\":\"家具\"}]");
        Host.api().put("barter.categorySub", "[{\"id\":\"81\",\"name\":\"椅子\"},{\"id\":\"82\",\"name\":\"桌子\"}]");
        Host.api().put("barter.commitGoodsInfo", "\"\"");
        Host.api().put("barter.notice", "\"发布须知：禁止发布违禁品\"");
        final Activity mgr = openMyShop();
        Host.await(() -> Host.text(mgr).contains("旧书桌"));
        // The edit button is looked up inside the row showing the title, since each row has its
        // own button with the same id.
        Host.tap(rowView(mgr, "旧书桌").findViewById(R.id.shop_layout_barter_mgr_main_shop_info_list_item_edit));
        final Activity upload = Host.next(mgr);
        Host.await(() -> Host.text(upload).contains("桌子"));
        type(upload, "标题", "旧书桌（含椅）");
        // The update sends the item's id with action edit, and the unchanged picture data goes
        // back as it was loaded.
        Host.tap(upload.findViewById(R.id.shop_activity_barter_mgr_uplaod_product_update));
        shown("商品提交成功！");
        Map<String, String> sent = Host.last("barter.commitGoodsInfo").params;
        // Whitespace is removed from goods_pic before comparing with PICS, so any line breaks in
        // the sent encoding do not fail the check.
        assertEquals("edit|g5|旧书桌（含椅）|8|82|" + PICS, sent.get("action") + "|" + sent.get("id") + "|" + sent.get("title") + "|" + sent.get("category_id")
                + "|" + sent.get("secondary_category") + "|" + sent.get("goods_pic").replaceAll("\\s", ""));
        Host.tap(upload.findViewById(R.id.shop_activity_barter_mgr_uplaod_product_explain));
        final Activity rules = Host.next(upload);
        Host.await(() -> Host.text(rules).contains("发布须知：禁止发布违禁品"));
        // type 1 asks for the publishing rules, where the shop's notes ask with 2.
        assertEquals("1", Host.last("barter.notice").params.get("type"));
    }

    @Test
    public void republishTakeDownAndTakeBackMyGoods() {
        // auth_status 2 blocks publishing new goods with a toast but still allows acting on listed
        // ones.
        Host.api().put("barter.accountStoreDetail", "{\"store_name\":\"老王易物店\",\"auth_status\":\"2\"}");
        // g5 is a live type 1 item and g6 an expired type 2 item with stock 4; their rows offer
        // different actions.
        Host.api().put("barter.myPublish", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[" + MINE + ","
                + "{\"id\":\"g6\",\"type\":\"2\",\"title\":\"代售茶具\",\"stock\":\"4\",\"is_expire\":\"1\",\"goods_pic\":\"" + PICS + "\",\"apply_status\":\"已过期\"}]}");
        Host.api().put("barter.barterGoodsRepublish", "\"\"");
        Host.api().put("barter.barterDel", "\"\"");
        Host.api().put("account.consigneeGoodsBuy", "{\"orders_id\":\"CO9\"}");
        final Activity mgr = openMyShop();
        Host.await(() -> Host.text(mgr).contains("代售茶具"));
        Host.tap(mgr.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_upload_product));
        assertEquals("请先到实体店信息那里，认证身份证和营业执照，认证通过，才可以发布商品", ShadowToast.getTextOfLatestToast());
        Host.tap(rowView(mgr, "旧书桌").findViewById(R.id.shop_layout_barter_mgr_main_shop_info_list_item_again_upload));
        Host.await(() -> "重新发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("g5", Host.last("barter.barterGoodsRepublish").params.get("id"));
        // After the republish the take-down label is awaited before it is looked up in the g5 row.
        Host.await(() -> Host.text(mgr).contains("下架信息"));
        Host.tap(Host.find(rowView(mgr, "旧书桌"), "下架信息"));
        Host.await(() -> "下架信息成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("g5", Host.last("barter.barterDel").params.get("gid"));
        // The pick-up label is in the expired type 2 row. Its confirmation text must match
        // exactly, and the pay password then completes it.
        Host.await(() -> Host.text(mgr).contains("直接提货"));
        Host.tap(Host.find(rowView(mgr, "代售茶具"), "直接提货"));
        Host.tap(shown("将没有售出的商品一次性全部按照默认收货地址进行提货，无需其他费用。\n提货后本条信息自动下架不可再次上架。").findViewById(R.id.common_dialog_sure_or_quit_ok));
        WalletJobsTest.payPassword("123456");
        Host.await(() -> "提货成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = Host.last("account.consigneeGoodsBuy").params;
        // is_self is 2, and goods_amount is sent as an empty string rather than left out, because
        // a missing key would read as "null" in the joined text.
        assertEquals("g6|2|", sent.get("barter_id") + "|" + sent.get("is_self") + "|" + sent.get("goods_amount"));
    }

    @Test
    public void stockMyMicroShopPageByPageAndBuyARow() {
        Host.api().put("barter.accountStoreDetail", "{\"store_name\":\"老王易物店\",\"auth_status\":\"1\"}");
        Host.api().put("barter.myPublish", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[]}");
        // Page 1 of 2. Quota 5 makes the row show the price followed by +5额度.
        Host.api().put("goods.moneyGoods", "{\"currentPage\":\"1\",\"totalPage\":\"2\",\"data\":[{\"id\":\"m1\",\"name\":\"紫砂壶\",\"score\":\"150\",\"unit_str\":\"150兑换券\",\"quota\":\"5\",\"stock_count\":\"9\"}]}");
        Host.api().put("orders.create", "\"\"");
        final Activity mgr = openMyShop();
        Host.await(() -> mgr.findViewById(R.id.shop_layout_barter_mgr_main_no_shop_info_wei_dian) != null);
        Host.tap(mgr.findViewById(R.id.shop_layout_barter_mgr_main_no_shop_info_wei_dian));
        final Activity stock = Host.next(mgr);
        Host.await(() -> Host.text(stock).contains("紫砂壶\n150兑换券+5额度\n"));
        // The first load asks for page 1 with type 1.
        assertEquals("1|1", Host.last("goods.moneyGoods").params.get("page") + "|" + Host.last("goods.moneyGoods").params.get("type"));
        // The answer is swapped before pulling up, so the page 2 request gets the second item; the
        // list must keep the first item too.
        Host.api().put("goods.moneyGoods", "{\"currentPage\":\"2\",\"totalPage\":\"2\",\"data\":[{\"id\":\"m2\",\"name\":\"茶盘\",\"score\":\"80\",\"unit_str\":\"80兑换券\",\"stock_count\":\"3\"}]}");
        pullUp(stock.findViewById(R.id.common_base_pull_gird_view_list));
        Host.await(() -> Host.text(stock).contains("茶盘\n80兑换券\n") && Host.text(stock).contains("紫砂壶"));
        assertEquals("2", Host.last("goods.moneyGoods").params.get("page"));
        View row = rowView(stock, "紫砂壶");
        // Two taps on + raise the quantity from 1 to 3, so the order sends 3 and 3 × 150 = 450.
        Host.tap(Host.find(row, "+"));
        Host.tap(Host.find(row, "+"));
        Host.tap(row.findViewById(R.id.shop_activity_barter_mgr_wei_shop_product_list_item_buy));
        WalletJobsTest.payPassword("123456");
        shown("支付成功");
        Map<String, String> sent = Host.last("orders.create").params;
        assertEquals("m1|3|450|13|YES", sent.get("goods_id") + "|" + sent.get("goods_list_qty") + "|" + sent.get("good_list_pay") + "|" + sent.get("pay_type")
                + "|" + sent.get("consignee"));
    }

    @Test
    public void myBarterShopsGoodsLoadTheNextPageOnPullUp() {
        Host.api().put("barter.accountStoreDetail", "{\"store_name\":\"老王易物店\",\"auth_status\":\"1\"}");
        // totalPage 2 leaves one more page after the first.
        Host.api().put("barter.myPublish", "{\"currentPage\":\"1\",\"totalPage\":\"2\",\"data\":[" + MINE + "]}");
        final Activity mgr = openMyShop();
        Host.await(() -> Host.text(mgr).contains("旧书桌"));
        assertEquals("1", Host.last("barter.myPublish").params.get("page"));
        // The second page's answer is set before the pull so the next request returns it.
        Host.api().put("barter.myPublish", "{\"currentPage\":\"2\",\"totalPage\":\"2\",\"data\":["
                + "{\"id\":\"g7\",\"type\":\"1\",\"title\":\"旧台灯\",\"goods_price\":\"30\",\"is_expire\":\"0\",\"goods_pic\":\"" + PICS + "\",\"apply_status\":\"已发布\"}]}");
        View list = mgr.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_pull_list);
        pullUp(list);
        // The wait matches on the page parameter, then on the new row, and the first row must
        // remain: pages are appended, not replaced.
        Host.await(() -> "2".equals(Host.last("barter.myPublish").params.get("page")));
        Host.await(() -> Host.text(mgr).contains("旧台灯"));
        assertTrue(Host.text(mgr).contains("旧书桌"));
        // After page 2 of 2 the list's pull mode is expected to be DISABLED, so no further page
        // can be asked for.
        assertEquals(PullToRefreshBase.Mode.DISABLED, ((PullToRefreshListView) list).getMode());
    }

    /** Logged in, from the start: Me → 易物溜 (my barter shop). */
    static Activity openMyShop() {
        // Version stub and login come before Host.start so that start-up sees a logged-in user.
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        Host.login();
        MainPageActivity main = Host.start();
        Host.tap(Host.find(main.getWindow().getDecorView(), "我的"));
        // menu20 is the Me tab's entry to my barter shop.
        Host.tap(main.findViewById(R.id.person_center_mainactivity_menu20));
        return Host.next(main);
    }

    /** A finger pulls the list up from its end and lets go (loads the next page). */
    static void pullUp(View list) {
        // The pull starts 10 px above the list's bottom and moves up 40 px every 10 ms for ten
        // steps. It lifts at 400 px higher at 120 ms, and every event shares the down time t.
        long t = android.os.SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = list.getHeight() - 10f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - 40 * i, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 400, 0));
        // Idling the main looper runs the work that the release posted, such as the page request.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Types texts into the boxes a user tells by their words: word, text, word, text... */
    static void type(Activity activity, String... pairs) {
        // Pairs must come in an even count; an odd count leaves a word without text and fails on
        // pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) {
            Host.fill(activity.getWindow().getDecorView(), pairs[i], pairs[i + 1]);
        }
    }

    /** Logged in, from the start through the market list and a shop to a product of the given type ("1" plain, else micro-shop). */
    private static Activity openProduct(String type) {
        // Search and shop lists list the item as type 1; only goodsDetail carries the requested
        // type, which decides the pay path.
        Host.api().put("barter.category", "[{\"id\":\"7\",\"name\":\"数码\"}]");
        Host.api().put("barter.search", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[{\"id\":\"g1\",\"type\":\"1\",\"title\":\"旧相机\",\"store_id\":\"s9\"}]}");
        Host.api().put("barter.accountStoreIndex", "{\"store_id\":\"s9\",\"store_name\":\"老王易物店\",\"is_collected\":\"1\",\"goods\":[{\"id\":\"g1\",\"type\":\"1\",\"title\":\"旧相机\"}]}");
        Host.api().put("barter.goodsDetail", "{\"id\":\"g1\",\"title\":\"旧相机\",\"type\":\"" + type + "\",\"register_number\":\"M100\",\"nickname\":\"老王\","
                + "\"pay_price\":\"300\",\"goods_price\":\"300\",\"score\":\"300\",\"income_price\":\"290\"}");
        // One default address serves both pay screens: type 1 joins its name parts, type 2 shows
        // address_str.
        Host.api().put("user.addressList", "[{\"id\":\"a1\",\"contact_person\":\"张三\",\"contact_tel\":\"13911112222\",\"address\":\"文三路1号\",\"address_str\":\"浙江杭州西湖区文三路1号\","
                + "\"is_default\":\"1\",\"province_name\":\"浙江\",\"city_name\":\"杭州\",\"country_name\":\"西湖\"}]");
        Host.login();
        final Activity list = open("SettlementPayMode", R.id.menu_activity_settlement_payment_mode_barter_product_list);
        Host.await(() -> Host.text(list).contains("旧相机"));
        row(list, "旧相机");
        final Activity shop = Host.next(list);
        Host.await(() -> Host.text(shop).contains("老王易物店"));
        row(shop, "旧相机");
        final Activity product = Host.next(shop);
        Host.await(() -> Host.text(product).contains("旧相机"));
        return product;
    }

    /** Waits until a shown dialog holds the text, and gives it. */
    static Dialog shown(String text) {
        // A one-element array carries the dialog out of the lambda, which can only read
        // effectively final locals.
        final Dialog[] found = new Dialog[1];
        Host.await(() -> {
            try {
                // Host.dialog throws AssertionError while no dialog matches, which is treated as
                // not yet.
                found[0] = Host.dialog(text);
                return true;
            } catch (AssertionError none) {
                return false;
            }
        });
        return found[0];
    }

    /** From the start: taps the home entry with the given link, then the button with the given id on that screen. */
    static Activity open(String link, int button) {
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        // app.menu holds one entry titled 入口 whose link is the given value; tapping its row by
        // that title opens the linked screen.
        Host.api().put("app.menu", "[{\"id\":\"9\",\"title\":\"入口\",\"ico\":\"\",\"link\":\"" + link + "\"}]");
        final MainPageActivity main = Host.start();
        Host.await(() -> Host.text(main).contains("入口"));
        row(main, "入口");
        Activity screen = Host.next(main);
        // A button id of 0 means stop at the linked screen itself.
        if (button == 0) {
            return screen;
        }
        Host.tap(screen.findViewById(button));
        return Host.next(screen);
    }

    /** The list or grid row that shows the text. */
    static View rowView(Activity activity, String text) {
        View view = Host.find(activity.getWindow().getDecorView(), text);
        // Climbs from the view with the text until its parent is an AdapterView, which gives the
        // row; the text must lie inside a list or grid.
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the list or grid row that shows the text. */
    static void row(Activity activity, String text) {
        View view = rowView(activity, text);
        // A row with its own click listener gets a plain tap; otherwise it is clicked as an
        // adapter item, which goes to the AdapterView's item listener.
        if (view.hasOnClickListeners()) {
            Host.tap(view);
        } else {
            Host.tapItem(view);
        }
    }

    /** Waits until the stand-in got the method with that parameter value (the request goes out in the background). */
    static void sent(String method, String key, String value) {
        // Any recorded request matches, not only the last, so an earlier request with the same
        // value also ends the wait.
        Host.await(() -> Host.api().requests().stream().anyMatch(r -> r.method.equals(method) && value.equals(r.params.get(key))));
    }

    /** Picks a spinner entry once the spinner has it, and waits for the request it makes. */
    private static void select(Activity activity, int spinner, int position) {
        final Spinner view = (Spinner) activity.findViewById(spinner);
        // Waits for the entries first, since they arrive from a request.
        Host.await(() -> view.getCount() > position);
        // The request count before the selection is kept so the wait ends on the request this
        // selection causes, which the PhoneSpinner shadow reports only after layout.
        final int sent = Host.api().requests().size();
        view.setSelection(position);
        Host.await(() -> Host.api().requests().size() > sent);
    }
}
