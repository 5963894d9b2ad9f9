/*
 * Drives the account screens end to end under Robolectric. Each test stubs answers on Host.api()
 * by method name, starts the app through Host, and taps and fills views it finds by their shown
 * words or ids. It then checks the requests the app sent, read back with Host.last and count, and
 * what ended up in shared preferences, the token manager and UserSession. The helper me stubs the
 * version, user info and country-code answers before it starts the app and opens the Me tab, so
 * every test that calls it gets those answers. Waits go through Host.await because requests run in
 * the background, and notices and shows read dialogs recorded by ShadowDialog.
 */
package com.syravel.welifeshop.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.Host;
import com.syravel.welifeshop.ThisApplication;
import com.syravel.welifeshop.data.BuildConfigNew;
import com.syravel.welifeshop.data.core.net.ApiTokenManagerImpl;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.presentation.view.activity.MainPageActivity;
import com.syravel.welifeshop.external.tool.Base64Utils;
import com.syravel.welifeshop.util.PasswordEncryptionTool;
import com.syravel.welifeshop.util.constant.CallToken;
import com.syravel.welifeshop.util.SharedPreferencesTool;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.shopapi.ShopApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4-11: the notice pop-up, the server switch, log in, register three ways, recover password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    @Rule public final Host.Screens screens = new Host.Screens();

    /**
     * User record answered for user.info and embedded as info in the login answers below. Its
     * phone later prefills the referrer box, and its register_number appears on the Me tab after
     * login.
     */
    private static final String USER = "{\"username\":\"bob\",\"phone\":\"13900000000\",\"telphone\":\"13900000000\",\"register_number\":\"A1001\"}";

    /** Starts the app logged out (or as it is) and opens the Me tab. */
    private static MainPageActivity me() {
        // The version check at start-up gets an answer with version_code 0; every path into the Me
        // tab through me stubs this first.
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        Host.api().put("user.info", USER);
        // Two country codes. Register and password recovery wait until their spinners hold both;
        // position 0 gives 86 and position 1 gives 852.
        Host.api().put("sms.getInternationalSmsCode", "[{\"showName\":\"中国 +86\",\"code\":\"86\"},{\"showName\":\"香港 +852\",\"code\":\"852\"}]");
        // Host.start returns the main screen; the Me tab is then found by its label and tapped, so
        // the caller gets that same activity with the tab shown.
        MainPageActivity main = Host.start();
        Host.tap(Host.find(main.getWindow().getDecorView(), "我的"));
        return main;
    }

    /**
     * Reads a saved preference with an empty-string default, so a missing key compares equal to ""
     * and never to null.
     */
    private static Object prefs(String key) {
        return SharedPreferencesTool.getParam(RuntimeEnvironment.getApplication(), key, "");
    }

    /** The pop-up notice dialogs shown so far. */
    private static List<Dialog> notices() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog counts only while it is still showing and contains the notice WebView, so
            // closed dialogs and other pop-ups in the shadow's history are skipped.
            if (dialog.isShowing() && dialog.findViewById(R.id.usermanager_layout_pop_notice_dialog_webview) != null) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    /** The answer to the screen's arithmetic captcha ("7 - 3 =" gives "4"). */
    private static String solve(Activity screen, int id) {
        // The text is split on single spaces, so it must read number, operator, number; for "12 +
        // 5 =" q[0] is 12, q[1] is + and q[2] is 5, giving 17.
        String[] q = ((TextView) screen.findViewById(id)).getText().toString().split(" ");
        int a = Integer.parseInt(q[0]), b = Integer.parseInt(q[2]);
        // Any operator other than + is treated as subtraction.
        return String.valueOf(q[1].equals("+") ? a + b : a - b);
    }

    private static boolean shows(String text) {
        try {
            // Host.dialog reports no match with an AssertionError, which becomes false so the
            // check can be polled by Host.await.
            return Host.dialog(text) != null;
        } catch (AssertionError e) {
            return false;
        }
    }

    private static int count(String method) {
        int n = 0;
        // Counts every recorded request of that method since the test began, not only the latest,
        // so callers compare against a count taken earlier.
        for (ShopApiServer.Request request : Host.api().requests()) {
            n += request.method.equals(method) ? 1 : 0;
        }
        return n;
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by the given time and runs what was posted for that
        // span, without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void meTabPopsTheNoticeOncePerUpdateTime() {
        // The notice's last_update_time is what the app remembers once the pop-up is closed; the
        // same time must not pop it again.
        Host.api().put("news.lastNotice", "{\"title\":\"公告\",\"content\":\"<p>五一放假</p>\",\"last_update_time\":\"2026-05-01 10:00\"}");
        me();
        Host.await(() -> notices().size() == 1);
        Dialog notice = notices().get(0);
        WebView web = notice.findViewById(R.id.usermanager_layout_pop_notice_dialog_webview);
        // The content is checked as the HTML handed to loadDataWithBaseURL, not as rendered text.
        assertEquals("<p>五一放假</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        Host.tap(notice.findViewById(R.id.usermanager_layout_pop_notice_dialog_close));
        assertFalse(notice.isShowing());

        // Closing stored the notice's update time under PopNoticeLastTime, which the next visit
        // compares against.
        assertEquals("2026-05-01 10:00", prefs("PopNoticeLastTime"));
        // The count is taken before reopening, so the wait ends only once the new visit has asked
        // for the notice again. A further second of wall time then passes before asserting that
        // nothing popped, which gives a late dialog the chance to show.
        int asked = count("news.lastNotice");
        me();
        Host.await(() -> count("news.lastNotice") > asked);
        long settled = System.currentTimeMillis() + 1000;
        Host.await(() -> System.currentTimeMillis() > settled);
        assertEquals(0, notices().size());

        // A different update time on the third visit makes the notice pop again, so the check is
        // against the stored time and not a one-time flag.
        Host.api().put("news.lastNotice", "{\"title\":\"公告\",\"content\":\"<p>新公告</p>\",\"last_update_time\":\"2026-06-01 09:00\"}");
        me();
        Host.await(() -> notices().size() == 1);
    }

    @Test
    public void fiveTapsOnTheSettingsVersionSwitchTheServer() {
        MainPageActivity main = me();
        Host.tap(main.findViewById(R.id.person_center_mainactivity_setting));
        Activity settings = Host.next(main);
        View version = settings.findViewById(R.id.usermanager_activity_setting_version_code);
        // Five taps on the version row switch the server.
        for (int i = 0; i < 5; i++) {
            Host.tap(version);
        }
        // The toast and the stored SERVER_DEBUG_KEY both confirm the switch; the key is read with
        // a default of false, so only a stored true passes.
        assertEquals("切换到测试环境", ShadowToast.getTextOfLatestToast());
        assertEquals(true, SharedPreferencesTool.getParam(settings, BuildConfigNew.SERVER_DEBUG_KEY, false));
        // A manual version check sends app.version again, and its host shows the switch took
        // effect at once, without a restart.
        Host.tap(Host.find(settings.getWindow().getDecorView(), "版本检查"));
        Host.await(() -> Host.last("app.version").host.startsWith("dev-app.shop-api.example"));

        // Moves the main looper's clock on 2000 ms before the second burst of five taps.
        idle(2000);
        for (int i = 0; i < 5; i++) {
            Host.tap(version);
        }
        // The second burst switches back. The saved key is read with a default of true, so only a
        // stored false passes, and the static BuildConfigNew.SERVER_DEBUG follows.
        assertEquals("切换到正式环境", ShadowToast.getTextOfLatestToast());
        assertEquals(false, SharedPreferencesTool.getParam(settings, BuildConfigNew.SERVER_DEBUG_KEY, true));
        assertFalse(BuildConfigNew.SERVER_DEBUG);
    }

    /** The app as it starts after a run that switched to the test server. */
    public static class SwitchedApp extends ThisApplication {
        @Override public void onCreate() {
            // The switch is written before super.onCreate so it is already in preferences when the
            // application's start-up code runs.
            SharedPreferencesTool.setParam(this, BuildConfigNew.SERVER_DEBUG_KEY, true);
            super.onCreate();
        }
    }

    @Test
    @Config(application = SwitchedApp.class)
    public void theSavedSwitchIsReadBackAtStart() {
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        Host.start();
        // No Me tab is opened here: the very first app.version request must already go to the test
        // host, so the saved switch is read during start.
        assertTrue(Host.last("app.version").host.startsWith("dev-app.shop-api.example"));
    }

    @Test
    public void logInByNameKeepsTheTokenAndTheMeTabShowsTheUser() {
        // The login answer carries a non-empty token, which skips the SMS step that the next test
        // reaches with an empty one.
        Host.api().put("user.login", "{\"token\":\"tk-bob\",\"info\":" + USER + "}");
        MainPageActivity main = me();
        Host.tap(Host.find(main.getWindow().getDecorView(), "登录"));
        Activity login = Host.next(main);
        Host.fill(login.getWindow().getDecorView(), "用户名或手机号码", "bob");
        Host.fill(login.getWindow().getDecorView(), "密码", "secret");
        // Ticking remember-password is what makes the plain password land in LoginPassword, as
        // asserted below.
        Host.tap(login.findViewById(R.id.usr_et_remember_password));
        Host.tap(login.findViewById(R.id.usr_btn_login));
        // The login screen finishing is the sign that the answer was handled.
        Host.await(login::isFinishing);

        Map<String, String> sent = Host.last("user.login").params;
        assertEquals("bob", sent.get("username"));
        // type is username because the name box was used without switching to phone login. The
        // password goes out encoded, so only inequality with the typed text is asserted.
        assertEquals("username", sent.get("type"));
        assertNotEquals("secret", sent.get("password"));
        assertEquals("tk-bob", new ApiTokenManagerImpl().getToken());
        assertEquals("secret", prefs("LoginPassword"));
        // After login a fresh main screen is started from the login activity, and its Me tab must
        // be selected again to see the user's name and register number.
        MainPageActivity home = (MainPageActivity) Host.next(login);
        Host.tap(Host.find(home.getWindow().getDecorView(), "我的"));
        Host.await(() -> Host.text(home).contains("bob\nID : A1001"));
        // The log-out entry shows only for a logged-in user; later tests check it is hidden again
        // after logout.
        assertTrue(home.findViewById(R.id.person_center_mainactivity_quit).isShown());
    }

    @Test
    public void aNewDeviceConfirmsBySmsThenOpensTheScreenThatNeededLogin() {
        // An empty token in the login answer sends the app to SMS confirmation, and the token then
        // comes from user.checkoutLoginSmsCode.
        Host.api().put("user.login", "{\"token\":\"\",\"info\":" + USER + "}");
        Host.api().put("user.checkoutLoginSmsCode", "{\"token\":\"tk-sms\"}");
        MainPageActivity main = me();
        // menu12 needs a login, so tapping it while logged out asks first. Confirming opens the
        // login screen, and after login the app goes on to the screen behind menu12.
        Host.tap(main.findViewById(R.id.person_center_mainactivity_menu12));
        Host.tap(Host.dialog("您还没登录，是否登录?").findViewById(R.id.common_dialog_sure_or_quit_ok));
        AppCompatActivity login = (AppCompatActivity) Host.next(main);
        // Switches the form to phone login, which makes the request's type "phone".
        Host.tap(login.findViewById(R.id.activity_usr_user_login_check_phone_login));
        Host.fill(login.getWindow().getDecorView(), "用户名或手机号码", "13900000000");
        Host.fill(login.getWindow().getDecorView(), "密码", "secret");
        Host.tap(login.findViewById(R.id.usr_btn_login));

        // The SMS dialog is a DialogFragment added under the tag "UserLoginActivity"; it is polled
        // for because it appears only after the login answer arrives.
        Host.await(() -> login.getSupportFragmentManager().findFragmentByTag("UserLoginActivity") != null);
        DialogFragment smsDialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("UserLoginActivity");
        View sms = smsDialog.getView();
        Host.fill(smsDialog.getDialog().getWindow().getDecorView(), "请输入短信验证码", "246810");
        Host.tap(sms.findViewById(R.id.common_dialog_new_20170305_sure));
        Host.await(login::isFinishing);

        assertEquals("phone", Host.last("user.login").params.get("type"));
        assertEquals("246810", Host.last("user.checkoutLoginSmsCode").params.get("code"));
        assertEquals("13900000000", Host.last("user.checkoutLoginSmsCode").params.get("phone"));
        assertEquals("tk-sms", new ApiTokenManagerImpl().getToken());
        // The next screen started from main is the one menu12 leads to, the register-on-behalf
        // form; its title follows the back button's text.
        String shown = Host.text(Host.next(main));
        assertTrue(shown, shown.startsWith("返回\n代为注册\n"));
    }

    /** Fills the register form as a user does: phone, captcha, "send code", SMS code, password, agreement, submit. */
    private static void register(Activity form, String phone) {
        // The country-code spinner is the first child of the international phone view. Its entries
        // come from sms.getInternationalSmsCode after the form opens, hence the wait for two.
        Spinner codes = (Spinner) ((ViewGroup) form.findViewById(R.id.login_activity_register_new02_international_phone_view)).getChildAt(0);
        Host.await(() -> codes.getCount() == 2);
        // Opening the spinner shows a popup window. Tapping the second entry there selects
        // position 1, which must carry 852 into both sms.get and register.user.
        Host.tap(codes);
        Host.tapItem(Host.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "香港 +852"));
        assertEquals(1, codes.getSelectedItemPosition());
        Host.fill(form.getWindow().getDecorView(), "手机号", phone);
        // The captcha answer is computed from the question on screen, since the test does not set
        // those numbers.
        Host.fill(form.getWindow().getDecorView(), "计算结果", solve(form, R.id.login_activity_register_new02_calculation_text));
        Host.tap(form.findViewById(R.id.login_activity_register_new02_send_code));
        // Send-code is confirmed only by its success toast; the SMS code is typed after it.
        Host.await(() -> "发送短信成功".equals(ShadowToast.getTextOfLatestToast()));
        Host.fill(form.getWindow().getDecorView(), "验证码", "8888");
        Host.fill(form.getWindow().getDecorView(), "密码", "pw123");
        // The agreement box must be ticked before submit; without it the form refuses, as
        // registerFormSaysWhatIsMissing shows.
        Host.tap(form.findViewById(R.id.login_activity_register_new02_check));
        Host.tap(form.findViewById(R.id.login_activity_register_new02_sure));
        // Registering closes the form and then logs in with the new phone number, which is why
        // user.login is checked and a main screen follows.
        Host.await(form::isFinishing);
        // t names the SMS purpose: androidRegister here, findPassword for recovery.
        assertEquals("androidRegister", Host.last("sms.get").params.get("t"));
        assertEquals(phone, Host.last("sms.get").params.get("p"));
        assertEquals("852", Host.last("sms.get").params.get("country_code"));
        Map<String, String> sent = Host.last("register.user").params;
        assertEquals(phone, sent.get("phone"));
        assertEquals("8888", sent.get("sms_code"));
        // The password is compared with PasswordEncryptionTool's own output for the same text, so
        // the check does not depend on how it encodes.
        assertEquals(PasswordEncryptionTool.encryption("pw123"), sent.get("password"));
        assertEquals("852", sent.get("country_code"));
        assertEquals(phone, Host.last("user.login").params.get("username"));
        assertEquals(MainPageActivity.class, Host.next(form).getClass());
    }

    private static void putRegister() {
        // Empty objects suffice for sms.get and register.user; the login answer's token tk-new is
        // what the logged-out path ends up holding.
        Host.api().put("sms.get", "{}");
        Host.api().put("register.user", "{}");
        Host.api().put("user.login", "{\"token\":\"tk-new\",\"info\":{\"username\":\"13700000000\",\"phone\":\"13700000000\"}}");
    }

    @Test
    public void registerWithCountryCodeSmsAndCaptchaThenLogsIn() {
        putRegister();
        MainPageActivity main = me();
        Host.tap(Host.find(main.getWindow().getDecorView(), "注册"));
        Activity form = Host.next(main);
        assertTrue(Host.text(form), Host.text(form).startsWith("返回\n新用户注册\n"));
        // Without a login the referrer box can be typed in, and its value goes out as re_phone.
        Host.fill(form.getWindow().getDecorView(), "推荐用户电话号码", "13800000000");
        register(form, "51234567");

        Map<String, String> sent = Host.last("register.user").params;
        // register_type tells the paths apart: 1 for a plain sign-up and for the scanned referrer,
        // 3 for registering someone else while logged in.
        assertEquals("1", sent.get("register_type"));
        assertEquals("13800000000", sent.get("re_phone"));
        // Logged out there is no token to send, so the key must be absent, not just empty.
        assertFalse(sent.containsKey("token"));
        assertEquals("tk-new", new ApiTokenManagerImpl().getToken());
        assertTrue(UserSession.getInstance().logined());
    }

    @Test
    public void registerSomeoneElseWithMyPhoneAsReferrer() {
        putRegister();
        // Host.login logs in beforehand, and the token it leaves, tk-user, is what register.user
        // must carry.
        Host.login();
        MainPageActivity main = me();
        Host.await(() -> Host.text(main).contains("bob"));
        Host.tap(main.findViewById(R.id.person_center_mainactivity_menu12));
        Activity form = Host.next(main);
        // The referrer is prefilled with the logged-in user's phone, and the
        // login_activity_register_new02_phone view is disabled; the same holds for a scanned
        // referrer.
        assertTrue(Host.text(form), Host.text(form).startsWith("返回\n代为注册\n推荐用户电话号码\n13900000000\n"));
        assertFalse(form.findViewById(R.id.login_activity_register_new02_phone).isEnabled());
        register(form, "13600000000");

        Map<String, String> sent = Host.last("register.user").params;
        assertEquals("3", sent.get("register_type"));
        assertEquals("13900000000", sent.get("re_phone"));
        assertEquals("tk-user", sent.get("token"));
    }

    @Test
    public void aScannedReferrerQrOpensRegisterWithItsNumber() {
        putRegister();
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        MainPageActivity main = Host.start();
        // The head bar's first item opens the scan screen. The scan result is typed into its box
        // and confirmed instead of being read from a camera.
        Host.tap(main.findViewById(R.id.base_head_navication_bar_lin1));
        Activity scan = Host.next(main);
        View ok = Host.find(scan.getWindow().getDecorView(), "确定");
        // The code carries Base64 JSON after json=. Its type Register routes to the register form,
        // and num becomes the referrer, locked on the form.
        String qr = "http://www.shop.example/register?json=" + Base64Utils.encode("{\"type\":\"Register\",\"num\":\"A2002\"}");
        Host.fill(scan.getWindow().getDecorView(), "扫描结果", qr);
        Host.tap(ok);
        Activity form = Host.next(scan);
        assertTrue(Host.text(form), Host.text(form).startsWith("返回\n新用户注册\n推荐用户电话号码\nA2002\n"));
        assertFalse(form.findViewById(R.id.login_activity_register_new02_phone).isEnabled());
        register(form, "13500000000");

        // The scanned referrer is sent as re_phone even though it is a register number, and the
        // type stays 1 because nobody is logged in.
        assertEquals("A2002", Host.last("register.user").params.get("re_phone"));
        assertEquals("1", Host.last("register.user").params.get("register_type"));
    }

    @Test
    public void registerFormSaysWhatIsMissing() {
        Host.api().put("sms.get", "{}");
        MainPageActivity main = me();
        Host.tap(Host.find(main.getWindow().getDecorView(), "注册"));
        Activity form = Host.next(main);
        // Checks come in this order: empty phone first, then a wrong captcha, then the agreement
        // on submit. Each is reported by a toast, and the form stays open.
        Host.tap(form.findViewById(R.id.login_activity_register_new02_send_code));
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        Host.fill(form.getWindow().getDecorView(), "手机号", "13700000000");
        // The test expects 99 not to be the captcha's answer.
        Host.fill(form.getWindow().getDecorView(), "计算结果", "99");
        Host.tap(form.findViewById(R.id.login_activity_register_new02_send_code));
        assertEquals("计算结果不正确", ShadowToast.getTextOfLatestToast());
        Host.fill(form.getWindow().getDecorView(), "验证码", "8888");
        Host.fill(form.getWindow().getDecorView(), "密码", "pw123");
        Host.tap(form.findViewById(R.id.login_activity_register_new02_sure));
        assertEquals("同意注册协议，才可注册", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // The agreement opens a dialog; its WebView is found by searching the dialog's views, and
        // the last URL it loaded is checked.
        Host.tap(form.findViewById(R.id.login_activity_register_new02_show_agreement));
        WebView agreement = findWebView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("https://app.shop-host.example/login/protocol.html", shadowOf(agreement).getLastLoadedUrl());
    }

    private static WebView findWebView(View view) {
        // Depth-first search in child order. A view that is itself a WebView is returned, a
        // ViewGroup is searched child by child, and anything else yields null; the first match
        // wins.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void recoverTheLoginPasswordBySms() {
        Host.api().put("sms.get", "{}");
        Host.api().put("user.newPassword", "{}");
        MainPageActivity main = me();
        Host.tap(Host.find(main.getWindow().getDecorView(), "登录"));
        Activity login = Host.next(main);
        Host.tap(login.findViewById(R.id.usr_btn_find_password));
        Activity forget = Host.next(login);
        Spinner codes = (Spinner) ((ViewGroup) forget.findViewById(R.id.login_activity_user_forget_phone_international_phone_view)).getChildAt(0);
        // Waiting for both country codes leaves the spinner untouched at position 0, which is why
        // the SMS request carries 86.
        Host.await(() -> codes.getCount() == 2);
        Host.fill(forget.getWindow().getDecorView(), "电话号码", "13900000000");
        // The captcha is solved from the recovery screen's own question.
        Host.fill(forget.getWindow().getDecorView(), "计算结果", solve(forget, R.id.login_activity_user_forget_calculation_text));
        Host.tap(forget.findViewById(R.id.login_activity_user_forget_send_sms));
        Host.await(() -> "验证短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        Host.fill(forget.getWindow().getDecorView(), "验证码", "1357");
        Host.fill(forget.getWindow().getDecorView(), "修改密码", "newpw");
        // A mismatched confirmation is rejected by a toast; the box is then emptied and filled
        // again with the matching text.
        EditText again = Host.fill(forget.getWindow().getDecorView(), "确认密码", "newpw2");
        Host.tap(forget.findViewById(R.id.login_activity_user_forget_save));
        assertEquals("2次填写的密码不一致", ShadowToast.getTextOfLatestToast());
        again.setText("");
        Host.fill(forget.getWindow().getDecorView(), "确认密码", "newpw");
        Host.tap(forget.findViewById(R.id.login_activity_user_forget_save));
        // Success is a dialog rather than a toast. Confirming it closes only the recovery screen
        // and leaves the login screen underneath until its back button is tapped.
        Host.await(() -> shows("修改密码成功"));
        Host.tap(Host.dialog("修改密码成功").findViewById(R.id.common_dialog_sure_or_quit_ok));

        assertEquals("findPassword", Host.last("sms.get").params.get("t"));
        assertEquals("86", Host.last("sms.get").params.get("country_code"));
        Map<String, String> sent = Host.last("user.newPassword").params;
        // The phone goes out as telphone, and the new password is encoded the same way as at
        // registration.
        assertEquals("13900000000", sent.get("telphone"));
        assertEquals("1357", sent.get("code"));
        assertEquals(PasswordEncryptionTool.encryption("newpw"), sent.get("password"));
        assertTrue(forget.isFinishing());
        assertFalse(login.isFinishing());
        Host.tap(Host.find(login.getWindow().getDecorView(), "返回"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void logOutFromTheMeTabClearsTheSession() {
        Host.api().put("user.loginout", "{}");
        // This answer lets CallToken deliver a VoIP token, which is used below to see whether
        // logout keeps it.
        Host.api().put("SbdVoip/userInfo/getToken", "{\"code\":\"-\",\"errorCode\":2000,\"json\":{\"access_token\":\"voip-1\",\"userid\":\"u1\"}}");
        Host.login();
        MainPageActivity main = me();
        Host.await(() -> Host.text(main).contains("bob"));
        // A one-element array lets the callback store the token. Waiting for it means a VoIP token
        // was fetched before logout.
        String[] voip = new String[1];
        CallToken.getCallToken(token -> voip[0] = token);
        Host.await(() -> voip[0] != null);
        // Logout asks for confirmation; the Me tab then shows the logged-out login and register
        // entries.
        Host.tap(main.findViewById(R.id.person_center_mainactivity_quit));
        Host.tap(Host.dialog("是否退出登陆?").findViewById(R.id.common_dialog_sure_or_quit_ok));
        Host.await(() -> Host.text(main).contains("登录\n注册"));

        // user.loginout is sent with the token held before logout. Afterwards the session, its
        // user model and the stored token are all cleared.
        assertEquals("tk-user", Host.last("user.loginout").params.get("token"));
        assertFalse(UserSession.getInstance().logined());
        assertNull(UserSession.getInstance().getUserModel());
        assertEquals("", new ApiTokenManagerImpl().getToken());
        assertFalse(main.findViewById(R.id.person_center_mainactivity_quit).isShown());
        // After logging in again a new getToken request must go out, so the VoIP token fetched
        // before logout was not reused.
        int asked = count("SbdVoip/userInfo/getToken");
        Host.login();
        CallToken.getCallToken(token -> { });
        Host.await(() -> count("SbdVoip/userInfo/getToken") > asked);
    }

    @Test
    public void anExpiredTokenBringsTheMeTabBackToLoggedOut() {
        // bind.ifPhone answers with code 022, which the app reports as an expired login, with the
        // code appended to the toast.
        Host.api().put("bind.ifPhone", "{\"code\":\"022\",\"msg\":\"\"}");
        Host.login();
        MainPageActivity main = me();
        Host.await(() -> Host.text(main).contains("bob"));
        Host.tap(main.findViewById(R.id.person_center_mainactivity_setting));
        Activity settings = Host.next(main);
        Host.tap(Host.find(settings.getWindow().getDecorView(), "手机绑定"));
        Host.await(() -> "登录信息过期，请重新登录:022".equals(ShadowToast.getTextOfLatestToast()));

        // The Me tab on the main screen, still open under settings, returns to its logged-out
        // state with no further taps.
        Host.await(() -> Host.text(main).contains("登录\n注册"));
        assertFalse(main.findViewById(R.id.person_center_mainactivity_quit).isShown());
    }
}
