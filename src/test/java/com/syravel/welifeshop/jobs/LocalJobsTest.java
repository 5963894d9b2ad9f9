/*
 * Robolectric tests that drive the app's screens through the Host helper. Each test queues JSON
 * answers per API method with Host.api().put, opens a screen, taps views found by their text, and
 * waits with Host.await for asynchronous work. It then checks what is shown, the intents started,
 * and the parameters of a method's last request through Host.last. Static helpers build shared
 * paths that tests call before their own steps: discovery for a grid entry under the 发现 tab, map
 * for the surrounding map with two terminals, and phone for the phone section with its content
 * provider. A later put for the same method changes what following requests get, and several tests
 * use this mid-way. Some state lives in static fields or singletons, such as
 * LocationClient.location, the CallToken token and AppNetworkStatus; the refused-token and offline
 * tests reset or restore these themselves.
 */
package com.syravel.welifeshop.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import cn.sharesdk.onekeyshare.ShareTool;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.jalsalor.shop.R;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.domain.util.Md5Tool;
import com.syravel.welifeshop.util.constant.CallToken;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.syravel.welifeshop.Host;
import com.syravel.welifeshop.data.util.AppNetworkStatus;
import com.syravel.welifeshop.presentation.view.activity.MainPageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 80-90b: map, bicycles, channel building, news, videos, scanning, More, partner apps, phone, web shops. */
@RunWith(RobolectricTestRunner.class)
public class LocalJobsTest {
    @Rule public final Host.Screens screens = new Host.Screens();


    /**
     * Runs before each test, so every test starts with app.version answered with version_code and
     * version_force both "0". A test that needs more fields in that answer, like job88, puts its
     * own afterwards.
     */
    @Before
    public void noUpdate() {
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
    }

    /** Start → Discovery tab → the grid entry with this name; returns the screen it opened. */
    static Activity discovery(String entry) {
        // Both finds search the main window's decor view, so the 发现 tab and then the grid entry
        // must be on screen in that window when they are looked up.
        MainPageActivity main = Host.start();
        Host.tap(Host.find(main.getWindow().getDecorView(), "发现"));
        Host.tapItem(Host.find(main.getWindow().getDecorView(), entry));
        // Host.next is given the activity the tap was made on and yields the screen started from
        // it; callers search that screen's own window afterwards.
        return Host.next(main);
    }

    /** Whether a dialog with the text is shown. */
    static boolean shows(String text) {
        // Host.dialog reports a missing dialog by throwing AssertionError, so catching it turns
        // the lookup into a boolean that Host.await can poll until the dialog appears.
        try {
            return Host.dialog(text) != null;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** Taps the row or cell of a list or grid that shows the text. */
    static void here(String city, double lat, double lng) {
        // Builds a location fix with the given city and coordinates and puts it in the static
        // LocationClient.location field. map() calls this before opening 我的周边, and job80 checks
        // that this city and both coordinates are what the surrounding request sends.
        BDLocation fix = new BDLocation();
        fix.setLocType(161);
        fix.setCity(city);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        LocationClient.location = fix;
    }

    /** Start → Discovery → 我的周边 on the stand-ins: one shop and one bike around Hangzhou; waits for both markers. */
    static Activity map() {
        // Hangzhou with latitude 30.25 and longitude 120.16; job80 expects these values back as
        // city_name, latitude and longitude.
        here("杭州市", 30.25, 120.16);
        // Two terminal types with ids 3 and 7; the terminals below carry the same values in their
        // type field, 3 for the shop and 7 for the bike.
        Host.api().put("map.getSurround", "[{\"id\":\"3\",\"name\":\"加盟店\"},{\"id\":\"7\",\"name\":\"自行车\"}]");
        // One page of two terminals. The shop has a title, an address and company_id 55. The bike
        // has no title but carries no B-9 and bind_register_number M77, which later appear in its
        // popup and booking screen.
        Host.api().put("map.mySurrounding", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"list\":["
                + "{\"id\":\"1\",\"title\":\"西湖加盟店\",\"address\":\"湖滨路1号\",\"company_id\":\"55\",\"latitude\":\"30.26\",\"longitude\":\"120.17\",\"image\":\"https://static.shop.example/t1.png\",\"type\":\"3\",\"distance\":\"300\"},"
                + "{\"id\":\"2\",\"address\":\"断桥边\",\"no\":\"B-9\",\"bind_register_number\":\"M77\",\"latitude\":\"30.27\",\"longitude\":\"120.15\",\"image\":\"https://static.shop.example/t2.png\",\"type\":\"7\"}]}");
        final Activity map = discovery("我的周边");
        final ViewGroup mapView = (ViewGroup) map.findViewById(R.id.service_activity_my_around_context);
        // Waits until the map view's first child holds exactly two children, one marker per
        // terminal. Tests then tap child 0 for the shop and child 1 for the bike, in the order of
        // the answer's list.
        Host.await(() -> mapView.getChildCount() > 0 && ((ViewGroup) mapView.getChildAt(0)).getChildCount() == 2);
        return map;
    }

    @Test
    public void job80_mapShowsTerminalsAndAMarkerOpensItsCompany() {
        final Activity map = map();
        final ViewGroup mapView = (ViewGroup) map.findViewById(R.id.service_activity_my_around_context);
        Host.await(() -> mapView.getChildCount() > 0 && ((ViewGroup) mapView.getChildAt(0)).getChildCount() == 2);
        assertTrue(Host.text(map).contains("杭州市"));
        Map<String, String> sent = Host.last("map.mySurrounding").params;
        // Joins five parameters with | so one assertion checks them all: city and coordinates from
        // here(), type equal to the first id of map.getSurround, and np 0.
        assertEquals("杭州市|120.16|30.25|3|0", sent.get("city_name") + "|" + sent.get("longitude") + "|" + sent.get("latitude") + "|" + sent.get("type") + "|" + sent.get("np"));

        Host.tap(((ViewGroup) mapView.getChildAt(0)).getChildAt(0));
        // A marker tap opens a popup window; the application shadow hands back only the latest
        // one, so it is fetched again after each marker tap.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Host.text(popup), Host.text(popup).contains("西湖加盟店") && Host.text(popup).contains("湖滨路1号"));
        Host.tap(Host.find(popup, "详 情"));
        // The 详 情 button of the shop's popup opens the company screen, whose text must include the
        // shop title.
        Activity company = Host.next(map);
        assertTrue(Host.text(company), Host.text(company).contains("西湖加盟店"));

        Host.tap(((ViewGroup) mapView.getChildAt(0)).getChildAt(1));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The bike's popup shows labeled values filled from no and bind_register_number rather
        // than a title and address.
        assertTrue(Host.text(popup), Host.text(popup).contains("自行车编号：B-9") && Host.text(popup).contains("收益会员编号：M77"));
    }

    @Test
    public void job85_readNewsFromTheTickerAndShareIt() {
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        // Two news items with HTML content; the list shows their titles, and the second, id 32, is
        // opened and shared.
        Host.api().put("news.list", "[{\"id\":\"31\",\"title\":\"新店开业\",\"content\":\"<p>开业大吉</p>\"},{\"id\":\"32\",\"title\":\"春节放假\",\"content\":\"<p>放假通知</p>\"}]");
        MainPageActivity main = Host.start();
        Host.tap(main.findViewById(R.id.publicbusiness_main_news_group));
        final Activity list = Host.next(main);
        Host.await(() -> Host.text(list).contains("春节放假"));
        // The first list request asks for 12 items.
        assertEquals("12", Host.last("news.list").params.get("limit"));
        Host.tapItem(Host.find(list.getWindow().getDecorView(), "春节放假"));
        Activity dec = Host.next(list);
        assertTrue(Host.text(dec).contains("新闻详情"));
        // ShareTool.shared is cleared first so entry 0 after the tap belongs to this share. Its
        // first three values are the category, the detail link built from id 32, and the title.
        ShareTool.shared.clear();
        Host.tap(Host.find(dec.getWindow().getDecorView(), "分享"));
        assertEquals(Arrays.asList("新闻资讯", "https://www.shop.example/news/detail/32", "春节放假"), ShareTool.shared.get(0).subList(0, 3));
    }

    @Test
    public void job86_companyVideosPlayInTheBrowser() {
        Host.api().put("news.video", "[{\"id\":\"1\",\"name\":\"企业宣传片\",\"image\":\"https://static.shop.example/v1.png\",\"link\":\"https://video.shop.example/v1.mp4\"}]");
        final Activity videos = discovery("企业宣传");
        Host.await(() -> Host.text(videos).contains("企业宣传片"));
        // The first video page asks for start 0 and limit 8; the paging test later sees start 1
        // after one video is shown.
        assertEquals("0|8", Host.last("news.video").params.get("start") + "|" + Host.last("news.video").params.get("limit"));
        Host.tapItem(Host.find(videos.getWindow().getDecorView(), "企业宣传片"));
        // Tapping a video starts ACTION_VIEW with the video link as data, so playback goes to
        // another app. The activity shadow records the intent instead of launching it.
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://video.shop.example/v1.mp4", play.getAction() + " " + play.getDataString());
    }

    @Test
    public void job87_scanAWebLinkAndARegisterCode() {
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        MainPageActivity main = Host.start();
        // The QR entry is reached from the 分类 tab; menu_activity_qr must be in the main window
        // after that tap.
        Host.tap(Host.find(main.getWindow().getDecorView(), "分类"));
        Host.tap(main.findViewById(R.id.menu_activity_qr));
        Activity scan = Host.next(main);
        assertTrue(Host.text(scan).contains("扫  码"));
        // A plain web link comes back as the data of the next started intent.
        scanText(scan, "http://shop.example/promo");
        assertEquals("http://shop.example/promo", shadowOf(scan).getNextStartedActivity().getDataString());

        // Empties the box after the first scan so it shows the 扫描结果 hint again, which scanText
        // looks the box up by.
        erase(scan.getWindow().getDecorView(), "http://shop.example/promo");
        // A register code: the K parameter holds a Base64 JSON object with type Register and num
        // U1001. It is encoded with NO_WRAP so that no line break ends up inside the URL.
        String code = "https://www.shop.example/login/index.html?K=" + Base64.encodeToString("{\"type\":\"Register\",\"num\":\"U1001\"}".getBytes(), Base64.NO_WRAP);
        scanText(scan, code);
        Intent register = shadowOf(scan).getNextStartedActivity();
        // The regex strips everything up to the last dot, so the check compares only the simple
        // class name, whatever the package.
        assertEquals("QrSandRegisterActivity", register.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The register number must travel in the intent extras; the Bundle's toString text is
        // searched for it.
        assertTrue(register.getExtras().toString(), register.getExtras().toString().contains("U1001"));
    }

    /** Types a scan result into the camera stand-in and confirms it. */
    static void scanText(Activity scan, String text) {
        View root = scan.getWindow().getDecorView();
        // Fills the box labeled 扫描结果 and taps 确定 to submit the text as the scan result; job87
        // reads the outcome as the next started intent.
        Host.fill(root, "扫描结果", text);
        Host.tap(Host.find(root, "确定"));
    }

    /** Deletes what a box shows, as a user does before typing anew: its hint shows again. */
    static void erase(View root, String shown) {
        ((EditText) Host.find(root, shown)).setText("");
    }

    @Test
    public void job88_morePageOffersTheAppDownload() {
        // This answer adds qrcode_link and normal_link. The 下载 button must open normal_link, and
        // the dialog's QR image is only checked for holding a drawable.
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\",\"qrcode_link\":\"https://shop.example/qr-app\",\"normal_link\":\"https://shop.example/app.apk\"}");
        Activity more = discovery("我要推荐");
        assertTrue(Host.text(more).contains("二维码") && Host.text(more).contains("注册"));
        Host.tapItem(Host.find(more.getWindow().getDecorView(), "下载App"));
        Dialog dialog = Host.dialog("下载");
        assertTrue(((ImageView) dialog.findViewById(R.id.usermanager_layout_more_app_down_dialog_qr)).getDrawable() != null);
        Host.tap(Host.find(dialog.getWindow().getDecorView(), "下载"));
        assertEquals("https://shop.example/app.apk", shadowOf(more).getNextStartedActivity().getDataString());
    }

    @Test
    public void job89_partnerEntriesOpenTheirPages() {
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        // Menu entries pair a title with a link key. The main page shows them once the answer is
        // in, which the await on 我的健康 waits for.
        Host.api().put("app.menu", "[{\"id\":\"1\",\"title\":\"佳佳\",\"link\":\"JiaJia\"},{\"id\":\"2\",\"title\":\"中吉科技\",\"link\":\"ZhongJiKeJi\"},"
                + "{\"id\":\"3\",\"title\":\"云博\",\"link\":\"YunBo\"},{\"id\":\"4\",\"title\":\"我的健康\",\"link\":\"MyHealthy\"}]");
        Host.login();
        final MainPageActivity main = Host.start();
        Host.await(() -> Host.text(main).contains("我的健康"));
        // The web addresses the three partner entries open while no launcher is registered for
        // them. The loop taps each one and reads the intent it started.
        String[][] cases = {{"佳佳", "https://app.qq.com/#id=detail&appid=YOUR_APP_ID"},
                {"中吉科技", "https://www.download-portal.example/app/download.jsp?from=singlemessage"},
                {"云博", "https://weixin.portal.example/"}};
        for (String[] c : cases) {
            Host.tapItem(Host.find(main.getWindow().getDecorView(), c[0]));
            assertEquals(c[1], shadowOf(main).getNextStartedActivity().getDataString());
        }
        Host.tapItem(Host.find(main.getWindow().getDecorView(), "我的健康"));
        String healthy = shadowOf(main).getNextStartedActivity().getDataString();
        // The health link ends with the logged-in user's nickname encoded by Uri.encode and the
        // phone 13800000000, the same number the voip and rights-shop tests see after Host.login.
        assertTrue(healthy, healthy.endsWith("healthy.index?nickname=" + Uri.encode(UserSession.getInstance().getUserModel().getNickname()) + "&phone=13800000000"));

        // Registers a launcher activity for the 佳佳 package with the shadow package manager. After
        // this, the same entry starts an intent for that package with an int extra source of 1
        // instead of the web address.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.xfdream.jiajia");
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(launch, resolve("com.xfdream.jiajia"));
        Host.tapItem(Host.find(main.getWindow().getDecorView(), "佳佳"));
        Intent app = shadowOf(main).getNextStartedActivity();
        assertEquals("com.xfdream.jiajia 1", app.getPackage() + " " + app.getIntExtra("source", 0));
    }

    /**
     * Builds the minimal ResolveInfo the shadow package manager hands back for a launch intent:
     * only the package name and an activity name of pkg + ".Main" are set.
     */
    static ResolveInfo resolve(String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        return info;
    }

    /** Logged in, Discovery → 电话购物: the phone section with its voip token from the stand-in. */
    static Activity phone() {
        // A token answer with errorCode 2000 and a json object holding access_token vt-1 and
        // userid u9; the balance test expects u9 as the userid it sends.
        return phone("{\"code\":\"voip\",\"errorCode\":2000,\"json\":{\"access_token\":\"vt-1\",\"userid\":\"u9\"}}");
    }

    /** The phone section, with this answer of the voip host to a token request. */
    static Activity phone(String token) {
        // Tests can put a new answer for this method later to change what the next token request
        // gets, as the refused-token test does three times.
        Host.api().put("SbdVoip/userInfo/getToken", token);
        // Two records with beforeb 100 and changeb 30 but typeb 0 and 1. The balance test expects
        // them shown as -30 with 70 left and +30 with 130 left.
        Host.api().put("SbdVoip/record/moneyRecord", "{\"code\":\"voip\",\"errorCode\":2000,\"json\":["
                + "{\"id\":1,\"fromb\":\"通话扣费\",\"createtime\":\"1500000000000\",\"typeb\":0,\"changeb\":30,\"beforeb\":100},"
                + "{\"id\":2,\"fromb\":\"充值卡充值\",\"createtime\":\"1500000000000\",\"typeb\":1,\"changeb\":30,\"beforeb\":100}]}");
        Host.login();
        // Both authorities are served by the same PhoneBook class, which picks its row by
        // authority. The providers are set up before the section opens, since its call log and
        // contacts tabs read from them.
        Robolectric.setupContentProvider(PhoneBook.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        return discovery("电话购物");
    }

    /** Taps a tab of the phone section and lets its page slide in. */
    static void tab(Activity phone, String name) {
        Host.tap(Host.find(phone.getWindow().getDecorView(), name));
        // Host.settle gets the section's ViewPager after the tab tap; callers read the screen text
        // right after, so the page change must be done first.
        Host.settle((ViewPager) phone.findViewById(R.id.viewpager));
    }

    /** The phone's call log (one unsaved number) and contacts (one person). */
    public static class PhoneBook extends ContentProvider {
        @Override public boolean onCreate() {
            return true;
        }

        /**
         * Answers every query with one row, using the caller's projection as column names, so
         * values match by position. MatrixCursor.addRow throws unless the projection has exactly
         * three columns for the call log or four for contacts.
         */
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(columns);
            // Call log row: a null name, number 13512345678 and a time in milliseconds; job90
            // expects the null name shown as 未知联系人. Any other authority gets contact 张三 with
            // number 13611112222.
            rows.addRow(CallLog.AUTHORITY.equals(uri.getAuthority()) ? new Object[]{null, "13512345678", 1500000000000L}
                    : new Object[]{"张三", "zhang san", "Z", "13611112222"});
            return rows;
        }

        @Override public String getType(Uri uri) {
            return null;
        }

        /**
         * Only query returns data; insert returns null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    @Test
    public void job90_callLogCallsBackAndContactsAreListed() {
        final Activity phone = phone();
        tab(phone, "通话记录");
        assertTrue(Host.text(phone).contains("未知联系人") && Host.text(phone).contains("13512345678"));
        // Tapping a logged number calls it back; the await covers the token request made before
        // the calling screen is started.
        Host.tap(Host.find(phone.getWindow().getDecorView(), "13512345678"));
        Host.await(() -> shadowOf(phone).peekNextStartedActivity() != null);
        assertTrue(Host.text(Host.next(phone)).contains("13512345678"));
        tab(phone, "通讯录");
        Host.await(() -> Host.text(phone).contains("张三"));

        // the contact's details: a message, then a call to the contact's number
        Host.tap(Host.find(phone.getWindow().getDecorView(), "张三"));
        final Activity contact = Host.next(phone);
        assertTrue(Host.text(contact).contains("13611112222"));
        Host.tap(Host.find(contact.getWindow().getDecorView(), "消息"));
        // 消息 starts an smsto: URI with the contact's number.
        assertEquals("smsto:13611112222", shadowOf(contact).getNextStartedActivity().getDataString());
        Host.tap(Host.find(contact.getWindow().getDecorView(), "拨打"));
        Activity calling = Host.next(contact);
        // The calling screen starts the tel: intent itself after it opens, so the wait is on that
        // screen's shadow.
        Host.await(() -> shadowOf(calling).peekNextStartedActivity() != null);
        assertEquals("tel:13611112222", shadowOf(calling).getNextStartedActivity().getDataString());
    }

    @Test
    public void job90_dialANumberAndCallIt() {
        final Activity phone = phone();
        View root = phone.getWindow().getDecorView();
        for (String tab : new String[]{"拨号盘", "话费明细", "通话记录", "通讯录", "充值"}) {
            Host.find(root, tab);
        }
        GridView pad = (GridView) phone.findViewById(R.id.grid_num);
        // Keys are tapped by their child position in the grid, so the expected 139 depends on the
        // pad's key order; changing the layout changes what these five taps type.
        for (int key : new int[]{0, 2, 10, 11, 8}) {
            Host.tapItem(pad.getChildAt(key));
        }
        assertEquals("139", ((EditText) phone.findViewById(R.id.et_num)).getText().toString());
        Host.tap(Host.find(root, "拨打"));
        Host.await(() -> shadowOf(phone).peekNextStartedActivity() != null);
        // The token request sends the logged-in phone number as Mobile, not the dialed digits.
        assertEquals("13800000000", Host.last("SbdVoip/userInfo/getToken").params.get("Mobile"));
        Activity calling = Host.next(phone);
        assertTrue(Host.text(calling).contains("139"));
        Intent dial = shadowOf(calling).getNextStartedActivity();
        // The calling screen places the call with ACTION_CALL on a tel: URI of exactly the dialed
        // digits.
        assertEquals(Intent.ACTION_CALL + " tel:139", dial.getAction() + " " + dial.getDataString());
    }

    @Test
    public void job90_aRefusedVoipTokenSaysSoAndTheCallCanBeTriedAgain() {
        // The token is kept for the app's life; an earlier test in this JVM may have left one, which a fresh app has not.
        CallToken.clearToken();
        // errorCode 4001 comes with no json, so every token request in this test fails until the
        // answer is replaced.
        final Activity phone = phone("{\"code\":\"voip\",\"errorCode\":4001}");
        // the balance records ask for the token as the section opens
        Host.await(() -> "电话服务暂不可用，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        GridView pad = (GridView) phone.findViewById(R.id.grid_num);
        Host.tapItem(pad.getChildAt(0));
        Host.tapItem(pad.getChildAt(1));
        // Counts are taken before the tap. The new toast has the same text as the one shown on
        // opening, so only a higher count shows it was raised again, and only requests after the
        // saved index belong to this tap.
        final int shown = ShadowToast.shownToastCount();
        int asked = Host.api().requests().size();
        Host.tap(phone.findViewById(R.id.bt_call));
        Host.await(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("电话服务暂不可用，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.api().requests().subList(asked, Host.api().requests().size()).stream()
                .anyMatch(r -> r.method.equals("SbdVoip/userInfo/getToken") && "13800000000".equals(r.params.get("Mobile"))));
        // On refusal no calling screen starts and the dialed 12 stays in the box, so the user can
        // try again without retyping.
        assertNull(shadowOf(phone).getNextStartedActivity());
        assertEquals("12", ((EditText) phone.findViewById(R.id.et_num)).getText().toString());

        // errorCode 4002 carries its message in data, and that text is shown as the toast instead
        // of the general one.
        Host.api().put("SbdVoip/userInfo/getToken", "{\"code\":\"voip\",\"errorCode\":4002,\"data\":\"话费余额不足\"}");
        Host.tap(phone.findViewById(R.id.bt_call));
        Host.await(() -> "话费余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(phone).getNextStartedActivity());

        // With a good token on the third try, the call goes through to the calling screen with the
        // same digits.
        Host.api().put("SbdVoip/userInfo/getToken", "{\"code\":\"voip\",\"errorCode\":2000,\"json\":{\"access_token\":\"vt-2\",\"userid\":\"u9\"}}");
        Host.tap(phone.findViewById(R.id.bt_call));
        Host.await(() -> shadowOf(phone).peekNextStartedActivity() != null);
        Activity calling = Host.next(phone);
        assertTrue(Host.text(calling).contains("12"));
        Host.tap(calling.findViewById(R.id.bt_hang_up));
        // Hanging up finishes the calling screen.
        assertTrue(calling.isFinishing());
    }

    @Test
    public void job90_emptyNumberIsRefused() {
        Activity phone = phone();
        // With the box empty, the tap is refused at once; the toast is read with no wait.
        Host.tap(phone.findViewById(R.id.bt_call));
        assertEquals("不能拨打空号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job90_balanceRecordsShowDeductionsAndTopUps() {
        final Activity phone = phone();
        tab(phone, "话费明细");
        Host.await(() -> Host.text(phone).contains("充值卡充值"));
        String shown = Host.text(phone);
        // Each record shows its change signed by typeb and what is left from beforeb: typeb 0
        // gives -30 and 100 - 30 = 70, typeb 1 gives +30 and 100 + 30 = 130.
        assertTrue(shown, shown.contains("-30\n") && shown.contains("剩余:70") && shown.contains("+30\n") && shown.contains("剩余:130"));
        // The records request sends the userid from the token answer, u9, and page 1.
        assertEquals("u9|1", Host.last("SbdVoip/record/moneyRecord").params.get("userid") + "|" + Host.last("SbdVoip/record/moneyRecord").params.get("curPage"));
    }

    @Test
    public void job90_rechargeCard() {
        Host.api().put("Voip/recharge/payinfo", "{\"code\":\"voip\",\"errorCode\":2000,\"data\":\"ok\"}");
        final Activity phone = phone();
        tab(phone, "充值");
        Host.fill(phone.getWindow().getDecorView(), "电话号码", "13900000000");
        Host.tap(phone.findViewById(R.id.bt_confirm));
        // With only the phone filled, confirm is refused with this toast, read at once without a
        // wait.
        assertEquals("请输入充值卡号", ShadowToast.getTextOfLatestToast());
        Host.fill(phone.getWindow().getDecorView(), "充值卡号", "C100");
        Host.fill(phone.getWindow().getDecorView(), "充值卡密", "P200");
        Host.tap(phone.findViewById(R.id.bt_confirm));
        Host.await(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = Host.last("Voip/recharge/payinfo").params;
        // Phone, card number and card password go out as Mobile, Cardno and Pwd.
        assertEquals("13900000000|C100|P200", sent.get("Mobile") + "|" + sent.get("Cardno") + "|" + sent.get("Pwd"));
        // After a successful recharge the card number box is emptied for the next card.
        assertEquals("", ((EditText) phone.findViewById(R.id.card_num)).getText().toString());
    }

    @Test
    public void job90b_productManagerOpensTheCompanyShop() {
        Activity manager = WalletMoreJobsTest.entry("产品管理", "ProductManager");
        WebView web = (WebView) manager.findViewById(R.id.usermanager_activity_product_manager_webview);
        // The web view's shadow records the last URL passed to it for loading.
        assertEquals("https://master.shop.example/companywx", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void job90b_rightsShopFromTheEntryGridLoadsItsSignedAddress() {
        Host.login();
        final Activity shop = WalletMoreJobsTest.entry("权益商城", "BuyRight");
        // The entry opens BuyRightActivity. Its web view lives in a fragment, so the test waits
        // until the view can be found.
        assertEquals("BuyRightActivity", shop.getClass().getSimpleName());
        Host.await(() -> shop.findViewById(R.id.fragment_base_web_webview) != null);
        WebView web = (WebView) shop.findViewById(R.id.fragment_base_web_webview);
        assertTrue(web.isShown());
        String url = shadowOf(web).getLastLoadedUrl();
        Uri uri = Uri.parse(url);
        // Base address, agentId and machineCode are checked together; machineCode is the logged-in
        // phone number.
        assertEquals("http://rights-shop.example/seller/app/classify|YOUR_AGENT_ID|13800000000",
                url.substring(0, url.indexOf('?')) + "|" + uri.getQueryParameter("agentId") + "|" + uri.getQueryParameter("machineCode"));
        // Rebuilds the signed text in the order agentId, machineCode, timestamp, secretKey, taking
        // the timestamp from the URL since it changes per load. The sign parameter must equal its
        // MD5 in upper case.
        String signed = "agentId=YOUR_AGENT_ID&machineCode=13800000000&timestamp=" + uri.getQueryParameter("timestamp") + "&secretKey=YOUR_SECRET_KEY";
        assertEquals(Md5Tool.md5(signed).toUpperCase(), uri.getQueryParameter("sign"));
    }

    @Test
    public void job82_bookABikeFromItsMarker() {
        Host.login();
        // Booking choices: subscribe_time ids 1 and 2, and use_time ids 11 and 12. The screen
        // shows 30分钟后 first, and the order later sends subscribe id 1 with use id 12 once 2小时 is
        // chosen.
        Host.api().put("bikeOrders.getParams", "{\"subscribe_time\":[{\"id\":\"1\",\"value\":\"30分钟后\"},{\"id\":\"2\",\"value\":\"1小时后\"}],"
                + "\"use_time\":[{\"id\":\"11\",\"value\":\"1小时\"},{\"id\":\"12\",\"value\":\"2小时\"}]}");
        // The first price answer; the await on 12:00 in the booking screen waits for it.
        Host.api().put("bikeOrders.getPrice", "{\"time\":\"10:00\",\"totalHour\":\"12:00\",\"totalScore\":\"20\"}");
        Host.api().put("bikeOrders.createBikeOrder", "{}");
        Host.api().put("bikeOrders.bikeOrdersList", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[]}");
        Activity map = map();
        ViewGroup mapView = (ViewGroup) map.findViewById(R.id.service_activity_my_around_context);
        // Child 1 is the bike marker; 我要预约 in its popup opens the booking screen.
        Host.tap(((ViewGroup) mapView.getChildAt(0)).getChildAt(1));
        Host.tap(Host.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "我要预约"));
        final Activity lease = Host.next(map);
        Host.await(() -> Host.text(lease).contains("12:00"));
        assertTrue(Host.text(lease), Host.text(lease).contains("自行车编号：B-9") && Host.text(lease).contains("30分钟后") && Host.text(lease).contains("20"));

        Host.tap(lease.findViewById(R.id.service_activity_lease_bicycle_use_time));
        // The price answer is replaced before choosing 2小时, so the request that choice makes
        // returns 13:00 and 40.
        Host.api().put("bikeOrders.getPrice", "{\"time\":\"10:00\",\"totalHour\":\"13:00\",\"totalScore\":\"40\"}");
        Host.tap(Host.find(Host.dialog("2小时").getWindow().getDecorView(), "2小时"));
        Host.await(() -> Host.text(lease).contains("13:00"));
        // Subscribe time stays at id 1 while use time is now id 12.
        assertEquals("1|12", Host.last("bikeOrders.getPrice").params.get("subscribe_time") + "|" + Host.last("bikeOrders.getPrice").params.get("use_time"));
        assertTrue(Host.text(lease).contains("40"));

        Host.fill(lease.getWindow().getDecorView(), "支付密码", "123456");
        Host.tap(lease.findViewById(R.id.service_activity_lease_bicycle_ok));
        Host.await(() -> shows("预约成功，立即进入订单？"));
        Map<String, String> sent = Host.last("bikeOrders.createBikeOrder").params;
        // bike_no comes from the marker's no; pay_type and is_subscribe are checked as 6 and 2;
        // the time ids are the ones chosen.
        assertEquals("B-9|6|2|1|12", sent.get("bike_no") + "|" + sent.get("pay_type") + "|" + sent.get("is_subscribe") + "|" + sent.get("subscribe_time") + "|" + sent.get("use_time"));
        // The password is sent transformed: it is neither the typed 123456 nor empty.
        assertTrue(!"123456".equals(sent.get("password")) && !sent.get("password").isEmpty());
        Host.tap(Host.dialog("预约成功，立即进入订单？").findViewById(R.id.common_dialog_sure_or_quit_ok));
        // Confirming the dialog opens the bike order list, answered here with no orders.
        assertTrue(Host.text(Host.next(lease)).contains("公益共享订单"));
    }

    @Test
    public void job83_rideOrdersOpenTheLockEndTheRideAndReportRepair() {
        // One ride in progress with repair_btn, open_btn and over_btn set to 1, so the test can
        // find 开锁, 结束 and 报修 in its row.
        Host.api().put("bikeOrders.bikeOrdersList", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[{\"id\":\"501\",\"bike_no\":\"B-9\",\"bind_register_number\":\"M77\","
                + "\"total_time_str\":\"2小时\",\"total_score\":\"40\",\"create_time\":\"2026-12-01 10:00\",\"status\":\"1\",\"repair_btn\":\"1\",\"open_btn\":\"1\",\"timeout_pay_btn\":\"0\",\"over_btn\":\"1\"}]}");
        Host.api().put("bikeOrders.subscribeOpenLock", "{}");
        Host.api().put("bikeOrders.endRide", "{}");
        Host.api().put("bikeOrders.hasOrderWithoutPay", "{\"without_pay\":\"0\"}");
        Activity hub = OrderJobsTest.openHub();
        Host.tap(hub.findViewById(R.id.usermanager_order_select_menu4));
        final Activity orders = Host.next(hub);
        Host.tap(Host.find(orders.getWindow().getDecorView(), "进行中"));
        Host.await(() -> Host.text(orders).contains("自行车编号：B-9"));
        // The 进行中 tab asks with status 1; other list requests may come first, so every recorded
        // request is searched.
        assertTrue(Host.api().requests().stream().anyMatch(r -> r.method.equals("bikeOrders.bikeOrdersList") && "1".equals(r.params.get("status"))));
        assertTrue(Host.text(orders).contains("绑定会员编号：M77") && Host.text(orders).contains("2小时"));
        Host.tap(Host.find(orders.getWindow().getDecorView(), "开锁"));
        Host.await(() -> shows("解锁成功"));
        assertEquals("B-9", Host.last("bikeOrders.subscribeOpenLock").params.get("bike_no"));
        Host.dialog("解锁成功").dismiss();
        Host.tap(Host.find(orders.getWindow().getDecorView(), "结束"));
        Host.await(() -> shows("结束行程成功"));
        assertEquals("B-9", Host.last("bikeOrders.endRide").params.get("bike_no"));
        Host.dialog("结束行程成功").dismiss();
        Host.tap(Host.find(orders.getWindow().getDecorView(), "报修"));
        assertTrue(Host.next(orders).getClass().getSimpleName().equals("LeaseBicycleRepairActivity"));
    }

    /** One page of ride orders in progress: a bike with the number, on page current of total. */
    static String rideOrders(int current, int total, String bike) {
        // The order id is 5 followed by the page number, 51 and 52, so rows from different pages
        // differ. Only repair_btn is set to 1, as the paging test needs only 报修.
        return "{\"currentPage\":\"" + current + "\",\"totalPage\":\"" + total + "\",\"data\":[{\"id\":\"5" + current + "\",\"bike_no\":\"" + bike + "\","
                + "\"bind_register_number\":\"M77\",\"total_time_str\":\"1小时\",\"total_score\":\"20\",\"create_time\":\"2026-12-01 10:00\",\"status\":\"1\","
                + "\"repair_btn\":\"1\",\"open_btn\":\"0\",\"timeout_pay_btn\":\"0\",\"over_btn\":\"0\"}]}";
    }

    @Test
    public void job83_pullingUpTheRideOrdersLoadsTheNextPage() {
        Host.api().put("bikeOrders.hasOrderWithoutPay", "{\"without_pay\":\"0\"}");
        Host.api().put("bikeOrders.bikeOrdersList", rideOrders(1, 2, "B-1"));
        Activity hub = OrderJobsTest.openHub();
        Host.tap(hub.findViewById(R.id.usermanager_order_select_menu4));
        final Activity orders = Host.next(hub);
        Host.tap(Host.find(orders.getWindow().getDecorView(), "进行中"));
        Host.await(() -> Host.text(orders).contains("自行车编号：B-1"));

        Host.api().put("bikeOrders.bikeOrdersList", rideOrders(2, 2, "B-2"));
        View list = Host.find(orders.getWindow().getDecorView(), "自行车编号：B-1");
        // Walks up from the row's text to the enclosing PullToRefreshBase, whose refresh listener
        // pullUp calls; the row must sit inside one.
        while (!(list instanceof PullToRefreshBase)) {
            list = (View) list.getParent();
        }
        pullUp(list);
        Host.await(() -> Host.text(orders).contains("自行车编号：B-2"));
        assertTrue(Host.text(orders).contains("自行车编号：B-1"));
        Map<String, String> sent = Host.last("bikeOrders.bikeOrdersList").params;
        // The second request asks for page 2 with the same status 1, so paging keeps the tab's
        // filter.
        assertEquals("2|1", sent.get("page") + "|" + sent.get("status"));
        // Looks for 报修 only under the B-2 row's parent, so the repair tap belongs to the second
        // page's order, whose bike number must be in the extras.
        View second = (View) Host.find(orders.getWindow().getDecorView(), "自行车编号：B-2").getParent();
        Host.tap(Host.find(second, "报修"));
        Intent repair = shadowOf(orders).getNextStartedActivity();
        assertTrue(repair.getExtras().toString(), repair.getComponent().getClassName().endsWith("LeaseBicycleRepairActivity") && repair.getExtras().toString().contains("B-2"));
    }

    @Test
    public void job81_changeCityThenListTheTerminals() {
        Host.api().put("map.surroundHotCity", "[{\"id\":\"nb\",\"name\":\"宁波市\"}]");
        // Cities come grouped under a letter with child entries, and hot cities in a separate
        // list; the screen must show both 宁波市 and 温州市.
        Host.api().put("map.getSurroudCity", "[{\"name\":\"W\",\"child\":[{\"id\":\"wz\",\"name\":\"温州市\"}]}]");
        final Activity map = map();
        // The map must be declared singleTask. The city choice comes back to the same instance,
        // which the test delivers by calling onNewIntent through reflection, since the shadow only
        // records started intents.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, launchMode(map));
        Host.tap(map.findViewById(R.id.service_activity_my_around_location));
        final Activity cities = Host.next(map);
        Host.await(() -> Host.text(cities).contains("宁波市") && Host.text(cities).contains("温州市"));
        Host.tap(Host.find(cities.getWindow().getDecorView(), "宁波市"));
        Intent back = shadowOf(cities).getNextStartedActivity();
        ReflectionHelpers.callInstanceMethod(map, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, back));
        // Waits for a map request carrying the chosen city's id nb as city_key.
        Host.await(() -> "nb".equals(Host.last("map.mySurrounding").params.get("city_key")));
        assertEquals("宁波市", Host.last("map.mySurrounding").params.get("city_name"));
        assertTrue(Host.text(map).contains("宁波市"));

        // The list button opens the terminals as a list; its request sends np 1 where the map sent
        // 0, along with the new city.
        Host.tap(map.findViewById(R.id.service_activity_my_around_btn));
        final Activity list = Host.next(map);
        Host.await(() -> Host.text(list).contains("西湖加盟店"));
        Map<String, String> sent = Host.last("map.mySurrounding").params;
        assertEquals("1|宁波市|nb", sent.get("np") + "|" + sent.get("city_name") + "|" + sent.get("city_key"));
        Host.tap(Host.find(list.getWindow().getDecorView(), "西湖加盟店"));
        assertTrue(Host.text(Host.next(list)).contains("湖滨路1号"));
    }

    static int launchMode(Activity activity) {
        try {
            // getActivityInfo declares NameNotFoundException; wrapping it in AssertionError fails
            // the test without a throws clause on callers.
            return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).launchMode;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void job84_applyForAChannelCity() {
        Host.login();
        Host.api().put("channel.index", "[{\"id\":\"33\",\"name\":\"浙江省\"}]");
        Host.api().put("channel.city", "{\"city\":[{\"id\":\"3301\",\"name\":\"杭州市\"}],\"areaName\":{\"id\":\"33\",\"name\":\"浙江省\"}}");
        // The districts answer carries empty contact fields, so every value checked later is one
        // the test types.
        Host.api().put("channel.area", "{\"area\":[{\"id\":\"330106\",\"name\":\"西湖区\"}],\"judgeBuy\":\"1\",\"contactInfo\":{\"contact_person\":\"\",\"contact_phone\":\"\",\"service_address\":\"\",\"note\":\"\",\"status\":\"3\"}}");
        Host.api().put("channel.applyCity", "{}");
        final Activity provinces = discovery("渠道建设");
        Host.await(() -> Host.text(provinces).contains("浙江省"));
        Host.tapItem(Host.find(provinces.getWindow().getDecorView(), "浙江省"));
        final Activity cities = Host.next(provinces);
        Host.await(() -> Host.text(cities).contains("杭州市"));
        assertEquals("33", Host.last("channel.city").params.get("id"));
        Host.tapItem(Host.find(cities.getWindow().getDecorView(), "杭州市"));
        final Activity districts = Host.next(cities);
        Host.await(() -> Host.text(districts).contains("西湖区"));
        assertEquals("3301", Host.last("channel.area").params.get("id"));

        String[] fields = {"联系人", "联系电话", "服务地址", "支付密码"};
        String[] values = {"王五", "13700000000", "杭州西湖区1号", "654321"};
        // Fills four of the five fields by label and leaves 备注 empty, so the first submit is
        // refused as incomplete.
        for (int k = 0; k < fields.length; k++) {
            Host.fill(districts.getWindow().getDecorView(), fields[k], values[k]);
        }
        Host.tap(districts.findViewById(R.id.additional_activity_channel_building_apply_sure));
        assertEquals("资料未填写完整", ShadowToast.getTextOfLatestToast());
        Host.fill(districts.getWindow().getDecorView(), "备注", "有门店");
        Host.tap(districts.findViewById(R.id.additional_activity_channel_building_apply_sure));
        Host.await(() -> shows("申请成功"));
        Map<String, String> sent = Host.last("channel.applyCity").params;
        // level 1 and area_id 3301, the chosen city's id rather than a district id.
        assertEquals("王五|13700000000|杭州西湖区1号|1|3301|有门店", sent.get("contact_person") + "|" + sent.get("contact_phone") + "|"
                + sent.get("service_address") + "|" + sent.get("level") + "|" + sent.get("area_id") + "|" + sent.get("note"));
    }

    @Test
    public void citiesOnceLoadedStillShowOffline() {
        Host.login();
        Host.api().put("channel.index", "[{\"id\":\"33\",\"name\":\"浙江省\"}]");
        Host.api().put("channel.city", "{\"city\":[{\"id\":\"3301\",\"name\":\"杭州市\"}],\"areaName\":{\"id\":\"33\",\"name\":\"浙江省\"}}");
        final Activity provinces = discovery("渠道建设");
        Host.await(() -> Host.text(provinces).contains("浙江省"));
        Host.tapItem(Host.find(provinces.getWindow().getDecorView(), "浙江省"));
        final Activity cities = Host.next(provinces);
        Host.await(() -> Host.text(cities).contains("杭州市"));
        // Back to the provinces after the cities were loaded once with the network on.
        Host.back(cities);

        // With the network off through AppNetworkStatus, opening the same province must still list
        // 杭州市.
        AppNetworkStatus.getInstance().disableNetwork();
        try {
            Host.tapItem(Host.find(provinces.getWindow().getDecorView(), "浙江省"));
            final Activity again = Host.next(provinces);
            Host.await(() -> Host.text(again).contains("杭州市"));
        } finally {
            // Runs even when the wait fails, since AppNetworkStatus is a single shared instance
            // that later tests in the JVM also use.
            AppNetworkStatus.getInstance().enableMobileConnecting();
        }
    }

    @Test
    public void pagingOfNewsAndVideosContinuesAfterWhatIsShown() {
        Host.api().put("news.list", "[{\"id\":\"31\",\"title\":\"新店开业\"},{\"id\":\"32\",\"title\":\"春节放假\"}]");
        MainPageActivity main = Host.start();
        Host.tap(main.findViewById(R.id.publicbusiness_main_news_group));
        final Activity news = Host.next(main);
        Host.await(() -> Host.text(news).contains("春节放假"));
        // The next page holds one new item; the list must keep the first two and add it.
        Host.api().put("news.list", "[{\"id\":\"33\",\"title\":\"元宵活动\"}]");
        pullUp(news.findViewById(R.id.additional_news_listview));
        Host.await(() -> Host.text(news).contains("元宵活动"));
        // The next request starts at 2, the count of items already shown, with the same limit 12.
        assertEquals("2|12", Host.last("news.list").params.get("start") + "|" + Host.last("news.list").params.get("limit"));
        assertTrue(Host.text(news).contains("新店开业"));

        Host.api().put("news.video", "[{\"id\":\"1\",\"name\":\"企业宣传片\",\"link\":\"https://video.shop.example/v1.mp4\"}]");
        final Activity videos = discovery("企业宣传");
        Host.await(() -> Host.text(videos).contains("企业宣传片"));
        Host.api().put("news.video", "[{\"id\":\"2\",\"name\":\"工厂参观\",\"link\":\"https://video.shop.example/v2.mp4\"}]");
        pullUp(videos.findViewById(R.id.additional_AD_girdview));
        Host.await(() -> Host.text(videos).contains("工厂参观"));
        // Videos page the same way with limit 8: one video is shown, so the next start is 1.
        assertEquals("1|8", Host.last("news.video").params.get("start") + "|" + Host.last("news.video").params.get("limit"));
    }

    /** Pulls a pull-to-refresh list up from its end, as a finger does to load more. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void pullUp(View list) {
        // Reads the private mOnRefreshListener field by reflection and calls it directly, so
        // loading more runs as after a pull but without a touch gesture. The list must already
        // have a listener set.
        PullToRefreshBase.OnRefreshListener listener = ReflectionHelpers.getField(list, "mOnRefreshListener");
        listener.onRefresh((PullToRefreshBase) list);
        // Idling the main looper runs work the listener posted, so a result handled on the main
        // thread is in place before the caller's await.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
