/*
 * Robolectric tests for browsing the shop: the home feed, banners, search, categories, product
 * page, favourites, reviews, shop pages, the company directory and the special zones. start sets
 * the replies the main page needs, records the request count in sMark and launches
 * MainPageActivity. settle then counts only requests made after that mark. The static helpers find
 * views (grid, first, pager, row), read the text of every adapter row (rows, all), tap rows or
 * banners, and trigger a pull-up load by calling the refresh listener by reflection. Other job
 * tests reuse these helpers.
 */
package com.syravel.welifeshop.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.jalsalor.shop.R;
import com.syravel.welifeshop.Host;
import com.syravel.welifeshop.presentation.view.activity.MainPageActivity;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.WebViewActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.AllotmentProductInfoActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.CompanyInfoActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.CompanyProductsListActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.ProductChildClassActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.ProductEvaluateBigImageActivity;
import com.syravel.welifeshop.presentation.view.activity.user.UserLoginActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.ProductInfoActivity;

import java.lang.reflect.Field;
import java.util.Map;

import cn.sharesdk.onekeyshare.ShareTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 25-37: the home feed, banners, search, categories, product page, favourites, reviews, shops, zones. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {
    /**
     * JUnit only accepts public rule fields, so the Host.Screens rule is public and built anew for
     * each test.
     */
    @Rule public final Host.Screens screens = new Host.Screens();

    /**
     * start registers this product reply for every test. unit_str 168.00 with quota 50 gives
     * "168.00+50额度", and stock_count, sale_count, goods_comment_count and store feed the product
     * page checks. store_id 77 is the shop the favourite and shop tests expect.
     */
    static final String DETAIL = "{\"id\":\"1001\",\"name\":\"精选茶叶礼盒\",\"image\":\"https://static.shop.example/goods/1001.jpg\","
            + "\"other_image\":[\"https://static.shop.example/goods/1001b.jpg\"],\"score\":\"168\",\"return_score\":\"16\",\"unit_str\":\"168.00\","
            + "\"quota\":\"50\",\"stock_count\":\"100\",\"sale_count\":\"32\",\"is_sale\":\"1\",\"type\":\"1\",\"store\":\"茶香小铺\",\"store_id\":\"77\","
            + "\"store_ss_count\":\"4.8\",\"is_goods_collected\":\"0\",\"is_goods_store_collected\":\"0\",\"goods_comment_count\":\"12\","
            + "\"tag\":[],\"company_qq\":\"12345\",\"company_tel\":\"400-100-200\",\"warranty_level\":\"3\",\"day_buy_limit\":\"5\","
            + "\"add_can_cart\":\"yes\",\"show_yin\":\"1\",\"complaint_undone_count\":\"0\",\"web_view\":\"https://shop.example/goods/1001.html\"}";

    /**
     * A minimal list row for product lists, with the id also placed in the image path. Each test
     * gives its rows distinct names to look them up by text.
     */
    static String goods(String id, String name) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"image\":\"https://static.shop.example/g/" + id + ".jpg\",\"score\":\"10\","
                + "\"return_score\":\"1\",\"unit_str\":\"10.00\",\"quota\":\"0\",\"stock_count\":\"9\",\"sale_count\":\"1\",\"show_yin\":\"0\",\"type\":\"1\"}";
    }

    /**
     * The request-list size at the latest start. It is static, so start resets it for each new
     * main page and settle ignores requests left from before.
     */
    private static int sMark;

    /**
     * One goods.ad entry, carrying the product id both at the top level and inside goods_info.
     */
    static String ad(String id, String name) {
        return "{\"goods_id\":\"" + id + "\",\"goods_info\":{\"id\":\"" + id + "\",\"name\":\"" + name + "\"}}";
    }

    static MainPageActivity start() {
        // Three ads fill the three selling slots of the main page.
        return start("[" + ad("1001", "精选茶叶礼盒") + "," + ad("1002", "有机大米5kg") + "," + ad("1003", "不锈钢保温杯") + "]");
    }

    /** The main page, with these advertised products (goods.ad). */
    static MainPageActivity start(String ads) {
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        Host.api().put("goods.detail", DETAIL);
        Host.api().put("goods.ad", ads);
        // The mark is taken before Host.start so that the requests the main page makes as it
        // launches count as new.
        sMark = Host.api().requests().size();
        return Host.start();
    }

    @Test
    public void homeFeedShowsItsParts() {
        Host.api().put("news.list", "[{\"id\":\"11\",\"title\":\"商城春季促销开始\"}]");
        Host.api().put("goods.hotBestGoods", "{\"totalPage\":\"1\",\"currentPage\":\"1\",\"goodsList\":[" + goods("2001", "推荐好茶") + "]}");
        Host.api().put("app.menu", "[{\"id\":\"1\",\"title\":\"新品上架\",\"link\":\"BestNewsProduct\"}]");
        // Only two ads are given, so the third selling slot stays empty and tapping it must start
        // nothing.
        final MainPageActivity main = start("[" + ad("1001", "精选茶叶礼盒") + "," + ad("1002", "有机大米5kg") + "]");
        Host.await(() -> rows(grid(main, R.id.product_activity_product_recommend_giveview)).contains("推荐好茶")
                && rows(grid(main, R.id.fragment_entry_item_gridview)).contains("新品上架") && Host.text(main).contains("商城春季促销开始"));
        // The first recommendations request asks for page start 1 with limit 6.
        assertEquals("1", Host.last("goods.hotBestGoods").params.get("start"));
        assertEquals("6", Host.last("goods.hotBestGoods").params.get("limit"));
        Host.last("pic.get");
        Host.last("news.slides");

        Host.tap(main.findViewById(R.id.base_activity_mainpage_selling2));
        // The second selling slot opens the second ad's product, 1002.
        assertEquals("1002", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
        Host.tap(main.findViewById(R.id.base_activity_mainpage_selling3)); // only two came: the third is empty
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void recommendationsPageUntilTheLastPage() {
        // totalPage 2 allows exactly one more page after this one.
        Host.api().put("goods.hotBestGoods", "{\"totalPage\":\"2\",\"currentPage\":\"1\",\"goodsList\":[" + goods("2001", "第一页商品") + "]}");
        final MainPageActivity main = start();
        final AdapterView<?> grid = grid(main, R.id.product_activity_product_recommend_giveview);
        Host.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);

        Host.api().put("goods.hotBestGoods", "{\"totalPage\":\"2\",\"currentPage\":\"2\",\"goodsList\":[" + goods("2002", "第二页商品") + "]}");
        pullUp(main);
        Host.await(() -> grid.getAdapter().getCount() == 2);
        // Recommendations page by page number: the second load sends start "2", where search below
        // sends a row offset.
        assertEquals("2", Host.last("goods.hotBestGoods").params.get("start"));
        assertTrue(rows(grid).contains("第二页商品"));

        // After the last page, another pull must not ask for goods.hotBestGoods again. The loop
        // only checks requests made after this count.
        int asked = Host.api().requests().size();
        pullUp(main);
        Host.await(() -> true);
        assertEquals(2, grid.getAdapter().getCount());
        for (int i = asked; i < Host.api().requests().size(); i++) {
            assertTrue(!Host.api().requests().get(i).method.equals("goods.hotBestGoods"));
        }
    }

    @Test
    public void bannersActByTheirType() {
        // The four slides cover four cases. is_link 1 opens the web view with link_url, goods_type
        // "1" opens the product goods_id, goods_type "3" opens the shop named by belong, and
        // goods_type "101" asks for confirmation before calling user.fetchSbdMoney.
        Host.api().put("news.slides", "[{\"id\":\"1\",\"title\":\"公告\",\"is_link\":1,\"link_url\":\"https://shop.example/html/notice.html\"},"
                + "{\"id\":\"2\",\"title\":\"好茶\",\"is_link\":0,\"goods_id\":\"1001\",\"goods_type\":\"1\"},"
                + "{\"id\":\"3\",\"title\":\"茶店\",\"is_link\":0,\"belong\":\"77\",\"goods_type\":\"3\"},"
                + "{\"id\":\"4\",\"title\":\"话费\",\"is_link\":0,\"goods_type\":\"101\"}]");
        // This reply with code "01" is answered by the success toast checked below.
        Host.api().put("user.fetchSbdMoney", "{\"code\":\"01\",\"msg\":\"\"}");
        MainPageActivity main = start();
        Host.await(() -> pager(main) != null);

        banner(main, 0);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://shop.example/html/notice.html", web.getStringExtra("url"));
        banner(main, 1);
        Intent product = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductInfoActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1001", product.getStringExtra("id"));
        banner(main, 2);
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(CompanyInfoActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("77", shop.getStringExtra("id"));

        banner(main, 3);
        Host.tap(Host.dialog("确认领取?").findViewById(R.id.common_dialog_sure_or_quit_ok));
        Host.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        Host.last("user.fetchSbdMoney");
    }

    @Test
    public void searchFindsProductsPageByPage() {
        Host.api().put("goods.search", "[" + goods("3001", "红茶") + "," + goods("3002", "绿茶") + "]");
        MainPageActivity main = start();
        Host.tap(main.findViewById(R.id.base_head_navication_bar_lin3));
        final Activity search = Host.next(main);

        Host.tap(search.findViewById(R.id.product_activity_search_go));
        // Searching with an empty box shows the select-fail string as a toast and does not search.
        assertEquals(search.getString(R.string.common_hint_select_fail), ShadowToast.getTextOfLatestToast());

        // The word is typed with spaces around it, and the request must carry it trimmed as "茶".
        Host.fill(search.getWindow().getDecorView(), "搜索商品", " 茶 ");
        Host.tap(search.findViewById(R.id.product_activity_search_go));
        final AdapterView<?> grid = grid(search, R.id.menu_fragment_main_menu_rigth_fragment_gridview);
        Host.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        assertEquals("茶", Host.last("goods.search").params.get("word"));
        // Search pages by offset: the first load sends start 0 and limit 8, and after two rows
        // have arrived the pull-up sends start 2.
        assertEquals("0", Host.last("goods.search").params.get("start"));
        assertEquals("8", Host.last("goods.search").params.get("limit"));

        Host.api().put("goods.search", "[" + goods("3003", "白茶") + "]");
        pullUp(search);
        Host.await(() -> grid.getAdapter().getCount() == 3);
        assertEquals("2", Host.last("goods.search").params.get("start"));
        // Row 1 holds the second result, 3002, and tapping it opens that product.
        tapRow(grid, 1);
        assertEquals("3002", shadowOf(search).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void productPageShowsTheProduct() {
        MainPageActivity main = start();
        ProductInfoActivity info = product(main);

        String shown = Host.text(info);
        // The message argument prints the whole screen text when one of the parts is missing.
        assertTrue(shown, shown.contains("精选茶叶礼盒") && shown.contains("168.00+50额度") && shown.contains("库存100件")
                && shown.contains("已售32件") && shown.contains("已有12条评论") && shown.contains("茶香小铺") && shown.contains("立即购买"));
        assertEquals("1001", Host.last("goods.detail").params.get("id"));
        assertEquals("1", Host.last("goods.detail").params.get("goods_type"));

        Host.tap(info.findViewById(R.id.product_purchase_context_dec));
        // The description button opens the web_view address from the product reply.
        assertEquals("https://shop.example/goods/1001.html", shadowOf(info).getNextStartedActivity().getStringExtra("url"));

        long running = Host.timers(); // its two pictures turn on a timer, which stops when Back closes the page
        Host.back(info);
        Host.await(() -> Host.timers() < running);
    }

    @Test
    public void contactTheSellerAndShareTheProduct() {
        MainPageActivity main = start();
        ProductInfoActivity info = product(main);

        Host.tap(info.findViewById(R.id.product_activity_purchase_go_shop_qq));
        // The QQ button opens a chat link built from company_qq, and the phone button dials
        // company_tel.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=12345", shadowOf(info).getNextStartedActivity().getDataString());
        Host.tap(info.findViewById(R.id.product_activity_purchase_go_shop_phone));
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-100-200", dial.getDataString());

        // The recorded shares are cleared first, so entry 0 is this tap's share: the product name
        // and a link ending in its id, 1001.
        ShareTool.shared.clear();
        Host.tap(Host.find(info.getWindow().getDecorView(), "分享"));
        assertEquals("精选茶叶礼盒", ShareTool.shared.get(0).get(0));
        assertEquals("https://master.shop.example/goods/detail/1001", ShareTool.shared.get(0).get(1));
    }

    @Test
    public void categoryListsProductsByPayModeAndSort() {
        Host.api().put("goods.category", "[{\"id\":\"5\",\"name\":\"食品\"},{\"id\":\"6\",\"name\":\"家居\"}]");
        Host.api().put("goods.categorySub", "[{\"id\":\"51\",\"name\":\"茶叶\"}]");
        Host.api().put("goods.getWithCategory", "[" + goods("4001", "龙井") + "," + goods("4002", "普洱") + "]");
        MainPageActivity main = start();
        Host.tap(Host.find(main.getWindow().getDecorView(), "分类"));
        final AdapterView<?> grid = categoryProducts(main);
        final View loading = main.findViewById(R.id.menu_fragment_main_menu_rigth_child_fragment_loading);
        Host.await(() -> rows(grid).contains("普洱") && !loading.isShown());
        // The first category, 5, loads its sub-categories, and the first sub-category, 51, loads
        // its products with show "0".
        assertEquals("5", Host.last("goods.categorySub").params.get("cid"));
        assertEquals("51", Host.last("goods.getWithCategory").params.get("cid"));
        assertEquals("0", Host.last("goods.getWithCategory").params.get("show"));

        // Each reload starts a fresh list and every answer that arrives is appended to the list of
        // the moment, so the pay-mode answer must be shown (and the loading line gone) before the
        // sort is tapped, as a person waits for the list to settle.
        Host.api().put("goods.getWithCategory", "[" + goods("4003", "银联龙井") + "]");
        Host.tap(main.findViewById(R.id.fragment_classification_show_pay_mode));
        Host.tap(popup().findViewById(R.id.shop_classification_pay_mode_popu_window_bank_pay));
        Host.await(() -> "2".equals(Host.last("goods.getWithCategory").params.get("show")) && rows(grid).contains("银联龙井") && !loading.isShown());
        // A count of 1 after the pay-mode reload shows that the list was rebuilt and not appended
        // to.
        assertEquals(1, grid.getAdapter().getCount());
        Host.find(main.getWindow().getDecorView(), "银联支付");

        Host.api().put("goods.getWithCategory", "[" + goods("4001", "龙井") + "," + goods("4002", "普洱") + "]");
        Host.tap(main.findViewById(R.id.fragment_classification_sort));
        Host.tap(popup().findViewById(R.id.shop_classification_sort_popu_window_priceASC));
        Host.await(() -> "1".equals(Host.last("goods.getWithCategory").params.get("order")) && rows(grid).contains("普洱") && !loading.isShown());
        // Sorting by ascending price sends order 1 and sort 2 while keeping show at 2, so the
        // chosen pay mode survives the sort.
        assertEquals("2", Host.last("goods.getWithCategory").params.get("sort"));
        assertEquals("2", Host.last("goods.getWithCategory").params.get("show"));
        Host.find(main.getWindow().getDecorView(), "价格从低到高");

        assertEquals(2, grid.getAdapter().getCount());
        tapRow(grid, 1);
        assertEquals("4002", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void theSubCategoryListOpensTheChosenSubCategorysProducts() {
        Host.api().put("goods.categorySub", "[{\"id\":\"51\",\"name\":\"茶叶\"}]");
        Host.api().put("goods.getWithCategory", "[" + goods("4001", "龙井") + "]");
        // The sub-category screen is built directly from its calling intent with category 5,
        // without the main page.
        final Activity child = org.robolectric.Robolectric.buildActivity(ProductChildClassActivity.class,
                ProductChildClassActivity.getCallingIntent(RuntimeEnvironment.getApplication(), "5")).setup().get();
        Host.await(() -> rows(grid(child, R.id.shop_activity_product_child_class_list)).contains("茶叶"));
        tapRow(grid(child, R.id.shop_activity_product_child_class_list), 0);
        final Activity products = Host.next(child);
        Host.await(() -> rows(grid(products, R.id.shop_activity_class_product_girdview)).contains("龙井"));
        Map<String, String> sent = Host.last("goods.getWithCategory").params;
        // cid comes from the intent, child from the tapped sub-category row, and start is 0 for
        // the first page.
        assertEquals("5|51|0", sent.get("cid") + "|" + sent.get("child") + "|" + sent.get("start"));
    }

    /** The category tab's product grid (the sub-category pane's layout holds a grid of the same id). */
    static AdapterView<?> categoryProducts(Activity main) {
        // findViewById returns the first match in the tree, so the search starts from the
        // right-hand pane to reach this grid and not the sub-category pane's grid with the same
        // id.
        View pane = main.findViewById(R.id.menu_activity_main_fragment_rigth_product_context);
        return (AdapterView<?>) ((PullToRefreshBase<?>) pane.findViewById(R.id.menu_fragment_main_menu_rigth_fragment_gridview)).getRefreshableView();
    }

    @Test
    public void favouriteTheProductAndItsShop() {
        Host.api().put("goods.goodsCollectionOp", "\"\"");
        Host.api().put("company.storeCollectionOp", "\"\"");
        MainPageActivity main = start();
        ProductInfoActivity info = product(main);
        Host.tap(info.findViewById(R.id.product_activity_purchase_collection_product));
        // Favouriting without a login asks to log in, and OK opens UserLoginActivity.
        Host.tap(Host.dialog("您还没登录，是否登录?").findViewById(R.id.common_dialog_sure_or_quit_ok));
        assertEquals(UserLoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        // After logging in, the same tap favours the product: goods_id 1001 with oper "1".
        Host.login();
        Host.tap(info.findViewById(R.id.product_activity_purchase_collection_product));
        Host.await(() -> Host.text(info).contains("已收藏"));
        Host.dialog("收藏商品成功");
        assertEquals("1001", Host.last("goods.goodsCollectionOp").params.get("goods_id"));
        assertEquals("1", Host.last("goods.goodsCollectionOp").params.get("oper"));

        // The shop's favourite button sends store_id 77 from the product reply and changes its own
        // label to the favourited text.
        Host.tap(info.findViewById(R.id.product_activity_purchase_collection));
        Host.await(() -> "已收藏".contentEquals(((TextView) info.findViewById(R.id.product_activity_purchase_collection)).getText()));
        Host.dialog("收藏店铺成功");
        assertEquals("77", Host.last("company.storeCollectionOp").params.get("store_id"));
        assertEquals("1", Host.last("company.storeCollectionOp").params.get("oper"));
    }

    @Test
    public void manageMyFavourites() {
        String tea = "{\"id\":\"5\",\"be_collection_id\":\"1001\",\"goods_name\":\"精选茶叶礼盒\",\"unit_str\":\"168.00\",\"show_yin\":\"0\"}";
        String cup = "{\"id\":\"7\",\"be_collection_id\":\"1003\",\"goods_name\":\"不锈钢保温杯\",\"unit_str\":\"89\",\"show_yin\":\"0\"}";
        // Each entry's id is the favourite record's id, which deletions send, while
        // be_collection_id is the product's id.
        Host.api().put("my.collections", "[" + tea + ",{\"id\":\"6\",\"be_collection_id\":\"1002\",\"goods_name\":\"有机大米5kg\",\"unit_str\":\"59\",\"show_yin\":\"0\"}," + cup + "]");
        Host.api().put("my.collectionDel", "\"\"");
        MainPageActivity main = start();
        Host.login();
        Host.tap(Host.find(main.getWindow().getDecorView(), "我的"));
        Host.tap(main.findViewById(R.id.person_center_mainactivity_menu9));
        final Activity mine = Host.next(main);
        final AdapterView<?> list = grid(mine, R.id.shop_layout_collection_product_list_listview);
        Host.await(() -> Host.text(mine).contains("精选茶叶礼盒") && Host.text(mine).contains("有机大米5kg") && Host.text(mine).contains("不锈钢保温杯"));
        // All three favourites must be laid out as rows.
        assertEquals(3, list.getChildCount());
        assertEquals("1", Host.last("my.collections").params.get("type"));

        Host.tap(Host.find(BarterJobsTest.rowView(mine, "有机大米5kg"), "删除"));
        // The reply is changed before the delete is confirmed, so the reload that follows the
        // delete shows only two rows.
        Host.api().put("my.collections", "[" + tea + "," + cup + "]");
        Host.tap(Host.find(Host.dialog("是否删除").getWindow().getDecorView(), "确定"));
        Host.await(() -> !Host.text(mine).contains("有机大米5kg") && Host.text(mine).contains("不锈钢保温杯"));
        // The single delete sends the row's record id 6, not the product id 1002.
        assertEquals("6", Host.last("my.collectionDel").params.get("id"));
        // The toast is reset so that the await below only passes on this batch delete's own toast.
        ShadowToast.reset();
        Host.tap(Host.find(mine.getWindow().getDecorView(), "编辑"));
        // In edit mode, rows 0 and 1 are now the tea (id 5) and the cup (id 7), so the batch
        // delete sends their ids joined by "-", giving "5-7".
        checkRow(list, 0);
        checkRow(list, 1);
        Host.tap(mine.findViewById(R.id.shop_layout_collection_product_Quit));
        Host.tap(Host.find(Host.dialog("是否删除").getWindow().getDecorView(), "确定"));
        Host.await(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5-7", Host.last("my.collectionDel").params.get("id"));

        // The shop favourites reply uses company_name, and the right nav tab must ask for
        // my.collections with type "2".
        Host.api().put("my.collections", "[{\"id\":\"8\",\"be_collection_id\":\"77\",\"company_name\":\"茶香小铺\"},"
                + "{\"id\":\"9\",\"be_collection_id\":\"78\",\"company_name\":\"米仓\"}]");
        Host.tap(mine.findViewById(R.id.shop_activity_collection_nav_rigth_lin));
        Host.await(() -> Host.text(mine).contains("茶香小铺") && Host.text(mine).contains("米仓"));
        assertTrue(Host.api().requests().stream().anyMatch(r -> r.method.equals("my.collections") && "2".equals(r.params.get("type"))));
    }

    @Test
    public void readReviewsByLevel() {
        // The counts under keys "1", "2" and "3" fill the three level tabs, giving "好评(3)",
        // "中评(1)" and "差评(0)".
        Host.api().put("goods.getGoodsCommentCount", "{\"1\":\"3\",\"2\":\"1\",\"3\":\"0\",\"all\":\"4\"}");
        Host.api().put("goods.goodsCommentList", "[{\"username\":\"小王\",\"add_time\":\"2018-03-02\",\"content\":\"茶很香\",\"pic\":[\"https://static.shop.example/c/1.jpg\"],\"content_tag\":[]}]");
        MainPageActivity main = start();
        ProductInfoActivity info = product(main);
        Host.tap(info.findViewById(R.id.product_activity_purchase_message));
        final Activity reviews = Host.next(info);
        Host.await(() -> Host.text(reviews).contains("好评(3)") && Host.text(reviews).contains("小王"));
        assertTrue(Host.text(reviews).contains("中评(1)") && Host.text(reviews).contains("差评(0)"));
        assertEquals("1001", Host.last("goods.getGoodsCommentCount").params.get("goods_id"));

        // Tapping the good-review tab moves the pager to item 1 and asks for comments with level
        // "1".
        Host.tap(Host.find(reviews.getWindow().getDecorView(), "好评(3)"));
        assertEquals(1, pager(reviews).getCurrentItem());
        assertTrue(Host.api().requests().stream().anyMatch(r -> r.method.equals("goods.goodsCommentList") && "1".equals(r.params.get("level"))));
        final ViewPager levels = pager(reviews);
        // ViewPager children are not kept in page order, so the shown page is the child whose left
        // edge equals the pager's scroll offset.
        Host.settle(levels);
        View good = null;
        for (int i = 0; i < levels.getChildCount(); i++) {
            if (levels.getChildAt(i).getLeft() == levels.getScrollX()) {
                good = levels.getChildAt(i);
            }
        }
        final View page = good;
        // The review row with its picture appears only after the level's comment answer has been
        // bound.
        Host.await(() -> page.findViewById(R.id.shop_product_evaluate_list_item_image1) != null);
        Host.tap(page.findViewById(R.id.shop_product_evaluate_list_item_image1));
        assertEquals(ProductEvaluateBigImageActivity.class.getName(), shadowOf(reviews).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void visitTheShopOfAProduct() {
        Host.api().put("company.companyInfo", "{\"company_name\":\"茶香小铺\",\"company_sscount\":\"4.8\",\"company_tel\":\"400-100-200\","
                + "\"is_store_collected\":\"0\",\"complaint_undone_count\":\"2\",\"warranty_level\":\"3\",\"slides\":[]}");
        Host.api().put("company.product", "[" + goods("5001", "店内龙井") + "]");
        MainPageActivity main = start();
        ProductInfoActivity info = product(main);
        Host.tap(info.findViewById(R.id.product_activity_purchase_go_shop_info));
        final Activity shop = Host.next(info);
        Host.await(() -> rows(grid(shop, R.id.shop_company_info_left_list)).contains("店内龙井")); // the list comes with the shop's answer
        final AdapterView<?> list = grid(shop, R.id.shop_company_info_left_list);
        // The header shows company_sscount as the rating and complaint_undone_count as the count
        // of open complaints.
        assertTrue(Host.text(shop).contains("店铺评分 4.8分") && Host.text(shop).contains("未处理投诉2条"));
        assertEquals("77", Host.last("company.companyInfo").params.get("store_id"));
        assertEquals("77", Host.last("company.product").params.get("company_id"));
        tapRow(list, 1);
        assertEquals("5001", shadowOf(shop).getNextStartedActivity().getStringExtra("id"));

        Host.tap(shop.findViewById(R.id.shop_company_info_collect));
        // Favouriting the shop without a login shows the login-first dialog.
        Host.dialog("请先登录");

        // The shop's product is off the shelf now: its page, opened over the tea's, loads nothing, so its star must not favour the tea.
        Host.api().put("goods.detail", "{\"code\":\"00\",\"msg\":\"该商品已下架\",\"resp\":\"\"}");
        Host.api().put("goods.goodsCollectionOp", "\"\"");
        Host.login();
        tapRow(list, 1);
        final Activity other = Host.next(shop);
        // The failed detail shows its msg and code joined by a colon as a toast.
        Host.await(() -> "该商品已下架:00".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5001", Host.last("goods.detail").params.get("id"));
        // The number of favourite requests is taken before the star is tapped. The test then waits
        // up to a second, or until a success dialog appears, and the number must be unchanged.
        final int favoured = OrderJobsTest.count("goods.goodsCollectionOp");
        Host.tap(other.findViewById(R.id.product_activity_purchase_collection_product));
        final long end = System.currentTimeMillis() + 1000;
        Host.await(() -> System.currentTimeMillis() > end || Host.shows("收藏商品成功"));
        assertEquals("goods favoured from the unloaded page of 5001", favoured, OrderJobsTest.count("goods.goodsCollectionOp"));
    }

    @Test
    public void browseTheCompanyDirectory() {
        Host.api().put("app.menu", "[{\"id\":\"9\",\"title\":\"企业库\",\"link\":\"CompanyList\"}]");
        Host.api().put("company.list", "[{\"id\":\"77\",\"nickname\":\"茶香小铺\"},{\"id\":\"78\",\"nickname\":\"米仓\"}]");
        MainPageActivity main = start();
        final Activity lists = entry(main, 0);
        final AdapterView<?> list = grid(lists, R.id.menu_activity_company_products_listview);
        Host.await(() -> rows(list).contains("米仓"));
        // The keyword typed here is sent as param "c" when the search button is tapped.
        Host.fill(lists.getWindow().getDecorView(), "关键字", "茶");
        Host.api().put("company.list", "[{\"id\":\"77\",\"nickname\":\"茶香小铺\"}]");
        Host.tap(lists.findViewById(R.id.menu_activity_company_products_go));
        Host.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("茶", Host.last("company.list").params.get("c"));
        tapRow(list, 0);
        assertEquals("77", shadowOf(lists).getNextStartedActivity().getStringExtra("id"));

        Host.api().put("company.product", "[" + goods("5001", "店内龙井") + "]");
        // The store's product list is built directly from its calling intent for store 78 and must
        // ask company.product with that id.
        final Activity products = org.robolectric.Robolectric.buildActivity(CompanyProductsListActivity.class,
                CompanyProductsListActivity.getCallingIntent(lists, "78")).setup().get();
        final AdapterView<?> grid = grid(products, R.id.shop_layout_company_product_list_gridview);
        Host.await(() -> rows(grid).contains("店内龙井"));
        assertEquals("78", Host.last("company.product").params.get("company_id"));
    }

    @Test
    public void specialZonesListTheirProducts() {
        String page = "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[" + goods("6001", "专区好物") + "]}";
        // Each row holds the menu link, the api method the zone asks, and either that method's
        // reply or, for goods.getWithCategory, the show value the zone must send.
        String[][] zones = {
                {"BestNewsProduct", "goods.latestGoods", "[" + goods("6001", "专区好物") + "]"},
                {"BarterLingQian", "goods.moneyGoods", page},
                {"BoutiqueGoods", "goods.boutiqueGoods", page},
                {"BondProduct", "goods.debtorGoods", page},
                {"BarterYunBaoMa", "goods.chainGoods", page},
                {"BicycleAboutProductList", "goods.bikeGoods", page},
                {"ScoreProductList", "goods.getWithCategory", "1"},
                {"BankProductList", "goods.getWithCategory", "2"},
                {"GuangLongJinProductList", "goods.getWithCategory", "5"},
                {"YiWuProductList", "goods.getWithCategory", "7"},
        };
        // Builds the app.menu reply with one entry per zone, whose title and link are both the
        // zone name. For i = 0 this gives
        // {"id":"0","title":"BestNewsProduct","link":"BestNewsProduct"}.
        StringBuilder menu = new StringBuilder("[");
        for (int i = 0; i < zones.length; i++) {
            menu.append(i == 0 ? "" : ",").append("{\"id\":\"").append(i).append("\",\"title\":\"").append(zones[i][0]).append("\",\"link\":\"").append(zones[i][0]).append("\"}");
            // The four goods.getWithCategory zones share the single reply set below, so no
            // per-zone reply is set for them.
            if (!zones[i][1].equals("goods.getWithCategory")) {
                Host.api().put(zones[i][1], zones[i][2]);
            }
        }
        Host.api().put("app.menu", menu.append("]").toString());
        Host.api().put("goods.category", "[{\"id\":\"5\",\"name\":\"食品\"}]");
        Host.api().put("goods.categorySub", "[{\"id\":\"51\",\"name\":\"茶叶\"}]");
        Host.api().put("goods.getWithCategory", "[" + goods("6001", "专区好物") + "]");
        MainPageActivity main = start();
        for (int i = 0; i < zones.length; i++) {
            // The request count before this zone opens, so the await only accepts a request that
            // this zone made.
            final int at = Host.api().requests().size();
            final String method = zones[i][1];
            final Activity zone = entry(main, i);
            Host.await(() -> Host.api().requests().subList(at, Host.api().requests().size()).stream().anyMatch(r -> r.method.equals(method)));
            // A one-element array lets the lambda store the found list, since a lambda cannot
            // assign a local variable.
            final AdapterView<?>[] list = new AdapterView<?>[1];
            Host.await(() -> (list[0] = first(zone.getWindow().getDecorView(), AdapterView.class, "专区好物")) != null);
            if (method.equals("goods.getWithCategory")) {
                // The zone name is the assertion message, so a failure names the zone whose show
                // value was wrong.
                assertEquals(zones[i][0], zones[i][2], Host.last(method).params.get("show"));
            }
            openRow(list[0], "专区好物");
            assertEquals(zones[i][0], "6001", shadowOf(zone).getNextStartedActivity().getStringExtra("id"));
        }
    }

    @Test
    public void allotmentProductPageAsksForItsGoodsType() {
        Host.api().put("app.menu", "[{\"id\":\"1\",\"title\":\"配售\",\"link\":\"AllotmentList\"}]");
        Host.api().put("allotment.goodsList", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[{\"id\":\"1001\",\"name\":\"精选茶叶礼盒\"}]}");
        MainPageActivity main = start();
        Activity list = entry(main, 0);
        AdapterView<?>[] grid = new AdapterView<?>[1];
        Host.await(() -> (grid[0] = first(list.getWindow().getDecorView(), AdapterView.class, "精选茶叶礼盒")) != null);
        openRow(grid[0], "精选茶叶礼盒");
        final Activity info = Host.next(list);
        assertEquals(AllotmentProductInfoActivity.class, info.getClass());
        Host.await(() -> Host.text(info).contains("已有12条评论"));
        assertEquals("3", Host.last("goods.detail").params.get("goods_type"));
    }

    /** Taps entry i of the home entry grid and opens the screen it starts. */
    static Activity entry(MainPageActivity main, int i) {
        final AdapterView<?> grid = grid(main, R.id.fragment_entry_item_gridview);
        // Waits until the grid holds more than i entries, since the menu arrives with app.menu
        // after the page has started.
        Host.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > i);
        tapRow(grid, i);
        return Host.next(main);
    }

    static View popup() {
        // The content view of the popup window opened most recently in the application.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static void checkRow(AdapterView<?> list, int i) {
        // Taps the row's check box, which only acts in the list's edit mode.
        Host.tap(row(list, i).findViewById(R.id.shop_layout_collection_product_list_item_check));
    }

    /** Taps the row that shows the text: its own click handler if it has one, else the list's. */
    static void openRow(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            StringBuilder out = new StringBuilder();
            // Each row is built afresh through getView, so the text is found even in rows that are
            // not on screen. The tap then goes to the shown view from row.
            all(list.getAdapter().getView(i, null, (ViewGroup) list), out);
            if (out.toString().contains(text)) {
                View row = row(list, i);
                if (row.hasOnClickListeners()) {
                    Host.tap(row);
                } else {
                    Host.tapItem(row);
                }
                return;
            }
        }
        // Fails the test when no row holds the text.
        throw new AssertionError("no row " + text);
    }

    /** The shown row at a list position, once the list has laid out its rows; scrolls the list to it first, as a finger does. */
    static View row(final AdapterView<?> list, final int position) {
        // Waits for a laid-out list with at least one child and enough entries for the position.
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > position && !list.isLayoutRequested() && list.getChildCount() > 0);
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            // setSelection scrolls the position into view, and the next await waits for the layout
            // to finish.
            list.setSelection(position);
            Host.await(() -> !list.isLayoutRequested() && position >= list.getFirstVisiblePosition() && position <= list.getLastVisiblePosition());
        }
        // Children are indexed from the first visible position: position 5 with first visible 3 is
        // child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The first shown view of a type whose rows hold the text. */
    static AdapterView<?> first(View view, Class<?> type, String text) {
        // Searches depth-first and only accepts shown adapter views, so a hidden page holding the
        // same text is skipped.
        if (view instanceof AdapterView && view.isShown() && rows((AdapterView<?>) view).contains(text)) {
            return (AdapterView<?>) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> found = first(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Home → first ad product → its page, loaded. */
    static ProductInfoActivity product(MainPageActivity main) {
        // Waits for goods.ad and half a second more, so the first selling slot holds the ad before
        // it is tapped.
        settle("goods.ad");
        Host.tap(main.findViewById(R.id.base_activity_mainpage_selling1));
        final ProductInfoActivity info = (ProductInfoActivity) Host.next(main);
        // The comment-count text only appears once the product reply has been shown.
        Host.await(() -> Host.text(info).contains("已有"));
        return info;
    }

    /** Waits until the stand-in was asked for a method and the app had half a second to show the answer. */
    static void settle(final String method) {
        // Only requests after sMark count, so a goods.ad request from an earlier start does not
        // end the wait.
        Host.await(() -> Host.api().requests().subList(sMark, Host.api().requests().size()).stream().anyMatch(r -> r.method.equals(method)));
        // Half a second of wall-clock time, spent inside Host.await.
        final long end = System.currentTimeMillis() + 500;
        Host.await(() -> System.currentTimeMillis() > end);
    }

    static AdapterView<?> grid(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Pull-to-refresh views wrap their list, so the inner refreshable view is returned. Any
        // other view is cast as it is.
        return view instanceof PullToRefreshBase ? (AdapterView<?>) ((PullToRefreshBase<?>) view).getRefreshableView() : (AdapterView<?>) view;
    }

    /** The text of every row an adapter view holds. */
    static String rows(AdapterView<?> list) {
        StringBuilder out = new StringBuilder();
        // A null list or adapter gives an empty string. getView with a null convertView builds new
        // rows, so rows that are off screen are read too.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            all(list.getAdapter().getView(i, null, (ViewGroup) list), out);
        }
        return out.toString();
    }

    private static void all(View view, StringBuilder out) {
        if (view instanceof TextView) {
            // Each TextView's text ends with a newline, in depth-first order, so checks such as
            // "2\n30\n" need the two values in consecutive TextViews.
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static void tapRow(AdapterView<?> list, int position) {
        Host.tapItem(row(list, position));
    }

    /** Pulls the page's pull-to-refresh view up from its end, as a finger does. */
    static void pullUp(Activity activity) {
        // Uses the first shown pull-to-refresh view on the page.
        PullToRefreshBase<?> pull = first(activity.getWindow().getDecorView(), PullToRefreshBase.class);
        try {
            // Both listener fields are read by reflection: a two-way listener gets
            // onPullUpToRefresh, and a plain one gets onRefresh. A missing field ends in an
            // AssertionError.
            for (String name : new String[] {"mOnRefreshListener2", "mOnRefreshListener"}) {
                Field field = PullToRefreshBase.class.getDeclaredField(name);
                field.setAccessible(true);
                Object listener = field.get(pull);
                if (listener instanceof PullToRefreshBase.OnRefreshListener2) {
                    ((PullToRefreshBase.OnRefreshListener2) listener).onPullUpToRefresh(pull);
                } else if (listener instanceof PullToRefreshBase.OnRefreshListener) {
                    ((PullToRefreshBase.OnRefreshListener) listener).onRefresh(pull);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Runs the work the listener posted to the main looper before returning.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    static <T> T first(View view, Class<T> type) {
        // Searches depth-first and returns the first shown view of the type, or null when there is
        // none.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static ViewPager pager(Activity activity) {
        return first(activity.getWindow().getDecorView(), ViewPager.class);
    }

    /** Swipes the banners on, page by page as a finger does, until banner i is the one shown, and taps it. */
    static void banner(Activity activity, int i) {
        final ViewPager pager = pager(activity);
        // Steps one page at a time without smooth scrolling, at most 8 steps, and waits for each
        // layout. A banner still not shown after that fails the test.
        for (int step = 0; step < 8 && shownBanner(pager, i) == null; step++) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            Host.await(() -> !pager.isLayoutRequested());
        }
        View page = shownBanner(pager, i);
        if (page == null) {
            throw new AssertionError("no banner " + i);
        }
        Host.tap(page);
    }

    /** The banner page with tag i when it is the page the pager shows. */
    static View shownBanner(ViewPager pager, int i) {
        for (int c = 0; c < pager.getChildCount(); c++) {
            View page = pager.getChildAt(c);
            // The tag must equal i, and the page must have a width and a left edge at the pager's
            // scroll offset, so only the laid-out page now on screen is returned.
            if (Integer.valueOf(i).equals(page.getTag()) && page.getWidth() > 0 && page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        return null;
    }
}
